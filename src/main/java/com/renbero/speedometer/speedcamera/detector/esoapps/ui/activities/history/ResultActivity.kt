/*
 * Shows the outcome of a trip, either built from intent extras passed in by the trip screen or
 * restored by id from a saved trip, and hands it to HistoryViewModel, which also resolves start
 * and end place names through a Geocoder. The id the view model settles on is copied into the
 * intent's "trip_id" extra and into saved state, so a recreated activity rebuilds the same record.
 * Back handling discards the trip's pending completion and temporary histories, then opens the
 * screen recorded in comingFrom. A one-shot stop ad opportunity, enabled in onCreate from a
 * claimed handoff token, may load and show an interstitial after resume; any interaction, pause,
 * destroy or back press cancels it.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Geocoder
import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.Navigation
import com.renbero.speedometer.speedcamera.LocaleManager
import com.renbero.speedometer.speedcamera.MyApp
import com.renbero.speedometer.speedcamera.detector.BaseActivity
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.databinding.ResultActivityBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyInterstitialManager
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.StopAdHandoff
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.StopAdOpportunity
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdHostKt.canHostFullScreenAd
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Loc
import com.renbero.speedometer.speedcamera.detector.esoapps.interfaces.InterstitialCallback
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripStartContext
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.LocationAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.SpeedAnalogActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt.setLayoutBgColor
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.general.changeHighestSpeedFormat
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.ThemeUtilsKt.getCurrentTheme
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import java.util.UUID

class ResultActivity : BaseActivity() {
    private val viewModel: HistoryViewModel by viewModel()

    private var binding: ResultActivityBinding? = null

    private var geocoder: Geocoder? = null

    /**
     * Starts disabled; onCreate replaces it with the real opportunity, and elapsedRealtime serves
     * as its clock.
     */
    var stopAd = StopAdOpportunity(false, SystemClock::elapsedRealtime)
    /**
     * True only when this activity can host a full-screen ad, the "PREMIUM_STATUS" flag in that
     * preference file is not set (a missing key counts as not premium), and ad consent allows
     * requests. It is checked both when the load starts and again when the ad arrives.
     */
    fun canOfferStopAd() = canHostFullScreenAd(this) &&
        !getSharedPreferences("SHARE_PREFERENCE_NAME", Context.MODE_PRIVATE).getBoolean("PREMIUM_STATUS", false) &&
        GoogleMobileAdsConsentManager.getInstance(this).canRequestAds

    private var lang = "en"

    /**
     * Captures the language before onCreate runs, so the stored "LANG_FROM_BASE" value and the
     * Geocoder locale both use it.
     */
    override fun attachBaseContext(newBase: Context) {
        val localeManager = LocaleManager(newBase)
        lang = localeManager.language
        super.attachBaseContext(localeManager.setLocale(newBase))
    }

    private var sharedPrefs: SharedPreferences? = null

    /**
     * Stays null unless checkExtras runs and finds extras; it is passed as-is to setUpDestination.
     */
    private var toListDirection: Boolean? = null

    private var theme: String? = null
    private var history: History? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The token can be claimed only through the shared handoff. The ad is offered only on a
        // fresh start (no saved state), with a claimed token, and never when viewing a saved trip.
        // Removing the extra afterwards stops a reused intent from claiming again.
        val explicitStopAdOpportunity = stopAdHandoff.claim(intent.getStringExtra("explicit_stop_ad_opportunity"))
        stopAd = StopAdOpportunity(
            savedInstanceState == null && explicitStopAdOpportunity && !intent.hasExtra("view_saved_trip_id"),
            SystemClock::elapsedRealtime
        )
        intent.removeExtra("explicit_stop_ad_opportunity")

        binding = DataBindingUtil.setContentView(this, R.layout.result_activity)

        configureScreen()

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        if (sharedPrefs != null) {
            sharedPrefs?.edit()?.putString("LANG_FROM_BASE", lang)?.apply()
        }
        binding?.sharedPrefs = sharedPrefs

        geocoder = Geocoder(this, Locale.forLanguageTag(lang))

        // getLong yields 0 when the key is missing, so takeIf keeps only a real id, which then
        // overrides "trip_id" for comingToElement.
        savedInstanceState
            ?.getLong(STATE_RESOLVED_HISTORY_ID)
            ?.takeIf { it > 0L }
            ?.let { intent.putExtra("trip_id", it) }
        // Keeps the local history and the "trip_id" extra in step with whatever record the view
        // model currently holds.
        viewModel.currentElement.observe(this) { restored ->
            restored?.let { resolvedHistory ->
                history = resolvedHistory
            }
            restored?.id?.let { historyId ->
                intent.putExtra("trip_id", historyId)
            }
        }

        // The saved-trip path skips checkExtras, so toListDirection stays null. A failed restore
        // shows a non-cancelable dialog whose OK button finishes the activity.
        val savedTripId = intent.getLongExtra("view_saved_trip_id", 0L)
        if (savedTripId > 0L) {
            lifecycleScope.launch {
                val restored = viewModel.restoreSavedHistoryDetail(savedTripId)
                if (!restored) {
                    AlertDialog.Builder(this@ResultActivity)
                        .setMessage(R.string.saved_trip_restore_failed)
                        .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                        .setCancelable(false)
                        .show()
                }
            }
        } else {
            checkExtras()
        }

        setThemingUi()

        viewModel.setUpDestination(toListDirection)

        // Every back press goes through checkBackDirection, so cleanup and routing cannot be
        // bypassed.
        onBackPressedDispatcher.addCallback(
            this@ResultActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    checkBackDirection()
                }
            })
    }

    /**
     * Stores the id before super so that onCreate can restore it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.currentElement.value?.id?.let { historyId ->
            outState.putLong(STATE_RESOLVED_HISTORY_ID, historyId)
        }
        super.onSaveInstanceState(outState)
    }

    private fun checkExtras() {
        intent.extras?.let {
            // A missing "show_list" reads as false, so extras without it open the single-trip
            // view.
            toListDirection = it.getBoolean("show_list", false)
            if (toListDirection == false) {
                comingToElement(it)
            }
        }
    }

    private fun comingToElement(extras: Bundle) {
        extras.apply {
            val latStart = getDouble("latStart")
            val longStart = getDouble("longStart")
            val timeStart = getLong("timeStart")
            val latEnd = getDouble("latEnd")
            val longEnd = getDouble("longEnd")
            val timeEnd = getLong("timeEnd")
            val tripId = getLong("trip_id")

            val maxSpeedData = getInt("maxSpeedData")
            val avgSpeedData = getDouble("avgSpeedData")
            val tripTime = getInt("tripTime")
            val tripDistance = getDouble("tripDistance")
            val highestSpeedString = getDouble("highest_speed")

            Log.d("distance2", tripDistance.toString())

            // A non-empty global location list is moved into the view model and the global is
            // reset to an empty list. A recreated activity, finding the global empty, falls back
            // to the copy kept in the view model.
            var allLocs: MutableList<Loc>? = mutableListOf()
            if (MyApp.allLocs.size > 0) {
                allLocs = MyApp.allLocs
                Log.d("allLocs", allLocs.toString())
                MyApp.allLocs = arrayListOf()
                viewModel.allLocs = allLocs
            } else {
                allLocs = viewModel.allLocs
            }

            val comingFrom = getString("comingFromKey")
            Log.d("comingFrom", comingFrom.toString())
            viewModel.comingFrom = comingFrom

            // This is the plain difference with no unit conversion; for example, a timeStart of
            // 1000 and a timeEnd of 61000 give 60000.
            val durationInSeconds = (timeEnd - timeStart)

            val highestSpeed = changeHighestSpeedFormat(highestSpeedString)

            // fromStored can return null, in which case both the travel date and the time zone
            // stay null.
            val durableStart = TripStartContext.fromStored(
                timeStart,
                getString("startTravelDate"),
                getString("startTimeZone"),
            )
            val startTravelDate = durableStart?.travelDate
            val startTimeZone = durableStart?.timeZone
            // Stays null when the key is absent, because getBoolean alone would turn a missing key
            // into false.
            val endFixConfirmed = if (containsKey("endFixConfirmed")) getBoolean("endFixConfirmed") else null

            // The place names start empty; getLocForStartEnd later resolves them from the
            // coordinates.
            history = History(
                id = tripId,
                currentSystemTime = timeEnd,
                maxSpeed = maxSpeedData,
                avSpeed = avgSpeedData,
                duration = durationInSeconds,
                startTime = timeStart,
                endTime = timeEnd,
                startTimeInSeconds = tripTime,
                endPlace = "",
                startPlace = "",
                startLatitude = latStart,
                startLongitude = longStart,
                endLatitude = latEnd,
                endLongitude = longEnd,
                totalDistance = tripDistance,
                highestSpeed = highestSpeed,
                allLoc = allLocs ?: listOf(),
                endFixConfirmed = endFixConfirmed,
                startTravelDate = startTravelDate,
                startTimeZone = startTimeZone,
            )

            Log.d("highestSpeed1", highestSpeedString.toString())
            Log.d("highestSpeed2", highestSpeed.toString())

            history?.let {
                // Detaches the pending completion for this trip id and start time before the
                // record is handed to the view model.
                TripRecovery.detachPendingCompletion(tripId, timeStart)
                viewModel.setResultElement(it)

                viewModel.getLocForStartEnd(
                    geocoder,
                    latStart,
                    longStart,
                    latEnd,
                    longEnd
                )
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the screen configuration each time the window regains focus.
        if (hasFocus) {
            binding?.mainLayout?.let { configureScreen(it) }
        }
    }

    private fun configureScreen() {
        binding?.mainLayout?.let {
            configureScreen(it)
        }

    }

    override fun setThemingUi() {
        super.setThemingUi()
        theme = getCurrentTheme(sharedPrefs)
        setLayoutBgColor(
            binding?.mainAllLayout,
            theme
        )
    }

    /**
     * Cancels the ad first. A saved trip simply finishes without discarding anything. If
     * blockDiscardWhileSaving returns true, back is ignored. Otherwise the pending completion and
     * temporary histories are cleared before routing. A comingFrom value other than the three
     * checked ones starts no activity and leaves this one open.
     */
    private fun checkBackDirection() {
        cancelStopAdOpportunity()
        if (intent.hasExtra("view_saved_trip_id")) {
            finish()
            return
        }
        if (viewModel.blockDiscardWhileSaving()) return
        TripRecovery.discardPendingCompletion(
            historyId = viewModel.currentElement.value?.id,
            startTime = viewModel.currentElement.value?.startTime,
        )
        viewModel.deleteAllTemporaryHistories()
        Log.d("ResultActivity", "deleteAllTemporaryHistories 2 ")

        if (viewModel.comingFrom == null) {
            goTo(Intent(this, SettingsAct::class.java))
        } else if (viewModel.comingFrom == "speedMeterAct") {
            goTo(Intent(this, SpeedAnalogActivity::class.java))
        } else if (viewModel.comingFrom == "locationAct") {

            goTo(Intent(this, LocationAct::class.java).apply {
                putExtra(
                    "backFromResultToLoc", true
                )
            })
        }
    }

    /**
     * Finishing right after starting the target removes this result screen from the back stack.
     */
    private fun goTo(intent: Intent) {
        startActivity(intent, TAG)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // Falls back to the default handling when the nav controller has nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()

    }

    override fun onUserInteraction() {
        // Any touch or key event removes the chance to show the stop ad.
        cancelStopAdOpportunity()
        super.onUserInteraction()
    }

    fun cancelStopAdOpportunity() = stopAd.cancel()

    override fun onPause() {
        cancelStopAdOpportunity()
        super.onPause()
    }

    override fun onDestroy() {
        cancelStopAdOpportunity()
        super.onDestroy()
    }

    override fun onPostResume() {
        super.onPostResume()

        // withResumed runs the block only while the activity is resumed. begin gates the load on
        // the current offer check. onLoaded checks again through takeLoaded, since the user may
        // have interacted or left during loading, and a load failure cancels the opportunity.
        lifecycleScope.launch {
            lifecycle.withResumed {
                if (stopAd.begin(canOfferStopAd())) {
                    MyInterstitialManager.INSTANCE.loadInterstitialAd(
                        this@ResultActivity,
                        object : InterstitialCallback {
                            override fun onLoaded() {
                                if (stopAd.takeLoaded(canOfferStopAd())) {
                                    MyInterstitialManager.INSTANCE.show(this@ResultActivity)
                                }
                            }

                            override fun onLoadFail() {
                                stopAd.cancel()
                            }
                        },
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "ResultActivity"
        /**
         * Shared across instances: a caller gets a random UUID token from newStopAdOpportunity,
         * passes it as the "explicit_stop_ad_opportunity" extra, and onCreate claims it.
         */
        private val stopAdHandoff = StopAdHandoff { UUID.randomUUID().toString() }

        fun newStopAdOpportunity(): String = stopAdHandoff.issue()

        /**
         * Bundle key under which onSaveInstanceState keeps the resolved history id.
         */
        private const val STATE_RESOLVED_HISTORY_ID = "resolved_result_history_id"
    }

}
