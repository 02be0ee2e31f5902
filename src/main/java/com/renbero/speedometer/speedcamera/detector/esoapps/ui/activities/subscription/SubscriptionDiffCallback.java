/*
 * Tells DiffUtil how to compare product lists: products with equal ids are the same entry, and
 * that entry is redrawn only when the two models differ by equals.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import com.renbero.speedometer.speedcamera.detector.esoapps.model.ProductModel;

public final class SubscriptionDiffCallback extends DiffUtil.ItemCallback<ProductModel> {
    @Override
    public boolean areItemsTheSame(ProductModel oldItem, ProductModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual treats two null ids as equal, so products without ids all match one
        // another.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(ProductModel oldItem, ProductModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.equals(newItem);
    }
}
