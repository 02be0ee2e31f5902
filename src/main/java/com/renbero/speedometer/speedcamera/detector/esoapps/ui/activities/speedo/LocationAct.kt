/*
 * Shows the live trip screen: a map, the current speed and start/stop buttons, fed by GPS fixes
 * that this activity receives as a LocationListener and passes through MyApp.handleLocation before
 * updateSpeed draws them and drives the overspeed alarm. Trip state is shared through MyApp
 * statics (startTrip, endTrip, startedTtripId, speeds, startTimeInSeconds, appStatus) and
 * SpeedAnalogActivity.isSpeedometerRunning. Stopping a trip either queues an ordinary finish in
 * the view model's ordinaryCompletion or validates a recovered trip's history, and goToResult
 * opens ResultActivity only once a history id exists and the activity is resumed. Two main-looper
 * handlers refresh GPS freshness and the trip clock while resumed. Leaving the screen is refused
 * while a trip save is still pending.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.renbero.speedometer.speedcamera.LocaleManager
import com.renbero.speedometer.speedcamera.MyApp
import com.renbero.speedometer.speedcamera.detector.BaseActivity
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.databinding.LocationActBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxAnalytics
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Trip
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.TripData
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.TripHistoryIdentity
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.DeferredTripFinish
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.GpsFixPolicy
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.NoFixStopPolicy
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripDurationClock
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt.setLayoutBgColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setTitlesTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStartBtnBg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStartBtnIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStartTxtTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStopBtnIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DigitalLayoutKt.setCurrentSpeedUnitAndValueTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.LocationIconsBinderKt.setRouteIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.LocationIconsBinderKt.setSpeedoIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.LocationIconsBinderKt.setSettingIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.general.showRoute
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.getIsAlarmOn
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.MaxSpeedUtilKt.getMaxSpeed
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.SpeedUnitUtilsKt.getSpeedUnit
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.ThemeUtilsKt.getCurrentTheme
import com.renbero.speedometer.speedcamera.util.DialogUtils
import com.renbero.speedometer.speedcamera.util.RattingDialogButtonClickListener
import com.renbero.speedometer.speedcamera.util.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Implements both map and location callbacks, so this activity is the listener that startUpdates
 * registers with LocationManager and that stopUpdates removes again.
 */
