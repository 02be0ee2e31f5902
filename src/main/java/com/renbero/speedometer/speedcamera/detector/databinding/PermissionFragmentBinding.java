/*
 * Base binding for the permission fragment layout, holding its four TextViews for subclasses to
 * fill. inflate builds the layout through ViewDataBinding.inflateInternal. The overrides turn away
 * every variable and field change because the layout declares none.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

/**
 * Binding for permission_fragment: the message lines and the yes and no buttons.
 */
public abstract class PermissionFragmentBinding extends ViewDataBinding {

    public final TextView no;

    public final TextView tvMsg;

    public final TextView yes;

    public final TextView yesLineMsg;


    public PermissionFragmentBinding(Object obj, View view, int i, TextView no, TextView tvMsg, TextView yes, TextView yesLineMsg) {
        super(obj, view, i);
        this.no = no;
        this.tvMsg = tvMsg;
        this.yes = yes;
        this.yesLineMsg = yesLineMsg;
    }

    public static PermissionFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the app-wide default component set on DataBindingUtil, which may be null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PermissionFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast relies on inflateInternal returning the binding class generated for this
        // layout.
        return (PermissionFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.permission_fragment, viewGroup, attachToParent, obj);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
