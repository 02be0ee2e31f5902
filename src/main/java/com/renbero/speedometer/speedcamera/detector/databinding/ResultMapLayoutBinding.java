/*
 * Base binding for the result map layout, holding only the FragmentContainerView mapFrag. It
 * declares no variables, so setVariable and onFieldChange return false for any input.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ResultMapLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView mapFrag;

    public ResultMapLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView mapFrag) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once from slot 1, which the subclass maps for mapFrag.
        this.mapFrag = mapFrag;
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
