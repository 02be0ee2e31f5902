/*
 * Picks a drawable or a text color for a view from a short selector string, so that icons, button
 * backgrounds and labels all follow one selector value. Each method takes the target view and the
 * selector and does nothing when the view is null. Otherwise it switches on the selector's
 * hashCode, confirms the match with equals, applies one resource and returns. A selector that
 * matches no case, null included, falls through to a single default call on the method's last
 * line, so a non-null view is always given a resource. The methods share no state, need no call
 * order and touch only one property of the view they receive.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils.DataBindingUtilsKt;

/**
 * Holds only static methods and no fields, and being abstract it cannot be instantiated directly,
 * so callers reach the methods through the class name.
 */
public abstract class DataLayoutKt {
    /**
     * Two outcomes only: "2" and "4" select distance_data_img_black. "0", "1", "3", "5", "6", "7"
     * and "8" select distance_data_img_white, and so does anything else, such as null, "9", an
     * empty string or a multi-character string, through the final default line.
     */
    public static final void setDistanceIcon(ImageView imageView,String str) {
        // A null ImageView ends the call with nothing set and no exception; this check comes
        // before the selector is read.
        if (imageView != null) {
            // A null selector cannot be hashed, so it skips the switch and lands on the white
            // default below.
            if (str != null) {
                // A one-character string's hashCode equals that character's code, so "0" hashes to
                // 48 and "8" to 56. The switch jumps on that number, and the equals in each case
                // rejects a longer string that happens to share the hash.
                switch (str.hashCode()) {
                    // Example: "0".hashCode() is 48, so this case is entered, equals("0") is true,
                    // and the white icon is set before the method returns.
                    case 48:
                        if (str.equals("0")) {
                            imageView.setImageResource(R.drawable.distance_data_img_white);
                            return;
                        }
                        // Reached only when the hash was 48 but the string was not exactly "0";
                        // break leaves the switch and the default white icon is applied.
                        break;
                    case 49:
                        if (str.equals("1")) {
                            imageView.setImageResource(R.drawable.distance_data_img_white);
                            return;
                        }
                        break;
                    case 50:
                        if (str.equals("2")) {
                            // Example: "2" hashes to 50, equals matches, and the black variant is
                            // chosen.
                            imageView.setImageResource(R.drawable.distance_data_img_black);
                            // Without this return, control would reach the default line after the
                            // switch and replace the black icon with the white one.
                            return;
                        }
                        break;
                    case 51:
                        if (str.equals("3")) {
                            imageView.setImageResource(R.drawable.distance_data_img_white);
                            return;
                        }
                        break;
                    case 52:
                        if (str.equals("4")) {
                            // "4" is the only other selector that yields the black icon here.
                            imageView.setImageResource(R.drawable.distance_data_img_black);
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            imageView.setImageResource(R.drawable.distance_data_img_white);
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            imageView.setImageResource(R.drawable.distance_data_img_white);
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            imageView.setImageResource(R.drawable.distance_data_img_white);
                            return;
                        }
                        break;
                    // The highest case is 56 ("8"); there is no case for 57, so "9" reaches the
                    // default.
                    case 56:
                        if (str.equals("8")) {
                            imageView.setImageResource(R.drawable.distance_data_img_white);
                            return;
                        }
                        break;
                }
            }
            // Default for null, "9", the empty string and any unmatched value. It matches what the
            // white cases above set, so those cases only return earlier with the same result.
            imageView.setImageResource(R.drawable.distance_data_img_white);
        }
    }

