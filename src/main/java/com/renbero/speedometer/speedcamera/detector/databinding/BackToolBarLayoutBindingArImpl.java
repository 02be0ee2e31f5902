/*
 * Binds the Ar variant of the back toolbar layout. The back button and title text are found by id.
 * The root ConstraintLayout is kept privately instead of becoming the toolbar field. As a result,
 * toolbar is null for this variant, so code holding a BackToolBarLayoutBinding cannot rely on it
 * here. Construction ends with invalidateAll, and executeBindings merely clears the dirty mask.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class BackToolBarLayoutBindingArImpl extends BackToolBarLayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The back button and title take slots 1 and 2 and the root takes slot 0, giving the array
        // length 3 below.
        sViewsWithIds.put(R.id.backImgBtn, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public BackToolBarLayoutBindingArImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BackToolBarLayoutBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base field order: back button from slot 1, title from slot 2, and
        // null for toolbar.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (TextView) bindings[2]
                , null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized on this so a flag set here cannot be lost against executeBindings clearing
        // it on another thread.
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
            // No expressions are bound, so resetting the mask is the entire rebind.
            mDirtyFlags = 0;
        }
    }
}
