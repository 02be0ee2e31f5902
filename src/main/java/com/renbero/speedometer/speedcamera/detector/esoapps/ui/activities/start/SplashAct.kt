/*
 * Shows a full-screen splash, sets the locale on first run, refreshes remote config and then opens
 * SettingsAct and finishes itself. onCreate sets up the window and insets, and changeScreen then
 * picks a route. Premium users and offline devices continue at once. Everyone else first goes
 * through the ads consent flow, whose callback may start the Mobile Ads SDK before continuing.
 * startSettingsAct is the only exit, and two flags make sure the next screen opens at most once
 * and only while this activity is resumed.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.start

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.preference.PreferenceManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import com.renbero.speedometer.speedcamera.LocaleManager
import com.renbero.speedometer.speedcamera.detector.SpeedoMeterApp
import com.renbero.speedometer.speedcamera.detector.databinding.SplashUiBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdSdkCoordinator
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.MyRemoteConfigManger
import com.renbero.speedometer.speedcamera.util.isOnline
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.android.ext.android.inject
import kotlinx.coroutines.launch

class SplashAct : AppCompatActivity() {

    private var appClass: SpeedoMeterApp? = null
    /**
     * Holds the cancel handle that gatherConsent returns; onDestroy invokes it and then clears it.
     */
    private var cancelConsent: (() -> Unit)? = null
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private var sharedPreferences: SharedPreferences? = null
    private val iapPef : IAPPreference by inject<IAPPreference>()

    private val binding by lazy {
        SplashUiBinding.inflate(layoutInflater)
    }


    /**
     * Checked inside the withResumed block, so startActivity and finish run at most once.
     */
    var navigationStarted = false
    /**
     * Set by the first accepted startSettingsAct call, so any repeated call launches no second
     * coroutine.
     */
    private var continuationRequested = false


    private fun changeScreen() {
        if  (iapPef.isPremium()) {
            startSettingsAct()
        }else{
            // Only online users without premium see the consent flow; offline users skip ads setup
            // entirely.
            if (this@SplashAct.isOnline()){
                startConsentManager()
            }else{
                startSettingsAct()
            }
        }

    }

    private fun configureScreen() {

        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // Hides the status and navigation bars; a swipe shows them for a short time.
        controller.hide(WindowInsetsCompat.Type.systemBars())

        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE


    }

    private fun initializeMobileAdsSdk() {
        AdSdkCoordinator.INSTANCE.ensureInitialized(applicationContext)
    }


    private fun setAppLanguage() {
        var languageApp = sharedPreferences?.getString("language", "") ?: ""
        var isFist = false;
        if (languageApp.contentEquals("")) {
            isFist = true
        }
        // Only an empty stored value, meaning the first run, reaches setNewLocale. A saved
        // language is not applied again here.
        if (languageApp == "")  // mean install first time
            setNewLocale(languageApp, isFist)

    }

    private fun setEdgeToEdges() {
        val rootView = binding.root

        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBars: Insets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )
            // Pads the root by the bar and cutout insets, then consumes them so child views get no
            // insets.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }


    private fun setNewLocale(language: String, isFist: Boolean) {
        var language = language
        val res = baseContext.resources
        val conf = Configuration(res.configuration)
        val oldLanguage = conf.locale.language
        // With no saved choice, the device locale decides. For example, "zh_CN" stays "zh_CN",
        // another Chinese locale such as "zh_HK" becomes "zh_TW", and "en_US" becomes its language
        // code "en".
        if (language.contentEquals("")) {
            if (conf.locale.toString().contains("zh_CN")) {
                language = ("zh_CN")
            } else if (conf.locale.toString()
                    .contains("zh")
            ) {
                language = ("zh_TW")
            } else {
                language = (oldLanguage)
            }
        }
        val myLocale = LocaleManager.localeForLanguage(language)
        // Updates both the JVM default and this context's configuration, so formatting and
        // resource lookups use the same locale.
        Locale.setDefault(myLocale)
        conf.setLocale(myLocale)
        baseContext.resources.updateConfiguration(
            conf,
            baseContext.resources.displayMetrics
        )
        // Saves the resolved language only on first run, so later launches find a non-empty value
        // and skip this method.
        if (isFist) {
            sharedPreferences?.edit()
                ?.putString("language", language)
                ?.apply()
        }

    }

    /** Initializes the Mobile Ads SDK if the user has consented.  */

    private fun startConsentManager() {
        val consentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)
        // The callback runs later, so it returns early if the activity is already finishing or
        // destroyed.
        cancelConsent = consentManager.gatherConsent(this) { consentResult->
            if (isFinishing || isDestroyed) return@gatherConsent
            // Premium status is checked again at callback time before the SDK is initialized.
            if (consentManager.canRequestAds && !iapPef.isPremium())
                initializeMobileAdsSdk()
            // Navigation goes ahead whether or not consent allows ads.
            startSettingsAct()
        }
    }

    private fun startSettingsAct() {
        if (continuationRequested || isFinishing || isDestroyed) return
        continuationRequested = true
        lifecycleScope.launch {
            // Suspends until the activity is RESUMED, so a callback that arrives while the app is
            // in the background waits for the user to return.
            lifecycle.withResumed {
                if (navigationStarted || isFinishing || isDestroyed) return@withResumed
                navigationStarted = true
                startActivity(Intent(this@SplashAct, SettingsAct::class.java))
                // Finishing removes the splash from the back stack.
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        this.appClass = application as SpeedoMeterApp
        configureScreen()
        setEdgeToEdges()
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        setAppLanguage()
        MyRemoteConfigManger.getUpdatedValues()
        changeScreen()

    }

    override fun onDestroy() {
        cancelConsent?.invoke()
        cancelConsent = null
        super.onDestroy()
    }

}
