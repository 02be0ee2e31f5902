/*
 * Shows one trip's details: a map with start and end markers and the route, the distance, average
 * speed, duration and highest speed, and buttons to save, delete or close the trip. Data comes
 * from the activity-scoped HistoryViewModel through LiveData observers that fill the binding,
 * format the numbers and ask the map fragment for its map. Once the map is ready, each camera-idle
 * event redraws the markers, fits the camera and redraws the route. In ResultsListActivity the
 * trip can be restored from an id kept in the instance state. Setup order matters: preferences,
 * theme and speed unit are read in onViewCreated before the observers that use them are attached.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.main

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.location.Geocoder
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.SquareCap
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.databinding.MainResultFragmentsBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxAnalytics
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxScreen
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.RouteSegments
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.HistoryViewModel
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultsListActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription.PremiumActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.LocationAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.SpeedAnalogActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.general.ToolBarBindingKt.setToolBarImg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setAvgIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setDataValueTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setDistanceIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setDurationIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt.setLayoutBgColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setLimitIcon
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStartBtnBg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStartEndDateTxtTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStartTxtTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setTitlesTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.BaseFragment
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.ThemeUtilsKt.getCurrentTheme
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.SpeedUnitUtilsKt.getSpeedUnit
import com.renbero.speedometer.speedcamera.util.Utils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) in the currentElement observer delivers
 * the map to onMapReady. All view state goes through binding, which exists only between
 * onCreateView and onDestroyView.
 */
class MainFragment : BaseFragment(), OnMapReadyCallback {


    /**
     * Local copy of viewModel.savableElement and null until its first emission. The delete button
     * treats null like true and clears the temporary histories. backStack treats null like false
     * and goes to the list.
     */
    private var savableElement: Boolean? = null
    /**
     * Set only in onMapReady. Until then addMarker returns null and addToLine adds no polylines.
     */
    private var mMap: GoogleMap? = null
    /**
     * Trip id read from the saved state in onCreate. It is used to restore the trip in
     * ResultsListActivity, and it is written back in onSaveInstanceState if no current element id
     * exists yet.
     */
    private var restoredHistoryId: Long? = null

    /**
     * Cleared in onDestroyView, and every access uses ?. so that late callbacks after the view is
     * gone change nothing.
     */
    private var binding: MainResultFragmentsBinding? = null

    /**
     * Start and end points of the trip. The observer fills this only while it holds fewer than two
     * entries, so the first element's endpoints stay in place. prepareMap acts only when exactly
     * two are present.
     */
    private val polyLineList: MutableList<LatLng> = mutableListOf()
    /**
     * Polylines currently on the map, kept so that addToLine can remove them before drawing again.
     */
    private val routeLines: MutableList<Polyline> = mutableListOf()


    /**
     * Read in onViewCreated. speedUnit "1" selects miles and mph, and every other value selects km
     * and km/h.
     */
    private var sharedPrefs: SharedPreferences? = null
    private var theme: String? = null
    private var speedUnit: String? = null
    /**
     * Shared with the host activity, so the fragment sees the same trip and save state as the
     * activity and its other fragments.
     */
    internal val viewModel: HistoryViewModel by activityViewModels()
    private val iapPerf by inject<IAPPreference>()


    /**
     * Language tag used to build the geocoder's locale in onViewCreated.
     */
    private var lang: String = "en"
    private var geocoder: Geocoder? = null


    /**
     * Kept so that prepareMap can remove the old start and end markers before adding new ones on
     * each camera idle.
     */
    private var marker: Marker? = null
    private var endMarker: Marker? = null
    /**
     * Built from the current element's start and end coordinates and copied into polyLineList.
     */
    private var startLatLang: LatLng? = null
    private var endLatLang: LatLng? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The containsKey check keeps restoredHistoryId null when no id was saved, instead of
        // taking the value getLong returns for a missing key.
        restoredHistoryId = savedInstanceState
            ?.takeIf { it.containsKey("saved_history_detail_id") }
            ?.getLong("saved_history_detail_id")
        arguments


