/*
 * Binds the default variant of the back toolbar layout. Here the root ConstraintLayout itself
 * becomes the toolbar field, so no private root field is kept. The public constructor maps the
 * root, back button and title into a three-slot array, and the private one casts them into the
 * base constructor. It then clears the root's tag, registers the binding on the root, and marks
 * everything dirty.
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

public class BackToolBarLayoutBindingImpl extends BackToolBarLayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backImgBtn, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
    }

    private long mDirtyFlags = -1L;

    public BackToolBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BackToolBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base fields (back button, title, toolbar), not the slot
        // order, so slot 0 goes last.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]);
        // Uses toolbar because it is the root here; its tag is cleared once mapping is done.
        this.toolbar.setTag(null);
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
        // With no bound expressions, clearing the mask is all a rebind does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
