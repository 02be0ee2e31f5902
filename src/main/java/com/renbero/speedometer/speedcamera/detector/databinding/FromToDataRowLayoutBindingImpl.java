/*
 * Binds one trip History record and a SharedPreferences instance onto the portrait from/to row,
 * filling the address and date texts and colouring the labels and values. Each setter stores its
 * value in an inherited field, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the bits under the lock and runs only the blocks whose bits are set.
 * Element bits drive text content through the history text adapters, preference bits drive colours
 * through the theming adapters, and the 0x4 bit set by invalidateAll drives both.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;

public class FromToDataRowLayoutBindingImpl extends FromToDataRowLayoutBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array,
     * after the tagged slots 0 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fromImg, 7);
        sViewsWithIds.put(R.id.toImg, 8);
    }

    /**
     * Root ConstraintLayout from slot 0, held here so its tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FromToDataRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 9 covers the root at slot 0, the six tagged text views at 1 to 6 and
        // the two image ids at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FromToDataRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The portrait layout has no fromCL / toCL containers.
        super(bindingComponent, root, 0
            , null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , null
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings found these views through the tags written into the layout; once they are
        // mapped, the tags are cleared.
        this.fromTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startAddressTvValue.setTag(null);
        this.startDateTvValue.setTag(null);
        this.stopAddressTvValue.setTag(null);
        this.stopDateTvValue.setTag(null);
        this.toTv.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes both the 0x5 and 0x6 checks in
                // executeBindings, which makes any element or prefs bits that are already set
                // redundant.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setElement(com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History Element) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees the
        // new record.
        this.mElement = Element;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // element
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSharedPrefs(android.content.SharedPreferences SharedPrefs) {
        this.mSharedPrefs = SharedPrefs;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // sharedPrefs
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a setter that runs afterwards
            // marks a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works on one element and one prefs
        // object.
        com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History element = mElement;
        long elementEndTime = 0;
        double elementStartLatitude = 0.0;
        long elementStartTime = 0;
        java.lang.String elementStartTimeZone = null;
        double elementEndLongitude = 0.0;
        double elementEndLatitude = 0.0;
        double elementStartLongitude = 0.0;
        java.lang.Boolean elementEndFixConfirmed = null;
        java.lang.String elementStartPlace = null;
        java.lang.String elementEndPlace = null;
        android.content.SharedPreferences sharedPrefs = mSharedPrefs;


        // 0x5 means the element changed or everything was invalidated. For example, after only
        // setSharedPrefs, dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so the record is not re-read and
        // the address and date texts keep their current values.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null element the locals keep their defaults (0, 0.0, null), and the text
                // adapters below receive those defaults.
                if (element != null) {
                    // read element.endTime
                    elementEndTime = element.getEndTime();
                    // read element.startLatitude
                    elementStartLatitude = element.getStartLatitude();
                    // read element.startTime
                    elementStartTime = element.getStartTime();
                    // read element.startTimeZone
                    elementStartTimeZone = element.getStartTimeZone();
                    // read element.endLongitude
                    elementEndLongitude = element.getEndLongitude();
                    // read element.endLatitude
                    elementEndLatitude = element.getEndLatitude();
                    // read element.startLongitude
                    elementStartLongitude = element.getStartLongitude();
                    // read element.endFixConfirmed
                    elementEndFixConfirmed = element.getEndFixConfirmed();
                    // read element.startPlace
                    elementStartPlace = element.getStartPlace();
                    // read element.endPlace
                    elementEndPlace = element.getEndPlace();
                }
        }
        // 0x6 means the prefs changed or everything was invalidated. The same label adapter
        // colours both fromTv and toTv, and the same value adapters colour the start and stop
        // views, so both halves of the row follow one theme.
        if ((dirtyFlags & 0x6L) != 0) {

            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setFromToTxtColor(this.fromTv, sharedPrefs);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setAddressesDescTvTxtColor(this.startAddressTvValue, sharedPrefs);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setFromToDateValueTxtColor(this.startDateTvValue, sharedPrefs);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setAddressesDescTvTxtColor(this.stopAddressTvValue, sharedPrefs);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setFromToDateValueTxtColor(this.stopDateTvValue, sharedPrefs);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setFromToTxtColor(this.toTv, sharedPrefs);
        }
        // The start address goes through setTextAddressOrCoordinate with place and coordinates.
        // The stop address goes through setDestinationAddress, which also receives the end-fix
        // flag.
        if ((dirtyFlags & 0x5L) != 0) {

                com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setTextAddressOrCoordinate(this.startAddressTvValue, elementStartPlace, elementStartLatitude, elementStartLongitude);
                com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setTripTimestampInRecordedZone(this.startDateTvValue, elementStartTime, elementStartTimeZone);
                com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setDestinationAddress(this.stopAddressTvValue, elementEndPlace, elementEndLatitude, elementEndLongitude, elementEndFixConfirmed);
                com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setTripTimestampInRecordedZone(this.stopDateTvValue, elementEndTime, elementStartTimeZone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): element
        flag 1 (0x2L): sharedPrefs
        flag 2 (0x4L): null
    flag mapping end*/
}
