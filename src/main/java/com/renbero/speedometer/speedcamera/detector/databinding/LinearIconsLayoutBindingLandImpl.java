/*
 * Ties a row of six toolbar icons to a SharedPreferences value with Android data binding.
 * Construction maps the view tree into 14 slots, gives the base class the scroll view and the six
 * LinearLayouts in slots 7 to 13, and keeps the root and six icons from slots 0 to 6. The class
 * ends by requesting a full rebind. Changes are recorded as bits in mDirtyFlags under the instance
 * lock. executeBindings takes a snapshot of those bits, resets them, and when either bit is set,
 * calls one LinearIconsBinderKt setter per icon with the stored preferences.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.LinearIconsBinderKt;

public class LinearIconsLayoutBindingLandImpl extends LinearIconsLayoutBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout ids map to the array indexes the constructor casts from. An id listed here but
        // not found in the inflated tree leaves a null in that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.portraitToolbarScroll, 7);
        sViewsWithIds.put(R.id.zoom_ln, 8);
        sViewsWithIds.put(R.id.reverse_ln, 9);
        sViewsWithIds.put(R.id.map_ln, 10);
        sViewsWithIds.put(R.id.route_ln, 11);
        sViewsWithIds.put(R.id.history_ln, 12);
        sViewsWithIds.put(R.id.setting_ln, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views 1 to 6 get the zoom, reverse, map, route, history and settings setters respectively.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.widget.ImageView mboundView6;
    // 0x1L: sharedPrefs, 0x2L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    // region Constructor(s)

    public LinearIconsLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // The array holds 14 entries, one per view the binding tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LinearIconsLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            );
        // The root layout takes no binding of its own, but its tag is still cleared and it is kept
        // in a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Before this call the flags are all ones. Afterwards they are exactly 0x2, which still
        // passes the 0x3 mask on the first execution.
        invalidateAll();
    }
    // endregion Constructor(s)

    // region override regular methods

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing is harmless here, since 0x2 alone makes
                // executeBindings run every setter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSharedPrefs(android.content.SharedPreferences SharedPrefs) {
        // The field is written before the dirty bit, so the next executeBindings reads this value.
        this.mSharedPrefs = SharedPrefs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside one synchronized block keeps a concurrent update
            // from being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps the six icons consistent even if the field changes mid-pass.
        android.content.SharedPreferences SharedPrefs = mSharedPrefs;

        // The 0x3 mask matches either the preferences bit (0x1) or the all-bit (0x2). For example,
        // flags 0x2 give 0x2 & 0x3 = 2, and all icons are set.
        if ((dirtyFlags & 0x3L) != 0) {

            LinearIconsBinderKt.setZoomIcon(this.mboundView1, SharedPrefs);

            LinearIconsBinderKt.setReverseIconPortrait(this.mboundView2, SharedPrefs);

            LinearIconsBinderKt.setMapIcon(this.mboundView3, SharedPrefs);

            LinearIconsBinderKt.setRouteIcon(this.mboundView4, SharedPrefs);

            LinearIconsBinderKt.setHistoryIcon(this.mboundView5, SharedPrefs);

            LinearIconsBinderKt.setSettingIcon(this.mboundView6, SharedPrefs);
        }
    }
    // endregion override
}
