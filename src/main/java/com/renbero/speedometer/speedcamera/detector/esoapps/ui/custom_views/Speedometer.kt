/*
 * Draws a speed gauge as an Android View in one of two layouts: a full round dial with ticks,
 * dots, a needle, a gradient border arc and the speed text, or, when compactDashboard is set, a
 * smaller dial beside a number panel. Callers pass readings through setSpeed. It re-reads the unit
 * preference, clamps the value and starts a ValueAnimator whose listener stores the angle, integer
 * speed and display string, then invalidates. onDraw reads only that stored state. Units and theme
 * colours come from the default SharedPreferences, so the first init block must run before the
 * Paint fields that read those colours.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.calcs.DimensionsKt.dpTOpx
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.calcs.getAngle
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.calcs.mapSpeedToAngle
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.calcs.toRadian
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.constants.editTextSizeDashCase
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.constants.landscapeFullScreenSpeedValueSize
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.constants.landscapeSpeedValueSize
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.constants.minusValueFullScreenPortrait
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.constants.minusValueLandscape
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.constants.minusValuePortrait
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.constants.overrAllSpeedUnitSize
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.constants.portraitSpeedValueSize
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.sub_views.BorderColoringKt.prepareBorderGradient
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.sub_views.drawBigTxt
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.sub_views.drawSmallTxt
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.sub_views.drawTextCentred
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.theming.ColorThemingKt.updateAllTicksColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.theming.ColorThemingKt.updateCenterCircleNeedlesColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.theming.ColorThemingKt.updateMatrixColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.theming.ColorThemingKt.updateSmallDotsColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.theming.ColorThemingKt.updateSpeedValueColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.theming.ColorThemingKt.updateTickTextColor
import java.lang.ref.WeakReference
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

//Speedometer/GPS speed view
class Speedometer(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                   private var speedUnit: String = "km/h", private var maxSpeed : Int = 180, private var startCircleSpeed: Int = 20)
    : View(context, attrs, defStyleAttr) {

    /**
     * Used when the view is inflated from XML. The unit, maximum and start speed take their
     * defaults, but updateMatrices in the init block replaces them anyway.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * These layout flags are copied from the last setSpeed call inside the animator listener, and
     * onDraw passes them on to the speed text drawing.
     */
    private var isItLandscape = false
    private var isItFullScreenLandscape = false
    /**
     * Holds the integer speed last applied by the animator, already capped at maxSpeed. The
     * full-dial needle and the skipped dot are placed from this value, not from the animated
     * angle.
     */
    private var speed: Int = 0

    /**
     * Caches the compact-dial label layout. It is reused until the diameter, density, scaled
     * density or maxSpeed changes.
     */
    private var compactLabels: CompactLabels? = null
    /**
     * These are lazy because the paints they copy are declared further down and would not exist
     * yet. Centre alignment lets drawText take each label's centre x directly.
     */
    private val compactLabelPaint: Paint by lazy { Paint(tickTextPaint).apply { textAlign = Paint.Align.CENTER } }
    private val compactValuePaint: Paint by lazy { Paint(speedValuePaint).apply { textAlign = Paint.Align.CENTER } }
    private val compactUnitPaint: Paint by lazy { Paint(speedMetricPaint).apply { textAlign = Paint.Align.CENTER } }
    private val compactTickPaint: Paint by lazy { Paint(paintMajorTick) }
    private val compactArc = RectF()

    /**
     * The setter redraws only on a real change, so assigning the same value again does nothing.
     */
    var compactDashboard = false
        set(value) { if (field != value) { field = value; invalidate() } }
    var compactNumberOnly = false
        set(value) { if (field != value) { field = value; invalidate() } }

    /**
     * Returns the pixel height the number panel needs: a 24dp allowance plus the line heights of
     * the value text at 48 and the unit text at 16, each multiplied by density and font scale,
     * rounded up. It also leaves those text sizes on the compact paints. For example, at density 2
     * and font scale 1 the allowance is 48px and the text sizes are 96px and 32px.
     */
    fun compactNumberMinimumHeight(): Int {
        val density = resources.displayMetrics.density
        val scale = density * resources.configuration.fontScale
        compactValuePaint.textSize = 48f * scale
        compactUnitPaint.textSize = 16f * scale
        val value = compactValuePaint.fontMetrics
        val valueHeight = value.descent - value.ascent
        val unit = compactUnitPaint.fontMetrics
        val panel = 24f * density
        return ceil(panel + (unit.descent - unit.ascent + valueHeight)).toInt()
    }

    /**
     * All three come from the width alone, so the full dial is laid out as a width-by-width
     * square, and onDraw fits that square into the real height.
     */
    private val centerX: Float get() = drawingSize / 2f
    private val centerY: Float get() = drawingSize / 2f
    private val drawingSize: Float get() = this.width.toFloat()

    private var sharedPreferences: SharedPreferences? = null
    /**
     * The theme is read once at construction, so later preference changes do not reach the colours
     * or the border gradient.
     */
    private var theme: String? = null

    //##################################################################"Theme necessities"//
    private var _centerCircleNeedlesColor : Int
    private var _smallDotsColor: Int
    private var _allTicksColor: Int
    private var _tickTextColor: Int
    private var _speedValueColor: Int
    private var _matrixColor: Int
    //##################################################################################//
    private var _borderSize: Float
    private var _textGap: Float

    /**
     * Property initializers and init blocks run top to bottom, so this block sets the colour and
     * size fields before the Paint initializers below read them. sharedPreferences is also
     * assigned before updateMatrices reads it.
     */
    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        setFocusable(true)
        contentDescription = "-- $speedUnit"
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        updateMatrices()

        // The value defaults to "0" when the preference is absent, and the update helpers turn
        // this string into colours.
        theme = sharedPreferences?.getString("theme_pref", "0")
        _centerCircleNeedlesColor = updateCenterCircleNeedlesColor(theme)
        _smallDotsColor = updateSmallDotsColor(theme)
        _allTicksColor = updateAllTicksColor(theme)
        _tickTextColor = updateTickTextColor(theme)
        _speedValueColor = updateSpeedValueColor(theme)
        _matrixColor = updateMatrixColor(theme)

        _borderSize = dpTOpx(context, 15f)
        _textGap = dpTOpx(context, 50f)
    }

    /**
     * This is the square inset by half the border stroke, so the stroked arc stays inside the
     * view; onSizeChanged fills it.
     */
    private val indicatorBorderRect: RectF = RectF()

    private val bigTextBounds = Rect()
    private val smallTextBounds = Rect()
    private val ticksTextBounds = Rect()

    /**
     * The angle is in degrees, using the convention of every drawing here: x = cx + r·cos and y =
     * cy − r·sin, so 0 points right and angles grow counter-clockwise. Only the compact pointer
     * reads it.
     */
    private var angle = 220F
    /**
     * Shows "--" until the first animation frame after setSpeed.
     */
    private var speedDoubleStr: String = "--"
    /**
     * The path is reused and reset on each draw, so onDraw does not allocate a new Path.
     */
    private val needlePath = Path()

    private val paintIndicatorFill = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.STROKE
        this . strokeWidth = _borderSize
        this . strokeCap = Paint.Cap.ROUND
    }
    private val paintMajorTick = Paint().apply {
        this . isAntiAlias = true
        this . style = Paint.Style.STROKE
        this . color = _allTicksColor
        this . strokeWidth = 12f
        this . strokeCap = Paint.Cap.BUTT
    } // style of lines drawn on the circumference
    private val paintMinorTick = Paint().apply {
        this . isAntiAlias = true
        this . style = Paint.Style.STROKE
        this . color = _allTicksColor
        this . strokeWidth = 7f
        this . strokeCap = Paint.Cap.BUTT
    } // style of lines drawn on the circumference
    private val smallDotsPaint = Paint().apply {
        this . isAntiAlias = true
        this . style = Paint.Style.FILL
        this . color = _smallDotsColor
        this . strokeWidth = 7f
        this . strokeCap = Paint.Cap.BUTT
    } // small circle style
    private val centerCircleInnerPaint = Paint().apply {
        this . isAntiAlias = true
        this . style = Paint.Style.FILL
        this . color = _centerCircleNeedlesColor
        this . strokeWidth = 7f
    }
    private val centerCircleOuterPaint = Paint().apply {
        this . isAntiAlias = true
        this . style = Paint.Style.FILL
        this . color = _centerCircleNeedlesColor
        this . strokeWidth = 7f
        // The later assignments win, so this paint ends up as a 1.5dp stroked outline rather than
        // a fill.
        this . strokeWidth = dpTOpx(context, 1.5f)
        this . style = Paint.Style.STROKE
        this . isAntiAlias = true
        this . isDither = true
    }
    private val needlePaint = Paint().apply {
        this . isAntiAlias = true
        this . style = Paint.Style.FILL
        this . color = _centerCircleNeedlesColor
        this . strokeWidth = 7f
    }
    private val tickTextPaint = Paint().apply {
        this . isAntiAlias = true
        this . style = Paint.Style.FILL
        this . color = _tickTextColor
        this . textSize = dpTOpx(context, 15f)
    }
    private val speedValueTypeFace = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {Typeface.create("roboto_black", Typeface.BOLD)} else {Typeface.create("roboto_black", Typeface.BOLD)} //Typeface created here
    private val speedValuePaint = Paint().apply {
        this . isAntiAlias = true
        this . style = Paint.Style.FILL
        this . color = _speedValueColor
        this . textSize = dpTOpx(context, portraitSpeedValueSize)
        this . typeface = speedValueTypeFace //Set speedValuePaint typeFace
    }

    /**
     * The colour is transparent because only its textSize is used: it sets the vertical offset of
     * the unit text. setSpeedValueSize sizes it from the fixed text "0.0", not from the live
     * value.
     */
    private val invisibleSpeedValuePaint = Paint().apply {
        this . isAntiAlias = true
        this . style = Paint.Style.FILL
        this . color = ContextCompat.getColor(context, android.R.color.transparent)
        this . textSize = dpTOpx(context, portraitSpeedValueSize)
        this . typeface = speedValueTypeFace //Set invisibleSpeedValuePaint typeFace
    }
    private val speedMetricPaint = Paint().apply {
        this . isAntiAlias = true
        this . style = Paint.Style.FILL
        this . color = _matrixColor
        this . textSize = dpTOpx(context, overrAllSpeedUnitSize)
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }

    /**
     * speedMetricPaint already exists at this point. The callback holds only a weak reference, so
     * a pending load does not keep the view alive. If the font comes back null, the
     * sans-serif-medium typeface stays.
     */
    init {
        // Load font asynchronously
        val weakView = WeakReference(this)
        DashboardFontLoader.INSTANCE.request(context, R.font.montserrat_semi_bold) { font ->
            weakView.get()?.let {
                if (font != null) {
                    it.speedMetricPaint.typeface = font
                    it.invalidate()
                }
            }
        }
    }

    /**
     * The animator starts with no values; setSpeed supplies the start and end angles each time.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat().apply {
        this . interpolator = AccelerateDecelerateInterpolator()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // For example, a 30px border on a 600px-wide view gives the rect (15, 15, 585, 585).
        indicatorBorderRect.set(
            _borderSize /2,
            _borderSize /2,
            centerX * 2 - _borderSize / 2,
            centerY * 2 - _borderSize /2
        )
    }

    /**
     * Cancelling stops later frames from calling invalidate on a detached view. The next setSpeed
     * adds a new listener.
     */
    override fun onDetachedFromWindow() {
        animator.cancel()
        animator.removeAllUpdateListeners()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn before layout gives the view a size, which also avoids dividing by zero
        // below.
        if ( drawingSize <= 0 || height <= 0) { return }
        if (compactDashboard) { renderCompactDashboard(canvas); return }

        // The width-sized square is scaled to the shorter side and centred. For example, width
        // 1000 and height 600 give scale 0.6 and a horizontal offset of 200; width 600 and height
        // 1000 give scale 1 and a vertical offset of 200.
        val scale = minOf(width, height) / drawingSize
        val save = canvas.save()
        canvas.translate((width - drawingSize * scale) / 2f, (height - drawingSize * scale) / 2f)
        canvas.scale(scale, scale)

        // Call order is paint order, so the border arc and the text are drawn over the needle and
        // the ticks.
        renderMajorTicks(canvas)
        renderMajorInnerTicks(canvas)
        renderMinorTicksDots(canvas)
        renderNeedleCircles(canvas)
        renderRealNeedle(canvas)
        renderBorderFill(canvas)
        renderSpeedAndMetricText(canvas, isItLandscape, isItFullScreenLandscape)
        canvas.restoreToCount(save)
    }

    /**
     * Stores the inputs that produced the layout, so a cache hit can be checked, together with the
     * line height, the label ring radius and each label's offset from the dial centre.
     */
    data class CompactLabels(
        val diameter: Float, val density: Float, val scaledDensity: Float, val maximum: Int,
        val height: Float, val radius: Float, val positions: List<Pair<Int, CompactDialGeometry.Point>> )

    /**
     * On a cache miss, this measures the widest multiple-of-10 label, and maxSpeed itself, at the
     * current compactLabelPaint size. CompactDialGeometry then gives the ring radius, the list of
     * labels to show and each label's point.
     */
    private fun compactLabels(diameter: Float, density: Float, scaledDensity: Float): CompactLabels {
        compactLabels?.takeIf {
            it.diameter == diameter && it.density == density && it.scaledDensity == scaledDensity && it.maximum == maxSpeed
        }?.let { return it }
        val metrics = compactLabelPaint.fontMetrics
        val lineHeight = metrics.descent - metrics.ascent
        val longest = (0..maxSpeed step 10).maxOf { compactLabelPaint.measureText(it.toString()) }
        val labelWidth = maxOf(longest, compactLabelPaint.measureText(maxSpeed.toString()))
        val radius = CompactDialGeometry.INSTANCE.labelRadius(diameter, density, labelWidth, lineHeight)
        val maximum = maxSpeed
        val labels = CompactDialGeometry.INSTANCE.labels(maximum, radius, labelWidth, lineHeight, density * 4f)
            .map { label -> label to CompactDialGeometry.INSTANCE.point(label, maxSpeed, radius) }
        return CompactLabels(diameter, density, scaledDensity, maximum, lineHeight, radius, labels).also { compactLabels = it }
    }

    /**
     * The local centerX and centerY hide the square-based properties: here the dial centre comes
     * from the dial panel that CombinedDialGeometry returns. That call is given the view size, the
     * number panel's minimum height and whether the layout runs right-to-left.
     */
    private fun renderCompactDashboard(canvas: Canvas) {
        val density = resources.displayMetrics.density
        val layout = CombinedDialGeometry.INSTANCE.panels(
            width, height, density, compactNumberMinimumHeight(), layoutDirection == LAYOUT_DIRECTION_RTL
        )
        val dialSize = layout.dial.width
        val scale = density * resources.configuration.fontScale
        val centerX = layout.dial.left + dialSize / 2f
        val centerY = layout.dial.top + dialSize / 2f
        val stroke = density * 4f
        // For example, a 400px dial at density 2 gives a stroke of 8 and a radius of 168 − 8 =
        // 160.
        val radius = dialSize * 0.42f - stroke
        compactLabelPaint.textSize = 14f * scale
        // Colours are copied from the full-dial paints on every frame, so both layouts share the
        // theme colours.
        compactLabelPaint.color = tickTextPaint.color
        compactValuePaint.color = speedValuePaint.color
        compactUnitPaint.color = speedMetricPaint.color
        compactTickPaint.color = paintMajorTick.color
        compactTickPaint.strokeWidth = density * 2f
        compactArc.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        // Canvas angles run clockwise from 3 o'clock. The arc starts at 140° and sweeps 260° to
        // 40°, leaving a 100° gap centred at the bottom.
        canvas.drawArc(compactArc, 140f, 260f, false, compactTickPaint)
        // A tick is drawn every 5 units, so maxSpeed 180 gives 37 ticks. Multiples of 10 reach 8dp
        // inward and the others 4dp.
        for (tick in 0..maxSpeed step 5) {
            val start = CompactDialGeometry.INSTANCE.point(tick, maxSpeed, radius)
            val end = CompactDialGeometry.INSTANCE.point(tick, maxSpeed, radius - if (tick % 10 == 0) density * 8f else density * 4f)
            canvas.drawLine(centerX + start.x, centerY + start.y, centerX + end.x, centerY + end.y, compactTickPaint)
        }
        // This must come after the label text size is set above, because the layout is measured
        // with it.
        val labels = compactLabels(dialSize, density, scale)
        labels.positions.forEach { (label, point) ->
            val y = centerY + point.y - (compactLabelPaint.fontMetrics.ascent + compactLabelPaint.fontMetrics.descent) / 2f
            canvas.drawText(label.toString(), centerX + point.x, y, compactLabelPaint)
        }
        // The pointer stops one label line inside the label ring, and its length is never
        // negative.
        val pointerRadius = (labels.radius - labels.height).coerceAtLeast(0f)
        val radians = Math.toRadians(angle.toDouble())
        canvas.drawLine(centerX, centerY, centerX + pointerRadius * cos(radians).toFloat(),
            centerY - pointerRadius * sin(radians).toFloat(), compactTickPaint)
        canvas.drawCircle(centerX, centerY, stroke, centerCircleInnerPaint)
        val number = layout.number
        compactValuePaint.textSize = 48f * scale
        val gap = density * 8f
        val valueWidth = compactValuePaint.measureText(speedDoubleStr)
        // Oversized values shrink in proportion but never below 24·scale. For example, a 200px
        // panel with a 16px gap and a 230px value at 96px gives 96·184/230 = 76.8px.
        if (valueWidth > number.width - gap) {
            compactValuePaint.textSize = (compactValuePaint.textSize * (number.width - gap) / valueWidth).coerceAtLeast(24f * scale)
        }
        compactUnitPaint.textSize = 16f * scale
        val valueHeight = compactValuePaint.fontMetrics.run { descent - ascent }
        val unitHeight = compactUnitPaint.fontMetrics.run { descent - ascent }
        val blockHeight = valueHeight + gap + unitHeight
        // Ascent is negative, so subtracting it moves the baseline down from the top of the
        // vertically centred value-plus-unit block.
        val valueY = number.top + (number.height - blockHeight) / 2f - compactValuePaint.fontMetrics.ascent
        // The unit baseline sits below the value's descent, one gap further down, plus the unit's
        // own ascent.
        val unitY = valueY + compactValuePaint.fontMetrics.descent + gap - compactUnitPaint.fontMetrics.ascent
        canvas.drawText(speedDoubleStr, number.left + number.width / 2f, valueY, compactValuePaint)
        canvas.drawText(speedUnit, number.left + number.width / 2f, unitY, compactUnitPaint)
    }

    private fun renderBorderFill(canvas: Canvas) {
        // The shader is rebuilt on every draw from the theme and the current rect, so it follows
        // size changes.
        paintIndicatorFill.shader = prepareBorderGradient(theme, indicatorBorderRect)

        // The start is the getAngle of the point for startCircleSpeed (20 for km/h, 12 for mph) on
        // the tick ring. The sweep is a fixed 200°.
        val startAngle = getAngle( x = ((centerX - _borderSize - 50) * cos(toRadian(mapSpeedToAngle(startCircleSpeed, maxSpeed))).toFloat() + centerX).toDouble(),
            y = (centerY - (centerY - _borderSize - 50) * sin(toRadian(mapSpeedToAngle(startCircleSpeed, maxSpeed))).toFloat()).toDouble(),
            centerX = centerX, centerY = centerY )

        canvas.drawArc(
            indicatorBorderRect, startAngle.toFloat(), 200F,
            false, paintIndicatorFill
        )
    }



    /** render the minor tick dots */
    private fun renderMinorTicksDots(canvas: Canvas) {
        // The dot ring sits 1.3 text sizes inside the label radius. Only the dot equal to speed is
        // skipped, so a speed that is not a multiple of 5 skips none.
        for (i in 0..maxSpeed step 5) {
            // no dot at the current speed
            if (i != (speed)) {
                canvas.drawCircle(
                    (centerX - _borderSize - 50 - 10 - 20 - (tickTextPaint.textSize * 1.3).toFloat())
                            * cos(toRadian(mapSpeedToAngle(i, maxSpeed))).toFloat() + centerX,
                    centerY - (centerY - _borderSize - 50 - 10 - 20 - (tickTextPaint.textSize * 1.3).toFloat())
                            * sin(toRadian(mapSpeedToAngle(i, maxSpeed))).toFloat(), 5f, smallDotsPaint
                )
            }


        }
    }

    /** render the major inner ticks */
    private fun renderMajorInnerTicks(canvas: Canvas) {
        for (i in 0..maxSpeed step 5) {
            // Multiples of 10 get major ticks in renderMajorTicks, so this draws only 5, 15, 25
            // and so on. These ticks start 5px further out than major ticks.
            if (i % 10 != 0) {
                canvas.drawLine(
                    (centerX - _borderSize - 45) * cos(toRadian(mapSpeedToAngle(i,maxSpeed))).toFloat() + centerX,
                    centerY - (centerY - _borderSize - 45) * sin(toRadian(mapSpeedToAngle(i,maxSpeed))).toFloat(),
                    (centerX - _borderSize - 10) * cos(toRadian(mapSpeedToAngle(i,maxSpeed))).toFloat() + centerX,
                    centerY - (centerY - _borderSize - 10) * sin(toRadian(mapSpeedToAngle(i, maxSpeed))).toFloat(),
                    paintMinorTick )
            }
        }

    }

    /** draw the major outer ticks and text on each tick */
    private fun renderMajorTicks(canvas: Canvas) {
        // For maxSpeed 180 this draws 19 ticks with labels, 0 to 180; for 110 it draws 12.
        for (i in 0..maxSpeed step 10 ) {
            canvas.drawLine(
                (centerX - _borderSize - 50) * cos(toRadian(mapSpeedToAngle(i,maxSpeed))).toFloat() + centerX,
                centerY - (centerY - _borderSize - 50) * sin(toRadian(mapSpeedToAngle(i,maxSpeed))).toFloat(),
                (centerX - _borderSize - 10) * cos(toRadian(mapSpeedToAngle(i,maxSpeed))).toFloat() + centerX,
                centerY - (centerY - _borderSize - 10) * sin(toRadian(mapSpeedToAngle(i, maxSpeed))).toFloat(),
                paintMajorTick )

            val txt = i.toString()

            // Labels are centred 30px inside the inner end of the major ticks, at radius center −
            // border − 80.
            canvas.drawTextCentred(ticksTextBounds, txt, (centerX - _borderSize -50 - 10 - 20)
                    * cos(toRadian(mapSpeedToAngle(i,maxSpeed))).toFloat() + centerX,
                centerY - (centerY - _borderSize -50 - 10 - 20)
                * sin(toRadian(mapSpeedToAngle(i,maxSpeed))).toFloat(), tickTextPaint )
        }

    }

    /** Draw two circles around the center */
    private fun renderNeedleCircles(canvas: Canvas) {
        // These radii are raw pixels, not dp: a 40px outlined ring around a filled 30px disk.
        canvas.drawCircle(centerX,centerY, 40f,
            centerCircleOuterPaint )
        canvas.drawCircle(centerX,centerY, 30f,
            centerCircleInnerPaint )

    }

    /** draw the indicator needle, needle is created using triangle shape, rotation of needle is changes from angle attribute */
    private fun renderRealNeedle(canvas: Canvas) {
        // Builds a triangle pointing straight up: the tip is at the label radius and a 30px-wide
        // base lies on the centre line. The rotation below gives it its direction.
        val path: Path = needlePath.apply {
            reset()
            moveTo(centerX, _borderSize + 50 + 10 + 20)
            lineTo(centerX - 15, centerY)
            lineTo(centerX + 15, centerY)
            close()
        }

        val save = canvas.save()
        // try/finally makes sure the rotation never reaches later draws, even if drawPath throws.
        try {
            // Takes the getAngle of the point for speed at the label radius. The extra 90° allows
            // for the path being built pointing up.
            canvas.rotate(
                getAngle( x = ((centerX - _borderSize -50 - 10 - 20) * cos(toRadian(mapSpeedToAngle(speed,maxSpeed))).toFloat() + centerX).toDouble(),
                    y = (centerY - (centerY - _borderSize -50 - 10 - 20)
                            * sin(toRadian(mapSpeedToAngle(speed,maxSpeed))).toFloat()).toDouble(),
                    centerX = centerX, centerY = centerY ).toFloat() +  90f,
                centerX, centerY)

            canvas.drawPath(path, needlePaint)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    /** draw the speed and speed unit dynamically using width of canvas */
    private fun renderSpeedAndMetricText(canvas: Canvas,islandscape: Boolean,isFullScreenNeeded: Boolean) {
        // The unit's vertical position comes from the invisible paint's size, not from the size of
        // the live value.
        canvas.drawBigTxt(context, bigTextBounds, speedDoubleStr, centerX,
            drawingSize, speedValuePaint,islandscape,isFullScreenNeeded,smallTextBounds)
        canvas.drawSmallTxt(context, smallTextBounds, speedUnit, centerX,
            drawingSize - invisibleSpeedValuePaint.textSize - _textGap, centerY, speedMetricPaint,isFullScreenNeeded )
    }


    /**
     * Landscape picks the full-screen or normal size and offset constants; portrait always uses
     * the portrait pair.
     */
    private fun setSpeedValueSize(speedText : String, isLandscape: Boolean, isFullScreenNeeded: Boolean){
        if(isLandscape){
            speedValuePaint.editTextSizeDashCase(context,speedText, if(isFullScreenNeeded) landscapeFullScreenSpeedValueSize else landscapeSpeedValueSize, if(isFullScreenNeeded) minusValueFullScreenPortrait else minusValueLandscape)
            invisibleSpeedValuePaint.editTextSizeDashCase(context,"0.0", if(isFullScreenNeeded) landscapeFullScreenSpeedValueSize else landscapeSpeedValueSize, if(isFullScreenNeeded) minusValueFullScreenPortrait else minusValueLandscape)

        }
        else{
            speedValuePaint.editTextSizeDashCase(context,speedText, portraitSpeedValueSize, minusValuePortrait)
            invisibleSpeedValuePaint.editTextSizeDashCase(context,"0.0", portraitSpeedValueSize, minusValuePortrait)

        }
    }

    /**
     * A stored "1" selects mph with a dial maximum of 110 and a border start of 12. Any other
     * value, or none, selects km/h with 180 and 20.
     */
    private fun updateMatrices(){
        val matrix = sharedPreferences?.getString("speed_unit_pref", "0") ?: "0"
        if (matrix == "1") {
            speedUnit = context.getString(R.string.speedUnitMPH)
            maxSpeed = 110
            startCircleSpeed = 12
        }else{
            speedUnit = context.getString(R.string.speedUnitKmPH)
            maxSpeed = 180
            startCircleSpeed = 20
        }

    }

    /** update the shown speed and animate the needle towards it */
    fun setSpeed(currentSpeedValue : String, matrix: String?, isLandscape : Boolean, isFullScreenNeeded : Boolean = false) {
        // Non-numeric input such as "--" parses as 0.0. toInt truncates, so "57.9" becomes 57.
        var speedInt = 0
        val speedDouble = try { currentSpeedValue.toDouble() } catch (e: NumberFormatException) { 0.0 }

        speedInt = speedDouble.toInt()
        // Units are re-read before capping, so a unit change takes effect on the next reading, for
        // example capping 150 at 110 mph.
        updateMatrices()
        if (speedInt > maxSpeed) { speedInt = maxSpeed }

        // Accessibility announces the raw input followed by the unit.
        contentDescription = "$currentSpeedValue $speedUnit"



        // Cancelling and dropping the old listener ensures that only the latest reading's closure
        // writes state.
        animator.run {
            cancel()
            removeAllUpdateListeners()
            // The animation starts from the angle of the last applied speed, not from wherever an
            // interrupted animation had reached.
            setFloatValues(mapSpeedToAngle(speed,maxSpeed), mapSpeedToAngle(speedInt,maxSpeed))
            addUpdateListener {
                angle = it.animatedValue as? Float ?: 0f
                // Speed, text and layout flags jump to the new reading on the first frame, and
                // only angle interpolates over the 1000ms.
                speed = speedInt

                // The Double round-trip turns "42" into "42.0", while "--" is kept as it is.
                speedDoubleStr= if(currentSpeedValue != "--"){speedDouble.toString()} else{currentSpeedValue}
                isItLandscape = isLandscape
                isItFullScreenLandscape = isFullScreenNeeded

                setSpeedValueSize(speedDoubleStr,isLandscape,isFullScreenNeeded)
                invalidate()
            }

            duration = 1000L
            start()
        }
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The requested width is used for both sides, and resolveSize applies each spec's mode.
        // For example, width EXACTLY 600 with height AT_MOST 400 measures 600×400, and onDraw then
        // scales the dial to fit.
        val size = View.MeasureSpec.getSize(widthMeasureSpec).coerceAtLeast(suggestedMinimumWidth)
        setMeasuredDimension(
            View.resolveSize(size, widthMeasureSpec),
            View.resolveSize(size, heightMeasureSpec))
    }
}
