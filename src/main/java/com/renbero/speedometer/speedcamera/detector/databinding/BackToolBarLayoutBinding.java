/*
 * Base type for the toolbar layout variants, exposing the back button, the title text and the
 * toolbar container as public final fields that are set once in the constructor.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BackToolBarLayoutBinding extends ViewDataBinding {
  public final ImageButton backImgBtn;

  public final TextView titleTv;

  /**
   * May be null, because the Ar variant passes null here; check it before use through this base
   * type.
   */
  public final ConstraintLayout toolbar;

  public BackToolBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backImgBtn, TextView titleTv, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImgBtn = backImgBtn;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is recognised, so every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