    /**
     * Same selector table as setDistanceIcon, applied to the duration drawables: "2" and "4" give
     * duration_data_img_black, and every other value, null included, gives
     * duration_data_img_white. Each method holds its own copy of the table, so changing one
     * mapping leaves the others unchanged.
     */
    public static final void setDurationIcon(ImageView imageView,String str) {
        // With a null ImageView the method returns without touching the selector.
        if (imageView != null) {
            if (str != null) {
                // hashCode narrows the selector to a character code between 48 and 56; equals then
                // confirms the exact one-character string.
                switch (str.hashCode()) {
                    case 48:
                        if (str.equals("0")) {
                            imageView.setImageResource(R.drawable.duration_data_img_white);
                            return;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            imageView.setImageResource(R.drawable.duration_data_img_white);
                            return;
                        }
                        break;
                    case 50:
                        // "2" (hash 50) is one of the two selectors that switch to the black
                        // duration drawable.
                        if (str.equals("2")) {
                            imageView.setImageResource(R.drawable.duration_data_img_black);
                            // This return keeps the white default at the end from overwriting the
                            // black drawable.
                            return;
                        }
                        // A non-"2" string with hash 50 breaks out here and receives the white
                        // default.
                        break;
                    case 51:
                        if (str.equals("3")) {
                            imageView.setImageResource(R.drawable.duration_data_img_white);
                            return;
                        }
                        break;
                    case 52:
                        // "4" (hash 52) is the other black case.
                        if (str.equals("4")) {
                            imageView.setImageResource(R.drawable.duration_data_img_black);
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            imageView.setImageResource(R.drawable.duration_data_img_white);
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            imageView.setImageResource(R.drawable.duration_data_img_white);
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            imageView.setImageResource(R.drawable.duration_data_img_white);
                            return;
                        }
                        break;
                    // Last explicit case; "8" gives the same white drawable that the default
                    // would.
                    case 56:
                        if (str.equals("8")) {
                            imageView.setImageResource(R.drawable.duration_data_img_white);
                            return;
                        }
                        break;
                }
            }
            // Covers null, "9", empty and longer strings, and any hash match whose equals failed.
            imageView.setImageResource(R.drawable.duration_data_img_white);
        }
    }

    /**
     * Applies the same black-for-"2"-and-"4", white-otherwise rule to avg_data_img_black and
     * avg_data_img_white.
     */
    public static final void setAvgIcon(ImageView imageView,String str) {
        // A null view means no work; the selector is not examined.
        if (imageView != null) {
            // A null selector goes directly to the white default.
            if (str != null) {
                // The case labels 48 to 56 are the character codes of "0" to "8".
                switch (str.hashCode()) {
                    case 48:
                        if (str.equals("0")) {
                            imageView.setImageResource(R.drawable.avg_data_img_white);
                            return;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            imageView.setImageResource(R.drawable.avg_data_img_white);
                            return;
                        }
                        break;
                    case 50:
                        // Example: "2" gives 50, equals succeeds, and avg_data_img_black is set.
                        if (str.equals("2")) {
                            imageView.setImageResource(R.drawable.avg_data_img_black);
                            // Returning here is what keeps the black choice; the default after the
                            // switch would reset it to white.
                            return;
                        }
                        break;
                    case 51:
                        if (str.equals("3")) {
                            imageView.setImageResource(R.drawable.avg_data_img_white);
                            return;
                        }
                        break;
                    case 52:
                        // "4" also maps to black.
                        if (str.equals("4")) {
                            imageView.setImageResource(R.drawable.avg_data_img_black);
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            imageView.setImageResource(R.drawable.avg_data_img_white);
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            imageView.setImageResource(R.drawable.avg_data_img_white);
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            imageView.setImageResource(R.drawable.avg_data_img_white);
                            return;
                        }
                        break;
                    // Case 56 is "8"; no case exists for "9", so it gets the default.
                    case 56:
                        if (str.equals("8")) {
                            imageView.setImageResource(R.drawable.avg_data_img_white);
                            return;
                        }
                        break;
                }
            }
            // Sets white for every selector not handled above, null included.
            imageView.setImageResource(R.drawable.avg_data_img_white);
        }
    }

