/*
 * Runs the speedometer screen: it requests GPS fixes from LocationManager, passes each one to
 * MyApp.handleLocation, and draws speed, trip totals, GPS state and the over-speed alarm from the
 * trip fields shared through MyApp. The start/stop button moves a trip through TripRecovery,
 * TripDurationClock and the view model's ordinaryCompletion. A stopped ordinary trip waits until
 * its history row exists. A recovered trip waits until RecoveredHistoryResolution validates its
 * history, and only then does goToResult open ResultActivity and reset MyApp. Two main-thread
 * runnables tick once a second, and the lifecycle callbacks pause the clock and GPS while the
 * screen is not resumed.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.renbero.speedometer.speedcamera.LocaleManager
import com.renbero.speedometer.speedcamera.MyApp
import com.renbero.speedometer.speedcamera.detector.BaseActivity
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedAnalogActivityBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxAnalytics
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxScreen
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Trip
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.TripData
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.TripHistoryIdentity
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.DeferredTripFinish
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.GpsDisplayPolicy
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.GpsDisplayState
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.GpsFixPolicy
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.NoFixStopPolicy
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripDurationClock
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultsListActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setAlarmImgBg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt.isLightTheme
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt.setLayoutBgColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setAvgIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setDataValueTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setDistanceIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setDurationIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setLimitIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStartBtnBg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStartBtnIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStartTxtTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStopBtnIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setTitlesTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DigitalLayoutKt.setCurrentSpeedUnitAndValueTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.SignalIconsKt.setSignalTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.SignalIconsKt.setSwitchImgAnalog
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.SignalIconsKt.setSwitchImgDigital
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.general.showRoute
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.permissions_utils.checkLocationPermissions
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.MaxSpeedUtilKt.getMaxSpeed
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.SpeedUnitUtilsKt.getSpeedUnit
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.ThemeUtilsKt.getCurrentTheme
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.getIsAlarmOn
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.setIsAlarmOn
import com.renbero.speedometer.speedcamera.util.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/** The speedometer dashboard: analog or digital speed, trip recording, full screen and HUD mirror. */
class SpeedAnalogActivity : BaseActivity(), LocationListener {

    /**
     * Process-wide, so it outlives a recreated activity; stopTrip, goToResult and onResume (when a
     * save is pending) set it back to false.
     */
    companion object {
        @JvmField
        var isSpeedometerRunning = false
    }

