/*
 * Binds a root LinearLayout and 29 child views of a stats panel into typed fields, without writing
 * any data into them. The public constructor has mapBindings collect the views into a 30-slot
 * array using the id-to-slot table. The private constructor casts each slot and passes it to the
 * superclass. One dirty-flag word, guarded by this object's lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class DataBtnLayoutBindingW600dpLandImpl extends DataBtnLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; numbering starts at 1 because slot 0
     * holds the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indices cast in the private constructor:
        // distanceBottomRv is stored at 5, and bindings[5] is cast to RelativeLayout there, so a
        // mismatch gives a ClassCastException or a view in the wrong field.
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
    private final LinearLayout mboundView0;

    public DataBtnLayoutBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root) {
        // The count 30 is the array length: root slot 0 plus the 29 ids above, so the highest slot
        // used, 29, stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the number of observed local fields, so no property changes are
     * tracked.
     */
    private DataBtnLayoutBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then associates this binding with the root view
        // so it can be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Overwrites all flags with the single bit 0x2 and then asks the library to schedule a rebind;
     * requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, as right after construction (0x2), and false once
     * executeBindings has reset the word to 0.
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
     * Only stores the preferences; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setSharedPrefs(SharedPreferences sharedPrefs) {
        this.mSharedPrefs = sharedPrefs;
    }

    /**
     * Resets all flags to 0 under the lock without writing to any view, so hasPendingBindings
     * reports false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
