package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Terminal-action guard: cleanup and continuation run at most once. */
public final class FullScreenShowOperation {
    /**
     * terminal becomes null once the operation completes. This field is not synchronized, so
     * complete should be called from one thread.
     */
    private Function0 terminal;

    public FullScreenShowOperation(Function0 cleanup, Function0 continuation) {
        this.terminal = () -> invokeCleanupAndContinuation(cleanup, continuation);
    }

    private static final Unit invokeCleanupAndContinuation(Function0 cleanup, Function0 continuation) {
        cleanup.invoke();
        continuation.invoke();
        return Unit.INSTANCE;
    }

    /** Run the terminal action once. Returns true only for the first caller; any repeat call is a
     *  no-op returning false. */
    public final boolean complete() {
        Function0 action = this.terminal;
        if (action == null) {
            return false;
        }
        // terminal is cleared before the action runs, so a re-entrant complete from cleanup or
        // continuation returns false.
        this.terminal = null;
        action.invoke();
        return true;
    }

    public final boolean isComplete() {
        return this.terminal == null;
    }

    /** Runs the show action. A runtime failure completes the operation, or is rethrown when the
     *  operation was already complete. */
    public final void runShow(Function0 show) {
        try {
            show.invoke();
        } catch (RuntimeException e) {
            // If the show already completed the operation, the failure propagates. Otherwise
            // complete is called so cleanup and continuation still run.
            if (isComplete()) {
                throw e;
            }
            complete();
        }
    }
}
