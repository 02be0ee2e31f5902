/*
 * Declares the binding for a history list row: it holds the row's views and the nested from/to row
 * binding as public final fields, plus the element, click listener and prefs that the subclass
 * setters store. Instances come from inflate, which inflates history_item_row through
 * ViewDataBinding and casts the result.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.list.HistoryAdapter;

public abstract class HistoryItemRowBinding extends ViewDataBinding {
  public final TextView distanceTv;

  public final TextView durationTv;

  public final TextView endPlaceTv;

  public final TextView endTime;

  /**
   * Written through setElement and read both during binding and when a click arrives.
   */
  protected History mElement;

  /**
   * The subclass reads this when a click arrives, so replacing it takes effect without a rebind.
   */
  protected HistoryAdapter.OnItemClickListener mListener;

  protected SharedPreferences mSharedPrefs;

  public final TextView viewMoreTv;

  public final ImageView viewTrip;

  /**
   * Binding of the included from/to block; this row's binding feeds it the element and prefs.
   */
  public final FromToDataRowLayoutBinding fromToDataRowLayout;

  public HistoryItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distanceTv, TextView durationTv, TextView endPlaceTv, TextView endTime,
      FromToDataRowLayoutBinding fromToDataRowLayout, TextView viewMoreTv, ImageView viewTrip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceTv = distanceTv;
    this.durationTv = durationTv;
    this.endPlaceTv = endPlaceTv;
    this.endTime = endTime;
    this.fromToDataRowLayout = fromToDataRowLayout;
    this.viewMoreTv = viewMoreTv;
    this.viewTrip = viewTrip;
  }

  public abstract void setElement(History Element);

  public abstract void setListener(HistoryAdapter.OnItemClickListener Listener);

  public abstract void setSharedPrefs(SharedPreferences SharedPrefs);

  public static HistoryItemRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Calling DataBindingUtil makes sure it is initialized; no default component is passed.
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static HistoryItemRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only because the history_item_row layout produces a binding of this type.
    return (HistoryItemRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.history_item_row, root, attachToRoot, component);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so setting a variable by id has no effect here; values go in
    // through the typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so field changes never trigger a rebind.
    return false;
  }
}
