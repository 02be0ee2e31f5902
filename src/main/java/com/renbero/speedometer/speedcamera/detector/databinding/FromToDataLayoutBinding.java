/*
 * Declares the data-bound view holder that shows a trip's start and end. It has eight views fixed
 * at construction and two bindable variables, a History record and SharedPreferences, which a
 * concrete subclass turns into view updates through the abstract setters.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History;

public abstract class FromToDataLayoutBinding extends ViewDataBinding {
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
  public final ImageView toImg;

  @NonNull
  public final TextView toTv;

  /**
   * Stored by the subclass setters and read when bindings run; null is allowed by the setter
   * signature.
   */
  protected History mElement;

  protected SharedPreferences mSharedPrefs;

  public FromToDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fromImg, TextView fromTv, TextView startAddressTvValue, TextView startDateTvValue,
      TextView stopAddressTvValue, TextView stopDateTvValue, ImageView toImg, TextView toTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromImg = fromImg;
    this.fromTv = fromTv;
    this.startAddressTvValue = startAddressTvValue;
    this.startDateTvValue = startDateTvValue;
    this.stopAddressTvValue = stopAddressTvValue;
    this.stopDateTvValue = stopDateTvValue;
    this.toImg = toImg;
    this.toTv = toTv;
  }

  public abstract void setElement(@Nullable History element);

  public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

  /**
   * Returns false for every id, reporting that nothing was set through this generic path; element
   * and sharedPrefs go through their typed setters.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Returning false reports no observed field change, so no rebind is triggered from here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
