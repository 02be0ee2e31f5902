package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The layout-w600dp-land variant. Its layout binds the same views as the one of
 * LocationDataLayoutBindingImpl, which binds them.
 */
public class LocationDataLayoutBindingW600dpLandImpl extends LocationDataLayoutBindingImpl {

    public LocationDataLayoutBindingW600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
