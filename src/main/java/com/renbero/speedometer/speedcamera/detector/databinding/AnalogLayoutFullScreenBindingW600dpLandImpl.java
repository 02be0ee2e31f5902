/*
 * Binds the W600dpLand variant of the full-screen analog layout. It maps the root ConstraintLayout
 * and the Speedometer into a two-slot array. It passes the Speedometer to
 * AnalogLayoutFullScreenBinding and keeps the root in mboundView0. The dirty mask is set by
 * invalidateAll at the end of construction and cleared by executeBindings, which updates no view
 * since nothing is bound to expressions.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.Speedometer;

public class AnalogLayoutFullScreenBindingW600dpLandImpl extends AnalogLayoutFullScreenBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The speedometer takes slot 1 and the root takes slot 0, which is why mapBindings is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.speedometerView, 1);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Initialised to all bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AnalogLayoutFullScreenBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AnalogLayoutFullScreenBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Speedometer) bindings[1]
        );
        // Slot 0 is the root, which is stored here rather than passed to the base class.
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
            // Zeroing the mask makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
