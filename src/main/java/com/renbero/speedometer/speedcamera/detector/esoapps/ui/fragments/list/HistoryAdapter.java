/*
 * Feeds History rows into a RecyclerView through ListAdapter, which diffs each submitted list
 * against the previous one with HistoryDiffUtil. A row's identity is its current system time,
 * while its contents are compared with equals plus the mileage travel date. Each row's view holder
 * inflates a HistoryItemRowBinding. bind hands the row, the single click listener and the shared
 * preferences to the data binding and applies them at once. The same listener and preferences
 * object are given to every row.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.list;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.renbero.speedometer.speedcamera.detector.databinding.HistoryItemRowBinding;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History;

public final class HistoryAdapter extends ListAdapter<History, HistoryAdapter.HistoryViewHolder> {
    /**
     * Has no null check, unlike the listener, and is passed unchanged to every row binding.
     */
    private final SharedPreferences sharedPrefs;
    private final OnItemClickListener listener;

    /**
     * Tells ListAdapter which rows are the same item and which of those changed, so only changed
     * rows are rebound.
     */
    public static final class HistoryDiffUtil extends DiffUtil.ItemCallback<History> {
        @Override
        public boolean areContentsTheSame(History history, History history2) {
            Intrinsics.checkNotNullParameter(history, "oldHistory");
            Intrinsics.checkNotNullParameter(history2, "newHistory");
            // The mileage travel date is compared on top of equals, so a row counts as changed
            // whenever either check differs.
            return history.equals(history2) && Intrinsics.areEqual(history.getMileageTravelDate(), history2.getMileageTravelDate());
        }

        @Override
        public boolean areItemsTheSame(History history, History history2) {
            Intrinsics.checkNotNullParameter(history, "oldHistory");
            Intrinsics.checkNotNullParameter(history2, "newHistory");
            // Rows with equal times count as the same item. A row whose other fields changed but
            // whose time stayed the same is rebound in place, not removed and inserted.
            return history.getCurrentSystemTime() == history2.getCurrentSystemTime();
        }
    }

    public interface OnItemClickListener {
        void onClick(History history);
    }

    public HistoryAdapter(SharedPreferences sharedPrefs, OnItemClickListener onItemClickListener) {
        super(new HistoryDiffUtil());
        Intrinsics.checkNotNullParameter(onItemClickListener, "listener");
        this.sharedPrefs = sharedPrefs;
        this.listener = onItemClickListener;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return HistoryViewHolder.Companion.from(viewGroup);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder historyViewHolder, int n) {
        Intrinsics.checkNotNullParameter(historyViewHolder, "holder");
        // Reads from the list most recently submitted to the adapter, at the adapter position
        // being bound.
        History current = this.getItem(n);
        Intrinsics.checkNotNull(current);
        historyViewHolder.bind(current, this.listener, this.sharedPrefs);
    }

    public static final class HistoryViewHolder
    extends ViewHolder {
        public static final Companion Companion = new Companion(null);
        private final HistoryItemRowBinding binding;

        public HistoryViewHolder(HistoryItemRowBinding binding, DefaultConstructorMarker defaultConstructorMarker) {
            this(binding);
        }

        private HistoryViewHolder(HistoryItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final HistoryViewHolder from(ViewGroup viewGroup) {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Inflated with attachToRoot false because RecyclerView attaches the row view
                // itself.
                HistoryItemRowBinding historyItemRowBinding = HistoryItemRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(historyItemRowBinding, "inflate(...)");
                return new HistoryViewHolder(historyItemRowBinding, null);
            }
        }

        public final void bind(History history, OnItemClickListener onItemClickListener, SharedPreferences sharedPreferences) {
            Intrinsics.checkNotNullParameter(history, "history");
            Intrinsics.checkNotNullParameter(onItemClickListener, "listener");
            this.binding.setElement(history);
            this.binding.setListener(onItemClickListener);
            this.binding.setSharedPrefs(sharedPreferences);
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // shows the previous row's data.
            this.binding.executePendingBindings();
        }
    }

}
