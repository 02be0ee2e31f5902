/*
 * Declares typed handles for a layout with an ad FrameLayout, a main ConstraintLayout and a
 * navigation host fragment container, plus a SharedPreferences variable whose setter a subclass
 * provides. At this level setVariable accepts no id and onFieldChange ignores every change.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class NewResultsListActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ConstraintLayout mainAllLayout;

  @NonNull
  public final FragmentContainerView navHostListFragment;

  /**
   * Written by a subclass's setSharedPrefs and read back through getSharedPrefs.
   */
  protected SharedPreferences mSharedPrefs;

  public NewResultsListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adView, ConstraintLayout mainAllLayout,
      FragmentContainerView navHostListFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.mainAllLayout = mainAllLayout;
    this.navHostListFragment = navHostListFragment;
  }

  public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

  @Nullable
  public SharedPreferences getSharedPrefs() {
    return mSharedPrefs;
  }

  /**
   * Returns false for every id, so sharedPrefs can be set only by calling setSharedPrefs directly,
   * unless a subclass overrides this method.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No field is observed here, so no change report causes a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