    /**
     * Passed as the second argument of every startActivity call here.
     */
    private val TAG = "SpeedAnalogActivity"
    /**
     * Every method that touches views returns early while this is null.
     */
    private var binding: SpeedAnalogActivityBinding? = null
    private var sharedPrefs: SharedPreferences? = null
    private var overSpeedWarningMediaPlayer: MediaPlayer? = null
    /**
     * Koin's view-model delegate keeps ordinaryCompletion and noFixNoticePending across activity
     * recreation.
     */
    internal val viewModel by viewModel<LocationActViewModel>()
    private var theme: String? = null
    /**
     * "1" selects mph, and then km/h values are multiplied by 0.621; any other value shows km/h.
     */
    private var speedUnit: String? = null
    private var isAlarmOn = true
    private var isDigital = false
    /**
     * Together with isReversed this picks the analytics screen and the visible speed layouts.
     */
    private var isFullScreen = false
    private var isReversed = false
    /**
     * When the screen is opened from the map screen, onResume restarts updates without
     * ensureTemporaryHistory.
     */
    private var comingFromLocation = false
    private var noFixNoticeDialog: AlertDialog? = null
    private var locationManager: LocationManager? = null
    /**
     * Elapsed-realtime time of the last GPS registration; GpsDisplayPolicy uses it to tell whether
     * a fix is still being acquired.
     */
    private var requestNanos = 0L
    /**
     * Last value drawn by showSpeed, which skips any call that repeats it.
     */
    private var shownSpeed: String? = null
    /**
     * True only between onResume and onPause; tickClock, startClock and durationTick do nothing
     * while it is false, so the duration cannot advance in the background.
     */
    private var clockResumed = false
    /**
     * The resolution job launched by ensureRecoveredHistory; while it is active, no second job
     * starts and departures are blocked.
     */
    internal var recoveredHistoryJob: Job? = null
    /**
     * The three validated values count only when all match the current trip: the same startTrip
     * instance (compared by ===), an id equal to MyApp.startedTtripId, and an identity equal to
     * one rebuilt from the current endpoints.
     */
    internal var recoveredValidatedTrip: Trip? = null
    internal var recoveredValidatedId: Long? = null
    internal var recoveredValidatedIdentity: TripHistoryIdentity? = null
    /**
     * Its pending flag is saved in onSaveInstanceState and restored in onCreate, so a deferred
     * recovered finish survives recreation.
     */
    internal val recoveredFinish = DeferredTripFinish()
    /**
     * Requested with code 1100 when starting updates and 1101 from the stop and resume paths;
     * onRequestPermissionsResult treats the two codes differently.
     */
    private val permission = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * The pattern "0.#" keeps at most one decimal: 12.34 shows as "12.3" and 80.0 as "80".
     */
    private val format = (NumberFormat.getNumberInstance(Locale("en_US")) as DecimalFormat).apply { applyPattern("0.#") }
    /**
     * Both tick runnables and their removals go through this one main-thread handler, so
     * removeCallbacks can cancel what was posted.
     */
    private val handler = Handler(Looper.getMainLooper())
    // GPS freshness, signal and wall clock, every second while resumed
    private val statusTick = object : Runnable {
        // Reposts itself every 1000 ms; onResume removes any queued copy before posting, and
        // onPause removes it.
        override fun run() { expireGpsDisplayIfNeeded(); showStatus(); handler.postDelayed(this, 1000L) }
    }
    /**
     * Stops rescheduling itself once clockResumed is false; startClock removes it before reposting
     * so only one chain runs.
     */
    private val durationTick = object : Runnable {
        override fun run() {
            if (!clockResumed) return
            tickClock()
            handler.postDelayed(this, 1000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the setup calls below, because each of them returns early
        // without it.
        binding = DataBindingUtil.setContentView(this, R.layout.speed_analog_activity)
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        // the included bindings read the preferences on their first rebind
        binding?.setSharedPrefs(sharedPrefs)
        binding?.mainLayout?.let { configureScreen(it) }
        locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // speedUnit and isAlarmOn are read before the UI setup because showUnits and setThemingUi
        // depend on them.
        speedUnit = getSpeedUnit(sharedPrefs)
        isAlarmOn = getIsAlarmOn(sharedPrefs)
        comingFromLocation = intent.getBooleanExtra("comingFromLocation", false)

        // Theme first, because showRunning inside setThemingUi needs it; showUnits also sets the
        // speed to "--" before the stats are drawn.
        setThemingUi()
        showUnits()
        showMode()
        showStats()

        // Each history change is synced on the lifecycle scope, where syncOrdinaryHistory ignores
        // a finishing or destroyed activity.
        viewModel.ordinaryHistoryChanged.observe(this) { lifecycleScope.launch { syncOrdinaryHistory() } }
        // A saved pending finish is restored only if TripRecovery still reports a recovered trip;
        // otherwise the flag stays cleared.
        recoveredFinish.restore(savedInstanceState?.getBoolean("recovered_finish_pending", false) == true && TripRecovery.isRecoveredTrip)

        onBackPressedDispatcher.addCallback(this) {
            // Back presses are ignored while finishing; otherwise the same save guard as the
            // navigation buttons applies.
            if (!isFinishing) handleBackNavigation()
        }
        onClicks()
    }

    override fun onPostResume() {
        super.onPostResume()
        // withResumed runs the action only once the lifecycle is at least RESUMED, and this launch
        // is repeated on every resume.
        lifecycleScope.launch { withResumed(OrdinaryHistoryResumeAction(this@SpeedAnalogActivity)) }
        // For a deferred recovered finish, the history check is restarted before the finish action
        // is queued.
        if (recoveredFinish.pending) {
            ensureRecoveredHistory()
            lifecycleScope.launch { withResumed(FinishRecoveredResumeAction(this@SpeedAnalogActivity)) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate.
        outState.putBoolean("recovered_finish_pending", recoveredFinish.pending)
    }

    /**
     * HUD takes precedence: a mirrored display reports HUD even in full screen.
     */
    fun analyticsScreen(): UxScreen = when {
        isReversed -> UxScreen.HUD
        isFullScreen -> UxScreen.SPEEDOMETER_FULLSCREEN
        else -> UxScreen.DASHBOARD
    }

    private fun onClicks() {
        val b = binding ?: return
        // The one button starts, resumes or stops, depending on the running flag.
        b.primaryActionLayout.root.setOnClickListener { if (isSpeedometerRunning) stopTrip() else startOrResumeTrip() }
        b.signalChangeUiLayout.switchImgAnalog.setOnClickListener { isDigital = false; showMode() }
        b.signalChangeUiLayout.switchImgDigital.setOnClickListener { isDigital = true; showMode() }
        b.analogLayoutFullScreen.root.setOnClickListener { toggleFullScreen() }
        b.digitalLayoutFullScreen.root.setOnClickListener { toggleFullScreen() }
        // The choice is persisted, the icon is redrawn for the current theme, and turning the
        // alarm off silences it at once.
        b.speedControllerPart.switchImg.setOnClickListener {
            isAlarmOn = !isAlarmOn
            sharedPrefs.setIsAlarmOn(isAlarmOn)
            setAlarmImgBg(b.speedControllerPart.switchImg, isAlarmOn, theme)
            if (!isAlarmOn) stopWarningMediaPlayer()
        }
        b.linearIconsLayout.zoomLn.setOnClickListener { toggleFullScreen() }
        b.linearIconsLayout.reverseLn.setOnClickListener {
            isReversed = !isReversed
            // A scaleX of -1 mirrors the whole layout horizontally for reading as a reflection.
            b.mainAllLayout.scaleX = if (isReversed) -1f else 1f
            UxAnalytics.speedometerDisplayChanged(this)
        }
        // Each button that leaves this screen first passes blockOrdinaryDeparture, which may keep
        // the user here with a toast.
        b.linearIconsLayout.mapLn.setOnClickListener {
            if (blockOrdinaryDeparture()) return@setOnClickListener
            startActivity(Intent(this, LocationAct::class.java).putExtra("comingFromSpeed", true), TAG)
        }
        b.linearIconsLayout.routeLn.setOnClickListener {
            if (blockOrdinaryDeparture()) return@setOnClickListener
            showRoute(this) {}
        }
        b.linearIconsLayout.historyLn.setOnClickListener {
            if (blockOrdinaryDeparture()) return@setOnClickListener
            startActivity(Intent(this, ResultsListActivity::class.java).putExtra("speedToList", true), TAG)
        }
        b.linearIconsLayout.settingLn.setOnClickListener {
            if (blockOrdinaryDeparture()) return@setOnClickListener
            // Opened from settings, the screen just finishes back to them; otherwise it opens
            // settings first and then finishes.
            if (!intent.getBooleanExtra("from_setting_to_speedo_loc", false)) startActivity(Intent(this, SettingsAct::class.java), TAG)
            finish()
        }
    }

    private fun toggleFullScreen() {
        isFullScreen = !isFullScreen
        showMode()
        UxAnalytics.speedometerDisplayChanged(this)
    }

    // analog or digital, in the dashboard or full screen
    private fun showMode() {
        val b = binding ?: return
        // Full screen hides the dashboard parts. The normal analog and digital layouts follow
        // isDigital alone, while each full-screen copy needs both flags, so at most one
        // full-screen copy is visible.
        val dashboard = if (isFullScreen) View.GONE else View.VISIBLE
        b.compactTrackingHost.visibility = dashboard
        b.lineView.visibility = dashboard
        b.compactTrackingScroll.visibility = dashboard
        b.analogLayout.root.visibility = if (isDigital) View.GONE else View.VISIBLE
        b.digitalLayout.root.visibility = if (isDigital) View.VISIBLE else View.GONE
        b.analogLayoutFullScreen.root.visibility = if (isFullScreen && !isDigital) View.VISIBLE else View.GONE
        b.digitalLayoutFullScreen.root.visibility = if (isFullScreen && isDigital) View.VISIBLE else View.GONE
    }

    private fun showUnits() {
        val b = binding ?: return
        // With mph selected, a stored limit of 80 shows as "80 mph"; the limit is shown without
        // conversion.
        val mph = speedUnit == "1"
        val unit = getString(if (mph) R.string.speedUnitMPH else R.string.speedUnitKmPH)
        b.digitalLayout.currentSpeedUnit.text = unit
        b.digitalLayoutFullScreen.currentSpeedUnit.text = unit
        b.dataBtnLayout.avgUnit.text = unit
        b.dataBtnLayout.highestUnitTv.text = unit
        b.dataBtnLayout.distanceUnit.text = getString(if (mph) R.string.distanceUnitMi else R.string.distanceUnitKm)
        b.speedControllerPart.limitValueTv.text = "${format.format(getMaxSpeed(sharedPrefs))} $unit"
        // Resets the speed readout to "--" after a unit change.
        showSpeed("--")
    }

    private fun showSpeed(value: String) {
        val b = binding ?: return
        // the dials animate only when the value changes
        if (value == shownSpeed) return
        shownSpeed = value
        // Both dials receive the orientation; the full-screen dial gets a fourth argument of true.
        val land = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        b.analogLayout.speedometerView.setSpeed(value, speedUnit, land)
        b.analogLayoutFullScreen.speedometerView.setSpeed(value, speedUnit, land, true)
        b.digitalLayout.currentSpeedValue.text = value
        b.digitalLayoutFullScreen.currentSpeedValue.text = value
    }

    // distance, average, duration and top speed of the trip so far
    private fun showStats() {
        val data = binding?.dataBtnLayout ?: return
        // km to miles: 10 km shows as 6.2 mi with the "0.#" format.
        val factor = if (speedUnit == "1") 0.621 else 1.0
        // Example: 3725 seconds become 01:02:05.
        val seconds = MyApp.startTimeInSeconds
        data.distanceValueTv.text = Utils.arabicToDecimal(format.format(MyApp.totalDistance * factor))
        data.avgValueTv.text = Utils.arabicToDecimal(format.format(getAverageSpeed() * factor))
        // Top speed is the largest recorded sample, or 0 when there are none.
        data.highestSpeedValueTv.text = Utils.arabicToDecimal(format.format((MyApp.speeds.maxOrNull() ?: 0.0) * factor))
        data.durationValueTv.text = Utils.arabicToDecimal(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60))
    }

    private fun showStatus() {
        // Runs every second from statusTick: the wall clock, then the GPS state, then the stats.
        val signal = binding?.signalChangeUiLayout ?: return
        signal.currentTimeTv.text = DateFormat.getTimeFormat(this).format(Date())
        val gpsOn = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
        // GPS counts as usable only while tracking is on and the GPS provider is enabled; a
        // missing fix is passed as time 0, together with the current time and the registration
        // time.
        val state = GpsDisplayPolicy.INSTANCE.state(MyApp.appStatus && gpsOn, MyApp.mCurrentLocation?.elapsedRealtimeNanos ?: 0L, SystemClock.elapsedRealtimeNanos(), requestNanos)
        // Weak is checked before plain CURRENT, so a current fix with accuracy above 30 shows
        // yellow.
        val weak = state == GpsDisplayState.CURRENT && MyApp.accuracy > 30
        signal.noSignalImg.setImageResource(when {
            weak -> R.drawable.signal_img_yellow
            state == GpsDisplayState.CURRENT -> R.drawable.signal_img_green
            state == GpsDisplayState.ACQUIRING -> if (isLightTheme(theme)) R.drawable.signal_img_black else R.drawable.signal_img_white
            else -> R.drawable.signal_img_light_gray
        })
        signal.signalTv.setText(when {
            weak -> R.string.gps_weak
            state == GpsDisplayState.CURRENT -> R.string.gps_connected
            state == GpsDisplayState.ACQUIRING -> R.string.gps_Detecting
            state == GpsDisplayState.LOST -> R.string.dashboard_gps_signal_lost
            // The tracking-stopped text appears only when the state is neither CURRENT, ACQUIRING
            // nor LOST.
            !MyApp.appStatus -> R.string.dashboard_tracking_stopped
            else -> R.string.gps_disconnected
        })
        // Refreshing the stats here keeps the duration moving even when no fixes arrive.
        showStats()
    }

    private fun showRunning(running: Boolean) {
        val button = binding?.primaryActionLayout?.root ?: return
        // The icon and label are looked up by id inside the included button layout.
        val img = button.findViewById<ImageView>(R.id.startImg)
        if (running) setStopBtnIcon(img, theme) else setStartBtnIcon(img, theme)
        button.findViewById<TextView>(R.id.startTxtTv)?.setText(if (running) R.string.btnSTOP else R.string.btnSTART)
    }

    override fun setThemingUi() {
        super.setThemingUi()
        // The theme is read before the binding check, so theme stays set even with no views.
        theme = getCurrentTheme(sharedPrefs)
        val b = binding ?: return
        setLayoutBgColor(b.mainAllLayout, theme)
        setSignalTvTxtColor(b.signalChangeUiLayout.signalTv, theme)
        setSignalTvTxtColor(b.signalChangeUiLayout.currentTimeTv, theme)
        setSwitchImgAnalog(b.signalChangeUiLayout.switchImgAnalog, theme)
        setSwitchImgDigital(b.signalChangeUiLayout.switchImgDigital, theme)
        for (tv in listOf(b.digitalLayout.currentSpeedValue, b.digitalLayout.currentSpeedUnit,
                b.digitalLayoutFullScreen.currentSpeedValue, b.digitalLayoutFullScreen.currentSpeedUnit)) {
            setCurrentSpeedUnitAndValueTvTxtColor(tv, theme)
        }
        with(b.dataBtnLayout) {
            for (tv in listOf(distanceTitleTv, avgTitleTv, durationTitleTv, highestSpeedTitleTv)) setTitlesTvTxtColor(tv, theme)
            for (tv in listOf(distanceValueTv, distanceUnit, avgValueTv, avgUnit, durationValueTv, highestSpeedValueTv, highestUnitTv)) {
                setDataValueTvTxtColor(tv, theme)
            }
            setDistanceIcon(distanceImg, theme)
            setAvgIcon(avgImg, theme)
            setDurationIcon(durationImg, theme)
            setLimitIcon(highestSpeedImg, theme)
        }
        setDataValueTvTxtColor(b.speedControllerPart.limitValueTv, theme)
        setAlarmImgBg(b.speedControllerPart.switchImg, isAlarmOn, theme)
        setStartBtnBg(b.primaryActionLayout.root, theme)
        setStartTxtTvTxtColor(b.primaryActionLayout.root.findViewById(R.id.startTxtTv), theme)
        // The start/stop icon depends on the theme, so it is redrawn last.
        showRunning(isSpeedometerRunning)
    }

    // a trip still being saved keeps the user on this screen
    private fun blockOrdinaryDeparture(): Boolean {
        // A recovered trip whose history is being resolved, or whose finish is deferred, always
        // blocks leaving.
        if (recoveredHistoryJob?.isActive == true || recoveredFinish.pending) {
            Toast.makeText(this, R.string.trip_save_in_progress, Toast.LENGTH_SHORT).show()
            return true
        }
        // An unprotected ordinary completion is invalidated and the departure goes ahead.
        if (!viewModel.ordinaryCompletion.isProtected) {
            viewModel.ordinaryCompletion.invalidate()
            return false
        }
        Toast.makeText(this, R.string.trip_save_in_progress, Toast.LENGTH_SHORT).show()
        return true
    }

    internal fun ensureRecoveredHistory() {
        // Nothing is done without a start point.
        val startTrip = MyApp.startTrip ?: return
        val identity = TripHistoryIdentity.from(startTrip, MyApp.endTrip)
        val validatedId = recoveredValidatedId
        // Already validated for this exact trip instance, id and identity, so no new resolution is
        // needed.
        if (recoveredValidatedTrip === startTrip && validatedId != null && validatedId == MyApp.startedTtripId
            && recoveredValidatedIdentity == identity
        ) return
        // At most one resolution job at a time.
        if (recoveredHistoryJob?.isActive == true) return
        // The id and start trip are captured now, so the job works with the values from the moment
        // it was launched.
        val startedTtripId = MyApp.startedTtripId
        recoveredHistoryJob = lifecycleScope.launch {
            RecoveredHistoryResolution(identity, this@SpeedAnalogActivity, startedTtripId, startTrip).resolve()
        }
    }

    /**
     * The default previousId is read from MyApp when the call is made.
     */
    private fun ensureTemporaryHistory(previousId: Long? = MyApp.startedTtripId) {
        // A recovered trip with no ordinary completion pending goes through the recovered-history
        // path instead.
        if (TripRecovery.isRecoveredTrip && viewModel.ordinaryCompletion.pendingTrip == null) {
            ensureRecoveredHistory()
            return
        }
        // Drops MyApp's id when the completion has none, so no stale id is carried into the new
        // history.
        if (viewModel.ordinaryCompletion.historyId == null) MyApp.startedTtripId = null
        viewModel.ensureOrdinaryHistory(previousId)
        syncOrdinaryHistory()
    }

    internal fun syncOrdinaryHistory() {
        if (isFinishing || isDestroyed) return
        val completion = viewModel.ordinaryCompletion
        val pendingTrip = completion.pendingTrip
        // A pending completion that belongs to a different startTrip instance is not synced.
        if (pendingTrip != null && MyApp.startTrip !== pendingTrip) return
        if (pendingTrip == null && TripRecovery.isRecoveredTrip) return
        // The completion's history id, once known, becomes the trip id used by goToResult.
        completion.historyId?.let { MyApp.startedTtripId = it }
        if (viewModel.ordinaryHistoryFailed) {
            Toast.makeText(this, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
        }
        // Each sync also tries to finish a queued trip.
        finishOrdinaryTripIfReady()
    }

    private fun finishOrdinaryTripIfReady() {
        if (isFinishing || isDestroyed) return
        val completion = viewModel.ordinaryCompletion
        val pendingTrip = completion.pendingTrip ?: return
        // Finishing needs the completion's consent for the current start trip while resumed, plus
        // an end point.
        if (completion.readyToFinish(MyApp.startTrip, lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            && MyApp.endTrip != null
        ) {
            MyApp.startedTtripId = completion.historyId
            // If prepareCompletion fails, a retry toast is shown and the trip stays queued.
            if (!TripRecovery.prepareCompletion()) {
                Toast.makeText(this, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
                return
            }
            goToResult()
            // goToResult clears MyApp.startTrip only when it really left for the result
            if (MyApp.startTrip !== pendingTrip) completion.completed(pendingTrip)
        }
    }

    internal fun finishRecoveredTripIfReady() {
        if (isFinishing || isDestroyed || !recoveredFinish.pending) return
        val startTrip = MyApp.startTrip
        // The deferred finish runs only while resumed, with a start point and a trip id.
        if (startTrip != null && MyApp.startedTtripId != null && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            goToResult()
            // goToResult may instead re-request validation and return, so pending is cleared only
            // when MyApp.startTrip changed.
            if (MyApp.startTrip !== startTrip) recoveredFinish.clear()
        }
    }

    private fun queueOrdinaryFinish() {
        val startTrip = MyApp.startTrip ?: return
        // Queues only with both endpoints and when requestFinish accepts this start trip.
        if (MyApp.endTrip == null || !viewModel.ordinaryCompletion.requestFinish(startTrip)) return
        // The earlier id is kept before it is overwritten, so ensureTemporaryHistory can pass it
        // on.
        val previousId = MyApp.startedTtripId
        MyApp.startedTtripId = viewModel.ordinaryCompletion.historyId
        // A failed checkpoint shows a retry toast but the history step still runs.
        if (!viewModel.ordinaryCompletion.checkpointPending(MyApp.startTrip, MyApp.endTrip != null) { TripRecovery.prepareCompletion() }) {
            Toast.makeText(this, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
        }
        ensureTemporaryHistory(previousId)
    }

    private fun goToResult() {
        if (isFinishing) return
        // A recovered trip is gated only when both endpoints exist and no ordinary completion is
        // pending.
        if (TripRecovery.isRecoveredTrip && MyApp.startTrip != null && MyApp.endTrip != null
            && viewModel.ordinaryCompletion.pendingTrip == null
        ) {
            val validatedId = recoveredValidatedId
            val validated = recoveredValidatedTrip === MyApp.startTrip
                    && validatedId != null && validatedId == MyApp.startedTtripId
                    && recoveredValidatedIdentity == TripHistoryIdentity.from(MyApp.startTrip, MyApp.endTrip)
            if (!validated) {
                // the recovered trip's history has to be validated before the result can be shown
                recoveredFinish.request()
                // request() is recorded before prepareCompletion, so the deferred finish stays
                // pending even when preparation fails.
                if (!TripRecovery.prepareCompletion()) {
                    Toast.makeText(this, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
                    return
                }
                ensureRecoveredHistory()
                return
            }
        }
        // Without start, end and trip id, nothing happens.
        if (MyApp.startTrip != null && MyApp.endTrip != null && MyApp.startedTtripId != null) {
            // GPS, the running flag and the clock are stopped first, so the duration is final
            // before it is read.
            stopUpdates()
            isSpeedometerRunning = false
            stopClock()
            if (!TripRecovery.prepareCompletion()) {
                Toast.makeText(this, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
                return
            }
            // maxSpeedData is the configured limit from preferences; the trip's top speed goes
            // into "highest_speed".
            val (avgSpeed, maxSpeedData, tripTime, tripDistance) =
                TripData(getAverageSpeed(), getMaxSpeed(sharedPrefs), MyApp.startTimeInSeconds, MyApp.totalDistance)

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
            // Only this extra is converted to the chosen unit: a 100 km/h top speed becomes 62.1
            // with mph.
            intent.putExtra("highest_speed", (MyApp.speeds.maxOrNull() ?: 0.0) * if (speedUnit == "1") 0.621 else 1.0)
            intent.putExtra("comingFromKey", "speedMeterAct")

            // the trip state is reset only after every extra was read from it
            MyApp.started = 0
            MyApp.startTimeInSeconds = 0
            MyApp.totalDistance = 0.0
            MyApp.speeds = ArrayList()
            MyApp.startTrip = null
            MyApp.endTrip = null
            MyApp.speed = 0.0
            MyApp.appStatus = false
            // MyApp.startTrip is null by now, which is what the finish methods check to tell that
            // the result was opened.
            startActivity(intent, TAG)
            finish()
        }
    }

    private fun startOrResumeTrip(forceFresh: Boolean = false) {
        // a trip still waiting to be saved is finished, never restarted
        if (viewModel.ordinaryCompletion.pendingTrip != null) { ensureTemporaryHistory(); finishOrdinaryTripIfReady(); return }
        // TripRecovery can veto any start or resume.
        if (!TripRecovery.allowTrackingAction(this)) return
        // Starting clears any pending no-GPS notice and closes its dialog.
        viewModel.noFixNoticePending = false; noFixNoticeDialog?.dismiss(); noFixNoticeDialog = null
        // forceFresh skips this offer; its second callback clears the deferred finish and
        // re-enters with forceFresh set.
        if (!forceFresh && TripRecovery.offerPendingCompletion(this, { goToResult() }, { recoveredFinish.clear(); startOrResumeTrip(true) }, { recoveredFinish.clear() })) return
        if (recoveredFinish.pending) { goToResult(); return }
        // Uses code 1101, so onRequestPermissionsResult handles it through its awaitingResume
        // branch, not through the 1100 restart.
        if (TripRecovery.awaitingResume && !checkLocationPermissions(this)) { requestPermissions(permission, 1101); return }
        // A resumed recovered trip restarts updates and the clock without a new history row or a
        // new duration start.
        if (TripRecovery.resumeRecoveredTrip()) {
            ensureRecoveredHistory()
            startUpdates(recover = false); startClock()
            showRunning(true)
            return
        }
        // Pressing while already running and tracking does nothing.
        if (isSpeedometerRunning && MyApp.appStatus) return
        // Nothing starts unless the completion agrees to begin recording.
        if (!viewModel.ordinaryCompletion.beginRecording()) return
        // Order: duration start, analytics, history row, location request, GPS updates, clock.
        TripDurationClock.INSTANCE.begin(this); UxAnalytics.tripStartRequested(); ensureTemporaryHistory(); MyApp.beginLocationRequest(); startUpdates(recover = false); startClock()
        isSpeedometerRunning = true
        showRunning(true)
    }

    private fun stopTrip() {
        // While a finish is queued, the button completes it instead of stopping again.
        if (viewModel.ordinaryCompletion.pendingTrip != null) {
            ensureTemporaryHistory()
            finishOrdinaryTripIfReady()
            return
        }
        // The clock is paused first, so analytics gets the final duration.
        stopClock()
        TripDurationClock.INSTANCE.finish(); UxAnalytics.tripStopped(MyApp.startTimeInSeconds)
        isSpeedometerRunning = false
        // The endpoint is captured before GPS updates are removed.
        TripRecovery.captureEndpoint()
        stopUpdates()
        stopWarningMediaPlayer()
        showRunning(false)
        // NOTICE shows the no-GPS dialog and PERMISSION asks again with 1101; either way the trip
        // is not finished here.
        val action = noFixStopAction()
        if (action == NoFixStopPolicy.Action.NOTICE) {
            viewModel.noFixNoticePending = true
            showNoFixNoticeIfPending()
            return
        }
        if (action == NoFixStopPolicy.Action.PERMISSION) { requestPermissions(permission, 1101); return }
        if (MyApp.endTrip != null) {
            // an ordinary trip is queued for saving, a recovered one goes straight to the result
            if (!TripRecovery.isRecoveredTrip && MyApp.startTrip != null) queueOrdinaryFinish() else goToResult()
            return
        }
        // With no end point, TripRecovery is asked to pause the trip instead of finishing it.
        TripRecovery.pauseIfMissingEndpoint()
    }

    private fun tickClock() {
        if (!clockResumed) return
        // The shared duration is replaced by the clock's value on every tick.
        MyApp.startTimeInSeconds = TripDurationClock.INSTANCE.tick(this)
    }

    private fun startClock() {
        if (!clockResumed) return
        // resume() returns the elapsed seconds, and the tick chain is restarted from scratch.
        MyApp.startTimeInSeconds = TripDurationClock.INSTANCE.resume(this)
        handler.removeCallbacks(durationTick)
        handler.postDelayed(durationTick, 1000L)
        tickClock()
    }

    /**
     * Runs regardless of clockResumed, so onPause records the paused duration before clearing the
     * flag.
     */
    private fun stopClock() { handler.removeCallbacks(durationTick); MyApp.startTimeInSeconds = TripDurationClock.INSTANCE.pause(this) }

    private fun startUpdates(recover: Boolean = true) {
        // While a finish is queued or a recovered trip awaits resume, only the history check runs
        // and GPS stays off.
        if (viewModel.ordinaryCompletion.pendingTrip != null) { ensureTemporaryHistory(); return }
        if (TripRecovery.awaitingResume) { ensureRecoveredHistory(); return }
        MyApp.ensureLocationRequestStarted()
        // appStatus true means GPS is already registered.
        if (MyApp.appStatus) return
        // Code 1100 makes onRequestPermissionsResult restart updates if the trip is still running.
        if (!checkLocationPermissions(this)) { requestPermissions(permission, 1100); return }
        MyApp.appStatus = true
        MyApp.startTime = System.currentTimeMillis()
        // recover=false is used when the caller has already ensured the history row.
        if (recover) ensureTemporaryHistory()
        viewModel.setAlreadyStarted(true)
        requestNanos = SystemClock.elapsedRealtimeNanos()
        if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
            // GPS fixes every 1000 ms with no minimum distance.
            locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this)
            // A null location only ticks the clock and checks staleness, drawing no speed.
            updateSpeed(null)
        } else {
            // With GPS disabled, the user is sent to the location settings prompt.
            showGPSDisabledAlertToUser()
        }
    }

    private fun stopUpdates() {
        locationManager?.removeUpdates(this)
        // Cleared here so the next startUpdates registers again.
        MyApp.appStatus = false
    }

    override fun onLocationChanged(location: Location) {
        // a rejected fix shows the last accepted one
        updateSpeed(if (MyApp.handleLocation(location)) location else MyApp.mCurrentLocation)
    }

    /**
     * These callbacks do nothing; GPS availability is polled in showStatus instead.
     */
    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

    private fun updateSpeed(location: Location?) {
        // The clock ticks on every fix, before the staleness check can return.
        tickClock()
        if (expireGpsDisplayIfNeeded() || location == null) return
        // MyApp.speed is km/h; the limit is kept in the chosen unit
        val speed = if (speedUnit == "1") MyApp.speed * 0.621 else MyApp.speed
        showSpeed(Utils.arabicToDecimal(format.format(speed)))
        // The alarm sounds when the speed reaches the limit in the same unit: with a limit of 80,
        // a speed of 80 triggers it.
        if (isSpeedometerRunning && isAlarmOn && getMaxSpeed(sharedPrefs) <= speed) {
            // A player is created only when none exists and loops until stopWarningMediaPlayer.
            if (overSpeedWarningMediaPlayer == null) {
                overSpeedWarningMediaPlayer = MediaPlayer.create(this, R.raw.war)
                overSpeedWarningMediaPlayer?.isLooping = true
                overSpeedWarningMediaPlayer?.start()
            }
        } else {
            stopWarningMediaPlayer()
        }
        showStats()
    }

    // a stale fix silences the alarm and blanks the speed while running
    private fun expireGpsDisplayIfNeeded(): Boolean {
        // A missing fix is passed as time 0 to GpsFixPolicy.
        if (GpsFixPolicy.isCurrent(MyApp.mCurrentLocation?.elapsedRealtimeNanos ?: 0L, SystemClock.elapsedRealtimeNanos())) return false
        stopWarningMediaPlayer()
        // The speed is blanked only while running; the alarm is silenced in either case.
        if (isSpeedometerRunning) showSpeed("--")
        return true
    }

    /**
     * The player is released and dropped, so the next over-speed creates a fresh one.
     */
    private fun stopWarningMediaPlayer() = overSpeedWarningMediaPlayer?.let { player ->
        if (player.isPlaying) player.stop()
        player.release()
        overSpeedWarningMediaPlayer = null
    }

    /**
     * An empty list gives 0 rather than the NaN that average() returns for no samples.
     */
    private fun getAverageSpeed(): Double = if (MyApp.speeds.isEmpty()) 0.0 else MyApp.speeds.average()

    /**
     * The policy sees whether the trip is recovered, whether it has a start point, whether a
     * finish is pending, and whether permission is granted.
     */
    private fun noFixStopAction(): NoFixStopPolicy.Action = NoFixStopPolicy.INSTANCE.action(TripRecovery.isRecoveredTrip, MyApp.startTrip != null, recoveredFinish.pending || viewModel.ordinaryCompletion.pendingTrip != null, checkLocationPermissions(this))

    internal fun showNoFixNoticeIfPending() {
        // The notice waits until the screen is resumed and not finishing.
        if (!viewModel.noFixNoticePending || isFinishing || isDestroyed || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // Restarting the trip, or a policy that no longer says NOTICE, drops the notice
        // altogether.
        if (isSpeedometerRunning || noFixStopAction() != NoFixStopPolicy.Action.NOTICE) {
            viewModel.noFixNoticePending = false; noFixNoticeDialog?.dismiss(); noFixNoticeDialog = null
            return
        }
        // At most one notice dialog is shown.
        if (noFixNoticeDialog?.isShowing == true) return
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.trip_no_gps_recorded)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.noFixNoticePending = false }
            .setOnCancelListener { viewModel.noFixNoticePending = false }
            .create()
        // The dismiss listener clears the field only if it still points to this dialog.
        dialog.setOnDismissListener { if (noFixNoticeDialog === dialog) noFixNoticeDialog = null }
        noFixNoticeDialog = dialog
        dialog.show()
    }

    private fun showGPSDisabledAlertToUser() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.gpsDisabledAlertMsg))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.btnYes)) { _, _ -> startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS")) }
            .setNegativeButton(getString(R.string.btnCancel)) { dialog, _ -> dialog.cancel() }
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A queued finish or a recovered trip awaiting resume takes priority over the permission
        // outcome.
        if (viewModel.ordinaryCompletion.pendingTrip != null) { ensureTemporaryHistory(); finishOrdinaryTripIfReady(); return }
        if (TripRecovery.awaitingResume) { ensureRecoveredHistory(); return }
        // Only the 1100 request restarts a running trip.
        if (requestCode != 1100 || !isSpeedometerRunning) return
        if (checkLocationPermissions(this)) {
            startUpdates()
            startClock()
        } else {
            Toast.makeText(this, getString(R.string.gpsPermissionMsg), Toast.LENGTH_SHORT).show()
            // On denial, the activity finishes unless a pending save must keep it open.
            if (!blockOrdinaryDeparture()) finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set before startClock below, which does nothing while the flag is false.
        clockResumed = true
        handler.removeCallbacks(statusTick)
        // Restarts the status tick at once, removing any copy still queued.
        handler.post(statusTick)
        // a pending ordinary trip or a recovered one waiting to resume stays stopped
        if (viewModel.ordinaryCompletion.pendingTrip != null || TripRecovery.awaitingResume) {
            isSpeedometerRunning = false
            showRunning(false)
            // A recovered trip awaiting resume checks the recovered history; a pending ordinary
            // trip checks the temporary history.
            if (TripRecovery.awaitingResume && viewModel.ordinaryCompletion.pendingTrip == null) ensureRecoveredHistory() else ensureTemporaryHistory()
            return
        }
        showRunning(isSpeedometerRunning)
        // Only a trip that was running, with permission still granted, restarts GPS and the clock.
        if (isSpeedometerRunning && checkLocationPermissions(this)) {
            // opened from the map screen the trip's history is already there
            startUpdates(recover = !comingFromLocation)
            startClock()
        }
    }

    override fun onPause() {
        // The clock is paused before clockResumed is cleared, and the status tick and alarm are
        // stopped with it.
        stopClock()
        clockResumed = false
        handler.removeCallbacks(statusTick)
        stopWarningMediaPlayer()
        super.onPause()
        // GPS updates are removed after super.onPause.
        stopUpdates()
    }

    override fun onStop() {
        // When stopped, a pending ordinary trip is checkpointed through prepareCompletion.
        viewModel.ordinaryCompletion.checkpointPending(MyApp.startTrip, MyApp.endTrip != null) { TripRecovery.prepareCompletion() }
        super.onStop()
    }

    override fun onDestroy() {
        // The notice dialog is dismissed before the window goes away.
        noFixNoticeDialog?.dismiss()
        noFixNoticeDialog = null
        super.onDestroy()
        stopWarningMediaPlayer()
        stopUpdates()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The screen setup from onCreate is applied again whenever the window regains focus.
        if (hasFocus) binding?.mainLayout?.let { configureScreen(it) }
    }

    private fun handleBackNavigation() {
        // Back uses the same save guard as the navigation buttons.
        if (blockOrdinaryDeparture()) return
        if (intent.getBooleanExtra("from_setting_to_speedo_loc", false)) {
            finish()
        } else {
            startActivity(Intent(this, SettingsAct::class.java), TAG)
            // Coming from elsewhere, back opens settings and finishes every activity in this task.
            finishAffinity()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped with the locale chosen by LocaleManager before the activity
        // uses it.
        super.attachBaseContext(LocaleManager(newBase).setLocale(newBase))
    }
}
