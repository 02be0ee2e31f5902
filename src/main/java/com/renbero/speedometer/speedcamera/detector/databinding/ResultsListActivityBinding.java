package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the older results list layout. No code reads it, so it declares no views or variables.
 */
public abstract class ResultsListActivityBinding extends ViewDataBinding {

    public ResultsListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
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
