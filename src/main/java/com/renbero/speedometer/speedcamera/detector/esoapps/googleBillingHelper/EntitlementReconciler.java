/*
 * Guards writes of the premium flag with a revision counter, under the object's lock. A refresh
 * takes a revision from beginRefresh and later hands its query results to reconcile. reconcile
 * writes only if no purchase or invalidate has moved the revision since.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper;

import kotlin.jvm.functions.Function1;

public final class EntitlementReconciler {
    private final Function1 writePremium;
    private long revision;

    public EntitlementReconciler(Function1 writePremium) {
        this.writePremium = writePremium;
    }

    public final synchronized long beginRefresh() {
        return ++revision;
    }

    public final synchronized void invalidate() {
        ++revision;
    }

    // Returns null when the revision has moved on since the refresh began.
    public final synchronized EntitlementPolicy.Decision reconcile(
            long expectedRevision,
            EntitlementPolicy.Query inApp,
            EntitlementPolicy.Query subscriptions
    ) {
        if (expectedRevision != revision) return null;

        EntitlementPolicy.Decision decision = EntitlementPolicy.INSTANCE.reconcile(inApp, subscriptions);
        // GRANT writes true and REVOKE writes false; any other decision leaves the stored flag
        // unchanged.
        switch (decision) {
            case GRANT:
                writePremium.invoke(true);
                break;
            case REVOKE:
                writePremium.invoke(false);
                break;
        }
        return decision;
    }

    /**
     * Bumping the revision first makes any refresh already in flight stale. If beginRefresh
     * returns 5, recordPurchase moves the revision to 6, so reconcile(5, ...) returns null and
     * cannot undo this write. An unverified purchase still invalidates refreshes.
     */
    public final synchronized void recordPurchase(boolean verified) {
        ++revision;
        if (verified) {
            writePremium.invoke(true);
        }
    }
}
