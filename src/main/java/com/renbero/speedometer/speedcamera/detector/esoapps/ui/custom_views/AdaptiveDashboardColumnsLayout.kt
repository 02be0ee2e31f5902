/*
 * Horizontal two-column layout that shares width between a dashboard scroll view and a history
 * scroll view to reduce clipped content. After the normal LinearLayout measure it stops unless a
 * column overflows vertically, then remeasures both children at each width DashboardColumnPolicy
 * offers and collects the overflows as candidates for the policy to choose from. A final measure
 * at the chosen width is needed because the last trial may have used another width.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

class AdaptiveDashboardColumnsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Only a horizontal row whose first child is a DashboardScrollView and second a
        // ScrollView, neither GONE, is rebalanced; otherwise the plain LinearLayout result stands.
        if (orientation != HORIZONTAL || childCount != 2) return
        val dash = getChildAt(0) as? DashboardScrollView ?: return
        val history = getChildAt(1) as? ScrollView ?: return
        if (dash.visibility == GONE || history.visibility == GONE) return

        val dashParams = dash.layoutParams as MarginLayoutParams
        val historyParams = history.layoutParams as MarginLayoutParams
        val usableWidth = measuredWidth - paddingLeft - paddingRight -
            dashParams.leftMargin - dashParams.rightMargin -
            historyParams.leftMargin - historyParams.rightMargin
        val usableHeight = measuredHeight - paddingTop - paddingBottom
        if (usableWidth <= 1 || usableHeight <= 0) return

        // Clamping keeps at least 1 px for each column; with usableWidth 1000, a dashboard
        // measured at 1200 becomes 999.
        val authored = dash.measuredWidth.coerceIn(1, usableWidth - 1)
        if (dash.overflowHeight() == 0 && history.overflowHeight() == 0) return

        val candidates = buildList {
            DashboardColumnPolicy.INSTANCE.widths(usableWidth, authored).forEach { width ->
                measureChild(dash, width, dashParams)
                measureChild(history, usableWidth - width, historyParams)
                add(
                    DashboardColumnPolicy.Candidate(
                        width,
                        dash.overflowHeight(),
                        history.overflowHeight()
                    )
                )
            }
        }

        val selected = DashboardColumnPolicy.INSTANCE.choose(candidates, authored)
        measureChild(dash, selected.primaryWidth, dashParams)
        measureChild(history, usableWidth - selected.primaryWidth, historyParams)
    }

    private fun measureChild(
        child: View,
        width: Int,
        params: MarginLayoutParams
    ) {
        // Forcing layout on the child and its content makes measure run again even if the specs
        // match a cached result, so overflowHeight reads heights for this width.
        child.forceLayout()
        if (child is ViewGroup && child.childCount > 0) {
            child.getChildAt(0).forceLayout()
        }
        val childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val childHeight = MeasureSpec.makeMeasureSpec(
            (measuredHeight - paddingTop - paddingBottom - params.topMargin - params.bottomMargin)
                .coerceAtLeast(0),
            MeasureSpec.EXACTLY
        )
        child.measure(childWidth, childHeight)
    }

    /**
     * Height the content needs beyond the viewport: content 900 px with 16 px top and bottom
     * padding against 800 px measured gives 132; fitting or missing content gives 0.
     */
    private fun ScrollView.overflowHeight(): Int {
        val content = getChildAt(0) ?: return 0
        val margins = content.layoutParams as? MarginLayoutParams
        val required = content.measuredHeight + (margins?.topMargin ?: 0) +
            (margins?.bottomMargin ?: 0) + paddingTop + paddingBottom
        return (required - measuredHeight).coerceAtLeast(0)
    }
}
