/*
 * Connects an inflated view tree to the DataBtnLayoutBinding base class by finding 29 id-tagged
 * views plus the root LinearLayout. The public constructor has ViewDataBinding.mapBindings fill a
 * 30-slot array guided by sViewsWithIds. The private constructor then casts each slot into the
 * base constructor, clears the root's tag, registers the binding on the root and marks it dirty.
 * One long, mDirtyFlags, guarded by the instance monitor, tracks pending work: invalidateAll sets
 * it, hasPendingBindings tests it and executeBindings clears it without touching any view. The
 * SharedPreferences variable is only stored.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

/**
 * Apart from the root, the views found here are handed to the DataBtnLayoutBinding constructor
 * rather than kept as fields of this class.
 */
public class DataBtnLayoutBindingArLandImpl extends DataBtnLayoutBinding  {

    /**
     * Null means the layout includes no sub-layouts, so mapBindings creates no child bindings to
     * track.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are their slots in the bindings array, running 1 to
     * 29; slot 0 is reserved for the root, which needs no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 30 passed to mapBindings is the array size, the highest slot 29 plus one; adding a
     * mapped id means raising this count as well.
     */
    public DataBtnLayoutBindingArLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order: slot 12 comes first
     * and slot 28 last. A cast throws ClassCastException if the view at that slot has another
     * type. The leading 0 says no observable local fields are tracked.
     */
    private DataBtnLayoutBindingArLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[14]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[13]
            , (android.widget.Space) bindings[29]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[7]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[26]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[27]
            , (android.widget.Space) bindings[28]
            );
        // Slot 0 is the root, the only view this class keeps for itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the tag no longer marks it
        // once binding is set up.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first rebind request sees a fully
        // built binding.
        invalidateAll();
    }

    /**
     * Replaces the all-ones initial value with the single bit 0x2; requestRebind is called only
     * after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs; with no includes, there are no
     * child bindings to ask.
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

    /**
     * Only stores the value in the inherited field: no dirty bit is set and requestRebind is not
     * called, so this call alone does not update any view.
     */
    @Override
    public void setSharedPrefs(android.content.SharedPreferences SharedPrefs) {
        this.mSharedPrefs = SharedPrefs;
    }

    /**
     * Resets the flags to 0 and writes nothing to the views, so its only visible effect is that
     * hasPendingBindings turns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
