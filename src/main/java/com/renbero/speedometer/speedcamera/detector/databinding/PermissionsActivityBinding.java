/*
 * Base binding for the permissions activity: holds the root ConstraintLayout and rejects all
 * variables and field changes, so setVariable and onFieldChange always return false.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for permissions_activity. It exposes only its root ConstraintLayout, which hosts the
 * permission navigation graph.
 */
public abstract class PermissionsActivityBinding extends ViewDataBinding {


    public final ConstraintLayout mainAllLayout;


    public PermissionsActivityBinding(Object obj, View view, int i, ConstraintLayout mainAllLayout) {
        super(obj, view, i);
        // Set once from slot 0, the root, which the subclass maps.
        this.mainAllLayout = mainAllLayout;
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
