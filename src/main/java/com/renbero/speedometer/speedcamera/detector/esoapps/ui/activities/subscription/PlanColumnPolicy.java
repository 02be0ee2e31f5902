/*
 * Width arithmetic for plan cards, plus a helper that splits text into words. minimumCardWidth
 * builds on minimumCellWidth to get a card's minimum pixel width, and spanCount checks a width
 * like that against the available space to choose between 3 columns and 1. INSTANCE is the one
 * shared instance, and the class holds no state.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

public final class PlanColumnPolicy {
    public static final PlanColumnPolicy INSTANCE = new PlanColumnPolicy();

    private PlanColumnPolicy() {
    }

    // Three columns only when each column still gets at least the minimum width.
    public final int spanCount(int availableWidth, int minimumWidth) {
        // Integer division rounds down: available 900 with minimum 300 gives 300 ≥ 300, so 3;
        // available 899 gives 299, so 1. A minimum of 0 or less always gives 1.
        return minimumWidth > 0 && availableWidth / 3 >= minimumWidth ? 3 : 1;
    }

    public final int minimumCardWidth(float contentWidth, float labelWidth, float density) {
        // Takes the larger of two rounded-up widths: the content width raised to at least 72
        // density units plus 32 units of padding, and the label plus 12 units. At density 2,
        // content 100 and label 150 give ceil(144+64)=208 and ceil(24+150)=174, so 208.
        return Math.max(minimumCellWidth(72.0f * density, contentWidth, 32.0f * density), (int) ((float) Math.ceil((double) ((density * 12.0f) + labelWidth))));
    }

    public final int minimumCellWidth(float minWidth, float contentWidth, float padding) {
        // Rounding up keeps a fractional width from being cut below what is needed: 208.2 becomes
        // 209, while 208.0 stays 208.
        return (int) ((float) Math.ceil((double) (Math.max(minWidth, contentWidth) + padding)));
    }

    // Splits the text on runs of whitespace and drops empty parts.
    public final List<String> textSegments(String text) {
        Iterable iterable;
        Intrinsics.checkNotNullParameter(text, "text");
        // Only space, tab, carriage return and newline count as separators; other Unicode
        // whitespace stays inside segments.
        Pattern compile = Pattern.compile("[ \\t\\r\\n]+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Matcher matcher = compile.matcher(text);
        // With no separator match, the whole text becomes the single part.
        if (!matcher.find()) {
            iterable = CollectionsKt.listOf(text.toString());
        } else {
            ArrayList arrayList = new ArrayList(10);
            int i = 0;
            do {
                // Each part runs from the end of the previous match to the start of this one, so a
                // leading separator makes the first part empty.
                arrayList.add(text.subSequence(i, matcher.start()).toString());
                i = matcher.end();
            } while (matcher.find());
            // Adds the tail after the last match, which is empty when the text ends in whitespace;
            // " a b " splits into "", "a", "b", "".
            arrayList.add(text.subSequence(i, text.length()).toString());
            iterable = arrayList;
        }
        ArrayList segments = new ArrayList();
        for (Object segment : iterable) {
            // Filtering out empty parts turns that example into "a", "b".
            if (((String) segment).length() > 0) {
                segments.add(segment);
            }
        }
        return segments;
    }
}
