/*
 * Serializes a trip checkpoint to UTF-8 JSON in one pass. Scalar fields come first in a fixed
 * order, and null optional fields are left out rather than written as null. The start and optional
 * end points, the speed list and the route follow. Each point is built as text in one
 * StringBuilder shared by all points of a call and injected with jsonValue, which skips the
 * writer's own number checks, so coordinates are validated by hand. Any exception, checked or not,
 * reaches the caller unwrapped.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

import com.google.gson.stream.JsonWriter;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Writes a trip checkpoint as one JSON document with Gson's streaming writer.
 * Points are formatted into a reused builder and written as raw JSON values.
 */
public final class TripCheckpointJson {
    public static final TripCheckpointJson INSTANCE = new TripCheckpointJson();

    private TripCheckpointJson() {}

    /**
     * Serializes the checkpoint to the stream and flushes it; the stream is
     * left open.
     */
    public final void write(TripCheckpoint checkpoint, OutputStream stream) {
        Intrinsics.checkNotNullParameter(checkpoint, "checkpoint");
        Intrinsics.checkNotNullParameter(stream, "stream");
        try {
            // The 64 KiB buffer means nothing reaches the stream until the buffer fills or the
            // final flush runs.
            JsonWriter json = new JsonWriter(new BufferedWriter(new OutputStreamWriter(stream, Charsets.UTF_8), 65536));
            json.setSerializeNulls(false);
            StringBuilder coordinateBuffer = new StringBuilder(160);
            json.beginObject();
            json.name("version");
            json.value(checkpoint.getVersion());
            json.name("awaitingSave");
            json.value(checkpoint.getAwaitingSave());
            String startTravelDate = checkpoint.getStartTravelDate();
            if (startTravelDate != null) { json.name("startTravelDate"); json.value(startTravelDate); }
            String startTimeZone = checkpoint.getStartTimeZone();
            if (startTimeZone != null) { json.name("startTimeZone"); json.value(startTimeZone); }
            Long durationStartElapsedMs = checkpoint.getDurationStartElapsedMs();
            if (durationStartElapsedMs != null) { json.name("durationStartElapsedMs"); json.value(durationStartElapsedMs.longValue()); }
            Long durationStartWallMs = checkpoint.getDurationStartWallMs();
            if (durationStartWallMs != null) { json.name("durationStartWallMs"); json.value(durationStartWallMs.longValue()); }
            Integer durationBoot = checkpoint.getDurationBoot();
            // The int boot id is widened and written as a JSON integer.
            if (durationBoot != null) { json.name("durationBoot"); json.value((long) durationBoot.intValue()); }
            json.name("distanceKm");
            json.value(checkpoint.getDistanceKm());
            json.name("elapsedSeconds");
            json.value(checkpoint.getElapsedSeconds());
            json.name("running");
            json.value(checkpoint.getRunning());
            Long historyId = checkpoint.getHistoryId();
            if (historyId != null) { json.name("historyId"); json.value(historyId.longValue()); }
            json.name("start");
            point(json, checkpoint.getStart(), coordinateBuffer);
            TripCheckpoint.Point end = checkpoint.getEnd();
            if (end != null) { json.name("end"); point(json, end, coordinateBuffer); }
            json.name("speedsKph");
            json.beginArray();
            // Speeds go through the writer's numeric value method, which in Gson's default
            // non-lenient mode throws on NaN or infinite values.
            for (Number speed : checkpoint.getSpeedsKph()) { json.value(speed.doubleValue()); }
            json.endArray();
            // Route points are written as preformatted raw JSON.
            json.name("route");
            json.beginArray();
            for (TripCheckpoint.Point routePoint : checkpoint.getRoute()) { point(json, routePoint, coordinateBuffer); }
            json.endArray();
            json.endObject();
            // Flushing pushes out the buffered text. The writer is not closed, so the caller's
            // stream stays open and the caller must close it.
            json.flush();
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only lets the compiler see that the method ends
            // here.
            throw rethrow(thrown);
        }
    }

    /**
     * Formats one point object into the builder and writes it as a raw JSON
     * value. Non-finite coordinates are rejected.
     */
    private void point(JsonWriter json, TripCheckpoint.Point point, StringBuilder builder) {
        try {
            // Math.abs of NaN compares false, and the absolute value of infinity exceeds
            // Double.MAX_VALUE. Both therefore fail this test and throw before any text is built.
            if (!(Math.abs(point.getLatitude()) <= Double.MAX_VALUE)) throw new IllegalArgumentException("Non-finite checkpoint coordinate");
            if (!(Math.abs(point.getLongitude()) <= Double.MAX_VALUE)) throw new IllegalArgumentException("Non-finite checkpoint coordinate");
            // Resetting the length reuses the buffer from the previous point instead of allocating
            // a new one.
            builder.setLength(0);
            builder.append("{\"latitude\":");
            // Doubles are appended in Java's Double.toString form, such as 52.5 or 1.0E-5, and
            // both forms are valid JSON numbers.
            builder.append(point.getLatitude());
            builder.append(",\"longitude\":");
            builder.append(point.getLongitude());
            builder.append(",\"timeMs\":");
            builder.append(point.getTimeMs());
            builder.append(",\"breakBefore\":");
            builder.append(point.getBreakBefore());
            // endFixConfirmed is written only when the point carries a value, so the object has
            // four or five members.
            Boolean build = point.getEndFixConfirmed();
            if (build != null) {
                boolean confirmed = build;
                builder.append(",\"endFixConfirmed\":");
                builder.append(confirmed);
            }
            builder.append('}');
            String text = builder.toString();
            // The text is written verbatim, so it must already be a complete JSON object.
            json.jsonValue(text);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so checked exceptions such as IOException pass through
        // with no wrapping and no throws clause.
        throw (T) thrown;
    }
}
