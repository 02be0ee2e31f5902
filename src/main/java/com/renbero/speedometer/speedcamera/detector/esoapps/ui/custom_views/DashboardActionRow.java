/*
 * Places a signal row and a toggle view inside the padding, either inline or stacked. onMeasure
 * measures both children, decides whether the toggle fits beside the switch image and the limit
 * value, stores the answer in compact and sizes the row. onLayout then reads compact, so it
 * depends on a preceding measure pass. With any child count other than two, both methods defer to
 * FrameLayout.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.renbero.speedometer.speedcamera.detector.R;

/**
 * Lays out two children: the first spans the row; the second sits in the gap between the first's
 * switch image and limit value when it fits there with 8dp on each side, otherwise below it.
 */
public final class DashboardActionRow extends FrameLayout {

    /**
     * Written by onMeasure and read by onLayout; false until the first two-child measure.
     */
    private boolean compact;

    public DashboardActionRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() != 2) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        View signalRow = getChildAt(0);
        View toggle = getChildAt(1);
        int width = (getWidth() - getPaddingLeft()) - getPaddingRight();
        signalRow.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width,
                getPaddingTop() + signalRow.getMeasuredHeight());
        if (compact) {
            View switchImg = signalRow.findViewById(R.id.switchImg);
            View limitValueTv = signalRow.findViewById(R.id.limitValueTv);
            // The gap runs from the nearer right edge to the farther left edge, and the toggle is
            // centred in it. Example: a switch image at 0..100, a limit value at 300..380 and a
            // 120-pixel toggle give a left of padding + 100 + 40.
            int min = Math.min(switchImg.getRight(), limitValueTv.getRight());
            int max = Math.max(switchImg.getLeft(), limitValueTv.getLeft()) - min;
            int left = getPaddingLeft() + min + ((max - toggle.getMeasuredWidth()) / 2);
            // Vertically, the toggle is centred against whichever child is taller, matching the
            // compact height from onMeasure.
            int top = getPaddingTop() + ((Math.max(signalRow.getMeasuredHeight(), toggle.getMeasuredHeight()) - toggle.getMeasuredHeight()) / 2);
            toggle.layout(left, top, toggle.getMeasuredWidth() + left, toggle.getMeasuredHeight() + top);
            return;
        }
        int left2 = getPaddingLeft() + ((width - toggle.getMeasuredWidth()) / 2);
        int top2 = getPaddingTop() + signalRow.getMeasuredHeight();
        toggle.layout(left2, top2, toggle.getMeasuredWidth() + left2, toggle.getMeasuredHeight() + top2);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() != 2) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int max = Math.max(0, (View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()) - getPaddingRight());
        View signalRow = getChildAt(0);
        View toggle = getChildAt(1);
        // The signal row gets exactly the content width and unlimited height: 1073741824 is
        // MeasureSpec.EXACTLY and 0 is UNSPECIFIED. The toggle may use up to that width,
        // Integer.MIN_VALUE being AT_MOST.
        signalRow.measure(View.MeasureSpec.makeMeasureSpec(max, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        toggle.measure(View.MeasureSpec.makeMeasureSpec(max, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
        View switchImg = signalRow.findViewById(R.id.switchImg);
        View limitValueTv = signalRow.findViewById(R.id.limitValueTv);
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        // compact is true only when both views exist and their widths, a margin on each side and
        // the toggle fit within the content width. Example at density 2: 100 + 80 + 32 + 120 =
        // 332, so compact needs at least 332 pixels.
        compact = !((switchImg == null || limitValueTv == null) ||
                ((switchImg.getMeasuredWidth() + limitValueTv.getMeasuredWidth()) + (margin * 2)) + toggle.getMeasuredWidth() > max);
        int height = compact ? Math.max(signalRow.getMeasuredHeight(), toggle.getMeasuredHeight()) : signalRow.getMeasuredHeight() + toggle.getMeasuredHeight();
        setMeasuredDimension(resolveSize(max + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }
}
