/*
 * Coordinates consent refreshes with a sequence token. begin() issues a new token and finish()
 * accepts only the current one. A new request is needed when none is running and the last one did
 * not succeed.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.cmp;

public final class ConsentRefreshState {

    private long sequence;
    private Long active;
    private boolean succeeded;

    public final boolean getShouldRequest() {
        return active == null && !succeeded;
    }

    public final void invalidate() {
        succeeded = false;
    }

    public final long begin() {
        succeeded = false;
        long next = sequence + 1;
        sequence = next;
        active = Long.valueOf(next);
        return next;
    }

    public final boolean finish(long token, boolean valid) {
        Long current = active;
        // Stale tokens are ignored; for example, 1 is dropped after begin() has returned 2.
        if (current == null || current.longValue() != token) return false;
        active = null;
        succeeded = valid;
        return true;
    }
}
