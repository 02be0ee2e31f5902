/*
 * Binds one smaller theme row. The constructor maps the root ConstraintLayout, background
 * LinearLayout, check image and premium icon, creates one click callback and schedules a first
 * bind. Each setter records a bit in mDirtyFlags (0x2 for the listener, 0x4 for the element) and
 * requests a rebind. executeBindings uses those bits, plus the 0x8 bit set by invalidateAll, to
 * decide whether to restyle the row from the element and whether to attach the click callback. A
 * click reads the listener and element current at that moment and forwards the element.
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
public class SmallerThemeItemRowBindingImpl extends SmallerThemeItemRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the premium icon is found by id, in slot 3. Slots 1 and 2, recLn and checkImg, come
        // from the layout's binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_icon, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback5;
    // variables
    private long mDirtyFlags = -1L;

    public SmallerThemeItemRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SmallerThemeItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mCallback5 = new OnClickListener(this, 1);
        // Runs after mCallback5 is created, so the first pass, with bit 0x8 set, has a callback to
        // attach to the root.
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // leaves its bit for a new pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppTheme element = mElement;

        // 0xc covers the element bit and the invalidateAll bit. After setElement the flags are
        // 0x4: 0x4 & 0xc is nonzero, so the check image and background are redrawn, while 0x4 &
        // 0x8 is zero, so the listener is not reattached. A listener change alone (0x2) passes
        // neither test, because clicks read mListener when they happen.
        if ((dirtyFlags & 0xcL) != 0) {
            AppSettingBinderKt.setThemeImgOnSetting(this.checkImg, element);
            AppSettingBinderKt.setThemeBgOnSetting(this.recLn, element);
        }
        // Only a full invalidation attaches the callback, since mCallback5 never changes after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time, so a listener set after binding is still used. With
        // no listener the click is ignored, while a null element is passed on as it is.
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
        // Informs registered property-change callbacks before scheduling the rebind.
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
        // Only stores the theme name. No dirty bit is set and executeBindings never reads it, so
        // changing it does not refresh the row.
        this.mTheme = Theme;
    }
}
