/*
 * Binds one trip History record and a SharedPreferences instance onto the landscape from/to row,
 * where the from and to halves each sit in their own ConstraintLayout under a LinearLayout root.
 * Setters store the value in an inherited field, set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, then runs the theming block for prefs
 * changes and the text block for element changes, with invalidateAll's 0x4 bit triggering both.
 * Both addresses use the same address-or-coordinate adapter.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;

public class FromToDataRowLayoutBindingLandImpl extends FromToDataRowLayoutBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives slots 7 to 10 to the two containers and two images, which carry ids but no binding
     * expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fromCL, 7);
        sViewsWithIds.put(R.id.fromImg, 8);
        sViewsWithIds.put(R.id.toCL, 9);
        sViewsWithIds.put(R.id.toImg, 10);
    }

    /**
     * Root LinearLayout from slot 0, held here so its tag can be cleared.
     */
    private final android.widget.LinearLayout rootLayout;

    public FromToDataRowLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 11 covers the root at 0, the six tagged text views at 1 to 6 and the
        // four id-only views at 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FromToDataRowLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the portrait row, this passes the fromCL and toCL containers from slots 7 and 9
        // instead of null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // The views were located through their layout tags during mapping, and those tags are
        // cleared once mapping is done.
        this.fromTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startAddressTvValue.setTag(null);
        this.startDateTvValue.setTag(null);
        this.stopAddressTvValue.setTag(null);
        this.stopDateTvValue.setTag(null);
        this.toTv.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x4, which passes both the 0x5 and 0x6 checks, so no
                // element or prefs bit needs to be kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks under the setters' lock so that bits set from another thread are seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setElement(com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History Element) {
        // The record is stored before its bit is set, so any pass that sees 0x1 reads the new
        // record.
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
        // The prefs are stored before bit 0x2 is set, so the next theming pass uses them.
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
            // Copying and clearing the bits together means a setter that runs after this point
            // schedules a new pass instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the pass uses one consistent element and prefs.
        com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History element = mElement;
        long elementEndTime = 0;
        double elementStartLatitude = 0.0;
        long elementStartTime = 0;
        java.lang.String elementStartTimeZone = null;
        double elementEndLongitude = 0.0;
        double elementEndLatitude = 0.0;
        double elementStartLongitude = 0.0;
        java.lang.String elementStartPlace = null;
        java.lang.String elementEndPlace = null;
        android.content.SharedPreferences sharedPrefs = mSharedPrefs;


        // 0x5 is the element bit or the invalidate-all bit. For example, a pass after setElement
        // alone has dirtyFlags 0x1, and 0x1 & 0x5 is 1, so the record fields are read and the
        // texts are rewritten.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null element the locals stay at 0, 0.0 and null, and the adapters are
                // called with those values.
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
                    // read element.startPlace
                    elementStartPlace = element.getStartPlace();
                    // read element.endPlace
                    elementEndPlace = element.getEndPlace();
                }
        }
        // 0x6 is the prefs bit or the invalidate-all bit. With only 0x1 set, 0x1 & 0x6 is 0, so
        // the colours are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setFromToTxtColor(this.fromTv, sharedPrefs);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setAddressesDescTvTxtColor(this.startAddressTvValue, sharedPrefs);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setFromToDateValueTxtColor(this.startDateTvValue, sharedPrefs);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setAddressesDescTvTxtColor(this.stopAddressTvValue, sharedPrefs);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setFromToDateValueTxtColor(this.stopDateTvValue, sharedPrefs);
            com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setFromToTxtColor(this.toTv, sharedPrefs);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The text block runs after the colours. Start and stop addresses both show the
                // place or the coordinates passed alongside it.
                com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setTextAddressOrCoordinate(this.startAddressTvValue, elementStartPlace, elementStartLatitude, elementStartLongitude);
                com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setTripTimestampInRecordedZone(this.startDateTvValue, elementStartTime, elementStartTimeZone);
                com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setTextAddressOrCoordinate(this.stopAddressTvValue, elementEndPlace, elementEndLatitude, elementEndLongitude);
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
