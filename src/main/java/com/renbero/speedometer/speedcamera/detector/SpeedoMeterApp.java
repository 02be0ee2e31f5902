/*
 * Sets up the application process: multidex and locale in attachBaseContext, then in onCreate
 * Firebase, consent, analytics and trip-recovery helpers, the app-open manager and a Koin
 * container with the repository and view-model modules. The billing helper is resolved lazily from
 * Koin, so it may be read only after startKoins has run, as onCreate does. The locale from
 * LocaleManager is applied at startup and again on every configuration change.
 */
package com.renbero.speedometer.speedcamera.detector;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import kotlin.collections.ArraysKt;

import com.renbero.speedometer.speedcamera.LocaleManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyAppOpenManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxAnalytics;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.AnalyticsConsentRuntime;
import com.renbero.speedometer.speedcamera.detector.esoapps.di.ModuleKt;
import com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper.GoogleBillingHelper;
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery;
import com.renbero.speedometer.speedcamera.util.ExtensionsKt;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

import androidx.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.Locale;

public class SpeedoMeterApp extends MultiDexApplication {

    private static SpeedoMeterApp mInstance;

    /**
     * Created in attachBaseContext, which the platform calls before any other callback, so
     * onConfigurationChanged can rely on it being set.
     */
    private static LocaleManager localeManager;

    public static final Companion Companion = new Companion();


    /**
     * Synchronized lazy that resolves GoogleBillingHelper from the global Koin on its first
     * getValue; later reads return that same instance.
     */
    private final Lazy googleBillingHelperLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {

        final ComponentCallbacks callbacks = SpeedoMeterApp.this;

        @Override
        public final Object invoke() {
            return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(GoogleBillingHelper.class), null, null);
        }

    });

    private final GoogleBillingHelper getGoogleBillingHelper() {
        return (GoogleBillingHelper) googleBillingHelperLazy.getValue();
    }

    private MyAppOpenManager appOpenManager;

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex is installed before the super call, so classes in secondary dex files are
        // loadable by the time the rest of startup runs.
        MultiDex.install(this);
        localeManager = new LocaleManager(base);
        super.attachBaseContext(localeManager.setLocale(base));
    }

    private void setLocale() {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = SpeedoMeterApp.Companion.getLocale(this);
        // Resources are updated only when the current locale differs from the stored language,
        // which avoids a needless configuration update.
        if (!Intrinsics.areEqual(configuration.locale, locale)) {
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLocale();

        assert localeManager != null;
        localeManager.setLocale(getBaseContext());

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // FirebaseInitProvider does this on a device; Robolectric installs no manifest providers.
        FirebaseApp.initializeApp(this);
        AnalyticsConsentRuntime.INSTANCE.install(this);
        UxAnalytics.INSTANCE.install(this);
        TripRecovery.INSTANCE.install(this);

        //AppOpenAd
        appOpenManager = new MyAppOpenManager(this);
        // Must come before getGoogleBillingHelper, whose lazy lookup needs a started Koin.
        startKoins();
        // Reading the billing client forces the lazy helper to be created during startup rather
        // than on first use.
        getGoogleBillingHelper().getBillingClient();

        setLocale();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Flipped to false on the first launch only; later launches leave the preference
        // untouched.
        if (prefs.getBoolean("first_time", true)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("first_time", false);
            editor.apply();
        }

        Bundle params = new Bundle();
        // The version is formatted as name(code), e.g. name 1.4 and code 14 give "1.4(14)".
        params.putString("app_version", ExtensionsKt.getAppVersionName(this) + "(" + ExtensionsKt.getAppVersionCode(this) + ")");

    }

    // Registers a new Koin application globally, declares its modules and creates eager instances.
    private void startKoins() {
        try {
            // GlobalContext.startKoin locks, publishes the Koin before the modules load, then
            // creates the eager instances; a second start throws KoinAppAlreadyStartedException.
            GlobalContext.INSTANCE.startKoin(koinApplication -> configureKoin(this, koinApplication));
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, even a checked one, instead of wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    private static Unit configureKoin(SpeedoMeterApp androidContext, KoinApplication koinApplication) {
        Koin koin = koinApplication.getKoin();
        Level info = Level.INFO;
        Level none = Level.NONE;
        // androidContext logs "[init] declare Android Context" and loads the Android context in its
        // own module, with overrides allowed. The repository and view-model modules follow.
        KoinExtKt.androidContext(koinApplication, androidContext);
        List modules = ArraysKt.asList(new Module[]{ModuleKt.getRepositoryModule(), ModuleKt.getViewModelModule()});
        // Passed to loadModules so definitions in later modules may replace earlier ones with the
        // same key.
        boolean allowOverride = true;
        // Loading time is only measured when the logger is at INFO level.
        if (none.compareTo(info) <= 0) {
            long mark = System.nanoTime();
            koin.loadModules(modules, allowOverride, false);
            long elapsed = System.nanoTime() - mark;
            int size = koin.getInstanceRegistry().size();
            StringBuilder builder = new StringBuilder("Started ").append(size).append(" definitions in ");
            // Nanoseconds become milliseconds: 2,500,000 ns / 1000 = 2500, then / 1000.0 = 2.5 ms.
            String message = builder.append(elapsed / 1000 / 1000.0).append(" ms").toString();
        } else {
            koin.loadModules(modules, allowOverride, false);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * Builds a new LocaleManager on each call and maps its stored language to a Locale through
         * localeForLanguage.
         */
        private final Locale getLocale(Context context) {
            LocaleManager localeManager = new LocaleManager(context);
            Locale locale = LocaleManager.localeForLanguage(localeManager.getLanguage());
            return locale;
        }

    }
}
