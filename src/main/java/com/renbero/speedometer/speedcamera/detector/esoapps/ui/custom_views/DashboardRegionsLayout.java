/*
 * Vertical two-region container whose first child is a DashboardScrollView; after the normal
 * LinearLayout measure it may move height from the bottom region to the scroll region.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public final class DashboardRegionsLayout extends LinearLayout {
  public DashboardRegionsLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // Lets the scrolling top region grow into the bottom region while leaving the bottom at least 48dp.
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Orientation 1 is vertical; any other arrangement or child count keeps the plain measurement.
    if (this.getOrientation() == 1 && this.getChildCount() == 2) {
      View first = this.getChildAt(0);
      DashboardScrollView scroll = first instanceof DashboardScrollView ? (DashboardScrollView) first : null;
      if (scroll != null) {
        View bottom = this.getChildAt(1);
        View scrollChild = scroll.getChildAt(0);
        int content = scrollChild != null ? scrollChild.getMeasuredHeight() : 0;
        int desired = scroll.getPaddingTop() + content + scroll.getPaddingBottom();
        int rowsTotal = scroll.getMeasuredHeight() + bottom.getMeasuredHeight();
        // The scroll region only grows: with density 2, heights 600 and 400 and desired 950, the
        // cap is 1000 - 96 = 904, which leaves the bottom 96.
        int newScrollH = Math.max(scroll.getMeasuredHeight(), Math.min(desired, (int) ((float) rowsTotal - 48.0F * this.getResources().getDisplayMetrics().density)));
        if (newScrollH > scroll.getMeasuredHeight()) {
          // Both children are remeasured with EXACTLY specs so they split the original total
          // between them.
          scroll.measure(MeasureSpec.makeMeasureSpec(scroll.getMeasuredWidth(), 1073741824), MeasureSpec.makeMeasureSpec(newScrollH, 1073741824));
          bottom.measure(MeasureSpec.makeMeasureSpec(bottom.getMeasuredWidth(), 1073741824), MeasureSpec.makeMeasureSpec(rowsTotal - newScrollH, 1073741824));
        }
      }
    }

  }
}
