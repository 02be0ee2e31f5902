/*
 * Dialog button listener that passes the activity, the dialog and the clicked button index to one
 * of three static MileageActivity handlers chosen by kind.
 */
package mileage.listeners;

import android.content.DialogInterface;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;

public final class MileageDialogClickListener implements DialogInterface.OnClickListener {
    public final MileageActivity activity;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // n is the button or item index Android reports for the click and is forwarded unchanged;
        // kinds 0 and 1 are fixed, every other kind reaches onEditorDialogClick.
        switch (kind) {
            case 0:
                MileageActivity.showDefaultsCancel(activity, dialogInterface, n);
                return;
            case 1:
                MileageActivity.onRangeDialogChoice(activity, dialogInterface, n);
                return;
            default:
                MileageActivity.onEditorDialogClick(activity, dialogInterface, n);
                return;
        }
    }

    public MileageDialogClickListener(MileageActivity mileageActivity, int n) {
        this.kind = n;
        this.activity = mileageActivity;
    }
}
