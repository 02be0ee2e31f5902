/*
 * Wraps the root RelativeLayout and three current-speed views of the full-screen layout in typed
 * fields, without binding any data. The public constructor lets mapBindings gather the views into
 * a four-slot array. The private constructor casts each slot for DigitalLayoutFullScreenBinding. A
 * single dirty-flag word links invalidateAll, hasPendingBindings and executeBindings, and is
 * always accessed under this object's lock.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class DigitalLayoutFullScreenBindingW600dpLandImpl extends DigitalLayoutFullScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These numbers must agree with the casts below: slot 1 to RelativeLayout, slots 2 and 3
        // to DeferredFontTextView.
        sViewsWithIds.put(R.id.currentSpeedRv, 1);
        sViewsWithIds.put(R.id.currentSpeedValue, 2);
        sViewsWithIds.put(R.id.currentSpeedUnit, 3);
    }
    // views
    private final RelativeLayout mboundView0;

    public DigitalLayoutFullScreenBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root) {
        // Length 4 is root slot 0 plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DigitalLayoutFullScreenBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[3]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[2]
            );
        // Slot 0 is the root; its tag is cleared and setRootTag then associates this binding with
        // the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Final step, so the binding begins with flag 0x2 set and a rebind requested.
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
     * Returns true while any flag bit is set, such as 0x2 right after construction.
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
        // Only stores the preferences; it raises no flag and requests no rebind.
        this.mSharedPrefs = sharedPrefs;
    }

    @Override
    public void executeBindings() {
        // Sets the flags to 0 and writes nothing to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
