/*
 * Binds the signal-status layout in its right-to-left variant. It maps five id'd views into slots
 * 1 to 5, with the root at 0, and here switchImgAnalog sits at slot 3 and currentTimeTv at slot 4.
 * A single dirty bit, 0x2, is set by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings reports whether any bit is set. setSharedPrefs only stores its argument, and
 * no view is updated from it.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import com.renbero.speedometer.speedcamera.detector.R;

public class SignalChangeUiLayoutBindingArImpl extends SignalChangeUiLayoutBinding {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-to-slot map. This variant swaps slots 3 and 4 compared with the default one, which
        // the casts in the constructor follow.
        sViewsWithIds.put(R.id.noSignalImg, 1);
        sViewsWithIds.put(R.id.signalTv, 2);
        sViewsWithIds.put(R.id.switchImgAnalog, 3);
        sViewsWithIds.put(R.id.currentTimeTv, 4);
        sViewsWithIds.put(R.id.switchImgDigital, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.GpsStatusLayout mboundView0;

    public SignalChangeUiLayoutBindingArImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root at 0 and the five id'd views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SignalChangeUiLayoutBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing here is observed. currentTimeTv comes from slot 4 and
        // switchImgAnalog from slot 3, as the map above places them.
        super(bindingComponent, root, 0
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // The root is a GpsStatusLayout, held only here.
        this.mboundView0 = (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.GpsStatusLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used. The initial all-ones value is replaced here during
                // construction.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass, which only clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which means from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSharedPrefs(@androidx.annotation.Nullable android.content.SharedPreferences SharedPrefs) {
        // Only the reference is stored. No bit is set, no rebind is asked for, and executeBindings
        // never reads it.
        this.mSharedPrefs = SharedPrefs;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
