/*
 * Maps a style key, a single-digit string, to the colours and drawables for a signal text view and
 * for the analog and digital switch images. Each method switches on the key's hash code, confirms
 * the match with equals, applies its resources and returns at once. Any key that matches no case,
 * including null, drops to a shared fallback at the end of the method. Keys "2" and "4" select the
 * black variants in all three methods and every other key selects the white ones, so for a given
 * key the text colour and both switch images come from the same colour family. A null view makes
 * each method do nothing.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils.DataBindingUtilsKt;

/**
 * Binding adapters that pick text colours and switch images by style key. Unknown or missing keys
 * fall back to the white variant.
 */
public abstract class SignalIconsKt {

    /**
     * Sets the text colour from the key: black for "2" and "4", white for any other key, null or
     * unrecognised string. When textView is null nothing happens and the key is never read.
     */
    public static final void setSignalTvTxtColor(final TextView textView, String key) {
        int colorBinding;
        // A null view skips the whole method, including the fallback.
        if (textView != null) {
            if (key != null) {
                // A one-character string's hashCode is its character code, so cases 48 to 57 stand
                // for "0" to "9". The equals check inside each case rejects any other string whose
                // hash equals one of these numbers and sends it to the white fallback.
                switch (key.hashCode()) {
                    case 48:
                        if (key.equals("0")) {
                            Context context = textView.getContext();
                            // checkNotNullExpressionValue throws if getContext returned null, so
                            // the colour lookup below always receives a context.
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // The helper resolves the colour resource against the view's own
                            // context, and setTextColor receives the resulting colour int, not the
                            // resource id.
                            colorBinding = DataBindingUtilsKt.getColorBinding(context, R.color.white);
                            textView.setTextColor(colorBinding);
                            // Returning here skips the fallback at the end of the method, which
                            // would otherwise overwrite the colour just set with white.
                            return;
                        }
                        // Reached only when the hash matched but the string did not, for example a
                        // longer key with the same hash; the break leads to the white fallback.
                        break;
                    case 49:
                        if (key.equals("1")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            colorBinding = DataBindingUtilsKt.getColorBinding(context, R.color.white);
                            textView.setTextColor(colorBinding);
                            return;
                        }
                        break;
                    case 50:
                        if (key.equals("2")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // Key "2" is one of the two keys that give dark text; the switch-image
                            // methods use their black variants for the same key.
                            colorBinding = DataBindingUtilsKt.getColorBinding(context, R.color.black);
                            textView.setTextColor(colorBinding);
                            return;
                        }
                        break;
                    case 51:
                        if (key.equals("3")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            colorBinding = DataBindingUtilsKt.getColorBinding(context, R.color.white);
                            textView.setTextColor(colorBinding);
                            return;
                        }
                        break;
                    case 52:
                        if (key.equals("4")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // Key "4" is the other dark-text key. A new black key would need
                            // matching cases here and in both switch-image methods to keep text
                            // and icons paired.
                            colorBinding = DataBindingUtilsKt.getColorBinding(context, R.color.black);
                            textView.setTextColor(colorBinding);
                            return;
                        }
                        break;
                    case 53:
                        if (key.equals("5")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            colorBinding = DataBindingUtilsKt.getColorBinding(context, R.color.white);
                            textView.setTextColor(colorBinding);
                            return;
                        }
                        break;
                    case 54:
                        if (key.equals("6")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            colorBinding = DataBindingUtilsKt.getColorBinding(context, R.color.white);
                            textView.setTextColor(colorBinding);
                            return;
                        }
                        break;
                    case 55:
                        if (key.equals("7")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            colorBinding = DataBindingUtilsKt.getColorBinding(context, R.color.white);
                            textView.setTextColor(colorBinding);
                            return;
                        }
                        break;
                    case 56:
                        if (key.equals("8")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            colorBinding = DataBindingUtilsKt.getColorBinding(context, R.color.white);
                            textView.setTextColor(colorBinding);
                            return;
                        }
                        break;
                    case 57:
                        if (key.equals("9")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // Key "9" has an explicit white case here, which gives the same result
                            // as the fallback below.
                            colorBinding = DataBindingUtilsKt.getColorBinding(context, R.color.white);
                            textView.setTextColor(colorBinding);
                            return;
                        }
                        break;
                }
            }
            // Fallback for a null key, a key with an unmatched hash, or a matching hash whose
            // equals check failed: the text turns white.
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            colorBinding = DataBindingUtilsKt.getColorBinding(context, R.color.white);
            textView.setTextColor(colorBinding);
        }
    }

