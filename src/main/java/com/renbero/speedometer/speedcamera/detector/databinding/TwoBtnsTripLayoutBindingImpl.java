/*
 * Generated binding implementation for the two-button trip layout. The static table maps two view
 * ids to slots, and the public constructor lets mapBindings fill a three-slot array from the root
 * view. The private constructor then casts those slots into the base class fields. Dirty flags
 * only record whether a rebind is pending, and executeBindings writes nothing to the views.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;

public class TwoBtnsTripLayoutBindingImpl extends TwoBtnsTripLayoutBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 holds the root, which the private constructor casts to LinearLayout, so only the
        // two child views need an id entry.
        sparseIntArray.put(R.id.close_trip, 1);
        sparseIntArray.put(R.id.close_trip_tv, 2);
    }

    public TwoBtnsTripLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single invalidation bit and asks the framework to schedule
                // executeBindings, which clears it again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private TwoBtnsTripLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Starts fully dirty until invalidateAll narrows the flags and requests the first rebind.
        this.mDirtyFlags = -1L;
        this.btnsLn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSharedPrefs(SharedPreferences sharedPrefs) {
        // Stores the preferences without setting a dirty bit or requesting a rebind, since
        // executeBindings reads nothing.
        this.mSharedPrefs = sharedPrefs;
    }
}
