/*
 * Binds the W600dpLand variant of the analog layout to AnalogLayoutBinding. The public constructor
 * collects the root ConstraintLayout and the Speedometer view from the view tree into an array.
 * The private constructor casts those entries and finishes with invalidateAll. A dirty bitmask
 * tracks pending work, and executeBindings only clears it because no expressions are bound.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.Speedometer;

public class AnalogLayoutBindingW600dpLandImpl extends AnalogLayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the speedometerView id to slot 1 of the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speedometerView, 1);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts as -1, with every bit set, so any check made before the first invalidateAll reports
     * pending bindings.
     */
    private long mDirtyFlags = -1L;

    public AnalogLayoutBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root) {
        // The array length of 2 covers the root and the speedometer; if the view tree lacks that
        // id, slot 1 stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AnalogLayoutBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Speedometer) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, then setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