    /**
     * Sets both the switch image and its border background for the analog switch. Each branch sets
     * the two together, so the image and the border always come from the same colour family.
     */
    public static final void setSwitchImgAnalog(final ImageView imageView, String key) {
        int imageRes;
        int backgroundRes;
        if (imageView != null) {
            if (key != null) {
                // Cases run only from 48 to 56, so key "9" has no case here and takes the white
                // fallback at the end, the same result it gets in the text colour method.
                switch (key.hashCode()) {
                    case 48:
                        if (key.equals("0")) {
                            imageRes = R.drawable.switch_analog_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 49:
                        if (key.equals("1")) {
                            imageRes = R.drawable.switch_analog_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 50:
                        if (key.equals("2")) {
                            // For "2" the black image goes with the black border. The resource id
                            // is passed straight in instead of through imageRes, with the same
                            // effect.
                            imageView.setImageResource(R.drawable.switch_analog_img_black);
                            backgroundRes = R.drawable.black_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 51:
                        if (key.equals("3")) {
                            imageRes = R.drawable.switch_analog_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 52:
                        if (key.equals("4")) {
                            // Key "4" mirrors key "2": black analog image on the black border.
                            imageView.setImageResource(R.drawable.switch_analog_img_black);
                            backgroundRes = R.drawable.black_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 53:
                        if (key.equals("5")) {
                            imageRes = R.drawable.switch_analog_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 54:
                        if (key.equals("6")) {
                            imageRes = R.drawable.switch_analog_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 55:
                        if (key.equals("7")) {
                            imageRes = R.drawable.switch_analog_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 56:
                        if (key.equals("8")) {
                            imageRes = R.drawable.switch_analog_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                }
            }
            // Reached for null, unmatched keys and "9": the white analog image on the white
            // border. Because both drawables are set on every path, a view rebound with a new key
            // never keeps the previous key's images.
            imageRes = R.drawable.switch_analog_img_white;
            imageView.setImageResource(imageRes);
            backgroundRes = R.drawable.white_border_bg;
            imageView.setBackgroundResource(backgroundRes);
        }
    }

    /**
     * Uses the same key-to-colour mapping as the analog method, but with the digital switch
     * drawables. The border backgrounds are shared by the two methods, so both switches get
     * identical borders for a given key.
     */
    public static final void setSwitchImgDigital(final ImageView imageView, String key) {
        int imageRes;
        int backgroundRes;
        if (imageView != null) {
            if (key != null) {
                switch (key.hashCode()) {
                    case 48:
                        if (key.equals("0")) {
                            imageRes = R.drawable.switch_digital_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 49:
                        if (key.equals("1")) {
                            imageRes = R.drawable.switch_digital_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 50:
                        if (key.equals("2")) {
                            // Key "2": black digital image with the black border.
                            imageView.setImageResource(R.drawable.switch_digital_img_black);
                            backgroundRes = R.drawable.black_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 51:
                        if (key.equals("3")) {
                            imageRes = R.drawable.switch_digital_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 52:
                        if (key.equals("4")) {
                            imageView.setImageResource(R.drawable.switch_digital_img_black);
                            backgroundRes = R.drawable.black_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 53:
                        if (key.equals("5")) {
                            imageRes = R.drawable.switch_digital_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 54:
                        if (key.equals("6")) {
                            imageRes = R.drawable.switch_digital_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 55:
                        if (key.equals("7")) {
                            imageRes = R.drawable.switch_digital_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                    case 56:
                        if (key.equals("8")) {
                            imageRes = R.drawable.switch_digital_img_white;
                            imageView.setImageResource(imageRes);
                            backgroundRes = R.drawable.white_border_bg;
                            imageView.setBackgroundResource(backgroundRes);
                            return;
                        }
                        break;
                }
            }
            // Fallback: white digital image and white border, used for null, unrecognised keys and
            // "9".
            imageRes = R.drawable.switch_digital_img_white;
            imageView.setImageResource(imageRes);
            backgroundRes = R.drawable.white_border_bg;
            imageView.setBackgroundResource(backgroundRes);
        }
    }
}
