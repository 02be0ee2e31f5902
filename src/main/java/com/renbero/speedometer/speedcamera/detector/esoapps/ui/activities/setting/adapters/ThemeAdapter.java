/*
 * Binds a list of AppTheme rows to a RecyclerView, passing each item, the click listener and the
 * fixed theme string to the row layout through data binding. Rows match, and count as unchanged,
 * whenever their ids are equal.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renbero.speedometer.speedcamera.detector.databinding.ThemeItemRowBinding;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppTheme;

public final class ThemeAdapter extends ListAdapter<AppTheme, RecyclerView.ViewHolder> {


    private final OnItemClickListener listener;
    private final String theme;


    /**
     * The theme string is kept for the adapter's whole lifetime and given to every row.
     */
    public ThemeAdapter(String theme, OnItemClickListener listener) {
        super(new ThemeDiffUtil());

        this.listener = listener;
        this.theme = theme;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ThemeViewHolder.
        AppTheme item = getItem(position);
        ((ThemeViewHolder) holder).bind(item, listener, theme);
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ThemeViewHolder.Companion.from(parent);
    }

    public interface OnItemClickListener {
        void onClick(AppTheme item);
    }

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {

        private final ThemeItemRowBinding binding;

        private ThemeViewHolder(ThemeItemRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(AppTheme item, OnItemClickListener listener, String theme) {
            binding.setElement(item);
            binding.setListener(listener);
            binding.setTheme(theme);
            // Applies the bindings at once, so a recycled row does not briefly show its previous
            // item.
            binding.executePendingBindings();
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            public ThemeViewHolder from(ViewGroup parent) {
                // The row is inflated with the parent for layout params but not attached, since
                // RecyclerView attaches rows itself.
                ThemeItemRowBinding binding = ThemeItemRowBinding.inflate(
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
            // Only the id is compared. A theme resubmitted with the same id but a changed selected
            // flag is seen as unchanged, and its row is not rebound.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(AppTheme oldItem, AppTheme newItem) {
            return oldItem.getId() == newItem.getId();
        }
    }
}
