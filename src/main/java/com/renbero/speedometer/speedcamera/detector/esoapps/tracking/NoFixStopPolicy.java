package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

/**
 * Framework-free decision for a running trip that has no usable fix: keep
 * watching, show a notice, or ask for the location permission again.
 */
public final class NoFixStopPolicy {
    public static final NoFixStopPolicy INSTANCE = new NoFixStopPolicy();

    private NoFixStopPolicy() {}

    public enum Action {
        /** Receiver has, or may soon regain, a fix – keep watching quietly. */
        NONE,
        /** Signal is gone but permission remains. */
        NOTICE,
        /** Signal is gone and permission is missing. */
        PERMISSION
    }

    public final Action action(
            boolean hasPlausibleFix,
            boolean movementPending,
            boolean hasEverFix,
            boolean hasPermission
    ) {
        // Once any fix has been seen, the result is always NONE. A notice or permission request
        // comes only before the first fix.
        if (hasPlausibleFix || movementPending || hasEverFix) return Action.NONE;
        return hasPermission ? Action.NOTICE : Action.PERMISSION;
    }
}
