/*
 * Shows a row of paywall cards: the entries of subsOfferDetails at positions 0 and 1 as monthly
 * and yearly plans, plus one extra trailing card for the lifetime purchase. onBindViewHolder fills
 * each card's texts either from the offer's phase list or from the two LifetimeDetails, attaches a
 * click listener, and styles the card by comparing its position with selectedItem. A click on a
 * different card moves selectedItem, reports the choice to onCardClickListener, then rebinds the
 * list so the highlight follows the selection.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.paywall

import J1.LifetimeDetails
import J1.OfferDetails
import J1.PricingPhase

import R5.OnCardClickListener

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.renbero.speedometer.speedcamera.detector.esoapps.R

import kotlin.math.abs

class DiscountSubscriptionCardAdapter(
    private val subsOfferDetails: List<OfferDetails>,
    private val actualLifeTimeSubsDetails: LifetimeDetails,
    private val discountedLifeTimeSubsDetails: LifetimeDetails,
    private val context: android.content.Context,
    private val onCardClickListener: OnCardClickListener
) : RecyclerView.Adapter<DiscountSubscriptionCardAdapter.DiscountSubscriptionCardViewHolder>() {

    /**
     * Position of the highlighted card. It starts at 2, which is the lifetime card when two offers
     * are given, and only a click changes it.
     */
    private var selectedItem : Int = 2




    /**
     * Looks up each child view once per inflated item, so rebinding a recycled holder needs no
     * further findViewById calls.
     */
    inner class DiscountSubscriptionCardViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        val subscriptionTypeTitleText : TextView = itemView.findViewById(R.id.subscriptionTypeTitleText)
        val discountedSubscriptionPriceText :TextView = itemView.findViewById(R.id.discountedSubscriptionPriceText)
        val actualSubscriptionPriceText : TextView = itemView.findViewById(R.id.actualSubscriptionPriceText)
        val perYear : TextView = itemView.findViewById(R.id.perYear)

        val recommended : TextView = itemView.findViewById(R.id.recommended)

        val card : CardView = itemView.findViewById(R.id.card)


    }

    /**
     * Walks the phases in order and returns field a of the first phase whose d is not 0 and whose
     * a does not start with "Free". When none matches it returns "-1", which the caller displays
     * as is. For example, phases (a "Free…", d 1), (a "$4.99", d 1), (a "$9.99", d 0) give
     * "$4.99".
     */
    private fun getDiscountedPriceForItemIfAny(pricingPhase: List<PricingPhase>): String {
        for(pricingPhases in pricingPhase){
            println("FormattedPrice.." + pricingPhases.a + "..." + "billingCount" + pricingPhases.d)
            if(pricingPhases.d != 0 && pricingPhases.a.startsWith("Free").not()){
                return pricingPhases.a
            }
        }

        return "-1"
        
    }


    /**
     * Returns field a of the first phase whose d equals 0, and the break ignores any later ones;
     * the example list above gives "$9.99".
     */
    private fun getOriginalPriceOfItem(pricingPhase: List<PricingPhase>): String {
        // Fallback when no phase has a billing cycle count of 0
        var price = "$9.99"
        for (pricingPhases in pricingPhase) {
            if (pricingPhases.d == 0) {
                price = pricingPhases.a
                break
            }
        }
        return price
    }

    /**
     * Gives the gap between the two numbers as a percentage of numberOne, made positive and
     * truncated toward zero. For example, (10.0, 4.0) gives |−6/10 × 100| = 60.
     */
    private fun calculatePercentageDifference(numberOne: Double, numberTwo: Double): Int {
        return abs(((numberTwo - numberOne) / numberOne) * 100).toInt()
    }

    /**
     * Collects field b of each phase until it reaches one with d of 0, then passes the second
     * collected value as the base and the first as the other number. For example, b values 5 and
     * 10, where the second phase has d 0, give |5 − 10| / 10 = 50, shown as "50% Off".
     */
    private fun getAnnualPriceOfPlan(pricingPhase: List<PricingPhase>): String {
        var pricingPhases1 = arrayListOf<Long>()

        for(pricingPhases in pricingPhase){
            println("yearly price ma sos : " + pricingPhases.b)
            pricingPhases1.add(pricingPhases.b)
            if(pricingPhases.d == 0){
                return "${calculatePercentageDifference(pricingPhases1[1].toDouble(), pricingPhases1[0].toDouble())}% Off"
            }
        }

        // Returned only when no phase has d of 0.
        return "$ 27"

    }


    /**
     * Makes the whole item view the click target. The discounted price is worked out when the
     * click happens. A click on the card that is already selected does nothing, and the third
     * argument is true only for position 2.
     */
    private fun onItemClicked(holder: DiscountSubscriptionCardViewHolder, offerDetails: OfferDetails?, position: Int) {
        holder.itemView.setOnClickListener {
            val price = offerDetails?.d?.b?.let { it1 -> getDiscountedPriceForItemIfAny(it1) }
            if (selectedItem != position) {
               if(offerDetails != null) {
                   selectedItem = position
                   onCardClickListener.onCardClick(
                       price ?: "",
                       offerDetails.c,
                       position == 2,
                       position
                   )
                   // Rebinds every visible card so the previously selected one also loses its
                   // highlight.
                   notifyDataSetChanged()
               }

               else{
                   selectedItem = position
                   // A null offer marks the lifetime card, so the discounted lifetime field a is
                   // reported with an empty second argument.
                   val lifeTimePrice = discountedLifeTimeSubsDetails.priceInfo()?.a ?: ""
                   onCardClickListener.onCardClick(lifeTimePrice, "", position == 2, position)
                   notifyDataSetChanged()
               }
            }
        }
    }


    /**
     * Holders are reused, so each bind must call either this method or unselectItem; both set the
     * same three properties.
     */
    private fun selectItem(holder: DiscountSubscriptionCardViewHolder) {
        holder.card.background =
            ContextCompat.getDrawable(context, R.drawable.card_background_one)
        holder.perYear.setBackgroundResource(R.drawable.per_year_dark)
        holder.perYear.setTextColor(ContextCompat.getColor(context, android.R.color.black))
    }

    private fun unselectItem(holder: DiscountSubscriptionCardViewHolder) {
        holder.card.background =
            ContextCompat.getDrawable(context, R.drawable.card_background_one_filled)
        holder.perYear.setBackgroundResource(R.drawable.per_year_light)
        holder.perYear.setTextColor(ContextCompat.getColor(context, android.R.color.white))
    }



    @SuppressLint("SetTextI18n")
    private fun setValuesOfLifeTimeSubscription(holder: DiscountSubscriptionCardViewHolder) {
        holder.subscriptionTypeTitleText.text = context.getString(R.string.life_time_text)

        holder.discountedSubscriptionPriceText.text =
            discountedLifeTimeSubsDetails.priceInfo()?.a
        holder.actualSubscriptionPriceText.text =
            actualLifeTimeSubsDetails.priceInfo()?.a

        // The percentage is set only when both priceInfo() results are non-null; otherwise perYear
        // is left untouched. For example, an actual b of 20 and a discounted b of 8 give "60%
        // Off".
        if (actualLifeTimeSubsDetails.priceInfo() != null && discountedLifeTimeSubsDetails.priceInfo() != null) {
            holder.perYear.text = "${
                calculatePercentageDifference(
                    actualLifeTimeSubsDetails.priceInfo()!!.b.toDouble(),
                    discountedLifeTimeSubsDetails.priceInfo()!!.b.toDouble()
                )
            }% Off"
        }
    }


    private fun setValuesOfMonthlyOrYearlySubscription(
        holder: DiscountSubscriptionCardViewHolder,
        offerDetails: OfferDetails,
        position: Int
    ) {
        val discountedPrice = getDiscountedPriceForItemIfAny(offerDetails.d.b)
        val actualPrice = getOriginalPriceOfItem(offerDetails.d.b)

        holder.discountedSubscriptionPriceText.text = discountedPrice
        holder.actualSubscriptionPriceText.text = actualPrice
        holder.perYear.text = getAnnualPriceOfPlan(offerDetails.d.b)

        // Only position 0 gets the monthly title, and every other offer position gets the yearly
        // title.
        if (position == 0) {
            holder.subscriptionTypeTitleText.text = context.getString(R.string.monthly_text)
        } else {
            holder.subscriptionTypeTitleText.text = context.getString(R.string.yearly_text)
        }


    }

    override fun getItemCount(): Int {
        // One card more than the offer list, for the lifetime entry.
        return subsOfferDetails.size + 1
    }

    override fun onBindViewHolder(
        holder: DiscountSubscriptionCardViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {

        // A null offer is how onItemClicked tells the lifetime card apart.
        val offerDetails =  if(position <2){
            subsOfferDetails[position]
        }
        else{
            null
        }

        if(position < 2){
            setValuesOfMonthlyOrYearlySubscription(holder, subsOfferDetails[position], position)
            // The string resource is parsed as an integer and compared with the 1-based position,
            // so a value of 2 marks the second card.
            holder.recommended.isVisible = context.getString(R.string.most_popular_text).toInt() == position + 1
        }
        else
        {
            setValuesOfLifeTimeSubscription(holder)
            holder.recommended.isVisible = context.getString(R.string.most_popular_text).toInt() == position + 1
        }

        // The listener is reattached on every bind because the closure captures this bind's
        // position and offer, and the holder may be reused for another position.
        onItemClicked(holder, offerDetails, position)



        if (selectedItem == position) {
            selectItem(holder)
        } else {
            unselectItem(holder)
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DiscountSubscriptionCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.subscription_card_item, parent, false)

        // Card width is a fixed fraction of the screen width
        val width = context.resources.displayMetrics.widthPixels / 3.4

        // The division result is truncated, so a 1080-pixel-wide screen gives 1080 / 3.4 ≈ 317.6,
        // that is 317 px per card.
        view.layoutParams.width = width.toInt()

        return DiscountSubscriptionCardViewHolder(view)

    }

}
