/*
 * Turns billing response codes, step names and event names into fixed diagnostic strings, and runs
 * diagnostic writes so that their failures stay contained. Step and event names are matched
 * against fixed lists, so any label outside them becomes "unknown_step" or "unknown_event". result
 * joins a filtered step and a code name into one line. The class holds no state and is reached
 * through INSTANCE.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper;

import com.android.billingclient.api.BillingClient;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

public final class BillingDiagnosticPolicy {
    public static final BillingDiagnosticPolicy INSTANCE = new BillingDiagnosticPolicy();

    /**
     * Allowed step labels: step returns a label from this set as it is and turns every other
     * string into "unknown_step".
     */
    private static final Set<String> steps = ArraysKt.toSet(new String[]{
            "helper/setupFinished",
            "repo/setupFinished",
            "repo/catalogSetup",
            "repo/catalogQuery",
            "query/inapp",
            "query/subs",
            "queryProductDetails",
            "onPurchasesUpdated",
            "acknowledgePurchase",
            "launchBillingFlow"
    });

    private BillingDiagnosticPolicy() {
    }

    /**
     * Names each BillingClient response code the switch lists, so USER_CANCELED gives
     * "USER_CANCELED"; any other int gives "UNKNOWN".
     */
    public final String code(int responseCode) {
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                return "OK";
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return "USER_CANCELED";
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                return "SERVICE_UNAVAILABLE";
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return "BILLING_UNAVAILABLE";
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return "ITEM_UNAVAILABLE";
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                return "DEVELOPER_ERROR";
            case BillingClient.BillingResponseCode.ERROR:
                return "ERROR";
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return "ITEM_ALREADY_OWNED";
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                return "ITEM_NOT_OWNED";
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                return "SERVICE_DISCONNECTED";
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                return "FEATURE_NOT_SUPPORTED";
            case BillingClient.BillingResponseCode.NETWORK_ERROR:
                return "NETWORK_ERROR";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Only the two disconnect labels map to "service_disconnected", and every other string gives
     * "unknown_event"; a null value throws NullPointerException from the string switch.
     */
    public final String event(String value) {
        switch (value) {
            case "repo/onBillingServiceDisconnected":
            case "repo/catalogServiceDisconnected":
                return "service_disconnected";
            default:
                return "unknown_event";
        }
    }

    /**
     * Example: ("query/subs", OK) gives "billing/query/subs: OK", while ("foo", USER_CANCELED)
     * gives "billing/unknown_step: USER_CANCELED".
     */
    public final String result(String step, int responseCode) {
        return "billing/" + step(step) + ": " + code(responseCode);
    }

    /**
     * Swallows a RuntimeException from write so that a failing diagnostic cannot break the caller;
     * Errors still propagate.
     */
    public final void safely(Function0 write) {
        try {
            write.invoke();
        } catch (RuntimeException ignored) {
            // Failures while writing diagnostics are ignored.
        }
    }

    public final String step(String value) {
        return steps.contains(value) ? value : "unknown_step";
    }
}
