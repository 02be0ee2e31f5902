/*
 * Concrete binding for the language settings row, built the same way as
 * LangPartSettingBindingImpl. Four views are found by id into slots 1 to 4 and the root fills slot
 * 0. One dirty bit is set by invalidateAll and cleared by executeBindings, and no view is written
 * in between. setSharedPrefs stores the preferences in the inherited field without marking
 * anything dirty.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class LangPartSettingBindingLandImpl extends LangPartSettingBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    private long mDirtyFlags;

    static {
        // The id-to-slot table is the same as in LangPartSettingBindingImpl, so both classes hand
        // identical slot positions to the base constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.langIcon, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.defaultTv, 3);
        sViewsWithIds.put(R.id.nextImg, 4);
    }


    public LangPartSettingBindingLandImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }


    private LangPartSettingBindingLandImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 0 local-field count means there is nothing observable to watch for changes.
        super(dataBindingComponent, view, 0, (TextView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        // Starts with every bit set until invalidateAll narrows it to bit 2.
        this.mDirtyFlags = -1;
        this.partAllLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // No view is updated; resetting the flags is the whole pass.
        synchronized (this) {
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
            // Assigns rather than ORs, so any earlier value is replaced by the single full-rebind
            // bit.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public void setSharedPrefs(SharedPreferences sharedPreferences) {
        this.mSharedPrefs = sharedPreferences;
    }
}
