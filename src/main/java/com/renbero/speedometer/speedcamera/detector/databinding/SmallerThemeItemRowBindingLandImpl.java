/*
 * Binds the landscape form of one smaller theme row. The constructor maps the root
 * ConstraintLayout, background LinearLayout, check image and premium icon, creates one click
 * callback and schedules a first bind. Setters mark a bit in mDirtyFlags (0x2 for the listener,
 * 0x4 for the element) and request a rebind. executeBindings combines those bits with the 0x8 bit
 * from invalidateAll to choose between restyling the row from the element and attaching the click
 * callback. A click forwards the element to whatever listener is set at that moment.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppTheme;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters.SmallerThemeAdapter;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt;
import com.renbero.speedometer.speedcamera.detector.generated.callback.OnClickListener;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SmallerThemeItemRowBindingLandImpl extends SmallerThemeItemRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the premium icon is located by id, in slot 3. recLn (slot 1) and checkImg (slot 2)
        // are found through the layout's binding tags, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_icon, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback8;
    // variables
    private long mDirtyFlags = -1L;

    public SmallerThemeItemRowBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SmallerThemeItemRowBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]
        );
        this.checkImg.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recLn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Must follow the creation of mCallback8, because the first pass, driven by bit 0x8,
        // attaches that callback to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a setter that races with this pass
        // sets a fresh bit and triggers another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppTheme element = mElement;

        // 0xc is the element bit (0x4) together with the invalidate bit (0x8). For example, flags
        // 0x6 from setElement plus setListener give 0x6 & 0xc = 0x4, so the row is restyled, but
        // 0x6 & 0x8 = 0, so the listener stays as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            AppSettingBinderKt.setThemeImgOnSetting(this.checkImg, element);
            AppSettingBinderKt.setThemeBgOnSetting(this.recLn, element);
        }
        // The click callback is fixed for the life of the binding, so only a full invalidation
        // attaches it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the listener and element when the click happens rather than at bind time. A
        // missing listener makes the click a no-op, and a null element is still passed through.
        SmallerThemeAdapter.OnItemClickListener listener = mListener;
        AppTheme element = mElement;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(element);
        }
    }

    @Override
    public void setElement(@Nullable AppTheme Element) {
        this.mElement = Element;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies registered property-change callbacks of the change, then schedules the view
        // update.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable SmallerThemeAdapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTheme(@Nullable String Theme) {
        // Keeps the theme name only. Without a dirty bit, and with executeBindings never reading
        // it, the row is not refreshed when it changes.
        this.mTheme = Theme;
    }
}
