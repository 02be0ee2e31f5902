package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The layout-ar-land variant. Its layout binds the same views as the one of
 * LinearIconsLayoutBindingArImpl, which binds them.
 */
public class LinearIconsLayoutBindingArLandImpl extends LinearIconsLayoutBindingArImpl {

    public LinearIconsLayoutBindingArLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
