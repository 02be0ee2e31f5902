/*
 * Concrete binding for the theme screen. mapBindings fills three slots from the include and id
 * tables. The constructor casts them into the base fields and registers the toolbar include as a
 * child. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each act on this
 * binding first and then on the toolbar include, so the include is rebound and checked together
 * with its parent.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class ThemeActBindingImpl extends ThemeActBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    /**
     * Set to -1 in the constructor and then to 4 by invalidateAll; the code only checks whether it
     * is zero.
     */
    private long mDirtyFlags;

    static {
        // The toolbar layout is registered for slot 1 under the root in slot 0; the list is
        // slot 2, for 3 slots in total.
        IncludedLayouts includedLayouts = new IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"back_tool_bar_layout"}, new int[]{1}, new int[]{R.layout.back_tool_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rvThemes, 2);
    }


    public ThemeActBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }


    private ThemeActBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The root in slot 0 becomes mainAllLayout and slot 2 becomes the RecyclerView.
        super(dataBindingComponent, view, 1, (BackToolBarLayoutBinding) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        // Registering makes the toolbar a child binding of this one, so it is rebound with it.
        setContainedBinding(this.backToolBarLayout);
        this.mainAllLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // This binding has no views of its own to set, so after clearing the flags it only runs
        // the toolbar's pending bindings.
        executeBindingsOn(this.backToolBarLayout);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has no work of its own pending, the answer comes from the toolbar
        // include.
        return this.backToolBarLayout.hasPendingBindings();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.backToolBarLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.backToolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSharedPrefs(SharedPreferences sharedPreferences) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mSharedPrefs = sharedPreferences;
    }
}
