/*
 * Shows a dialog with three buttons: cancel, watch an ad, or buy premium. The theme id is set by
 * newInstance. Watch (only when online) and premium post one fragment result under
 * "theme_reward_choice" to the parent fragment manager, carrying that theme id and the chosen
 * action. Cancel closes the dialog without a result. The choiceSent flag allows at most one result
 * per dialog, and it is saved and restored with instance state. onCreateView restores the flag,
 * inflates the binding and wires the buttons, and onStart then styles the dialog window.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.databinding.FragmentRewardedAdDialogBinding;
import com.renbero.speedometer.speedcamera.util.IsOnlineKt;

public final class MyRewardedAdDialog extends DialogFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Assigned in onCreateView; clickEvents throws if it runs before that assignment.
     */
    private FragmentRewardedAdDialogBinding binding;

    /**
     * Set once a result has been posted, so that later taps, or the same dialog restored from
     * saved state, cannot post a second result.
     */
    private boolean choiceSent;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The theme id goes into the fragment arguments, which survive recreation, so sendChoice
         * can still read it after a configuration change.
         */
        public final MyRewardedAdDialog newInstance(int themeId) {
            MyRewardedAdDialog myRewardedAdDialog = new MyRewardedAdDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("theme_id", themeId);
            myRewardedAdDialog.setArguments(bundle);
            return myRewardedAdDialog;
        }
    }

    public static MyRewardedAdDialog newInstance(int themeId) {
        return Companion.newInstance(themeId);
    }

    /**
     * Must run after binding is assigned; onCreateView calls it right after inflating.
     */
    private final void clickEvents() {
        FragmentRewardedAdDialogBinding fragmentRewardedAdDialogBinding = this.binding;
        if (fragmentRewardedAdDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentRewardedAdDialogBinding.cancel.setOnClickListener(view -> onCancelClick(this, view));
        fragmentRewardedAdDialogBinding.watchAd.setOnClickListener(view -> onWatchAdClick(this, view));
        fragmentRewardedAdDialogBinding.buyPremium.setOnClickListener(view -> onBuyPremiumClick(this, view));
    }

    private static final void onCancelClick(MyRewardedAdDialog myRewardedAdDialog, View view) {
        myRewardedAdDialog.dismiss();
    }

    /**
     * When offline, only a toast is shown and no result is posted. The dialog is dismissed in
     * every case, including when the fragment is no longer added.
     */
    private static final void onWatchAdClick(MyRewardedAdDialog myRewardedAdDialog, View view) {
        if (myRewardedAdDialog.isAdded()) {
            Context requireContext = myRewardedAdDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            if (IsOnlineKt.isOnline(requireContext)) {
                myRewardedAdDialog.sendChoice("watch");
            } else {
                Toast.makeText(myRewardedAdDialog.requireContext(), myRewardedAdDialog.getString(R.string.your_offline), Toast.LENGTH_SHORT).show();
            }
        }
        myRewardedAdDialog.dismiss();
    }

    /**
     * Unlike watch, this sends its choice without an online check.
     */
    private static final void onBuyPremiumClick(MyRewardedAdDialog myRewardedAdDialog, View view) {
        myRewardedAdDialog.sendChoice("premium");
        myRewardedAdDialog.dismiss();
    }

    /**
     * Does nothing when a choice was already sent or the fragment is detached. Without a
     * "theme_id" argument it dismisses with no result. For example, theme 3 with "watch" posts the
     * bundle {theme_id=3, action="watch"}.
     */
    private final void sendChoice(String str) {
        if (!this.choiceSent && isAdded()) {
            Bundle arguments = getArguments();
            if (arguments != null && arguments.containsKey("theme_id")) {
                // The flag is set before posting, so a second quick tap finds it true and returns.
                this.choiceSent = true;
                FragmentManager parentFragmentManager = getParentFragmentManager();
                Bundle result = new Bundle();
                result.putInt("theme_id", arguments.getInt("theme_id"));
                result.putString("action", str);
                // Deliver at once to a started listener, otherwise store the result until one is registered.
                parentFragmentManager.setFragmentResult("theme_reward_choice", result);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Defaults to false for a fresh dialog; a recreated dialog takes its value from the bundle
        // written in onSaveInstanceState.
        boolean restoredChoiceSent = false;
        if (bundle != null) {
            restoredChoiceSent = bundle.getBoolean("choice_sent", false);
        }
        this.choiceSent = restoredChoiceSent;
        FragmentRewardedAdDialogBinding inflate = FragmentRewardedAdDialogBinding.inflate(getLayoutInflater(), viewGroup, false);
        this.binding = inflate;
        clickEvents();
        if (inflate != null) {
            NestedScrollView root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        // Written under the same key onCreateView reads, so a restored dialog keeps knowing
        // whether it already answered.
        bundle.putBoolean("choice_sent", this.choiceSent);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        Window window2;
        Window window3;
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then the window is
        // left untouched.
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            if (!(dialog == null || (window3 = dialog.getWindow()) == null)) {
                // A transparent window background lets the layout draw its own background. The
                // layout is full width and wraps its content height.
                window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            Dialog dialog2 = getDialog();
            if (!(dialog2 == null || (window2 = dialog2.getWindow()) == null)) {
                window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
