/*
 * Base type for the signal-status layout in its several variants. It holds public references to
 * five views and a SharedPreferences variable that subclasses store. Each subclass pulls those
 * views out of its own slot array and passes them to the constructor, and must implement
 * setSharedPrefs. setVariable returns false for every id and onFieldChange returns false for every
 * field, so neither path is handled here.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SignalChangeUiLayoutBinding extends ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView currentTimeTv;
  @androidx.annotation.NonNull
  public final android.widget.ImageView noSignalImg;
  @androidx.annotation.NonNull
  public final com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView signalTv;
  @androidx.annotation.NonNull
  public final android.widget.ImageView switchImgAnalog;
  @androidx.annotation.NonNull
  public final android.widget.ImageView switchImgDigital;
  // variables
  protected android.content.SharedPreferences mSharedPrefs;


  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. All four subclasses here pass 0.
   */
  public SignalChangeUiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView currentTimeTv, android.widget.ImageView noSignalImg,
      com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView signalTv, android.widget.ImageView switchImgAnalog,
      android.widget.ImageView switchImgDigital
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTimeTv = currentTimeTv;
    this.noSignalImg = noSignalImg;
    this.signalTv = signalTv;
    this.switchImgAnalog = switchImgAnalog;
    this.switchImgDigital = switchImgDigital;
  }


  // getters and setters
    public abstract void setSharedPrefs(@androidx.annotation.Nullable android.content.SharedPreferences SharedPrefs);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so a caller that wants the prefs applied must call
    // setSharedPrefs directly.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field is handled here, so this method never marks the binding dirty.
    return false;
  }
}
