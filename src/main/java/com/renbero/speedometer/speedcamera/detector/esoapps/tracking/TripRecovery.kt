/*
 * Keeps one in-progress trip alive across process death by writing the live trip state held in
 * MyApp as a JSON checkpoint to an AtomicFile and rebuilding MyApp from it in install. Stops of
 * the tracking screens trigger save, and a restore leaves the trip paused, so the user must resume
 * it or finish it through offerPendingCompletion. TripHistoryCheckpointGuard compares the
 * checkpoint with stored history; when that read fails, unverifiedHistory blocks saves and
 * tracking actions until allowTrackingAction resolves it. Completion runs in order:
 * prepareCompletion writes an awaiting-save checkpoint, rebindCheckpoint records the history row
 * id, and historySaved deletes the file. install must run first because file is lateinit.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.os.SystemClock
import android.util.AtomicFile
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renbero.speedometer.speedcamera.MyApp
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxAnalytics
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Loc
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Trip
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.TripHistoryIdentity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.LocationAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.SpeedAnalogActivity
import java.io.File
import java.io.FileOutputStream

/** Persists and restores exactly one active, in-progress trip to one internal file. */
object TripRecovery : Application.ActivityLifecycleCallbacks {

    private const val TAG = "TripRecovery"
    private val gson = Gson()
    /**
     * Assigned only in install; any save, checkpointFor, rebindCheckpoint or discardCheckpoint
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var file: AtomicFile
    private val completionIntent = TripCompletionIntent<Trip>()
    private val session = RecoveredTripSession()
    /**
     * True while the stored file was written with awaitingSave; set by save and restore, cleared
     * by discardCheckpoint and resumeRecoveredTrip.
     */
    private var pendingCompletion = false
    /**
     * The Trip instance the file describes; other methods compare it with MyApp.startTrip by
     * reference, so restore must store the same instance it puts in MyApp.
     */
    private var checkpointTrip: Trip? = null
    private var checkpointHistoryId: Long? = null
    /**
     * Non-null while a restored checkpoint's history state could not be read; save refuses to
     * write and allowTrackingAction keeps returning false until it is cleared.
     */
    private var unverifiedHistory: TripCheckpoint? = null
    /**
     * Set once a tracking activity is created and never reset in this object.
     */
    var hasOpenedTrackingScreen = false
        private set

