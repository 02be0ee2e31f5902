package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import c0.f_2;
import c0.l_2;

import com.renbero.speedometer.speedcamera.detector.R;

/**
 * Binding for hub_permission_fragment. It exposes only its root ConstraintLayout.
 */
public abstract class HubPermissionFragmentBinding extends l_2 {


    public final ConstraintLayout mainAllLayout;


    public HubPermissionFragmentBinding(Object obj, View view, int i, ConstraintLayout mainAllLayout) {
        super(view, i, obj);
        this.mainAllLayout = mainAllLayout;
    }

    public static HubPermissionFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Reading the shared mapper makes sure the binding utility class is initialised.
        DataBinderMapperImpl dataBinderMapperImpl = f_2.a;
        // Passes a null component object to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static HubPermissionFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The result is cast to this type, so this layout must produce a
        // HubPermissionFragmentBinding.
        return (HubPermissionFragmentBinding) l_2.inflateInternal(layoutInflater, R.layout.hub_permission_fragment, viewGroup, attachToParent, obj);
    }

}
