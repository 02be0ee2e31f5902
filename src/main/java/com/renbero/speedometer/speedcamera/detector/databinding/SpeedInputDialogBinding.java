/*
 * Declares the binding type for the speed-input dialog layout, exposing its confirm text, main
 * layout and speed edit text. The static inflate methods build the binding from a LayoutInflater,
 * passing a null binding component and no parent view.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public abstract class SpeedInputDialogBinding extends ViewDataBinding {

    public final TextView confirmSpeedTv;
    public final LinearLayout mainAllLayout;
    public final EditText speedInputEdt;

    public SpeedInputDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView confirmSpeedTv, LinearLayout mainAllLayout,
                                   EditText speedInputEdt) {
        super(bindingComponent, root, localFieldCount);
        this.confirmSpeedTv = confirmSpeedTv;
        this.mainAllLayout = mainAllLayout;
        this.speedInputEdt = speedInputEdt;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    public static SpeedInputDialogBinding inflate(LayoutInflater inflater) {
        // calling DataBindingUtil makes sure it is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static SpeedInputDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates R.layout.speed_input_dialog with a null parent and attachToParent false. The
        // cast succeeds only if the binding created for that layout extends this class.
        return (SpeedInputDialogBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.speed_input_dialog,
                null,
                false,
                bindingComponent
        );
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
