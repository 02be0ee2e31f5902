/*
 * Callback bound to one EditText that casts its argument to String and passes the EditText and
 * string to setDateText when kind is 0, or to setEditorText for any other kind.
 */
package mileage.listeners;

import android.widget.EditText;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;

import kotlin.jvm.functions.Function1;

public final class MileageEditTextFunction implements Function1 {
    public final EditText date;
    public final int kind;

    @Override
    public final Object invoke(Object object) {
        // A non-String argument throws ClassCastException in either branch.
        switch (kind) {
            case 0:
                String value = (String) object;
                return MileageActivity.setDateText(date, value);
            default:
                String value2 = (String) object;
                return MileageActivity.setEditorText(date, value2);
        }
    }

    public MileageEditTextFunction(EditText editText, int n) {
        this.kind = n;
        this.date = editText;
    }
}
