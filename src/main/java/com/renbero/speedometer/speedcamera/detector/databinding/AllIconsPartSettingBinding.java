/*
 * Declares a settings panel of six entries named compass, map, odometer, privacy policy, route and
 * speed, each made of a LinearLayout row, an ImageView and a TextView, plus a SharedPreferences
 * variable. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and then stores the eighteen views. Implementing classes decide which array slot
 * feeds each parameter. Setting the preferences is left abstract, and variables and field changes
 * are not handled here.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public abstract class AllIconsPartSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView compassImg;

    @NonNull
    public final LinearLayout compassLn;

    @NonNull
    public final TextView compassTextView;

    @NonNull
    public final ImageView mapImg;

    @NonNull
    public final LinearLayout mapLn;

    @NonNull
    public final TextView mapTv;

    @NonNull
    public final ImageView odometerImg;

    @NonNull
    public final LinearLayout odometerLn;

    @NonNull
    public final TextView odometerTv;

    @NonNull
    public final ImageView privacyPolicyImg;

    @NonNull
    public final LinearLayout privacyPolicyLn;

    @NonNull
    public final TextView privacyPolicyTv;

    @NonNull
    public final ImageView routeImg;

    @NonNull
    public final LinearLayout routeLn;

    @NonNull
    public final TextView routeTv;

    @NonNull
    public final ImageView speedImg;

    @NonNull
    public final TextView speedTv;

    @NonNull
    public final LinearLayout speedoLn;

    /**
     * Holds the value last stored by setSharedPrefs.
     */
    protected SharedPreferences mSharedPrefs;

    public AllIconsPartSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView compassImg, LinearLayout compassLn,
                                      TextView compassTextView, ImageView mapImg,
                                      LinearLayout mapLn, TextView mapTv, ImageView odometerImg,
                                      LinearLayout odometerLn, TextView odometerTv,
                                      ImageView privacyPolicyImg, LinearLayout privacyPolicyLn,
                                      TextView privacyPolicyTv, ImageView routeImg,
                                      LinearLayout routeLn, TextView routeTv, ImageView speedImg,
                                      TextView speedTv, LinearLayout speedoLn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compassImg = compassImg;
        this.compassLn = compassLn;
        this.compassTextView = compassTextView;
        this.mapImg = mapImg;
        this.mapLn = mapLn;
        this.mapTv = mapTv;
        this.odometerImg = odometerImg;
        this.odometerLn = odometerLn;
        this.odometerTv = odometerTv;
        this.privacyPolicyImg = privacyPolicyImg;
        this.privacyPolicyLn = privacyPolicyLn;
        this.privacyPolicyTv = privacyPolicyTv;
        this.routeImg = routeImg;
        this.routeLn = routeLn;
        this.routeTv = routeTv;
        this.speedImg = speedImg;
        this.speedTv = speedTv;
        this.speedoLn = speedoLn;
    }

    /**
     * Each implementation decides whether storing the value also marks the binding dirty.
     */
    public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

    /**
     * Returns false for every variable ID, so a generic setVariable call never reaches
     * setSharedPrefs.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The implementations pass an observed-field count of 0, so there is no field change to react
     * to and this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
