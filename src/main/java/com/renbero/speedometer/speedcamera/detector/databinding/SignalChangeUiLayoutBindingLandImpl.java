/*
 * Binds a landscape form of the signal-change layout, whose root is a GpsStatusLayout. The
 * constructor finds five child views by id, hands them to the SignalChangeUiLayoutBinding base and
 * schedules a first bind. No view takes a value from a binding expression, so executeBindings only
 * clears the dirty flags, and setSharedPrefs just stores the preferences in the base class field.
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
public class SignalChangeUiLayoutBindingLandImpl extends SignalChangeUiLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // five ids fill slots 1 to 5 and mapBindings is asked for an array of length 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noSignalImg, 1);
        sViewsWithIds.put(R.id.signalTv, 2);
        sViewsWithIds.put(R.id.currentTimeTv, 3);
        sViewsWithIds.put(R.id.switchImgAnalog, 4);
        sViewsWithIds.put(R.id.switchImgDigital, 5);
    }

    // views
    @NonNull
    private final GpsStatusLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public SignalChangeUiLayoutBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SignalChangeUiLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pair slots with the ids above: slot 3 is currentTimeTv, 1 is noSignalImg, 2 is
        // signalTv, 4 is switchImgAnalog and 5 is switchImgDigital.
        super(bindingComponent, root, 0
                , (DeferredFontTextView) bindings[3]
                , (ImageView) bindings[1]
                , (DeferredFontTextView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
        );
        this.mboundView0 = (GpsStatusLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, so the library can find the binding again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending bind. executeBindings tests no bit here, so 0x2
            // only keeps hasPendingBindings true until the next pass clears it.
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
        // Stores the preferences without setting a dirty bit or asking for a rebind, since
        // executeBindings reads nothing from them.
        this.mSharedPrefs = SharedPrefs;
    }
}
