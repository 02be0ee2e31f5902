/*
 * Shows feedback entries as cards in a RecyclerView-backed pager. onCreateViewHolder inflates one
 * paywall info card per holder, and onBindViewHolder copies the name, date and description of the
 * entry at the bound position into that card's three text fields. The adapter keeps the list
 * passed to its constructor as the same reference, without copying it, and getItemCount reports
 * that list's current size.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renbero.speedometer.speedcamera.detector.databinding.PaywallInfoCardBinding;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.FeedbackItemsData;

import java.util.List;

public final class FeedbackViewPagerAdapter extends RecyclerView.Adapter<FeedbackViewPagerAdapter.FeedbackViewHolder> {

    private final List<FeedbackItemsData> list;

    public FeedbackViewPagerAdapter(List<FeedbackItemsData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder feedbackViewHolder, int position) {
        Intrinsics.checkNotNullParameter(feedbackViewHolder, "holder");
        FeedbackItemsData item = this.list.get(position);
        PaywallInfoCardBinding binding = feedbackViewHolder.getBinding();
        binding.nameText.setText(item.getName());
        binding.dateText.setText(item.getDate());
        binding.descriptionText.setText(item.getDescription());
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The false flag inflates the card without attaching it to the parent, because
        // RecyclerView attaches item views itself; attaching here as well would add the view
        // twice.
        PaywallInfoCardBinding bind = PaywallInfoCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(...)");
        return new FeedbackViewHolder(bind);
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the three text views directly,
     * with no per-bind view lookups.
     */
    public final class FeedbackViewHolder extends RecyclerView.ViewHolder {
        private final PaywallInfoCardBinding binding;

        public FeedbackViewHolder(PaywallInfoCardBinding paywallInfoCardBinding) {
            // The card's root view becomes this holder's itemView, which is what RecyclerView
            // measures and recycles.
            super(paywallInfoCardBinding.getRoot());
            Intrinsics.checkNotNullParameter(paywallInfoCardBinding, "binding");
            this.binding = paywallInfoCardBinding;
        }

        public final PaywallInfoCardBinding getBinding() {
            return this.binding;
        }
    }
}
