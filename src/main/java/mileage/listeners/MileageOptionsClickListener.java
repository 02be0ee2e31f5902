/*
 * Click listener for a dialog with a list of string options: it passes the activity, the option
 * array and the clicked index to bulkClassifyChoice for kind 0 or to bulkStatusChoice for any
 * other kind.
 */
package mileage.listeners;

import android.content.DialogInterface;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;

public final class MileageOptionsClickListener implements DialogInterface.OnClickListener {
    public final MileageActivity activity;
    public final int kind;
    public final String[] options;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // n is forwarded as is and is not checked against options.length here.
        switch (kind) {
            case 0:
                MileageActivity.bulkClassifyChoice(activity, options, dialogInterface, n);
                break;
            default:
                MileageActivity.bulkStatusChoice(activity, options, dialogInterface, n);
                break;
        }
    }

    public MileageOptionsClickListener(MileageActivity mileageActivity, String[] stringArray, int n) {
        this.kind = n;
        this.activity = mileageActivity;
        this.options = stringArray;
    }
}
