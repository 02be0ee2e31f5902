/*
 * Abstract data binding for the results list fragment layout. It holds the views and the two
 * included bindings that the subclass takes from its slot array, plus the view model and shared
 * preferences variables. The static inflate pair inflates R.layout.results_list_fragment through
 * inflateInternal, which returns the binding class registered for that layout. Variables are set
 * only through setViewModel and setSharedPrefs, because setVariable rejects every id.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.HistoryViewModel;

public abstract class ResultsListFragmentBinding extends ViewDataBinding {
    /**
     * The included toolbar layout, exposed as its own binding rather than as a plain view.
     */
    @NonNull
    public final BackToolBarLayoutBinding backToolBarLayout;
    @NonNull
    public final ImageView emptyCarImg;
    @NonNull
    public final LinearLayout mainAllLayout;
    @NonNull
    public final Button mileageButton;
    @NonNull
    public final LinearLayout noTripsLn;
    @NonNull
    public final TextView noTripsTv;
    @NonNull
    public final RecyclerView rvResults;
    @NonNull
    public final ProgressBar statusLoadingProgress;
    @NonNull
    public final TextView tripHistoryTv;
    /**
     * The included two-button layout; the Impl hands it the shared preferences when it rebinds.
     */
    @NonNull
    public final TwoBtnsTripLayoutBinding twoBtnsTripLayout;

    /**
     * Stays null until setViewModel is called; the getter returns it as it is.
     */
    @Nullable
    protected HistoryViewModel mViewModel;

    @Nullable
    protected SharedPreferences mSharedPrefs;

    public ResultsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BackToolBarLayoutBinding backToolBarLayout,
            ImageView emptyCarImg,
            LinearLayout mainAllLayout,
            Button mileageButton,
            LinearLayout noTripsLn,
            TextView noTripsTv,
            RecyclerView rvResults,
            ProgressBar statusLoadingProgress,
            TextView tripHistoryTv,
            TwoBtnsTripLayoutBinding twoBtnsTripLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToolBarLayout = backToolBarLayout;
        this.emptyCarImg = emptyCarImg;
        this.mainAllLayout = mainAllLayout;
        this.mileageButton = mileageButton;
        this.noTripsLn = noTripsLn;
        this.noTripsTv = noTripsTv;
        this.rvResults = rvResults;
        this.statusLoadingProgress = statusLoadingProgress;
        this.tripHistoryTv = tripHistoryTv;
        this.twoBtnsTripLayout = twoBtnsTripLayout;
    }

    @Nullable
    public HistoryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The Impl stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

    @Nullable
    public SharedPreferences getSharedPrefs() {
        return mSharedPrefs;
    }

    public abstract void setSharedPrefs(@Nullable SharedPreferences sharedPrefs);

    @NonNull
    public static ResultsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is unchecked: the result is whatever binding class the data binding mapper
        // registers for this layout.
        return ViewDataBinding.<ResultsListFragmentBinding>inflateInternal(inflater, R.layout.results_list_fragment, root, attachToRoot, component);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports every variable id as unknown, so callers must use the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
