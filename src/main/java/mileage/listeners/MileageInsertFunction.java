/*
 * Database callback that captures a long, four strings and an int. Applied to a SQLiteConnection,
 * it runs MileageDao_Impl.runSummaryPage for kind 0 or runFilteredPage for any other kind with
 * those values and the connection, and returns the result.
 */
package mileage.listeners;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDao_Impl;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class MileageInsertFunction implements Function1 {
    public final int amount;
    public final long dateStart;
    public final String distanceAsc;
    public final String distanceDesc;
    public final int kind;
    public final String startAsc;
    public final String startDesc;

    @Override
    public final Object invoke(Object object) {
        // Both branches pass identical arguments in identical order; only the target differs. A
        // non-SQLiteConnection argument makes the cast throw.
        switch (kind) {
            case 0:
                int n = amount;
                SQLiteConnection c = (SQLiteConnection) object;
                return MileageDao_Impl.runSummaryPage(dateStart, startAsc, distanceAsc, startDesc, distanceDesc, n, c);
            default:
                int n2 = amount;
                SQLiteConnection c2 = (SQLiteConnection) object;
                return MileageDao_Impl.runFilteredPage(dateStart, startAsc, distanceAsc, startDesc, distanceDesc, n2, c2);
        }
    }

    /**
     * The two trailing ints are easy to swap: the first is stored as amount and passed on, while
     * the second only selects the branch.
     */
    public MileageInsertFunction(long j, String startAsc, String distanceAsc, String startDesc, String distanceDesc, int n, int n2) {
        this.kind = n2;
        this.dateStart = j;
        this.startAsc = startAsc;
        this.distanceAsc = distanceAsc;
        this.startDesc = startDesc;
        this.distanceDesc = distanceDesc;
        this.amount = n;
    }
}
