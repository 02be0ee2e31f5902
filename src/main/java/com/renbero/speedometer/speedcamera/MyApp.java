/*
 * Holds process-wide static trip state and filters incoming GPS fixes through GpsFixPolicy.
 * Outside a running speedometer session, accepted fixes only refresh the current location, speed
 * and accuracy; during one, they also extend the path, accumulate distance and speed samples, and
 * start a recorded trip on the first fix. beginLocationRequest sets the cutoff that makes fixes
 * taken before it be dropped while running.
 */
package com.renbero.speedometer.speedcamera;

import android.location.Location;
import android.os.SystemClock;

import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxAnalytics;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Loc;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Trip;
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.GpsFixPolicy;
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripStartContext;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.SpeedAnalogActivity;

import java.util.ArrayList;

import android.app.Application;

public abstract class MyApp extends Application {

    public static Trip startTrip;
    public static Trip endTrip;
    public static Location mCurrentLocation;
    public static int counting=0;
    public static Boolean appStatus = false;
    public static Long startedTtripId = null;
    public static ArrayList<Double> speeds = new ArrayList<>();
    public static int started = 0;
    /**
     * Elapsed-realtime cutoff for fixes; zero until beginLocationRequest runs.
     */
    private static long locationRequestNanos;


    public static Location startLocation = null;
    public static Location lStart = null;
    public static Location endLocation = null;
    public static Location lEnd = null;
    public static double speed = 0.0;
    public static double totalDistance = 0;
    public static long totalTime;
    public static long startTime;
    public static long endTime;
    public static long previousEndTime;
    public static long deltaT;
    public static int startTimeInSeconds = 0;
    public static boolean isStopped = false;
    public static double accuracy = 0;

    public static ArrayList<Loc> allLocs = new ArrayList<>();

    public static void beginLocationRequest() {
        locationRequestNanos = SystemClock.elapsedRealtimeNanos();
    }

    public static void ensureLocationRequestStarted() {
        // Sets the cutoff only if none exists, so an earlier cutoff is not moved forward.
        if (locationRequestNanos == 0) beginLocationRequest();
    }

    public static boolean handleLocation(Location receivedLocation) {
        if (receivedLocation != null
                && SpeedAnalogActivity.isSpeedometerRunning
                && receivedLocation.getElapsedRealtimeNanos() < locationRequestNanos) {
            return false;
        }

        if (receivedLocation != null) {
            long receivedElapsedNanos = receivedLocation.getElapsedRealtimeNanos();
            long nowNanos = SystemClock.elapsedRealtimeNanos();
            // Zero when no fix has been accepted yet, as the baseline for the freshness check.
            long acceptedElapsedNanos = mCurrentLocation == null ? 0 : mCurrentLocation.getElapsedRealtimeNanos();
            if (!GpsFixPolicy.isFresh(receivedElapsedNanos, nowNanos, acceptedElapsedNanos)
                    || !GpsFixPolicy.hasUsableCoordinates(receivedLocation.getLatitude(), receivedLocation.getLongitude())
                    || !GpsFixPolicy.hasUsableSpeed(receivedLocation.hasSpeed(), receivedLocation.getSpeed())) {
                return false;
            }
            // A fix with unusable accuracy still updates the shown accuracy and zeroes speed, but
            // is not accepted.
            if (!GpsFixPolicy.hasUsableAccuracy(receivedLocation.hasAccuracy(), receivedLocation.getAccuracy())) {
                accuracy = GpsFixPolicy.reportedAccuracy(receivedLocation.hasAccuracy(), receivedLocation.getAccuracy());
                speed = 0D;
                return false;
            }

            if (!SpeedAnalogActivity.isSpeedometerRunning) {
                mCurrentLocation = receivedLocation;
                // Location speed is in m/s; 10 m/s becomes 36 km/h.
                speed = (receivedLocation.hasSpeed() ? receivedLocation.getSpeed() : 0f) * 3.6;
                accuracy = receivedLocation.getAccuracy();
                return true;
            }

            // Before a trip has started, the segment anchors are cleared so the first fix cannot
            // join earlier points.
            if (SpeedAnalogActivity.isSpeedometerRunning && started == 0) {
                startLocation = null;
                lStart = null;
                endLocation = null;
                lEnd = null;
            }

            // A fix that cannot connect to the previous endpoint breaks the segment, so it adds no
            // distance.
            if (lEnd != null
                    && !GpsFixPolicy.canConnect(
                    lEnd.getElapsedRealtimeNanos(),
                    receivedLocation.getElapsedRealtimeNanos())) {
                lEnd = null;
                lStart = null;
            }

            // The flag is true only after such a break with points already stored, not for the
            // very first point.
            Loc currentLoc = new Loc(receivedLocation.getLatitude(), receivedLocation.getLongitude(), lEnd == null && !allLocs.isEmpty());

            allLocs.add(currentLoc);

            mCurrentLocation = receivedLocation;
            counting++;
            previousEndTime = endTime;
            endTime = System.currentTimeMillis();
            // Wall-clock milliseconds between processed fixes; on the first one previousEndTime is
            // 0, so deltaT equals the current epoch time.
            deltaT = endTime - previousEndTime;

            double delta = 0D;
            if (lEnd != null) {
                // Metres to kilometres, so 250 m adds 0.25; with no previous endpoint delta stays
                // 0 and isStopped keeps its old value.
                delta = receivedLocation.distanceTo(lEnd) / 1000.;
                if (delta == 0.0) {
                    isStopped = true;
                } else {
                    isStopped = false;
                }
            }

            // After a break or reset, the segment restarts here, and startLocation is only set
            // once per trip.
            if (lStart == null) {
                if (startLocation == null) {
                    startLocation = mCurrentLocation;
                    totalTime = 0;
                }
                endLocation = mCurrentLocation;
                lStart = mCurrentLocation;
            }

            lEnd = mCurrentLocation;

            speed = (receivedLocation.hasSpeed() ? receivedLocation.getSpeed() : 0f) * 3.6;
            accuracy = receivedLocation.getAccuracy();

            if (SpeedAnalogActivity.isSpeedometerRunning) {

                // With accuracy up to 30 m, speeds below 2.5 km/h are zeroed and add no distance,
                // 125 km/h and above get 1%, others 2% (50 becomes 51); worse accuracy zeroes
                // speed but still adds distance.
                if (accuracy <= 30) {
                    if (speed < 2.5) {
                        speed = 0D;
                    } else if (speed >= 125.) {
                        speed *= 1.01;
                        totalDistance += delta;
                    } else {
                        speed *= 1.02;
                        totalDistance += delta;
                    }
                } else {
                    speed = 0D;
                    totalDistance += delta;
                }

                speeds.add(speed);
                lStart = lEnd;
                endLocation = lStart;


                // Only the first running fix creates the start trip; incrementing started keeps
                // later fixes from resetting anchors or starting another trip until started is
                // reset.
                if (started == 0 && mCurrentLocation != null) {
                    startTrip = TripStartContext.newRecordedTrip(
                            mCurrentLocation.getLatitude(),
                            mCurrentLocation.getLongitude(),
                            System.currentTimeMillis());
                    started++;
                    UxAnalytics.INSTANCE.tripRecordingStarted();

                }

            }

            return true;
        }
        // A null location is never accepted.
        return false;
    }

}
