/*
 * Holds the local travel date in ISO form and the time-zone ID at which a trip started. capture
 * derives both from an epoch time and a zone. fromStored rebuilds them from saved strings only
 * when they agree with the saved timestamp. newRecordedTrip uses the device's default zone to
 * create a Trip with these values. The static methods on the outer class delegate to Companion.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Trip;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Objects;

public final class TripStartContext {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public TripStartContext capture(long epochMs, ZoneId zone) {
            // The date is the calendar day of the instant in the given zone, so one instant can
            // give different dates in zones on either side of midnight.
            String travelDate = Instant.ofEpochMilli(epochMs).atZone(zone).toLocalDate().toString();

            String timeZone = zone.getId();
            return new TripStartContext(travelDate, timeZone);
        }

        public TripStartContext fromStored(long ts, String traveldate, String timezone) {
            // Either stored value missing means no context, and no parsing is tried.
            if (traveldate != null && timezone != null) {
                TripStartContext result;
                try {
                    ZoneId zone = ZoneId.of(timezone);
                    LocalDate travelDate = LocalDate.parse(traveldate);
                    LocalDate recorded = Instant.ofEpochMilli(ts).atZone(zone).toLocalDate();
                    // The stored date must be the day on which ts falls in the stored zone; a
                    // mismatch throws, and the catch below turns it into null.
                    if (!Objects.equals(travelDate, recorded)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }

                    // Values are stored in their parsed and re-rendered form, not as the raw input
                    // strings.
                    String travelDateStr = travelDate.toString();

                    String timeZoneStr = zone.getId();
                    result = new TripStartContext(travelDateStr, timeZoneStr);
                } catch (Throwable th) {
                    // Unparsable or mismatching stored values give no context
                    result = null;
                }
                return result;
            }
            return null;
        }

        public Trip newRecordedTrip(double latitude, double longitude, long epochMs) {
            ZoneId zone = ZoneId.systemDefault();
            TripStartContext context = capture(epochMs, zone);
            // Date and zone come from capture with the default zone at the moment of recording, so
            // the Trip carries the zone in which it began.
            return new Trip(
                    latitude,
                    longitude,
                    epochMs,
                    null,
                    context.getTravelDate(),
                    context.getTimeZone()
            );
        }
    }

    private final String travelDate;
    private final String timeZone;

    public TripStartContext(String travelDate, String timeZone) {
        this.travelDate = travelDate;
        this.timeZone = timeZone;
    }

    public final String getTimeZone() {
        return timeZone;
    }

    public final String getTravelDate() {
        return travelDate;
    }

    public static final Trip newRecordedTrip(double latitude, double longitude, long epochMs) {
        return Companion.newRecordedTrip(latitude, longitude, epochMs);
    }

    public static final TripStartContext fromStored(long ts, String traveldate, String timezone) {
        return Companion.fromStored(ts, traveldate, timezone);
    }

    @Override
    public String toString() {
        return new StringBuilder("TripStartContext(travelDate=")
                .append(travelDate)
                .append(", timeZone=")
                .append(timeZone)
                .append(')')
                .toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripStartContext)) {
            return false;
        }
        TripStartContext other = (TripStartContext) obj;
        if (!Objects.equals(travelDate, other.travelDate)) {
            return false;
        }
        return Objects.equals(timeZone, other.timeZone);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, as 31 times the date hash plus the
        // zone hash.
        int i = travelDate.hashCode() * 31;
        return timeZone.hashCode() + i;
    }
}
