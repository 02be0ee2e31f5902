/*
 * Binds a screen built from a root ConstraintLayout, an inner view and three included bindings for
 * the map, buttons and data. It stores one SharedPreferences object and passes it to the buttons
 * and data bindings on each rebind that covers it. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings are each forwarded to all three nested bindings, so the
 * screen updates as one tree. Its own bits are 0x8 for the preferences and 0x10 for a full
 * invalidation.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;

public class LocationActBindingImpl extends LocationActBinding  {

    private static final IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 5-slot array. The three layouts are included under the view in slot 1, and
        // their bindings land in slots 2, 3 and 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"map_layout", "location_btns_layout", "location_data_layout"},
            new int[] {2, 3, 4},
            new int[] {R.layout.map_layout,
                R.layout.location_btns_layout,
                R.layout.location_data_layout});
        // With no id map, this layout passes null for compactTrackingScroll and addContainer.
        sViewsWithIds = null;
    }
    // 0x8L: sharedPrefs, 0x10L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    // region Constructor(s)

    public LocationActBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LocationActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two nulls fill addContainer and compactTrackingScroll, so code that reads those
        // fields from this variant must handle null.
        super(bindingComponent, root, 3
            , null
            , null
            , (LocationBtnsLayoutBinding) bindings[3]
            , (LocationDataLayoutBinding) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (MapLayoutBinding) bindings[2]
            );
        // Registers each included binding as contained by this one before the first invalidation.
        setContainedBinding(this.locationBtnsLayout);
        setContainedBinding(this.locationDataLayout);
        this.mainAllLayout.setTag(null);
        this.mainLayout.setTag(null);
        setContainedBinding(this.mapLayout);
        setRootTag(root);
        invalidateAll();
    }
    // endregion Constructor(s)

    // region override regular methods

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The own flags are reset to the all-bit, and then each child is invalidated so it
                // also rebuilds on the next pass.
                mDirtyFlags = 0x10L;
        }
        mapLayout.invalidateAll();
        locationBtnsLayout.invalidateAll();
        locationDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in turn, and the first one with pending work returns true.
        if (mapLayout.hasPendingBindings()) {
            return true;
        }
        if (locationBtnsLayout.hasPendingBindings()) {
            return true;
        }
        if (locationDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child receives the same owner so all three follow one lifecycle.
        mapLayout.setLifecycleOwner(lifecycleOwner);
        locationBtnsLayout.setLifecycleOwner(lifecycleOwner);
        locationDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSharedPrefs(android.content.SharedPreferences SharedPrefs) {
        this.mSharedPrefs = SharedPrefs;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.SharedPreferences SharedPrefs = mSharedPrefs;

        // 0x18 is 0x8 | 0x10. After setSharedPrefs the flags are 0x8 and 0x8 & 0x18 = 8, so both
        // children get the preferences; the map binding never does.
        if ((dirtyFlags & 0x18L) != 0) {

                this.locationBtnsLayout.setSharedPrefs(SharedPrefs);
                this.locationDataLayout.setSharedPrefs(SharedPrefs);
        }
        // Children run after receiving the preferences, so they bind the new value in this pass,
        // and they run even when this binding's own flags are zero.
        executeBindingsOn(mapLayout);
        executeBindingsOn(locationBtnsLayout);
        executeBindingsOn(locationDataLayout);
    }
    // endregion override
}
