/*
 * Turns consent snapshots into an on/off collection switch and uses a generation counter to
 * discard stale results. suspendCollection() bumps the generation and disables collection.
 * settle() then applies the policy only if its generation is still current.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.cmp;

import kotlin.jvm.functions.Function1;

public final class AnalyticsCollectionController {

    private final Function1 apply;

    private long generation;

    public AnalyticsCollectionController(Function1 apply) {
        this.apply = apply;
        // Collection starts disabled before any consent is known.
        apply.invoke(Boolean.FALSE);
    }

    public final long suspendCollection() {
        generation++;
        apply.invoke(Boolean.FALSE);
        return generation;
    }

    public final void snapshotChanged(String raw, boolean settled, boolean ready) {
        settle(
                suspendCollection(),
                raw,
                settled,
                ready
        );
    }

    public final boolean settle(long submittedGeneration, String raw, boolean settled, boolean ready) {
        // A suspend that happened after this token was taken makes the result stale, so it is
        // dropped.
        if (submittedGeneration != generation) return false;
        apply.invoke(Boolean.valueOf(AnalyticsConsentPolicy.INSTANCE.allows(raw, settled, ready)));
        return true;
    }
}