    /**
     * Same two-way rule for the limit drawables: "2" and "4" pick limit_data_img_black, and
     * everything else picks limit_data_img_white.
     */
    public static final void setLimitIcon(ImageView imageView,String str) {
        // No ImageView, no change.
        if (imageView != null) {
            if (str != null) {
                // Dispatches on the character code of a one-character selector; equals filters out
                // strings that only collide on the hash.
                switch (str.hashCode()) {
                    case 48:
                        if (str.equals("0")) {
                            imageView.setImageResource(R.drawable.limit_data_img_white);
                            return;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            imageView.setImageResource(R.drawable.limit_data_img_white);
                            return;
                        }
                        break;
                    case 50:
                        // "2" (50) leads to the black limit drawable.
                        if (str.equals("2")) {
                            imageView.setImageResource(R.drawable.limit_data_img_black);
                            // The early return prevents the default white call from running after
                            // the black one.
                            return;
                        }
                        break;
                    case 51:
                        if (str.equals("3")) {
                            imageView.setImageResource(R.drawable.limit_data_img_white);
                            return;
                        }
                        break;
                    case 52:
                        // "4" (52) is the second black case.
                        if (str.equals("4")) {
                            imageView.setImageResource(R.drawable.limit_data_img_black);
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            imageView.setImageResource(R.drawable.limit_data_img_white);
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            imageView.setImageResource(R.drawable.limit_data_img_white);
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            imageView.setImageResource(R.drawable.limit_data_img_white);
                            return;
                        }
                        break;
                    case 56:
                        if (str.equals("8")) {
                            imageView.setImageResource(R.drawable.limit_data_img_white);
                            return;
                        }
                        // A string that hashed to 56 without equaling "8" breaks here and receives
                        // the default.
                        break;
                }
            }
            // Default white for null and every value outside "2" and "4".
            imageView.setImageResource(R.drawable.limit_data_img_white);
        }
    }

    /**
     * Opposite shade to the data icons: "2" and "4" pick ic_start_white, and every other selector,
     * null included, picks ic_start_black. For "2" and "4", setStartBtnBg chooses a drawable whose
     * name ends in black, and it chooses one ending in white for "0", "1", "3" and "5".
     */
    public static final void setStartBtnIcon(ImageView imageView, String str) {
        // A null ImageView leaves nothing to update.
        if (imageView != null) {
            if (str != null) {
                // Same hash dispatch: 48 to 56 stand for "0" to "8", and equals guards against
                // hash collisions.
                switch (str.hashCode()) {
                    case 48:
                        // "0" takes the black start icon, the same result as the default.
                        if (str.equals("0")) {
                            imageView.setImageResource(R.drawable.ic_start_black);
                            return;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            imageView.setImageResource(R.drawable.ic_start_black);
                            return;
                        }
                        break;
                    case 50:
                        // Example: "2" hashes to 50 and is one of the two selectors that switch
                        // this icon to white.
                        if (str.equals("2")) {
                            imageView.setImageResource(R.drawable.ic_start_white);
                            // Without this return, the default after the switch would set
                            // ic_start_black and undo the white choice.
                            return;
                        }
                        break;
                    case 51:
                        if (str.equals("3")) {
                            imageView.setImageResource(R.drawable.ic_start_black);
                            return;
                        }
                        break;
                    case 52:
                        // "4" is the other white case.
                        if (str.equals("4")) {
                            imageView.setImageResource(R.drawable.ic_start_white);
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            imageView.setImageResource(R.drawable.ic_start_black);
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            imageView.setImageResource(R.drawable.ic_start_black);
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            imageView.setImageResource(R.drawable.ic_start_black);
                            return;
                        }
                        break;
                    case 56:
                        if (str.equals("8")) {
                            imageView.setImageResource(R.drawable.ic_start_black);
                            return;
                        }
                        break;
                }
            }
            // Default black, reached for null, "9", empty or longer strings and failed equals
            // checks.
            imageView.setImageResource(R.drawable.ic_start_black);
        }
    }

