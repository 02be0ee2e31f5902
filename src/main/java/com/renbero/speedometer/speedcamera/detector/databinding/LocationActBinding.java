/*
 * Abstract binding for a screen that holds a SharedPreferences variable, two plain views, two
 * layouts and three nested bindings, all fixed at construction. Subclasses decide which of these
 * views exist and supply setSharedPrefs and the rebind logic.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LocationActBinding extends ViewDataBinding {

    // region field
    protected android.content.SharedPreferences mSharedPrefs;
    // endregion fields

    // region Views
    public final android.widget.LinearLayout addContainer;
    /**
     * Either of these first two fields may be null; one subclass passes null for both.
     */
    public final android.widget.ScrollView compactTrackingScroll;
    public final LocationBtnsLayoutBinding locationBtnsLayout;
    public final LocationDataLayoutBinding locationDataLayout;
    public final View mainAllLayout;
    public final ConstraintLayout mainLayout;
    public final MapLayoutBinding mapLayout;
    // endregion

    // region Constructor
    public LocationActBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout addContainer
        , android.widget.ScrollView compactTrackingScroll
        , LocationBtnsLayoutBinding locationBtnsLayout
        , LocationDataLayoutBinding locationDataLayout
        , View mainAllLayout
        , ConstraintLayout mainLayout
        , MapLayoutBinding mapLayout
    ) {
        // The local field count is passed straight through to the base binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.addContainer = addContainer;
        this.compactTrackingScroll = compactTrackingScroll;
        this.locationBtnsLayout = locationBtnsLayout;
        this.locationDataLayout = locationDataLayout;
        this.mainAllLayout = mainAllLayout;
        this.mainLayout = mainLayout;
        this.mapLayout = mapLayout;
    }
    // endregion

    // region Setter
    public abstract void setSharedPrefs(android.content.SharedPreferences SharedPrefs);
    /**
     * Returns whatever the subclass stored in setSharedPrefs, or null before the first call.
     */
    public android.content.SharedPreferences getSharedPrefs() {
        return mSharedPrefs;
    }
    // endregion setters

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false here, so setting this binding's variable by id does not work through this
        // class.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field change triggers a rebind from this class.
        return false;
    }
}
