/*
 * Binds one theme row by pushing three inputs into its views: a theme string, a click listener and
 * an AppTheme element. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears those bits and passes only the affected values to
 * the AppThemeBinderKt helpers for the circle layout, check box and title text. The bits are 0x1
 * theme, 0x2 listener, 0x4 element and 0x8 everything. Clicks on the row root and on the check box
 * both go through _internalCallbackOnClick, which hands the element current at click time to the
 * listener current at click time.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.generated.callback.OnClickListener;

public class ThemeItemRowBindingImpl extends ThemeItemRowBinding implements com.renbero.speedometer.speedcamera.detector.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ThemeItemRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array. Slot 0 is the root
        // ConstraintLayout and slots 1 to 3 are the three views passed to the superclass. No
        // id-only views are listed, so every slot comes from a tagged view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ThemeItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.CheckBox) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing the tags after mapping leaves the views without the binding markers that
        // mapBindings read.
        this.circleLn.setTag(null);
        this.langCheckBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.themeTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first rebind attaches both click listeners and fills all
        // three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x8 alone is enough, because every mask tested in executeBindings (0xd, 0xc,
                // 0x8 and 0x9) contains it, so every branch runs on the next pass.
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
    public void setTheme(@Nullable java.lang.String Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 is in masks 0xd and 0x9 only, so a new theme redraws the check box
            // background and the title text colour but leaves the circle and title text alone.
            mDirtyFlags |= 0x1L;
        }
        // The numbers given to notifyPropertyChanged (4, 2, 1) are property ids and differ from
        // the dirty bits set just above.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters.ThemeAdapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings. The listener takes effect
            // because the click handler reads mListener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setElement(@Nullable com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppTheme Element) {
        this.mElement = Element;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd and 0xc, so a new element refreshes the circle background,
            // the title text and the check box state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // Both sources behave the same way: the root (1) and the check box (2) each pass the
        // current element to the current listener. The element may be null. With no listener set,
        // the click does nothing.
        switch(sourceId) {
            case 1: {
            // localize variables for thread safety
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters.ThemeAdapter.OnItemClickListener listener = mListener;
            // element
            com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppTheme element = mElement;

            if (listener != null) {
                listener.onClick(element);
            }
            }
            break;
            case 2: {
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters.ThemeAdapter.OnItemClickListener listener = mListener;
            com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppTheme element = mElement;

            if (listener != null) {
                listener.onClick(element);
            }
            }
            break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that a setter running during this
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String theme = mTheme;
        com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppTheme element = mElement;
        // These defaults are what the binder helpers receive when element is null: false, 0 and
        // null.
        boolean elementSelected = false;
        int elementGetThemeBackground = 0;
        java.lang.String elementGetTitle = null;

        // Mask 0xd is theme, element or everything. For example, after setTheme alone dirtyFlags
        // is 0x1, so 0x1 & 0xd is 1 and selected is read, while 0x1 & 0xc is 0 and the title block
        // is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                if (element != null) {
                    // read element.selected
                    elementSelected = element.getSelected();
                }
        }
        // Mask 0xc is element or everything; the background and title depend only on the element.
        if ((dirtyFlags & 0xcL) != 0) {



                if (element != null) {
                    // read element.themeBackground
                    elementGetThemeBackground = element.getThemeBackground();
                    // read element.title
                    elementGetTitle = element.getTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppThemeBinderKt.setThemeSelectedBg(this.circleLn, elementGetThemeBackground);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppThemeBinderKt.setThemeTxt(this.themeTv, elementGetTitle);
        }
        // Listeners are attached only on a full invalidate, which the constructor performs, so
        // later passes leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.langCheckBox.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The check box background needs both the theme string and the selected state, which
            // is why its mask combines bit 0x1 with bit 0x4.
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppThemeBinderKt.setThemeCheckBoxBg(this.langCheckBox, theme, elementSelected);
        }
        // Mask 0x9 is theme or everything, since the title text colour depends only on the theme
        // string.
        if ((dirtyFlags & 0x9L) != 0) {

            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppThemeBinderKt.setThemeTxtColor(this.themeTv, theme);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): listener
        flag 2 (0x4L): element
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
