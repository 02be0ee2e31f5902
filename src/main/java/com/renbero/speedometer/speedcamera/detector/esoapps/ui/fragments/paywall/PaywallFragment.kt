/*
 * Runs the paywall screen: it shows the subscription offers and a slider of user feedback, and
 * starts a purchase for whichever plan is selected. onAttach stores the host activity as a ShowAds
 * callback, and onCreateView reads the source tags from the arguments. onViewCreated then builds
 * the billing helper, binds the views in setupView and wires listeners in setupObserver, in that
 * order. Each time the shared offer list emits, the screen picks a default yearly offer, fills in
 * the price texts and rebuilds the plan adapter. Taps on that adapter rewrite offerToken,
 * isLifeTimeBoolean and selectedPosition, which the subscribe button reads; a completed purchase
 * triggers the host's showAdsToUser.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.paywall

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.ProductDetails
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.SpeedoMeterApp
import com.renbero.speedometer.speedcamera.detector.esoapps.GoogleBillingHelper.GoogleBillingStatusHelper
import com.renbero.speedometer.speedcamera.detector.esoapps.GoogleBillingHelper.PremiumSubscribeCallBackStatus
import com.renbero.speedometer.speedcamera.detector.esoapps.data.SelectedSubscriptionPackage
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.FeedbackItemsData
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.paywall.PaywallActViewModel
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.paywall.ShowAds
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.BaseFragment
import com.renbero.speedometer.speedcamera.util.toFormattedUntil7Days
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

import unnamed.FeedbackSliderAdapter
import unnamed.SubscriptionItemsAdapter

class PaywallFragment : BaseFragment(), PremiumSubscribeCallBackStatus {
    /**
     * Assigned in onAttach, so the host activity must implement ShowAds or the cast there throws
     * ClassCastException.
     */
    private lateinit var showAdCallback: ShowAds
    /**
     * Scoped to the activity, so this fragment and the host activity share one PaywallActViewModel
     * instance.
     */
    private val paywallViewModel : PaywallActViewModel by activityViewModels(  )

    private lateinit var activityContext : Activity
    private lateinit var upgradeText : TextView
    private lateinit var subText : TextView
    private lateinit var subscriptionItemsRecyclerview : RecyclerView
    private lateinit var feedbackItemsSliderDotsIndicator : WormDotsIndicator
    private lateinit var cancelTv : TextView
    private lateinit var subscribeTv : TextView
    private lateinit var backBtn : ImageView
    private lateinit var feedbackRecyclerView : ViewPager2
    private lateinit var watchAdsText : TextView
    private lateinit var watchAdsBtn : View
    private lateinit var subscribeBtn : LinearLayout
    private lateinit var googleBillingStatusHelper : GoogleBillingStatusHelper
    /**
     * Selection state written only by the plan adapter's click callback and, for offerToken, by
     * each offer-list emission; the subscribe button reads it.
     */
    private var isLifeTimeBoolean = false
    private var offerToken = ""
    private var selectedPosition = 0
    /**
     * Assigned only when arguments are present, yet setupView reads it, so the fragment must be
     * created with arguments.
     */
    private lateinit var fromSource : String
    private lateinit var conversationSource : String
    private lateinit var sharedPrefs : SharedPreferences

    override fun onAttach(context: Context) {
        super.onAttach( context )
        showAdCallback = context as ShowAds
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activityContext = requireActivity()

        arguments?.let {
            // A missing key yields null, which toString turns into the text "null" rather than an
            // empty value.
            fromSource = it.getString("FROM_SOURCE").toString()
            conversationSource = it.getString("conversion_source").toString()
        }

        // Inflate the layout for this fragment
        return inflater.inflate( R.layout.fragment_paywall, container, false )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated( view, savedInstanceState )

        trackScreen( "FreeTrialPaywall", "PaywallFragment" )

        sharedPrefs = PrefsHelper.Companion.getSharedPrefs( activityContext )

        val actualProductDetails = GoogleBillingStatusHelper.Companion.actualProductDetails

        val analyticsApi = getAnalyticsApi()

        // The fragment passes itself as the PremiumSubscribeCallBackStatus listener and hands over
        // onSubscriptionPurchased as the success callback.
        googleBillingStatusHelper = GoogleBillingStatusHelper(
            activityContext,
            activityContext,
            analyticsApi,
            this,
            sharedPrefs,
            conversationSource,
            "paywall_1",
            { onSubscriptionPurchased() }
        )

        // setupView must come first because setupObserver sets listeners and adapters on the views
        // it binds.
        setupView(view)
        setupObserver()

    }

    private fun setupObserver() {
        watchAdsBtn.setOnClickListener {
            onBackOrWatchAdBtnClicked()
        }

        val feedbackItem1 = FeedbackItemsData(
            getString( R.string.paywall_feedback_item_1_title ),
            getString( R.string.paywall_feedback_item_1_desc ),
            getString( R.string.paywall_feedback_item_1_user )
        )

        val feedbackItem2 = FeedbackItemsData(
            getString( R.string.paywall_feedback_item_2_title ),
            getString( R.string.paywall_feedback_item_2_desc ),
            getString( R.string.paywall_feedback_item_2_user )
        )

        val feedbackItem3 = FeedbackItemsData(
            getString( R.string.paywall_feedback_item_3_title ),
            getString( R.string.paywall_feedback_item_3_desc ),
            getString( R.string.paywall_feedback_item_3_user )
        )

        val feedbackItemList = listOf<FeedbackItemsData>( feedbackItem1, feedbackItem2, feedbackItem3 )


        val feedbackAdapter = FeedbackSliderAdapter( feedbackItemList )
        feedbackRecyclerView.adapter = feedbackAdapter
        feedbackItemsSliderDotsIndicator.attachTo( feedbackRecyclerView )

        Log.e("BillingCheck", "subscriptionOfferDetails observer setup")

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed;
        // every emission resets the price texts and replaces the plan adapter.
        GoogleBillingStatusHelper._subscriptionOfferDetails.observe( viewLifecycleOwner ) {
            subscriptionOfferDetails ->

            var currentSubListSize = subscriptionOfferDetails.size
            Log.e(">>>BillingCheck", "Paywall $currentSubListSize")

            // Pre-selects the yearly free-trial offer, and its token becomes the default so
            // Subscribe works before any plan is tapped.
            val actualPackage = getSubOfferDetail( subscriptionOfferDetails )

            offerToken = actualPackage.offerToken

            activityContext.runOnUiThread {
                val pricingPhaseDetails = actualPackage.pricingPhases.pricingPhaseList
                // The price shown is that of the phase after the last phase whose price contains
                // "Free" (case-sensitive). Phases ["Free", "$29.99"] give "$29.99"; ["Free",
                // "$9.99", "$29.99"] give "$29.99", since every phase after the free one
                // overwrites it. With no free phase, the first phase's price stays.
                var displayPrice = pricingPhaseDetails[0].formattedPrice
                var isFree : Boolean = false
                // Show the price of the phase that follows the free trial phase
                for (pricingPhaseItem in pricingPhaseDetails) {
                    Log.d( ">>>PaywallFrag", "Price: ${pricingPhaseItem.formattedPrice}" )
                    if (isFree) {
                        displayPrice = pricingPhaseItem.formattedPrice
                    }

                    if (pricingPhaseItem.formattedPrice.contains( "Free" )) {
                        isFree = true
                    }
                }

                subscribeTv.text = getString(R.string.start_free_trial,
                    toFormattedUntil7Days(), displayPrice)

                // Records the default choice app-wide as Yearly with the computed price, matching
                // the pre-selected offer.
                SpeedoMeterApp.selectedSubscriptionPackage = SelectedSubscriptionPackage( "Yearly", displayPrice )

                cancelTv.text = getString(R.string.cancel_anytime)
            }

            val productDetails = GoogleBillingStatusHelper.Companion.productDetails

            // Without product details no adapter is built, so the list keeps whatever adapter it
            // had before.
            if (productDetails != null) {
                val subscriptionItemsAdapter = SubscriptionItemsAdapter( subscriptionOfferDetails, activityContext, productDetails )
                { productPrice, offerTokenValue, priceSubLifeTime, position ->
                    System.out.println( "OfferToken$offerTokenValue" )
                    activityContext.runOnUiThread {
                        // Positions 0, 1 and 2 stand for Monthly, Yearly and Lifetime. Any other
                        // position changes no text, but the state below is still updated.
                        when (position) {
                            0 -> {
                                subscribeTv.text = getString(R.string.per_month) + " " + productPrice
                                cancelTv.text = getString(R.string.cancel_anytime)
                                SpeedoMeterApp.selectedSubscriptionPackage = SelectedSubscriptionPackage( "Monthly", productPrice )
                            }

                            1 -> {
                                subscribeTv.text =
                                    getString( R.string.start_free_trial, toFormattedUntil7Days(), productPrice )
                                SpeedoMeterApp.selectedSubscriptionPackage = SelectedSubscriptionPackage( "Yearly", productPrice )
                                cancelTv.text = getString( R.string.cancel_anytime )
                            }

                            2 -> {
                                subscribeTv.text = getString( R.string.life_time_offer ) + " " + productPrice + " "
                                cancelTv.text = getString( R.string.no_subscription )
                                SpeedoMeterApp.selectedSubscriptionPackage = SelectedSubscriptionPackage( "Lifetime", productPrice )
                            }
                        }
                    }
                    // These are written right after posting the UI update, so the subscribe button
                    // sees the latest tap.
                    offerToken = offerTokenValue
                    isLifeTimeBoolean = priceSubLifeTime
                    selectedPosition = position
                }
                subscriptionItemsRecyclerview.adapter = subscriptionItemsAdapter

            }

        }


        subscribeBtn.setOnClickListener {
            // The lifetime plan (position 2) is bought through subscribePremium without an offer
            // token. Every other plan needs a non-empty token, either the default from the
            // observer or one set by a tap.
            if (selectedPosition==2){
                googleBillingStatusHelper.subscribePremium( false )
            }else if (offerToken.isNotEmpty() && offerToken != ""){
                googleBillingStatusHelper.launchBillingFlow( activityContext, offerToken )
            }else {
                Toast.makeText( activityContext, "No value selected for subscription", Toast.LENGTH_LONG ).show()
            }
        }

        backBtn.setOnClickListener {
            onBackOrWatchAdBtnClicked()
        }
    }

    /**
     * Back and watch-ad both leave this screen the same way, by asking the shared view model to
     * show the second paywall.
     */
    private fun onBackOrWatchAdBtnClicked() {
        paywallViewModel.showPaywallTwoFragment(requireContext())
    }

    /**
     * Premium status results are ignored here; the purchase outcome arrives through the success
     * lambda given to the helper.
     */
    override fun premium(premiumStatus: Boolean, msg: String) {}

    /**
     * The helper's message in payment is shown to the user as-is.
     */
    override fun serviceNotAvailable(error: Boolean, payment: String) {
        Toast.makeText( activityContext, payment, Toast.LENGTH_LONG ).show()
    }


    /**
     * Picks the first offer on the base plan "yearly-plan-with-free-trial" that has an offerId,
     * which excludes the bare base-plan entry. Otherwise it falls back to the first offer.
     */
    private fun getSubOfferDetail(subOfferDetails: List<ProductDetails.SubscriptionOfferDetails>): ProductDetails.SubscriptionOfferDetails {
        val subOfferWithFreeTrail = subOfferDetails.find {
            it.basePlanId == "yearly-plan-with-free-trial" && it.offerId != null
        }

        if (subOfferWithFreeTrail != null) {
            return subOfferWithFreeTrail
        }

        // An empty offer list throws IndexOutOfBoundsException here.
        return subOfferDetails[0]

    }


    private fun setupView(view: View) {
        upgradeText = view.findViewById<TextView>( R.id.unLockPremiumTv )
        subText = view.findViewById<TextView>( R.id.txt_subscription )
        subscribeBtn = view.findViewById( R.id.ll_btn_one )
        subscribeTv = view.findViewById( R.id.btn_one_price )
        cancelTv = view.findViewById( R.id.btn_two_text )
        backBtn = view.findViewById<ImageView>( R.id.closeBtn )
        watchAdsBtn = view.findViewById(R.id.imageView)
        watchAdsText = view.findViewById<TextView>(R.id.txtWatchVideo)
        feedbackItemsSliderDotsIndicator = view.findViewById( R.id.fadingIndicator )
        subscriptionItemsRecyclerview = view.findViewById( R.id.subscriptionItemsRecyclerview )
        feedbackRecyclerView = view.findViewById( R.id.feedbackRecyclerView )

        // The plan list uses SubscriptionRecyclerviewLayoutManager instead of a standard layout
        // manager.
        val subscriptionRecyclerviewLayoutManager = SubscriptionRecyclerviewLayoutManager( view.context )
        subscriptionItemsRecyclerview.layoutManager = subscriptionRecyclerviewLayoutManager

        // SRC_2 only changes the watch-ad text. SRC_3 and SRC_4 also replace the headline and hide
        // the subtitle. Any other source keeps the layout's default texts.
        if (fromSource == "PAYWALL_COUNT_SRC_2"){
            watchAdsText.text = getString(R.string.un_lock_all_screens_1)
        }

        if (fromSource == "PAYWALL_COUNT_SRC_4"){
            upgradeText.text = getString(R.string.unlock_all_screens)
            subText.visibility = View.GONE
            watchAdsText.text = getString(R.string.un_lock_all_screens_1)
        }

        if (fromSource == "PAYWALL_COUNT_SRC_3"){
            upgradeText.text = getString(R.string.un_lock_judge_judy)
            subText.visibility = View.GONE
            watchAdsText.text = getString(R.string.un_lock_all_screens_1)
        }
    }

    /**
     * Part of the callback interface; nothing to do on this screen.
     */
    override fun operationPerformed() {}

    /**
     * Called from googles like billing class once user has purchased a subscription
     */
    private fun onSubscriptionPurchased() {
        // Hands control back to the host activity, which must be attached because showAdCallback
        // is set in onAttach.
        showAdCallback.showAdsToUser()
    }


}
