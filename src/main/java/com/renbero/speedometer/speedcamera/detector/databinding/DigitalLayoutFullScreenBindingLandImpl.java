/*
 * Gives typed access to the root RelativeLayout and three current-speed views of the full-screen
 * layout, and binds no values to them. mapBindings fills four slots by id, which the private
 * constructor casts and passes to DigitalLayoutFullScreenBinding. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag word, read and written under this
 * object's lock.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class DigitalLayoutFullScreenBindingLandImpl extends DigitalLayoutFullScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is the slot the constructor casts; currentSpeedUnit at 3 becomes the second
        // super argument.
        sViewsWithIds.put(R.id.currentSpeedRv, 1);
        sViewsWithIds.put(R.id.currentSpeedValue, 2);
        sViewsWithIds.put(R.id.currentSpeedUnit, 3);
    }
    // views
    private final RelativeLayout mboundView0;

    public DigitalLayoutFullScreenBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and one per id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DigitalLayoutFullScreenBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[3]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[2]
            );
        // The root from slot 0 is kept privately; its tag is nulled before setRootTag links this
        // binding to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, leaving flag 0x2 raised and a rebind scheduled.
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
     * Any nonzero flag word counts as pending.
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

    @Override
    public void setSharedPrefs(SharedPreferences sharedPrefs) {
        // Assigns the field only; nothing is marked dirty.
        this.mSharedPrefs = sharedPrefs;
    }

    @Override
    public void executeBindings() {
        // Clears the flags and updates no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
