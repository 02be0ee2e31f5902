/*
 * Scroll container that resizes the analog dial inside its content after each measure. It measures
 * normally, works out the width beside the dial and the height the rest of the content already
 * uses, asks DashboardDialSize for a Presentation, writes that size into the dial's layout params
 * and measures again. The Speedometer is switched to compact dashboard mode on every pass, and its
 * numeric-only mode follows the presentation.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renbero.speedometer.speedcamera.detector.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DashboardScrollView extends ScrollView {
  public DashboardScrollView(Context context, AttributeSet attrs) {
    // Delegates with bit 4 of the mask set, so defStyleAttr becomes 0.
    this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
  }

  // Sizes the analog dial to the viewport height left after the rows beside it and the ancestors' paddings.
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    View content = this.getChildAt(0);
    if (content != null) {
      View dial = content.findViewById(R.id.analog_layout);
      if (dial != null) {
        Speedometer speedometer = (Speedometer) dial.findViewById(R.id.speedometerView);
        if (speedometer != null) {
          speedometer.setCompactDashboard(true);
        }

        // Visibility 8 is GONE; a gone dial or a zero-height viewport keeps the first measurement.
        if (dial.getVisibility() != 8) {
          if (this.getMeasuredHeight() > 0) {
            ViewParent dialParent = dial.getParent();
            View row = dialParent instanceof ViewGroup ? (ViewGroup) dialParent : null;
            if (row != null) {
              // Height spec mode 0 is UNSPECIFIED, so the content and the dial's row report their
              // natural heights before the dial is resized.
              content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), 1073741824), MeasureSpec.makeMeasureSpec(0, 0));
              ViewGroup.LayoutParams dialParams = dial.getLayoutParams();
              ViewGroup.MarginLayoutParams margins = dialParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) dialParams : null;
              int availableWidth = row.getMeasuredWidth() - row.getPaddingLeft() - row.getPaddingRight() - (margins != null ? margins.leftMargin : 0) - (margins != null ? margins.rightMargin : 0);
              ViewParent rowParent = row.getParent();
              int reserved = 0;

              // Vertical paddings are summed from the row's parent up to, but not including, this
              // view; the row's own padding falls into rowRemainder below.
              for (View ancestor = rowParent instanceof ViewGroup ? (ViewGroup) rowParent : null; ancestor != null && ancestor != this; ancestor = ancestor.getParent() instanceof ViewGroup ? (ViewGroup) ancestor.getParent() : null) {
                reserved += ancestor.getPaddingTop() + ancestor.getPaddingBottom();
              }

              // Whatever part of the row's height the dial does not take also counts as used; a
              // dial taller than its row adds 0.
              int rowRemainder = row.getMeasuredHeight() - dial.getMeasuredHeight();
              reserved += rowRemainder < 0 ? 0 : rowRemainder;
              DashboardDialSize dialSize = DashboardDialSize.INSTANCE;
              int viewportHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
              float density = this.getResources().getDisplayMetrics().density;
              float fontScale = this.getResources().getConfiguration().fontScale;
              Speedometer numberSource = (Speedometer) dial.findViewById(R.id.speedometerView);
              // The configuration's font scale goes into the densityFactor slot, and a missing
              // Speedometer gives a numeric minimum of 0.
              DashboardDialSize.Presentation presentation = dialSize.presentation(availableWidth, viewportHeight, reserved, density, fontScale, numberSource != null ? numberSource.compactNumberMinimumHeight() : 0);
              int newDialSize = presentation.getWidth();
              Speedometer numberTarget = (Speedometer) dial.findViewById(R.id.speedometerView);
              if (numberTarget != null) {
                numberTarget.setCompactNumberOnly(presentation.getNumeric());
              }

              if (newDialSize > 0) {
                ViewGroup.LayoutParams params = dial.getLayoutParams();
                int newHeight = presentation.getHeight();
                // Params are rewritten only when they change, since setLayoutParams requests a new
                // layout and doing so on every pass would keep asking for one.
                if (params.width != newDialSize || params.height != newHeight) {
                  params.width = newDialSize;
                  params.height = newHeight;
                  if (params instanceof CoordinatorLayout.LayoutParams) {
                    ((CoordinatorLayout.LayoutParams) params).setBehavior(null);
                  }

                  // Gravity 1 centres the dial horizontally in a LinearLayout row.
                  if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).gravity = 1;
                  }

                  dial.setLayoutParams(params);
                }
              }

              // Forcing layout on the content and measuring again lets the updated params reach
              // the dial in this same pass.
              content.forceLayout();
              super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
          }
        }
      }
    }
  }

  public DashboardScrollView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public DashboardScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
