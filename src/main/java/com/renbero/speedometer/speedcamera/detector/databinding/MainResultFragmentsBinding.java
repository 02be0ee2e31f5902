/*
 * Declares the typed view handles and bound variables for the main_result_fragments layout. It
 * holds thirteen final view references, five of them nested bindings for included sections, plus a
 * History element and a SharedPreferences object that subclasses store and pass down to those
 * sections. The static inflate methods inflate that layout and return the binding, so callers
 * reach views through these fields instead of looking them up by id.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History;

public abstract class MainResultFragmentsBinding extends ViewDataBinding {
  /**
   * Nested binding for an included section; the section's inner views are reached through this
   * object.
   */
  @NonNull
  public final AllBtnsTripLayoutBinding allBtnsTripLayout;

  @NonNull
  public final BackToolBarLayoutBinding backToolBarLayout;

  @NonNull
  public final TextView freeSaveLimitNote;

  @NonNull
  public final FromToDataLayoutBinding fromToDataLayout;

  @NonNull
  public final LinearLayout mainAllLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ResultMapLayoutBinding mapLayout;

  @NonNull
  public final NestedScrollView resultContentScroll;

  @NonNull
  public final RelativeLayout saveTrip;

  @NonNull
  public final TextView saveTripTv;

  @NonNull
  public final TripDataLayoutBinding tripDataLayout;

  @NonNull
  public final TextView tripSaveStatus;

  @NonNull
  public final Button viewSavedTrip;

  /**
   * Holds the value last passed to a subclass's setElement; this class declares no getter for it.
   */
  protected History mElement;

  protected SharedPreferences mSharedPrefs;

  public MainResultFragmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllBtnsTripLayoutBinding allBtnsTripLayout, BackToolBarLayoutBinding backToolBarLayout,
      TextView freeSaveLimitNote, FromToDataLayoutBinding fromToDataLayout,
      LinearLayout mainAllLayout, ConstraintLayout mainLayout, ResultMapLayoutBinding mapLayout,
      NestedScrollView resultContentScroll, RelativeLayout saveTrip, TextView saveTripTv,
      TripDataLayoutBinding tripDataLayout, TextView tripSaveStatus, Button viewSavedTrip) {
    // _localFieldCount sizes the library's table of observed fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.allBtnsTripLayout = allBtnsTripLayout;
    this.backToolBarLayout = backToolBarLayout;
    this.freeSaveLimitNote = freeSaveLimitNote;
    this.fromToDataLayout = fromToDataLayout;
    this.mainAllLayout = mainAllLayout;
    this.mainLayout = mainLayout;
    this.mapLayout = mapLayout;
    this.resultContentScroll = resultContentScroll;
    this.saveTrip = saveTrip;
    this.saveTripTv = saveTripTv;
    this.tripDataLayout = tripDataLayout;
    this.tripSaveStatus = tripSaveStatus;
    this.viewSavedTrip = viewSavedTrip;
  }

  /**
   * MainResultFragmentsBindingImpl and MainResultFragmentsBindingLandImpl both store the value,
   * mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setElement(@Nullable History element);

  public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

  /**
   * Returns the field as a subclass setter last wrote it, or null if nothing was set.
   */
  @Nullable
  public SharedPreferences getSharedPrefs() {
    return mSharedPrefs;
  }

  /**
   * Passes the library's default binding component, so this overload differs from the next one
   * only in that argument.
   */
  @NonNull
  public static MainResultFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates main_result_fragments into root, attaching it only when attachToRoot
   * is true, and returns the subclass the data binding library selects for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static MainResultFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainResultFragmentsBinding>inflateInternal(inflater, R.layout.main_result_fragments, root, attachToRoot, component);
  }
}
