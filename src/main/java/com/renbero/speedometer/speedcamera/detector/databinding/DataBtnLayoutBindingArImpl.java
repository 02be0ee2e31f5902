/*
 * Binds the Ar variant of the statistics panel. The public constructor asks mapBindings for a
 * 30-slot array, with slot 0 as the root LinearLayout and slots 1 to 29 as the views in the static
 * table. The private constructor casts each slot into the base constructor, clears the root's tag
 * and registers itself on the root. It then calls invalidateAll, which sets the dirty mask and
 * requests a rebind. executeBindings clears the mask without touching any view, and setSharedPrefs
 * only records the preferences reference.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView;

public class DataBtnLayoutBindingArImpl extends DataBtnLayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the tiles in order: distance 1 to 7, average 8 to 14, duration 15 to 20,
        // highest speed 21 to 27, then the two Spaces at 28 and 29. The 30 passed to mapBindings
        // must stay one more than the largest slot.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.topStatsBottom, 28);
        sViewsWithIds.put(R.id.bottomStatsBottom, 29);
    }

    private final LinearLayout mboundView0;
    /**
     * Begins with every bit set; invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DataBtnLayoutBindingArImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private DataBtnLayoutBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base field order, so slot numbers jump: avgBottomRv comes first from
        // slot 12 and topStatsBottom last from slot 28. A view of the wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[12]
                , (ImageView) bindings[11]
                , (RelativeLayout) bindings[8]
                , (DeferredFontTextView) bindings[10]
                , (RelativeLayout) bindings[9]
                , (DeferredFontTextView) bindings[14]
                , (DeferredFontTextView) bindings[13]
                , (Space) bindings[29]
                , (RelativeLayout) bindings[5]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (DeferredFontTextView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (DeferredFontTextView) bindings[7]
                , (DeferredFontTextView) bindings[6]
                , (RelativeLayout) bindings[19]
                , (ImageView) bindings[18]
                , (RelativeLayout) bindings[15]
                , (DeferredFontTextView) bindings[17]
                , (RelativeLayout) bindings[16]
                , (DeferredFontTextView) bindings[20]
                , (RelativeLayout) bindings[25]
                , (ImageView) bindings[24]
                , (RelativeLayout) bindings[21]
                , (DeferredFontTextView) bindings[23]
                , (RelativeLayout) bindings[22]
                , (DeferredFontTextView) bindings[26]
                , (DeferredFontTextView) bindings[27]
                , (Space) bindings[28]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag only after every slot has been cast, then records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This variant uses bit 0x2, whereas the toolbar and analog bindings use 0x1. Only
            // zero versus nonzero is tested by hasPendingBindings.
            mDirtyFlags = 0x2L;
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
    public void setSharedPrefs(SharedPreferences SharedPrefs) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so this call
        // refreshes no view.
        this.mSharedPrefs = SharedPrefs;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the mask so hasPendingBindings reports false until the next invalidateAll; no
            // view is updated here.
            mDirtyFlags = 0;
        }
    }
}
