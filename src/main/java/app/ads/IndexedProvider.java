/*
 * Returns one value per integer kind fixed at construction, so one class can serve as many
 * no-argument suppliers through the H5.a_2 interface. Each invoke call switches on kind and then
 * builds a fresh object, returns a constant, calls a static helper on another class, or looks up a
 * SQLite method through reflection. Nothing changes after construction, and each call works out
 * its result again, so new objects and reflective lookups are not cached here.
 */
package app.ads;

import I5.u_2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.lifecycle.d0_2;

import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdSdkCoordinator;
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyInterstitialManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxAnalytics;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper.ConnectionRetryPolicy;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultActivity;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.LocationAct;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.SpeedAnalogActivity;
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.MyRemoteConfigManger;
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.general.GoRouteKt;

import java.lang.reflect.Method;

public final class IndexedProvider implements H5.a_2 {
    /**
     * Set once by the constructor; values 0 through 22 pick a specific case, and any other value,
     * including a negative one, falls through to the default.
     */
    public final int kind;

    public IndexedProvider(int kind) {
        this.kind = kind;
    }

    // Each kind selects one of the grouped value suppliers.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new d0_2();
            case 1:
                // Builds a new h1.k_2 with 26 and registers StateHandleViewModel under the key
                // from u_2.a, paired with an A0.j initializer built with 1. The result comes from
                // q(), so each call with kind 1 gives a separate object.
                h1.k_2 builder = new h1.k_2(26);
                A0.j initializer = new A0.j(1);
                builder.o(u_2.a(StateHandleViewModel.class), initializer);
                return builder.q();
            case 2:
                // Kind 2 returns the shared Boolean.TRUE instance on every call.
                return Boolean.TRUE;
            case 3:
                return AdSdkCoordinator.notifyPrivacyReady();
            case 4:
                return MyInterstitialManager.ignoreShowResult();
            case 5:
                // Hidden SQLiteDatabase accessor, looked up reflectively; null when unavailable.
                Method method;
                try {
                    // getDeclaredMethod finds only methods declared directly on SQLiteDatabase,
                    // and setAccessible lets later invoke calls reach the method whatever its
                    // access level. If either step throws, including on a security or module
                    // restriction, the catch sets method to null instead of passing the error on.
                    method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    method.setAccessible(true);
                } catch (Throwable th) {
                    method = null;
                }
                return method;
            case 6:
                // beginTransaction on the session type returned by the accessor above; null when unavailable.
                try {
                    // The Method is read from W0.c_2.d through a cast to t5.d_2. A null Method or
                    // return type returns null directly, and a failed cast or missing overload
                    // returns null through the catch.
                    Method method2 = (Method) ((t5.d_2)W0.c_2.d).getValue();
                    if (method2 != null) {
                        Class<?> returnType = method2.getReturnType();
                        if (returnType != null) {
                            // Lookup succeeds only if the parameter types match exactly int,
                            // SQLiteTransactionListener, int, CancellationSignal, in that order.
                            return returnType.getDeclaredMethod("beginTransaction", new Class[]{int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class});
                        }
                    }
                    return null;
                } catch (Throwable th2) {
                    return null;
                }
            case 7:
                return UxAnalytics.isEngagementCollectionAllowed();
            case 8:
                return UxAnalytics.isInstallCollectionAllowed();
            case 9:
                return GoogleMobileAdsConsentManager.retryInitialFormDone();
            case 10:
                return GoogleMobileAdsConsentManager.retryInitialFormDoneAlt();
            case 11:
                return GoogleMobileAdsConsentManager.gatherConsentDoneB();
            case 12:
                return GoogleMobileAdsConsentManager.gatherConsentDoneA();
            case 13:
                return GoogleMobileAdsConsentManager.gatherConsentDoneC();
            case 14:
                return ConnectionRetryPolicy.unitValue();
            case 15:
                return ResultActivity.createRandomUuid();
            case 16:
                return LocationAct.prepareCompletionOnStop();
            case 17:
                return LocationAct.prepareCompletionForQueue();
            case 18:
                return LocationAct.unitValue();
            case 19:
                return SpeedAnalogActivity.prepareCompletionForStop();
            case 20:
                return SpeedAnalogActivity.unitResult();
            case 21:
                return SpeedAnalogActivity.prepareCompletionForQueue();
            case 22:
                return MyRemoteConfigManger.initialValue();
            default:
                // Reached for any kind outside 0 to 22.
                return GoRouteKt.getUnit();
        }
    }
}
