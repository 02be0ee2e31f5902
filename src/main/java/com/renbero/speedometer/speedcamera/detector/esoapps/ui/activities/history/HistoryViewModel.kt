/*
 * Backs the trip history and trip result screens. It streams stored History rows into LiveData,
 * loads single trips, fills in missing start and end place names through a Geocoder, and saves a
 * finished trip. Saving happens in two steps: setResultElement records a draft and starts
 * reconcileResult, which matches it to a reservation row and rebinds the TripRecovery checkpoint,
 * and saveCompletedTrip then awaits that same Deferred and persists the row. The private result
 * fields are shared by these methods, and screens learn outcomes through tripSaveStatus,
 * saveInProgress and the one-shot pendingSaveNavigation and pendingPaywallNavigation values.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import android.app.Application
import android.location.Geocoder
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.SaveFailure
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.SaveUxEvents
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxAnalytics
import com.renbero.speedometer.speedcamera.detector.esoapps.data.dao.TripSaveOutcome
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Loc
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.HistoryRepository
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.HistoryReservation
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.TripHistoryIdentity
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.general.isNetworkAvailable
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.location_utils.calcAddress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Application supplies the context for the network and Play services checks and for every
 * toast shown here.
 */
class HistoryViewModel(internal val historyRepository: HistoryRepository, private val application: Application) : ViewModel() {
    /**
     * CHECKING while a draft is being resolved, NOT_SAVED or SAVED once it resolves, SAVING during
     * saveCompletedTrip, LIMIT_REACHED when the repository refuses the save, FAILED when
     * resolving, saving or restoring throws or finds no saved row.
     */
    enum class TripSaveStatus {
        CHECKING,
        NOT_SAVED,
        SAVING,
        SAVED,
        LIMIT_REACHED,
        FAILED
    }

    /**
     * Starts as null so checkAddressForAll can tell that no list has been loaded yet; getAllFromDb
     * replaces it on each emission of the repository flow.
     */
    private val _allDbElements = MutableLiveData<List<History>?>(null)
    val allDbElements: LiveData<List<History>?> get() = _allDbElements

    private val _currentElement = MutableLiveData<History?>(null)
    val currentElement: LiveData<History?> get() = _currentElement
    /**
     * True only while the shown trip is an unsaved draft; null before any element is set.
     */
    private val _savableElement = MutableLiveData<Boolean?>(null)
    val savableElement: LiveData<Boolean?> get() = _savableElement
    /**
     * Within this class its value is only inverted, so observers react to the change rather than
     * to true or false; checkAddressForAll flips it once on every exit path.
     */
    val observer = MutableLiveData(false)

    /**
     * Replaced with a copy of the loaded trip's locations in loadFullElementAndThen; left
     * unchanged when loading yields null.
     */
    var allLocs = mutableListOf<Loc>()
    var comingFrom: String? = null
    var speedToList: Boolean? = false
    var showRateDialog: Boolean? = false
    private val _tripSaveStatus = MutableLiveData(TripSaveStatus.CHECKING)
    val tripSaveStatus: LiveData<TripSaveStatus> get() = _tripSaveStatus
    /**
     * Makes saveCompletedTrip refuse re-entry and makes setResultElement ignore new drafts while a
     * save runs.
     */
    private var saving = false
    /**
     * The trip shown on the result screen; replaced by the resolved reservation row, and by the
     * stored row after a successful save.
     */
    private var resultDraft: History? = null
    /**
     * Set once the draft is matched to a row id and the checkpoint is rebound; setResultElement
     * then returns early for the same identity.
     */
    private var resultIdentityVerified = false
    /**
     * Incremented for each draft with a new identity; lookups and saves capture it and drop their
     * results once it has moved on.
     */
    private var resultGeneration: Long = 0
    val saveInProgress = MutableLiveData(false)
    val pendingSaveNavigation = MutableLiveData<Boolean?>(null)
    val pendingPaywallNavigation = MutableLiveData<Boolean?>(null)
    /**
     * Shared so the result screen and a save await one lookup instead of two; after a save it
     * holds an already completed Deferred, so later calls reuse the saved row.
     */
    private var resultResolution: Deferred<HistoryReservation>? = null
    /**
     * True from the start of reconcileResult until the lookup for the current draft ends;
     * saveCompletedTrip restores saveInProgress from it.
     */
    private var resultResolving = false
    private val saveUx = SaveUxEvents(UxAnalytics::emit)


