/*
 * Abstract data-binding base for a layout with a button row, a close-trip container and its label.
 * The constructor stores the three views handed in by the generated subclass, and setSharedPrefs
 * is left to that subclass. No binding variables or observable fields are handled here, so
 * setVariable and onFieldChange both report false.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoBtnsTripLayoutBinding extends ViewDataBinding {
    protected SharedPreferences mSharedPrefs;
    public final LinearLayout btnsLn;
    public final RelativeLayout closeTrip;
    public final TextView closeTripTv;
    public TwoBtnsTripLayoutBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, localFieldCount);
        this.btnsLn = linearLayout;
        this.closeTrip = relativeLayout;
        this.closeTripTv = textView;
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
