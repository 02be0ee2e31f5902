// Stand-in for com.google.android.ump:user-messaging-platform (not served). The consent state is
// kept in the app's "ump_stand_in" preferences: an info update fails without a network (Wi-Fi,
// cellular or Ethernet), and otherwise makes consent required under the EEA debug geography and
// not required otherwise, unless already obtained; showing the consent form or the privacy options
// form records it as obtained. Callbacks are posted to the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new Information(context);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        // The failure listener is never called: the load always succeeds, even offline, where the
        // SDK's load fails.
        post(() -> successListener.onConsentFormLoadSuccess((activity, listener) -> obtained(activity, listener)));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        obtained(activity, listener);
    }

    private static void obtained(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        prefs(activity).edit().putInt("status", ConsentInformation.ConsentStatus.OBTAINED).apply();
        post(() -> listener.onConsentFormDismissed(null));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class Information implements ConsentInformation {
        private final SharedPreferences prefs;

        Information(Context context) {
            prefs = prefs(context);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
            ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
            Network network = connectivity.getActiveNetwork();
            NetworkCapabilities caps = network == null ? null : connectivity.getNetworkCapabilities(network);
            if (caps == null || !(caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                post(() -> failureListener.onConsentInfoUpdateFailure(new FormError(2, "No internet connection.")));
                return;
            }
            ConsentDebugSettings debug = params.getConsentDebugSettings();
            // The debug geography applies here on any device, while the SDK honours it only on
            // test devices.
            boolean eea = debug != null && debug.getDebugGeography() == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
            int status = getConsentStatus() == ConsentStatus.OBTAINED ? ConsentStatus.OBTAINED
                    : eea ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
            PrivacyOptionsRequirementStatus privacy = eea ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
            prefs.edit().putInt("status", status).putString("privacy", privacy.name()).apply();
            post(successListener::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt("status", ConsentStatus.UNKNOWN);
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return PrivacyOptionsRequirementStatus.valueOf(prefs.getString("privacy", "UNKNOWN"));
        }
    }
}
