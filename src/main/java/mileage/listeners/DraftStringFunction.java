/*
 * One-argument callback over a MileageDefaultsDraft: it casts its argument to String and passes
 * draft and string to one of three static MileageActivity methods chosen by kind, returning that
 * method's result.
 */
package mileage.listeners;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;
import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDefaultsDraft;

import kotlin.jvm.functions.Function1;

public final class DraftStringFunction implements Function1 {
    public final MileageDefaultsDraft draft;
    public final int kind;

    @Override
    public final Object invoke(Object object) {
        // Each branch casts before calling, so a non-String argument throws ClassCastException and
        // nothing is forwarded, while a null argument passes the cast unchanged. Kinds 0 and 1
        // pick fixed handlers; any other kind goes to showDefaultsAmount.
        switch (kind) {
            case 0:
                {
                    String value = (String) object;
                    return MileageActivity.showDefaultsField(draft, value);
                }
            case 1:
                {
                    String value = (String) object;
                    return MileageActivity.showDefaultsCurrency(draft, value);
                }
            default:
                {
                    String value = (String) object;
                    return MileageActivity.showDefaultsAmount(draft, value);
                }
        }
    }

    public DraftStringFunction(MileageDefaultsDraft mileageDefaultsDraft, int n) {
        this.kind = n;
        this.draft = mileageDefaultsDraft;
    }
}
