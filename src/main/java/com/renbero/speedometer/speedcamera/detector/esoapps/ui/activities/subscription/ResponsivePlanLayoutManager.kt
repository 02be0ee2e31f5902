/*
 * Sizes the subscription grid so that each card is wide enough for its longest text. Before each
 * real layout pass, it measures the product texts on an inflated template card and computes a
 * minimum card width. It then passes that width and the available width to PlanColumnPolicy to
 * choose the span count. The template is cached and inflated again only when the device
 * configuration changes, and the secondary flag decides which card layout and view ids are
 * measured.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription

import android.content.Context
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.model.ProductModel

import kotlin.math.max

internal class ResponsivePlanLayoutManager(
    private val context: Context,
    private val secondary: Boolean,
    private val products: () -> List<ProductModel>,
) : GridLayoutManager(context, 1) {
    private var template: View? = null
    private var templateConfiguration: String? = null

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // The span count is recalculated only in real layout passes, not in the pre-layout pass
        // used for predictive animations.
        if (!state.isPreLayout) {
            val availableWidth = width - paddingLeft - paddingRight
            val spanCount = PlanColumnPolicy.INSTANCE.spanCount(availableWidth, minimumCellWidth())
            // Setting spanCount only when it differs avoids a redundant span change on every
            // layout.
            if (this.spanCount != spanCount) {
                this.spanCount = spanCount
            }
        }
        super.onLayoutChildren(recycler, state)
    }

    /**
     * The grid reports that it cannot scroll vertically.
     */
    override fun canScrollVertically(): Boolean = false

    private fun minimumCellWidth(): Int {
        val configuration = context.resources.configuration.toString()
        // Comparing the configuration's string form means a change such as rotation or locale
        // inflates the template again, so the measurements use current resources.
        if (template == null || templateConfiguration != configuration) {
            template = LayoutInflater.from(context).inflate(
                if (secondary) R.layout.item_premium_subscribe_discount else R.layout.item_premium_subscription,
                FrameLayout(context),
                false,
            )
            templateConfiguration = configuration
        }

        // The TextViews are looked up only for their paint and compound padding; their contents
        // are never changed.
        val card = requireNotNull(template)
        val price = card.findViewById<TextView>(if (secondary) R.id.discountPrice else R.id.subscriptionPrice)!!
        val title = card.findViewById<TextView>(if (secondary) R.id.name else R.id.subscription_type_title)!!
        val type = card.findViewById<TextView>(if (secondary) R.id.billingPeriod else R.id.subscription_type)!!
        val percent = card.findViewById<TextView>(R.id.percentOff)!!
        val recommended = card.findViewById<TextView>(R.id.recommendedText)!!
        var prefix = 0f
        var word = 0f

        // Badge texts are measured into their own maximum, all other texts into the other one.
        fun TextView.whole(value: String, badge: Boolean = false) {
            // Each width is the desired width of one line plus horizontal compound padding. For
            // example, price widths of 80 and 95 leave prefix at 95.
            val width = Layout.getDesiredWidth(value, paint) + compoundPaddingLeft + compoundPaddingRight
            if (badge) word = max(word, width) else prefix = max(prefix, width)
        }

        fun TextView.words(value: String?, badge: Boolean = false) {
            // Texts are split into segments by PlanColumnPolicy, and each segment is measured
            // separately, so only the widest segment counts.
            PlanColumnPolicy.INSTANCE.textSegments(value).forEach { whole(it, badge) }
        }

        products().forEach { product ->
            price.whole(product.actualPrice)
            // In secondary mode, the discounted price is measured as well whenever a percent-off
            // text is present.
            if (secondary && product.percentOff.isNotBlank()) price.whole(product.discountPrice)
            title.words(product.name)
            type.words(product.secondName)
            percent.words(if (secondary) product.percentOff else product.discount, badge = true)
            // In secondary mode, the recommended badge is measured only for the product with this
            // id.
            if (secondary && product.id == "15") {
                recommended.words(recommended.text.toString(), badge = true)
            }
            if (!secondary && product.hasOfferWithTrialPeriod.first) {
                recommended.words(recommended.text.toString(), badge = true)
            }
        }

        // The density is passed along with both maxima so that the policy can combine the measured
        // widths with density-scaled values.
        val density = context.resources.displayMetrics.density
        return PlanColumnPolicy.INSTANCE.minimumCardWidth(prefix, word, density)
    }
}
