/*
 * Binds a list of AppLanguage rows to a RecyclerView, giving each row the item, the click listener
 * and the theme string through data binding. The theme is fixed when the adapter is built, so a
 * theme change needs a new adapter. Rows are compared by symbol alone, both for identity and for
 * content. An update that keeps a symbol but changes other fields therefore does not rebind that
 * row.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renbero.speedometer.speedcamera.detector.databinding.LanguageItemRowBinding;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppLanguage;

import java.util.Objects;

public final class LanguageAdapter extends ListAdapter<AppLanguage, RecyclerView.ViewHolder> {

    private final OnItemClickListener listener;
    private final String theme;

    public LanguageAdapter(String theme, OnItemClickListener listener) {
        super(new LanguageDiffUtil());

        this.listener = listener;
        this.theme = theme;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates LanguageViewHolder.
        AppLanguage item = getItem(position);
        ((LanguageViewHolder) holder).bind(item, listener, theme);
    }

    @Override
    public LanguageAdapter.LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return LanguageViewHolder.Companion.from(parent);
    }

    public interface OnItemClickListener {
        void onClick(AppLanguage item);
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {

        private final LanguageItemRowBinding binding;

        private LanguageViewHolder(LanguageItemRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(AppLanguage item, OnItemClickListener listener, String theme) {
            binding.setElement(item);
            binding.setListener(listener);
            binding.setTheme(theme);
            // Forces left-to-right layout on every row, whatever the device locale.
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings();
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            public LanguageViewHolder from(ViewGroup parent) {
                // The row is inflated with the parent so it gets layout params, but it is not
                // attached, because RecyclerView attaches rows itself.
                LanguageItemRowBinding binding = LanguageItemRowBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
                return new LanguageViewHolder(binding);
            }
        }
    }

    public static final class LanguageDiffUtil extends DiffUtil.ItemCallback<AppLanguage> {
        @Override
        public boolean areItemsTheSame(AppLanguage oldItem, AppLanguage newItem) {
            // Two languages with equal symbols, including both null, count as the same row.
            return Objects.equals(oldItem.getSymbol(), newItem.getSymbol());
        }

        @Override
        public boolean areContentsTheSame(AppLanguage oldItem, AppLanguage newItem) {
            return Objects.equals(oldItem.getSymbol(), newItem.getSymbol());
        }
    }
}
