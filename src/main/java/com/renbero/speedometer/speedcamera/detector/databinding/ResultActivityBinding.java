/*
 * Base binding for the result activity layout: exposes the root ConstraintLayout as mainLayout and
 * an inner FrameLayout as mainAllLayout. It also keeps an optional SharedPreferences whose storing
 * is left to subclasses. setVariable and onFieldChange reject everything.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ResultActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mainAllLayout;
    @NonNull
    public final ConstraintLayout mainLayout;

    @Nullable
    protected SharedPreferences mSharedPrefs;

    public ResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout mainAllLayout,
            ConstraintLayout mainLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainAllLayout = mainAllLayout;
        this.mainLayout = mainLayout;
    }

    @Nullable
    public SharedPreferences getSharedPrefs() {
        // Returns null until a subclass's setSharedPrefs stores a value.
        return mSharedPrefs;
    }

    public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled; the preferences come in only through setSharedPrefs.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
