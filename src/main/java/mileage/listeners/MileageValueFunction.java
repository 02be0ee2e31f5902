/*
 * One-argument callback bound to an activity, whose expected argument type depends on kind. Kinds
 * 0 and 5, and any value above 4 or below 0, expect a Long; 1 and 2 expect a String; 3 and 4
 * expect a BigDecimal. The cast value and the activity go to the matching static MileageActivity
 * method, whose result is returned.
 */
package mileage.listeners;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

public final class MileageValueFunction implements Function1 {
    public final MileageActivity activity;
    public final int kind;

    @Override
    public final Object invoke(Object object) {
        // Passing the wrong type for the kind throws ClassCastException before the target runs;
        // null passes every cast.
        switch (kind) {
            case 0:
                Long value = (Long) object;
                return MileageActivity.pickTripDate(activity, value);
            case 1:
                String value2 = (String) object;
                return MileageActivity.onRangeTextChanged(activity, value2);
            case 2:
                String value3 = (String) object;
                return MileageActivity.onRangeSecondTextChanged(activity, value3);
            case 3:
                BigDecimal value4 = (BigDecimal) object;
                return MileageActivity.formatEditorAmount(activity, value4);
            case 4:
                BigDecimal value5 = (BigDecimal) object;
                return MileageActivity.formatDefaultAmount(activity, value5);
            default:
                Long value6 = (Long) object;
                return MileageActivity.handleDateChange(activity, value6);
        }
    }

    public MileageValueFunction(MileageActivity mileageActivity, int n) {
        this.kind = n;
        this.activity = mileageActivity;
    }
}
