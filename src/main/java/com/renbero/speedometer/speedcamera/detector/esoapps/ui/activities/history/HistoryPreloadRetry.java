package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history;

/**
 * Single-use retry token tied to a generation number.
 *
 * <p>{@link #arm} decides whether a retry becomes pending for a generation;
 * {@link #take} lets the pending retry through at most once.
 */
public final class HistoryPreloadRetry {

    /**
     * Null means no retry is pending; otherwise this holds the generation the retry was armed for.
     */
    private Long generation = null;

    /**
     * @return whether the retry is now pending for {@code newGeneration}. It is armed only
     *   when the preload was not skipped and the caller is active; otherwise any pending
     *   retry is cleared. A new generation replaces an older pending one.
     */
    public boolean arm(long newGeneration, boolean preloadSkipped, boolean isActive) {
        generation = (preloadSkipped || !isActive) ? null : newGeneration;
        return getPending();
    }

    public boolean getPending() {
        return generation != null;
    }

    public void cancel() {
        generation = null;
    }

    /**
     * Consumes the pending retry.
     * @param epoch the generation the caller holds.
     * @param gateOpen whether the retry may run now; when false the retry stays pending.
     * @param isActive whether the caller is still active.
     * @return true when the retry should run now. A generation mismatch or an inactive
     *   caller drops the pending retry.
     */
    public boolean take(long epoch, boolean gateOpen, boolean isActive) {
        if (generation == null) return false;
        // Comparing the boxed Long with a long unboxes it, so this is a numeric comparison. A
        // mismatch or an inactive caller clears the token, so a retry from an older generation can
        // never run later.
        if (generation != epoch || !isActive) {
            cancel();
            return false;
        }
        // A closed gate keeps the token, so a later call with the same generation can still run
        // it.
        if (!gateOpen) return false;
        // The token is cleared before returning true, so each armed retry runs at most once.
        cancel();
        return true;
    }
}