        Log.d(">>>>>Test", "MainFragment: MainFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root.
        binding =
            MainResultFragmentsBinding.inflate(inflater, container, false)

        return binding?.root

    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs after getMapAsync(this). Each new element can call getMapAsync again, and setting the
     * idle listener again replaces the earlier one.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The camera can go idle many times, so prepareMap must be repeatable. It removes the
        // previous markers, and addToLine removes the previous polylines before drawing again.
        googleMap.setOnCameraIdleListener {
            prepareMap()
        }
    }

    /**
     * Returns null if no position is given or the map is not ready yet. Otherwise it returns the
     * added marker so that the caller can remove it later.
     */
    private fun addMarker(latLng: LatLng?, hue: Float): Marker? {

        if (latLng == null)
            return null

        val markerOptions = MarkerOptions()

        // Setting the position for the marker
        markerOptions.position(latLng)

        // Default pin tinted by hue. prepareMap passes green for the start and red for the end.
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(hue))

        return mMap?.addMarker(markerOptions)
    }

    override fun onResume() {
        super.onResume()
        // Applies the latest status again on resume, because the LIMIT_REACHED text and the
        // free-limit note depend on iapPerf.isPremium(), which may have changed while the fragment
        // was paused.
        UxAnalytics.screenResumed(UxScreen.RESULT)
        viewModel.tripSaveStatus.value?.let(::renderTripSaveStatus)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the list screen restores trips by id. The current element's id takes priority, and
        // restoredHistoryId covers the case where the restore has not finished yet.
        if (activity is ResultsListActivity) {
            (viewModel.currentElement.value?.id ?: restoredHistoryId)?.let {
                outState.putLong("saved_history_detail_id", it)
            }
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Order matters: sharedPrefs must be set before setThemingUi and getSpeedUnit read it, and
     * theme and speedUnit must be set before the observers format texts with them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.lifecycleOwner = viewLifecycleOwner
        configureResultPresentation()

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        binding?.sharedPrefs = sharedPrefs

        // Null when the fragment has no context.
        geocoder = context?.let { Geocoder(it, Locale.forLanguageTag(lang)) }

        speedUnit = getSpeedUnit(sharedPrefs)



        setThemingUi()
        customizeUi()
        // Trips opened from the list are already stored, so they are marked not savable. The
        // savableElement observer then hides the save buttons.
        if (activity is ResultsListActivity) {
            viewModel.makeElementNotSavable()
        }

        setAllViewModelObservers()
        btnsClicks()


        // With no trip in memory, the view stays invisible until the restore either succeeds or
        // shows the failure dialog, so an empty detail page never appears.
        if (activity is ResultsListActivity && viewModel.currentElement.value == null) {

            binding?.root?.visibility = View.INVISIBLE

            viewLifecycleOwner.lifecycleScope.launch {

                // No saved id counts as a failed restore and leads to the dialog.
                val restored = restoredHistoryId?.let { id ->
                    viewModel.restoreSavedHistoryDetail(id)
                } ?: false

                if (restored) {
                    binding?.root?.visibility = View.VISIBLE
                    return@launch
                }

                // Waits until the lifecycle is resumed before showing the dialog. The dialog
                // cannot be cancelled, so OK, which goes back to the list, is the only way out.
                viewLifecycleOwner.lifecycle.withResumed {
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.saved_trip_restore_failed)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            goToResultList()
                        }
                        .setCancelable(false)
                        .show()
                }
            }

        }

    }

    /**
     * Makes the map fill its container's height. At large font scales it also rewrites the
     * trip-data cards into a single full-width column and stacks each card's icon above its title.
     */
    private fun configureResultPresentation() {
        val bindingSafe = binding ?: return
        val mapFrag = bindingSafe.mapLayout.mapFrag
        val mapParams = mapFrag.layoutParams
        mapParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mapFrag.layoutParams = mapParams

        val isSmallFont = resources.configuration.fontScale < 1.3f
        // With large font scales the trip cards are stacked vertically at full width
        if (isSmallFont) return

        // The four card ids in top-to-bottom order. Each one is chained below the one before it.
        val layout = bindingSafe.tripDataLayout.root as ConstraintLayout
        val rowIds = intArrayOf(
            R.id.distanceRelativeLayout,
            R.id.avgRelativeLayout,
            R.id.durationRelativeLayout,
            R.id.highestSpeedRelativeLayout
        )

        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)

        rowIds.forEachIndexed { index, rowId ->
            constraintSet.clear(rowId, ConstraintSet.START)
            constraintSet.clear(rowId, ConstraintSet.END)
            constraintSet.clear(rowId, ConstraintSet.TOP)
            constraintSet.clear(rowId, ConstraintSet.BOTTOM)
            constraintSet.connect(rowId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(rowId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            // The first card hangs from the parent's top. Every later card hangs from the previous
            // card's bottom, so durationRelativeLayout (index 2) sits under avgRelativeLayout.
            val previousId = if (index == 0) {
                ConstraintSet.PARENT_ID
            } else {
                rowIds[index - 1]
            }
            val previousSide = if (index == 0) {
                ConstraintSet.TOP
            } else {
                ConstraintSet.BOTTOM
            }

            constraintSet.connect(rowId, ConstraintSet.TOP, previousId, previousSide)
        }

        // applyTo writes the constraints into the children's layout params. requestLayout then
        // measures the layout again with them.
        constraintSet.applyTo(layout)
        layout.setConstraintSet(null)
        layout.requestLayout()

        // Pairs each title with its icon inside the same card. The !! calls require every id to
        // exist in tripDataLayout.
        val items = listOf(
            R.id.distanceTitleTv to R.id.distanceImg,
            R.id.avgTitleTv to R.id.avgImg,
            R.id.durationTitleTv to R.id.durationImg,
            R.id.highestSpeedTitleTv to R.id.highestSpeedImg
        )

        items.forEach { (titleId, iconId) ->
            val icon = layout.findViewById<ImageView>(iconId)!!
            (icon.layoutParams as RelativeLayout.LayoutParams).let {
                // Removes the icon's side-by-side rule and centres it. The title then takes the
                // full width below the icon.
                it.removeRule(RelativeLayout.START_OF)
                it.addRule(RelativeLayout.CENTER_HORIZONTAL)
                icon.layoutParams = it
            }
            val title = layout.findViewById<TextView>(titleId)!!
            (title.layoutParams as RelativeLayout.LayoutParams).let {
                it.width = RelativeLayout.LayoutParams.MATCH_PARENT
                it.addRule(RelativeLayout.BELOW, iconId)
                title.layoutParams = it
            }
        }
    }

    //****************************************************************************************
    //-------------------------------- fragment functions ------------------------------------
    //****************************************************************************************
    private fun customizeUi() {
        // Hides the back button, so on this screen the back listener set in btnsClicks cannot be
        // reached by a tap.
        binding?.backToolBarLayout?.titleTv?.text = resources.getText(R.string.details_title_tv)
        binding?.backToolBarLayout?.backImgBtn?.visibility = View.GONE
    }

    /**
     * Stores theme in a field because renderTripSaveStatus uses it again later to colour the
     * status texts.
     */
    private fun setThemingUi() {
        theme = getCurrentTheme(sharedPrefs)
        setLayoutBgColor(binding?.mainAllLayout, theme)
        setToolBarImg(binding?.backToolBarLayout?.backImgBtn, theme)
        setTitlesTvTxtColor(binding?.backToolBarLayout?.titleTv, theme)

        setTitlesTvTxtColor(binding?.fromToDataLayout?.fromTv, theme)
        setTitlesTvTxtColor(binding?.fromToDataLayout?.toTv, theme)
        setStartEndDateTxtTvTxtColor(binding?.fromToDataLayout?.startDateTvValue, theme)
        setStartEndDateTxtTvTxtColor(binding?.fromToDataLayout?.stopDateTvValue, theme)

        setTitlesTvTxtColor(binding?.tripDataLayout?.distanceTitleTv, theme)
        setTitlesTvTxtColor(binding?.tripDataLayout?.avgTitleTv, theme)
        setTitlesTvTxtColor(binding?.tripDataLayout?.durationTitleTv, theme)
        setTitlesTvTxtColor(binding?.tripDataLayout?.highestSpeedTitleTv, theme)

        setDistanceIcon(binding?.tripDataLayout?.distanceImg, theme)
        setAvgIcon(binding?.tripDataLayout?.avgImg, theme)
        setDurationIcon(binding?.tripDataLayout?.durationImg, theme)
        setLimitIcon(binding?.tripDataLayout?.highestSpeedImg, theme)

        setDataValueTvTxtColor(binding?.tripDataLayout?.distanceValueTv, theme)
        setDataValueTvTxtColor(binding?.tripDataLayout?.avgValueTv, theme)
        setDataValueTvTxtColor(binding?.tripDataLayout?.durationValueTv, theme)
        setDataValueTvTxtColor(binding?.tripDataLayout?.highestSpeedValueTv, theme)

        setDataValueTvTxtColor(binding?.tripDataLayout?.distanceUnit, theme)
        setDataValueTvTxtColor(binding?.tripDataLayout?.avgUnit, theme)
        setDataValueTvTxtColor(binding?.tripDataLayout?.highestUnitTv, theme)

        setStartBtnBg(binding?.saveTrip, theme)
        setStartTxtTvTxtColor(binding?.saveTripTv, theme)

        setStartBtnBg(binding?.allBtnsTripLayout?.closeTrip, theme)
        setStartTxtTvTxtColor(binding?.allBtnsTripLayout?.closeTripTv, theme)

        setStartBtnBg(binding?.allBtnsTripLayout?.saveShowTrip, theme)
        setStartTxtTvTxtColor(binding?.allBtnsTripLayout?.saveShowTripTv, theme)

    }

    /**
     * Each listener first cancels the pending stop-ad opportunity when the host is ResultActivity.
     * The as? cast makes this a no-op for other hosts.
     */
    private fun btnsClicks() {

        binding?.allBtnsTripLayout?.deleteTrip?.setOnClickListener {
            (activity as? ResultActivity)?.cancelStopAdOpportunity()
            // A true result from blockDiscardWhileSaving stops the delete while a save is running.
            if (viewModel.blockDiscardWhileSaving()) return@setOnClickListener
            // An unsavable trip is already stored, so deleting it needs confirmation. A savable or
            // still-unknown trip only clears the temporary histories and leaves.
            if (savableElement == false) {
                showDeleteAlertToUser()
            } else {
                viewModel.deleteAllTemporaryHistories()
                backStack()
            }
        }

        binding?.saveTrip?.setOnClickListener {
            (activity as? ResultActivity)?.cancelStopAdOpportunity()
            // The flag decides where pendingSaveNavigation leads after the save: false leads to
            // SettingsAct, true leads to the trip list.
            requestTripSave(showSavedTrip = false)
        }

        binding?.allBtnsTripLayout?.saveShowTrip?.setOnClickListener {
            (activity as? ResultActivity)?.cancelStopAdOpportunity()
            requestTripSave(showSavedTrip = true)
        }

        binding?.backToolBarLayout?.backImgBtn?.setOnClickListener {
            (activity as? ResultActivity)?.cancelStopAdOpportunity()
            backStack()
        }

        binding?.allBtnsTripLayout?.closeTrip?.setOnClickListener {
            (activity as? ResultActivity)?.cancelStopAdOpportunity()
            backStack()
        }
    }

    /**
     * Does nothing without a current element. The outcome arrives later through tripSaveStatus,
     * saveInProgress and the pending-navigation observers, not as a return value.
     */
    private fun requestTripSave(showSavedTrip: Boolean) {
        viewModel.currentElement.value?.let { element ->
            viewModel.saveCompletedTrip(element, showSavedTrip, iapPerf.isPremium())
        }
    }

    /**
     * Layout for a savable trip: delete, save and save-and-show are visible, and close is hidden.
     */
    private fun showAllBtns() {
        binding?.allBtnsTripLayout?.btnsLn?.weightSum = 3f
        binding?.allBtnsTripLayout?.deleteTrip?.visibility = View.VISIBLE
        binding?.allBtnsTripLayout?.closeTrip?.visibility = View.GONE
        binding?.saveTrip?.visibility = View.VISIBLE
        binding?.allBtnsTripLayout?.saveShowTrip?.visibility = View.VISIBLE
    }

    /**
     * Layout for an already stored trip: only delete and close remain, and the weight sum drops to
     * 2.
     */
    private fun hideSaveBtns() {
        binding?.allBtnsTripLayout?.btnsLn?.weightSum = 2f
        binding?.allBtnsTripLayout?.deleteTrip?.visibility = View.VISIBLE
        binding?.allBtnsTripLayout?.closeTrip?.visibility = View.VISIBLE
        binding?.saveTrip?.visibility = View.GONE
        binding?.allBtnsTripLayout?.saveShowTrip?.visibility = View.GONE
    }

    //----------------------------------------------------------------------------------------------------------------------------------
    //------------------------------------------------- set Loaded Ui functions  ----------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------------------------
    private fun setAllViewModelObservers() {
        viewModel.tripSaveStatus.observe(viewLifecycleOwner) { status ->
            renderTripSaveStatus(status!!)
        }
        // Works only once the status is SAVED and the element has an id. It opens a second
        // ResultActivity with view_saved_trip_id, and renderTripSaveStatus uses that extra to hide
        // this button there.
        binding?.viewSavedTrip?.setOnClickListener {
            (activity as? ResultActivity)?.cancelStopAdOpportunity()
            if (viewModel.tripSaveStatus.value == HistoryViewModel.TripSaveStatus.SAVED) {
                viewModel.currentElement.value?.id?.let { id ->
                    startActivity(Intent(requireActivity(), ResultActivity::class.java).putExtra("view_saved_trip_id", id))
                }
            }
        }

        // The navigation is consumed before the paywall starts. LiveData hands its last value to
        // each new observer, so an unconsumed value would open the paywall again when the view is
        // recreated.
        viewModel.pendingPaywallNavigation.observe(viewLifecycleOwner) { target ->
            target?.let {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.consumePaywallNavigation()
                    startActivity(Intent(requireActivity(), PremiumActivity::class.java))
                }
            }
        }

        // Delete is disabled together with both save buttons, so a trip cannot be discarded
        // mid-save.
        viewModel.saveInProgress.observe(viewLifecycleOwner) { inProgress ->
            binding?.saveTrip?.isEnabled = !inProgress
            binding?.allBtnsTripLayout?.saveShowTrip?.isEnabled = !inProgress
            binding?.allBtnsTripLayout?.deleteTrip?.isEnabled = !inProgress
        }

        // Uses the same consume-first rule as the paywall. true opens the list with
        // saveShowHistory, and false opens SettingsAct.
        viewModel.pendingSaveNavigation.observe(viewLifecycleOwner) { showSavedTrip ->
            showSavedTrip?.let {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.consumeSaveNavigation()
                    if (it) {
                        goToResultList(true)
                    } else {
                        startActivity(Intent(requireActivity(), SettingsAct::class.java))
                    }
                }
            }
        }
        // Binds the element, records its endpoints and asks for the map. The texts are filled even
        // when the map cannot load.
        viewModel.currentElement.observe(viewLifecycleOwner) {
            it?.let { element ->
                binding?.setElement(element)
                Log.d("distance3", element.totalDistance.toString())
                startLatLang = LatLng(element.startLatitude, element.startLongitude)
                endLatLang = LatLng(element.endLatitude, element.endLongitude)

                if (polyLineList.size < 2) {
                    Log.d("polyLineList", "polyLineList")
                    startLatLang?.let { polyLineList.add(it) }
                    endLatLang?.let { polyLineList.add(it) }
                }

                val mapFrag = binding?.mapLayout?.mapFrag
                // Looks up the SupportMapFragment hosted in the mapFrag container by the
                // container's view id.
                val supportMapFragment =
                    mapFrag?.let { frag -> childFragmentManager.findFragmentById(frag.id) } as SupportMapFragment?
                val availability = context?.let { local ->
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        local,
                        GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    )
                }
                // The map is requested only when Play services report SUCCESS and the fragment is
                // found. Otherwise the map stays without markers or route.
                if (availability == ConnectionResult.SUCCESS && supportMapFragment != null) {
                    supportMapFragment.getMapAsync(this)
                }

                setElementTxts(element)
            }
        }

        // Keeps the field in step with the view model and switches the button set whenever the
        // value arrives.
        viewModel.savableElement.observe(viewLifecycleOwner) {
            it?.let { savable ->
                savableElement = savable
                if (savable) {
                    showAllBtns()
                } else if (savableElement == false) {
                    hideSaveBtns()
                }
            }
        }
    }

    /**
     * Returns early when the view is gone. For premium users, LIMIT_REACHED shows the pending
     * text, because the free-save limit does not apply to them.
     */
    private fun renderTripSaveStatus(status: HistoryViewModel.TripSaveStatus) {
        val bindingSafe = this.binding ?: return
        val statusRes = when (status) {
            HistoryViewModel.TripSaveStatus.CHECKING -> R.string.trip_save_status_checking
            HistoryViewModel.TripSaveStatus.NOT_SAVED -> R.string.trip_save_status_pending
            HistoryViewModel.TripSaveStatus.SAVING -> R.string.trip_save_status_saving
            HistoryViewModel.TripSaveStatus.SAVED -> R.string.trip_save_status_saved
            HistoryViewModel.TripSaveStatus.LIMIT_REACHED -> if (iapPerf.isPremium()) R.string.trip_save_status_pending else R.string.trip_save_status_limit
            HistoryViewModel.TripSaveStatus.FAILED -> R.string.trip_save_status_failed
        }
        setTitlesTvTxtColor(bindingSafe.tripSaveStatus, theme)
        setTitlesTvTxtColor(bindingSafe.freeSaveLimitNote, theme)
        bindingSafe.tripSaveStatus.setText(statusRes)
        bindingSafe.tripSaveStatus.visibility = View.VISIBLE
        bindingSafe.viewSavedTrip.setText(R.string.trip_save_view_saved)
        // True on the second screen opened through the view-saved-trip button.
        val duplicateCard = activity?.intent?.hasExtra("view_saved_trip_id") == true
        // Hidden unless the trip is SAVED, and also hidden on that second screen and in the list,
        // where the trip is already being viewed.
        bindingSafe.viewSavedTrip.visibility = if (status == HistoryViewModel.TripSaveStatus.SAVED && !duplicateCard && activity !is ResultsListActivity) View.VISIBLE else View.GONE
        bindingSafe.freeSaveLimitNote.setText(R.string.trip_save_free_limit)
        // The free-limit note is shown only to non-premium users whose trip is not saved yet.
        bindingSafe.freeSaveLimitNote.visibility = if (iapPerf.isPremium() || status == HistoryViewModel.TripSaveStatus.SAVED) View.GONE else View.VISIBLE
    }

    /**
     * One formatter serves distance and speed. The pattern "0.#" keeps at most one decimal: 12.34
     * becomes "12.3" and 5.0 becomes "5".
     */
    private fun setElementTxts(element: History) {
        val format: DecimalFormat = NumberFormat.getNumberInstance(Locale("en_US")) as DecimalFormat

        format.applyPattern("0.#")
        updateDistanceTxtData(format, element.totalDistance)
        updateAvgSpeedTxtData(format, element.avSpeed)
        updateDurationTxtData(element.startTimeInSeconds)
        updateHighestSpeedData(element.highestSpeed)
    }

    /**
     * The stored string is shown without any unit conversion. Only the unit label follows
     * speedUnit.
     */
    private fun updateHighestSpeedData(highestSpeed: String?) {
        val speedTxt = if (speedUnit == "1") {
            getString(R.string.speedUnitMPH)
        } else {
            getString(R.string.speedUnitKmPH)
        }
        if (highestSpeed != null) {
            binding?.tripDataLayout?.highestSpeedValueTv?.text = highestSpeed
        } else {
            // " N/A" is wider than a number, so the current text size is divided by 3.3 for this
            // case.
            binding?.tripDataLayout?.highestSpeedValueTv?.text = " N/A"
            binding?.tripDataLayout?.highestSpeedValueTv?.textSize?.let {
                binding?.tripDataLayout?.highestSpeedValueTv?.textSize = it / 3.3f
            }
        }

        binding?.tripDataLayout?.highestUnitTv?.text = speedTxt
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds: 3725 becomes 01:02:05. Hours are
     * not capped at 24, so 90000 becomes 25:00:00.
     */
    private fun updateDurationTxtData(startTimeInSeconds: Int) {
        val timeString: String = String.format(
            "%02d:%02d:%02d",
            startTimeInSeconds / 3600,  // hours
            (startTimeInSeconds % 3600) / 60,  // minutes
            startTimeInSeconds % 60
        )


        // String.format uses the default locale, so the digits may come out as Arabic-Indic.
        binding?.tripDataLayout?.durationValueTv?.text =
            Utils.arabicToDecimal(timeString)
    }

    /**
     * Only "1" converts to miles, using the factor 0.621: 10 km becomes "6.2". "0" and any other
     * value show kilometres unchanged.
     */
    private fun updateDistanceTxtData(format: DecimalFormat, distance: Double) {
        if (speedUnit == "0") {
            binding?.tripDataLayout?.distanceValueTv?.text = Utils.arabicToDecimal(format.format(distance))
            binding?.tripDataLayout?.distanceUnit?.text = getString(R.string.distanceUnitKm)
        } else if (speedUnit == "1") {
            binding?.tripDataLayout?.distanceValueTv?.text = Utils.arabicToDecimal(format.format(distance * 0.621))
            binding?.tripDataLayout?.distanceUnit?.text = getString(R.string.distanceUnitMi)
        } else {
            binding?.tripDataLayout?.distanceValueTv?.text = Utils.arabicToDecimal(format.format(distance))
            binding?.tripDataLayout?.distanceUnit?.text = getString(R.string.distanceUnitKm)
        }
    }

    /**
     * Converts with the same 0.621 factor for "1": 100 km/h shows as 62.1 mph. Every other value
     * shows km/h.
     */
    private fun updateAvgSpeedTxtData(format: DecimalFormat, avgSpeed: Double) {
        if (speedUnit == "1") {
            binding?.tripDataLayout?.avgValueTv?.text = Utils.arabicToDecimal(format.format(avgSpeed * 0.621))
            binding?.tripDataLayout?.avgUnit?.text = getString(R.string.speedUnitMPH)
        } else {
            binding?.tripDataLayout?.avgValueTv?.text = Utils.arabicToDecimal(format.format(avgSpeed))
            binding?.tripDataLayout?.avgUnit?.text = getString(R.string.speedUnitKmPH)
        }
    }


    /**
     * Shown only for trips that are already stored. OK deletes the trip and leaves, and Cancel
     * only closes the dialog.
     */
    private fun showDeleteAlertToUser() {
        val alertBuilder = context?.let { AlertDialog.Builder(it) }

        alertBuilder?.setMessage(context?.getString(R.string.delete_trip))
        alertBuilder?.setCancelable(false)

        alertBuilder?.setPositiveButton(context?.getString(R.string.btnOK)) { dialog, id -> deleteElement() }

        alertBuilder?.setNegativeButton(context?.getString(R.string.btnCancel)) { dialog, id -> dialog.cancel() }

        val alert = alertBuilder?.create()
        alert?.show()

    }

    /**
     * A savable trip has just ended, so it returns to the screen it came from. Every other case
     * goes to the trip list.
     */
    private fun backStack() {

        if (savableElement == true) {
            checkBackDirection()
        } else {
            goToResultList()
        }

    }

    private fun checkBackDirection() {
        // Returns without navigating while a save blocks discarding.
        if (viewModel.blockDiscardWhileSaving()) return
        val element = viewModel.currentElement.value
        // Passes the element's id and start time, either of which may be null when no element is
        // loaded, before leaving the unsaved trip.
        TripRecovery.discardPendingCompletion(element?.id, element?.startTime)
        // Chooses the target from comingFrom: null opens SettingsAct, and the two known names
        // reopen their speed screens with a return flag. Any other value starts nothing and keeps
        // the current activity.
        if (viewModel.comingFrom == null) {
            goTo(Intent(activity, SettingsAct::class.java))

        } else if (viewModel.comingFrom == "speedMeterAct") {

            goTo(Intent(activity, SpeedAnalogActivity::class.java).apply {
                putExtra("backFromResultToSpeed", true)
            })


        } else if (viewModel.comingFrom == "locationAct") {

            goTo(Intent(activity, LocationAct::class.java).apply {
                putExtra("backFromResultToLoc", true)
            })

        }
    }

    /**
     * Reached only from the delete dialog, where savableElement is false, so backStack then goes
     * to the trip list.
     */
    private fun deleteElement() {
        deleteElementById()
        backStack()
    }

    /**
     * Does nothing when no element is loaded.
     */
    private fun deleteElementById() {
        if (viewModel.currentElement.value != null) {
            viewModel.deleteElement(viewModel.currentElement.value!!)
        }
    }

    /**
     * Starts the target through BaseFragment's startActivity with the "ResultActivity" tag, then
     * finishes the host so back does not return to this trip.
     */
    private fun goTo(intent: Intent) {

        startActivity(intent, "ResultActivity")

        activity?.finish()


    }

    /**
     * Always sets show_list. saveShowHistory is added only for the save-and-show path, then the
     * host activity is finished.
     */
    fun goToResultList(saveShowHistory: Boolean = false) {
        val intent = Intent(activity, ResultsListActivity::class.java).apply {
            putExtra("show_list", true)
            if (saveShowHistory) {
                putExtra("saveShowHistory", true)
            }
        }
        startActivity(intent, "ResultActivity")
        activity?.finish()
    }

    //****************************************************************************************
    //--------------------------------------- MAP --------------------------------------------
    //****************************************************************************************

    private fun addToLine() {
        // Removes the previous route first, so repeated camera-idle events never stack duplicate
        // polylines.
        routeLines.forEach { it.remove() }
        routeLines.clear()

        // A missing element or location list yields no segments, so no route is drawn.
        val allLoc = viewModel.currentElement.value?.allLoc.orEmpty()
        // The points are split where breakBefore is set, and each part becomes its own polyline,
        // so no line joins the end of one part to the start of the next.
        RouteSegments.INSTANCE.split(allLoc) { it.breakBefore }.forEach { segment ->
            val options = PolylineOptions()
                .color(Color.parseColor("#002142"))
                .width(5f)
                .startCap(SquareCap())
                .endCap(SquareCap())
                .jointType(JointType.ROUND)
            // Points are added in recorded order, which sets the order in which the line connects
            // them.
            segment.forEach { options.add(LatLng(it.latitude, it.longitude)) }
            mMap?.addPolyline(options)?.let { routeLines.add(it) }
        }
    }

    /**
     * Runs on every camera idle. It replaces the markers, fits the camera to the start and end
     * points and redraws the route, but only when both endpoints are present.
     */
    private fun prepareMap() {
        marker?.remove()
        endMarker?.remove()

        if (polyLineList.size == 2) {

            val locCount = viewModel.currentElement.value?.allLoc?.size ?: 0
            if (locCount > 0) {
                // Middle point of the recorded locations: 7 points give index 3.
                val middleIndex = locCount / 2
                val middleLatitude = viewModel.currentElement.value?.allLoc?.get(middleIndex)?.latitude
                val middleLongitude = viewModel.currentElement.value?.allLoc?.get(middleIndex)?.longitude
                if (middleLatitude != null && middleLongitude != null) {
                    val newCenterCoordinate = LatLng(middleLatitude, middleLongitude)
                    CameraUpdateFactory.newLatLngZoom(newCenterCoordinate, 14f)
                }
            }

            // One slot per endpoint: index 0 holds the green start marker and index 1 holds the
            // red end marker.
            val markerList: Array<Marker?> =
                arrayOfNulls<Marker>(polyLineList.size)

            val builder = LatLngBounds.Builder()

            if (polyLineList[0] != null) {
                markerList[0] =
                    addMarker(
                        polyLineList[0],
                        BitmapDescriptorFactory.HUE_GREEN
                    )
            }

            if (polyLineList[1] != null) {
                markerList[1] =
                    addMarker(
                        polyLineList[1],
                        BitmapDescriptorFactory.HUE_RED
                    )
            }
            marker = markerList[0]
            endMarker = markerList[1]
            // The bounds cover just the two endpoints, not the whole route.
            polyLineList[0].also { builder.include(it) }
            polyLineList[1].also { builder.include(it) }

            val bounds: LatLngBounds = builder.build()

            val width = binding?.mapLayout?.mapFrag?.width
            val height = binding?.mapLayout?.mapFrag?.height

            // The map view has no size before layout, so the camera move and route drawing wait
            // until width and height are positive. The markers are still placed.
            if (width != null && height != null && width > 0 && height > 0) {
                val minimumDimension = minOf(width, height)
                // Padding is a tenth of the shorter side: a 1080×720 view gives 72 pixels.
                val padding = (minimumDimension / 10)
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
                mMap?.moveCamera(cu)
                addToLine()
            }
        }


    }


}
