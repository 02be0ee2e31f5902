/*
 * Base type for every full-screen analog layout variant, holding the single Speedometer view each
 * variant supplies and accepting no binding variables.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.Speedometer;

public abstract class AnalogLayoutFullScreenBinding extends ViewDataBinding {
  public final Speedometer speedometerView;

  public AnalogLayoutFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Speedometer speedometerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedometerView = speedometerView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false reports that no variable id is recognised.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
