/*
 * Binds a variant of the signal-change layout whose root is a GpsStatusLayout. The constructor
 * finds five child views by id, passes them to the SignalChangeUiLayoutBinding base and schedules
 * a first bind. No view takes a value from a binding expression, so a bind pass only clears the
 * dirty flags, and setSharedPrefs only stores the preferences in the base class field.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.GpsStatusLayout;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SignalChangeUiLayoutBindingW600dpLandImpl extends SignalChangeUiLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root. The slots differ from the other landscape binding: here
        // switchImgDigital is slot 3, currentTimeTv is slot 4 and switchImgAnalog is slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noSignalImg, 1);
        sViewsWithIds.put(R.id.signalTv, 2);
        sViewsWithIds.put(R.id.switchImgDigital, 3);
        sViewsWithIds.put(R.id.currentTimeTv, 4);
        sViewsWithIds.put(R.id.switchImgAnalog, 5);
    }

    // views
    @NonNull
    private final GpsStatusLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public SignalChangeUiLayoutBindingW600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SignalChangeUiLayoutBindingW600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots so the base still gets the same views in the same order:
        // currentTimeTv (4), noSignalImg (1), signalTv (2), switchImgAnalog (5), switchImgDigital
        // (3).
        super(bindingComponent, root, 0
                , (DeferredFontTextView) bindings[4]
                , (ImageView) bindings[1]
                , (DeferredFontTextView) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
        );
        this.mboundView0 = (GpsStatusLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. 0x2 only keeps hasPendingBindings true until
            // executeBindings resets the flags to zero.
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setSharedPrefs(SharedPreferences SharedPrefs) {
        // Only keeps the reference: no dirty bit is set and no rebind is requested, since no view
        // reads the preferences.
        this.mSharedPrefs = SharedPrefs;
    }
}
