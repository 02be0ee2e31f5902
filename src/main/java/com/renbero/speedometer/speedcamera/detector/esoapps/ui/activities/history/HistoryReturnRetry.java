package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history;

/**
 * Decides whether a retry is allowed after returning from the history screen.
 */
public final class HistoryReturnRetry {

    /** Minimum time between pause and resume for a retry to be allowed. */
    private static final long RETURN_WARM_WINDOW_MS = 15_000;

    public static final HistoryReturnRetry INSTANCE = new HistoryReturnRetry();

    private HistoryReturnRetry() {}

    /**
     * @return true when both flags are set, the pause time is valid, the resume time is not
     *   earlier than it, and at least {@link #RETURN_WARM_WINDOW_MS} passed in between.
     */
    public boolean allowed(long pauseEpochMs, long resumeEpochMs, boolean isFromHistory, boolean enableSpeedoCameraSystem) {
        // Example: a pause at 10_000 and a resume at 25_000 gives 15_000, so the retry is allowed.
        // A resume at 24_999 is not. A resume earlier than the pause never counts as elapsed time.
        return isFromHistory
                && enableSpeedoCameraSystem
                && pauseEpochMs >= 0
                && resumeEpochMs >= pauseEpochMs
                && (resumeEpochMs - pauseEpochMs) >= RETURN_WARM_WINDOW_MS;
    }
}
