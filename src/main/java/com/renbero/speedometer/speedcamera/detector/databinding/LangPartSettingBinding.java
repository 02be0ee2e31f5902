/*
 * Abstract binding for one language settings row. It exposes the icon, title, default-text and
 * next-arrow views and the enclosing ConstraintLayout. It also holds the SharedPreferences that
 * subclasses receive through setSharedPrefs.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LangPartSettingBinding extends ViewDataBinding {

    public final TextView defaultTv;

    public final ImageView langIcon;

    public final ImageView nextImg;

    public final ConstraintLayout partAllLayout;

    public final TextView titleTv;

    /**
     * Assigned by the subclasses' setSharedPrefs and starts as null.
     */
    protected SharedPreferences mSharedPrefs;

    public LangPartSettingBinding(Object obj, View view, int i, TextView defaultTv, ImageView langIcon, ImageView nextImg, ConstraintLayout partAllLayout, TextView titleTv) {
        super(obj, view, i);
        this.defaultTv = defaultTv;
        this.langIcon = langIcon;
        this.nextImg = nextImg;
        this.partAllLayout = partAllLayout;
        this.titleTv = titleTv;
    }


    public abstract void setSharedPrefs(SharedPreferences sharedPreferences);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
