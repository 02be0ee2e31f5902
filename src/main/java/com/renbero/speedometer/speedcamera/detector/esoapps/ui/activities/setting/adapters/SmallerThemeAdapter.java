/*
 * Binds a list of AppTheme rows and shows a premium icon on every row after the fifth unless the
 * user is premium. The premium flag is the only mutable state. updatePremium changes it and
 * redraws every row, while the theme string and the listener stay fixed from construction. Each
 * row also carries its title as content description and its selected flag as the view's selected
 * state.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renbero.speedometer.speedcamera.detector.databinding.SmallerThemeItemRowBinding;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppTheme;

public final class SmallerThemeAdapter extends ListAdapter<AppTheme, RecyclerView.ViewHolder> {


    private final OnItemClickListener listener;
    private final String theme;
    /**
     * This is read on each bind, so a change only shows once rows are rebound, which updatePremium
     * triggers.
     */
    private boolean isPremium;


    public SmallerThemeAdapter(String theme, OnItemClickListener listener, boolean isPremium) {
        super(new ThemeDiffUtil());

        this.listener = listener;
        this.theme = theme;
        this.isPremium = isPremium;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppTheme item = getItem(position);
        ((ThemeViewHolder) holder).bind(item, listener, theme, position, isPremium);
    }

    public void updatePremium(boolean isPremium) {
        // Returns early when the flag is unchanged, to avoid rebinding every row. Otherwise every
        // row from 0 to getItemCount() is rebound with the new flag.
        if (this.isPremium == isPremium) return;
        this.isPremium = isPremium;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ThemeViewHolder.Companion.from(parent);
    }

    public interface OnItemClickListener {
        void onClick(AppTheme item);
    }

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {

        private final SmallerThemeItemRowBinding binding;

        private ThemeViewHolder(SmallerThemeItemRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(AppTheme item, OnItemClickListener listener, String theme, int position, boolean isPremium) {
            binding.getRoot().setContentDescription(item.getTitle());
            binding.getRoot().setSelected(item.getSelected());
            binding.setElement(item);
            binding.setListener(listener);
            binding.setTheme(theme);

            // toggling premium icon
            if (isPremium || position <= 4) {
                // Positions 0 to 4 never show the icon. A non-premium user sees it at position 5
                // and later, and a premium user sees it nowhere.
                binding.premiumIcon.setVisibility(View.GONE);
            } else {
                binding.premiumIcon.setVisibility(View.VISIBLE);
            }
            binding.executePendingBindings();
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            public ThemeViewHolder from(ViewGroup parent) {
                // The row is inflated with the parent for layout params but left unattached, since
                // RecyclerView adds rows itself.
                SmallerThemeItemRowBinding binding = SmallerThemeItemRowBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
                return new ThemeViewHolder(binding);
            }
        }
    }

    public static final class ThemeDiffUtil extends DiffUtil.ItemCallback<AppTheme> {
        @Override
        public boolean areItemsTheSame(AppTheme oldItem, AppTheme newItem) {
            // Selected is part of identity as well as content. An item whose selected flag flips
            // is therefore treated by DiffUtil as a different item, removed and inserted, rather
            // than changed in place.
            return oldItem.getId() == newItem.getId() && oldItem.getSelected() == newItem.getSelected();
        }

        @Override
        public boolean areContentsTheSame(AppTheme oldItem, AppTheme newItem) {
            return oldItem.getId() == newItem.getId() && oldItem.getSelected() == newItem.getSelected();
        }
    }
}
