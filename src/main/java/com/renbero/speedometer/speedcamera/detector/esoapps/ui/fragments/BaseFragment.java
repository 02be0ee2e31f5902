/*
 * Adds a startActivity overload that stores the given screen name in the intent under the
 * "ScreenName" extra and then launches it.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public final void startActivity(Intent intent, String screenName) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        intent.putExtra("ScreenName", screenName);
        startActivity(intent);
    }
}
