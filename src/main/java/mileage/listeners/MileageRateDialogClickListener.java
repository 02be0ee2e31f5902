/*
 * Dialog click listener whose two constructors each fix kind. A MileageRateSnapshot gives kind 0
 * and routes clicks to confirmBulkDefault; a MileageEntry gives kind 1 and routes them to
 * onEntryDialogClick.
 */
package mileage.listeners;

import android.content.DialogInterface;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;
import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageEntry;
import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageRateSnapshot;

public final class MileageRateDialogClickListener implements DialogInterface.OnClickListener {
    public final MileageActivity activity;
    /**
     * Typed as Object so one field can hold either payload; each constructor keeps it matching
     * kind, so the casts in onClick succeed.
     */
    public final Object entry;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (kind) {
            case 0:
                // Argument order differs between the two targets: the snapshot comes first here,
                // while the activity comes first in the other branch.
                MileageActivity.confirmBulkDefault((MileageRateSnapshot) entry, activity, dialogInterface, n);
                break;
            default:
                MileageActivity.onEntryDialogClick(activity, (MileageEntry) entry, dialogInterface, n);
                break;
        }
    }

    public MileageRateDialogClickListener(MileageRateSnapshot mileageRateSnapshot, MileageActivity mileageActivity) {
        this.kind = 0;
        this.entry = mileageRateSnapshot;
        this.activity = mileageActivity;
    }

    public MileageRateDialogClickListener(MileageActivity mileageActivity, MileageEntry mileageEntry) {
        this.kind = 1;
        this.activity = mileageActivity;
        this.entry = mileageEntry;
    }
}
