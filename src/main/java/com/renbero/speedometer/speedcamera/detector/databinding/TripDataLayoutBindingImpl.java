/*
 * Binds the default variant of the trip statistics layout. The static table gives each view id a
 * slot, and mapBindings fills a 29-slot array from the root. The constructor casts those slots
 * into the superclass's alphabetical parameter order and keeps slot 0 as the root
 * ConstraintLayout. No view takes a bound value, so invalidateAll and executeBindings only set and
 * clear the dirty flags, and setSharedPrefs just stores its argument.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class TripDataLayoutBindingImpl extends TripDataLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: 1 to 7 distance, 8 to 14 average, 15 to 20 duration, 21 to 27
        // highest speed, and 28 the barrier. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.distanceRelativeLayout, 1);
        sViewsWithIds.put(R.id.distanceTopRv, 2);
        sViewsWithIds.put(R.id.distanceTitleTv, 3);
        sViewsWithIds.put(R.id.distanceImg, 4);
        sViewsWithIds.put(R.id.distanceBottomRv, 5);
        sViewsWithIds.put(R.id.distanceValueTv, 6);
        sViewsWithIds.put(R.id.distanceUnit, 7);
        sViewsWithIds.put(R.id.avgRelativeLayout, 8);
        sViewsWithIds.put(R.id.avgTopRv, 9);
        sViewsWithIds.put(R.id.avgTitleTv, 10);
        sViewsWithIds.put(R.id.avgImg, 11);
        sViewsWithIds.put(R.id.avgBottomRv, 12);
        sViewsWithIds.put(R.id.avgValueTv, 13);
        sViewsWithIds.put(R.id.avgUnit, 14);
        sViewsWithIds.put(R.id.durationRelativeLayout, 15);
        sViewsWithIds.put(R.id.durationTopRv, 16);
        sViewsWithIds.put(R.id.durationTitleTv, 17);
        sViewsWithIds.put(R.id.durationImg, 18);
        sViewsWithIds.put(R.id.durationBottomRv, 19);
        sViewsWithIds.put(R.id.durationValueTv, 20);
        sViewsWithIds.put(R.id.highestSpeedRelativeLayout, 21);
        sViewsWithIds.put(R.id.highestSpeedTopRv, 22);
        sViewsWithIds.put(R.id.highestSpeedTitleTv, 23);
        sViewsWithIds.put(R.id.highestSpeedImg, 24);
        sViewsWithIds.put(R.id.highestSpeedBottomRv, 25);
        sViewsWithIds.put(R.id.highestSpeedValueTv, 26);
        sViewsWithIds.put(R.id.highestUnitTv, 27);
        sViewsWithIds.put(R.id.resultStatsFirstRowBottom, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TripDataLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root slot plus the 28 ids above; the count must reach past the highest slot,
        // 28, for every view to land in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private TripDataLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical order, not slot order. For example,
        // avgBottomRv comes first but lives in slot 12, avgRelativeLayout is third and comes from
        // slot 8, and distanceRelativeLayout is tenth from slot 1.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.TextView) bindings[23]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (androidx.constraintlayout.widget.Barrier) bindings[28]
        );
        // The root is kept in a private field because the superclass has no parameter for it; its
        // tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty bit set here keeps hasPendingBindings true until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x8 is set, but because executeBindings checks no bits, any nonzero value
                // would have the same effect.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSharedPrefs(@Nullable android.content.SharedPreferences SharedPrefs) {
        // Only stored; no flag is set and no rebind is requested, so a change here does not reach
        // any view.
        this.mSharedPrefs = SharedPrefs;
    }

    @Override
    public void executeBindings() {
        // nothing to bind; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
