/*
 * Abstract binding for the language screen. It exposes the two ad FrameLayouts, the language
 * RecyclerView, the root layout and an included back-toolbar binding. It keeps the
 * SharedPreferences set through the abstract setSharedPrefs and returns them from getSharedPrefs.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class LanguageActBinding extends ViewDataBinding {

    public final FrameLayout adContainer;

    public final FrameLayout adView;

    /**
     * Binding of the included toolbar layout. The Impl subclass invalidates it, checks it and runs
     * it together with this binding.
     */
    public final BackToolBarLayoutBinding backToolBarLayout;

    public final ConstraintLayout mainAllLayout;

    public final RecyclerView rvLangs;

    protected SharedPreferences mSharedPrefs;

    public LanguageActBinding(Object obj, View view, int i, FrameLayout adContainer, FrameLayout adView, BackToolBarLayoutBinding backToolBarLayout, ConstraintLayout mainAllLayout, RecyclerView rvLangs) {
        super(obj, view, i);
        this.adContainer = adContainer;
        this.adView = adView;
        this.backToolBarLayout = backToolBarLayout;
        this.mainAllLayout = mainAllLayout;
        this.rvLangs = rvLangs;
    }


    public abstract void setSharedPrefs(SharedPreferences sharedPreferences);

    public SharedPreferences getSharedPrefs() {
        // Returns what setSharedPrefs last stored, or null if it was never called.
        return mSharedPrefs;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
