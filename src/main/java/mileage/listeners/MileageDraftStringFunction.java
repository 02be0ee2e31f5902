/*
 * String callback bound to one MileageDraft: it casts its argument to String and passes draft and
 * string to one of nine static MileageActivity methods, picked by kind, returning the result.
 */
package mileage.listeners;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;
import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDraft;

import kotlin.jvm.functions.Function1;

public final class MileageDraftStringFunction implements Function1 {
    public final MileageDraft draft;
    public final int kind;

    @Override
    public final Object invoke(Object object) {
        // Kinds 0 through 7 each map to a fixed method; any other value, such as 8 or a negative
        // number, falls to updateDraftField.
        switch (kind) {
            case 0:
                // The cast sits inside each case, so a non-String argument throws
                // ClassCastException after the branch is chosen but before the target method runs;
                // null passes through.
                String sRate = (String) object;
                return MileageActivity.onDraftEditConfirmed(draft, sRate);
            case 1:
                String sCurrency = (String) object;
                return MileageActivity.showEditorCurrency(draft, sCurrency);
            case 2:
                String sUnit = (String) object;
                return MileageActivity.showEditorUnit(draft, sUnit);
            case 3:
                String sStart = (String) object;
                return MileageActivity.applyOdometerStart(draft, sStart);
            case 4:
                String sAmount = (String) object;
                return MileageActivity.onDraftValueSubmitted(draft, sAmount);
            case 5:
                String sLabel = (String) object;
                return MileageActivity.updateDraftField2(draft, sLabel);
            case 6:
                String sDate = (String) object;
                return MileageActivity.showEditorDate(draft, sDate);
            case 7:
                String sUnit2 = (String) object;
                return MileageActivity.onDraftTextChanged(draft, sUnit2);
            default:
                String sName = (String) object;
                return MileageActivity.updateDraftField(draft, sName);
        }
    }

    public MileageDraftStringFunction(MileageDraft mileageDraft, int n) {
        this.kind = n;
        this.draft = mileageDraft;
    }
}
