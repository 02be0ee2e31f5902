/*
 * Abstract binding for the linear icons layout. It exposes the horizontal scroll view and six icon
 * rows by id. It also holds a shared preferences variable that a subclass passes to its icon views
 * during binding.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LinearIconsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout historyLn;
    @NonNull
    public final LinearLayout mapLn;
    @NonNull
    public final HorizontalScrollView portraitToolbarScroll;
    @NonNull
    public final LinearLayout reverseLn;
    @NonNull
    public final LinearLayout routeLn;
    @NonNull
    public final LinearLayout settingLn;
    @NonNull
    public final LinearLayout zoomLn;

    /**
     * Null until setSharedPrefs runs. A subclass passes whatever is stored, null included.
     */
    @Nullable
    protected SharedPreferences mSharedPrefs;

    /**
     * Views arrive already cast, in alphabetical order of field name rather than layout order. A
     * subclass must pass its binding slots in this same order.
     */
    public LinearIconsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout historyLn,
            LinearLayout mapLn,
            HorizontalScrollView portraitToolbarScroll,
            LinearLayout reverseLn,
            LinearLayout routeLn,
            LinearLayout settingLn,
            LinearLayout zoomLn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyLn = historyLn;
        this.mapLn = mapLn;
        this.portraitToolbarScroll = portraitToolbarScroll;
        this.reverseLn = reverseLn;
        this.routeLn = routeLn;
        this.settingLn = settingLn;
        this.zoomLn = zoomLn;
    }

    public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means only setSharedPrefs can set the preferences.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never asks for a rebind.
        return false;
    }
}
