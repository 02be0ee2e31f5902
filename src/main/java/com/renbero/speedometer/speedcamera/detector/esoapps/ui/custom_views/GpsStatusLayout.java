/*
 * Adapts a three-child GPS status row (no-signal icon, signal text, clock) to its width on every
 * measure pass. It first shrinks the clock and drops top paddings when the view sits inside a
 * DashboardScrollView on a short landscape screen, and restores saved values otherwise. It then
 * asks GpsStatusRowPolicy whether the row fits. If not, it rebuilds the constraints so the clock
 * moves below the signal text. The fields keep the pre-shrink sizes and the last arrangement, so
 * constraints are rebuilt only when the arrangement flips.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.renbero.speedometer.speedcamera.detector.R;

import java.util.Objects;

public final class GpsStatusLayout extends ConstraintLayout {
    private Float originalClockSize;
    private int originalClockTop;
    private int originalTop;
    private Boolean lastStacked;

    public GpsStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GpsStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static int measureDesiredWidth(android.widget.TextView textView) {
        int textWidth = (int) (float) Math.ceil(Layout.getDesiredWidth(textView.getText(), textView.getPaint()));
        return textWidth + textView.getCompoundPaddingLeft() + textView.getCompoundPaddingRight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        android.widget.TextView signalTv = findViewById(R.id.signalTv);
        android.widget.TextView currentTimeTv = findViewById(R.id.currentTimeTv);
        View noSignalImg = findViewById(R.id.noSignalImg);
        if (signalTv != null && currentTimeTv != null && noSignalImg != null) {
            // The null clock size marks "not yet captured", so the original size and paddings are
            // read once, before any shrinking. If they were captured after a short-landscape pass,
            // the row could never return to its normal look.
            if (originalClockSize == null) {
                originalClockSize = currentTimeTv.getTextSize();
                originalClockTop = currentTimeTv.getPaddingTop();
                originalTop = getPaddingTop();
            }
            android.view.ViewParent parent = this.getParent();
            // Walks up the ancestors until it meets a DashboardScrollView or a parent that is not
            // a View, such as the view root.
            while (parent instanceof View && !(parent instanceof com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DashboardScrollView)) {
                parent = ((View) parent).getParent();
            }
            boolean shortLandscape = parent instanceof com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DashboardScrollView
                    && getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                    && getResources().getConfiguration().screenHeightDp < 340;
            // 20sp converted to pixels, for example 40px when scaledDensity is 2; outside short
            // landscape the saved pixel size is restored.
            float targetSize = shortLandscape ? 20f * getResources().getDisplayMetrics().scaledDensity : originalClockSize;
            currentTimeTv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, targetSize);
            currentTimeTv.setPadding(
                    currentTimeTv.getPaddingLeft(),
                    shortLandscape ? 0 : originalClockTop,
                    currentTimeTv.getPaddingRight(),
                    currentTimeTv.getPaddingBottom()
            );
            setPadding(getPaddingLeft(), shortLandscape ? 0 : originalTop, getPaddingRight(), getPaddingBottom());
            // 8dp in pixels, truncated by the cast: a density of 2.5 gives 20px, used both as the
            // policy gap and as constraint margins.
            int spacing = (int) (8f * getResources().getDisplayMetrics().density);
            int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            // Example: with 300px available, a 24px icon, 150px signal text, 100px clock and 16px
            // spacing, the total is 24+150+100+32=306, which exceeds 300, so the row stacks.
            boolean stacked = GpsStatusRowPolicy.INSTANCE.stacked(
                    available,
                    noSignalImg.getLayoutParams().width,
                    measureDesiredWidth(signalTv),
                    measureDesiredWidth(currentTimeTv),
                    spacing
            );

            // Rebuild the constraints only when the row arrangement changes
            if (!Objects.equals(lastStacked, stacked)) {
                lastStacked = stacked;
                ConstraintSet set = new ConstraintSet();
                set.clone(this);
                // Side numbers are ConstraintSet constants (3 top, 4 bottom, 6 start, 7 end) and
                // target 0 is the parent; the icon is pinned to the parent start.
                set.clear(R.id.noSignalImg, 7);
                set.connect(R.id.noSignalImg, 6, 0, 6);
                set.clear(R.id.signalTv, 4);
                set.clear(R.id.signalTv, 7);
                set.connect(R.id.signalTv, 3, 0, 3);
                set.connect(R.id.signalTv, 6, R.id.noSignalImg, 7, spacing);
                // When stacked, the signal text spans from after the icon to the parent end at
                // width 0 (match constraints). Side by side, it wraps content and ends one gap
                // before the clock. A bias of 0 keeps it at the start of its span.
                set.connect(R.id.signalTv, 7, stacked ? ConstraintLayout.LayoutParams.PARENT_ID : R.id.currentTimeTv, stacked ? 7 : 6, stacked ? 0 : spacing);
                set.getConstraint(R.id.signalTv).layout.mWidth = stacked ? 0 : ConstraintLayout.LayoutParams.WRAP_CONTENT;
                set.getConstraint(R.id.signalTv).layout.horizontalBias = 0.0f;
                if (!stacked) {
                    // Only in the side-by-side mode is the bottom tied to the parent; when stacked
                    // it stays cleared so the clock can sit beneath.
                    set.connect(R.id.signalTv, 4, 0, 4);
                }

                // Top and bottom tied to the signal text center the icon vertically on it.
                set.connect(R.id.noSignalImg, 3, R.id.signalTv, 3);
                set.connect(R.id.noSignalImg, 4, R.id.signalTv, 4);

                set.connect(R.id.currentTimeTv, 7, ConstraintLayout.LayoutParams.PARENT_ID, 7);
                set.clear(R.id.currentTimeTv, 3);
                // When stacked, the clock hangs one gap below the signal text; otherwise it aligns
                // with the parent top.
                set.connect(R.id.currentTimeTv, 3, stacked ? R.id.signalTv : ConstraintLayout.LayoutParams.PARENT_ID, stacked ? 4 : 3, stacked ? spacing : 0);
                set.connect(R.id.currentTimeTv, 4, 0, 4);
                // When stacked, the clock spans the full width and END gravity right-aligns its
                // text; side by side, its start is cleared and it wraps content, centered.
                if (stacked) {
                    set.connect(R.id.currentTimeTv, 6, 0, 6);
                } else {
                    set.clear(R.id.currentTimeTv, 6);
                }
                set.getConstraint(R.id.currentTimeTv).layout.mWidth = stacked ? 0 : ConstraintLayout.LayoutParams.WRAP_CONTENT;
                currentTimeTv.setGravity(stacked ? android.view.Gravity.END
                        : android.view.Gravity.CENTER);

                set.applyTo(this);
                // applyTo writes the constraints into the children's layout params; clearing the
                // stored set keeps an earlier set from being applied over them.
                setConstraintSet(null);
                requestLayout();
            }
        }
        // Runs in every case, including when any of the three children is missing and no
        // adjustment was made.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
