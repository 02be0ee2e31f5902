package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The layout-land variant. Its layout binds the same views as the one of
 * PermissionFragmentBindingImpl, which binds them.
 */
public class PermissionFragmentBindingLandImpl extends PermissionFragmentBindingImpl {

    public PermissionFragmentBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
