/*
 * Abstract binding for the location data layout. It exposes by id the speed value and unit views,
 * and start and stop buttons that each have a container, an icon and a label. Subclasses store the
 * shared preferences passed through setSharedPrefs.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView;

public abstract class LocationDataLayoutBinding extends ViewDataBinding {
    @NonNull
    public final DeferredFontTextView currentSpeedUnit;
    @NonNull
    public final DeferredFontTextView currentSpeedValue;
    @NonNull
    public final RelativeLayout startBtnRelativeLayout;
    @NonNull
    public final ImageView startImg;
    @NonNull
    public final TextView startTxtTv;
    @NonNull
    public final RelativeLayout stopBtnRelativeLayout;
    @NonNull
    public final ImageView stopImg;
    @NonNull
    public final TextView stopTxtTv;

    /**
     * Null until a containing binding or a caller sets it through setSharedPrefs.
     */
    @Nullable
    protected SharedPreferences mSharedPrefs;

    /**
     * Views arrive in alphabetical order of field name. A subclass must pass its slots in this
     * same order, or a cast will fail or the wrong view will be bound.
     */
    public LocationDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DeferredFontTextView currentSpeedUnit,
            DeferredFontTextView currentSpeedValue,
            RelativeLayout startBtnRelativeLayout,
            ImageView startImg,
            TextView startTxtTv,
            RelativeLayout stopBtnRelativeLayout,
            ImageView stopImg,
            TextView stopTxtTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentSpeedUnit = currentSpeedUnit;
        this.currentSpeedValue = currentSpeedValue;
        this.startBtnRelativeLayout = startBtnRelativeLayout;
        this.startImg = startImg;
        this.startTxtTv = startTxtTv;
        this.stopBtnRelativeLayout = stopBtnRelativeLayout;
        this.stopImg = stopImg;
        this.stopTxtTv = stopTxtTv;
    }

    public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means the generic setter accepts nothing, so only
        // setSharedPrefs sets the preferences.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, field changes never cause a rebind through this
        // binding.
        return false;
    }
}
