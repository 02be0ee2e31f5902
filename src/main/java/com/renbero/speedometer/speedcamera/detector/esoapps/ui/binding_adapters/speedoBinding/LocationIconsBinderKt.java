/*
 * Chooses white or black drawables for three ImageViews from a theme string passed in by the
 * caller. Each method does nothing when its view is null. Otherwise it walks an if/else chain that
 * compares with Intrinsics.areEqual, which is null-safe, so a null theme needs no separate check
 * and simply reaches the final else. In every method, only "2" and "4" give black, and every other
 * value, including null, gives white.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.renbero.speedometer.speedcamera.detector.R;

/**
 * Declared abstract and holding only static methods, so it is called through the class name.
 */
public abstract class LocationIconsBinderKt {

    /**
     * Sets trip_view_img_black for "2" and "4" and trip_view_img_white for every other theme. For
     * example, "5" or null both give white.
     */
    public static final void setSpeedoIcon(ImageView imgSpeedo, String theme) {
        if (imgSpeedo != null) {
            // areEqual returns false for a null theme instead of throwing, so each test fails and
            // null ends up in the final else.
            if (Intrinsics.areEqual(theme, "0")) {
                imgSpeedo.setImageResource(R.drawable.trip_view_img_white);
            } else if (Intrinsics.areEqual(theme, "1")) {
                imgSpeedo.setImageResource(R.drawable.trip_view_img_white);
            } else if (Intrinsics.areEqual(theme, "2")) {
                imgSpeedo.setImageResource(R.drawable.trip_view_img_black);
            } else if (Intrinsics.areEqual(theme, "3")) {
                imgSpeedo.setImageResource(R.drawable.trip_view_img_white);
            } else if (Intrinsics.areEqual(theme, "4")) {
                imgSpeedo.setImageResource(R.drawable.trip_view_img_black);
            } else if (Intrinsics.areEqual(theme, "5")) {
                imgSpeedo.setImageResource(R.drawable.trip_view_img_white);
            } else if (Intrinsics.areEqual(theme, "6")) {
                imgSpeedo.setImageResource(R.drawable.trip_view_img_white);
            } else if (Intrinsics.areEqual(theme, "7")) {
                imgSpeedo.setImageResource(R.drawable.trip_view_img_white);
            } else if (Intrinsics.areEqual(theme, "8")) {
                imgSpeedo.setImageResource(R.drawable.trip_view_img_white);
            }
            else {
                imgSpeedo.setImageResource(R.drawable.trip_view_img_white);
            }
        }
    }

    /**
     * Sets route_view_img_black for "2" and "4" and route_view_img_white otherwise. This differs
     * from LinearIconsBinderKt.setRouteIcon, which reads the theme from SharedPreferences and uses
     * ic_route drawables.
     */
    public static final void setRouteIcon(ImageView routeImg, String theme) {
        if (routeImg != null) {
            if (Intrinsics.areEqual(theme, "0")) {
                routeImg.setImageResource(R.drawable.route_view_img_white);
            } else if (Intrinsics.areEqual(theme, "1")) {
                routeImg.setImageResource(R.drawable.route_view_img_white);
            } else if (Intrinsics.areEqual(theme, "2")) {
                routeImg.setImageResource(R.drawable.route_view_img_black);
            } else if (Intrinsics.areEqual(theme, "3")) {
                routeImg.setImageResource(R.drawable.route_view_img_white);
            } else if (Intrinsics.areEqual(theme, "4")) {
                routeImg.setImageResource(R.drawable.route_view_img_black);
            } else if (Intrinsics.areEqual(theme, "5")) {
                routeImg.setImageResource(R.drawable.route_view_img_white);
            } else if (Intrinsics.areEqual(theme, "6")) {
                routeImg.setImageResource(R.drawable.route_view_img_white);
            } else if (Intrinsics.areEqual(theme, "7")) {
                routeImg.setImageResource(R.drawable.route_view_img_white);
            } else if (Intrinsics.areEqual(theme, "8")) {
                routeImg.setImageResource(R.drawable.route_view_img_white);
            } else {
                routeImg.setImageResource(R.drawable.route_view_img_white);
            }

        }
    }


    /**
     * Sets setting_view_img_black for "2" and "4" and setting_view_img_white for every other
     * value, null included. It follows the same null-safe chain as the two methods above.
     */
    public static final void setSettingIcon(ImageView settingImg, String theme) {
        if (settingImg != null) {
            if (Intrinsics.areEqual(theme, "0")) {
                settingImg.setImageResource(R.drawable.setting_view_img_white);
            } else if (Intrinsics.areEqual(theme, "1")) {
                settingImg.setImageResource(R.drawable.setting_view_img_white);
            } else if (Intrinsics.areEqual(theme, "2")) {
                settingImg.setImageResource(R.drawable.setting_view_img_black);
            } else if (Intrinsics.areEqual(theme, "3")) {
                settingImg.setImageResource(R.drawable.setting_view_img_white);
            } else if (Intrinsics.areEqual(theme, "4")) {
                settingImg.setImageResource(R.drawable.setting_view_img_black);
            } else if (Intrinsics.areEqual(theme, "5")) {
                settingImg.setImageResource(R.drawable.setting_view_img_white);
            } else if (Intrinsics.areEqual(theme, "6")) {
                settingImg.setImageResource(R.drawable.setting_view_img_white);
            } else if (Intrinsics.areEqual(theme, "7")) {
                settingImg.setImageResource(R.drawable.setting_view_img_white);
            } else if (Intrinsics.areEqual(theme, "8")) {
                settingImg.setImageResource(R.drawable.setting_view_img_white);
            }
            else {
                settingImg.setImageResource(R.drawable.setting_view_img_white);
            }
        }
    }

}
