/*
 * Runs ad initialization one attempt at a time across two executors. Each request hops onto main,
 * where eligibility and AdInitializationState decide whether to start. The supplied initialize
 * function then runs on worker and gets a callback that hops back to main when it is done. Each
 * attempt gets an increasing id stored in active, so only the latest attempt's completion or
 * failure changes state and triggers notifyReady.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs ad SDK initialization on the worker executor and reports only a completed initialization on main.
 */
public final class AdInitializationDispatcher {

    private final Executor main;
    private final Executor worker;
    private final Function0 eligible;
    private final Function1 initialize;
    private final Function0 notifyReady;
    private final AdInitializationState state = new AdInitializationState();
    private long sequence = 0L;
    /**
     * Id of the attempt in flight, or null when there is none; completion and failure both clear
     * it.
     */
    private Long active = null;

    public AdInitializationDispatcher(
            Executor main,
            Executor worker,
            Function0 eligible,
            Function1 initialize,
            Function0 notifyReady
    ) {
        this.main = main;
        this.worker = worker;
        this.eligible = eligible;
        this.initialize = initialize;
        this.notifyReady = notifyReady;
    }

    public final void ensureInitialized(boolean notifyWhenReady) {
        this.main.execute(() -> ensureInitializedOnMain(notifyWhenReady));
    }

    private final void ensureInitializedOnMain(boolean notifyWhenReady) {
        if (!(Boolean) this.eligible.invoke()) {
            return;
        }
        // When already ready, only requests with notifyWhenReady true announce readiness again,
        // and no new attempt starts.
        if (this.state.getReady()) {
            if (notifyWhenReady) {
                this.notifyReady.invoke();
            }
            return;
        }
        // begin refuses while an attempt is pending, so repeated calls never queue a second worker
        // task.
        if (!this.state.begin(true)) return;

        long taskId = ++this.sequence;
        this.active = taskId;

        try {
            this.worker.execute(() -> runInitialize(taskId));
        } catch (RuntimeException e) {
            this.failed(taskId);
        }
    }

    private final void runInitialize(long taskId) {
        try {
            // The initialize function decides when to call the callback; if it never does, pending
            // stays set and later calls are refused.
            this.initialize.invoke((Function0<Unit>) () -> scheduleOnMain(taskId));
        } catch (RuntimeException e) {
            this.main.execute(() -> failed(taskId));
        }
    }

    private final Unit scheduleOnMain(long taskId) {
        this.main.execute(() -> onWorkerFinished(taskId));
        return Unit.INSTANCE;
    }

    // Only the most recent initialization attempt may publish readiness.
    private final void onWorkerFinished(long taskId) {
        Long active = this.active;
        // Example: with active at 2, a late callback carrying id 1 returns here without touching
        // state.
        if (active == null || active != taskId) return;
        this.active = null;
        this.state.complete();
        // Eligibility is checked again because it may have changed while the worker ran.
        if ((Boolean) this.eligible.invoke()) {
            this.notifyReady.invoke();
        }
    }

    private final void failed(long taskId) {
        Long active = this.active;
        if (active == null || active != taskId) return;
        this.active = null;
        state.failedToStart();
    }

    public final boolean getReady() {
        return this.state.getReady();
    }
}
