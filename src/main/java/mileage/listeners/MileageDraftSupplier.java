/*
 * Zero-argument callback that bundles an activity, a MileageDraft, two EditTexts, a Spinner and a
 * TextView. When invoked it forwards all six to showEditorCallback for kind 0 or to showEditorSave
 * for any other kind. Both targets take the same arguments in the same order, so only kind decides
 * which one runs.
 */
package mileage.listeners;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;
import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDraft;

import kotlin.jvm.functions.Function0;

public final class MileageDraftSupplier implements Function0 {
    public final MileageActivity activity;
    public final MileageDraft draft;
    public final int kind;
    public final EditText reason;
    public final EditText reason2;
    public final Spinner spinner;
    public final TextView view;

    @Override
    public final Object invoke() {
        // Fields are copied to locals first; the values passed are the same in either branch.
        int n = kind;
        Spinner spinner = this.spinner;
        TextView view = this.view;
        MileageActivity mileageActivity = activity;
        MileageDraft mileageDraft = draft;
        EditText editText = reason;
        EditText editText2 = reason2;
        switch (n) {
            case 0:
                return MileageActivity.showEditorCallback(mileageActivity, mileageDraft, editText, editText2, spinner, view);
            default:
                return MileageActivity.showEditorSave(mileageActivity, mileageDraft, editText, editText2, spinner, view);
        }
    }

    /**
     * kind is the last constructor argument even though it is the first field assigned.
     */
    public MileageDraftSupplier(MileageActivity mileageActivity, MileageDraft mileageDraft, EditText editText, EditText editText2, Spinner spinner, TextView textView, int n) {
        this.kind = n;
        this.activity = mileageActivity;
        this.draft = mileageDraft;
        this.reason = editText;
        this.reason2 = editText2;
        this.spinner = spinner;
        this.view = textView;
    }
}