    /**
     * Same rule as setStartBtnIcon for the stop drawables: "2" and "4" give ic_stop_white, and
     * every other value gives ic_stop_black.
     */
    public static final void setStopBtnIcon(ImageView imageView,String str) {
        // Nothing happens for a null ImageView.
        if (imageView != null) {
            // A null selector goes straight to the black default.
            if (str != null) {
                switch (str.hashCode()) {
                    case 48:
                        if (str.equals("0")) {
                            imageView.setImageResource(R.drawable.ic_stop_black);
                            return;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            imageView.setImageResource(R.drawable.ic_stop_black);
                            return;
                        }
                        break;
                    case 50:
                        // "2" (hash 50) selects the white stop icon.
                        if (str.equals("2")) {
                            imageView.setImageResource(R.drawable.ic_stop_white);
                            // The return keeps the default black call from overwriting this white
                            // icon.
                            return;
                        }
                        break;
                    case 51:
                        if (str.equals("3")) {
                            imageView.setImageResource(R.drawable.ic_stop_black);
                            return;
                        }
                        break;
                    case 52:
                        // "4" also selects white.
                        if (str.equals("4")) {
                            imageView.setImageResource(R.drawable.ic_stop_white);
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            imageView.setImageResource(R.drawable.ic_stop_black);
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            imageView.setImageResource(R.drawable.ic_stop_black);
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            imageView.setImageResource(R.drawable.ic_stop_black);
                            return;
                        }
                        break;
                    case 56:
                        // "8" gives ic_stop_black, the same as the default.
                        if (str.equals("8")) {
                            imageView.setImageResource(R.drawable.ic_stop_black);
                            return;
                        }
                        break;
                }
            }
            // Default black for all selectors without a case, including "9".
            imageView.setImageResource(R.drawable.ic_stop_black);
        }
    }


