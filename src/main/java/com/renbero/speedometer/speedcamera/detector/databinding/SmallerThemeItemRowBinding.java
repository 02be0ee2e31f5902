/*
 * Declares the binding for one row of the smaller theme list. It exposes the row's check image,
 * premium icon and background LinearLayout, and holds the theme name, AppTheme element and click
 * listener. A concrete subclass writes these through the abstract setters and reads them when it
 * binds or handles a click. Rows are built through the static inflate methods, which return
 * whichever subclass the data binding library maps to the smaller_theme_item_row layout.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppTheme;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters.SmallerThemeAdapter;

@SuppressWarnings("unchecked")
public abstract class SmallerThemeItemRowBinding extends ViewDataBinding {
    protected String mTheme;
    protected AppTheme mElement;
    protected SmallerThemeAdapter.OnItemClickListener mListener;
    // views
    @NonNull
    public final ImageView checkImg;
    @NonNull
    public final ImageView premiumIcon;
    @NonNull
    public final LinearLayout recLn;

    public SmallerThemeItemRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView checkImg, ImageView premiumIcon, LinearLayout recLn) {
        super(bindingComponent, root, localFieldCount);
        this.checkImg = checkImg;
        this.premiumIcon = premiumIcon;
        this.recLn = recLn;
    }



    @NonNull
    public static SmallerThemeItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SmallerThemeItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding class registered for this
        // layout resource. With attachToRoot false, root only supplies layout parameters.
        return (SmallerThemeItemRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.smaller_theme_item_row, root, attachToRoot, bindingComponent);
    }
    public abstract void setElement(@Nullable AppTheme Element);
    public abstract void setListener(@Nullable SmallerThemeAdapter.OnItemClickListener Listener);
    public abstract void setTheme(@Nullable String Theme);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false means no variable id is accepted here, so values must go through the
        // typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never starts a rebind.
        return false;
    }
}
