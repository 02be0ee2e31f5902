/*
 * Holds typed references to the views of the compass screen layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, and bind can also be called on a root that
 * is already inflated. bind looks up each required child by ID and builds the instance only when
 * every lookup succeeds. Fields are final and set once in the private constructor, so an instance
 * stays tied to the view tree it was built from.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbero.speedometer.speedcamera.detector.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCompassBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final LinearLayout addContainerCompassAct;

    @NonNull
    public final ImageButton backImgBtn;

    @NonNull
    public final ImageView compassIV;

    @NonNull
    public final TextView degreesign;

    /**
     * Same object as the value getRoot returns, because bind casts the passed view itself instead
     * of searching for a child.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public static ActivityCompassBinding bind(@NonNull View view) {
        // Holds the ID of the latest lookup, so when a lookup returns null and the nested checks
        // fall through, id still names the view that was missing.
        int id;

        id = R.id.adView;
        FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (adView != null) {
            id = R.id.addContainerCompassAct;
            LinearLayout addContainerCompassAct = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (addContainerCompassAct != null) {
                id = R.id.backImgBtn;
                ImageButton backImgBtn = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (backImgBtn != null) {
                    id = R.id.compassIV;
                    ImageView compassIV = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (compassIV != null) {
                        id = R.id.degreesign;
                        TextView degreesign = (TextView) ViewBindings.findChildViewById(view, id);
                        if (degreesign != null) {
                            // The root view itself must be a ConstraintLayout; any other root type
                            // fails here with a ClassCastException instead of the missing-view
                            // exception.
                            ConstraintLayout mainLayout = (ConstraintLayout) view;
                            id = R.id.topBar;
                            ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (topBar != null) {
                                return new ActivityCompassBinding((ConstraintLayout) view, adView, addContainerCompassAct, backImgBtn, compassIV, degreesign, mainLayout, topBar);
                            }
                        } } } } }
        // Reached only when a lookup returned null. For example, if the layout lacks degreesign,
        // id equals R.id.degreesign and the message ends with that resource's name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActivityCompassBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
                                   @NonNull LinearLayout addContainerCompassAct,
                                   @NonNull ImageButton backImgBtn, @NonNull ImageView compassIV,
                                   @NonNull TextView degreesign, @NonNull ConstraintLayout mainLayout,
                                   @NonNull ConstraintLayout topBar) {
        this.rootView = rootView;
        this.adView = adView;
        this.addContainerCompassAct = addContainerCompassAct;
        this.backImgBtn = backImgBtn;
        this.compassIV = compassIV;
        this.degreesign = degreesign;
        this.mainLayout = mainLayout;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so that attaching happens below; parent is
        // still passed so the inflater can derive the root's layout parameters from it.
        View root = inflater.inflate(R.layout.activity_compass, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

}
