/*
 * Arranges exactly three children (toolbar, location control, share) either in one horizontal row
 * or in stacked rows, depending on the width. onMeasure chooses the arrangement and stores it in
 * oneRow and stackedActions, and onLayout reads those flags, so each layout depends on the
 * preceding measure. With any other child count, plain FrameLayout behavior applies. Horizontal
 * positions are mirrored for right-to-left layouts.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.renbero.speedometer.speedcamera.detector.R;

public final class LandscapeDashboardFooter extends FrameLayout {
    private boolean oneRow;
    private boolean stackedActions;

    public LandscapeDashboardFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * x is an offset from the start edge; in RTL it becomes a left edge. For example, width 400, x
     * 100 and a 50px child give a left of 250. It returns x unchanged so callers can add the
     * child's width.
     */
    private int place(View child, int x, int y) {
        int start = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? getWidth() - x - child.getMeasuredWidth()
                : x;
        child.layout(start, y, start + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        return x;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() != 3) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        View toolbar = getChildAt(0);
        View locationControl = getChildAt(1);
        View share = getChildAt(2);
        // One row: the children follow each other from the start, each centered vertically in the
        // footer height.
        if (oneRow) {
            int x = 0;
            x = place(toolbar, x, (getHeight() - toolbar.getMeasuredHeight()) / 2) + toolbar.getMeasuredWidth();
            x = place(locationControl, x, (getHeight() - locationControl.getMeasuredHeight()) / 2)
                    + locationControl.getMeasuredWidth();
            place(share, x, (getHeight() - share.getMeasuredHeight()) / 2);
            return;
        }

        // Toolbar on top, location control below it at the start. Share goes to the end edge,
        // beside the control or, when stackedActions, one more row down.
        place(toolbar, 0, 0);
        place(locationControl, 0, toolbar.getMeasuredHeight());
        place(share, getWidth() - share.getMeasuredWidth(),
                toolbar.getMeasuredHeight() + (stackedActions ? locationControl.getMeasuredHeight() : 0));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() != 3) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View toolbar = getChildAt(0);
        View locationControl = getChildAt(1);
        View share = getChildAt(2);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Share gets at most the full width; the location control is measured at full width first
        // so its switch image and limit text have measured widths to read.
        share.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), unspecified);
        locationControl.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecified);

        View switchImg = locationControl.findViewById(R.id.switchImg);
        View limitValue = locationControl.findViewById(R.id.limitValueTv);
        int controlWidth = switchImg.getMeasuredWidth() + limitValue.getMeasuredWidth()
                + (int) (8 * getResources().getDisplayMetrics().density);
        // Example: width 800, share 100 and controlWidth 200 leave 500 for the toolbar; a negative
        // remainder is clamped to 0, which rules out one row.
        int toolbarWidth = Math.max(0, width - share.getMeasuredWidth() - controlWidth);
        toolbar.measure(MeasureSpec.makeMeasureSpec(toolbarWidth, MeasureSpec.EXACTLY), unspecified);

        HorizontalScrollView scroll = toolbar.findViewById(R.id.portraitToolbarScroll);
        View scrollContent = scroll != null ? scroll.getChildAt(0) : null;
        // Fits on one row when the toolbar's scroll content, or the toolbar itself if there is no
        // scroll view, is no wider than its share.
        oneRow = toolbarWidth > 0
                && (scrollContent != null ? scrollContent.getMeasuredWidth() : toolbar.getMeasuredWidth()) <= toolbarWidth;
        stackedActions = !oneRow && share.getMeasuredWidth() + controlWidth > width;
        // Final control width: just its content in one row, the full width when stacked, otherwise
        // the width left beside share.
        locationControl.measure(MeasureSpec.makeMeasureSpec(
                oneRow ? controlWidth : stackedActions ? width : width - share.getMeasuredWidth(),
                MeasureSpec.EXACTLY), unspecified);
        if (!oneRow) {
            toolbar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecified);
        }

        // Height: the tallest child in one row; otherwise the toolbar plus either both action
        // heights (stacked) or the taller of the two.
        int height = oneRow
                ? Math.max(toolbar.getMeasuredHeight(),
                Math.max(locationControl.getMeasuredHeight(), share.getMeasuredHeight()))
                : toolbar.getMeasuredHeight() + (stackedActions
                ? locationControl.getMeasuredHeight() + share.getMeasuredHeight()
                : Math.max(locationControl.getMeasuredHeight(), share.getMeasuredHeight()));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

}
