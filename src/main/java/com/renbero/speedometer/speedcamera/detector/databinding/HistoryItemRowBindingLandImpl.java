/*
 * Binds one history row. It maps the row's views and an included from-to data row, then on each
 * rebind fills in distance, duration, end place and start-time text from a History element, and
 * colours the row from SharedPreferences. setElement, setListener and setSharedPrefs each store a
 * value, OR one bit into mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, then updates only the views whose masks match. Two click callbacks send
 * taps on the view-more text and image to the current listener, passing the current element.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.list.HistoryAdapter;
import com.renbero.speedometer.speedcamera.detector.generated.callback.OnClickListener;

public class HistoryItemRowBindingLandImpl extends HistoryItemRowBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * The callback ids 1 and 2 tell _internalCallbackOnClick which view was tapped. Both callbacks
     * are created once in the constructor and attached on a full rebind.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds the pending-change bits and is guarded by synchronized(this). executeBindings reads
     * and resets it in one step so that no bit set in between is lost.
     */
    private long mDirtyFlags;

    static {
        // Declares 8 binding slots and one include. The root (index 0) holds
        // from_to_data_row_layout, whose binding goes into slot 7. With no id table, every other
        // view is found through its binding tag.
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"from_to_data_row_layout"}, new int[]{7}, new int[]{R.layout.from_to_data_row_layout});
        sViewsWithIds = null;
    }


    public HistoryItemRowBindingLandImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }


    private HistoryItemRowBindingLandImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observable local fields reported to ViewDataBinding.
        super(dataBindingComponent, view, 1, (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (FromToDataRowLayoutBinding) bindings[7], (TextView) bindings[2], (ImageView) bindings[1]);
        // The -1 marks every bit as dirty, but invalidateAll below replaces it with the
        // full-rebind bit before the first pass.
        this.mDirtyFlags = -1;
        // The tags that mapBindings matched on are cleared once the views are held in fields.
        this.distanceTv.setTag(null);
        this.durationTv.setTag(null);
        this.endPlaceTv.setTag(null);
        this.endTime.setTag(null);
        // Registers the included row as a child binding of this one.
        setContainedBinding(this.fromToDataRowLayout);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.viewMoreTv.setTag(null);
        this.viewTrip.setTag(null);
        setRootTag(view);
        this.mCallback3 = new OnClickListener(this, 1);
        this.mCallback4 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Id 1 comes from the image callback and id 2 from the text callback, and any other id is
        // ignored. Both branches read mListener and mElement at tap time and call onClick only
        // when a listener is set, so a null element is passed on as it is.
        if (i != 1) {
            if (i != 2) {
                return;
            }
            HistoryAdapter.OnItemClickListener onItemClickListener = this.mListener;
            History history = this.mElement;
            if (onItemClickListener != null) {
                onItemClickListener.onClick(history);
            }
            return;
        }
        HistoryAdapter.OnItemClickListener onItemClickListener = this.mListener;
        History history = this.mElement;
        if (onItemClickListener != null) {
            onItemClickListener.onClick(history);
        }
    }


    @Override
    public void executeBindings() {
        String endPlace;
        double endLongitude;
        long dirtyFlags;
        int startTimeInSeconds;
        double endLatitude;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flag bits: 2 listener, 4 element, 8 shared prefs, 16 full rebind.
        History history = this.mElement;
        SharedPreferences sharedPreferences = this.mSharedPrefs;
        // Stays 0.0 when there is no element, so the distance view is still written, with zero.
        double totalDistance = 0.0;
        // Mask 28 covers the element, prefs and full-rebind bits, because distance depends on both
        // element and preferences. For example, a setSharedPrefs call alone gives flags 8: 8 & 28
        // = 8 recomputes the distance, while 8 & 20 = 0 leaves the element-only fields at their
        // defaults.
        if ((dirtyFlags & 28) != 0) {
            if (history != null) {
                totalDistance = history.getTotalDistance();
            }
            // The element-only values are read only when the element or full-rebind bit is set.
            // Otherwise they keep defaults that the 20-mask block below never uses.
            if ((dirtyFlags & 20) == 0 || history == null) {
                endPlace = null;
                endLongitude = 0.0d;
                startTimeInSeconds = 0;
                endLatitude = 0.0d;
            } else {
                endLatitude = history.getEndLatitude();
                endPlace = history.getEndPlace();
                startTimeInSeconds = history.getStartTimeInSeconds();
                endLongitude = history.getEndLongitude();
            }
        } else {
            startTimeInSeconds = 0;
            endLongitude = 0.0d;
            endPlace = null;
            endLatitude = 0.0d;
        }
        if ((dirtyFlags & 28) != 0) {
            HistoryTxtBindingAdaptersKt.setTextDistance(this.distanceTv, totalDistance, sharedPreferences);
        }
        // For example, after setElement the flags are 4. Then 4 & 20 = 4 rewrites duration, end
        // place and start time and pushes the element into the included row, while 4 & 24 = 0 and
        // 4 & 16 = 0 skip theming and click setup.
        if ((20 & dirtyFlags) != 0) {
            HistoryTxtBindingAdaptersKt.setTextDuration(this.durationTv, startTimeInSeconds);
            HistoryTxtBindingAdaptersKt.setTextAddressOrCoordinate(this.endPlaceTv, endPlace, endLatitude, endLongitude);
            HistoryTxtBindingAdaptersKt.setHistoryRecordedStart(this.endTime, history);
            this.fromToDataRowLayout.setElement(history);
        }
        // Theming, and the preferences given to the included row, depend only on the prefs bit or
        // a full rebind.
        if ((24 & dirtyFlags) != 0) {
            this.fromToDataRowLayout.setSharedPrefs(sharedPreferences);
            ThemingHistoryRowKt.setHistoryItemBg(this.mboundView0, sharedPreferences);
            ThemingHistoryRowKt.setViewMoreTxtColor(this.viewMoreTv, sharedPreferences);
            ThemingHistoryRowKt.setViewMoreImgColor(this.viewTrip, sharedPreferences);
        }
        // Listeners are attached only on a full rebind. No mask tests the listener bit, because
        // the callbacks read mListener when tapped.
        if ((dirtyFlags & 16) != 0) {
            this.viewMoreTv.setOnClickListener(this.mCallback4);
            this.viewTrip.setOnClickListener(this.mCallback3);
        }
        // Runs the included row's pending bindings on every pass, even when none of this row's
        // bits were set.
        executeBindingsOn(this.fromToDataRowLayout);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this row's own bits first, and only then asks the included row.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.fromToDataRowLayout.hasPendingBindings();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags rather than ORing them. Bit 16 is part of every mask in
            // executeBindings, so on its own it makes each block run.
            this.mDirtyFlags = 16;
        }
        this.fromToDataRowLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public void setElement(History history) {
        this.mElement = history;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies property observers, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void setListener(HistoryAdapter.OnItemClickListener onItemClickListener) {
        // Replaced without any view work, since the click callbacks look up the listener each
        // time.
        this.mListener = onItemClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public void setSharedPrefs(SharedPreferences sharedPreferences) {
        // On the next pass this recomputes the distance and re-themes the row and the included
        // layout.
        this.mSharedPrefs = sharedPreferences;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
