/*
 * Binds the Land variant of the full-screen analog layout to AnalogLayoutFullScreenBinding. The
 * public constructor collects the root ConstraintLayout into slot 0 of a two-slot array and the
 * Speedometer into slot 1. The private constructor casts them, clears the root's tag, and
 * registers the binding on the root. Construction ends with invalidateAll, and any later
 * executeBindings call just zeroes the dirty mask.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.Speedometer;

public class AnalogLayoutFullScreenBindingLandImpl extends AnalogLayoutFullScreenBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The id registered here must match the view in the Land layout, or slot 1 stays null and
        // the base field receives null.
        sViewsWithIds.put(R.id.speedometerView, 1);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AnalogLayoutFullScreenBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * The cast throws ClassCastException if the layout's view at that id is not a Speedometer.
     */
    private AnalogLayoutFullScreenBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Speedometer) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind, which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero mask, including the initial -1 and the 0x1 from invalidateAll, counts as
        // pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