    /**
     * Only the result destination loads rows; false or null loads nothing.
     */
    fun setUpDestination(isResult: Boolean?) {
        if (isResult == true) {
            getAllFromDb()
        }
    }
    /**
     * Collects for as long as viewModelScope lives, so every database change replaces the list.
     */
    private fun getAllFromDb() {
        viewModelScope.launch {
            historyRepository.getAllDbElements().collect { elements ->
                elements.let {
                    _allDbElements.value = it
                }
            }
        }

    }

    /**
     * The list is not edited here; it refreshes through the flow from getAllFromDb, so the logged
     * size may still be the old one.
     */
    fun deleteElement(history: History) {
        viewModelScope.launch {
            val deleteCount = historyRepository.deleteElement(history)
            if (deleteCount > 0) {
                Log.d("_allDbElements", "Item deleted successfully")
            } else {
                Log.e("_allDbElements", "Delete operation failed")
            }
            Log.d("_allDbElements", _allDbElements.value?.size.toString())
        }
    }

    fun deleteAllTemporaryHistories() {
        viewModelScope.launch {
            historyRepository.deleteAllTemporaryHistories()
        }
    }

    /**
     * A history without an id skips the load and counts as unsaved: currentElement becomes null
     * and savableElement true. onReady runs on the main thread after both values are set, whatever
     * the outcome.
     */
    fun loadFullElementAndThen(history: History, onReady: () -> Unit) {
        viewModelScope.launch {
            val completeHistoryElement = history.id?.let { loadFullElement(it) }
            _currentElement.value = completeHistoryElement
            _savableElement.value = completeHistoryElement == null
            if (completeHistoryElement != null) {
                allLocs = completeHistoryElement.allLoc.toMutableList()
            }
            onReady()
        }
    }

