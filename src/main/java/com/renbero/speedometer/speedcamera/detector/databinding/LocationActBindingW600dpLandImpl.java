/*
 * Binding for the w600dp-land variant of the location screen. It wraps three included layouts
 * (data, map and buttons) under the view in slot 1. Invalidation, pending checks, the lifecycle
 * owner and each bind pass are forwarded to those child bindings. Its shared preferences are
 * passed down only to the data and buttons children.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;

public class LocationActBindingW600dpLandImpl extends LocationActBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has seven slots. setIncludes(1, ...) places the includes under slot 1 and
        // fills slots 2, 3 and 4 with the bindings of the listed layouts, in that order.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"location_data_layout", "map_layout", "location_btns_layout"},
            new int[] {2, 3, 4},
            new int[] {R.layout.location_data_layout, R.layout.map_layout, R.layout.location_btns_layout});
        // Slots 5 and 6 are plain views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compactTrackingScroll, 5);
        sViewsWithIds.put(R.id.addContainer, 6);
    }
    // dirty flags: 0x1L sharedPrefs, 0x2L full rebind
    private long mDirtyFlags = -1L;

    public LocationActBindingW600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LocationActBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor: addContainer 6, scroll 5, buttons 4, data 2,
        // slot 1 view, root 0, map 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (LocationBtnsLayoutBinding) bindings[4]
            , (LocationDataLayoutBinding) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (MapLayoutBinding) bindings[3]
            );
        this.mainLayout.setTag(null);
        // Each child is marked as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.locationDataLayout);
        setContainedBinding(this.mapLayout);
        setContainedBinding(this.locationBtnsLayout);
        this.mainAllLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Children are invalidated as well, so a full invalidate redraws the included layouts too.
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
        // Pending work in any child counts as pending here, so callers get one answer for the
        // whole tree.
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
    public void setSharedPrefs(@Nullable android.content.SharedPreferences sharedPrefs) {
        this.mSharedPrefs = sharedPrefs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so its observers follow the same lifecycle as this
        // binding.
        locationDataLayout.setLifecycleOwner(lifecycleOwner);
        mapLayout.setLifecycleOwner(lifecycleOwner);
        locationBtnsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.SharedPreferences sharedPrefs = mSharedPrefs;

        // The children's setters run before executeBindingsOn below, so each child binds with the
        // new preferences in this same pass. The map child receives no preferences.
        if ((dirtyFlags & 0x3L) != 0) {
            this.locationBtnsLayout.setSharedPrefs(sharedPrefs);
            this.locationDataLayout.setSharedPrefs(sharedPrefs);
        }
        // Children are bound on every pass, even when this binding's own flags are zero.
        executeBindingsOn(locationDataLayout);
        executeBindingsOn(mapLayout);
        executeBindingsOn(locationBtnsLayout);
    }
}
