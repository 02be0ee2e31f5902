/*
 * Inflates or wraps the loading-dialog layout and exposes its root LinearLayout and a Lottie
 * animation view. Both inflate overloads end in bind, which looks up the animation view by id and
 * either builds the binding or throws when that view is absent.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renbero.speedometer.speedcamera.detector.R;

/**
 * A view binding for the {@link FragmentLoadingDialogBinding}
 */
public final class FragmentLoadingDialogBinding {
    private final LinearLayout rootView;

    public final LottieAnimationView lotti;

    private FragmentLoadingDialogBinding(
            LinearLayout rootView,
            LottieAnimationView lotti) {
        this.rootView = rootView;
        this.lotti = lotti;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentLoadingDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return FragmentLoadingDialogBinding.inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and then added by hand; when attachToParent is
     * true, parent must be non-null or addView throws a NullPointerException.
     */
    public static FragmentLoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentLoadingDialogBinding.bind(root);
    }

    public static FragmentLoadingDialogBinding bind(View rootView) {
        int id;
        // The labeled block lets a missing view skip the return and reach the error path with its
        // id still held in id.
        missingId: {
            id = R.id.lotti;
            LottieAnimationView lotti = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lotti == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentLoadingDialogBinding((LinearLayout) rootView, lotti);
        }
        // Converts the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
