/*
 * Abstract binding for the language_item_row layout. It holds the theme, the language element and
 * the click listener, and leaves storing them and scheduling a rebind to a subclass. The inflate
 * helpers return whatever binding the data binding runtime builds for this layout, cast to this
 * type.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppLanguage;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters.LanguageAdapter;

/**
 * Base binding for one row of the language list. Its views are all bound, so none is exposed.
 */
public abstract class LanguageItemRowBinding extends ViewDataBinding {
    /**
     * Read by the subclass during a bind pass. Null until setTheme is called.
     */
    protected String mTheme;
    /**
     * Read both at bind time and at click time, so a later setElement changes what a click
     * reports.
     */
    protected AppLanguage mElement;
    protected LanguageAdapter.OnItemClickListener mListener;

    public LanguageItemRowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static LanguageItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanguageItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while language_item_row is bound by a subclass of this type. Any
        // other binding class throws ClassCastException here.
        return (LanguageItemRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.language_item_row, root, attachToRoot, bindingComponent);
    }
    public abstract void setElement(@Nullable AppLanguage Element);
    public abstract void setListener(@Nullable LanguageAdapter.OnItemClickListener Listener);
    public abstract void setTheme(@Nullable String Theme);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means the generic setter accepts nothing. Callers must use
        // the three typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind by this
        // route.
        return false;
    }
}
