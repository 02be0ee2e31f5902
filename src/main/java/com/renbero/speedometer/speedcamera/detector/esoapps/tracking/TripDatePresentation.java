/*
 * Chooses the date and zone to show for a stored trip. recordedDate prefers the stored date string
 * via capturedDate and otherwise derives the date in UTC from the start time. clockDisplayZone
 * parses the stored zone id and reports through ClockDisplayZone whether the device zone was used
 * instead. Parse failures are caught and turned into null rather than propagated.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves stored trip dates and time zones for display. A stored date must
 * be exactly yyyy-MM-dd, otherwise the start time's UTC date is used. A
 * missing or invalid zone id falls back to the device zone.
 */
public final class TripDatePresentation {
    public static final TripDatePresentation INSTANCE = new TripDatePresentation();

    /**
     * Pairs the chosen zone with a flag saying whether it came from the device rather than from
     * the stored id; equality and hashing cover both fields.
     */
    public static final class ClockDisplayZone {
        private final ZoneId zone;
        private final boolean isDeviceFallback;

        public ClockDisplayZone(ZoneId zone, boolean isDeviceFallback) {
            Intrinsics.checkNotNullParameter(zone, "zone");
            this.zone = zone;
            this.isDeviceFallback = isDeviceFallback;
        }

        public final ZoneId getZone() {
            return this.zone;
        }

        public final boolean isDeviceFallback() {
            return this.isDeviceFallback;
        }

        @Override
        public String toString() {
            return "ClockDisplayZone(zone=" + zone + ", isDeviceFallback=" + isDeviceFallback + ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ClockDisplayZone)) {
                return false;
            }
            ClockDisplayZone other = (ClockDisplayZone) o;
            if (!Intrinsics.areEqual(this.zone, other.zone)) {
                return false;
            }
            return isDeviceFallback == other.isDeviceFallback;
        }

        @Override
        public int hashCode() {
            int result = zone.hashCode() * 31;
            return Boolean.hashCode(isDeviceFallback) + result;
        }
    }

    private TripDatePresentation() {}

    public final LocalDate capturedDate(String raw) {
        if (raw == null) return null;
        // The pattern demands exactly four, two and two digits. Strings with a time part, a sign
        // or extra digits return null before any parsing.
        if (!Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(raw).matches()) return null;
        Object build;
        // A string can pass the shape check and still name an impossible day, such as month 13 or
        // day 31 in a 30-day month. The parse exception then makes the result null.
        try {
            build = LocalDate.parse(raw);
        } catch (Throwable th4) {
            build = ResultKt.createFailure(th4);
        }
        return (LocalDate) (build instanceof Result.Failure ? null : build);
    }

    public final LocalDate recordedDate(long startTimeMillis, String persistedUtcDate) {
        LocalDate captured = capturedDate(persistedUtcDate);
        if (captured != null) return captured;
        // UTC is used rather than any local zone, so near midnight the fallback day can differ
        // from the local day.
        LocalDate date = Instant.ofEpochMilli(startTimeMillis)
                .atZone(ZoneOffset.UTC)
                .toLocalDate();
        Intrinsics.checkNotNullExpressionValue(date, "toLocalDate(...)");
        return date;
    }

    public final ClockDisplayZone clockDisplayZone(String capturedZoneId, ZoneId deviceZone) {
        ZoneId checked = null;
        Object build;
        Intrinsics.checkNotNullParameter(deviceZone, "deviceZone");
        if (capturedZoneId != null) {
            try {
                // ZoneId.of accepts region ids and offsets such as +02:00. An unknown or malformed
                // id throws, and deviceZone is used instead.
                build = ZoneId.of(capturedZoneId);
            } catch (Throwable th2) {
                build = ResultKt.createFailure(th2);
            }
            checked = (ZoneId) (build instanceof Result.Failure ? null : build);
        }
        ZoneId zone = checked != null ? checked : deviceZone;
        // The fallback flag is true both when no id was stored and when the stored id failed to
        // parse.
        return new ClockDisplayZone(zone, checked == null);
    }
}
