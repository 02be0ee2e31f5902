/*
 * Static helpers that resolve drawable and color resources through a context; the back-button
 * styling code calls getDrawableBinding to load its backgrounds.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class DataBindingUtilsKt {
    public static final Drawable getDrawableBinding(Context context, int resId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Passing the context's theme lets theme attributes inside the drawable resolve;
        // ResourcesCompat.getDrawable can return null.
        return ResourcesCompat.getDrawable(resources, resId, theme);
    }

    public static final int getColorBinding(Context context, int resId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // ContextCompat.getColor resolves the color through the context, including its theme where
        // the platform supports it.
        return ContextCompat.getColor(context, resId);
    }
}
