/*
 * Binds the default variant of the full-screen analog layout. The public constructor maps the view
 * tree into a two-slot array holding the root ConstraintLayout and the Speedometer. The private
 * constructor hands the Speedometer to AnalogLayoutFullScreenBinding and keeps the root privately.
 * It then marks the binding dirty, and executeBindings only resets that mark because no
 * expressions are bound.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.Speedometer;

public class AnalogLayoutFullScreenBindingImpl extends AnalogLayoutFullScreenBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 receives the speedometer view; slot 0 is reserved for the root, giving the array
        // length of 2 below.
        sViewsWithIds.put(R.id.speedometerView, 1);
    }

    private final ConstraintLayout mboundView0;
    /**
     * All bits set initially, so the binding counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public AnalogLayoutFullScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AnalogLayoutFullScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Speedometer) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root tag must be set after the base constructor runs, so the root view can later
        // resolve back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locks on this so that setting the flag here cannot interleave with executeBindings
            // clearing it on another thread.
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
