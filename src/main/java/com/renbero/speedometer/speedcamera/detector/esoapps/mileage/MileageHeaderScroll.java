/*
 * Scroll container whose measured height never goes past half of the height its parent offers.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import android.content.Context;
import android.widget.ScrollView;

final class MileageHeaderScroll extends ScrollView {
    public MileageHeaderScroll(Context context) {
        super(context);
    }

    // Caps the height at half of the available space
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A size of 0 keeps the parent's spec unchanged. Otherwise, for example, 800 px in any
        // mode becomes at most 400 px, so even an exact height turns into an upper bound.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(
                widthMeasureSpec,
                height > 0 ? MeasureSpec.makeMeasureSpec(
                        height / 2, MeasureSpec.AT_MOST
                ) : heightMeasureSpec
        );
    }
}
