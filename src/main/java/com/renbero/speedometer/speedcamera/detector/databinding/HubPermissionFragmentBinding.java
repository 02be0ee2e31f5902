/*
 * Abstract binding for the hub permission fragment layout. It exposes the root ConstraintLayout
 * and inflates the layout through ViewDataBinding.inflateInternal. It declares no binding
 * variables, and the Impl subclass does the view mapping and dirty tracking.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public abstract class HubPermissionFragmentBinding extends ViewDataBinding {


    public final ConstraintLayout mainAllLayout;


    public HubPermissionFragmentBinding(Object obj, View view, int i, ConstraintLayout mainAllLayout) {
        super(obj, view, i);
        this.mainAllLayout = mainAllLayout;
    }

    public static HubPermissionFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Calling the binding utility class makes sure it is initialised.
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null binding component.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static HubPermissionFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // When attachToParent is true, the inflated view is added to viewGroup. The cast assumes
        // the inflated binding is of this type.
        return (HubPermissionFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hub_permission_fragment, viewGroup, attachToParent, obj);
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
