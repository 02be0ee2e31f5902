/*
 * Small state machine for one consent form attempt: WAITING can move to SHOWING, either can
 * finish, and cancel() forces CANCELLED from any state.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.cmp;

public final class ConsentAttempt {

    public enum State {
        WAITING,
        SHOWING,
        FINISHED,
        CANCELLED
    }

    private State state = State.WAITING;

    public final State getState() { return state; }

    public final boolean beginShowing() {
        if (state != State.WAITING) return false;
        state = State.SHOWING;
        return true;
    }

    public final boolean complete() {
        // FINISHED and CANCELLED are final here, so only the first completion returns true.
        if (state == State.FINISHED || state == State.CANCELLED) return false;
        state = State.FINISHED;
        return true;
    }

    public final boolean timeout() {
        // A timeout counts only before the form starts showing; once SHOWING, it returns false.
        return state == State.WAITING && complete();
    }

    public final void cancel() {
        state = State.CANCELLED;
    }
}
