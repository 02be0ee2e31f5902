package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import android.view.View;

import h.g_2;

/** Hands a click on the draft editor's save button to MileageActivity. */
public final class DraftClickListener implements View.OnClickListener {
    public final MileageActivity activity;
    public final MileageActivity.InlineValidation validation;
    public final g_2 scope;
    public final MileageDraft draft;

    /**
     * Every save click passes the same draft instance kept here.
     */
    public DraftClickListener(MileageActivity.InlineValidation validation, MileageActivity activity, MileageDraft draft, g_2 scope) {
        this.activity = activity;
        this.validation = validation;
        this.scope = scope;
        this.draft = draft;
    }

    @Override
    public final void onClick(View view) {
        final g_2 dialogScope = this.scope;
        final MileageDraft mileageDraft = this.draft;
        // The handler order is activity, validation, scope, draft, view. The constructor takes
        // validation before activity.
        MileageActivity.onEditorSaveClicked(this.activity, this.validation, dialogScope, mileageDraft, view);
    }
}
