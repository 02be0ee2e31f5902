package com.renbero.speedometer.speedcamera.detector;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.time.DurationUnit;

import util.LazyUtils;

import core.KoinCore;
import core.Strings;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import arrays.ArrayConversions;

import com.google.android.gms.internal.ads.AlreadyStartedException;
import com.renbero.speedometer.speedcamera.LocaleManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyAppOpenManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxAnalytics;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.AnalyticsConsentRuntime;
import com.renbero.speedometer.speedcamera.detector.esoapps.di.ModuleKt;
import com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper.GoogleBillingHelper;
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery;
import com.renbero.speedometer.speedcamera.util.ExtensionsKt;

import declarations.ContextModuleDeclaration;

import injection.KoinExtensions;

import lists.ModuleCollector;

import logging.KoinLogger;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import com.renbero.speedometer.speedcamera.detector.esoapps.di.Module;
import org.koin.core.registry.InstanceRegistry;

import prefs.PreferenceUtils;

import timing.DurationMath;
import timing.Durations;
import timing.MonotonicClock;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Application that applies the stored locale, installs consent, analytics and trip recovery, and
 * starts Koin. It also fetches the billing helper during startup.
 */
public class SpeedoMeterApp extends MultiDexApplication {

    private static SpeedoMeterApp mInstance;

    private static LocaleManager localeManager;

    public static final Companion Companion = new Companion();


    /**
     * Resolved through Koin on first read, under a lock. It must not be read before startKoins has
     * set the global Koin.
     */
    private final Lazy googleBillingHelperLazy = LazyUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {

        final ComponentCallbacks callbacks = SpeedoMeterApp.this;

        @Override
        public final Object invoke() {
            return KoinExtensions.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(GoogleBillingHelper.class), null, null);
        }

    });

    private final GoogleBillingHelper getGoogleBillingHelper() {
        return (GoogleBillingHelper) googleBillingHelperLazy.getValue();
    }

    private MyAppOpenManager appOpenManager;

    @Override
    public void attachBaseContext(Context base) {
        MultiDex.install(this);
        // The manager is built from the raw base context. The base is then replaced by a context
        // carrying the stored language, so app resources follow it.
        localeManager = new LocaleManager(base);
        super.attachBaseContext(localeManager.setLocale(base));
    }

    private void setLocale() {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = SpeedoMeterApp.Companion.getLocale(this);
        // Updates the configuration only when the locale differs from the stored one.
        if (!Intrinsics.areEqual(configuration.locale, locale)) {
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can bring back the system locale, so the stored language is
        // applied again.
        setLocale();

        // localeManager is set in attachBaseContext, which runs before any configuration callback.
        assert localeManager != null;
        localeManager.setLocale(getBaseContext());

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        AnalyticsConsentRuntime.INSTANCE.install(this);
        UxAnalytics.INSTANCE.install(this);
        TripRecovery.INSTANCE.install(this);

        //AppOpenAd
        appOpenManager = new MyAppOpenManager(this);
        // Must come before getGoogleBillingHelper, whose lazy lookup goes through Koin.
        startKoins();
        getGoogleBillingHelper().getBillingClient();

        setLocale();

        SharedPreferences prefs = PreferenceUtils.getDefaultPreferences(this);
        // The first start writes false, so every later start reads false.
        if (prefs.getBoolean("first_time", true)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("first_time", false);
            editor.apply();
        }

        Bundle params = new Bundle();
        params.putString("app_version", ExtensionsKt.getAppVersionName(this) + "(" + ExtensionsKt.getAppVersionCode(this) + ")");

    }

    // Registers a new Koin application globally, declares its modules and creates eager instances.
    private void startKoins() {
        try {
            // Locking GlobalContext means two starts cannot both install a Koin. The second one
            // throws AlreadyStartedException.
            synchronized (GlobalContext.INSTANCE) {
                KoinApplication koinApplication = new KoinApplication();
                if (GlobalContext._koin != null) {
                    throw new AlreadyStartedException("A Koin Application has already been started");
                }
                // Published before the modules load, so lookups during loading and eager creation
                // find the global instance.
                GlobalContext._koin = koinApplication.koin;
                configureKoin(this, koinApplication);
                // Eager instances are created only after all modules are loaded.
                koinApplication.koin.createEagerInstances();
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    private static Unit configureKoin(SpeedoMeterApp androidContext, KoinApplication koinApplication) throws AlreadyStartedException {
        KoinCore koin = koinApplication.koin;
        Level info = Level.INFO;
        Level none = Level.NONE;
        if (none.compareTo(info) <= 0) {
            KoinLogger logger = (KoinLogger) koin.logger;
            logger.log(info, "[init] declare Android Context");
        }
        // The Android context goes in its own module, loaded with overrides allowed. The
        // repository and view-model modules follow, with the application's override setting.
        ContextModuleDeclaration declaration = new ContextModuleDeclaration(androidContext, 1);
        Module contextModule = new Module();
        declaration.invoke(contextModule);
        koin.loadModules(ModuleCollector.listOf(contextModule), true);
        List modules = ArrayConversions.asList(new Module[]{ModuleKt.getRepositoryModule(), ModuleKt.getViewModelModule()});
        boolean allowOverride = koinApplication.allowOverride;
        // Loading time is only measured when the logger is at INFO level.
        if (none.compareTo(info) <= 0) {
            long mark = System.nanoTime() - MonotonicClock.origin;
            koin.loadModules(modules, allowOverride);
            long elapsed = Durations.elapsedSince(mark);
            int size = ((ConcurrentHashMap) ((InstanceRegistry) koin.instanceRegistry)._instances).size();
            StringBuilder builder = Strings.withNumber(size, "Started ", " definitions in ");
            // Example: an elapsed time of 1500 µs gives "1.5 ms".
            String message = builder.append(DurationMath.toLong(elapsed, DurationUnit.MICROSECONDS) / 1000.0).append(" ms").toString();
        } else {
            koin.loadModules(modules, allowOverride);
        }
        return Unit.INSTANCE;
    }

    /**
     * The cast to T is erased, so any Throwable escapes as unchecked. The return type lets callers
     * write "throw sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * Builds a new LocaleManager and reads the stored language on every call.
         */
        private final Locale getLocale(Context context) {
            LocaleManager localeManager = new LocaleManager(context);
            Locale locale = LocaleManager.localeForLanguage(localeManager.getLanguage());
            return locale;
        }

    }
}
