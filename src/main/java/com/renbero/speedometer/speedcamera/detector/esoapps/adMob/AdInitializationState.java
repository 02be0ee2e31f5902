/*
 * Three-step state machine: begin moves idle to pending, complete moves pending to a permanent
 * ready, and failedToStart returns pending to idle so begin can run again.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

/**
 * Tracks whether ad SDK initialization is pending or has completed.
 */
public final class AdInitializationState {
    private volatile boolean ready = false;
    private boolean pending = false;

    public final boolean getReady() {
        return this.ready;
    }

    /**
     * Returns true only for the caller that moves idle to pending; an existing ready or pending
     * state refuses.
     */
    public final boolean begin(boolean eligible) {
        if (!eligible) return false;
        if (this.ready) return false;
        if (this.pending) return false;
        this.pending = true;
        return true;
    }

    public final void complete() {
        if (!this.pending) return;
        this.pending = false;
        this.ready = true;
    }

    public final void failedToStart() {
        if (this.ready) return;
        this.pending = false;
    }
}
