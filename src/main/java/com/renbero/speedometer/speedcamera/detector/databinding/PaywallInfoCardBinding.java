/*
 * Holds a review card's root LinearLayout and its name, date and description text views. inflate
 * creates the layout from R.layout.paywall_info_card and hands the new root to bind. bind looks
 * each child up by id and throws NullPointerException naming the first one it cannot find.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.renbero.speedometer.speedcamera.detector.R;

/**
 * A view binding for the paywall_info_card layout: one customer review page.
 */
public final class PaywallInfoCardBinding {
    private final LinearLayout rootView;

    public final TextView dateText;

    public final TextView descriptionText;

    public final TextView nameText;

    private PaywallInfoCardBinding(LinearLayout rootView, TextView dateText,
            TextView descriptionText, TextView nameText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PaywallInfoCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the card's own root, not the
        // parent, so bind receives the view it expects. Attaching is then done by hand, and parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.paywall_info_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return PaywallInfoCardBinding.bind(root);
    }

    public static PaywallInfoCardBinding bind(View rootView) {
        int id;
        // The block order decides which missing view is reported: dateText is checked first, so if
        // both dateText and nameText are absent the message names dateText.
        missingId: {
            id = R.id.dateText;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new PaywallInfoCardBinding((LinearLayout) rootView, dateText, descriptionText,
                    nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
