/*
 * Binds the landscape right-to-left variant of the signal-status layout for wider screens. The
 * constructor has mapBindings collect the root and five id'd views into six slots and hands the
 * five views to SignalChangeUiLayoutBinding. A lone dirty bit, 0x2, marks pending work:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings tests the flags against
 * zero. setSharedPrefs saves the prefs reference without scheduling a pass.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import com.renbero.speedometer.speedcamera.detector.R;

public class SignalChangeUiLayoutBindingArW600dpLandImpl extends SignalChangeUiLayoutBinding {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included from other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot layout: noSignalImg 1, signalTv 2, currentTimeTv 3, switchImgAnalog 4,
        // switchImgDigital 5.
        sViewsWithIds.put(R.id.noSignalImg, 1);
        sViewsWithIds.put(R.id.signalTv, 2);
        sViewsWithIds.put(R.id.currentTimeTv, 3);
        sViewsWithIds.put(R.id.switchImgAnalog, 4);
        sViewsWithIds.put(R.id.switchImgDigital, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.GpsStatusLayout mboundView0;

    public SignalChangeUiLayoutBindingArW600dpLandImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots, counting the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SignalChangeUiLayoutBindingArW600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, as no field is observed. The argument order follows the base
        // constructor, not the slot order.
        super(bindingComponent, root, 0
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Slot 0 is the root GpsStatusLayout, held only here.
        this.mboundView0 = (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.GpsStatusLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, dropping any earlier bits, including the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        // Requests a pass that will clear the bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while the bit set by invalidateAll is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSharedPrefs(@androidx.annotation.Nullable android.content.SharedPreferences SharedPrefs) {
        // The reference is kept, but nothing is marked dirty and the pass never uses it.
        this.mSharedPrefs = SharedPrefs;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
