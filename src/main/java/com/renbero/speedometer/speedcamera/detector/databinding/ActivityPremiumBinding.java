/*
 * Wraps the premium screen layout, whose root is itself a FrameLayout, with no child views
 * exposed. Both inflate methods end in bind, which checks the root, casts it, and stores it in
 * both fields.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbero.speedometer.speedcamera.detector.R;

public final class ActivityPremiumBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException whose message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // frameLayout and rootView end up as the same object; a root that is not a FrameLayout
        // fails this cast with a ClassCastException.
        final FrameLayout frameLayout = (FrameLayout) rootView;
        return new ActivityPremiumBinding((FrameLayout) rootView, frameLayout);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ActivityPremiumBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

}
