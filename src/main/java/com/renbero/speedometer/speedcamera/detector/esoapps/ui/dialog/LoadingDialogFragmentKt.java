/*
 * Dismisses a loading dialog only while it is attached, using the dismissal that does not throw
 * after its state has been saved.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.dialog;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoadingDialogFragmentKt {
    public static final void safeDismiss(LoadingDialogFragment loadingDialogFragment) {
        Intrinsics.checkNotNullParameter(loadingDialogFragment, "<this>");
        if (loadingDialogFragment.isAdded()) {
            loadingDialogFragment.dismissAllowingStateLoss();
        }
    }
}
