/*
 * Runnable that defers one call chosen by kind. Kinds 0 to 2 pass the stored timestamp to an
 * AdInitializationDispatcher static for fallback initialization, failure or worker completion. Any
 * other kind turns the timestamp into date text and sets it as the error on a w_2 target.
 */
package app.ads2;

import com.google.android.material.datepicker.A_2;
import com.google.android.material.datepicker.w_2;
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdInitializationDispatcher;

import work.DateFormats;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AdDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long timestamp;

    public AdDispatchTask(Object target, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdInitializationDispatcher.initializeWithFallback((AdInitializationDispatcher) this.target, this.timestamp);
                return;
            case 1:
                AdInitializationDispatcher.onInitializeFailed((AdInitializationDispatcher) this.target, this.timestamp);
                return;
            case 2:
                AdInitializationDispatcher.onWorkerFinished((AdInitializationDispatcher) this.target, this.timestamp);
                return;
            default:
                w_2 watcher = (w_2) this.target;
                Calendar currentCalendar = A_2.d();
                Calendar targetCalendar = A_2.e(null);
                targetCalendar.setTimeInMillis(this.timestamp);
                // Calendar field 1 is YEAR, so a date in the current year is formatted with the
                // "MMMd" pattern and a date in any other year with DateFormats.fullDate.
                String datePattern = currentCalendar.get(1) == targetCalendar.get(1)
                        ? A_2.b("MMMd", Locale.getDefault()).format(new Date(this.timestamp))
                        : DateFormats.fullDate(this.timestamp);
                // Each space becomes char 160, a non-breaking space, so the date text cannot be
                // split across lines.
                watcher.a.setError(String.format(watcher.e, datePattern.replace(' ', (char) 160)));
                watcher.j.getError();
                watcher.i.a();
                return;
        }
    }
}