    /** Restores a stored checkpoint, if any, and starts watching the tracking screens. */
    fun install(application: Application) {
        // AtomicFile keeps a ".bak" file while a write is in progress, and openRead can fall back
        // to it, so both paths count as a stored checkpoint.
        file = AtomicFile(File(application.noBackupFilesDir, "active-trip-v1.json"))
        if (file.baseFile.exists() || File("${file.baseFile.path}.bak").exists()) {
            try {
                val checkpoint = file.openRead().bufferedReader(Charsets.UTF_8).use {
                    gson.fromJson(it, TypeToken.get(TripCheckpoint::class.java))
                }
                // A null or invalid checkpoint is deleted, not restored, so it cannot fail again
                // on the next launch.
                if (checkpoint == null || !checkpoint.valid()) {
                    file.delete()
                } else when (TripHistoryCheckpointGuard.INSTANCE.read(application, checkpoint)) {
                    TripHistoryCheckpointGuard.State.SAVED -> discardCheckpoint()
                    TripHistoryCheckpointGuard.State.DIFFERENT_TRIP -> restore(application, checkpoint.copy(historyId = null))
                    TripHistoryCheckpointGuard.State.READ_ERROR -> {
                        restore(application, checkpoint)
                        unverifiedHistory = checkpoint
                    }
                    else -> restore(application, checkpoint)
                }
            } catch (_: Exception) {
                // Any read or parse failure deletes the file rather than retrying the same data on
                // every launch.
                file.delete()
                Log.w(TAG, "Active trip checkpoint could not be restored")
            }
        }
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is SpeedAnalogActivity || activity is LocationAct) hasOpenedTrackingScreen = true
    }

    /** Checkpoints the trip whenever a tracking screen stops. */
    override fun onActivityStopped(activity: Activity) {
        // Uses the default forcePending, so a checkpoint that is already awaiting completion stays
        // that way.
        if (activity is SpeedAnalogActivity || activity is LocationAct) save()
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    /**
     * Resolves a restored checkpoint whose history state could not be read; returns false while it
     * still cannot be read.
     */
    fun allowTrackingAction(context: Context): Boolean {
        // With nothing unverified, every action is allowed at once.
        val checkpoint = unverifiedHistory ?: return true
        return when (TripHistoryCheckpointGuard.INSTANCE.read(context, checkpoint)) {
            TripHistoryCheckpointGuard.State.SAVED -> {
                // History already holds the trip, so both the live state and the file are dropped.
                clearRecoveredLiveTrip()
                discardCheckpoint()
                unverifiedHistory = null
                true
            }
            TripHistoryCheckpointGuard.State.DIFFERENT_TRIP -> {
                // Keeps the restored trip but forgets the history id, which points at another
                // trip's row.
                MyApp.startedTtripId = null
                unverifiedHistory = null
                true
            }
            TripHistoryCheckpointGuard.State.READ_ERROR -> {
                Toast.makeText(context, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
                // Keeps blocking; the next call reads the guard again.
                false
            }
            else -> {
                unverifiedHistory = null
                true
            }
        }
    }

    /**
     * Resets every live-trip field in MyApp and the session. The checkpoint file is left alone,
     * and each caller decides whether it is deleted.
     */
    private fun clearRecoveredLiveTrip() {
        completionIntent.clear()
        MyApp.startTrip = null
        MyApp.endTrip = null
        MyApp.startLocation = null
        MyApp.endLocation = null
        MyApp.lStart = null
        MyApp.lEnd = null
        MyApp.mCurrentLocation = null
        MyApp.allLocs = arrayListOf()
        MyApp.speeds = arrayListOf()
        MyApp.totalDistance = 0.0
        MyApp.speed = 0.0
        MyApp.startTimeInSeconds = 0
        MyApp.totalTime = 0L
        MyApp.startedTtripId = null
        MyApp.started = 0
        MyApp.appStatus = false
        SpeedAnalogActivity.isSpeedometerRunning = false
        session.clear()
    }

    /** Takes the endpoint from the current fix, or else marks the last endpoint as unconfirmed. */
    fun captureEndpoint() {
        // With a current fix, the endpoint is built from it. EndpointFixPolicy decides whether it
        // is confirmed from the fix's age (its elapsedRealtimeNanos against now), MyApp.accuracy
        // and the number of route points. Without a fix, the previous endpoint is kept but marked
        // unconfirmed; if there was none, endTrip stays null.
        val location = MyApp.mCurrentLocation
        MyApp.endTrip = location?.let {
            Trip(
                it.latitude,
                it.longitude,
                System.currentTimeMillis(),
                EndpointFixPolicy.isConfirmed(it.elapsedRealtimeNanos, SystemClock.elapsedRealtimeNanos(), MyApp.accuracy.toFloat(), MyApp.allLocs.size),
            )
        } ?: MyApp.endTrip?.copy(endFixConfirmed = false)
    }

    /** Returns whether an unfinished trip without an endpoint was paused. */
    fun pauseIfMissingEndpoint(): Boolean {
        // A true result from the session means the trip was paused, so the speedometer stops too.
        if (session.pauseUnfinished(MyApp.startTrip != null, MyApp.endTrip != null)) {
            SpeedAnalogActivity.isSpeedometerRunning = false
            return true
        }
        return false
    }

    /** Returns whether an unfinished trip without a history row was paused. */
    fun pauseIfMissingHistory(): Boolean {
        // Applies only while the trip has no history row id.
        if (MyApp.startedTtripId == null &&
            session.pauseUnfinished(MyApp.startTrip != null, MyApp.endTrip != null, false)
        ) {
            SpeedAnalogActivity.isSpeedometerRunning = false
            return true
        }
        return false
    }

    /** Checkpoints the trip as awaiting completion before it is stopped. */
    fun prepareCompletion(): Boolean {
        // Returns false without a live trip, so nothing is recorded.
        val trip = MyApp.startTrip ?: return false
        UxAnalytics.tripStopped(MyApp.startTimeInSeconds)
        // The request is registered before writing, so later default saves
        // (completionIntent.matches) keep the checkpoint awaiting completion.
        completionIntent.request(trip)
        if (!save(true)) {
            // If the awaiting-save checkpoint cannot be written, the trip is put back into the
            // session's restored state with the speedometer off, and false tells the caller not to
            // finish.
            session.restored()
            SpeedAnalogActivity.isSpeedometerRunning = false
            return false
        }
        return true
    }

    fun resumeRecoveredTrip(): Boolean {
        // Returns false when the session has nothing to resume.
        if (!session.resume()) return false
        UxAnalytics.tripResumed()
        MyApp.beginLocationRequest()
        // Clearing both flags makes the default forcePending false, so the next save writes an
        // ordinary checkpoint again.
        pendingCompletion = false
        completionIntent.clear()
        SpeedAnalogActivity.isSpeedometerRunning = true
        return true
    }

    val awaitingResume: Boolean
        get() = session.awaitingResume

    /**
     * Needs a pending-completion checkpoint, a session still awaiting resume, and both endpoints
     * present.
     */
    val canFinishRecoveredCompletion: Boolean
        get() = pendingCompletion && awaitingResume && MyApp.startTrip != null && MyApp.endTrip != null

    /**
     * Offers finishing, resuming or deferring a recovered trip that was awaiting completion.
     * Returns false when there is no such trip. The choices are scrollable so they stay reachable
     * on short screens.
     */
    fun offerPendingCompletion(
        activity: Activity,
        finish: () -> Unit,
        resume: () -> Unit,
        defer: () -> Unit,
    ): Boolean {
        if (!canFinishRecoveredCompletion) return false
        // Captured so that the button and cancel handlers act only if this same Trip instance is
        // still live.
        val trip = MyApp.startTrip
        val builder = AlertDialog.Builder(activity)
        val screen = ChoiceScrollView(activity, builder.context).apply {
            isVerticalScrollBarEnabled = true
            isScrollbarFadingEnabled = false
        }
        val choices = LayoutInflater.from(builder.context)
            .inflate(R.layout.recovered_trip_choices, screen, false)
        screen.addView(choices)
        builder.setView(screen)
        val dialog = builder.create()
        // Prevents a second click, or a cancel after a click, from running a second action.
        var selected = false
        fun choose(action: () -> Unit) {
            if (selected) return
            selected = true
            dialog.dismiss()
            // The state is checked again at click time because it may have changed while the
            // dialog was open; the dialog is dismissed even when the action is skipped.
            if (
                canFinishRecoveredCompletion &&
                MyApp.startTrip === trip &&
                !activity.isFinishing &&
                !activity.isDestroyed
            ) {
                action()
            }
        }
        // The inflated layout must provide button1, button2 and button3, or the !! throws.
        val finishButton = choices.findViewById<View>(android.R.id.button1)!!
        val resumeButton = choices.findViewById<View>(android.R.id.button2)!!
        val deferButton = choices.findViewById<View>(android.R.id.button3)!!
        finishButton.setOnClickListener { choose(finish) }
        resumeButton.setOnClickListener { choose(resume) }
        deferButton.setOnClickListener { choose(defer) }

        // Dismisses the dialog when the activity is destroyed; the observer is removed on dismiss.
        // An activity that is not a LifecycleOwner gets no observer.
        val owner = activity as? LifecycleOwner
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
            }
        }
        dialog.setOnCancelListener {
            // Cancelling the dialog counts as deferring.
            if (!selected && canFinishRecoveredCompletion && MyApp.startTrip === trip && !activity.isFinishing && !activity.isDestroyed) {
                selected = true
                defer()
            }
        }
        dialog.setOnDismissListener {
            owner?.lifecycle?.removeObserver(observer)
        }
        owner?.lifecycle?.addObserver(observer)
        dialog.show()
        return true
    }

    val isRecoveredTrip: Boolean
        get() = session.isActive

    fun checkpointFor(identity: TripHistoryIdentity): TripCheckpoint? {
        // Returns null when no file exists, but throws when a file exists and is unreadable, so
        // callers can tell "no checkpoint" apart from "cannot tell".
        if (!file.baseFile.exists() && !File("${file.baseFile.path}.bak").exists()) return null
        val checkpoint = file.openRead().bufferedReader(Charsets.UTF_8).use {
            gson.fromJson(it, TypeToken.get(TripCheckpoint::class.java))
        }
        if (checkpoint == null || !checkpoint.valid()) throw IllegalStateException("Recovery checkpoint is not readable")
        // The start point must match exactly, with coordinates compared as exact doubles;
        // otherwise the checkpoint belongs to another trip.
        if (
            checkpoint.start.timeMs != identity.startTime ||
            checkpoint.start.latitude != identity.startLatitude ||
            checkpoint.start.longitude != identity.startLongitude
        ) {
            return null
        }
        // A checkpoint awaiting save must also match the identity's end point.
        if (checkpoint.awaitingSave && identity.endTime != null && (
                checkpoint.end?.timeMs != identity.endTime ||
                    checkpoint.end?.latitude != identity.endLatitude ||
                    checkpoint.end?.longitude != identity.endLongitude
                )
        ) {
            return null
        }
        return checkpoint
    }

    /** Clears the live trip belonging to the pending completion checkpoint, keeping the checkpoint file. */
    fun detachPendingCompletion(historyId: Long?, startTime: Long?) {
        // Acts only when the pending checkpoint matches both historyId and start time. Live state
        // is cleared only when the live trip is that same instance.
        if (!pendingCompletion || checkpointHistoryId != historyId || checkpointTrip?.timeNow != startTime) return
        if (MyApp.startTrip === checkpointTrip) clearRecoveredLiveTrip()
        unverifiedHistory = null
    }

    /** Like [detachPendingCompletion], and also deletes the pending completion checkpoint. */
    fun discardPendingCompletion(historyId: Long?, startTime: Long?) {
        detachPendingCompletion(historyId, startTime)
        // detachPendingCompletion does not change these fields, so the same match decides whether
        // the file is deleted.
        if (pendingCompletion && checkpointHistoryId == historyId && checkpointTrip?.timeNow == startTime) {
            discardCheckpoint()
            // The session is cleared only when no live trip remains after detaching.
            if (MyApp.startTrip == null) session.clear()
        }
    }

    /** Stores the given history id in the checkpoint that matches the identity. */
    fun rebindCheckpoint(identity: TripHistoryIdentity, id: Long, confirmUnverified: Boolean): Boolean {
        var stream: FileOutputStream? = null
        return try {
            // No matching checkpoint counts as success unless the caller requires one. An
            // unreadable file throws, which the catch below turns into false.
            val checkpoint = checkpointFor(identity) ?: return !confirmUnverified
            // The file is rewritten only when the stored id differs.
            if (checkpoint.historyId != id) {
                stream = file.startWrite()
                TripCheckpointJson.INSTANCE.write(checkpoint.copy(historyId = id), stream)
                file.finishWrite(stream)
            }
            checkpointHistoryId = id
            // The live trip gets the id only when it is still the trip the checkpoint describes.
            if (checkpointTrip?.timeNow == identity.startTime && MyApp.startTrip === checkpointTrip) {
                MyApp.startedTtripId = id
            }
            unverifiedHistory = null
            true
        } catch (_: Exception) {
            // failWrite runs only when startWrite has opened a stream, so the previous file stays
            // intact.
            if (stream != null) file.failWrite(stream)
            Log.w(TAG, "Trip reservation could not be rebound; retaining checkpoint")
            false
        }
    }

    /** Drops the pending completion checkpoint once its history row has been saved. */
    fun historySaved(history: History) {
        // Deletes the checkpoint only if this row's id and start time match the pending
        // completion.
        discardPendingCompletion(history.id, history.startTime)
    }

    /**
     * By default the checkpoint is written as awaiting save when the stored one is already pending
     * for the live trip, or when a completion was requested for it.
     */
    private fun save(forcePending: Boolean = pendingCompletion && checkpointTrip == MyApp.startTrip ||
        completionIntent.matches(MyApp.startTrip)): Boolean {
        // No write while history is unverified, so a stale history id is not overwritten.
        if (unverifiedHistory != null) return false
        val identity = MyApp.startTrip
        // Drops any completion request that belongs to a different trip.
        completionIntent.retainOnly(identity)
        if (identity == null) {
            // A completed trip whose history is not yet saved keeps its file even though MyApp no
            // longer holds it.
            if (pendingCompletion) return true
            session.clear()
            discardCheckpoint()
            return true
        }
        // A pending completion freezes the duration clock; otherwise the clock is advanced before
        // its anchor is read.
        if (forcePending) TripDurationClock.INSTANCE.finish() else TripDurationClock.INSTANCE.refresh()
        val timing = TripDurationClock.INSTANCE.anchor()
        val checkpoint = TripCheckpoint(
            awaitingSave = forcePending,
            distanceKm = MyApp.totalDistance,
            elapsedSeconds = MyApp.startTimeInSeconds,
            manual = SpeedAnalogActivity.isSpeedometerRunning,
            historyId = MyApp.startedTtripId,
            start = TripCheckpoint.Point(identity.latitude, identity.longitude, identity.timeNow),
            end = if (forcePending) {
                MyApp.endTrip?.let {
                    TripCheckpoint.Point(it.latitude, it.longitude, it.timeNow, endFixConfirmed = it.endFixConfirmed)
                }
            } else {
                MyApp.mCurrentLocation?.let {
                    TripCheckpoint.Point(it.latitude, it.longitude, it.time)
                } ?: MyApp.endTrip?.let {
                    TripCheckpoint.Point(it.latitude, it.longitude, it.timeNow, endFixConfirmed = it.endFixConfirmed)
                }
            },
            speedsKph = ArrayList(MyApp.speeds),
            route = MyApp.allLocs.map { TripCheckpoint.Point(it.latitude, it.longitude, breakBefore = it.breakBefore) },
            startTravelDate = identity.startTravelDate,
            startTimeZone = identity.startTimeZone,
            awakeElapsedMs = timing?.elapsedMs,
            wallMs = timing?.wallMs,
            bootToken = timing?.boot,
        )
        // An invalid snapshot removes the old file but keeps the completion request, so a later
        // valid save can still mark it pending.
        if (!checkpoint.valid()) {
            discardCheckpoint(true)
            Log.w(TAG, "Invalid active trip checkpoint rejected")
            return false
        }
        // A different live trip replaces the old checkpoint.
        if (checkpointTrip != identity) discardCheckpoint(true)
        var stream: FileOutputStream? = null
        return try {
            stream = file.startWrite()
            TripCheckpointJson.INSTANCE.write(checkpoint, stream)
            file.finishWrite(stream)
            checkpointTrip = identity
            checkpointHistoryId = checkpoint.historyId
            pendingCompletion = forcePending
            true
        } catch (e: Exception) {
            file.failWrite(stream)
            // After a failed write the previous file is kept only if it still belongs to the live
            // trip.
            if (checkpointTrip != identity || MyApp.startTrip != identity) discardCheckpoint(true)
            Log.w(TAG, "Active trip checkpoint could not be saved")
            false
        }
    }

    /** Rebuilds the live trip state from a checkpoint. */
    private fun restore(application: Application, checkpoint: TripCheckpoint) {
        // The duration clock is restored before the counters that depend on it.
        TripDurationClock.INSTANCE.restore(application, checkpoint)
        UxAnalytics.tripRestored(checkpoint.awaitingSave)
        MyApp.totalDistance = checkpoint.distanceKm
        MyApp.startTimeInSeconds = checkpoint.elapsedSeconds
        // Milliseconds from stored seconds; for example, 125 s gives 125000.
        MyApp.totalTime = checkpoint.elapsedSeconds * 1_000L
        MyApp.startedTtripId = checkpoint.historyId
        // fromStored may return null, and then the restored start has no travel date or time zone.
        val travelContext = TripStartContext.fromStored(
            checkpoint.start.timeMs,
            checkpoint.startTravelDate,
            checkpoint.startTimeZone,
        )
        MyApp.startTrip = Trip(
            checkpoint.start.latitude,
            checkpoint.start.longitude,
            checkpoint.start.timeMs,
            startTravelDate = travelContext?.travelDate,
            startTimeZone = travelContext?.timeZone,
        )
        MyApp.endTrip = checkpoint.end?.let {
            Trip(it.latitude, it.longitude, it.timeMs, endFixConfirmed = it.endFixConfirmed)
        }
        MyApp.startLocation = location(checkpoint.start)
        MyApp.endLocation = checkpoint.end?.let(::location)
        MyApp.speeds = ArrayList(checkpoint.speedsKph)
        MyApp.allLocs = ArrayList(
            checkpoint.route.map { Loc(it.latitude, it.longitude, it.breakBefore) }
        )
        // The trip exists again but is paused: the app is not running it and the speedometer is
        // off until the user resumes it.
        MyApp.started = 1
        MyApp.appStatus = false
        MyApp.lStart = null
        MyApp.lEnd = null
        MyApp.mCurrentLocation = null
        MyApp.speed = 0.0
        MyApp.accuracy = 0.0
        SpeedAnalogActivity.isSpeedometerRunning = false
        // Stores the new Trip instance, so later reference checks against MyApp.startTrip match
        // it.
        checkpointTrip = MyApp.startTrip
        checkpointHistoryId = checkpoint.historyId
        pendingCompletion = checkpoint.awaitingSave
        completionIntent.clear()
        // A checkpoint awaiting save keeps its completion request.
        if (checkpoint.awaitingSave) MyApp.startTrip?.let(completionIntent::request)
        session.restored()
    }

    /**
     * The provider string only labels these rebuilt locations.
     */
    private fun location(point: TripCheckpoint.Point): Location = Location("trip-checkpoint").apply {
        latitude = point.latitude
        longitude = point.longitude
        time = point.timeMs
    }

    /**
     * save passes true when it replaces or rejects a checkpoint, keeping the completion request
     * for the next write. Every call also clears unverifiedHistory.
     */
    private fun discardCheckpoint(preserveCompletion: Boolean = false) {
        if (!preserveCompletion) completionIntent.clear()
        file.delete()
        checkpointTrip = null
        checkpointHistoryId = null
        pendingCompletion = false
        unverifiedHistory = null
    }

    /**
     * Caps the dialog content to the visible window so the choice buttons can scroll into reach on
     * short screens.
     */
    private class ChoiceScrollView(
        private val activity: Activity,
        context: Context,
    ) : ScrollView(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val visibleFrame = Rect().also {
                activity.window.decorView.getWindowVisibleDisplayFrame(it)
            }
            // 32 dp in pixels; at density 2.75 this is 88 px.
            val outsideMargin = (32 * resources.displayMetrics.density).toInt()
            // A zero-height visible frame falls back to the display height. For example, with a
            // 1800 px frame this gives 1712 px, and a parent offer of at most 1500 px then caps it
            // to 1500.
            val availableHeight =
                (visibleFrame.height().takeIf { it > 0 } ?: resources.displayMetrics.heightPixels) -
                    outsideMargin
            val requestedHeight = MeasureSpec.getSize(heightMeasureSpec)
            // Cap the height to the visible window, and to the parent's offer when it makes one.
            val maxHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                availableHeight
            } else {
                minOf(availableHeight, requestedHeight)
            }
            // At least 1 px is requested, so a tiny or negative height never yields an invalid
            // measure spec.
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    maxOf(1, maxHeight),
                    MeasureSpec.AT_MOST,
                ),
            )
        }
    }
}
