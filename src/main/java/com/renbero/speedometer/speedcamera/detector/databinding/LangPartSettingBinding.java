package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c0.l_2;

/**
 * Binding for a language row in settings. Subclasses decide what setSharedPrefs does with the
 * preferences.
 */
public abstract class LangPartSettingBinding extends l_2 {

    public final TextView defaultTv;

    public final ImageView langIcon;

    public final ImageView nextImg;

    public final ConstraintLayout partAllLayout;

    public final TextView titleTv;

    /**
     * Written by the subclasses' setSharedPrefs; this class never reads it.
     */
    protected SharedPreferences mSharedPrefs;

    public LangPartSettingBinding(Object obj, View view, int i, TextView defaultTv, ImageView langIcon, ImageView nextImg, ConstraintLayout partAllLayout, TextView titleTv) {
        super(view, i, obj);
        this.defaultTv = defaultTv;
        this.langIcon = langIcon;
        this.nextImg = nextImg;
        this.partAllLayout = partAllLayout;
        this.titleTv = titleTv;
    }


    public abstract void setSharedPrefs(SharedPreferences sharedPreferences);
}
