/*
 * Tracks one billing connection attempt at a time, with a capped attempt count and a generation
 * number. begin hands out a generation token, and callers pass it back to fail or isCurrent so
 * that results from a superseded attempt are ignored. recover marks the connection live and runs
 * onRecovered, while disconnected clears the state without refunding attempts.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper;

import kotlin.jvm.functions.Function0;

public final class ConnectionRetryPolicy {
    private final int limit;
    private final Function0 onRecovered;
    // Bumped on every state change so callbacks from older connection attempts can be told apart.
    private long generation;
    private int attempts;
    private boolean isConnecting;
    private boolean isConnected;

    public ConnectionRetryPolicy(int limit, Function0 onRecovered) {
        this.limit = limit;
        this.onRecovered = onRecovered;
    }

    /**
     * Returns null while connected, while connecting or when the budget is spent. Example with
     * limit 2: begin gives 1, fail(1) returns true, and begin then gives 3 with attempts at 2, so
     * a third begin returns null until resetBudget.
     */
    public final Long begin() {
        if (isConnected || isConnecting || !getCanRetry()) return null;

        isConnecting = true;
        attempts++;
        return ++generation;
    }

    /**
     * Bumps the generation so that tokens from the dropped attempt fail isCurrent; attempts is
     * kept, so repeated drops use up the budget.
     */
    public final void disconnected() {
        ++generation;
        isConnecting = false;
        isConnected = false;
    }

    /**
     * Passes the current generation, so this returns false only when already connected.
     */
    public final boolean setupFailed() {
        return fail(generation);
    }

    /**
     * Returns false when already connected, so onRecovered runs once per connected period;
     * attempts are not reset here.
     */
    public final boolean recover() {
        if (isConnected) return false;

        ++generation;
        isConnecting = false;
        isConnected = true;
        onRecovered.invoke();
        return true;
    }

    public final void resetBudget() {
        attempts = 0;
    }

    public final boolean getCanRetry() {
        return attempts < limit;
    }

    public final int getAttempts() {
        return attempts;
    }

    public final boolean isCurrent(long expectedGeneration) {
        return expectedGeneration == generation;
    }

    /**
     * Rejects a stale token or an already connected state; otherwise it bumps the generation so
     * that the same token cannot fail twice.
     */
    public final boolean fail(long expectedGeneration) {
        if (!isCurrent(expectedGeneration) || isConnected) return false;

        ++generation;
        isConnecting = false;
        return true;
    }
}
