package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils;

import G.b_2;

import I.i;
import I.o_2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class DataBindingUtilsKt {
    /**
     * Both the resources and the theme of the given context are used, so theme attributes inside
     * the drawable resolve for that screen.
     */
    public static final Drawable getDrawableBinding(Context context, int resId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThreadLocal threadLocal = o_2.a;
        return i.a(resources, resId, theme);
    }

    public static final int getColorBinding(Context context, int resId) {
        Intrinsics.checkNotNullParameter(context, "context");
        return b_2.a(context, resId);
    }
}
