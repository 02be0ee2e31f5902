package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The layout-land variant. Its layout binds the same views as the one of
 * SpeedInputDialogBindingImpl, which binds them.
 */
public class SpeedInputDialogBindingLandImpl extends SpeedInputDialogBindingImpl {

    public SpeedInputDialogBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
