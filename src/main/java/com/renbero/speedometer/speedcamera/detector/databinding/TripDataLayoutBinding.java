/*
 * Exposes the views of a trip statistics layout as final fields. There are four stat blocks
 * (distance, average, duration and highest speed), each with a container, top and bottom
 * sub-layouts, a title, an image and a value text. Unit texts exist for all blocks except
 * duration, plus one Barrier. The constructor takes the views in alphabetical field order, while
 * the subclasses read them from slots numbered by layout position. Arguments therefore have to be
 * matched by position, one by one, when a view is added or removed. mSharedPrefs is set only
 * through the subclasses' setSharedPrefs.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import androidx.databinding.ViewDataBinding;

public abstract class TripDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout avgBottomRv;

  @NonNull
  public final ImageView avgImg;

  @NonNull
  public final RelativeLayout avgRelativeLayout;

  @NonNull
  public final TextView avgTitleTv;

  @NonNull
  public final RelativeLayout avgTopRv;

  @NonNull
  public final TextView avgUnit;

  @NonNull
  public final TextView avgValueTv;

  @NonNull
  public final RelativeLayout distanceBottomRv;

  @NonNull
  public final ImageView distanceImg;

  @NonNull
  public final RelativeLayout distanceRelativeLayout;

  @NonNull
  public final TextView distanceTitleTv;

  @NonNull
  public final RelativeLayout distanceTopRv;

  @NonNull
  public final TextView distanceUnit;

  @NonNull
  public final TextView distanceValueTv;

  @NonNull
  public final RelativeLayout durationBottomRv;

  @NonNull
  public final ImageView durationImg;

  @NonNull
  public final RelativeLayout durationRelativeLayout;

  @NonNull
  public final TextView durationTitleTv;

  @NonNull
  public final RelativeLayout durationTopRv;

  @NonNull
  public final TextView durationValueTv;

  @NonNull
  public final RelativeLayout highestSpeedBottomRv;

  @NonNull
  public final ImageView highestSpeedImg;

  @NonNull
  public final RelativeLayout highestSpeedRelativeLayout;

  @NonNull
  public final TextView highestSpeedTitleTv;

  @NonNull
  public final RelativeLayout highestSpeedTopRv;

  @NonNull
  public final TextView highestSpeedValueTv;

  @NonNull
  public final TextView highestUnitTv;

  /**
   * The only member that is not a layout, image or text view. Both subclasses take it from slot
   * 28, the highest slot.
   */
  @NonNull
  public final Barrier resultStatsFirstRowBottom;

  protected SharedPreferences mSharedPrefs;

  public TripDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout avgBottomRv, ImageView avgImg, RelativeLayout avgRelativeLayout,
      TextView avgTitleTv, RelativeLayout avgTopRv, TextView avgUnit, TextView avgValueTv,
      RelativeLayout distanceBottomRv, ImageView distanceImg, RelativeLayout distanceRelativeLayout,
      TextView distanceTitleTv, RelativeLayout distanceTopRv, TextView distanceUnit,
      TextView distanceValueTv, RelativeLayout durationBottomRv, ImageView durationImg,
      RelativeLayout durationRelativeLayout, TextView durationTitleTv,
      RelativeLayout durationTopRv, TextView durationValueTv, RelativeLayout highestSpeedBottomRv,
      ImageView highestSpeedImg, RelativeLayout highestSpeedRelativeLayout,
      TextView highestSpeedTitleTv, RelativeLayout highestSpeedTopRv,
      TextView highestSpeedValueTv, TextView highestUnitTv, Barrier resultStatsFirstRowBottom) {
    // _localFieldCount is the number of observed fields; both subclasses pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avgBottomRv = avgBottomRv;
    this.avgImg = avgImg;
    this.avgRelativeLayout = avgRelativeLayout;
    this.avgTitleTv = avgTitleTv;
    this.avgTopRv = avgTopRv;
    this.avgUnit = avgUnit;
    this.avgValueTv = avgValueTv;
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
    this.resultStatsFirstRowBottom = resultStatsFirstRowBottom;
  }

  /**
   * Each subclass stores the value in mSharedPrefs without setting a dirty bit or requesting a
   * rebind.
   */
  public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false, so no variable, the shared preferences included, can be set by id. Callers
    // must use setSharedPrefs.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is nothing to react to, so a change never requests a rebind.
    return false;
  }
}
