/*
 * Holds the settings screen's five included section bindings, the toolbar include, the premium
 * container, the root layout and the privacy options button. All are final fields assigned once in
 * the constructor. The shared preferences variable is set only through the abstract
 * setSharedPrefs. setVariable refuses every id and onFieldChange reports no change, so nothing
 * here observes fields.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the settings screen. Portrait and landscape subclasses fill the same fields from
 * different slots.
 */
public abstract class SettingActBinding extends ViewDataBinding {
  @NonNull
  public final AllIconsPartSettingBinding allIconsPartSetting;

  @NonNull
  public final BackToolBarLayoutBinding backToolBarLayout;

  @NonNull
  public final LinearLayout containerHoldPremium;

  @NonNull
  public final LangPartSettingBinding langPartSetting;

  @NonNull
  public final ConstraintLayout mainAllLayout;

  @NonNull
  public final PremiumPartSettingBinding premiumPartSetting;

  @NonNull
  public final Button privacyOptionsButton;

  @NonNull
  public final SpeedPartSettingBinding speedPartSetting;

  @NonNull
  public final ThemePartSettingBinding themePartSetting;

  /**
   * Left null by the constructor; this class never reads it, and only subclasses can reach it.
   */
  protected SharedPreferences mSharedPrefs;

  public SettingActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllIconsPartSettingBinding allIconsPartSetting, BackToolBarLayoutBinding backToolBarLayout,
      LinearLayout containerHoldPremium, LangPartSettingBinding langPartSetting,
      ConstraintLayout mainAllLayout, PremiumPartSettingBinding premiumPartSetting,
      Button privacyOptionsButton, SpeedPartSettingBinding speedPartSetting,
      ThemePartSettingBinding themePartSetting) {
    // _localFieldCount tells the runtime how many observable fields a subclass tracks; this base
    // class handles none itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.allIconsPartSetting = allIconsPartSetting;
    this.backToolBarLayout = backToolBarLayout;
    this.containerHoldPremium = containerHoldPremium;
    this.langPartSetting = langPartSetting;
    this.mainAllLayout = mainAllLayout;
    this.premiumPartSetting = premiumPartSetting;
    this.privacyOptionsButton = privacyOptionsButton;
    this.speedPartSetting = speedPartSetting;
    this.themePartSetting = themePartSetting;
  }

  public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused, so setSharedPrefs is the only way to set the preferences.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
