/*
 * Tells whether a string parses as a float, rejecting blank text first.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.utils.general;

import kotlin.text.StringsKt;

public abstract class NumberCheckerKt {
    public static final boolean isDecimalNumber(String toCheckStr) {
        if (StringsKt.trim((CharSequence) toCheckStr).toString().length() > 0) {
            try {
                // The untrimmed text is parsed, but Float.parseFloat ignores surrounding
                // whitespace, so " 5 " returns true.
                Float.parseFloat(toCheckStr);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }
}
