/*
 * Draws a ring-shaped progress indicator: a gray full circle, a colored arc over it starting at
 * the top, and a percentage label in the center. setProgress animates currentSweep from its
 * present angle to the target over 400 ms with deceleration. On each animation frame the new angle
 * is stored and the view is invalidated, so onDraw repaints. The stroke-width and color setters
 * also invalidate, and onDraw works out the arc bounds again from the current size on every pass.
 */
package com.valmerix.util

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.valmerix.R

class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var viewWidth = 0
    private var viewHeight = 0
    var currentSweep = 0f
    private val startAngle = -90f
    private val sweepAngle = 360f
    /**
     * Stroke thickness in pixels; onDraw also uses it as the inset of the arc rectangle, so the
     * centered stroke stays inside the view.
     */
    private var strokeWidth = 20
    private val mAnimationDuration = 400
    private val mMaxProgress = 100
    private val mShowText = true
    private val mRoundedCap = true

    private lateinit var progressPaint: Paint
    private var progressColor = Color.BLACK
    private var textColor = Color.BLACK

    private lateinit var backgroundPaint: Paint
    private val arcBounds = RectF()

    init {
        progressColor = Color.BLACK
        textColor = Color.BLACK

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        backgroundPaint = Paint()
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = strokeWidth.toFloat()
        backgroundPaint.color = ContextCompat.getColor(context, R.color.gray)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewWidth = width
        viewHeight = height

        // Example: a 200x240 view with stroke 20 gives diameter 200 - 40 = 160, so the arc
        // rectangle spans 20..180 on both axes, anchored at the top-left.
        val diameter = Math.min(viewWidth, viewHeight) - strokeWidth * 2
        // The member rectangle holds these bounds for both the background and the progress arc.
        arcBounds.set(
            strokeWidth.toFloat(),
            strokeWidth.toFloat(),
            (strokeWidth + diameter).toFloat(),
            (strokeWidth + diameter).toFloat()
        )

        // draw circle background
        canvas.drawArc(arcBounds, 0f, 360f, false, backgroundPaint)

        // draw outer circle progress
        progressPaint.color = progressColor
        // progressPaint is shared by the arc and the label, so the arc's color, width, cap and
        // style are set again before every arc draw.
        progressPaint.strokeWidth = strokeWidth.toFloat()
        progressPaint.isAntiAlias = true
        progressPaint.strokeCap = if (mRoundedCap) Paint.Cap.ROUND else Paint.Cap.BUTT
        progressPaint.style = Paint.Style.STROKE

        // currentSweep is in degrees and is drawn clockwise from -90, which is the 12 o'clock
        // position.
        canvas.drawArc(arcBounds, startAngle, currentSweep, false, progressPaint)

        // draw text
        if (mShowText) {
            progressPaint.textSize = Math.min(viewWidth, viewHeight) / 5f
            progressPaint.textAlign = Paint.Align.CENTER
            progressPaint.strokeWidth = 0f
            progressPaint.color = textColor

            val x = canvas.width / 2
            // ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // and centers the glyphs vertically on the middle.
            val y = ((canvas.height / 2) - (progressPaint.descent() + progressPaint.ascent()) / 2).toInt()
            // The label converts the sweep back to a percentage, for example 180 * 100 / 360 =
            // 50%.
            canvas.drawText(
                "${(currentSweep * mMaxProgress / sweepAngle).toInt()}%",
                x.toFloat(),
                y.toFloat(),
                progressPaint
            )
        }
    }

    fun setProgress(progress: Int) {
        // The target angle is 360 / 100 * progress, so progress 25 gives 90 degrees. Because the
        // animation starts from currentSweep, each new call continues from wherever the previous
        // animation left off.
        val valueAnimator = ValueAnimator.ofFloat(currentSweep, sweepAngle / mMaxProgress * progress)
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = mAnimationDuration.toLong()
        valueAnimator.addUpdateListener { animation -> onProgressChanged(animation) }
        valueAnimator.start()
    }

    private fun onProgressChanged(animation: ValueAnimator) {
        currentSweep = animation.animatedValue as Float
        invalidate()
    }

    fun setProgressWidth(strokeWidth: Int) {
        this.strokeWidth = strokeWidth
        invalidate()
    }

    fun setTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }
}
