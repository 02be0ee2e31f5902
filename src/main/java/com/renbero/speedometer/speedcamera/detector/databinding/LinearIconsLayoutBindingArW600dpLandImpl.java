package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The layout-ar-w600dp-land variant. Its layout binds the same views as the one of
 * LinearIconsLayoutBindingArImpl, which binds them.
 */
public class LinearIconsLayoutBindingArW600dpLandImpl extends LinearIconsLayoutBindingArImpl {

    public LinearIconsLayoutBindingArW600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
