/*
 * Binds main_result_fragments by finding fourteen views and included sections by index, then keeps
 * the five included bindings in step with this one. Setting element or sharedPrefs sets a bit in
 * mDirtyFlags and requests a rebind. The next executeBindings pass takes and clears those bits,
 * pushes sharedPrefs into three sections and element into the from-to section, then runs each
 * included binding's own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * pass through to the included bindings, so the nested group behaves as one unit.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbero.speedometer.speedcamera.detector.R;

public class MainResultFragmentsBindingImpl extends MainResultFragmentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is mainLayout, 1 and 2 are the containers that host includes, 3 to 7
        // are the included bindings, and 8 to 13 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The first argument is the parent slot: the toolbar include sits inside slot 1
        // (mainAllLayout) and is stored at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"back_tool_bar_layout"},
            new int[] {3},
            new int[] {R.layout.back_tool_bar_layout});
        // These four includes sit inside slot 2 (contentLayout) and land at slots 4 to 7 in the
        // order listed.
        sIncludes.setIncludes(2, 
            new String[] {"result_map_layout", "trip_data_layout", "from_to_data_layout", "all_btns_trip_layout"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.result_map_layout, R.layout.trip_data_layout, R.layout.from_to_data_layout, R.layout.all_btns_trip_layout});
        // These views have ids but no bindings of their own; each maps to the slot the constructor
        // casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.resultContentScroll, 8);
        sViewsWithIds.put(R.id.tripSaveStatus, 9);
        sViewsWithIds.put(R.id.freeSaveLimitNote, 10);
        sViewsWithIds.put(R.id.viewSavedTrip, 11);
        sViewsWithIds.put(R.id.save_trip, 12);
        sViewsWithIds.put(R.id.save_trip_tv, 13);
    }
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public MainResultFragmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 14-slot array from sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainResultFragmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // onFieldChange below handles no id, so none of the 5 observed-field slots ever triggers a
        // rebind.
        super(bindingComponent, root, 5
            , (com.renbero.speedometer.speedcamera.detector.databinding.AllBtnsTripLayoutBinding) bindings[7]
            , (com.renbero.speedometer.speedcamera.detector.databinding.BackToolBarLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.renbero.speedometer.speedcamera.detector.databinding.FromToDataLayoutBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renbero.speedometer.speedcamera.detector.databinding.ResultMapLayoutBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.renbero.speedometer.speedcamera.detector.databinding.TripDataLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[11]
            );
        // Registering each included binding as a child ties its rebinding and lifecycle to this
        // binding.
        this.setContainedBinding(this.allBtnsTripLayout);
        this.setContainedBinding(this.backToolBarLayout);
        this.setContainedBinding(this.fromToDataLayout);
        // Clears the marker tag used to locate this view during mapBindings.
        this.mainAllLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.setContainedBinding(this.mapLayout);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.setContainedBinding(this.tripDataLayout);
        // Tags root with this binding so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x40 or 0x80 bit is dropped; 0x100
                // passes both masks in executeBindings, so both variables are still pushed.
                mDirtyFlags = 0x100L;
        }
        backToolBarLayout.invalidateAll();
        mapLayout.invalidateAll();
        tripDataLayout.invalidateAll();
        fromToDataLayout.invalidateAll();
        allBtnsTripLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then each child in turn; the first pending one returns
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backToolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (mapLayout.hasPendingBindings()) {
            return true;
        }
        if (tripDataLayout.hasPendingBindings()) {
            return true;
        }
        if (fromToDataLayout.hasPendingBindings()) {
            return true;
        }
        if (allBtnsTripLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the one setElement notifies and 3 the one setSharedPrefs notifies; any other id
        // is left alone and reported with false.
        if (1 == variableId) {
            setElement((com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History) variable);
        }
        else if (3 == variableId) {
            setSharedPrefs((android.content.SharedPreferences) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElement(@Nullable com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History Element) {
        this.mElement = Element;
        synchronized(this) {
            // Sets only the element bit, so executeBindings skips the sharedPrefs push unless 0x80
            // or 0x100 is also set.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSharedPrefs(@Nullable android.content.SharedPreferences sharedPrefs) {
        this.mSharedPrefs = sharedPrefs;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so every change report is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives each included binding the same owner, keeping the whole tree under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        backToolBarLayout.setLifecycleOwner(lifecycleOwner);
        mapLayout.setLifecycleOwner(lifecycleOwner);
        tripDataLayout.setLifecycleOwner(lifecycleOwner);
        fromToDataLayout.setLifecycleOwner(lifecycleOwner);
        allBtnsTripLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets new
        // bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History element = mElement;
        android.content.SharedPreferences sharedPrefs = mSharedPrefs;

        // 0x180 means sharedPrefs or full rebind. After only setElement the flags are 0x40, and
        // 0x40 & 0x180 is 0, so this block is skipped.
        if ((dirtyFlags & 0x180L) != 0) {
            this.allBtnsTripLayout.setSharedPrefs(sharedPrefs);
            this.fromToDataLayout.setSharedPrefs(sharedPrefs);
            this.tripDataLayout.setSharedPrefs(sharedPrefs);
        }
        // 0x140 means element or full rebind. With flags 0x40, 0x40 & 0x140 is 0x40, so only the
        // from-to section gets the element. After invalidateAll (0x100), both blocks run.
        if ((dirtyFlags & 0x140L) != 0) {
            this.fromToDataLayout.setElement(element);
        }
        // Child passes run after their variables are set so they apply the new values; the toolbar
        // and map sections receive neither variable.
        executeBindingsOn(backToolBarLayout);
        executeBindingsOn(mapLayout);
        executeBindingsOn(tripDataLayout);
        executeBindingsOn(fromToDataLayout);
        executeBindingsOn(allBtnsTripLayout);
    }
    // dirty flags: 0x40 element, 0x80 sharedPrefs, 0x100 full rebind
    private  long mDirtyFlags = -1L;
}
