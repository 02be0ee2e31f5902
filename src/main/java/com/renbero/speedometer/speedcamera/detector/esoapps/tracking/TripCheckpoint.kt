/*
 * Holds one in-progress trip as stored for recovery, with a secondary constructor that maps the
 * tracker's values onto the stored field order and stamps the current version. valid() decides
 * whether a loaded checkpoint may be restored: it needs the same version, finite non-negative
 * distance, non-negative seconds, in-range coordinates and finite speeds.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.tracking

/** One stored in-progress trip; field names are the checkpoint file's JSON keys. */
data class TripCheckpoint(
    val version: Int = VERSION,
    val awaitingSave: Boolean = false,
    val startTravelDate: String? = null,
    val startTimeZone: String? = null,
    val durationStartElapsedMs: Long? = null,
    val durationStartWallMs: Long? = null,
    val durationBoot: Int? = null,
    val distanceKm: Double = 0.0,
    val elapsedSeconds: Int = 0,
    val running: Boolean = false,
    val historyId: Long? = null,
    val start: Point = Point(0.0, 0.0),
    val end: Point? = null,
    val speedsKph: List<Double> = emptyList(),
    val route: List<Point> = emptyList(),
) {
    /**
     * Arguments come in a different order than the fields: manual becomes running, awakeElapsedMs
     * becomes durationStartElapsedMs, wallMs becomes durationStartWallMs and bootToken becomes
     * durationBoot, while version is always VERSION.
     */
    constructor(
        awaitingSave: Boolean, distanceKm: Double, elapsedSeconds: Int, manual: Boolean, historyId: Long?,
        start: Point, end: Point?, speedsKph: List<Double>, route: List<Point>, startTravelDate: String?,
        startTimeZone: String?, awakeElapsedMs: Long?, wallMs: Long?, bootToken: Int?,
    ) : this(
        VERSION, awaitingSave, startTravelDate, startTimeZone, awakeElapsedMs, wallMs, bootToken,
        distanceKm, elapsedSeconds, manual, historyId, start, end, speedsKph, route,
    )

    data class Point(
        val latitude: Double,
        val longitude: Double,
        val timeMs: Long = 0L,
        val breakBefore: Boolean = false,
        val endFixConfirmed: Boolean? = null,
    ) {
        // NaN coordinates fail, because every comparison with NaN is false.
        fun valid(): Boolean = latitude in -90.0..90.0 && longitude in -180.0..180.0
    }

    /** A checkpoint of another version or with impossible values is not restored. */
    fun valid(): Boolean = version == VERSION && distanceKm.isFinite() && distanceKm >= 0 && elapsedSeconds >= 0 &&
        start.valid() && end?.valid() != false && route.all { it.valid() } && speedsKph.all { it.isFinite() }

    /**
     * A null end passes valid(), and so do an empty route and an empty speeds list.
     */
    companion object {
        const val VERSION = 1
    }
}
