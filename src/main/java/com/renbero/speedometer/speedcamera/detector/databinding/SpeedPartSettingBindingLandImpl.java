package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class SpeedPartSettingBindingLandImpl extends SpeedPartSettingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root, so mapBindings gets a size of 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speedUnitIcon, 1);
        sViewsWithIds.put(R.id.speedUnitTv, 2);
        sViewsWithIds.put(R.id.kmUnitTv, 3);
        sViewsWithIds.put(R.id.mphUnitTv, 4);
        sViewsWithIds.put(R.id.speedValueIcon, 5);
        sViewsWithIds.put(R.id.speedValueTv, 6);
        sViewsWithIds.put(R.id.currentSpeedValueTv, 7);
        sViewsWithIds.put(R.id.nextImg, 8);
        sViewsWithIds.put(R.id.alarmImg, 9);
        sViewsWithIds.put(R.id.alarmTv, 10);
    }
    private long mDirtyFlags = -1L;

    public SpeedPartSettingBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SpeedPartSettingBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.partAllLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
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
    public void setSharedPrefs(@Nullable android.content.SharedPreferences SharedPrefs) {
        this.mSharedPrefs = SharedPrefs;
    }

    @Override
    public void executeBindings() {
        // nothing to bind; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
