/*
 * Declares eleven final view fields for the speed settings section under a root ConstraintLayout.
 * They are the unit icon and label with the km and mph choices, the speed value icon, label and
 * current value, the next image, and the alarm icon and label. A subclass passes all of them in
 * once through the constructor. The preferences variable is set only through setSharedPrefs, since
 * setVariable refuses every id.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the speed settings section: unit choice, speed limit and the limit alarm.
 */
public abstract class SpeedPartSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alarmImg;

  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final TextView currentSpeedValueTv;

  @NonNull
  public final TextView kmUnitTv;

  @NonNull
  public final TextView mphUnitTv;

  @NonNull
  public final ImageView nextImg;

  /**
   * Root of the section; the Impl fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout partAllLayout;

  @NonNull
  public final ImageView speedUnitIcon;

  @NonNull
  public final TextView speedUnitTv;

  @NonNull
  public final ImageView speedValueIcon;

  @NonNull
  public final TextView speedValueTv;

  /**
   * Has no annotation and no getter, so only subclasses can read it.
   */
  protected SharedPreferences mSharedPrefs;

  public SpeedPartSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alarmImg, TextView alarmTv, TextView currentSpeedValueTv, TextView kmUnitTv,
      TextView mphUnitTv, ImageView nextImg, ConstraintLayout partAllLayout,
      ImageView speedUnitIcon, TextView speedUnitTv, ImageView speedValueIcon,
      TextView speedValueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmImg = alarmImg;
    this.alarmTv = alarmTv;
    this.currentSpeedValueTv = currentSpeedValueTv;
    this.kmUnitTv = kmUnitTv;
    this.mphUnitTv = mphUnitTv;
    this.nextImg = nextImg;
    this.partAllLayout = partAllLayout;
    this.speedUnitIcon = speedUnitIcon;
    this.speedUnitTv = speedUnitTv;
    this.speedValueIcon = speedValueIcon;
    this.speedValueTv = speedValueTv;
  }

  public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means a change in an observed field never triggers a rebind.
    return false;
  }
}
