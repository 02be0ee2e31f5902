/*
 * Turns purchase update states into at most one visible status and a single navigation on success.
 * render acts only between resume and stop. A purchased state dismisses any status and calls
 * navigatePurchased, pending and retry-required states are shown only when they differ from the
 * one already shown, and any other state dismisses the status. dismissed forgets the shown state
 * without calling dismissStatus, so the same state can be shown again, and stop dismisses whatever
 * is showing.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper.PurchaseUpdateState;

public final class PurchaseStatusPresenter {
    private final Function0 dismissStatus;
    private final Function0 navigatePurchased;
    /**
     * Set to true on the first purchased state and never reset, so every later render is ignored,
     * even after stop and resume.
     */
    private boolean navigated;
    private PurchaseUpdateState presented;
    private boolean resumed;
    private final Function1 showStatus;

    public PurchaseStatusPresenter(Function1 showStatus, Function0 dismissStatus, Function0 navigatePurchased) {
        Intrinsics.checkNotNullParameter(showStatus, "showStatus");
        Intrinsics.checkNotNullParameter(dismissStatus, "dismissStatus");
        Intrinsics.checkNotNullParameter(navigatePurchased, "navigatePurchased");
        this.showStatus = showStatus;
        this.dismissStatus = dismissStatus;
        this.navigatePurchased = navigatePurchased;
    }

    public final void resume() {
        this.resumed = true;
    }

    public final void stop() {
        this.resumed = false;
        clear();
    }

    public final void dismissed() {
        this.presented = null;
    }

    public final void render(PurchaseUpdateState purchaseUpdateState) {
        Intrinsics.checkNotNullParameter(purchaseUpdateState, "state");
        if (this.resumed && !this.navigated) {
            switch (purchaseUpdateState) {
                case PURCHASED:
                    this.navigated = true;
                    // Clearing first makes dismissStatus run before navigatePurchased.
                    clear();
                    this.navigatePurchased.invoke();
                    return;
                case PENDING:
                case RETRY_REQUIRED:
                    // PENDING twice shows once; PENDING then RETRY_REQUIRED calls showStatus
                    // twice, with no dismiss between the two calls.
                    if (purchaseUpdateState != this.presented) {
                        this.presented = purchaseUpdateState;
                        this.showStatus.invoke(purchaseUpdateState);
                        return;
                    }
                    return;
                default:
                    clear();
                    return;
            }
        }
    }

    /**
     * Calls dismissStatus only when a state is shown, so repeated clears, or a stop with nothing
     * shown, invoke nothing.
     */
    private final void clear() {
        if (this.presented != null) {
            this.presented = null;
            this.dismissStatus.invoke();
        }
    }
}
