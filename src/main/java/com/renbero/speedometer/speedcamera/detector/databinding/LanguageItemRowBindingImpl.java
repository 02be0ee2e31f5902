/*
 * Tracks changes with dirty bits in mDirtyFlags. Each setter ORs in its bit and asks for a rebind.
 * executeBindings then takes the flags, clears them under the lock, and updates only the views
 * whose mask overlaps those flags. Theme together with element drives the row background and the
 * check box. Element alone drives the title, and theme alone drives the text colour.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.generated.callback.OnClickListener;

/**
 * Binds one language row. The row root and the check box both report clicks to the listener with
 * the current element. The element and theme set the background, title, text colour and check box
 * look.
 */
public class LanguageItemRowBindingImpl extends LanguageItemRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starting at -1, with every bit set, means any check made before invalidateAll still reports
     * pending work. The constructor then narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public LanguageItemRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the array of bound views that fills mboundView0 through mboundView3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LanguageItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable objects are watched.
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag is cleared once its view has been collected, so no binding marker is left on
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns instead of ORing. Bit 0x8 sits in every mask (0xd, 0xc, 0x9), so it
                // alone reapplies every view and attaches the listeners.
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
        // Example: setting only the theme gives flags 0x1. That overlaps masks 0xd and 0x9, so the
        // background, check box and text colour update but the title does not.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters.LanguageAdapter.OnItemClickListener Listener) {
        // The listener is read at click time, so flag 0x2 is in no mask in executeBindings.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setElement(@Nullable com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppLanguage Element) {
        // Example: setting only the element gives 0x4. Masks 0xd and 0xc fire, so the title,
        // background and check box update and the text colour keeps its last value.
        this.mElement = Element;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // Both sources do the same thing. A null listener ignores the click.
        com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters.LanguageAdapter.OnItemClickListener listener = mListener;
        com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppLanguage element = mElement;
        // A null element is still passed to the listener as it is.
        if (listener != null) {
            listener.onClick(element);
        }
    }

    @Override
    public void executeBindings() {
        // Flags are read and zeroed in one locked step. A setter that runs during this pass
        // therefore marks work for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String theme = mTheme;
        com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppLanguage element = mElement;
        boolean elementSelected = false;
        java.lang.String elementGetTitleToShow = null;

        // Mask 0xd covers theme, element and full rebind. With a null element, selected stays
        // false and the title stays null, and both values still reach the adapters below.
        if ((dirtyFlags & 0xdL) != 0) {
                if (element != null) {
                    // read element.selected
                    elementSelected = element.getSelected();
                    // read element.titleToShow
                    elementGetTitleToShow = element.getTitleToShow();
                }
        }
        // Only a full invalidate attaches the click listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        // Mask 0xc covers element or full rebind only, because the title depends on the element
        // alone.
        if ((dirtyFlags & 0xcL) != 0) {

            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.LangBinderKt.setLangTxt(this.mboundView2, elementGetTitleToShow);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.LangBinderKt.setLangSelectedBg(this.mboundView1, elementSelected, theme);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.LangBinderKt.setLangCheckBoxBg(this.mboundView3, theme, elementSelected);
        }
        // Mask 0x9 covers theme or full rebind, because the text colour depends on the theme
        // alone.
        if ((dirtyFlags & 0x9L) != 0) {

            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.LangBinderKt.setLangTxtColor(this.mboundView2, theme);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): listener
        flag 2 (0x4L): element
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
