/*
 * Wraps a root RelativeLayout and three current-speed views in typed fields, without binding any
 * data to them. The public constructor lets mapBindings collect the views into four slots by id.
 * The private constructor casts them for DigitalLayoutBinding. invalidateAll, hasPendingBindings
 * and executeBindings share one dirty-flag word, always accessed under this object's lock.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class DigitalLayoutBindingW600dpLandImpl extends DigitalLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must agree with the casts below: slot 1 to RelativeLayout, slots 2 and 3 to
        // DeferredFontTextView.
        sViewsWithIds.put(R.id.currentSpeedRv, 1);
        sViewsWithIds.put(R.id.currentSpeedValue, 2);
        sViewsWithIds.put(R.id.currentSpeedUnit, 3);
    }
    // views
    private final RelativeLayout mboundView0;

    public DigitalLayoutBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root) {
        // Length 4 is the root slot 0 plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DigitalLayoutBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[3]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[2]
            );
        // Slot 0 is the root; its tag is nulled and setRootTag then links this binding to the
        // view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the binding begins with flag 0x2 set and a rebind requested.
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
     * Returns true while any flag bit is set, for example 0x2 after construction.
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
