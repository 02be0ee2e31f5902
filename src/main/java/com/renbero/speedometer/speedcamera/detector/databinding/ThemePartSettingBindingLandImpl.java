/*
 * Binds the theme settings layout variant that contains a themeRvL view. mapBindings fills five
 * slots by id, and, unlike ThemePartSettingBindingImpl, the constructor passes a real
 * RelativeLayout for themeRvL. No view reads a variable, so a rebind only resets the dirty flags
 * and setSharedPrefs only stores its argument.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class ThemePartSettingBindingLandImpl extends ThemePartSettingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.themeIcon, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        // themeRvL takes slot 3, which pushes the recycler view to slot 4. That is why the
        // constructor reads themeRv from bindings[4] here but from bindings[3] in
        // ThemePartSettingBindingImpl.
        sViewsWithIds.put(R.id.themeRvL, 3);
        sViewsWithIds.put(R.id.themeRv, 4);
    }
    private long mDirtyFlags = -1L;

    public ThemePartSettingBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ThemePartSettingBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.partAllLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, which in this class only clears the flag
        // again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value would do, since executeBindings tests no bits; it only makes
                // hasPendingBindings return true until the rebind runs.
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
        // Stored as is, with no dirty bit set and no rebind requested.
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
