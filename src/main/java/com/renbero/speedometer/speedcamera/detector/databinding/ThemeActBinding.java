/*
 * Declares the theme screen's toolbar include binding, root ConstraintLayout and theme list as
 * final fields, each set once by the constructor. Shared preferences can be set only through
 * setSharedPrefs, because setVariable refuses every id.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the theme screen: toolbar include and the theme list.
 */
public abstract class ThemeActBinding extends ViewDataBinding {

    public final BackToolBarLayoutBinding backToolBarLayout;

    public final ConstraintLayout mainAllLayout;

    public final RecyclerView rvThemes;

    /**
     * Written by the subclass's setSharedPrefs; this class never reads it.
     */
    protected SharedPreferences mSharedPrefs;

    /**
     * obj is the binding component and i is the local field count; both go straight to
     * ViewDataBinding.
     */
    public ThemeActBinding(Object obj, View view, int i, BackToolBarLayoutBinding backToolBarLayout, ConstraintLayout mainAllLayout, RecyclerView rvThemes) {
        super(obj, view, i);
        this.backToolBarLayout = backToolBarLayout;
        this.mainAllLayout = mainAllLayout;
        this.rvThemes = rvThemes;
    }


    public abstract void setSharedPrefs(SharedPreferences sharedPreferences);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is handled, so field changes never mark this binding dirty.
        return false;
    }
}
