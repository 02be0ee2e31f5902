/*
 * Zero-argument callback holding only an activity and a kind. Invoking it calls the static
 * MileageActivity method mapped to that kind, passing the activity, and returns what that method
 * returns. Kinds 0 to 13 each map to one method.
 */
package mileage.listeners;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;

import kotlin.jvm.functions.Function0;

public final class MileageSupplier implements Function0 {
    public final MileageActivity activity;
    public final int kind;

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 13, such as 14 or -1, reaches defaultsPreferences, so a mistyped
        // kind does not fail but quietly calls that method.
        switch (kind) {
            case 0:
                return MileageActivity.selectRangeFromPicker(activity);
            case 1:
                return MileageActivity.selectRangeStart(activity);
            case 2:
                return MileageActivity.showOptionsRates(activity);
            case 3:
                return MileageActivity.onOptionsAction(activity);
            case 4:
                return MileageActivity.showOptionsCallback143(activity);
            case 5:
                return MileageActivity.onOptionsFourthAction(activity);
            case 6:
                return MileageActivity.showOptionsExport(activity);
            case 7:
                return MileageActivity.runBulkClassify(activity);
            case 8:
                return MileageActivity.onOptionsThirdAction(activity);
            case 9:
                return MileageActivity.onOptionsSecondAction(activity);
            case 10:
                return MileageActivity.showOptionsCallback149(activity);
            case 11:
                return MileageActivity.showOptionsSummary(activity);
            case 12:
                return MileageActivity.onCreateResult(activity);
            case 13:
                return MileageActivity.loadFirstPageCallback(activity);
            default:
                return MileageActivity.defaultsPreferences(activity);
        }
    }

    /**
     * Argument order is activity, then kind; the number alone decides the target, so changing it
     * at a call site changes what runs.
     */
    public MileageSupplier(MileageActivity mileageActivity, int n) {
        this.kind = n;
        this.activity = mileageActivity;
    }
}
