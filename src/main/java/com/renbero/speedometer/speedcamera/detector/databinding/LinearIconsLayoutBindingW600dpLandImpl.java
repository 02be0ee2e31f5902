/*
 * Uses data binding to pass one SharedPreferences object to six toolbar icons. The 14-entry
 * binding array is split: slots 7 to 13 go to the base class as a scroll view and six
 * LinearLayouts, and slots 0 to 6 stay here as the root and the icon ImageViews. Every change goes
 * through mDirtyFlags. setSharedPrefs adds bit 0x1, invalidateAll sets 0x2, and both request a
 * rebind. On executeBindings the flags are taken and reset under the lock, and any set bit sends
 * the stored preferences through one LinearIconsBinderKt setter per icon.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.LinearIconsBinderKt;

public class LinearIconsLayoutBindingW600dpLandImpl extends LinearIconsLayoutBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here must match the indexes the constructor casts. Otherwise a
        // ClassCastException or a wrongly wired field follows.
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
     * These six fields are the only targets of executeBindings, one setter call each.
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

    public LinearIconsLayoutBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the 14-element array the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LinearIconsLayoutBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Slots 0 to 6 are cast directly, so a changed layout order would break these casts.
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
        // Leaves the flags at 0x2, so the first pass binds every icon even if setSharedPrefs is
        // never called.
        invalidateAll();
    }
    // endregion Constructor(s)

    // region override regular methods

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier 0x1 bit is replaced, but 0x2 triggers the same full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that executeBindings uses to clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSharedPrefs(android.content.SharedPreferences SharedPrefs) {
        this.mSharedPrefs = SharedPrefs;
        synchronized(this) {
            // Adds the preferences bit without dropping other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Queues a rebind, which later runs executeBindings and applies the new value.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing are done atomically, so updates made after this point wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every setter uses the same reference.
        android.content.SharedPreferences SharedPrefs = mSharedPrefs;

        // 0x3 tests both known bits. For flags 0x1, 0x1 & 0x3 = 1 and the icons rebind; flags 0
        // skip all six setters.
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
