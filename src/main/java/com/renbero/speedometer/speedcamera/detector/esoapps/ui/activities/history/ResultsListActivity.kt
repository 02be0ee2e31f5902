/*
 * Shows the saved-results history screen around a navigation host and sends the user back to the
 * settings screen when leaving. While the screen is resumed and no interstitial has been requested
 * yet, it tries to preload one, but only once the ad SDK and remote config are both ready. If they
 * are not ready yet, it registers an observer that retries when privacy or remote-config readiness
 * changes. Leaving sets leavingHistory, shows the interstitial if resumed, and then runs
 * finishHistoryReturn. That step starts SettingsAct once and clears the task. The leavingHistory
 * flag survives recreation through the saved instance state.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.navigation.findNavController
import com.google.android.gms.ads.AdView
import com.renbero.speedometer.speedcamera.LocaleManager
import com.renbero.speedometer.speedcamera.detector.BaseActivity
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.databinding.NewResultsListActivityBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdSdkCoordinator
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyBannerAdManager
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyInterstitialManager
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdHostKt.canHostFullScreenAd
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.PrivacyAdState
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt.setLayoutBgColor
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.MyRemoteConfigManger
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.ThemeUtilsKt.getCurrentTheme
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResultsListActivity : BaseActivity() {
    private var binding: NewResultsListActivityBinding? = null
    private var sharedPrefs: SharedPreferences? = null
    private var theme: String? = null
    private val viewModel: HistoryViewModel by viewModel()
    private val iapPref: IAPPreference by inject()
    /**
     * Set once a return to settings has begun. It blocks further preloads and turns later back
     * presses into retries of the return. It is restored from the saved state so a recreated
     * activity finishes the return instead of starting over.
     */
    private var leavingHistory = false
    /**
     * Elapsed-realtime timestamp of the first return request, which HistoryReturnRetry compares
     * against the current time to decide whether a repeated request may run finishHistoryReturn
     * again.
     */
    private var returnRequestedAt = 0L
    private val preloadRetry = HistoryPreloadRetry()
    /**
     * Observer registered with PrivacyAdState only while a deferred preload is pending. Any
     * privacy change drops the pending retry and unregisters it.
     */
    private val preloadReadyObserver = object : PrivacyAdState.Cache {
        override fun invalidateForPrivacyChange() = cancelPreloadRetry()

        override fun onPrivacyReady() {
            // A preload only starts while the screen is resumed, and at most one request is made
            // for each activity instance.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || preloadAttempted) return
            // The retry state decides from the current privacy generation and readiness whether to
            // load now. Afterwards the observer stays registered only if a retry is still pending.
            val shouldLoad = preloadRetry.take(
                PrivacyAdState.INSTANCE.generation,
                preloadDependenciesReady(),
                canPreloadForThisEntry()
            )
            if (!preloadRetry.pending) PrivacyAdState.INSTANCE.unregister(this)
            if (shouldLoad) {
                preloadAttempted = true
                MyInterstitialManager.INSTANCE.loadInterstitialAd(this@ResultsListActivity, null)
            }
        }
    }

    /**
     * Filled by attachBaseContext before onCreate runs, so the value written to LANG_FROM_BASE is
     * the language LocaleManager resolved.
     */
    private var lang: String? = "en"

    override fun attachBaseContext(newBase: Context) {
        val localeManager = LocaleManager(newBase)
        lang = localeManager.language
        super.attachBaseContext(localeManager.setLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.new_results_list_activity)
        viewModel.setUpDestination(true)
        configureScreen()
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        // The shared preferences are also bound to the layout, which reads them through data
        // binding.
        sharedPrefs?.edit()?.putString("LANG_FROM_BASE", lang)?.apply()

        binding?.sharedPrefs = sharedPrefs
        checkExtras()
        leavingHistory = savedInstanceState?.getBoolean(KEY_LEAVING_HISTORY) == true
        MyRemoteConfigManger.getUpdatedValues()

        // A restored leavingHistory means the user had already asked to leave. The activity skips
        // the preload and finishes the navigation instead.
        if (leavingHistory) {
            finishHistoryReturn()
        } else {
            lifecycleScope.launch {
                // This block is cancelled when the screen drops below RESUMED and runs again on
                // every resume, so the preload check and the changes collection only live while
                // resumed.
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (!preloadAttempted && canPreloadForThisEntry()) {
                        // When arm returns true, the observer is registered so that a later
                        // readiness signal can retry the preload.
                        if (preloadRetry.arm(
                            PrivacyAdState.INSTANCE.generation,
                            preloadDependenciesReady(),
                            true
                        )
                        ) {
                            PrivacyAdState.INSTANCE.register(preloadReadyObserver)
                        }
                        // Initialization may make the dependencies ready at once. In that case the
                        // pending retry is cancelled and the ad is loaded directly, with
                        // preloadAttempted preventing a second load.
                        AdSdkCoordinator.INSTANCE.ensureInitialized(this@ResultsListActivity)
                        if (
                            preloadDependenciesReady() &&
                            canPreloadForThisEntry() &&
                            !preloadAttempted
                        ) {
                            cancelPreloadRetry()
                            preloadAttempted = true
                            MyInterstitialManager.INSTANCE.loadInterstitialAd(this@ResultsListActivity, null)
                        }
                    }
                    // Each remote-config change re-runs the observer's readiness check. This
                    // suspends until the lifecycle leaves RESUMED.
                    MyRemoteConfigManger.changes.collect { preloadReadyObserver.onPrivacyReady() }
                }
            }
        }

        setThemingUi()
        setClickListener()
        // Premium users get no banner, and the ad container is hidden.
        if (!iapPref.isPremium())
            setBannerAd()
        else
            binding?.adView?.isVisible = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_LEAVING_HISTORY, leavingHistory)
        super.onSaveInstanceState(outState)
    }

    /**
     * A pending preload retry never outlives the resumed state. Retries are armed again on the
     * next resume.
     */
    override fun onPause() {
        cancelPreloadRetry()
        super.onPause()
    }

    override fun onDestroy() {
        cancelPreloadRetry()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_list_fragment)
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun setThemingUi() {
        super.setThemingUi()
        theme = getCurrentTheme(sharedPrefs)
        setLayoutBgColor(binding?.mainAllLayout, theme)
    }

    private fun checkExtras() {
        intent.extras?.let {
            viewModel.speedToList = (it.getBoolean("speedToList", false))
            viewModel.showRateDialog = (it.getBoolean("saveShowHistory", false))
        }
    }


    /**
     * Back press branches on speedToList, which checkExtras read from the launching intent. Any
     * other value, including null, goes to returnToSettings.
     */
    private fun setClickListener() {
        onBackPressedDispatcher.addCallback {
            if (viewModel.speedToList == true) {
                showInterstitialOnBackPress()
            } else {
                checkAndMove()
            }
        }
    }

    private fun checkAndMove() = returnToSettings()

    /**
     * A first call cancels preloading, records the time, and shows the interstitial when resumed.
     * Navigation then runs from the ad callback, or right away if not resumed. Later calls only
     * retry finishHistoryReturn when HistoryReturnRetry allows it for the elapsed time, resumed
     * state and window focus.
     */
    fun returnToSettings() {
        // Nothing is done once navigation has been committed or the activity is going away.
        if (isFinishing || isDestroyed || navigationCommitted) return
        if (leavingHistory) {
            if (HistoryReturnRetry.INSTANCE.allowed(
                    returnRequestedAt,
                    SystemClock.elapsedRealtime(),
                    lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED),
                    hasWindowFocus()
                )
            ) finishHistoryReturn()
            return
        }
        cancelPreloadRetry()
        leavingHistory = true
        returnRequestedAt = SystemClock.elapsedRealtime()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            MyInterstitialManager.INSTANCE.show(
                this@ResultsListActivity
            ) {
                finishHistoryReturn()
            }
        } else finishHistoryReturn()
    }

    private fun configureScreen() {
        binding?.mainAllLayout?.let { configureScreen(it) }
    }

    /**
     * Screen configuration is applied again each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) configureScreen()
    }

    /**
     * Navigation waits until the activity is resumed. The navigationCommitted check inside makes
     * repeated calls, from the ad callback, retries or recreation, start SettingsAct only once.
     */
    private fun finishHistoryReturn() {
        lifecycleScope.launch {
            lifecycle.withResumed {
                if (
                    navigationCommitted || isFinishing || isDestroyed
                ) return@withResumed
                navigationCommitted = true
                val destination = Intent(this@ResultsListActivity, SettingsAct::class.java)
                startActivity(destination, "ResultsListActivity")
                // finishAffinity closes this activity and the others below it in the task, leaving
                // SettingsAct as the destination.
                finishAffinity()
            }
        }
    }

    private fun cancelPreloadRetry() {
        preloadRetry.cancel()
        PrivacyAdState.INSTANCE.unregister(preloadReadyObserver)
    }

    /**
     * A preload is allowed only if remote config is either uninitialized or enables interstitials.
     * The return must not have started, the screen must not be in speedToList mode, and the user
     * must not be premium. The activity must also be able to host a full-screen ad, and consent
     * must permit ad requests. For example, an initialized config with showInterstitial false
     * yields false.
     */
    private fun canPreloadForThisEntry() =
        (!MyRemoteConfigManger.snapshot().initialized ||
                MyRemoteConfigManger.snapshot().showInterstitial) && !leavingHistory &&
                !navigationCommitted && viewModel.speedToList != true &&
                canHostFullScreenAd(this) &&
                !iapPref.isPremium() &&
                GoogleMobileAdsConsentManager.getInstance(this).canRequestAds

    private fun preloadDependenciesReady() =
        AdSdkCoordinator.INSTANCE.ready && MyRemoteConfigManger.snapshot().initialized

    /**
     * When the banner manager returns null, the banner slot is hidden.
     */
    private fun setBannerAd() {
        MyBannerAdManager.INSTANCE.loadAd(this, {
            if (it != null) showAd(it)
            else binding?.adView?.visibility = View.GONE
        })
    }

    private fun showAd(adView: AdView?) {
        adView?.also {
            binding?.adView?.isVisible = true
            // An ad view can belong to only one parent, so it is detached from any earlier
            // container before being added here.
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
            binding?.adView?.addView(it)
        }
    }

    /**
     * These flags are declared after the observer but are read only when its methods run. They are
     * not saved in the instance state.
     */
    private var navigationCommitted = false
    private var preloadAttempted = false

    private companion object {
        /**
         * Saved-state key for leavingHistory.
         */
        const val KEY_LEAVING_HISTORY = "history_return_requested"
    }

}
