/*
 * Maps the premium section layout into four slots and passes them to PremiumPartSettingBinding,
 * with the root ConstraintLayout in slot 0 as partAllLayout. Construction tags the root and queues
 * a rebind. The dirty-flag word then only records whether executeBindings has run since the last
 * invalidateAll, and setSharedPrefs just keeps the given preferences.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class PremiumPartSettingBindingImpl extends PremiumPartSettingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root, so mapBindings gets a size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.premiumDescTv, 2);
        sViewsWithIds.put(R.id.upgradeTv, 3);
    }
    /**
     * Starts with all bits set, so the binding reads as pending before invalidateAll narrows the
     * value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PremiumPartSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PremiumPartSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (premiumDescTv) comes before slot 1 (titleTv) to match the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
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
            // Read under the lock that invalidateAll and executeBindings write under, so a reset
            // made on another thread is seen.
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
