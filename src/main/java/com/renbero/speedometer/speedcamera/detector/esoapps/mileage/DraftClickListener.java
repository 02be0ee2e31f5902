/*
 * Forwards a click on the draft editor's save button to the static
 * MileageActivity.onEditorSaveClicked, passing along the validation, dialog and draft captured
 * when the listener was built.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** Hands a click on the draft editor's save button to MileageActivity. */
public final class DraftClickListener implements View.OnClickListener {
    public final MileageActivity activity;
    public final MileageActivity.InlineValidation validation;
    public final AlertDialog scope;
    public final MileageDraft draft;

    public DraftClickListener(MileageActivity.InlineValidation validation, MileageActivity activity, MileageDraft draft, AlertDialog scope) {
        this.activity = activity;
        this.validation = validation;
        this.scope = scope;
        this.draft = draft;
    }

    @Override
    public final void onClick(View view) {
        final AlertDialog dialogScope = this.scope;
        final MileageDraft mileageDraft = this.draft;
        // The clicked view goes last; dialog and draft are held by reference, so the handler sees
        // their state at click time, not at construction.
        MileageActivity.onEditorSaveClicked(this.activity, this.validation, dialogScope, mileageDraft, view);
    }
}
