/*
 * Binds a History record, a click listener and SharedPreferences to one history list row, and
 * passes the record and prefs on to the nested from/to row binding. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, updates the
 * distance, duration, end place and start time texts, applies theme colours, pushes element and
 * prefs into the child, and then runs the child's pending bindings in the same pass. Clicks on the
 * trip image and on the view-more text arrive through generated OnClickListener objects with
 * source ids 1 and 2, and _internalCallbackOnClick hands the current element to the current
 * listener.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HistoryItemRowBindingImpl extends HistoryItemRowBinding implements com.renbero.speedometer.speedcamera.detector.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root at slot 0 includes from_to_data_row_layout, whose binding is placed in slot 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"from_to_data_row_layout"},
            new int[]{7},
            new int[]{com.renbero.speedometer.speedcamera.detector.R.layout.from_to_data_row_layout});
        // Every bound view carries a tag, so no id map is needed.
        sViewsWithIds = null;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once with this binding as target; the id it carries tells _internalCallbackOnClick
     * which view was clicked.
     */
    private final android.view.View.OnClickListener viewTripClickListener;
    private final android.view.View.OnClickListener viewMoreClickListener;

    public HistoryItemRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, the tagged views at 1 to 6 and the included binding at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HistoryItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to views, so slot 1 is viewTrip, slot 2 is viewMoreTv and slot 7 is the
        // nested row binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.renbero.speedometer.speedcamera.detector.databinding.FromToDataRowLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.distanceTv.setTag(null);
        this.durationTv.setTag(null);
        this.endPlaceTv.setTag(null);
        this.endTime.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.fromToDataRowLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewMoreTv.setTag(null);
        this.viewTrip.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so they exist when the first pass attaches
        // them.
        viewTripClickListener = new com.renbero.speedometer.speedcamera.detector.generated.callback.OnClickListener(this, 1);
        viewMoreClickListener = new com.renbero.speedometer.speedcamera.detector.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes every check in executeBindings, so assigning it alone is enough.
                mDirtyFlags = 0x10L;
        }
        // The child tracks its own bits, so it has to be invalidated separately.
        fromToDataRowLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while the child still has work, even when this row's own bits
        // are clear.
        if (fromToDataRowLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setElement(com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History Element) {
        // The record is stored before bit 0x4 is set, so a pass that sees the bit reads the new
        // record.
        this.mElement = Element;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // element
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.list.HistoryAdapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x2, because the listener field is read when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        // listener
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSharedPrefs(android.content.SharedPreferences SharedPrefs) {
        this.mSharedPrefs = SharedPrefs;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // sharedPrefs
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a setter that runs later marks a new
            // bit and is not lost.
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the pass uses one element and one prefs object.
        com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History element = mElement;
        java.lang.String elementEndPlace = null;
        java.lang.Boolean elementEndFixConfirmed = null;
        int elementStartTimeInSeconds = 0;
        double elementEndLatitude = 0.0;
        double elementTotalDistance = 0.0;
        double elementEndLongitude = 0.0;
        android.content.SharedPreferences sharedPrefs = mSharedPrefs;


        // 0x1c covers element (0x4), prefs (0x8) and invalidate-all (0x10); the distance text
        // depends on both the record and the prefs. For example, setSharedPrefs alone gives 0x8:
        // 0x8 & 0x1c is 8, but 0x8 & 0x14 is 0, so only the distance is reformatted.
        if ((dirtyFlags & 0x1cL) != 0) {



                // A null element leaves the distance at 0.0, and the other locals keep their
                // defaults.
                if (element != null) {
                    // read element.totalDistance
                    elementTotalDistance = element.getTotalDistance();
                }
                // These fields feed only views that depend on the record itself, so they are read
                // only on element or full invalidation.
                if ((dirtyFlags & 0x14L) != 0 && element != null) {
                    // read element.endPlace
                    elementEndPlace = element.getEndPlace();
                    // read element.endFixConfirmed
                    elementEndFixConfirmed = element.getEndFixConfirmed();
                    // read element.startTimeInSeconds
                    elementStartTimeInSeconds = element.getStartTimeInSeconds();
                    // read element.endLatitude
                    elementEndLatitude = element.getEndLatitude();
                    // read element.endLongitude
                    elementEndLongitude = element.getEndLongitude();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setTextDistance(this.distanceTv, elementTotalDistance, sharedPrefs);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setTextDuration(this.durationTv, elementStartTimeInSeconds);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setDestinationAddress(this.endPlaceTv, elementEndPlace, elementEndLatitude, elementEndLongitude, elementEndFixConfirmed);
            // Receives the whole element, which may be null.
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setHistoryRecordedStart(this.endTime, element);
            // This only marks the child's element bit; the child reads the record fields itself in
            // its own pass.
            this.fromToDataRowLayout.setElement(element);
        }
        // The child gets the same prefs this row uses for its background and view-more colours.
        if ((dirtyFlags & 0x18L) != 0) {

            this.fromToDataRowLayout.setSharedPrefs(sharedPrefs);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setHistoryItemBg(this.rootLayout, sharedPrefs);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setViewMoreTxtColor(this.viewMoreTv, sharedPrefs);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setViewMoreImgColor(this.viewTrip, sharedPrefs);
        }
        // Runs only on full invalidation, because the listener objects never change after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.viewMoreTv.setOnClickListener(viewMoreClickListener);
            this.viewTrip.setOnClickListener(viewTripClickListener);
        }
        // Runs the child's pending bindings now, after this pass marked its element and prefs, so
        // both rows are updated together.
        executeBindingsOn(fromToDataRowLayout);
    }
    // Source 1 is viewTrip, source 2 is viewMoreTv; both hand the element to the listener.
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Listener and element are read when the click arrives, so the latest values are
                // used. A null listener drops the click, and a null element is passed on as it is.
                com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.list.HistoryAdapter.OnItemClickListener listener = mListener;
                com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History element = mElement;



                if (listener != null) {
                    listener.onClick(element);
                }
                break;
            }
            case 2: {
                com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.list.HistoryAdapter.OnItemClickListener listener = mListener;
                com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History element = mElement;



                if (listener != null) {
                    listener.onClick(element);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): listener
        flag 2 (0x4L): element
        flag 3 (0x8L): sharedPrefs
        flag 4 (0x10L): null
    flag mapping end*/
}
