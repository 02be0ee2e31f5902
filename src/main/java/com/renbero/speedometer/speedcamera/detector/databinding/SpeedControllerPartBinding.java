/*
 * Declares the speed-controller binding type that its layout variants implement. It exposes the
 * limit text view and the switch image, holds a SharedPreferences field for subclasses, and
 * accepts no variables or observable fields.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView;

public abstract class SpeedControllerPartBinding extends ViewDataBinding {

    public final DeferredFontTextView limitValueTv;
    public final ImageView switchImg;
    protected SharedPreferences mSharedPrefs;

    public SpeedControllerPartBinding(Object _bindingComponent, View _root, int _localFieldCount, DeferredFontTextView limitValueTv, ImageView switchImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.limitValueTv = limitValueTv;
        this.switchImg = switchImg;
    }

    /**
     * Each subclass decides whether storing the preferences triggers a rebind.
     */
    public abstract void setSharedPrefs(SharedPreferences sharedPrefs);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this generic path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Tracks no observable fields, so no field change ever requests a rebind.
        return false;
    }
}
