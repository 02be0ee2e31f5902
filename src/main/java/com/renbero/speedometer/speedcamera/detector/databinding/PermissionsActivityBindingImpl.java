/*
 * Binds the permissions activity layout when only its root is needed: mapBindings gets a null id
 * table and one slot, so only the root ConstraintLayout is mapped and handed to the base class.
 * After construction a rebind stays pending until executeBindings resets the flag.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The layout has no bound expressions, so executeBindings does nothing but clear the flags.
 */
public class PermissionsActivityBindingImpl extends PermissionsActivityBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    private long mDirtyFlags;


    public PermissionsActivityBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // With sViewsWithIds null and a size of 1, only slot 0, the root, is filled.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }


    private PermissionsActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0]);
        // invalidateAll below overwrites this with 1.
        this.mDirtyFlags = -1;
        // The root is reached through mainAllLayout because that field holds slot 0.
        this.mainAllLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stays set until the next executeBindings, so hasPendingBindings reports true
            // in between.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
