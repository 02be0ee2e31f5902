/*
 * Reports one purchase flow as analytics events. attempted() opens the flow and emits ATTEMPTED,
 * launchAccepted() emits at most once per flow, and settled() emits a final stage and closes the
 * flow. Calls made after that stay silent until the next attempt.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseUxEvents {

    private final Function1 emit;
    private boolean active;
    private boolean opened;

    public PurchaseUxEvents(Function1<? super UxEvent, Unit> emit) {
        this.emit = emit;
    }

    public final void attempted() {
        active = true;
        opened = false;
        emit.invoke(UxEventPolicy.INSTANCE.purchase(PurchaseStage.ATTEMPTED));
    }

    public final void launchAccepted() {
        if (!active || opened) return;
        opened = true;
        emit.invoke(UxEventPolicy.INSTANCE.purchase(PurchaseStage.LAUNCH_ACCEPTED));
    }

    public final void settled(PurchaseStage stage) {
        // Only final stages close the flow; the two opening stages are ignored here.
        if (!active || stage == PurchaseStage.ATTEMPTED || stage == PurchaseStage.LAUNCH_ACCEPTED) return;
        active = false;
        emit.invoke(UxEventPolicy.INSTANCE.purchase(stage));
    }
}
