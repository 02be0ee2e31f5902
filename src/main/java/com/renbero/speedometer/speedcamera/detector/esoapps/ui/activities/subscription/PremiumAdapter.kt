/*
 * Shows the subscription offers as selectable cards and keeps the selected flag inside each
 * ProductModel rather than in the views. When a card is tapped, it reports that product through
 * the callback and then submits a new list in which only the tapped index is selected. ListAdapter
 * diffs that list with SubscriptionDiffCallback and rebinds the changed cards, so highlight and
 * checkbox state always come from the current list.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renbero.speedometer.speedcamera.detector.databinding.ItemPremiumSubscriptionBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.model.ProductModel

class PremiumAdapter(private val callback: (ProductModel) -> Unit) : ListAdapter<ProductModel, PremiumAdapter.ViewHolder>(SubscriptionDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPremiumSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Inflating with attachToRoot false can leave the item narrower than its slot, so the root
        // width is forced to fill the parent.
        binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return ViewHolder(binding)
    }

    /**
     * Copies every model with selected true only at the given index, e.g. three items and position
     * 1 give false, true, false; submitting the new list triggers the diff and rebind.
     */
    private fun isSelected(position: Int) {
        submitList(currentList.mapIndexed { index, model ->
            model.copy(selected = index == position)
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        holder.binding.apply {
            // Only the first component of the trial pair is read; it controls both the follow-up
            // label and the recommended badge.
            then.isVisible = item.hasOfferWithTrialPeriod.first
            recommendedText.isVisible = item.hasOfferWithTrialPeriod.first
            subscriptionTypeTitle.text = item.name
            subscriptionPrice.text = item.actualPrice
            percentOff.text = item.discount
            // The discount badge is hidden when the discount is null, empty or whitespace.
            percentOff.isVisible = !item.discount.isNullOrBlank()
            subscriptionType.text = item.secondName
            card1.isSelected = item.selected
            root.isSelected = item.selected
            percentOff.isSelected = item.selected
            checkbox.isChecked = item.selected
            // The callback receives the item before the selection list is replaced.
            root.setOnClickListener {
                callback.invoke(item)
                isSelected(position)
            }
        }
    }

    class ViewHolder(val binding: ItemPremiumSubscriptionBinding) : RecyclerView.ViewHolder(binding.root)
}
