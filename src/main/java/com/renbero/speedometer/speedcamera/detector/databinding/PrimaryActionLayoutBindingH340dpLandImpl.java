package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The layout-h340dp-land variant. Its layout binds the same views as the one of
 * PrimaryActionLayoutBindingImpl, which binds them.
 */
public class PrimaryActionLayoutBindingH340dpLandImpl extends PrimaryActionLayoutBindingImpl {

    public PrimaryActionLayoutBindingH340dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
