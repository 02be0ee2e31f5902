/*
 * Plain view binding for the splash layout. The inflate overloads inflate R.layout.splash_ui, and
 * bind wraps the root, which must be a ConstraintLayout.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbero.speedometer.speedcamera.detector.R;

/**
 * A view binding for the splash_ui layout. No child is looked up.
 */
public final class SplashUiBinding {
    private final ConstraintLayout rootView;

    private SplashUiBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SplashUiBinding inflate(LayoutInflater inflater) {
        return SplashUiBinding.inflate(inflater, null, false);
    }

    public static SplashUiBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching and added afterwards when asked; passing
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.splash_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return SplashUiBinding.bind(root);
    }

    public static SplashUiBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type makes this cast throw ClassCastException.
        return new SplashUiBinding((ConstraintLayout) rootView);
    }
}
