/*
 * Counts trip duration in seconds, first from an anchor on the monotonic clock held by
 * ElapsedTripDuration, and from ForegroundTripDuration plus MyApp.startTimeInSeconds only when
 * that anchor gives no value. begin or restore set the shared boot count and the anchor, and tick,
 * pause, resume and refresh then read the current seconds. finish stops the anchor and stores the
 * final count in MyApp.startTimeInSeconds. All state is static and shared with MyApp, so calls
 * made before begin or restore pass a boot count of -1.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

import com.renbero.speedometer.speedcamera.MyApp;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.SpeedAnalogActivity;

public final class TripDurationClock {

    public static final TripDurationClock INSTANCE = new TripDurationClock();
    private static final ForegroundTripDuration legacy = new ForegroundTripDuration();
    private static final ElapsedTripDuration elapsed = new ElapsedTripDuration();
    /**
     * Boot count passed to every elapsed call so an anchor can be checked against the current
     * boot; it stays -1 until begin or restore, and is also -1 when the setting cannot be read.
     */
    private static int boot = -1;

    private TripDurationClock() {
    }

    /**
     * The legacy timer is told to count only while the speedometer screen runs and trip recovery
     * is not waiting for the user to resume.
     */
    private boolean active() {
        return SpeedAnalogActivity.isSpeedometerRunning && !TripRecovery.INSTANCE.getAwaitingResume();
    }

    /**
     * Settings.Global.BOOT_COUNT changes on each device restart, so it tells whether an
     * elapsedRealtime anchor from an earlier session still applies.
     */
    private int boot(Context context) {
        return Settings.Global.getInt(
                context.getContentResolver(),
                Settings.Global.BOOT_COUNT,
                -1
        );
    }

    public ElapsedTripDuration.Anchor anchor() {
        return elapsed.getAnchor();
    }

    public void begin(Context context) {
        boot = boot(context);
        elapsed.begin(
                SystemClock.elapsedRealtime(),
                System.currentTimeMillis(),
                boot
        );
        // Clears the fallback count so that a null result from elapsed for the new trip does not
        // return the previous trip's seconds.
        MyApp.startTimeInSeconds = 0;
    }

    public int finish() {
        Number duration = elapsed.stop(
                SystemClock.elapsedRealtime(),
                System.currentTimeMillis(),
                boot
        );
        // When stop returns null, the last stored fallback value is returned unchanged and nothing
        // is overwritten.
        if (duration != null) {
            MyApp.startTimeInSeconds = duration.intValue();
            return duration.intValue();
        }
        return MyApp.startTimeInSeconds;
    }

    public int pause(Object owner) {
        Integer seconds = elapsed.seconds(
                SystemClock.elapsedRealtime(),
                System.currentTimeMillis(),
                boot
        );
        // The legacy timer is consulted only when the elapsed anchor cannot produce seconds.
        if (seconds != null) return seconds.intValue();
        return legacy.pause(
                owner,
                MyApp.startTrip,
                active(),
                SystemClock.elapsedRealtime(),
                MyApp.startTimeInSeconds
        );
    }

    public int refresh() {
        Integer seconds = elapsed.seconds(
                SystemClock.elapsedRealtime(),
                System.currentTimeMillis(),
                boot
        );
        if (seconds != null) {
            // Unlike tick, refresh writes the value back, so a later fallback or finish without a
            // value returns this count.
            MyApp.startTimeInSeconds = seconds.intValue();
            return seconds.intValue();
        }
        return MyApp.startTimeInSeconds;
    }

    public void restore(Context context, TripCheckpoint saved) {
        boot = boot(context);

        // An anchor is built only when all three saved fields are present and both start times are
        // non-negative; otherwise null is passed, and elapsed is given only the saved seconds and
        // the awaiting-save flag.
        ElapsedTripDuration.Anchor anchor =
                saved.getDurationStartElapsedMs() != null
                        && saved.getDurationStartWallMs() != null
                        && saved.getDurationBoot() != null
                        && saved.getDurationStartElapsedMs() >= 0L
                        && saved.getDurationStartWallMs() >= 0L
                ? new ElapsedTripDuration.Anchor(
                saved.getDurationStartElapsedMs(),
                saved.getDurationStartWallMs(),
                saved.getDurationBoot()
        ) : null;

        elapsed.restore(anchor, saved.getElapsedSeconds(), saved.getAwaitingSave());
    }

    public int resume(Object owner) {
        Integer seconds = elapsed.seconds(
                SystemClock.elapsedRealtime(),
                System.currentTimeMillis(),
                boot
        );
        if (seconds != null) return seconds.intValue();
        return legacy.resume(
                owner,
                MyApp.startTrip,
                active(),
                SystemClock.elapsedRealtime(),
                MyApp.startTimeInSeconds
        );
    }

    public int tick(Object owner) {
        Integer seconds = elapsed.seconds(
                SystemClock.elapsedRealtime(),
                System.currentTimeMillis(),
                boot
        );
        if (seconds != null) return seconds.intValue();
        return legacy.tick(
                owner,
                MyApp.startTrip,
                active(),
                SystemClock.elapsedRealtime(),
                MyApp.startTimeInSeconds
        );
    }
}
