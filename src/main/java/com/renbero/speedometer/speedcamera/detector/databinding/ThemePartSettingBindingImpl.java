/*
 * Binds the theme settings layout variant that has no themeRvL view. mapBindings finds the views
 * by id through sViewsWithIds, and the constructor passes them to the superclass with null for
 * themeRvL. No view depends on a variable, so invalidateAll and executeBindings only set and clear
 * mDirtyFlags.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class ThemePartSettingBindingImpl extends ThemePartSettingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is given its slot in the bindings array. Slot 0 is left for the root, which the
        // constructor casts to partAllLayout.
        sViewsWithIds.put(R.id.themeIcon, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.themeRv, 3);
    }
    private long mDirtyFlags = -1L;

    public ThemePartSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ThemePartSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // this layout variant has no themeRvL view
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , null
                , (android.widget.TextView) bindings[2]
        );
        this.partAllLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the only one this class sets. executeBindings tests no bits, so the
                // value just makes hasPendingBindings report true until the next rebind.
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
        // The value is only stored: no dirty bit is set and no rebind is requested.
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
