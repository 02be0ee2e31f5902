/*
 * String callback holding a MileageDraft and a TextView. It casts its argument to String and
 * passes draft, view and string to updateDraftFromView for kind 0 or to applyRateText for any
 * other kind, returning the result.
 */
package mileage.listeners;

import android.widget.TextView;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;
import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDraft;

import kotlin.jvm.functions.Function1;

public final class MileageLabelFunction implements Function1 {
    public final MileageDraft draft;
    public final int kind;
    public final TextView label;

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                TextView textView = label;
                String string = (String) object;
                return MileageActivity.updateDraftFromView(draft, textView, string);
            default:
                TextView textView2 = label;
                String string2 = (String) object;
                return MileageActivity.applyRateText(draft, textView2, string2);
        }
    }

    /**
     * Argument order is draft, view, then kind.
     */
    public MileageLabelFunction(MileageDraft mileageDraft, TextView textView, int n) {
        this.kind = n;
        this.draft = mileageDraft;
        this.label = textView;
    }
}
