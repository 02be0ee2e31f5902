/*
 * Looks up a progress bar, a retry button and a status text under a LinearLayout and holds them
 * together with that root. bind searches for each child in turn and stops at the first one it
 * cannot find. It then puts that view's resource name in a NullPointerException.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.renbero.speedometer.speedcamera.detector.R;

/**
 * A view binding for the paywall_catalog_status layout, included in fragment_subscription as
 * catalogRecovery.
 */
public final class PaywallCatalogStatusBinding {
    private final LinearLayout rootView;

    public final ProgressBar catalogProgress;

    public final Button catalogRetry;

    public final TextView catalogStatus;

    private PaywallCatalogStatusBinding(LinearLayout rootView, ProgressBar catalogProgress,
            Button catalogRetry, TextView catalogStatus) {
        this.rootView = rootView;
        this.catalogProgress = catalogProgress;
        this.catalogRetry = catalogRetry;
        this.catalogStatus = catalogStatus;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PaywallCatalogStatusBinding bind(View rootView) {
        // id always holds the id being searched, so after a break it names the missing view; with
        // catalogRetry absent, the break leaves R.id.catalogRetry and catalogStatus is never
        // looked up.
        int id;
        missingId: {
            id = R.id.catalogProgress;
            ProgressBar catalogProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (catalogProgress == null) {
                break missingId;
            }

            id = R.id.catalogRetry;
            Button catalogRetry = (Button) ViewBindings.findChildViewById(rootView, id);
            if (catalogRetry == null) {
                break missingId;
            }

            id = R.id.catalogStatus;
            TextView catalogStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (catalogStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
            // three children were found.
            return new PaywallCatalogStatusBinding((LinearLayout) rootView, catalogProgress,
                    catalogRetry, catalogStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
