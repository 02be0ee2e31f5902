/*
 * Fills the trip start/end views from a History record and recolors the address texts from
 * SharedPreferences. Each setter stores its value, sets a dirty bit under the object's lock and
 * requests a rebind. executeBindings later snapshots and clears the bits, reads only the inputs
 * whose bits were set, and pushes them to the views through static adapter functions. Construction
 * maps the layout's views into slots, clears their tags and marks everything dirty, so the first
 * pass fills every view.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History;

public class FromToDataLayoutBindingImpl extends FromToDataLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression, placed in slots 5 to 8 of the nine-slot array.
        // Slots 0 to 4 hold the root and the four value texts, whose tags are cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fromImg, 5);
        sViewsWithIds.put(R.id.fromTv, 6);
        sViewsWithIds.put(R.id.toImg, 7);
        sViewsWithIds.put(R.id.toTv, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FromToDataLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: one slot per index the private constructor reads, 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FromToDataLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags read during mapping are reset to null once the views are captured.
        this.mboundView0.setTag(null);
        this.startAddressTvValue.setTag(null);
        this.startDateTvValue.setTag(null);
        this.stopAddressTvValue.setTag(null);
        this.stopDateTvValue.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes both the 0x5 and 0x6 checks,
                // so any pending element or prefs bit adds nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any setter until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setElement(@Nullable History Element) {
        this.mElement = Element;
        synchronized(this) {
            // Bit 0x1 selects the element reads and the text adapters; notification and rebind run
            // outside the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSharedPrefs(@Nullable android.content.SharedPreferences SharedPrefs) {
        this.mSharedPrefs = SharedPrefs;
        synchronized(this) {
            // Bit 0x2 selects only the address recoloring block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a setter that runs during this pass
        // leaves its bit set for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History element = mElement;
        android.content.SharedPreferences sharedPrefs = mSharedPrefs;
        // Defaults used when element is null: zero coordinates and times and null strings reach
        // the adapters.
        long endTimeElement = 0L;
        double startLatitudeElement = 0.0;
        long startTimeElement = 0L;
        String startTimeZoneElement = null;
        double endLongitudeElement = 0.0;
        double endLatitudeElement = 0.0;
        double startLongitudeElement = 0.0;
        Boolean endFixConfirmedElement = null;
        String startPlaceElement = null;
        String endPlaceElement = null;

        // 0x5 means the element changed or a full rebind was requested. If only setSharedPrefs ran
        // since the last pass, the flags are 0x2, 0x2 & 0x5 is 0, and History is neither read nor
        // shown.
        if ((dirtyFlags & 0x5L) != 0) {

                if (element != null) {
                    // read element.getEndTime()
                    endTimeElement = element.getEndTime();
                    // read element.getStartLatitude()
                    startLatitudeElement = element.getStartLatitude();
                    // read element.getStartTime()
                    startTimeElement = element.getStartTime();
                    // read element.getStartTimeZone()
                    startTimeZoneElement = element.getStartTimeZone();
                    // read element.getEndLongitude()
                    endLongitudeElement = element.getEndLongitude();
                    // read element.getEndLatitude()
                    endLatitudeElement = element.getEndLatitude();
                    // read element.getStartLongitude()
                    startLongitudeElement = element.getStartLongitude();
                    // read element.getEndFixConfirmed()
                    endFixConfirmedElement = element.getEndFixConfirmed();
                    // read element.getStartPlace()
                    startPlaceElement = element.getStartPlace();
                    // read element.getEndPlace()
                    endPlaceElement = element.getEndPlace();
                }
        }
        // 0x6 means sharedPrefs changed or a full rebind was requested. With 0x2 alone, only this
        // block runs and the two address views are recolored.
        if ((dirtyFlags & 0x6L) != 0) {

                com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setAddressesDescTvTxtColor(this.startAddressTvValue, sharedPrefs);

                com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.ThemingHistoryRowKt.setAddressesDescTvTxtColor(this.stopAddressTvValue, sharedPrefs);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setTextAddressOrCoordinate(this.startAddressTvValue, startPlaceElement, startLatitudeElement, startLongitudeElement);
                com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setTripTimestampInRecordedZone(this.startDateTvValue, startTimeElement, startTimeZoneElement);
                com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setDestinationAddress(this.stopAddressTvValue, endPlaceElement, endLatitudeElement, endLongitudeElement, endFixConfirmedElement);
                // The end timestamp is formatted with the start time zone as well, so both dates
                // use the zone recorded at the start.
                com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history.HistoryTxtBindingAdaptersKt.setTripTimestampInRecordedZone(this.stopDateTvValue, endTimeElement, startTimeZoneElement);
        }
    }
    /**
     * Begins with every bit set; the constructor's invalidateAll then sets it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: element
        0x2L: sharedPrefs
        0x4L: rebind everything
    */
}
