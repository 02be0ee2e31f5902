package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding with no variables. It only exposes the map fragment container, which every layout
 * variant must provide.
 */
public abstract class MapLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView mapFrag;

  public MapLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView mapFrag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapFrag = mapFrag;
  }
}
