package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

/** Single-flight ownership gate — one full-screen ad host owns the gate at a time; the lock is
 *  released only by its owner. */
public final class FullScreenAdGate {
    public static final FullScreenAdGate INSTANCE = new FullScreenAdGate();
    /**
     * The owner is compared by identity. A release by a non-owner is ignored, and acquire returns
     * false even for the current owner.
     */
    private static Object owner = null;

    private FullScreenAdGate() {
    }

    /** Acquire ownership for a candidate if free. Returns true when acquired, false when locked. */
    public final synchronized boolean acquire(Object candidate) {
        if (owner != null) return false;
        owner = candidate;
        return true;
    }

    /** Release ownership only when granted to this candidate. */
    public final synchronized void release(Object candidate) {
        if (owner == candidate) {
            owner = null;
        }
    }
}
