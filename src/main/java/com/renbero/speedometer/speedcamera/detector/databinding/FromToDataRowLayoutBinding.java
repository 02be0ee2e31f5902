/*
 * Declares the data-bound row for a trip's origin and destination. Among its ten views it has a
 * ConstraintLayout container for each side, fromCL and toCL, next to the icon, label and value
 * texts. The views are fixed when a subclass calls the constructor. The History record and
 * SharedPreferences arrive through abstract setters, and the implementations decide how each
 * updates the views.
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

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History;

public abstract class FromToDataRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fromCL;

  @NonNull
  public final ImageView fromImg;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final TextView startAddressTvValue;

  @NonNull
  public final TextView startDateTvValue;

  @NonNull
  public final TextView stopAddressTvValue;

  @NonNull
  public final TextView stopDateTvValue;

  @NonNull
  public final ConstraintLayout toCL;

  @NonNull
  public final ImageView toImg;

  @NonNull
  public final TextView toTv;

  /**
   * Protected so that a subclass setter can store the record for its binding pass.
   */
  protected History mElement;

  protected SharedPreferences mSharedPrefs;

  public FromToDataRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fromCL, ImageView fromImg, TextView fromTv, TextView startAddressTvValue,
      TextView startDateTvValue, TextView stopAddressTvValue, TextView stopDateTvValue,
      ConstraintLayout toCL, ImageView toImg, TextView toTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromCL = fromCL;
    this.fromImg = fromImg;
    this.fromTv = fromTv;
    this.startAddressTvValue = startAddressTvValue;
    this.startDateTvValue = startDateTvValue;
    this.stopAddressTvValue = stopAddressTvValue;
    this.stopDateTvValue = stopDateTvValue;
    this.toCL = toCL;
    this.toImg = toImg;
    this.toTv = toTv;
  }

  public abstract void setElement(@Nullable History element);

  public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

  /**
   * This base version accepts no variable by id and returns false to say so, leaving element and
   * sharedPrefs to their typed setters.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No observed fields are tracked here, so a field change never asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
