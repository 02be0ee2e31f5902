/*
 * Forwards the range dialog's show event to MileageActivity.onRangeDialogShown with the captured
 * dialog, validation, activity and both EditText fields.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/** Hands the range dialog's show event to MileageActivity together with the captured fields. */
public final class InlineValidationShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog scope;
    public final MileageActivity.InlineValidation validation;
    public final MileageActivity activity;
    public final EditText firstField;
    public final EditText secondField;

    /**
     * Both fields come first here but after validation and activity in the handler call, so keep
     * the two orders apart when changing either signature.
     */
    public InlineValidationShowListener(EditText firstField, EditText secondField, MileageActivity.InlineValidation validation, MileageActivity activity, AlertDialog scope) {
        this.scope = scope;
        this.validation = validation;
        this.activity = activity;
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        final EditText first = this.firstField;
        final EditText second = this.secondField;
        // The dialog that fired is passed last; the captured AlertDialog goes first.
        MileageActivity.onRangeDialogShown(this.scope, this.validation, this.activity, first, second, dialogInterface);
    }
}
