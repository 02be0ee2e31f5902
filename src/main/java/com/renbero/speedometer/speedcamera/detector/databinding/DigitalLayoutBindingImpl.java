/*
 * Binds a root RelativeLayout and three current-speed views into typed fields without putting data
 * into them. The public constructor gathers the views into a four-slot array through mapBindings.
 * The private constructor casts the slots and hands them to DigitalLayoutBinding. A lock-guarded
 * dirty-flag word links invalidateAll, hasPendingBindings and executeBindings.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class DigitalLayoutBindingImpl extends DigitalLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The private constructor casts slot 1 to RelativeLayout and slots 2 and 3 to
        // DeferredFontTextView, so these numbers must stay in step with those casts.
        sViewsWithIds.put(R.id.currentSpeedRv, 1);
        sViewsWithIds.put(R.id.currentSpeedValue, 2);
        sViewsWithIds.put(R.id.currentSpeedUnit, 3);
    }
    // views
    private final RelativeLayout mboundView0;

    public DigitalLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers root slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DigitalLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[3]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[2]
            );
        // Slot 0 is the layout root; its tag is cleared, and setRootTag then ties this binding to
        // it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so a new binding starts with flag 0x2 set and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings sets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the preferences only; no flag changes and no rebind follows.
     */
    @Override
    public void setSharedPrefs(SharedPreferences sharedPrefs) {
        this.mSharedPrefs = sharedPrefs;
    }

    /**
     * Resets the flags to 0 without writing to any view.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