    /**
     * Sets the background of any View rather than an image. "2" and "4" give start_btn_bg_black;
     * "6", "7", "8" and "9" each get their own drawable, start_btn_bg_6 to start_btn_bg_9; and
     * "0", "1", "3", "5", null and any other value give start_btn_bg_white.
     */
    public static final void setStartBtnBg(View view, String str) {
        // A null View is ignored.
        if (view != null) {
            if (str != null) {
                // The cases here run from 48 to 57, so "9" has a case of its own, unlike the icon
                // methods above, which stop at 56.
                switch (str.hashCode()) {
                    case 48:
                        if (str.equals("0")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_white);
                            return;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_white);
                            return;
                        }
                        break;
                    case 50:
                        if (str.equals("2")) {
                            // Example: "2" hashes to 50 and selects the black background.
                            view.setBackgroundResource(R.drawable.start_btn_bg_black);
                            // This return stops the white default below from replacing the
                            // background just set.
                            return;
                        }
                        break;
                    case 51:
                        if (str.equals("3")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_white);
                            return;
                        }
                        break;
                    case 52:
                        if (str.equals("4")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_black);
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_white);
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            // "6" (hash 54) has a drawable of its own rather than a black or white
                            // one.
                            view.setBackgroundResource(R.drawable.start_btn_bg_6);
                            // Returning here is needed because the default would replace
                            // start_btn_bg_6 with the white background.
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            // "7" (hash 55) selects start_btn_bg_7.
                            view.setBackgroundResource(R.drawable.start_btn_bg_7);
                            return;
                        }
                        break;
                    case 56:
                        if (str.equals("8")) {
                            // "8" (hash 56) selects start_btn_bg_8.
                            view.setBackgroundResource(R.drawable.start_btn_bg_8);
                            return;
                        }
                        break;
                    // 57 is the character code of "9", the highest selector handled in this
                    // method.
                    case 57:
                        if (str.equals("9")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_9);
                            return;
                        }
                        break;
                }
            }
            // White background for null, "0", "1", "3", "5" and every unmatched or colliding
            // string.
            view.setBackgroundResource(R.drawable.start_btn_bg_white);
        }
    }

    /**
     * Sets a View background from the btn_start_border drawables: "2" and "4" give
     * btn_start_border_black, and every other selector, "9" and null included, gives
     * btn_start_border_white.
     */
    public static final void setCircularBackground(View view,String str) {
        // A null View makes the method a no-op.
        if (view != null) {
            if (str != null) {
                // Cases cover the character codes 48 to 57, that is "0" to "9"; equals confirms
                // the exact string.
                switch (str.hashCode()) {
                    case 48:
                        if (str.equals("0")) {
                            view.setBackgroundResource(R.drawable.btn_start_border_white);
                            return;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            view.setBackgroundResource(R.drawable.btn_start_border_white);
                            return;
                        }
                        break;
                    case 50:
                        if (str.equals("2")) {
                            // "2" (hash 50) selects the black border.
                            view.setBackgroundResource(R.drawable.btn_start_border_black);
                            // Without this return, the default white border would overwrite the
                            // black one.
                            return;
                        }
                        break;
                    case 51:
                        if (str.equals("3")) {
                            view.setBackgroundResource(R.drawable.btn_start_border_white);
                            return;
                        }
                        break;
                    case 52:
                        if (str.equals("4")) {
                            // "4" is the only other black case.
                            view.setBackgroundResource(R.drawable.btn_start_border_black);
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            view.setBackgroundResource(R.drawable.btn_start_border_white);
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            view.setBackgroundResource(R.drawable.btn_start_border_white);
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            view.setBackgroundResource(R.drawable.btn_start_border_white);
                            return;
                        }
                        break;
                    case 56:
                        if (str.equals("8")) {
                            view.setBackgroundResource(R.drawable.btn_start_border_white);
                            return;
                        }
                        break;
                    case 57:
                        if (str.equals("9")) {
                            // "9" has an explicit case, but its result equals the default, so it
                            // only returns earlier.
                            view.setBackgroundResource(R.drawable.btn_start_border_white);
                            return;
                        }
                        break;
                }
            }
            // Default white border for null and any value not matched above.
            view.setBackgroundResource(R.drawable.btn_start_border_white);
        }
    }

    /**
     * Sets a TextView's text color: "2" and "4" give the color resolved from R.color.black, and
     * every other selector, null included, gives the one resolved from R.color.white. Each branch
     * resolves the resource through DataBindingUtilsKt.getColorBinding with the TextView's own
     * context.
     */
    public static final void setTitlesTvTxtColor(TextView textView, String str) {
        // A null TextView is skipped before any context lookup.
        if (textView != null) {
            if (str != null) {
                // Cases 48 to 57 are "0" to "9"; any other hash, or a string that fails equals,
                // falls to the white default.
                switch (str.hashCode()) {
                    case 48:
                        if (str.equals("0")) {
                            // The context is taken from the TextView itself, so the color resolves
                            // against that view's resources.
                            Context context = textView.getContext();
                            // Kotlin runtime check that throws if getContext() returned null, so a
                            // null context fails here instead of being passed to getColorBinding.
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // getColorBinding turns the color resource id into the value handed to
                            // setTextColor(int), which expects a color value, not a resource id.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 50:
                        if (str.equals("2")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // Example: "2" hashes to 50, equals matches, and the text becomes the
                            // color resolved from R.color.black.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            // The return stops the white default after the switch from replacing
                            // the black color.
                            return;
                        }
                        break;
                    case 51:
                        if (str.equals("3")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 52:
                        if (str.equals("4")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // "4" is the second selector that gives black text.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 56:
                        if (str.equals("8")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 57:
                        if (str.equals("9")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // "9" is listed explicitly, yet it yields the same white as the
                            // default.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                }
            }
            // The default path also fetches the context, so a null selector still needs the view
            // to return a non-null context or the check below throws.
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
        }
    }

    /**
     * Same black-for-"2"-and-"4", white-otherwise rule as setTitlesTvTxtColor, but its cases stop
     * at "8"; "9" still ends up white through the default, so the two methods give the same color
     * for every selector.
     */
    public static final void setStartEndDateTxtTvTxtColor(TextView textView,String str) {
        // A null TextView means no color change and no context lookup.
        if (textView != null) {
            if (str != null) {
                // Cases 48 to 56 cover "0" to "8" only.
                switch (str.hashCode()) {
                    case 48:
                        if (str.equals("0")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 50:
                        if (str.equals("2")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // Example: "2" (50) resolves R.color.black for the text.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            // Returning keeps the white default from overwriting the black text
                            // color.
                            return;
                        }
                        break;
                    case 51:
                        if (str.equals("3")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 52:
                        if (str.equals("4")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // "4" also resolves black.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 56:
                        if (str.equals("8")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                }
            }
            // Reached for null, "9" and every unmatched string; the text becomes the color
            // resolved from R.color.white.
            Context context = textView.getContext();
            // Throws when the TextView has no context, even on this fallback path.
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
        }
    }

    /**
     * Inverse of the other text color methods: "2" and "4" give white text, while "0", "1", "3"
     * and "5" to "9", null and any unmatched value give black text.
     */
    public static final void setStartTxtTvTxtColor(TextView textView, String str) {
        // A null TextView is left alone.
        if (textView != null) {
            if (str != null) {
                // Cases 48 to 57 correspond to "0" to "9", checked exactly with equals.
                switch (str.hashCode()) {
                    case 48:
                        if (str.equals("0")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // "0" resolves R.color.black, which is the same as the default.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 50:
                        if (str.equals("2")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // Example: "2" hashes to 50 and switches this label to the color
                            // resolved from R.color.white.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            // Without this return, the default black color would overwrite the
                            // white one.
                            return;
                        }
                        break;
                    case 51:
                        if (str.equals("3")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 52:
                        if (str.equals("4")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // "4" is the other selector that gives white text.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 56:
                        if (str.equals("8")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 57:
                        if (str.equals("9")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // "9" gives black, the same as the default.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                }
            }
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Default black text for null and for anything not matched above.
            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
        }
    }

    /**
     * Four-way text color choice: "2" and "4" give black; "6", "7", "8" and "9" each get their own
     * color, txt_theme_6 to txt_theme_9; and "0", "1", "3", "5", null and unmatched values give
     * white. The "6" to "9" split follows the same pattern as setStartBtnBg's backgrounds.
     */
    public static final void setDataValueTvTxtColor(TextView textView, String str) {
        // Nothing is done for a null TextView.
        if (textView != null) {
            if (str != null) {
                // Cases 48 to 57 map the characters "0" to "9"; equals rejects other strings with
                // the same hash.
                switch (str.hashCode()) {
                    case 48:
                        if (str.equals("0")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 50:
                        if (str.equals("2")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // "2" (hash 50) resolves black, as does "4" below.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 51:
                        if (str.equals("3")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 52:
                        if (str.equals("4")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // Example: "6" hashes to 54, equals matches, and the text takes the
                            // color resolved from R.color.txt_theme_6.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.txt_theme_6));
                            // This return prevents the white default from replacing the themed
                            // color.
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // "7" (hash 55) resolves txt_theme_7.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.txt_theme_7));
                            return;
                        }
                        break;
                    case 56:
                        if (str.equals("8")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // "8" (hash 56) resolves txt_theme_8.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.txt_theme_8));
                            return;
                        }
                        break;
                    case 57:
                        if (str.equals("9")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // "9" (hash 57) resolves txt_theme_9, the last themed case.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.txt_theme_9));
                            return;
                        }
                        break;
                }
            }
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // White text for null and for every selector not matched above, including "0", "1",
            // "3" and "5", which reach white through their own cases as well.
            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
        }
    }
}
