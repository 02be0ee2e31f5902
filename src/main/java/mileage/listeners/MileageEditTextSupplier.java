/*
 * Zero-argument callback holding an activity and two EditTexts. On invoke it forwards all three,
 * in field order, to showEditorStartOdometer for kind 0 or to onEditorFieldsChanged for any other
 * kind, and returns the result.
 */
package mileage.listeners;

import android.widget.EditText;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;

import kotlin.jvm.functions.Function0;

public final class MileageEditTextSupplier implements Function0 {
    public final MileageActivity activity;
    public final int kind;
    public final EditText unit;
    public final EditText unit2;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                EditText editText = unit;
                EditText editText2 = unit2;
                return MileageActivity.showEditorStartOdometer(activity, editText, editText2);
            default:
                EditText editText3 = unit;
                EditText editText4 = unit2;
                return MileageActivity.onEditorFieldsChanged(activity, editText3, editText4);
        }
    }

    /**
     * The first EditText becomes unit and the second unit2, and both branches pass them in that
     * order, so swapping them here swaps them for the target.
     */
    public MileageEditTextSupplier(MileageActivity mileageActivity, EditText editText, EditText editText2, int n) {
        this.kind = n;
        this.activity = mileageActivity;
        this.unit = editText;
        this.unit2 = editText2;
    }
}
