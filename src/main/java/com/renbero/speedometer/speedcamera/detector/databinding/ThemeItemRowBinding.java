/*
 * Abstract data binding for one row of the theme list. It holds the circle container, check box
 * and label views, plus a theme string, an AppTheme element and a click listener, which subclasses
 * set through the three abstract setters. inflate builds the row from R.layout.theme_item_row
 * through the data binding runtime. setVariable refuses every id, so only the typed setters can
 * supply the variables.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppTheme;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters.ThemeAdapter;

/**
 * Base binding for one row of the theme screen list.
 */
public abstract class ThemeItemRowBinding extends ViewDataBinding {
    /**
     * All three variables start null, and this class never reads them; only subclasses use them.
     */
    protected String mTheme;
    protected AppTheme mElement;
    protected ThemeAdapter.OnItemClickListener mListener;
    // views
    @NonNull
    public final LinearLayout circleLn;
    @NonNull
    public final CheckBox langCheckBox;
    @NonNull
    public final TextView themeTv;

    public ThemeItemRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout circleLn, CheckBox langCheckBox, TextView themeTv) {
        super(bindingComponent, root, localFieldCount);
        this.circleLn = circleLn;
        this.langCheckBox = langCheckBox;
        this.themeTv = themeTv;
    }

    @NonNull
    public static ThemeItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThemeItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding class that the runtime maps to theme_item_row extending
        // this one.
        return (ThemeItemRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.theme_item_row, root, attachToRoot, bindingComponent);
    }
    public abstract void setElement(@Nullable AppTheme Element);
    public abstract void setListener(@Nullable ThemeAdapter.OnItemClickListener Listener);
    public abstract void setTheme(@Nullable String Theme);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
