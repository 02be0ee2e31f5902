/*
 * Cancel listener that, when a dialog is cancelled, forwards the activity and that dialog to one
 * of four static MileageActivity handlers, selected by the kind fixed at construction.
 */
package mileage.listeners;

import android.content.DialogInterface;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;

public final class MileageDialogCancelListener implements DialogInterface.OnCancelListener {
    public final MileageActivity activity;
    public final int kind;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Kinds 0 to 2 map one-to-one; 3 and any other value go to onEditorDismissed.
        switch (kind) {
            case 0:
                MileageActivity.showDefaultsDismissed(activity, dialogInterface);
                return;
            case 1:
                MileageActivity.onDatePickerDismissed(activity, dialogInterface);
                return;
            case 2:
                MileageActivity.onRangeEditorDismissed(activity, dialogInterface);
                return;
            default:
                MileageActivity.onEditorDismissed(activity, dialogInterface);
                return;
        }
    }

    public MileageDialogCancelListener(MileageActivity mileageActivity, int n) {
        this.kind = n;
        this.activity = mileageActivity;
    }
}
