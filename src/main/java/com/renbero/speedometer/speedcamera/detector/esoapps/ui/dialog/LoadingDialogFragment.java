/*
 * A progress dialog that the user cannot dismiss. It inflates its own layout and clears the
 * window's default background once the dialog exists, so only the layout itself is drawn.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.renbero.speedometer.speedcamera.detector.databinding.FragmentLoadingDialogBinding;

/**
 * Blocking progress shown while a rewarded ad loads; the caller closes it with safeDismiss.
 */
public final class LoadingDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Turns off both the back key and touches outside the dialog, so only code can close it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passes false for attachToRoot because the DialogFragment attaches the returned root
        // itself.
        return FragmentLoadingDialogBinding.inflate(layoutInflater, viewGroup, false).getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is only available from onStart on, and getDialog is null when the fragment is
        // not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
