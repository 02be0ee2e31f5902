/*
 * Binds the trip button bar layout and applies a background derived from SharedPreferences to the
 * delete button. A 64-bit dirty mask tracks pending work: bit 0x1 marks a new preferences value
 * and bit 0x2 marks a full invalidation. setSharedPrefs and invalidateAll set bits and request a
 * rebind. executeBindings then copies and clears the mask under the lock and runs the background
 * adapter if either bit was set.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt;

public class AllBtnsTripLayoutBindingImpl extends AllBtnsTripLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the array that mapBindings returns. Slot 0 is the root, and
        // slot 1, the delete button, has no entry here, so mapBindings fills it from the layout
        // itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_trip_tv, 2);
        sViewsWithIds.put(R.id.save_show_trip, 3);
        sViewsWithIds.put(R.id.save_show_trip_tv, 4);
        sViewsWithIds.put(R.id.close_trip, 5);
        sViewsWithIds.put(R.id.close_trip_tv, 6);
    }
    /**
     * Starts with all bits set, so the first executeBindings runs the adapter even if no setter
     * has been called.
     */
    private long mDirtyFlags = -1L;

    public AllBtnsTripLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 7 slots, matching indexes 0 to 6 used in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AllBtnsTripLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the root and delete button once mapping has picked them up.
        this.btnsLn.setTag(null);
        this.deleteTrip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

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
    public void setSharedPrefs(@Nullable SharedPreferences SharedPrefs) {
        this.mSharedPrefs = SharedPrefs;
        synchronized(this) {
            // Example: from a clean mask of 0 this gives 0x1, and 0x1 & 0x3 is nonzero, so the
            // next executeBindings restyles deleteTrip.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and zeroed under one lock, so bits set after this point stay for
            // the next pass.
            mDirtyFlags = 0;
        }
        android.content.SharedPreferences sharedPrefs = mSharedPrefs;
        // Either a new preferences value (0x1) or a full invalidation (0x2) reapplies the delete
        // button background.
        if ((dirtyFlags & 0x3L) != 0) {
                    ThemingHistoryRowKt.setAllBtnsDrawableBg(this.deleteTrip, sharedPrefs);
        }
    }

}
