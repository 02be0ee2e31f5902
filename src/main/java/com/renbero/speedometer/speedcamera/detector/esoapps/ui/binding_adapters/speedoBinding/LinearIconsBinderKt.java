/*
 * Sets an ImageView to a white or black icon according to the "theme_pref" string stored in
 * SharedPreferences. Each public static method works on its own: it checks its two arguments,
 * reads the preference with a default of "0", logs the value under the tag "theme", and then
 * switches on it. In every method, only the values "2" and "4" choose the black drawable. "0",
 * "1", "3", "5" to "8", any other string and null all choose the white one. Nothing is cached or
 * shared between calls, so each call shows the preference value stored at that moment.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;

import com.renbero.speedometer.speedcamera.detector.R;

/**
 * Declared abstract and holding only static methods, so callers use it through the class name
 * rather than through instances.
 */
public abstract class LinearIconsBinderKt {

    /**
     * Picks reverse_img_black for themes "2" and "4" and reverse_img_white for every other case.
     * For example, "3" gives white, and an unlisted "12" reaches the default branch and also gives
     * white.
     */
    public static final void setReverseIconPortrait(ImageView imageView, SharedPreferences sharedPrefs) {
        // The Kotlin Intrinsics checks throw before any work if imageView or sharedPrefs is null,
        // so in that case nothing is read, logged or set.
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        // The preference is read again on every call. When the key is absent, getString returns
        // the default "0", which maps to the white icon.
        String theme = sharedPrefs.getString("theme_pref", "0");
        // String.valueOf turns a null result into the text "null", so the log call still gets a
        // message.
        Log.d("theme", String.valueOf(theme));
        // A Java switch on a null String throws NullPointerException, so null is sent to the else
        // branch, which sets the white icon.
        if (theme != null) {
            switch (theme) {
                case "0":
                    imageView.setImageResource(R.drawable.reverse_img_white);
                    break;
                case "1":
                    imageView.setImageResource(R.drawable.reverse_img_white);
                    break;
                // One of only two values that select the black variant; "4" is the other. Every
                // method in this class uses the same pair.
                case "2":
                    imageView.setImageResource(R.drawable.reverse_img_black);
                    break;
                case "3":
                    imageView.setImageResource(R.drawable.reverse_img_white);
                    break;
                case "4":
                    imageView.setImageResource(R.drawable.reverse_img_black);
                    break;
                case "5":
                    imageView.setImageResource(R.drawable.reverse_img_white);
                    break;
                case "6":
                    imageView.setImageResource(R.drawable.reverse_img_white);
                    break;
                case "7":
                    imageView.setImageResource(R.drawable.reverse_img_white);
                    break;
                case "8":
                    imageView.setImageResource(R.drawable.reverse_img_white);
                    break;
                // Catches any value not listed above, such as "9", and falls back to white, the
                // same as "0".
                default:
                    imageView.setImageResource(R.drawable.reverse_img_white);
            }
        } else {
            // Reached only when getString yields null. It sets the same white icon as the default
            // case.
            imageView.setImageResource(R.drawable.reverse_img_white);
        }
    }

