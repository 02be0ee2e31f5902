/*
 * Binds the speed-controller part. mapBindings fills three slots: the root ConstraintLayout at 0,
 * and the views with ids limitValueTv and switchImg at 1 and 2, which become the parent's public
 * fields. There are no includes and no bound expressions, so executeBindings only clears the dirty
 * flags, and preferences given to setSharedPrefs are just stored.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView;

public class SpeedControllerPartBindingImpl extends SpeedControllerPartBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.limitValueTv, 1);
        sViewsWithIds.put(R.id.switchImg, 2);
    }

    public SpeedControllerPartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A slot count of 3 covers the root at index 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SpeedControllerPartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (DeferredFontTextView) bindings[1],
                (ImageView) bindings[2]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit set after construction; any nonzero value keeps
            // hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setSharedPrefs(SharedPreferences sharedPrefs) {
        // Sets no dirty bit and requests no rebind, and executeBindings reads no field, so the
        // stored value does not change the views here.
        this.mSharedPrefs = sharedPrefs;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
