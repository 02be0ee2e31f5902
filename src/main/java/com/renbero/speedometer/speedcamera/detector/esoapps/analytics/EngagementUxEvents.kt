package com.renbero.speedometer.speedcamera.detector.esoapps.analytics

import java.util.Locale

/**
 * Tracks the foreground time spent on a screen and emits it as `ux_screen_engagement` events when the
 * screen is left or the app goes to the background.
 *
 * The time is rounded down to whole 5-second steps and emitted in chunks of at most one hour each.
 * The clock is injected through [now].
 */
class EngagementUxEvents(
    private val now: () -> Long,
    /**
     * Whether tracking is allowed. When false, all timing state is dropped and nothing is emitted.
     */
    private val allowed: () -> Boolean,
    private val emit: (UxEvent) -> Unit,
) {
    private var screen: UxScreen? = null
    private var foregroundSinceMs: Long? = null
    private var accumulatedMs: Long = 0L

    fun resumed(next: UxScreen) {
        if (!allowed()) { discard(); return }
        // A DIFFERENT screen becoming current flushes the previous screen's foreground first.
        if (screen != next) {
            closeForeground()
            screen = next
        }
        // A repeated onResume while the clock is already running does NOT restart it.
        if (foregroundSinceMs == null) {
            foregroundSinceMs = now()
        }
    }

    fun paused(activityChangingConfigurations: Boolean) {
        if (!allowed()) { discard(); return }
        // Always accumulate the just-ended foreground span.
        accumulateForeground()
        // On a configuration change the span stays accumulated under the same screen. The
        // following resumed continues the total, so one event covers both spans.
        if (!activityChangingConfigurations) {
            // Real page-hide (background / navigate-away): flush and emit.
            closeForeground()
        }
    }

    /** Drops all timing state when consent is withdrawn. */
    fun consentChanged(consentedNow: Boolean = false) {
        if (!consentedNow) {
            discard()
        }
    }

    // ---- internals ----

    /** Accumulate the running foreground span (without emitting) and stop the clock. */
    private fun accumulateForeground() {
        val s = foregroundSinceMs
        if (s != null) {
            // Clamped so a clock that steps backwards cannot subtract time.
            accumulatedMs += (now() - s).coerceAtLeast(0L)
        }
        foregroundSinceMs = null
    }

    /** Emit the accumulated foreground time of the current screen, then clear all state. */
    private fun closeForeground() {
        // Checked again so no event is emitted once tracking is disallowed.
        if (!allowed()) { discard(); return }
        accumulateForeground()
        // The screen and the total are read before discard because discard clears both.
        val s = screen
        // Whole seconds, rounded down to a multiple of 5.
        var remaining = accumulatedMs / 5000L * 5L
        discard()
        if (s != null) {
            while (remaining > 0L) {
                // Events carry at most 3600 s each, e.g. 7205 s emits 3600, 3600 and 5.
                val chunk = minOf(remaining, 3600L)
                emit(
                    UxEvent(
                        "ux_screen_engagement",
                        mapOf(
                            "screen_name" to s.name.lowercase(Locale.ROOT),
                            "duration_bucket" to UxEventPolicy.INSTANCE.durationBucket(chunk.toInt()),
                        ),
                        mapOf("engagement_seconds" to chunk),
                    )
                )
                remaining -= chunk
            }
        }
    }

    /** Drop all local timing state without emitting. */
    private fun discard() {
        screen = null
        foregroundSinceMs = null
        accumulatedMs = 0L
    }
}