    /**
     * Stores the first comma-separated part of the first address line as startPlace and endPlace,
     * so a line "Main Street 5, Springfield" gives "Main Street 5". Returns without lookup when
     * there is no network or Play services is not SUCCESS. Values are written into the existing
     * object, so this does not notify currentElement observers.
     */
    fun getLocForStartEnd(
        geocoder: Geocoder?,
        startLatitude: Double,
        startLongitude: Double,
        endLatitude: Double,
        endLongitude: Double
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!isNetworkAvailable(application.applicationContext)) {
                return@launch
            }
            Log.d("checkAddressForAll", "I'm working in thread ${Thread.currentThread().name}")

            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val resultCode =
                googleApiAvailability.isGooglePlayServicesAvailable(application.applicationContext, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

            if (resultCode != ConnectionResult.SUCCESS) {
                return@launch
            }
            geocoder.calcAddress(startLatitude, startLongitude, start@ { list -> val startAddress = list?.firstOrNull()
                if (startAddress != null) { //TO SET THE START To LOC
                    val start = startAddress.getAddressLine(0).split(",")
                    _currentElement.value?.startPlace = start[0]

                }
            })
            geocoder.calcAddress(endLatitude, endLongitude, end@ { list -> val endAddress = list?.firstOrNull()
                if (endAddress != null) { //TO SET THE END To LOC
                    val finish = endAddress.getAddressLine(0).split(",")
                    _currentElement.value?.endPlace = finish[0]
                }

            })
        }
    }

    /**
     * For each saved row with an id whose start or end place is empty or shorter than four
     * characters, looks up only the empty places and then writes both places through
     * updateAddresses.
     */
    fun checkAddressForAll(geocoder: Geocoder?) {
        // Geocoding runs on IO; the observer is flipped on the main thread when done.
        viewModelScope.launch(Dispatchers.IO) {

            // Each early exit still flips observer so a screen waiting on it is released.
            if (!isNetworkAvailable(application.applicationContext)) {
                withContext(Dispatchers.Main) {
                    observer.value = observer.value != true
                }
                return@launch
            }


            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(application.applicationContext, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

            if (resultCode != ConnectionResult.SUCCESS) {
                withContext(Dispatchers.Main) {
                    observer.value = observer.value != true
                }
                return@launch
            }

            // A null list means getAllFromDb has not delivered yet.
            val allElements = _allDbElements.value
            if (allElements == null) {
                withContext(Dispatchers.Main) {
                    observer.value = observer.value != true
                }
                return@launch
            }
            for (history in allElements) {

                // Only saved rows with an id can have their addresses updated.
                if (history.currentSystemTime == -1L || history.id == null) {
                    continue
                }
                // Example: start "Rd" and end "Harbor" enter this branch; neither is empty, so no
                // lookup runs, and the row is still written back with its existing places.
                if ((history.startPlace == "" || history.endPlace == "" || history.startPlace.length < 4 || history.endPlace.length < 4)) {

                    Log.d("checkAddressForAll", "checkAddressForAll2 ${history.startPlace} ${history.endPlace}")
                    Log.d("checkAddressForAll", "checkAddressForAll2 startPlace ${history.startPlace}")
                    Log.d("checkAddressForAll", "checkAddressForAll2 endPlace ${history.endPlace}")

                    if (history.startPlace == "") {
                        geocoder.calcAddress(history.startLatitude, history.startLongitude, start@ { list -> val startAddress = list?.firstOrNull()
                            if (startAddress != null) { //TO SET THE START To LOC
                                val startZero = startAddress.getAddressLine(0).split(",")
                                history.startPlace = startZero[0]
                            }

                        })
                    }
                    if (history.endPlace == "") {
                        geocoder.calcAddress(history.endLatitude, history.endLongitude, end@ { list -> val endAddress = list?.firstOrNull()
                            if (endAddress != null) { //TO SET THE END To LOC
                                val endZero = endAddress.getAddressLine(0).split(",")
                                history.endPlace = endZero[0]
                            }

                        })
                    }
                } else {
                    Log.d("checkAddressForAll", "continue")
                    continue
                }
                // Persist whenever at least one of the places is known.
                if (!(history.startPlace == "" && history.endPlace == "")) {
                    Log.d("checkAddressForAll", "checkAddressForAll3")
                    // Stops before a write once viewModelScope is cancelled.
                    coroutineContext.ensureActive()
                    // The id is non-null here because rows without one were skipped above.
                    historyRepository.updateAddresses(history.id!!, history.startTime, history.startPlace, history.endPlace)

                }


            }
            // Switch back to the main thread to update UI
            withContext(Dispatchers.Main) {
                observer.value = observer.value != true
            }
        }
    }

    fun makeElementNotSavable() {
        _savableElement.value = false
    }

    /**
     * Returns the pending showHistory flag and clears it so navigation fires once; clearing also
     * lets saveCompletedTrip start again, since it refuses while either pending value is set.
     */
    fun consumeSaveNavigation(): Boolean? {
        val destination = pendingSaveNavigation.value
        pendingSaveNavigation.value = null
        return destination
    }

    /**
     * Same read-and-clear, for the limit-reached paywall route.
     */
    fun consumePaywallNavigation(): Boolean? {
        val destination = pendingPaywallNavigation.value
        pendingPaywallNavigation.value = null
        return destination
    }

    /**
     * Marks the element unsavable first; a missing row or one with currentSystemTime -1 gives
     * FAILED and false. Cancellation is rethrown so the caller's scope still stops. Sets LiveData
     * with value, so call it on the main thread.
     */
    suspend fun restoreSavedHistoryDetail(id: Long): Boolean {
        makeElementNotSavable()
        val saved = try {
            withContext(Dispatchers.IO) { historyRepository.getElementById(id) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("HistoryViewModel", "Failed to restore saved trip", e)
            null
        }
        return if (saved == null || saved.currentSystemTime == -1L) {
            _tripSaveStatus.value = TripSaveStatus.FAILED
            false
        } else {
            _tripSaveStatus.value = TripSaveStatus.SAVED
            _currentElement.value = saved
            true
        }
    }

    /**
     * Awaits the shared lookup, copies place names from the live element when it is the same row
     * and identity, and hands the copy to the repository. Success reloads the row, rebinds the
     * checkpoint with false and makes the saved row the resolved result; LimitReached keeps the
     * reservation and routes to the paywall.
     */
    fun saveCompletedTrip(history: History, showHistory: Boolean, isPremium: Boolean) {
        if (saving || pendingSaveNavigation.value != null || pendingPaywallNavigation.value != null) return
        saveUx.attempted()
        saving = true
        _tripSaveStatus.value = TripSaveStatus.SAVING
        // A newer result element bumps the generation and makes this save stale.
        val expectedGeneration = resultGeneration
        saveInProgress.value = true
        viewModelScope.launch {
            try {
                val reservation = reconcileResult(history).await()
                // A draft change during the lookup makes this save obsolete; finally still clears
                // saving.
                if (expectedGeneration != resultGeneration) return@launch
                val row = reservation.row
                val live = _currentElement.value?.takeIf {
                    it.id == row.id && TripHistoryIdentity.from(it) == TripHistoryIdentity.from(row)
                }
                // The row already exists, so no write is made and the screen goes straight to
                // SAVED and navigation.
                if (reservation.alreadySaved) {
                    _tripSaveStatus.value = TripSaveStatus.SAVED
                    saveUx.confirmed(true)
                    saving = false
                    saveInProgress.value = false
                    pendingSaveNavigation.value = showHistory
                    return@launch
                }
                // Names set on the live element, for example by getLocForStartEnd, take precedence
                // over the row's.
                val copy = row.copy(
                    startPlace = live?.startPlace ?: row.startPlace,
                    endPlace = live?.endPlace ?: row.endPlace
                )
                // Cleared before the write, so if the write throws, the next reconcileResult
                // starts a fresh lookup.
                resultResolution = null
                resultIdentityVerified = false
                when (val outcome = withContext(Dispatchers.IO) { historyRepository.saveCompletedTrip(copy, isPremium) }) {
                    is TripSaveOutcome.LimitReached -> {
                        saveUx.failed(SaveFailure.LIMIT)
                        resultIdentityVerified = true
                        // Keep the reserved row as the resolved result without persisting a new row.
                        resultResolution = CompletableDeferred(reservation)
                        _tripSaveStatus.value = TripSaveStatus.LIMIT_REACHED
                        pendingPaywallNavigation.value = showHistory
                    }

                    is TripSaveOutcome.Success -> {
                        // checkNotNull turns a missing row into an exception that the outer catch
                        // reports as a storage failure.
                        val saved = withContext(Dispatchers.IO) { checkNotNull(historyRepository.getElementById(outcome.id)) }
                        if (expectedGeneration != resultGeneration) return@launch
                        // Throws if the checkpoint cannot be rebound to the new id, taking the
                        // storage-failure path although the row was written.
                        check(
                            TripRecovery.rebindCheckpoint(
                                TripHistoryIdentity.from(copy),
                                outcome.id,
                                false
                            )
                        )
                        resultDraft = saved
                        resultIdentityVerified = true
                        _currentElement.value = saved
                        _savableElement.value = false
                        val savedReservation = HistoryReservation(saved, true)
                        resultResolution = CompletableDeferred(savedReservation)
                        TripRecovery.historySaved(saved)
                        _tripSaveStatus.value = TripSaveStatus.SAVED
                        saveUx.confirmed(outcome.alreadySaved)
                        // Only logged: the trip is already saved and the status stays SAVED.
                        try {
                            withContext(Dispatchers.IO) { historyRepository.deleteAllTemporaryHistories() }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            Log.w("HistoryViewModel", "Temporary history cleanup failed", e)
                        }
                        saving = false
                        saveInProgress.value = false
                        pendingSaveNavigation.value = showHistory
                    }
                }
            } catch (e: CancellationException) {
                // Reported as interrupted, then rethrown so cancellation still propagates.
                saveUx.failed(SaveFailure.INTERRUPTED)
                throw e
            } catch (e: Exception) {
                saveUx.failed(SaveFailure.STORAGE)
                // A status already at SAVED is kept, so a later exception does not show the trip
                // as unsaved.
                if (_tripSaveStatus.value != TripSaveStatus.SAVED) {
                    _tripSaveStatus.value = TripSaveStatus.FAILED
                }
                Log.w("HistoryViewModel", "Trip history save failed", e)
                Toast.makeText(application, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
            } finally {
                saving = false
                // Stays true if a lookup for a newer draft is still running.
                saveInProgress.value = resultResolving
            }
        }
    }

    /**
     * Ignored during a save; a repeat of a verified identity returns at once. A new identity
     * resets status, analytics, generation and any running lookup, while an unverified repeat
     * reuses the running lookup through reconcileResult.
     */
    fun setResultElement(history: History) {
        if (saving) return
        val incomingIdentity = TripHistoryIdentity.from(history)
        if (resultIdentityVerified && resultDraft?.let(TripHistoryIdentity::from) == incomingIdentity) return
        if (resultDraft?.let(TripHistoryIdentity::from) != incomingIdentity) {
            _tripSaveStatus.value = TripSaveStatus.CHECKING
            saveUx.reset()
            resultGeneration += 1
            resultResolution?.cancel()
            resultResolution = null
            resultDraft = history
            resultIdentityVerified = false
            _currentElement.value = history
            _savableElement.value = true
        }
        viewModelScope.launch {
            try {
                // Awaited only to surface errors; the result itself is applied inside
                // reconcileResult.
                reconcileResult(history).await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Keep the draft and checkpoint when the identity could not be resolved.
                _tripSaveStatus.value = TripSaveStatus.FAILED
                Log.w("HistoryViewModel", "Result identity unresolved; retaining draft and checkpoint", e)
                Toast.makeText(application, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Returns the existing lookup unless it was cancelled, else starts one for resultDraft, or the
     * given history when no draft is set. An unsaved match keeps the draft's data but takes the
     * row's id. A result for a draft that changed meanwhile is returned but not applied.
     */
    private fun reconcileResult(history: History): Deferred<HistoryReservation> {
        resultResolution?.let { if (!it.isCancelled) return it }
        val source = resultDraft ?: history
        val identity = TripHistoryIdentity.from(source)
        val generation = resultGeneration
        resultResolving = true
        // Set before async starts, so the flags cover the whole lookup.
        saveInProgress.value = true
        val resolution = viewModelScope.async {
            try {
                val reservation = withContext(Dispatchers.IO) {
                    // The checkpoint's history id and presence steer the repository's match.
                    resolveReservation(source, TripRecovery.checkpointFor(identity), identity)
                }.let { if (it.alreadySaved) it else HistoryReservation(source.copy(id = it.row.id), false) }
                if (generation != resultGeneration || identity != resultDraft?.let(TripHistoryIdentity::from)) return@async reservation
                val row = reservation.row
                // Throws when the row has no id or the checkpoint cannot be rebound, failing the
                // Deferred; its awaiting callers report the failure.
                check(TripRecovery.rebindCheckpoint(identity, requireNotNull(row.id), true))
                resultDraft = row
                resultIdentityVerified = true
                // Only a status still at CHECKING is overwritten, so a save already at SAVING or
                // later is not undone.
                if (_tripSaveStatus.value == TripSaveStatus.CHECKING) {
                    _currentElement.postValue(row)
                    _savableElement.postValue(!reservation.alreadySaved)
                    _tripSaveStatus.postValue(
                        if (reservation.alreadySaved) TripSaveStatus.SAVED else TripSaveStatus.NOT_SAVED
                    )
                }
                if (reservation.alreadySaved) TripRecovery.historySaved(row)
                reservation
            } finally {
                // Only the lookup for the current draft clears the flags; a stale one leaves them
                // to the newer lookup.
                if (generation == resultGeneration && identity == resultDraft?.let(TripHistoryIdentity::from)) {
                    resultResolving = false
                    saveInProgress.postValue(false)
                }
            }
        }
        resultResolution = resolution
        return resolution
    }

    /**
     * Returns true with a short toast while a save or lookup runs or an unverified draft exists,
     * e.g. right after setResultElement, when resultDraft is set and resultIdentityVerified is
     * still false. Returns false when no draft was ever set.
     */
    fun blockDiscardWhileSaving(): Boolean {
        if (!saving && !resultResolving && (resultDraft == null || resultIdentityVerified)) return false
        Toast.makeText(application, R.string.trip_save_in_progress, Toast.LENGTH_SHORT).show()
        return true
    }


}
