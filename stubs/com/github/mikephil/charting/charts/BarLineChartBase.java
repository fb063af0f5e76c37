// Stand-in for MPAndroidChart (not served here): a chart on an x axis and a left and right y axis,
// with grid, limit lines, value labels and a tap-selected entry shown by the marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private boolean drawBorders;
    private int maxVisibleValueCount = 100;
    protected final RectF content = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /**
     * Empty in this stub, so the chart never pans; in MPAndroidChart this switches dragging of the
     * visible range on or off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    /**
     * Ignored here, so the chart never zooms; in MPAndroidChart this switches scaling of the axes
     * on or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Ignored here; in MPAndroidChart pinch zoom scales both axes together.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /** Room on each side of the data's x range (half a bar for bar charts). */
    protected abstract float getXPadding();

    /** Whether the y range always takes in 0 (bars grow from it). */
    protected abstract boolean isZeroBased();

    protected abstract void drawSeries(Canvas canvas);

    protected float toPixelX(float x) {
        return content.left + (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * content.width();
    }

    /**
     * Every y value is placed on the left axis's range; MPAndroidChart gives each data set a left
     * or right axis dependency and scales right-axis sets by the right axis.
     */
    protected float toPixelY(float y) {
        return content.bottom - (y - axisLeft.getAxisMinimum()) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * content.height();
    }

    @Override
    protected List<Pair<String, Integer>> getLegendEntries() {
        List<Pair<String, Integer>> entries = new ArrayList<>();
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            entries.add(new Pair<>(set.getLabel(), set.getColor(0)));
        }
        return entries;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getEntries().isEmpty()) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0f;
        }
        if (isZeroBased()) {
            yMin = Math.min(yMin, 0f);
            yMax = Math.max(yMax, 0f);
        }
        xAxis.calculate(xMin - getXPadding(), xMax + getXPadding());
        axisLeft.calculate(yMin, yMax);
        // The right axis takes the same range as the left, unlike MPAndroidChart, which ranges
        // each y axis over the data sets that depend on it.
        axisRight.calculate(yMin, yMax);

        content.set(area);
        content.left += labelWidth(axisLeft);
        content.right -= labelWidth(axisRight);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            content.bottom -= xAxis.getTextSize() + xAxis.getYOffset();
        }
        content.top += Utils.convertDpToPixel(10f);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        // Only the left axis's setting decides whether the grid goes behind or in front of the
        // data; in MPAndroidChart each axis has its own setting.
        boolean gridBehind = axisLeft.isDrawGridLinesBehindDataEnabled();
        if (gridBehind) {
            drawGrid(canvas);
        }
        drawLimitLines(canvas, true);
        int save = canvas.save();
        canvas.clipRect(content);
        drawSeries(canvas);
        canvas.restoreToCount(save);
        if (!gridBehind) {
            drawGrid(canvas);
        }
        drawLimitLines(canvas, false);
        drawAxes(canvas);
        drawValues(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawMarker(canvas);
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        paint.setTypeface(axis.getTypeface());
        paint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (float value : axis.getLabelValues()) {
            width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue(value)));
        }
        return width + axis.getXOffset() * 2;
    }

    private void drawGrid(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        // A fixed grey and a 1-pixel width stand in for the axis's grid colour and width, which
        // MPAndroidChart applies.
        paint.setColor(Color.rgb(220, 220, 220));
        paint.setStrokeWidth(1f);
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setPathEffect(axisLeft.getGridDashPathEffect());
            for (float value : axisLeft.getLabelValues()) {
                float y = toPixelY(value);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setPathEffect(xAxis.getGridDashPathEffect());
            for (float value : xAxis.getLabelValues()) {
                float x = toPixelX(value);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        paint.setPathEffect(null);
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        if (axisLeft.isDrawLimitLinesBehindDataEnabled() != behindData) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Utils.convertDpToPixel(1f));
        // Only the left axis's limit lines are drawn, and without their label text; MPAndroidChart
        // also draws the right and x axes' limit lines and each line's label.
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setColor(line.getLineColor());
            paint.setPathEffect(line.getDashPathEffect());
            float y = toPixelY(line.getLimit());
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        paint.setPathEffect(null);
    }

    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(xAxis.getAxisLineWidth());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            paint.setStrokeWidth(axisLeft.getAxisLineWidth());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            paint.setStrokeWidth(axisRight.getAxisLineWidth());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        drawYLabels(canvas, axisLeft, Paint.Align.RIGHT, content.left - axisLeft.getXOffset());
        drawYLabels(canvas, axisRight, Paint.Align.LEFT, content.right + axisRight.getXOffset());
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            setTextPaint(xAxis, Paint.Align.CENTER);
            // Any position other than BOTTOM puts the labels just inside the bottom edge;
            // MPAndroidChart draws TOP labels above the content area.
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + xAxis.getYOffset() + xAxis.getTextSize()
                    : content.bottom - xAxis.getYOffset();
            for (float value : xAxis.getLabelValues()) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), toPixelX(value), y, paint);
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, Paint.Align align, float x) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        setTextPaint(axis, align);
        for (float value : axis.getLabelValues()) {
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value), x,
                    toPixelY(value) + axis.getTextSize() / 3f, paint);
        }
    }

    private void setTextPaint(AxisBase axis, Paint.Align align) {
        paint.setTypeface(axis.getTypeface());
        paint.setTextSize(axis.getTextSize());
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(align);
    }

    private void drawValues(Canvas canvas) {
        if (data.getEntryCount() > maxVisibleValueCount) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : new ValueFormatter();
            paint.setTypeface(set.getValueTypeface());
            paint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            paint.setColor(set.getValueTextColor());
            for (Entry entry : set.getEntries()) {
                canvas.drawText(formatter.getFormattedValue(entry.getY()), toPixelX(entry.getX()),
                        toPixelY(entry.getY() * phaseY) - Utils.convertDpToPixel(4f), paint);
            }
        }
    }

    private void drawMarker(Canvas canvas) {
        MarkerView marker = getMarker();
        if (highlight == null || marker == null) {
            return;
        }
        DataSet<? extends Entry> set = data.getDataSets().get(highlight.getDataSetIndex());
        for (Entry entry : set.getEntries()) {
            if (entry.getX() == highlight.getX() && entry.getY() == highlight.getY()) {
                marker.refreshContent(entry, highlight);
                marker.draw(canvas, toPixelX(entry.getX()), toPixelY(entry.getY() * phaseY));
                return;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || !isHighlightPerTapEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight tapped = findHighlight(event.getX(), event.getY());
            boolean same = tapped != null && highlight != null && tapped.getX() == highlight.getX()
                    && tapped.getY() == highlight.getY() && tapped.getDataSetIndex() == highlight.getDataSetIndex();
            highlight = same ? null : tapped;
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The entry nearest to the tap, among the series that allow highlighting. */
    private Highlight findHighlight(float touchX, float touchY) {
        Highlight nearest = null;
        double best = Double.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = data.getDataSets();
        for (int index = 0; index < sets.size(); index++) {
            if (!sets.get(index).isHighlightEnabled()) {
                continue;
            }
            for (Entry entry : sets.get(index).getEntries()) {
                double distance = Math.hypot(toPixelX(entry.getX()) - touchX, toPixelY(entry.getY()) - touchY);
                if (distance < best) {
                    best = distance;
                    nearest = new Highlight(entry.getX(), entry.getY(), index);
                }
            }
        }
        return nearest;
    }
}
