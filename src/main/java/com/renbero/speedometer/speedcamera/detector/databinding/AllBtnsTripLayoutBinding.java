/*
 * Declares the views of a trip button bar: three RelativeLayout buttons, each paired with a
 * TextView, held in a LinearLayout, plus a SharedPreferences variable whose setter is left to a
 * subclass. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and then stores the views. setVariable and onFieldChange here return false for
 * every input, so a generic variable set never reaches setSharedPrefs.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public abstract class AllBtnsTripLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnsLn;

    @NonNull
    public final RelativeLayout closeTrip;

    @NonNull
    public final TextView closeTripTv;

    @NonNull
    public final RelativeLayout deleteTrip;

    @NonNull
    public final TextView deleteTripTv;

    @NonNull
    public final RelativeLayout saveShowTrip;

    @NonNull
    public final TextView saveShowTripTv;

    /**
     * Last value passed to setSharedPrefs; the implementation reads it when it rebinds.
     */
    protected SharedPreferences mSharedPrefs;

    public AllBtnsTripLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout btnsLn, RelativeLayout closeTrip, TextView closeTripTv,
                                    RelativeLayout deleteTrip, TextView deleteTripTv,
                                    RelativeLayout saveShowTrip, TextView saveShowTripTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnsLn = btnsLn;
        this.closeTrip = closeTrip;
        this.closeTripTv = closeTripTv;
        this.deleteTrip = deleteTrip;
        this.deleteTripTv = deleteTripTv;
        this.saveShowTrip = saveShowTrip;
        this.saveShowTripTv = saveShowTripTv;
    }

    /**
     * Each implementation decides whether storing the value also marks the binding dirty and
     * schedules a rebind.
     */
    public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
