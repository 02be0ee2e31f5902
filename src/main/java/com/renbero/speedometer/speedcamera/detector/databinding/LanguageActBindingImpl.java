/*
 * Concrete binding for the language screen. The back-toolbar include fills slot 1, and views found
 * by id fill slots 2 to 4. Its own dirty state is one bit with no view updates, so each pass
 * clears that bit and runs the included toolbar's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to the toolbar binding, which keeps the two in step.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class LanguageActBindingImpl extends LanguageActBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    private long mDirtyFlags;

    static {
        // Five slots: the root is 0, the toolbar include is 1, and the RecyclerView, ad container
        // and ad view are 2, 3 and 4.
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"back_tool_bar_layout"}, new int[]{1}, new int[]{R.layout.back_tool_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rvLangs, 2);
        sViewsWithIds.put(R.id.adContainer, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }


    public LanguageActBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }


    private LanguageActBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observable local fields reported to ViewDataBinding.
        super(dataBindingComponent, view, 1, (FrameLayout) bindings[3], (FrameLayout) bindings[4], (BackToolBarLayoutBinding) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        // Registers the toolbar binding as a child of this one.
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
        // The toolbar's pending bindings run after this binding's flags are cleared, and they run
        // even when no flag was set.
        executeBindingsOn(this.backToolBarLayout);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the toolbar still has some.
        return this.backToolBarLayout.hasPendingBindings();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind flag. The toolbar is invalidated too, so a full rebind
            // covers both layouts.
            this.mDirtyFlags = 4;
        }
        this.backToolBarLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the toolbar binding observes with the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.backToolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSharedPrefs(SharedPreferences sharedPreferences) {
        // Stores the reference without setting a flag or requesting a rebind.
        this.mSharedPrefs = sharedPreferences;
    }
}
