/*
 * Forwards a click on the range dialog's confirm button to MileageActivity.onRangeConfirmClicked
 * with the two fields, the validation and the dialog captured at construction.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/** Hands a click on the range dialog's confirm button to MileageActivity. */
public final class InlineValidationClickListener implements View.OnClickListener {
    public final MileageActivity.InlineValidation validation;
    public final MileageActivity activity;
    public final EditText firstField;
    public final EditText secondField;
    public final AlertDialog scope;

    public InlineValidationClickListener(EditText firstField, EditText secondField, MileageActivity.InlineValidation validation, MileageActivity activity, AlertDialog scope) {
        this.validation = validation;
        this.activity = activity;
        this.firstField = firstField;
        this.secondField = secondField;
        this.scope = scope;
    }

    @Override
    public final void onClick(View view) {
        final EditText editText = this.secondField;
        final AlertDialog dialogScope = this.scope;
        // Arguments go in the order validation, activity, first field, second field, dialog, view.
        // The EditText fields are held by reference, so the handler reads their text as it is at
        // click time.
        MileageActivity.onRangeConfirmClicked(this.validation, this.activity, this.firstField, editText, dialogScope, view);
    }
}