    /**
     * Uses the same mapping as setReverseIconPortrait for the zoom drawables: zoom_img_black for
     * "2" and "4", and zoom_img_white otherwise, including null.
     */
    public static final void setZoomIcon(ImageView imageView, SharedPreferences sharedPrefs) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        // The key "theme_pref" and the default "0" are repeated in each method. Changing them in
        // one place only would make the icons here disagree about the current theme.
        String theme = sharedPrefs.getString("theme_pref", "0");
        Log.d("theme", String.valueOf(theme));
        if (theme != null) {
            switch (theme) {
                case "0":
                    imageView.setImageResource(R.drawable.zoom_img_white);
                    break;
                case "1":
                    imageView.setImageResource(R.drawable.zoom_img_white);
                    break;
                case "2":
                    imageView.setImageResource(R.drawable.zoom_img_black);
                    break;
                case "3":
                    imageView.setImageResource(R.drawable.zoom_img_white);
                    break;
                case "4":
                    imageView.setImageResource(R.drawable.zoom_img_black);
                    break;
                case "5":
                    imageView.setImageResource(R.drawable.zoom_img_white);
                    break;
                case "6":
                    imageView.setImageResource(R.drawable.zoom_img_white);
                    break;
                case "7":
                    imageView.setImageResource(R.drawable.zoom_img_white);
                    break;
                case "8":
                    imageView.setImageResource(R.drawable.zoom_img_white);
                    break;
                default:
                    imageView.setImageResource(R.drawable.zoom_img_white);
            }
        } else {
            imageView.setImageResource(R.drawable.zoom_img_white);
        }
    }


    /**
     * Sets ic_route_black for "2" and "4" and ic_route_white for everything else.
     * LocationIconsBinderKt has a setRouteIcon of its own that takes the theme string directly and
     * uses route_view_img drawables.
     */
    public static final void setRouteIcon(ImageView imageView, SharedPreferences sharedPrefs) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        String theme = sharedPrefs.getString("theme_pref", "0");
        Log.d("theme", String.valueOf(theme));
        if (theme != null) {
            switch (theme) {
                case "0":
                    imageView.setImageResource(R.drawable.ic_route_white);
                    break;
                case "1":
                    imageView.setImageResource(R.drawable.ic_route_white);
                    break;
                case "2":
                    imageView.setImageResource(R.drawable.ic_route_black);
                    break;
                case "3":
                    imageView.setImageResource(R.drawable.ic_route_white);
                    break;
                case "4":
                    imageView.setImageResource(R.drawable.ic_route_black);
                    break;
                case "5":
                    imageView.setImageResource(R.drawable.ic_route_white);
                    break;
                case "6":
                    imageView.setImageResource(R.drawable.ic_route_white);
                    break;
                case "7":
                    imageView.setImageResource(R.drawable.ic_route_white);
                    break;
                case "8":
                    imageView.setImageResource(R.drawable.ic_route_white);
                    break;
                default:
                    imageView.setImageResource(R.drawable.ic_route_white);
            }
        } else {
            imageView.setImageResource(R.drawable.ic_route_white);
        }
    }

    /**
     * Uses the map drawables that carry the "_2" suffix: map_img_black_2 for "2" and "4", and
     * map_img_white_2 in all other cases, null included.
     */
    public static final void setMapIcon(ImageView imageView, SharedPreferences sharedPrefs) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        String theme = sharedPrefs.getString("theme_pref", "0");
        Log.d("theme", String.valueOf(theme));
        if (theme != null) {
            switch (theme) {
                case "0":
                    imageView.setImageResource(R.drawable.map_img_white_2);
                    break;
                case "1":
                    imageView.setImageResource(R.drawable.map_img_white_2);
                    break;
                case "2":
                    imageView.setImageResource(R.drawable.map_img_black_2);
                    break;
                case "3":
                    imageView.setImageResource(R.drawable.map_img_white_2);
                    break;
                case "4":
                    imageView.setImageResource(R.drawable.map_img_black_2);
                    break;
                case "5":
                    imageView.setImageResource(R.drawable.map_img_white_2);
                    break;
                case "6":
                    imageView.setImageResource(R.drawable.map_img_white_2);
                    break;
                case "7":
                    imageView.setImageResource(R.drawable.map_img_white_2);
                    break;
                case "8":
                    imageView.setImageResource(R.drawable.map_img_white_2);
                    break;
                default:
                    imageView.setImageResource(R.drawable.map_img_white_2);
            }
        } else {
            imageView.setImageResource(R.drawable.map_img_white_2);
        }
    }

    /**
     * Sets trip_histor_img_black for "2" and "4" and trip_histor_img_white for every other value
     * or for null. For example, "8" gives white.
     */
    public static final void setHistoryIcon(ImageView imageView, SharedPreferences sharedPrefs) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        String theme = sharedPrefs.getString("theme_pref", "0");
        Log.d("theme", String.valueOf(theme));
        if (theme != null) {
            switch (theme) {
                case "0":
                    imageView.setImageResource(R.drawable.trip_histor_img_white);
                    break;
                case "1":
                    imageView.setImageResource(R.drawable.trip_histor_img_white);
                    break;
                case "2":
                    imageView.setImageResource(R.drawable.trip_histor_img_black);
                    break;
                case "3":
                    imageView.setImageResource(R.drawable.trip_histor_img_white);
                    break;
                case "4":
                    imageView.setImageResource(R.drawable.trip_histor_img_black);
                    break;
                case "5":
                    imageView.setImageResource(R.drawable.trip_histor_img_white);
                    break;
                case "6":
                    imageView.setImageResource(R.drawable.trip_histor_img_white);
                    break;
                case "7":
                    imageView.setImageResource(R.drawable.trip_histor_img_white);
                    break;
                case "8":
                    imageView.setImageResource(R.drawable.trip_histor_img_white);
                    break;
                default:
                    imageView.setImageResource(R.drawable.trip_histor_img_white);
            }
        } else {
            imageView.setImageResource(R.drawable.trip_histor_img_white);
        }
    }

    /**
     * Sets settings_img_black for "2" and "4" and settings_img_white otherwise. This differs from
     * LocationIconsBinderKt.setSettingIcon, which takes the theme as a parameter and uses
     * setting_view_img drawables.
     */
    public static final void setSettingIcon(ImageView imageView, SharedPreferences sharedPrefs) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        String theme = sharedPrefs.getString("theme_pref", "0");
        Log.d("theme", String.valueOf(theme));
        if (theme != null) {
            switch (theme) {
                case "0":
                    imageView.setImageResource(R.drawable.settings_img_white);
                    break;
                case "1":
                    imageView.setImageResource(R.drawable.settings_img_white);
                    break;
                case "2":
                    imageView.setImageResource(R.drawable.settings_img_black);
                    break;
                case "3":
                    imageView.setImageResource(R.drawable.settings_img_white);
                    break;
                case "4":
                    imageView.setImageResource(R.drawable.settings_img_black);
                    break;
                case "5":
                    imageView.setImageResource(R.drawable.settings_img_white);
                    break;
                case "6":
                    imageView.setImageResource(R.drawable.settings_img_white);
                    break;
                case "7":
                    imageView.setImageResource(R.drawable.settings_img_white);
                    break;
                case "8":
                    imageView.setImageResource(R.drawable.settings_img_white);
                    break;
                default:
                    imageView.setImageResource(R.drawable.settings_img_white);
            }
        } else {
            imageView.setImageResource(R.drawable.settings_img_white);
        }
    }
}
