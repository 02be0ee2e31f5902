/*
 * Declares a binding for a layout that holds a single Speedometer custom view and no variables.
 * setVariable reports every variable as unhandled and onFieldChange reports no change, so
 * subclasses only need to supply the view.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.Speedometer;

public abstract class AnalogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Speedometer speedometerView;

     public AnalogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Speedometer speedometerView) {
         super(_bindingComponent, _root, _localFieldCount);
         this.speedometerView = speedometerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
