/*
 * Declares the binding for the speedometer activity layout. It exposes each included sub-layout as
 * its own binding object, alongside plain views such as the compact tracking scroll, its host and
 * the main containers. The constructor only stores the references a concrete subclass passes in,
 * each once into a final field. A SharedPreferences variable is held here for that subclass to set
 * and bind.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DashboardScrollView;

@SuppressWarnings("unchecked")
public abstract class SpeedAnalogActivityBinding extends ViewDataBinding {
    /**
     * Written by the subclass in setSharedPrefs. Nothing in this class reads it.
     */
    protected SharedPreferences mSharedPrefs;
    // views
    @NonNull
    public final AnalogLayoutBinding analogLayout;
    @NonNull
    public final AnalogLayoutFullScreenBinding analogLayoutFullScreen;
    @NonNull
    public final LinearLayout compactTrackingHost;
    @NonNull
    public final DashboardScrollView compactTrackingScroll;
    @NonNull
    public final DataBtnLayoutBinding dataBtnLayout;
    @NonNull
    public final DigitalLayoutBinding digitalLayout;
    @NonNull
    public final DigitalLayoutFullScreenBinding digitalLayoutFullScreen;
    @NonNull
    public final View lineView;
    @NonNull
    public final LinearIconsLayoutBinding linearIconsLayout;
    @NonNull
    public final FrameLayout mainAllLayout;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final PrimaryActionLayoutBinding primaryActionLayout;
    @NonNull
    public final SignalChangeUiLayoutBinding signalChangeUiLayout;
    @NonNull
    public final SpeedControllerPartBinding speedControllerPart;

    public SpeedAnalogActivityBinding(Object bindingComponent, View root, int localFieldCount, AnalogLayoutBinding analogLayout, AnalogLayoutFullScreenBinding analogLayoutFullScreen, LinearLayout compactTrackingHost, DashboardScrollView compactTrackingScroll, DataBtnLayoutBinding dataBtnLayout, DigitalLayoutBinding digitalLayout, DigitalLayoutFullScreenBinding digitalLayoutFullScreen, View lineView, LinearIconsLayoutBinding linearIconsLayout, FrameLayout mainAllLayout, ConstraintLayout mainLayout, PrimaryActionLayoutBinding primaryActionLayout, SignalChangeUiLayoutBinding signalChangeUiLayout, SpeedControllerPartBinding speedControllerPart) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(bindingComponent, root, localFieldCount);
        this.analogLayout = analogLayout;
        this.analogLayoutFullScreen = analogLayoutFullScreen;
        this.compactTrackingHost = compactTrackingHost;
        this.compactTrackingScroll = compactTrackingScroll;
        this.dataBtnLayout = dataBtnLayout;
        this.digitalLayout = digitalLayout;
        this.digitalLayoutFullScreen = digitalLayoutFullScreen;
        this.lineView = lineView;
        this.linearIconsLayout = linearIconsLayout;
        this.mainAllLayout = mainAllLayout;
        this.mainLayout = mainLayout;
        this.primaryActionLayout = primaryActionLayout;
        this.signalChangeUiLayout = signalChangeUiLayout;
        this.speedControllerPart = speedControllerPart;
    }

    /**
     * Each concrete subclass decides whether setting the preferences marks the binding dirty.
     */
    public abstract void setSharedPrefs(@Nullable SharedPreferences SharedPrefs);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted generically, so the preferences can only be set through
        // setSharedPrefs.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so a field change never causes a rebind.
        return false;
    }
}
