/*
 * Zero-argument callback that forwards to one of two static MileageActivity methods, chosen by
 * kind. It passes the stored activity and EditText and returns whatever that method returns.
 */
package mileage.listeners;

import android.widget.EditText;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityTextSupplier implements Function0 {
    public final MileageActivity activity;
    public final int kind;
    public final EditText text;

    @Override
    public final Object invoke() {
        // Kind 0 takes the first branch; every other value, negative ones included, takes the
        // second.
        switch (kind) {
            case 0:
                return MileageActivity.onDefaultFieldChanged(activity, text);
            default:
                return MileageActivity.showEditorAmountText(activity, text);
        }
    }

    public ActivityTextSupplier(MileageActivity mileageActivity, EditText editText, int n) {
        this.kind = n;
        this.activity = mileageActivity;
        this.text = editText;
    }
}
