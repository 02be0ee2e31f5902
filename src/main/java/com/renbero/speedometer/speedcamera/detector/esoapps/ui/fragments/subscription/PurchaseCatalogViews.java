/*
 * Maps a purchase catalog state onto the paywall's status panel. The status picks a message
 * string, and that choice, the status itself and the retry flag together decide which of the
 * panel's views are shown. INSTANCE holds no state, so render can run again on every state change
 * and overwrites the previous look each time.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.subscription;

import kotlin.NoWhenBranchMatchedException;

import android.view.View;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.databinding.PaywallCatalogStatusBinding;
import com.renbero.speedometer.speedcamera.detector.esoapps.repository.PurchaseCatalogState;

/**
 * Centralized UI mapping for catalog states.
 */
public final class PurchaseCatalogViews {
    public static final PurchaseCatalogViews INSTANCE = new PurchaseCatalogViews();

    private PurchaseCatalogViews() {}

    public final <T> void render(PaywallCatalogStatusBinding binding, PurchaseCatalogState<T> state) {
        Integer messageRes;
        // Only AVAILABLE leaves messageRes null, which hides the whole panel; the default branch
        // throws if a status not listed here ever arrives.
        switch (state.getStatus()) {
            case LOADING:
                messageRes = R.string.billing_catalog_loading;
                break;
            case UNAVAILABLE:
                messageRes = R.string.billing_catalog_unavailable;
                break;
            case PARTIAL:
                messageRes = R.string.billing_catalog_partial;
                break;
            case EMPTY:
                messageRes = R.string.billing_catalog_empty;
                break;
            case AVAILABLE:
                messageRes = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        binding.getRoot().setVisibility(messageRes != null ? View.VISIBLE : View.GONE);
        if (messageRes != null) {
            binding.catalogStatus.setText(messageRes.intValue());
        }
        binding.catalogProgress.setVisibility(
                state.getStatus() == PurchaseCatalogState.Status.LOADING ? View.VISIBLE : View.GONE);
        binding.catalogRetry.setEnabled(state.getCanRetry());
        // Retry is hidden only while loading. For AVAILABLE it is set visible, but the hidden root
        // keeps it off screen.
        binding.catalogRetry.setVisibility(
                state.getStatus() == PurchaseCatalogState.Status.LOADING ? View.GONE : View.VISIBLE);
    }
}
