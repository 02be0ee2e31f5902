/*
 * Binding for the default location buttons layout. It collects the ten views into the base fields
 * and stores the shared preferences. Each bind pass only clears its dirty flags.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;

public class LocationBtnsLayoutBindingImpl extends LocationBtnsLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every named view is found by id into slots 1 to 9. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speedoLn, 1);
        sViewsWithIds.put(R.id.speedoImg, 2);
        sViewsWithIds.put(R.id.speedoTv, 3);
        sViewsWithIds.put(R.id.routeLn, 4);
        sViewsWithIds.put(R.id.routeImg, 5);
        sViewsWithIds.put(R.id.routeTv, 6);
        sViewsWithIds.put(R.id.settingLn, 7);
        sViewsWithIds.put(R.id.settingImg, 8);
        sViewsWithIds.put(R.id.settingTv, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1L sharedPrefs, 0x2L full rebind
    private long mDirtyFlags = -1L;

    public LocationBtnsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LocationBtnsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base parameter order: route 5, 4, 6; setting 8, 7, 9; speedo 2, 1, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind so that hasPendingBindings reports true until the next pass.
                mDirtyFlags = 0x2L;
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
    public void setSharedPrefs(@Nullable android.content.SharedPreferences sharedPrefs) {
        this.mSharedPrefs = sharedPrefs;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is this pass's only effect. It makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
