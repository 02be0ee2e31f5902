package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import c0.l_2;

import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.Speedometer;

/**
 * Binding that exposes the Speedometer view. No data variables are declared.
 */
public abstract class AnalogLayoutBinding extends l_2 {
    @NonNull
    public final Speedometer speedometerView;

     public AnalogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Speedometer speedometerView) {
         // _localFieldCount goes to the base unchanged.
         super(_root, _localFieldCount, _bindingComponent);
         this.speedometerView = speedometerView;
    }
}
