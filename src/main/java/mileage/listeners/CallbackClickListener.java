/*
 * Dialog button listener that carries a Function0 and, on click, hands it with the dialog and
 * button index to one of three static handlers chosen by kind. The listener never invokes the
 * callback itself; that is left to the handler.
 */
package mileage.listeners;

import android.content.DialogInterface;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.permissions_utils.PermssionCheckerKt;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int p1) {
        switch (kind) {
            case 0:
                MileageActivity.confirmRateReplacementChoice(callback, dialogInterface, p1);
                return;
            case 1:
                PermssionCheckerKt.onGpsDialogYes(callback, dialogInterface, p1);
                return;
            default:
                PermssionCheckerKt.onGpsDialogNo(callback, dialogInterface, p1);
                return;
        }
    }

    /**
     * Argument order is kind first, then callback; any kind other than 0 or 1 reaches
     * onGpsDialogNo.
     */
    public CallbackClickListener(int n, Function0 function0) {
        this.kind = n;
        this.callback = function0;
    }
}
