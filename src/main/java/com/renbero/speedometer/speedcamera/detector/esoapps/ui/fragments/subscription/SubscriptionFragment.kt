/*
 * Shows a paywall with a list of subscription plans, an auto-advancing pager of feedback cards,
 * and buttons to retry loading the catalog, cancel, decline or buy. Catalog state from the view
 * model is shared with the host activity and observed here. Each update re-resolves which plan is
 * selected, resubmits the list and enables the subscribe button only when exactly one plan is
 * selected. Tapping a plan updates the same selection and the explanation texts, and the purchase
 * button launches the flow for it. The selected id is saved to instance state and restored in
 * onViewCreated before observation starts.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.subscription

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.databinding.FragmentSubscriptionBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.PaywallExit
import com.renbero.speedometer.speedcamera.detector.esoapps.model.ProductModel
import com.renbero.speedometer.speedcamera.detector.esoapps.repository.PaywallSelection
import com.renbero.speedometer.speedcamera.detector.esoapps.repository.PurchaseCatalogState
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription.FeedbackViewPagerAdapter
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription.PremiumActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription.PremiumAdapter
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription.PremiumViewModel
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription.ResponsivePlanLayoutManager
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SubscriptionFragment : Fragment() {

    private lateinit var adapter: PremiumAdapter
    private lateinit var binding: FragmentSubscriptionBinding
    /**
     * The plan the purchase button acts on; while it is null the button is disabled and a purchase
     * click does nothing.
     */
    private var offerModel: ProductModel? = null
    /**
     * The preferred id carried across catalog updates and recreation, and passed back into
     * PaywallSelection on each catalog change.
     */
    private var selectedProductId: String? = null
    private val viewModel: PremiumViewModel by activityViewModel()

    private fun click() {
        binding.catalogRecovery.catalogRetry.setOnClickListener(::onRetryClick)
        binding.watchAdsText.setOnClickListener(::onDeclineClick)
        binding.crossBtn.setOnClickListener(::onCancelClick)
        binding.btnSubscribe.setOnClickListener(::onPurchaseClick)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRetryClick(view: View) {
        viewModel.refreshCatalog(true)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClick(view: View) {
        (activity as? PremiumActivity)?.dismissPaywall(PaywallExit.CANCEL)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDeclineClick(view: View) {
        (activity as? PremiumActivity)?.dismissPaywall(PaywallExit.DECLINE)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPurchaseClick(view: View) {
        // requireOffer returns offerModel as is, so no purchase flow starts when nothing is
        // selected.
        requireOffer()?.let { viewModel.launchPurchaseFlow(requireActivity(), it) }
    }

    private fun feedBackViewPagerAdapter() {
        val feedbackAdapter = FeedbackViewPagerAdapter(viewModel.reviewList)
        binding.feedbackViewPager.adapter = feedbackAdapter
        binding.feedbackViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Stored so the auto-advance runnable continues from the page the user swiped to.
                currentPage = position
                // Only pages 0 to 2 have indicator views; any other position leaves the indicators
                // unchanged.
                when (position) {
                    0 -> {
                        selectStatus(binding.one)
                    }

                    1 -> {
                        selectStatus(binding.two)

                    }

                    2 -> {
                        selectStatus(binding.three)
                    }
                }
            }
        })

    }

    private fun onProductSelected(model: ProductModel) {
        // Called before the new choice is stored, as onPause also does.
        viewModel.invalidatePurchaseIntent()
        offerModel = model
        selectedProductId = model.id
        setButtonText(model)
    }

    private fun handleVisibility() {
        offerModel?.let(::setButtonText)
    }

    private fun observeList() {
        viewModel.catalogState.observe(viewLifecycleOwner, ::onCatalogStateChanged)
    }

    private fun onCatalogStateChanged(catalogState: PurchaseCatalogState<ProductModel>) {
        PurchaseCatalogViews.INSTANCE.render(binding.catalogRecovery, catalogState)
        // The catalog's own selected flags go to PaywallSelection along with the current id and
        // the catalog status; the result becomes the new selectedProductId.
        val rememberedPairs = catalogState.products.map { product ->
            product.id to product.selected
        }
        selectedProductId =
            PaywallSelection.INSTANCE.rememberedId(rememberedPairs, selectedProductId, catalogState.status)
        val productList =
            catalogState.products.map { product -> product.copy(selected = product.id == selectedProductId) }
        // singleOrNull gives null when no product matches or more than one does, for example two
        // entries sharing the chosen id, which leaves the button disabled.
        offerModel = productList.singleOrNull { product -> product.selected }
        binding.btnSubscribe.isEnabled = offerModel != null
        adapter.submitList(productList)
        handleVisibility()
        // handleVisibility only fills the texts when a plan is selected, so this branch supplies
        // the fallback heading and hides the description.
        if (offerModel == null) {
            binding.subscriptionExplanationHeading.setText(R.string.billing_review_terms)
            binding.subscriptionExplanationDes.visibility = View.GONE
        }
    }

    /**
     * All three indicators are cleared first so exactly one ends up selected.
     */
    private fun selectStatus(view: View) {
        binding.one.isSelected = false
        binding.two.isSelected = false
        binding.three.isSelected = false
        view.isSelected = true
    }

    private fun setButtonText(model: ProductModel) {
        binding.subscriptionExplanationHeading.setText(model.offerMessage)
        binding.subscriptionExplanationDes.setText(model.cancelSubscriptionMessage)
        binding.subscriptionExplanationDes.visibility = View.VISIBLE
    }

    private fun requireOffer() = offerModel

    private var currentPage = 0
    private val handler = Handler(Looper.getMainLooper())

    private fun setPremiumAdapter() {
        adapter = PremiumAdapter(::onProductSelected)
        binding.recyclerViewPremiumSubscription.adapter = adapter
        binding.recyclerViewPremiumSubscription.layoutManager =
            ResponsivePlanLayoutManager(requireContext(), false, ::currentList)
    }

    private fun currentList() = adapter.currentList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and without a parent, so the container
        // argument is unused.
        binding = FragmentSubscriptionBinding.inflate(layoutInflater)
        return binding.root
    }

    // Advances the feedback pager periodically, wrapping around at the end.
    private val pageRunnable = object : Runnable {
        override fun run() {
            val count = binding.feedbackViewPager.adapter?.itemCount ?: 0
            // With no feedback items the runnable returns without reposting itself, which stops
            // auto-advance for the fragment's lifetime.
            if (count == 0) return

            // Wraps around: with 3 pages, page 2 advances to 0.
            currentPage = (currentPage + 1) % count
            binding.feedbackViewPager.setCurrentItem(currentPage)

            handler.postDelayed(this, 2000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback on this handler, including the repeating
        // pageRunnable.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        viewModel.invalidatePurchaseIntent()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_SELECTED_PRODUCT_ID, selectedProductId)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved id takes precedence; without one, the in-memory id is kept, for example when
        // only the view is recreated.
        selectedProductId = savedInstanceState?.getString(KEY_SELECTED_PRODUCT_ID) ?: selectedProductId
        setPremiumAdapter()
        observeList()
        click()
        feedBackViewPagerAdapter()
        // The first advance comes after 3000 ms, and the runnable then repeats every 2000 ms.
        handler.postDelayed(pageRunnable, 3000)
    }

    private companion object {
        const val KEY_SELECTED_PRODUCT_ID = "selected_product_id"
    }
}