class LocationAct : BaseActivity(), OnMapReadyCallback,
    LocationListener {

    private val TAG = "LocationAct"
    /**
     * Set once in onCreate; every view access goes through safe calls, so any code running before
     * setContentView or after teardown silently does nothing.
     */
    private var binding: LocationActBinding? = null
    private var sharedPrefs: SharedPreferences? = null
    private var locationDialog: Dialog? = null
    private var overSpeedWarningMediaPlayer: MediaPlayer? = null
    /**
     * The view model holds ordinaryCompletion (the pending ordinary trip and its history id) and
     * noFixNoticePending, which many checks below read instead of keeping activity fields.
     */
    internal val viewModel by viewModel<LocationActViewModel>()
    private var theme: String? = null
    private var speedUnit: String? = null
    private var isAlarmOn: Boolean = true
    /**
     * Both flags come from intent extras in checkExtras; they choose which button onResume shows
     * and whether leaving simply finishes back to the caller.
     */
    private var comingFromSpeed: Boolean = false
    private var comingFromResult: Boolean = false
    /**
     * Kept so the notice can be dismissed when it is no longer wanted and in onDestroy; its
     * dismiss listener clears this field only for the same dialog instance.
     */
    private var noFixNoticeDialog: AlertDialog? = null
    private var locationManager: LocationManager? = null
    private var mGnssStatusCallback: GnssStatus.Callback? = null
    /**
     * True only between onResume and onPause; startClock, tickClock and durationTick all return
     * early while it is false, so the trip clock is only advanced from here while the activity is
     * in the foreground.
     */
    private var clockResumed: Boolean = false
    /**
     * Coroutine launched by ensureRecoveredHistory; while it is active no second recovery job is
     * launched, and departures are blocked.
     */
    internal var recoveredHistoryJob: Job? = null
    /**
     * These three values record which recovered trip had its history validated: the
     * MyApp.startTrip instance (compared by reference), its id and its start/end identity.
     * ensureRecoveredHistory and goToResult treat the trip as validated only when all three still
     * match the current MyApp values.
     */
    internal var recoveredValidatedTrip: Trip? = null
    internal var recoveredValidatedId: Long? = null
    internal var recoveredValidatedIdentity: TripHistoryIdentity? = null
    /**
     * Counts "No" answers to the rating dialog; it is saved in instance state, and checkExtras
     * shows the rating dialog only while it is zero.
     */
    private var rateShowing = 0

    /*map*/
    private var mMap: GoogleMap? = null
    /**
     * Becomes true in onMapReady; before that, updateSpeed skips every camera move and only
     * remembers the position in currLatLng.
     */
    private var mapReady: Boolean = false
    /**
     * Last displayed fix, used by onMapReady to centre the map when the map becomes ready after
     * the first fix has arrived.
     */
    private var currLatLng: LatLng? = null
    /**
     * The first camera move jumps to the position at zoom 16; every later one animates to the new
     * position and keeps the user's zoom.
     */
    private var firstTimeZoom = true

    /**
     * Both coarse and fine location must be granted for hasPermissions(*permission) to be true.
     */
    private var permission = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Holds the "finish the recovered trip" request across recreation; onSaveInstanceState stores
     * its pending flag as "recovered_finish_pending".
     */
    internal val recoveredFinish = DeferredTripFinish()
    private val gpsFreshnessHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 500 ms from onResume until onPause removes it, blanking the speed and
     * silencing the alarm whenever the last fix is no longer current.
     */
    private val gpsFreshnessTick = object : Runnable {
        override fun run() { expireGpsDisplayIfNeeded(); gpsFreshnessHandler.postDelayed(this, 500L) }
    }
    private val durationHandler = Handler(Looper.getMainLooper())
    /**
     * Advances the trip clock once per second; because it checks clockResumed before reposting, a
     * tick that runs after onPause ends the loop instead of continuing in the background.
     */
    private val durationTick = object : Runnable {
        override fun run() {
            if (!clockResumed) return
            tickClock()
            durationHandler.postDelayed(this, 1000)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.location_act
        )
        binding?.setLifecycleOwner(this)
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)

        binding?.sharedPrefs = sharedPrefs
        configureScreen()
        speedUnit = getSpeedUnit(sharedPrefs)
        isAlarmOn = getIsAlarmOn(sharedPrefs)

        setThemingUi()

        // Every change to the ordinary history in the view model resyncs MyApp.startedTtripId and
        // retries the finish, in a coroutine tied to this activity.
        viewModel.ordinaryHistoryChanged.observe(this) { lifecycleScope.launch { syncOrdinaryHistory() } }
        // The pending recovered finish survives recreation only if it was saved as pending and
        // TripRecovery still reports a recovered trip; otherwise it is restored as not pending.
        recoveredFinish.restore(savedInstanceState?.getBoolean("recovered_finish_pending", false) == true && TripRecovery.isRecoveredTrip)

        // Runs in onCreate with the saved bundle because onRestoreInstanceState (which restores
        // rateShowing) is only called later, after onStart.
        checkExtras(savedInstanceState)

        // Back presses go through handleBackNavigation, which can refuse to leave while a trip is
        // being saved; presses while already finishing are ignored.
        this.onBackPressedDispatcher.addCallback(this) {
            if (!isFinishing) {
                handleBackNavigation()
            }
        }

        /*permission*/if (hasPermissions(*permission)) {
            allowPermissions()
        } else if(!TripRecovery.canFinishRecoveredCompletion) {
            firstAlert(this)
        }

        /*on click listeners*/
        onClicks()

        // A speed unit of "1" shows the mph label; every other value falls back to km/h here,
        // although updateSpeed only draws speeds for "0" and "1".
        if (speedUnit == "1") {
            binding?.locationDataLayout?.currentSpeedUnit?.text =
                getString(R.string.speedUnitMPH)
        } else {
            binding?.locationDataLayout?.currentSpeedUnit?.text =
                getString(R.string.speedUnitKmPH)
        }
    } // end of onCreate

    /**
     * Both the history sync and the no-fix notice run inside withResumed, so they wait until the
     * activity is actually resumed. A pending recovered finish restarts history validation and
     * then retries the finish under the same condition.
     */
    override fun onPostResume() {
        super.onPostResume()
        lifecycleScope.launch { withResumed { syncOrdinaryHistory(); showNoFixNoticeIfPending() } }
        if (recoveredFinish.pending) { ensureRecoveredHistory(); lifecycleScope.launch { withResumed { finishRecoveredTripIfReady() } } }
    }

    /**
     * Only the recovered-finish flag and the rating counter are persisted; the trip itself lives
     * in MyApp and the view model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("recovered_finish_pending", recoveredFinish.pending)
        outState.putInt("rateShowing", rateShowing)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        rateShowing = savedInstanceState.getInt("rateShowing", 0)
    }

    /**
     * Returns at once when the intent has no extras, leaving both flags false. For either origin,
     * the start/stop buttons mirror SpeedAnalogActivity.isSpeedometerRunning. Only a return from
     * the result screen can show the rating dialog.
     */
    private fun checkExtras(savedInstanceState: Bundle?) {
        // check if coming from speedometer
        val extraBundle: Bundle = this.intent.extras ?: return
        comingFromSpeed = extraBundle.getBoolean("comingFromSpeed", false)
        comingFromResult = extraBundle.getBoolean("backFromResultToLoc", false)

        if (comingFromSpeed) {
            if (SpeedAnalogActivity.isSpeedometerRunning) {
                binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.VISIBLE
                binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.INVISIBLE
            } else {
                binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.INVISIBLE
                binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.VISIBLE
                binding?.locationDataLayout?.currentSpeedValue?.text = "- -"
            }

        } else if (comingFromResult) {
            // coming from result
            if (SpeedAnalogActivity.isSpeedometerRunning) {
                binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.VISIBLE
                binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.INVISIBLE

            } else {
                binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.INVISIBLE
                binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.VISIBLE
            }

            savedInstanceState.let {
                if (it != null) {

                    // On recreation the field is still 0 at this point, because
                    // onRestoreInstanceState has not run yet, so the saved count must be read from
                    // the bundle directly. Example: after one "No", the bundle holds 1 and the
                    // dialog is not shown again.
                    if (it.getInt("rateShowing") == 0 && rateShowing == 0) {
                        ratingDialog()
                    }

                } else if (rateShowing == 0) {
                    ratingDialog()
                }

            }


        }

    }

    /**
     * Requests the permission if it is missing; otherwise it builds the map, but only when Google
     * Play services are available.
     */
    private fun allowPermissions() {
        /*check the permission*/
        if (!hasPermissions(*permission)) {
            requestLocationPermission()
        } else {
            if (isServiceWorking()) {
                mapInit()
            }
        }
    }

    // a trip still being saved keeps the user on this screen
    private fun blockOrdinaryDeparture(): Boolean {
        if (recoveredHistoryJob?.isActive == true || recoveredFinish.pending) {
            Toast.makeText(this, R.string.trip_save_in_progress, Toast.LENGTH_SHORT).show()
            return true
        }
        if (!viewModel.ordinaryCompletion.isProtected) {
            viewModel.ordinaryCompletion.invalidate()
            return false
        }
        Toast.makeText(this, R.string.trip_save_in_progress, Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * Does nothing without a start trip. It skips work when the cached validation still matches
     * the same start-trip instance, id and identity, or when a job is already running. Otherwise
     * it launches recoverHistory with the identity and id captured now, so later changes to MyApp
     * do not alter what that job validates. Example: once endTrip is set after validation, the
     * identity differs and a new job starts.
     */
    internal fun ensureRecoveredHistory() {
        val startTrip = MyApp.startTrip ?: return
        val identity = TripHistoryIdentity.from(startTrip, MyApp.endTrip)
        if (recoveredValidatedTrip === startTrip) {
            val validatedId = recoveredValidatedId
            if (validatedId != null && validatedId == MyApp.startedTtripId
                && recoveredValidatedIdentity == identity
            ) {
                return
            }
        }
        if (recoveredHistoryJob?.isActive == true) return
        val startedTtripId = MyApp.startedTtripId
        recoveredHistoryJob = lifecycleScope.launch { recoverHistory(identity, startedTtripId, startTrip) }
    }

    /**
     * A recovered trip with no ordinary trip pending goes down the recovered path instead. The
     * default previousId is read before startedTtripId may be cleared, so the old id still reaches
     * ensureOrdinaryHistory even when the view model has no history id yet.
     */
    private fun ensureTemporaryHistory(previousId: Long? = MyApp.startedTtripId) {
        if (TripRecovery.isRecoveredTrip && viewModel.ordinaryCompletion.pendingTrip == null) {
            ensureRecoveredHistory()
            return
        }
        if (viewModel.ordinaryCompletion.historyId == null) {
            MyApp.startedTtripId = null
        }
        viewModel.ensureOrdinaryHistory(previousId)
        syncOrdinaryHistory()
    }

    /**
     * Acts only when the view model's pending trip is the same instance as MyApp.startTrip, or
     * when nothing is pending and the trip is not a recovered one. It copies any known history id
     * into MyApp, toasts on a failed store, and then tries to finish.
     */
    internal fun syncOrdinaryHistory() {
        if (isFinishing || isDestroyed) return
        val completion = viewModel.ordinaryCompletion
        val pendingTrip = completion.pendingTrip
        if (pendingTrip != null && MyApp.startTrip !== pendingTrip) return
        if (pendingTrip == null && TripRecovery.isRecoveredTrip) return
        completion.historyId?.let { MyApp.startedTtripId = it }
        if (viewModel.ordinaryHistoryFailed) {
            Toast.makeText(this, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
        }
        finishOrdinaryTripIfReady()
    }

    /**
     * Needs a pending trip, readyToFinish to accept the current start trip and resumed state, and
     * an end trip. goToResult clears MyApp.startTrip only when it actually navigates, so the
     * reference check afterwards marks the trip completed only after a real hand-off to the result
     * screen.
     */
    private fun finishOrdinaryTripIfReady() {
        if (isFinishing || isDestroyed) return
        val completion = viewModel.ordinaryCompletion
        val pendingTrip = completion.pendingTrip ?: return
        if (completion.readyToFinish(MyApp.startTrip, lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            && MyApp.endTrip != null
        ) {
            MyApp.startedTtripId = completion.historyId
            if (!TripRecovery.prepareCompletion()) {
                Toast.makeText(this, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
                return
            }
            goToResult()
            if (MyApp.startTrip !== pendingTrip) {
                completion.completed(pendingTrip)
            }
        }
    }

    /**
     * Navigates only with a start trip, a history id and a resumed activity; the pending flag is
     * cleared only if goToResult really consumed the start trip.
     */
    internal fun finishRecoveredTripIfReady() {
        if (isFinishing || isDestroyed || !recoveredFinish.pending) return
        val startTrip = MyApp.startTrip
        if (startTrip != null && MyApp.startedTtripId != null && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            goToResult()
            if (MyApp.startTrip !== startTrip) {
                recoveredFinish.clear()
            }
        }
    }

    /**
     * Runs only when both endpoints exist and requestFinish accepts this start trip. The old id is
     * kept before MyApp.startedTtripId is replaced by the view model's (possibly null) history id.
     * checkpointPending runs TripRecovery.prepareCompletion as its callback, and a false result
     * only shows a retry toast before the history is ensured.
     */
    private fun queueOrdinaryFinish() {
        val startTrip = MyApp.startTrip ?: return
        if (MyApp.endTrip == null || !viewModel.ordinaryCompletion.requestFinish(startTrip)) return
        val previousId = MyApp.startedTtripId
        MyApp.startedTtripId = viewModel.ordinaryCompletion.historyId
        if (!viewModel.ordinaryCompletion.checkpointPending(MyApp.startTrip, MyApp.endTrip != null) { TripRecovery.prepareCompletion() }) {
            Toast.makeText(this, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
        }
        ensureTemporaryHistory(previousId)
    }

    /**
     * Works in two stages. First, a recovered trip whose history is not yet validated only
     * requests a deferred finish and starts validation; finishRecoveredTripIfReady completes it
     * later. Second, navigation needs a start trip, an end trip and a history id; if any of these
     * is missing, nothing happens.
     */
    private fun goToResult() {
        if (isFinishing) return
        val recovery = TripRecovery
        if (recovery.isRecoveredTrip && MyApp.startTrip != null && MyApp.endTrip != null
            && viewModel.ordinaryCompletion.pendingTrip == null
        ) {
            val validatedId = recoveredValidatedId
            val validated = recoveredValidatedTrip === MyApp.startTrip
                    && validatedId != null && validatedId == MyApp.startedTtripId
                    && recoveredValidatedIdentity == TripHistoryIdentity.from(MyApp.startTrip, MyApp.endTrip)
            if (!validated) {
                // the recovered trip's history has to be validated before the result can be shown
                recoveredFinish.request()
                if (!recovery.prepareCompletion()) {
                    Toast.makeText(this, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
                    return
                }
                ensureRecoveredHistory()
                return
            }
        }
        // Updates and the clock are stopped before any trip figures are read, because stopClock
        // writes the paused total into MyApp.startTimeInSeconds, which becomes tripTime. If
        // prepareCompletion fails, the method returns with MyApp's trip state untouched, so the
        // user can retry.
        if (MyApp.startTrip != null && MyApp.endTrip != null && MyApp.startedTtripId != null) {
            stopUpdates()
            SpeedAnalogActivity.isSpeedometerRunning = false
            stopClock()
            if (!recovery.prepareCompletion()) {
                Toast.makeText(this, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
                return
            }
            // maxSpeed is the same preference value that updateSpeed uses as the alarm limit, not
            // the highest recorded speed; that one is sent separately as highest_speed.
            val maxSpeed = getMaxSpeed(sharedPrefs)
            val averageSpeed = getAverageSpeed()
            // The destructuring follows TripData's constructor order: average speed, max speed,
            // start seconds as trip time, total distance.
            val (avgSpeed, maxSpeedData, tripTime, tripDistance) =
                TripData(averageSpeed, maxSpeed, MyApp.startTimeInSeconds, MyApp.totalDistance)

            val intent = Intent(this, ResultActivity::class.java)
            intent.putExtra("show_list", false)
            intent.putExtra("explicit_stop_ad_opportunity", ResultActivity.newStopAdOpportunity())
            intent.putExtra("latStart", MyApp.startTrip.latitude)
            intent.putExtra("longStart", MyApp.startTrip.longitude)
            intent.putExtra("timeStart", MyApp.startTrip.timeNow)
            intent.putExtra("startTravelDate", MyApp.startTrip.startTravelDate)
            intent.putExtra("startTimeZone", MyApp.startTrip.startTimeZone)
            intent.putExtra("latEnd", MyApp.endTrip.latitude)
            intent.putExtra("longEnd", MyApp.endTrip.longitude)
            intent.putExtra("timeEnd", MyApp.endTrip.timeNow)
            MyApp.endTrip.endFixConfirmed?.let { intent.putExtra("endFixConfirmed", it) }
            intent.putExtra("maxSpeedData", maxSpeedData)
            intent.putExtra("avgSpeedData", avgSpeed)
            intent.putExtra("tripTime", tripTime)
            intent.putExtra("tripDistance", tripDistance)
            intent.putExtra("trip_id", MyApp.startedTtripId)
            // The highest recorded speed is converted to mph only for unit "1"; for example, 100.0
            // becomes 62.1. An empty speed list yields 0.0.
            val highestSpeed = if (speedUnit == "1") {
                (MyApp.speeds.maxOrNull() ?: 0.0) * 0.621
            } else {
                MyApp.speeds.maxOrNull() ?: 0.0
            }
            intent.putExtra("highest_speed", highestSpeed)
            intent.putExtra("comingFromKey", "locationAct")
            String.format("%02d:%02d:%02d", tripTime / 3600, tripTime % 3600 / 60, tripTime % 60)

            // MyApp is reset only after every extra has been read from it. Clearing startTrip here
            // is what the reference checks in the finish methods use to tell that navigation
            // happened.
            MyApp.started = 0
            MyApp.startTimeInSeconds = 0
            MyApp.totalDistance = 0.0
            MyApp.speeds = ArrayList()
            MyApp.startTrip = null
            MyApp.endTrip = null
            MyApp.speed = 0.0
            comingFromSpeed = false
            MyApp.appStatus = false
            startActivity(intent, "LocationActivity")
            finish()
        }
    }

    /**
     * Screen configuration is reapplied each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            binding?.mainLayout?.let { configureScreen(it) }
        }
    }

    /**
     * Only "No" increments rateShowing. "Yes" and "never show" leave it at zero, so checkExtras
     * may offer the dialog again on a later return from the result screen.
     */
    private fun ratingDialog() {

        DialogUtils.showRattingDialog(this, object : RattingDialogButtonClickListener {
            override fun onYesButtonClicked() {

            }

            override fun onNoButtonClicked() {
                rateShowing++
            }

            override fun onNeverShowButtonClicked() {

            }
        })

    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    @SuppressLint("SetTextI18n")
    override fun onLocationChanged(location: Location) {
        if (!MyApp.handleLocation(location)) {
            updateSpeed(MyApp.mCurrentLocation)
        } else {
            updateSpeed(location)
            MyApp.appStatus.let {}
        }
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

    /*Map*/
    // initializing the map
    private fun mapInit() {
        val mapFragment = binding?.mapLayout?.mapFrag?.let {
            supportFragmentManager.findFragmentById(it.id)
        } as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    // on map ready
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mapReady = true
        currLatLng?.let {
            if (firstTimeZoom) {
                mMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        it, 16f
                    )
                )
                firstTimeZoom = false
            } else {
                mMap?.animateCamera(
                    CameraUpdateFactory.newLatLng(
                        it
                    )
                )
            }

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        clockResumed = true
        if (viewModel.ordinaryCompletion.pendingTrip != null) {
            SpeedAnalogActivity.isSpeedometerRunning = false
            binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.VISIBLE
            binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.INVISIBLE
            ensureTemporaryHistory()
            return
        }
        // The ticker is removed before it is posted, so repeated resumes never run two loops at
        // once.
        gpsFreshnessHandler.removeCallbacks(gpsFreshnessTick)
        gpsFreshnessHandler.post(gpsFreshnessTick)

        FirebaseCrashlytics.getInstance().log(TAG + ": onResume(): ")

        // A recovered trip waiting to be resumed is shown as stopped; only the start button can
        // resume it.
        if (TripRecovery.awaitingResume) {
            ensureRecoveredHistory()
            SpeedAnalogActivity.isSpeedometerRunning = false
            binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.INVISIBLE
            binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.VISIBLE
            binding?.locationDataLayout?.currentSpeedValue?.text = "- -"
            return
        }

        // Without permissions, the buttons are left as onCreate set them.
        if (hasPermissions(*permission)) {

            binding?.locationDataLayout?.currentSpeedValue?.text = "- -"

            // On a direct entry, tracking restarts with recover = true (which also ensures the
            // history) only if the speedometer was already running; otherwise the start button is
            // shown.
            if (!comingFromSpeed && !comingFromResult) {
                /*show stop button */
                binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.INVISIBLE
                binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.VISIBLE
                if (SpeedAnalogActivity.isSpeedometerRunning) {
                    startUpdates()
                    startClock()
                } else {

                    binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.VISIBLE
                    binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.INVISIBLE

                }
            } else {
                /*coming from speedometer or result, resuming the same updates*/

                if (SpeedAnalogActivity.isSpeedometerRunning) {
                    binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.VISIBLE
                    binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.INVISIBLE
                    // Coming back from the speedometer or result screen keeps the running trip but
                    // skips ensureTemporaryHistory, via recover = false.
                    startUpdates(recover = false)
                    startClock()
                } else {
                    binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.INVISIBLE
                    binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.VISIBLE
                    binding?.locationDataLayout?.currentSpeedValue?.text = "- -"
                }


            }
        }
    }

    /**
     * The clock is paused before clockResumed turns false, so the elapsed time up to the pause is
     * saved. The alarm stops and location updates are removed while paused.
     */
    override fun onPause() {
        stopClock()
        clockResumed = false
        gpsFreshnessHandler.removeCallbacks(gpsFreshnessTick)
        stopWarningMediaPlayer()
        super.onPause()
        stopClock()
        stopUpdates()
    }

    /**
     * The pending ordinary completion is checkpointed through TripRecovery.prepareCompletion
     * before the activity leaves the foreground.
     */
    override fun onStop() {
        viewModel.ordinaryCompletion.checkpointPending(MyApp.startTrip, MyApp.endTrip != null) { TripRecovery.prepareCompletion() }
        super.onStop()

        FirebaseCrashlytics.getInstance().log(TAG + ": onStop(): ")
        stopWarningMediaPlayer()
        stopUpdates()
    }

    /**
     * Both dialogs are dismissed and dropped so that neither stays attached to the destroyed
     * activity's window.
     */
    override fun onDestroy() {
        noFixNoticeDialog?.dismiss()
        noFixNoticeDialog = null
        locationDialog?.dismiss()
        locationDialog = null
        stopClock()
        clockResumed = false
        super.onDestroy()
        stopWarningMediaPlayer()
        stopUpdates()
    }

    /**
     * Arithmetic mean of MyApp.speeds; an empty list returns 0.0 instead of dividing by zero.
     * Example: [10, 20, 30] gives 20.0.
     */
    private fun getAverageSpeed(): Double {

        if (MyApp.speeds.size == 0) {
            return 0.0
        }

        var sum = 0.0
        for (i in MyApp.speeds.indices) {
            sum += MyApp.speeds[i]
        }

        return sum / MyApp.speeds.size
    }

    /**
     * The stop handler works in order. A pending ordinary trip only retries its finish. Otherwise
     * tracking stops and the endpoint is captured, and then the code decides: show the no-fix
     * notice or the permission dialog, finish the trip (ordinary trips are queued, recovered ones
     * go through goToResult), leave a trip without an endpoint paused, or simply stop.
     */
    private fun onClicks() {

        binding?.locationDataLayout?.startBtnRelativeLayout?.setOnClickListener {
            startOrResumeTrip()
        }

        binding?.locationDataLayout?.stopBtnRelativeLayout?.setOnClickListener {
            if (viewModel.ordinaryCompletion.pendingTrip != null) {
                ensureTemporaryHistory()
                finishOrdinaryTripIfReady()
                return@setOnClickListener
            }
            stopClock()
            TripDurationClock.INSTANCE.finish(); UxAnalytics.tripStopped(MyApp.startTimeInSeconds)
            SpeedAnalogActivity.isSpeedometerRunning = false
            TripRecovery.captureEndpoint()
            stopUpdates()
            binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.VISIBLE
            binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.INVISIBLE
            // Any action other than NONE keeps the trip from finishing. NOTICE defers the notice
            // so that it only appears while resumed; every other action reopens the permission
            // dialog unless it is already showing.
            val action = noFixStopAction()
            if (action != NoFixStopPolicy.Action.NONE) {
                stopUpdates()
                binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.VISIBLE
                binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.INVISIBLE
                if (action == NoFixStopPolicy.Action.NOTICE) {
                    viewModel.noFixNoticePending = true
                    lifecycleScope.launch { showNoFixNoticeIfPending() }
                    return@setOnClickListener
                }
                if (locationDialog?.isShowing != true) firstAlert(this)
                return@setOnClickListener
            }
            if (MyApp.endTrip != null) {
                if (!TripRecovery.isRecoveredTrip && MyApp.startTrip != null) { queueOrdinaryFinish(); return@setOnClickListener }
                goToResult(); return@setOnClickListener
            }

            // When TripRecovery keeps the trip paused because it has no endpoint, the start button
            // can resume it later.
            if (TripRecovery.pauseIfMissingEndpoint()) {
                stopUpdates()
                stopClock()
                binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.VISIBLE
                binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.INVISIBLE
                return@setOnClickListener
            }

            stopUpdates()
            binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.VISIBLE
            binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.INVISIBLE
        }

        binding?.locationBtnsLayout?.settingLn?.setOnClickListener {
            onSettingsClick()
        }
        binding?.locationBtnsLayout?.speedoLn?.setOnClickListener {
            goToSpeedometer()
        }
        binding?.locationBtnsLayout?.routeLn?.setOnClickListener {
            onRouteClick()
        }

    }

    /**
     * Resuming the clock returns the elapsed seconds to store. The first delayed tick comes after
     * 1000 ms, and the immediate tickClock refreshes the value at once.
     */
    private fun startClock() {
        if (!clockResumed) return
        MyApp.startTimeInSeconds = TripDurationClock.INSTANCE.resume(this)
        durationHandler.removeCallbacks(durationTick)
        durationHandler.postDelayed(durationTick, 1000)
        tickClock()
    }

    /**
     * Cancels pending ticks and stores the paused elapsed seconds; it is safe to call repeatedly,
     * which onPause and goToResult both do.
     */
    private fun stopClock() { durationHandler.removeCallbacks(durationTick); MyApp.startTimeInSeconds = TripDurationClock.INSTANCE.pause(this) }

    /**
     * Pending ordinary or recovered trips are only synced, not tracked. MyApp.appStatus works as
     * an "already registered" guard: it is checked after ensureLocationRequestStarted and set
     * before registering. recover = true also ensures the temporary history.
     */
    private fun startUpdates(recover: Boolean = true) {
        if (viewModel.ordinaryCompletion.pendingTrip != null) {
            ensureTemporaryHistory()
            return
        }
        if (TripRecovery.awaitingResume) { ensureRecoveredHistory(); return }
        MyApp.ensureLocationRequestStarted()
        if (MyApp.appStatus) return

        MyApp.appStatus = true
        MyApp.startTime = System.currentTimeMillis()
        if (recover) ensureTemporaryHistory()

        // Checking the required permissions
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.setAlreadyStarted(true)
            locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            mGnssStatusCallback = object : GnssStatus.Callback() {}
            locationManager!!.registerGnssStatusCallback(mGnssStatusCallback!!)
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // GPS fixes are requested at least 1000 ms apart with no minimum distance.
                // updateSpeed(null) then refreshes the clock and the freshness display before the
                // first fix arrives.
                locationManager!!.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000L,
                    0f,
                    this
                )

                FirebaseCrashlytics.getInstance().log(TAG + ": startUpdates(): calling updateSpeed()")

                updateSpeed(null)

            } else {

                FirebaseCrashlytics.getInstance()
                    .log(TAG + ": startUpdates(): calling showGPSDisabledAlertToUser()")

                // With the GPS provider off, no updates are registered and the user is offered the
                // system location settings.
                showGPSDisabledAlertToUser()

            }

        } else {

            // Requesting the permission
            MyApp.appStatus = false
            // Request code 1100 is the only code that onRequestPermissionsResult acts on;
            // appStatus is reset so a later startUpdates can register.
            requestPermissions(permission, 1100)
        }

    }

    private fun configureScreen() { binding?.mainLayout?.let { configureScreen(it) } }

    /**
     * Passes four facts to NoFixStopPolicy: whether the trip is recovered, whether a start trip
     * exists, whether any finish is pending, and whether permissions are granted.
     */
    private fun noFixStopAction(): NoFixStopPolicy.Action = NoFixStopPolicy.INSTANCE.action(TripRecovery.isRecoveredTrip, MyApp.startTrip != null, recoveredFinish.pending || viewModel.ordinaryCompletion.pendingTrip != null, hasPermissions(*permission))

    /**
     * Shows the notice only while it is pending and the activity is resumed. If tracking is
     * running again, or the policy no longer says NOTICE, the flag and any dialog are cleared, and
     * a PERMISSION result reopens the permission dialog instead.
     */
    internal fun showNoFixNoticeIfPending() {
        if (!viewModel.noFixNoticePending || isFinishing || isDestroyed || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        val action = noFixStopAction()
        if (SpeedAnalogActivity.isSpeedometerRunning || action != NoFixStopPolicy.Action.NOTICE) {
            viewModel.noFixNoticePending = false; noFixNoticeDialog?.dismiss(); noFixNoticeDialog = null
            if (!SpeedAnalogActivity.isSpeedometerRunning && action == NoFixStopPolicy.Action.PERMISSION && locationDialog?.isShowing != true) firstAlert(this)
            return
        }
        if (noFixNoticeDialog?.isShowing == true) return
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.trip_no_gps_recorded)
        // Only OK or cancel clears the pending flag. A dismissal from onDestroy leaves it set, so
        // onPostResume shows the notice again after recreation.
        builder.setPositiveButton(android.R.string.ok) { _, _ -> viewModel.noFixNoticePending = false }
        builder.setOnCancelListener { viewModel.noFixNoticePending = false }
        val dialog = builder.create()
        // The field is cleared only if it still refers to this dialog, so dismissing an older
        // dialog cannot drop a newer one.
        dialog.setOnDismissListener { if (noFixNoticeDialog === dialog) noFixNoticeDialog = null }
        noFixNoticeDialog = dialog
        dialog.show()
        // The positive button takes the message text's colour once the dialog has been shown.
        val color = dialog.findViewById<TextView>(android.R.id.message)?.textColors
        if (color != null) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color)
    }

    /**
     * Does nothing until startUpdates has created the LocationManager. A failure to unregister the
     * GNSS callback is caught on its own so that removeUpdates still runs, and appStatus returns
     * to false only on this path.
     */
    private fun stopUpdates() {
        FirebaseCrashlytics.getInstance().log(TAG + ": stopUpdates(): ")
        Log.d(TAG, "stopUpdates: ")

        try {
            // removing callbacks from location manager
            if (locationManager != null) {
                try {
                    locationManager!!.unregisterGnssStatusCallback(mGnssStatusCallback!!)
                    Log.e(TAG, "stopUpdates: unregisterGnssStatusCallback() called")

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                locationManager?.removeUpdates(this@LocationAct)
                MyApp.appStatus = false
            }
        } catch (e: java.lang.Exception) {
            Log.d(TAG, ": stopUpdates(): Exception 2 -- " + e.localizedMessage)
            e.printStackTrace()
        }
    }

    /**
     * The player is stopped only if it is playing, then reset, released and dropped, so the next
     * overspeed creates a fresh looping player.
     */
    private fun stopWarningMediaPlayer() = overSpeedWarningMediaPlayer?.let { player ->
        if (player.isPlaying) player.stop()
        player.reset()
        player.release()
        overSpeedWarningMediaPlayer = null
    }

    @SuppressLint("SetTextI18n")
    private fun updateSpeed(location: Location?) {
        tickClock()
        if (expireGpsDisplayIfNeeded()) return
        var latLng: LatLng? = null
        if (location != null) {
            val speed: Double = MyApp.speed

            latLng = LatLng(location.latitude, location.longitude)
            currLatLng = latLng

            /*map set*/
            if (mapReady && mMap != null) {
                if (firstTimeZoom) {
                    mMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng, 16f
                        )
                    )
                    firstTimeZoom = false
                } else {
                    mMap?.animateCamera(
                        CameraUpdateFactory.newLatLng(latLng)
                    )
                }
                // Without either location permission the method returns here, skipping both the
                // my-location layer and the speed text below.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }

                /*for own location*/
                mMap?.isMyLocationEnabled = true
            }

            /*Speedometer*/
            val accuracy = MyApp.accuracy
            val n = System.currentTimeMillis() - MyApp.previousEndTime
            val df = DecimalFormat("#.#")
            val formattedAccuracy = "" + df.format(accuracy)

            val msg = "$formattedAccuracy\n" +
                    "$n\n" +
                    MyApp.counting +
                    "\n"

            // The pattern "0.#" keeps at most one decimal; for example, 57.46 is shown as 57.5.
            val format =
                NumberFormat.getNumberInstance(Locale("en_US")) as DecimalFormat
            format.applyPattern("0.#")

            if (speedUnit == "0") {


                binding?.locationDataLayout?.currentSpeedValue?.text =
                    Utils.arabicToDecimal(format.format(speed))
                binding?.locationDataLayout?.currentSpeedUnit?.text =
                    getString(R.string.speedUnitKmPHSpace)

                try {
                    //OverSpeed warning
                    if (SpeedAnalogActivity.isSpeedometerRunning && getMaxSpeed(
                            sharedPrefs) <= speed && isAlarmOn
                    ) {


                        if (overSpeedWarningMediaPlayer == null) {
                            overSpeedWarningMediaPlayer =
                                MediaPlayer.create(this, R.raw.war)
                            overSpeedWarningMediaPlayer?.isLooping = true
                            overSpeedWarningMediaPlayer?.start()
                        }
                    } else {
                        stopWarningMediaPlayer()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (speedUnit == "1") {

                // The mph display uses 0.621 × speed; for example, 100 is shown as 62.1.
                val mph = 0.621 * speed
                val formatter =
                    NumberFormat.getNumberInstance(Locale("en_US")) as DecimalFormat
                formatter.applyPattern("0.#")


                binding?.locationDataLayout?.currentSpeedValue?.text =
                    Utils.arabicToDecimal(formatter.format(mph))
                binding?.locationDataLayout?.currentSpeedUnit?.text =
                    getString(R.string.speedUnitMPH)

                try {

                    //OverSpeed warning
                    if (SpeedAnalogActivity.isSpeedometerRunning && getMaxSpeed(
                            sharedPrefs) <= speed * 0.62 && isAlarmOn
                    ) {


                        if (overSpeedWarningMediaPlayer == null) {
                            overSpeedWarningMediaPlayer =
                                MediaPlayer.create(this, R.raw.war)
                            overSpeedWarningMediaPlayer?.isLooping = true
                            overSpeedWarningMediaPlayer?.start()
                        }
                    } else {
                        stopWarningMediaPlayer()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The guards run in a fixed order, and each can end the call. forceFresh skips the
     * pending-completion offer; that offer's callbacks either show the result, clear the recovered
     * finish and start a fresh trip, or just clear it. A resumed recovered trip reuses its history
     * instead of beginning a new recording.
     */
    private fun startOrResumeTrip(forceFresh: Boolean = false) {
        if (viewModel.ordinaryCompletion.pendingTrip != null) { ensureTemporaryHistory(); finishOrdinaryTripIfReady(); return }
        if (!TripRecovery.allowTrackingAction(this)) return
        viewModel.noFixNoticePending = false; noFixNoticeDialog?.dismiss(); noFixNoticeDialog = null
        if (!forceFresh && TripRecovery.offerPendingCompletion(this, { goToResult() }, { recoveredFinish.clear(); startOrResumeTrip(true) }, { recoveredFinish.clear() })) return
        if (recoveredFinish.pending) { goToResult(); return }
        if (TripRecovery.awaitingResume && !hasPermissions(*permission)) { firstAlert(this); return }
        if (TripRecovery.resumeRecoveredTrip()) {
            ensureRecoveredHistory()
            startUpdates(recover = false); startClock()
            binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.INVISIBLE
            binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.VISIBLE
            return
        }
        if (SpeedAnalogActivity.isSpeedometerRunning && MyApp.appStatus) return
        if (!viewModel.ordinaryCompletion.beginRecording()) return
        // The history is ensured before startUpdates, which is why startUpdates gets recover =
        // false. The running flag is set last, after the buttons are switched.
        TripDurationClock.INSTANCE.begin(this); UxAnalytics.tripStartRequested(); ensureTemporaryHistory(); MyApp.beginLocationRequest(); startUpdates(recover = false); startClock()
        binding?.locationDataLayout?.startBtnRelativeLayout?.visibility = View.INVISIBLE
        binding?.locationDataLayout?.stopBtnRelativeLayout?.visibility = View.VISIBLE; SpeedAnalogActivity.isSpeedometerRunning = true
    }

    /**
     * If the user came from the speedometer, finishing returns to it; otherwise a new speedometer
     * screen is opened and this one closes. Departures are refused while a save is pending.
     */
    private fun goToSpeedometer() {
        if (blockOrdinaryDeparture()) return
        MyApp.appStatus = false
        Log.d("comingFromSpeed", comingFromSpeed.toString())

        if (comingFromSpeed) {
            finish()
        } else {
            val intent = Intent(this, SpeedAnalogActivity::class.java)
            intent.putExtra("comingFromLocation", true)
            startActivity(intent, "LocationActivity")
            finish() // for destroying this activity
        }

    }

    /**
     * Stores the clock's current elapsed seconds, but only while resumed.
     */
    private fun tickClock() {
        if (!clockResumed) return
        MyApp.startTimeInSeconds = TripDurationClock.INSTANCE.tick(this)
    }

    /**
     * A missing fix counts as timestamp 0 for GpsFixPolicy.isCurrent. When the fix is not current,
     * the alarm stops, the speed is blanked only while a trip is running, and true is returned so
     * that updateSpeed draws nothing.
     */
    private fun expireGpsDisplayIfNeeded(): Boolean {
        if (GpsFixPolicy.isCurrent(MyApp.mCurrentLocation?.elapsedRealtimeNanos ?: 0L, SystemClock.elapsedRealtimeNanos())) {
            return false
        }
        stopWarningMediaPlayer()
        if (SpeedAnalogActivity.isSpeedometerRunning) {
            binding?.locationDataLayout?.currentSpeedValue?.text = "- -"
        }
        return true
    }

    /**
     * Same departure path as goToSpeedometer, plus a Crashlytics log line.
     */
    fun goOnSpeedometer(view: View) {
        if (blockOrdinaryDeparture()) return
        FirebaseCrashlytics.getInstance().log(TAG + ": goOnSpeedometer(): ")
        MyApp.appStatus = false
        Log.d("comingFromSpeed", comingFromSpeed.toString())

        if (comingFromSpeed) {
            finish()
        } else {
            val intent = Intent(this, SpeedAnalogActivity::class.java)
            intent.putExtra("comingFromLocation", true)
            startActivity(intent, "LocationActivity")
            finish() // for destroying this activity
        }

    }

    @SuppressLint("MissingPermission")
    private fun firstAlert(opContext: Activity?) {
        FirebaseCrashlytics.getInstance().log("$TAG: firstAlert(): ")

        // Alert for asking permission
        if (opContext == null || opContext.isFinishing) return
        locationDialog?.dismiss()
        locationDialog = Dialog(
            opContext, R.style.DialogCustom
        )
        locationDialog?.setContentView(R.layout.dialog_error)
        locationDialog!!.setCancelable(false)
        locationDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        locationDialog!!.window!!.attributes.windowAnimations = R.style.animationName1
        val window = locationDialog!!.window
        val wlp = window?.attributes

        wlp?.gravity = Gravity.CENTER
        if (wlp != null) wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
        wlp?.dimAmount = 0.8f
        window?.attributes = wlp

        locationDialog!!.window!!
            .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        locationDialog!!.show()

        val yesFirst = locationDialog!!.findViewById<TextView>(R.id.yes) as TextView
        val noFirst = locationDialog!!.findViewById<TextView>(R.id.no) as TextView

        yesFirst.setOnClickListener {
            locationDialog!!.dismiss()
            allowPermissions()
        }

        noFirst.setOnClickListener {
            locationDialog!!.dismiss()
            if (!blockOrdinaryDeparture()) finish()
        }
    }

    /**
     * Through Dexter, only fine location is requested. A rationale prompt simply continues the
     * request; a grant builds the map when Play services allow it, and a denial brings back the
     * custom dialog.
     */
    private fun requestLocationPermission() {
        Dexter.withContext(this).withPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION
        ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>, token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        if (isServiceWorking()) {
                            mapInit()
                        }
                    } else {
                        firstAlert(this@LocationAct)
                    }
                }
            }).check()
    }

    /**
     * When this screen was opened from settings (extra from_setting_to_speedo_loc), finishing
     * returns there instead of stacking a new SettingsAct.
     */
    private fun onSettingsClick() {
        if (blockOrdinaryDeparture()) return
        if (this.intent.extras?.getBoolean("from_setting_to_speedo_loc", false) == true) {
            finish()
        } else {
            startActivity(Intent(this, SettingsAct::class.java), "LocationActivity")
            finish()
        }
    }

    /**
     * Blocked while a save is pending; otherwise it hands off to showRoute with an empty callback.
     */
    private fun onRouteClick() {
        if (blockOrdinaryDeparture()) return
        showRoute(this) {}
    }

    /*checks that all the permissions are granted*/
    private fun hasPermissions(vararg permissions: String): Boolean {

        for (permission in permissions) if (ContextCompat.checkSelfPermission(
                this, permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }

        return true
    }

    /**
     * A pending ordinary trip or a recovered trip awaiting resume is only synced. Otherwise the
     * result is handled only while tracking runs or no notice is pending: a grant starts updates
     * and the clock, and a denial toasts and closes unless a save is pending.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode,
            permissions,
            grantResults)
        if (viewModel.ordinaryCompletion.pendingTrip != null) {
            ensureTemporaryHistory()
            finishOrdinaryTripIfReady()
            return
        }
        if (TripRecovery.awaitingResume) { ensureRecoveredHistory(); return }
        if (SpeedAnalogActivity.isSpeedometerRunning || !viewModel.noFixNoticePending) {
            FirebaseCrashlytics.getInstance().log(TAG + ": onRequestPermissionsResult(): ")
            if (requestCode == 1100) {
                try {
                    if (hasPermissions(*permissions)) {
                        startUpdates()
                        startClock()
                    } else {
                        Toast.makeText(this, getString(R.string.gpsPermissionMsg),
                            Toast.LENGTH_SHORT).show()

                        if (!blockOrdinaryDeparture()) finish()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /*on back press*/
    private fun handleBackNavigation() {
        if (blockOrdinaryDeparture()) return
        if (comingFromSpeed) {
            finish()
        } else {
            if (this.intent.extras?.getBoolean("from_setting_to_speedo_loc", false) == true) {
                finish()
            } else {
                startActivity(Intent(this, SettingsAct::class.java), "LocationActivity")
                finishAffinity()
            }
        }
    }

    /**
     * The theme is read after super.setThemingUi and applied to the backgrounds, the three
     * navigation buttons and the start/stop controls; start and stop share the same background and
     * text-colour helpers.
     */
    override fun setThemingUi() {

        super.setThemingUi()
        theme = getCurrentTheme(sharedPrefs)
        setLayoutBgColor(binding?.mainAllLayout, theme)
        setLayoutBgColor(binding?.addContainer, theme)

        // location buttons layout
        setTitlesTvTxtColor(binding?.locationBtnsLayout?.routeTv, theme)
        setRouteIcon(binding?.locationBtnsLayout?.routeImg, theme)
        setTitlesTvTxtColor(binding?.locationBtnsLayout?.speedoTv, theme)
        setSpeedoIcon(binding?.locationBtnsLayout?.speedoImg, theme)
        setTitlesTvTxtColor(binding?.locationBtnsLayout?.settingTv, theme)
        setSettingIcon(binding?.locationBtnsLayout?.settingImg, theme)

        // location data layout
        setStartBtnBg(binding?.locationDataLayout?.startBtnRelativeLayout, theme)
        setStartBtnIcon(binding?.locationDataLayout?.startImg, theme)
        setStartTxtTvTxtColor(binding?.locationDataLayout?.startTxtTv, theme)

        setStartBtnBg(binding?.locationDataLayout?.stopBtnRelativeLayout, theme)
        setStopBtnIcon(binding?.locationDataLayout?.stopImg, theme)
        setStartTxtTvTxtColor(binding?.locationDataLayout?.stopTxtTv, theme)

        setCurrentSpeedUnitAndValueTvTxtColor(binding?.locationDataLayout?.currentSpeedValue, theme)
        setCurrentSpeedUnitAndValueTvTxtColor(binding?.locationDataLayout?.currentSpeedUnit, theme)


    }

    /**
     * Returns true only when Google Play services report SUCCESS. A resolvable error shows
     * Google's dialog (request code 2000), and any other error shows a toast; both return false,
     * so the map is not built.
     */
    fun isServiceWorking(): Boolean {

        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(this@LocationAct)
        if (result == ConnectionResult.SUCCESS) {
            return true
        } else if (availability.isUserResolvableError(result)) {
            val dialog =
                availability.getErrorDialog(this@LocationAct, result, 2000)
            dialog?.show()
        } else {
            Toast.makeText(
                this,
                getString(R.string.cantMakeMapRequestMsg),
                Toast.LENGTH_SHORT
            ).show()
        }
        return false
    }

    /**
     * The context returned by LocaleManager.setLocale is handed to super, so this activity works
     * through that context instead of the raw base context.
     */
    override fun attachBaseContext(newBase: Context) {
        Log.e(TAG, "attachBaseContext: ")
        val context: Context =
            LocaleManager(newBase)
                .setLocale(newBase)
        super.attachBaseContext(context)
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap. "Yes" opens the system
     * location-source settings, and "Cancel" just closes it; neither starts updates, so
     * startUpdates has to run again after GPS is enabled.
     */
    private fun showGPSDisabledAlertToUser() {
        Log.d(TAG, "showGPSDisabledAlertToUser: ")
        val alertDialogBuilder =
            AlertDialog.Builder(
                this
            )
        alertDialogBuilder.setMessage(
            getString(R.string.gpsDisabledAlertMsg))
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(getString(
            R.string.btnYes),
            { _, _ ->
                this@LocationAct.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            })
        alertDialogBuilder.setNegativeButton(
            getString(R.string.btnCancel)
        ) { dialog, _ ->
            dialog.cancel()
        }

        val alertDialog = alertDialogBuilder.create()
        FirebaseCrashlytics.getInstance().log(TAG + ": showGPSDisabledAlertToUser(): show dialog")
        alertDialog.show()
    }

}
