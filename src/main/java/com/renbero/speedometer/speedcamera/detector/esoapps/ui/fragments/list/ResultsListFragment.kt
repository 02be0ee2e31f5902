/*
 * Shows the trip history as a themed list backed by a HistoryViewModel that it shares with the
 * host activity. onViewCreated wires the binding, applies theme colours, registers the list
 * observer, builds the adapter and sets click handlers, in that order. Each emission of
 * allDbElements is filtered by HistoryVisibilityPolicy and then shown either as the list or as the
 * empty state, and while online it may start address lookup first. Tapping a row loads that full
 * trip, then navigates to details. Close or back either hands off to the activity, shows a rating
 * dialog, or returns to settings.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.list

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Geocoder
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.renbero.speedometer.speedcamera.detector.BaseActivity
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.databinding.ResultsListFragmentBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxAnalytics
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxScreen
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.HistoryViewModel
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultsListActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.general.ToolBarBindingKt.setToolBarImg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt.setLayoutBgColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.ListUiItemsBinderKt.setProgressColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.ListUiItemsBinderKt.setNoRecordImg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.ListUiItemsBinderKt.setNoRecordTvColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStartBtnBg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStartTxtTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setTitlesTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.general.isNetworkAvailable
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.ThemeUtilsKt.getCurrentTheme
import com.renbero.speedometer.speedcamera.util.DialogUtils
import com.renbero.speedometer.speedcamera.util.RattingDialogButtonClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

class ResultsListFragment : Fragment() {

    /**
     * Scoped to the activity, so the flags read by checkBackDirection and the trip loaded for the
     * details screen live beyond this fragment's view.
     */
    internal val viewModel: HistoryViewModel by activityViewModel()
    private var geocoder:Geocoder?=null
    private var sharedPrefs: SharedPreferences?=null
    private var theme: String?=null
    /**
     * Set to null in onDestroyView; every access uses ?. so that late callbacks after the view is
     * gone touch nothing.
     */
    private var binding: ResultsListFragmentBinding?=null
    private var adapter:HistoryAdapter?=null
    private val iapPref: IAPPreference by inject()
    /**
     * Never reassigned, so the geocoder is always built with the English locale tag.
     */
    private var lang: String = "en"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment machinery adds the returned root itself.
        binding= ResultsListFragmentBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }

    override fun onResume() {
        super.onResume()
        UxAnalytics.screenResumed(UxScreen.HISTORY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so data-binding expressions that read LiveData from the view model update with
        // the view's lifecycle.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        sharedPrefs=PreferenceManager.getDefaultSharedPreferences(context)
        binding?.sharedPrefs = sharedPrefs
        // Stays null if the fragment is detached, and checkAddressForAll then receives null.
        geocoder = if (context != null) Geocoder(requireContext(), Locale.forLanguageTag(lang)) else null

        // setThemingUi reads sharedPrefs assigned just above. The adapter is created after the
        // observer is registered, but LiveData only delivers once the view lifecycle is STARTED,
        // which is after this method returns, so the first submitList finds a non-null adapter.
        setThemingUi()
        customizeUi()
        setAllViewModelObservers()
        setRecyclerView()
        onClicks()
    }

    /**
     * Branches are checked in order, and == true treats a null flag as false. With speedToList
     * true, the rate flag is never consulted. In the rating branch, only No or Never-show leads on
     * to settings.
     */
    private fun checkBackDirection() {

        when {
            // History opened from the speed screen: let the activity handle back with an interstitial
            viewModel.speedToList == true -> (requireContext() as BaseActivity).showInterstitialOnBackPress()
            // else rating dialog
            viewModel.showRateDialog == true -> ratingDialog { goSettingAct() }
            // back to settings
            else -> goSettingAct()
        }

    }
    private fun navigateDirection(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    private fun onClicks(){
        binding?.mileageButton?.setOnClickListener {
            startActivity(Intent(requireContext(), MileageActivity::class.java))
        }
        binding?.twoBtnsTripLayout?.closeTrip?.setOnClickListener { checkBackDirection() }
        binding?.backToolBarLayout?.backImgBtn?.setOnClickListener { checkBackDirection() }
    }

    /**
     * Clears the flag before leaving, so this view model does not offer the rating dialog again.
     * The as? cast makes the call do nothing when the host is not a ResultsListActivity.
     */
    private fun goSettingAct() {
        viewModel.showRateDialog = false
        (activity as? ResultsListActivity)?.returnToSettings()
    }

    private fun ratingDialog(onRefuse: () -> Unit) {
        // The Yes callback is empty, so the user stays on this screen. No and Never-show both run
        // onRefuse.
        DialogUtils.showRattingDialog(context, object : RattingDialogButtonClickListener {
            override fun onYesButtonClicked() {
            }

            override fun onNoButtonClicked() {
                onRefuse()
            }

            override fun onNeverShowButtonClicked() {
                onRefuse()
            }
        })
    }

    // Set the toolbar title and hide its back button.
    private fun customizeUi() {
        binding?.backToolBarLayout?.titleTv?.text = resources.getText(R.string.trip_history_tv)
        // The click listener set in onClicks stays attached, but the user can only reach it if
        // something shows the button again.
        binding?.backToolBarLayout?.backImgBtn?.visibility = View.GONE
    }

    // set Viewmodel observers
    private fun setAllViewModelObservers() {

        // A null emission changes nothing, so the loading indicator keeps whatever state it had.
        // Emptiness is judged after filtering, so a list whose rows are all filtered out shows the
        // empty state.
        viewModel.allDbElements.observe(viewLifecycleOwner) { list ->
            // If it is not null
            val visibleList = list
                ?.let(HistoryVisibilityPolicy.INSTANCE::visibleRows)
            if (visibleList != null) {
                // if not empty
                if (visibleList.isNotEmpty()) {
                    // Without a context, the address step is skipped but the list is still shown.
                    if (context != null) {
                        // Offline, observer is set to true, so later emissions skip
                        // checkAddressForAll even after the network returns, unless something else
                        // sets it back to false.
                        if (isNetworkAvailable(requireContext())) {
                            // If observer is false
                            if (viewModel.observer.value == false) {
                                viewModel.checkAddressForAll(geocoder)
                            }
                        } else {
                            // if no internet connection
                            viewModel.observer.value = true
                        }
                    }

                    // pb and no trips text gone
                    binding?.statusLoadingProgress?.visibility = View.GONE
                    binding?.noTripsLn?.visibility = View.GONE
                    binding?.rvResults?.visibility = View.VISIBLE

                    // Update trip list
                    adapter?.submitList(visibleList)
                } else {
                    // If it's empty show no trips and set adapter list to empty
                    adapter?.submitList(emptyList())
                    binding?.rvResults?.visibility = View.GONE
                    binding?.statusLoadingProgress?.visibility = View.GONE
                    binding?.noTripsLn?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setRecyclerView() {
        adapter = HistoryAdapter(sharedPrefs, object : HistoryAdapter.OnItemClickListener {
            override fun onClick(history: History) {
                // Runs before the load, so the element opened from history is flagged as not to be
                // saved again.
                viewModel.makeElementNotSavable()
                // load trip elements
                viewModel.loadFullElementAndThen(history) {
                    // navigate to trip details
                    if (isAdded) {
                        navigateDirection(ResultsListFragmentDirections.moveDetails())
                    }
                }
            }
        })
        binding?.rvResults?.adapter = adapter
    }

    /**
     * Every helper takes the theme name read from the default preferences and may be given a null
     * view, since the bindings are reached through ?. chains.
     */
    private fun setThemingUi(){
        theme= getCurrentTheme(sharedPrefs)

        setLayoutBgColor(binding?.mainAllLayout,theme)
        setToolBarImg(binding?.backToolBarLayout?.backImgBtn,theme)
        setTitlesTvTxtColor(binding?.backToolBarLayout?.titleTv,theme)
        setNoRecordTvColor(binding?.tripHistoryTv,theme)
        setNoRecordTvColor(binding?.noTripsTv,theme)
        setNoRecordImg(binding?.emptyCarImg,theme)
        setProgressColor(binding?.statusLoadingProgress,theme)
        setStartTxtTvTxtColor(binding?.twoBtnsTripLayout?.closeTripTv,theme)
        setStartBtnBg(binding?.twoBtnsTripLayout?.closeTrip,theme)
    }

}
