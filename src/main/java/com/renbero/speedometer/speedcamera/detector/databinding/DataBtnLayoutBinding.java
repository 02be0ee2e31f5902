/*
 * Base binding for a statistics panel with four tiles: distance, average, duration and highest
 * speed. Each tile exposes an outer RelativeLayout, a top and a bottom RelativeLayout, a title
 * text, an image and a value text. Distance, average and highest speed also expose a unit text,
 * while duration has none. Two Space fields, topStatsBottom and bottomStatsBottom, complete the
 * set. Every view is a public final field assigned once in the constructor, and preferences are
 * supplied through the abstract setSharedPrefs that each variant implements.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DeferredFontTextView;

public abstract class DataBtnLayoutBinding extends ViewDataBinding {
  public final RelativeLayout avgBottomRv;

  public final ImageView avgImg;

  public final RelativeLayout avgRelativeLayout;

  public final DeferredFontTextView avgTitleTv;

  public final RelativeLayout avgTopRv;

  public final DeferredFontTextView avgUnit;

  public final DeferredFontTextView avgValueTv;

  public final Space bottomStatsBottom;

  public final RelativeLayout distanceBottomRv;

  public final ImageView distanceImg;

  public final RelativeLayout distanceRelativeLayout;

  public final DeferredFontTextView distanceTitleTv;

  public final RelativeLayout distanceTopRv;

  public final DeferredFontTextView distanceUnit;

  public final DeferredFontTextView distanceValueTv;

  public final RelativeLayout durationBottomRv;

  public final ImageView durationImg;

  public final RelativeLayout durationRelativeLayout;

  public final DeferredFontTextView durationTitleTv;

  public final RelativeLayout durationTopRv;

  public final DeferredFontTextView durationValueTv;

  public final RelativeLayout highestSpeedBottomRv;

  public final ImageView highestSpeedImg;

  public final RelativeLayout highestSpeedRelativeLayout;

  public final DeferredFontTextView highestSpeedTitleTv;

  public final RelativeLayout highestSpeedTopRv;

  public final DeferredFontTextView highestSpeedValueTv;

  public final DeferredFontTextView highestUnitTv;

  public final Space topStatsBottom;

  /**
   * Holds whatever setSharedPrefs stores; nothing in this class reads it.
   */
  protected SharedPreferences mSharedPrefs;

  /**
   * Parameters are sorted by field name, not by position in the layout, so each subclass cast must
   * match its parameter position. Two views of the same type swapped in the call would compile but
   * bind to the wrong fields.
   */
  public DataBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout avgBottomRv, ImageView avgImg, RelativeLayout avgRelativeLayout,
      DeferredFontTextView avgTitleTv, RelativeLayout avgTopRv, DeferredFontTextView avgUnit,
      DeferredFontTextView avgValueTv, Space bottomStatsBottom, RelativeLayout distanceBottomRv,
      ImageView distanceImg, RelativeLayout distanceRelativeLayout,
      DeferredFontTextView distanceTitleTv, RelativeLayout distanceTopRv,
      DeferredFontTextView distanceUnit, DeferredFontTextView distanceValueTv,
      RelativeLayout durationBottomRv, ImageView durationImg, RelativeLayout durationRelativeLayout,
      DeferredFontTextView durationTitleTv, RelativeLayout durationTopRv,
      DeferredFontTextView durationValueTv, RelativeLayout highestSpeedBottomRv,
      ImageView highestSpeedImg, RelativeLayout highestSpeedRelativeLayout,
      DeferredFontTextView highestSpeedTitleTv, RelativeLayout highestSpeedTopRv,
      DeferredFontTextView highestSpeedValueTv, DeferredFontTextView highestUnitTv,
      Space topStatsBottom) {
    // The local field count is the number of observed objects; the Ar variant passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avgBottomRv = avgBottomRv;
    this.avgImg = avgImg;
    this.avgRelativeLayout = avgRelativeLayout;
    this.avgTitleTv = avgTitleTv;
    this.avgTopRv = avgTopRv;
    this.avgUnit = avgUnit;
    this.avgValueTv = avgValueTv;
    this.bottomStatsBottom = bottomStatsBottom;
    this.distanceBottomRv = distanceBottomRv;
    this.distanceImg = distanceImg;
    this.distanceRelativeLayout = distanceRelativeLayout;
    this.distanceTitleTv = distanceTitleTv;
    this.distanceTopRv = distanceTopRv;
    this.distanceUnit = distanceUnit;
    this.distanceValueTv = distanceValueTv;
    this.durationBottomRv = durationBottomRv;
    this.durationImg = durationImg;
    this.durationRelativeLayout = durationRelativeLayout;
    this.durationTitleTv = durationTitleTv;
    this.durationTopRv = durationTopRv;
    this.durationValueTv = durationValueTv;
    this.highestSpeedBottomRv = highestSpeedBottomRv;
    this.highestSpeedImg = highestSpeedImg;
    this.highestSpeedRelativeLayout = highestSpeedRelativeLayout;
    this.highestSpeedTitleTv = highestSpeedTitleTv;
    this.highestSpeedTopRv = highestSpeedTopRv;
    this.highestSpeedValueTv = highestSpeedValueTv;
    this.highestUnitTv = highestUnitTv;
    this.topStatsBottom = topStatsBottom;
  }

  /**
   * Callers supply the preferences through this method, since setVariable below recognises no
   * variable id.
   */
  public abstract void setSharedPrefs(SharedPreferences sharedPrefs);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so returning false means a field change never requests a
    // rebind.
    return false;
  }
}
