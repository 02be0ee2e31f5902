/*
 * Binds a variant of the location screen that also exposes a scroll view and a container by id. It
 * includes the data, map and buttons layouts in that order in slots 2 to 4. One SharedPreferences
 * object is stored and passed to the buttons and data bindings whenever bit 0x8 or 0x10 is set.
 * Invalidation, pending-binding checks, the lifecycle owner and execution reach all three nested
 * bindings in the order data, map, buttons. That makes a rebind of this binding cover the whole
 * screen.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;

public class LocationActBindingLandImpl extends LocationActBinding  {

    private static final IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 inner view, 2 to 4 the included bindings, and 5 and 6 the views
        // with ids.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"location_data_layout", "map_layout", "location_btns_layout"},
            new int[] {2, 3, 4},
            new int[] {R.layout.location_data_layout,
                R.layout.map_layout,
                R.layout.location_btns_layout});
        // Maps compactTrackingScroll to slot 5 and addContainer to slot 6, so both fields are
        // filled in this variant.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.compactTrackingScroll, 5);
        sViewsWithIds.put(R.id.addContainer, 6);
    }
    // 0x8L: sharedPrefs, 0x10L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    // region Constructor(s)

    public LocationActBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LocationActBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the layout order: buttons in 4, data in 2, map in 3, matching
        // the include list above.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (LocationBtnsLayoutBinding) bindings[4]
            , (LocationDataLayoutBinding) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (MapLayoutBinding) bindings[3]
            );
        // Each included binding is attached to this parent before the constructor's invalidateAll
        // reaches it.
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
                // The all-bit replaces earlier flags. The children follow in the data, map,
                // buttons order.
                mDirtyFlags = 0x10L;
        }
        locationDataLayout.invalidateAll();
        mapLayout.invalidateAll();
        locationBtnsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true on the first binding with pending work: this one, then data, map and
        // buttons.
        if (locationDataLayout.hasPendingBindings()) {
            return true;
        }
        if (mapLayout.hasPendingBindings()) {
            return true;
        }
        if (locationBtnsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to every included binding, not only to this one.
        locationDataLayout.setLifecycleOwner(lifecycleOwner);
        mapLayout.setLifecycleOwner(lifecycleOwner);
        locationBtnsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSharedPrefs(android.content.SharedPreferences SharedPrefs) {
        this.mSharedPrefs = SharedPrefs;
        synchronized(this) {
            // 0x8 is the preferences bit, which the 0x18 mask in executeBindings tests.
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

        // The mask passes for 0x8, 0x10 or both. For example, 0x10 & 0x18 = 0x10, so the children
        // get the stored preferences even if it is still null.
        if ((dirtyFlags & 0x18L) != 0) {

                this.locationBtnsLayout.setSharedPrefs(SharedPrefs);
                this.locationDataLayout.setSharedPrefs(SharedPrefs);
        }
        // Runs every pass in the same data, map, buttons order, after the children have received
        // the preferences.
        executeBindingsOn(locationDataLayout);
        executeBindingsOn(mapLayout);
        executeBindingsOn(locationBtnsLayout);
    }
    // endregion override
}
