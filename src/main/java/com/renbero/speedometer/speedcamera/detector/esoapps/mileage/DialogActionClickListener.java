package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/** Dialog button callback; {@code kind} selects the mark-paid (0) or place-label handler. */
public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MileageActivity activity;
    public final Object payload;

    /**
     * payload must be a MileageMarkPaidPreview when kind is 0 and a Function0 otherwise, or onClick
     * throws ClassCastException.
     */
    public DialogActionClickListener(MileageActivity activity, Object payload, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                MileageMarkPaidPreview preview = (MileageMarkPaidPreview) this.payload;
                // The pressed button index is forwarded unchanged.
                MileageActivity.commitPaymentOnConfirm(this.activity, preview, dialogInterface, which);
                return;
            }
            // Every non-zero kind goes to the place-label handler.
            default: {
                Function0 action = (Function0) this.payload;
                MileageActivity.confirmSavedLabels(this.activity, action, dialogInterface, which);
                return;
            }
        }
    }
}
