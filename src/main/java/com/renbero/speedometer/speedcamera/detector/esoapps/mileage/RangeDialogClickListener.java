/*
 * Dialog button callback that hands the ranges list and the chosen index to one of two static
 * MileageActivity handlers.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import android.content.DialogInterface;

import java.util.List;

/** Dialog button callback; {@code kind} selects the quick-range (0) or range-selection handler. */
public final class RangeDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MileageActivity activity;
    /**
     * Held by reference, so later changes to the list show up in the handler.
     */
    public final List ranges;

    public RangeDialogClickListener(MileageActivity activity, List ranges, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.ranges = ranges;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any kind other than 0, including negative values, reaches selectRangeChoice.
        switch (this.kind) {
            case 0:
                MileageActivity.reviewQuickRangeChoice(this.activity, this.ranges, dialogInterface, which);
                return;
            default:
                MileageActivity.selectRangeChoice(this.activity, this.ranges, dialogInterface, which);
                return;
        }
    }
}
