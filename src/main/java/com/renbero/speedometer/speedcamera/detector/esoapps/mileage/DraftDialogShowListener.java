/*
 * Forwards the draft editor dialog's show event to MileageActivity.onEditorDialogShown with the
 * validation, dialog and draft captured at construction.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Hands the draft editor dialog's show event to MileageActivity. */
public final class DraftDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog scope;
    public final MileageActivity activity;
    public final MileageActivity.InlineValidation validation;
    public final MileageDraft draft;

    public DraftDialogShowListener(MileageActivity.InlineValidation validation, MileageActivity activity, MileageDraft draft, AlertDialog scope) {
        this.scope = scope;
        this.activity = activity;
        this.validation = validation;
        this.draft = draft;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        final MileageActivity.InlineValidation inlineValidation = this.validation;
        final MileageDraft mileageDraft = this.draft;
        // The captured AlertDialog goes first and the DialogInterface that fired goes last; when
        // this listener is set on that same AlertDialog, both refer to one dialog.
        MileageActivity.onEditorDialogShown(this.scope, this.activity, inlineValidation, mileageDraft, dialogInterface);
    }
}
