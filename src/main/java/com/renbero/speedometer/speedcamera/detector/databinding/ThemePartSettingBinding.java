/*
 * Exposes the views of a theme settings section as final fields set once in the constructor, plus
 * a SharedPreferences value that subclasses store through setSharedPrefs.
 * ThemePartSettingBindingImpl and ThemePartSettingBindingLandImpl fill these fields from different
 * layout variants. In the first, themeRvL is null.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ThemePartSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout partAllLayout;

  @NonNull
  public final ImageView themeIcon;

  @NonNull
  public final RecyclerView themeRv;

  /**
   * Nullable because only the variant handled by ThemePartSettingBindingLandImpl contains this
   * view; ThemePartSettingBindingImpl passes null here.
   */
  @Nullable
  public final RelativeLayout themeRvL;

  @NonNull
  public final TextView titleTv;

  protected SharedPreferences mSharedPrefs;

  public ThemePartSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout partAllLayout, ImageView themeIcon, RecyclerView themeRv,
      RelativeLayout themeRvL, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partAllLayout = partAllLayout;
    this.themeIcon = themeIcon;
    this.themeRv = themeRv;
    this.themeRvL = themeRvL;
    this.titleTv = titleTv;
  }

  public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false reports every variable id as unknown, so the shared preferences can be set
    // only by calling setSharedPrefs directly.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }
}
