/*
 * Abstract binding for the location buttons layout. It has three rows (speedo, route and setting),
 * and for each one it exposes the row, its icon and its label by id. It also holds the shared
 * preferences that the containing location binding passes down.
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

public abstract class LocationBtnsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView routeImg;
    @NonNull
    public final LinearLayout routeLn;
    @NonNull
    public final TextView routeTv;
    @NonNull
    public final ImageView settingImg;
    @NonNull
    public final LinearLayout settingLn;
    @NonNull
    public final TextView settingTv;
    @NonNull
    public final ImageView speedoImg;
    @NonNull
    public final LinearLayout speedoLn;
    @NonNull
    public final TextView speedoTv;

    /**
     * Null until setSharedPrefs is called by a subclass caller or a containing binding.
     */
    @Nullable
    protected SharedPreferences mSharedPrefs;

    /**
     * Views are received in alphabetical order of field name, so a subclass passes its slot
     * indexes in this order.
     */
    public LocationBtnsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView routeImg,
            LinearLayout routeLn,
            TextView routeTv,
            ImageView settingImg,
            LinearLayout settingLn,
            TextView settingTv,
            ImageView speedoImg,
            LinearLayout speedoLn,
            TextView speedoTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.routeImg = routeImg;
        this.routeLn = routeLn;
        this.routeTv = routeTv;
        this.settingImg = settingImg;
        this.settingLn = settingLn;
        this.settingTv = settingTv;
        this.speedoImg = speedoImg;
        this.speedoLn = speedoLn;
        this.speedoTv = speedoTv;
    }

    public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means preferences can be set only through setSharedPrefs.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no rebind starts here.
        return false;
    }
}
