/*
 * Concrete binding for the results list fragment. A static table lists the two included layouts in
 * slots 1 and 2 and seven views with ids in slots 3 to 9. mapBindings fills a ten-slot array from
 * it, and the private constructor casts each slot into a base class field. Setting a variable
 * marks its dirty bit and requests a rebind; executeBindings then pushes the shared preferences
 * into the two-button include and runs the pending bindings of both includes. The view model is
 * stored and flagged but never read here.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;

public class ResultsListFragmentBindingImpl extends ResultsListFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Include index 0 places both layouts directly under the root view.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"back_tool_bar_layout", "two_btns_trip_layout"},
            new int[] {1, 2},
            new int[] {R.layout.back_tool_bar_layout, R.layout.two_btns_trip_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvResults, 3);
        sViewsWithIds.put(R.id.status_loading_progress, 4);
        sViewsWithIds.put(R.id.noTripsLn, 5);
        sViewsWithIds.put(R.id.empty_car_img, 6);
        sViewsWithIds.put(R.id.trip_history_tv, 7);
        sViewsWithIds.put(R.id.noTripsTv, 8);
        sViewsWithIds.put(R.id.mileage_button, 9);
    }
    // dirty flags: 0x1L viewModel, 0x2L sharedPrefs, 0x4L full rebind
    private long mDirtyFlags = -1L;

    public ResultsListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ResultsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is tracked. The slot order must
        // match the table above: slot 6 is empty_car_img, so it becomes emptyCarImg.
        super(bindingComponent, root, 0
            , (BackToolBarLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (TwoBtnsTripLayoutBinding) bindings[2]
            );
        this.mainAllLayout.setTag(null);
        // Registering the includes ties them to this binding, so they are rebound along with it.
        setContainedBinding(this.backToolBarLayout);
        setContainedBinding(this.twoBtnsTripLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; executeBindings treats it like a shared
                // preferences change.
                mDirtyFlags = 0x4L;
        }
        backToolBarLayout.invalidateAll();
        twoBtnsTripLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either include also counts, so callers see that the children still have
        // work queued.
        if (backToolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (twoBtnsTripLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.HistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the property id passed in, then queues the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSharedPrefs(@Nullable android.content.SharedPreferences sharedPrefs) {
        this.mSharedPrefs = sharedPrefs;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so lifecycle-aware bindings inside it work as well.
        backToolBarLayout.setLifecycleOwner(lifecycleOwner);
        twoBtnsTripLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.SharedPreferences sharedPrefs = mSharedPrefs;

        // 0x6L is the sharedPrefs bit 0x2 plus the full-rebind bit 0x4. After setSharedPrefs
        // alone, 0x2 & 0x6 = 0x2 and the value is pushed. After setViewModel alone, 0x1 & 0x6 = 0
        // and the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.twoBtnsTripLayout.setSharedPrefs(sharedPrefs);
        }
        // Each include runs its own pending bindings after it has received the value.
        executeBindingsOn(backToolBarLayout);
        executeBindingsOn(twoBtnsTripLayout);
    }
}
