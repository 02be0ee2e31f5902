/*
 * Holds the premium section's root ConstraintLayout and its title, description and upgrade text
 * views. It also keeps a SharedPreferences field that subclasses fill through setSharedPrefs. The
 * variable and field-change overrides reject everything.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the premium offer section in settings.
 */
public abstract class PremiumPartSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout partAllLayout;

  @NonNull
  public final TextView premiumDescTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView upgradeTv;

  /**
   * No getter is declared here; subclasses read and write it directly.
   */
  protected SharedPreferences mSharedPrefs;

  public PremiumPartSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout partAllLayout, TextView premiumDescTv, TextView titleTv,
      TextView upgradeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partAllLayout = partAllLayout;
    this.premiumDescTv = premiumDescTv;
    this.titleTv = titleTv;
    this.upgradeTv = upgradeTv;
  }

  /**
   * Declared abstract so each layout variant's binding supplies the code that stores the value.
   */
  public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // setVariable rejects every id, so the preferences reach the binding only through
    // setSharedPrefs.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
