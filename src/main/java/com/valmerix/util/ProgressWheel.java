/*
 * Sizes itself from circleRadius plus the widest stroke and fits a square arc box inside the
 * padding. It draws the rim on every frame and, while spinning, a 270-degree bar whose start angle
 * advances with uptime. Defaults scale with density and can be overridden by styled attributes.
 * The progressIndeterminate attribute starts spinning at construction, and each spinning frame
 * schedules the next until stopSpinning clears the flag.
 */
package com.valmerix.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.valmerix.StyleableIds;

/**
 * An indeterminate spinner: a bar that turns round a rim while spinning.
 */
public class ProgressWheel extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private int circleRadius;
    private int barWidth;
    private int rimWidth;
    /**
     * Half a turn takes this many milliseconds, so a full turn takes twice as long.
     */
    private int spinCycleTime = 460;
    private boolean spinning;
    /**
     * Uptime when spinning last started; the bar angle is measured from it.
     */
    private long startTime;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 this gives a radius of 56 px and strokes of 8 px each.
        circleRadius = (int) (28 * density);
        barWidth = (int) (4 * density);
        rimWidth = (int) (4 * density);
        int barColor = 0xAA000000;
        // Alpha is zero, so the default rim is invisible.
        int rimColor = 0x00FFFFFF;
        boolean indeterminate = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ProgressWheel);
            circleRadius = a.getDimensionPixelSize(StyleableIds.ProgressWheel_matProg_circleRadius, circleRadius);
            barWidth = a.getDimensionPixelSize(StyleableIds.ProgressWheel_matProg_barWidth, barWidth);
            rimWidth = a.getDimensionPixelSize(StyleableIds.ProgressWheel_matProg_rimWidth, rimWidth);
            spinCycleTime = a.getInt(StyleableIds.ProgressWheel_matProg_barSpinCycleTime, spinCycleTime);
            barColor = a.getColor(StyleableIds.ProgressWheel_matProg_barColor, barColor);
            rimColor = a.getColor(StyleableIds.ProgressWheel_matProg_rimColor, rimColor);
            indeterminate = a.getBoolean(StyleableIds.ProgressWheel_matProg_progressIndeterminate, false);
            a.recycle();
        }
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setColor(barColor);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);
        rimPaint.setColor(rimColor);
        if (indeterminate) {
            spin();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a radius of 56 and a stroke of 8 this is 120 px plus padding, which resolveSize
        // then fits to the parent's constraints.
        int size = circleRadius * 2 + Math.max(barWidth, rimWidth);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int stroke = Math.max(barWidth, rimWidth);
        // Uses the smaller padded side, but never more than twice the radius minus the stroke; a
        // 120 px square with a radius of 56 and a stroke of 8 gives 104.
        int diameter = Math.min(Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()), circleRadius * 2 - stroke);
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - diameter) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - diameter) / 2f;
        // Inset by half the stroke so the line stays inside the view: with a diameter of 104 in
        // 120 px, left is 8, so the box runs from 12 to 108.
        circleBounds.set(left + stroke / 2f, top + stroke / 2f, left + diameter - stroke / 2f, top + diameter - stroke / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A start of 360 with a sweep of 360 is a full circle.
        canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
        if (spinning) {
            // With T = 460 and 230 ms elapsed, 230 % 920 * 360 / 920 = 90 degrees; the -90 below
            // puts the bar's start at the top at time zero.
            float angle = (SystemClock.uptimeMillis() - startTime) % (spinCycleTime * 2L) * 360f / (spinCycleTime * 2L);
            canvas.drawArc(circleBounds, angle - 90, 270, false, barPaint);
            // Requests the next frame; without it the bar would stop after one draw.
            postInvalidateOnAnimation();
        }
    }

    public void spin() {
        // Resetting the start time makes each call restart the bar from the top.
        startTime = SystemClock.uptimeMillis();
        spinning = true;
        invalidate();
    }

    public void startSpinning() {
        // startSpinning and start both just call spin.
        spin();
    }

    public void start() {
        spin();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    public void stop() {
        stopSpinning();
    }
}
