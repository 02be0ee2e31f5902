/*
 * Abstract binding that exposes a RelativeLayout container and two DeferredFontTextView fields for
 * the current speed, assigned once in the constructor. It also holds a SharedPreferences slot that
 * subclasses fill through setSharedPrefs.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView;

public abstract class DigitalLayoutBinding extends ViewDataBinding {
    public final RelativeLayout currentSpeedRv;
    public final DeferredFontTextView currentSpeedUnit;
    public final DeferredFontTextView currentSpeedValue;
    /**
     * Starts null and is assigned through setSharedPrefs.
     */
    protected SharedPreferences mSharedPrefs;

    public DigitalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout currentSpeedRv
        , DeferredFontTextView currentSpeedUnit
        , DeferredFontTextView currentSpeedValue
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentSpeedRv = currentSpeedRv;
        this.currentSpeedUnit = currentSpeedUnit;
        this.currentSpeedValue = currentSpeedValue;
    }

    public abstract void setSharedPrefs(SharedPreferences sharedPrefs);

    /**
     * Returns false for every variable id, so a generic setVariable call never assigns anything,
     * the preferences included.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
