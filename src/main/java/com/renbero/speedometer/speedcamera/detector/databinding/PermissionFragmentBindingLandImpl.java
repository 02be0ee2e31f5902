package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

/**
 * The layout has no bound expressions, so executeBindings does nothing but clear the flags.
 */
public class PermissionFragmentBindingLandImpl extends PermissionFragmentBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 4 come from these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMsg, 1);
        sViewsWithIds.put(R.id.yesLineMsg, 2);
        sViewsWithIds.put(R.id.no, 3);
        sViewsWithIds.put(R.id.yes, 4);
    }


    private long mDirtyFlags;
    private final View mboundView0;


    public PermissionFragmentBindingLandImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }


    private PermissionFragmentBindingLandImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
