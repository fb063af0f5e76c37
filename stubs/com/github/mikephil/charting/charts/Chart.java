// Stand-in for MPAndroidChart (not served here): the base of the stand-in charts, a plain View that
// draws the data the code hands it, its legend and description, and grows it in with animateY.
// Taps select an entry (bar and line charts); drags, flings and zooms are not taken.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T data;
    protected Highlight highlight;
    protected float phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private boolean highlightPerTapEnabled = true;
    private final RectF extraOffsets = new RectF();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets.set(Utils.convertDpToPixel(left), Utils.convertDpToPixel(top),
                Utils.convertDpToPixel(right), Utils.convertDpToPixel(bottom));
    }

    /**
     * Empty, since flings are not taken here; in MPAndroidChart this sets how quickly a flung
     * chart slows down.
     */
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** The legend's rows: a label and its colour each. */
    protected abstract List<Pair<String, Integer>> getLegendEntries();

    protected abstract void drawChart(Canvas canvas, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.reset();
        paint.setAntiAlias(true);
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(Utils.convertDpToPixel(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF content = new RectF(getPaddingLeft() + extraOffsets.left, getPaddingTop() + extraOffsets.top,
                getWidth() - getPaddingRight() - extraOffsets.right,
                getHeight() - getPaddingBottom() - extraOffsets.bottom);
        if (legend.isEnabled()) {
            float legendHeight = drawLegend(canvas);
            if (!legend.isDrawInsideEnabled()) {
                content.bottom -= legendHeight;
            }
        }
        drawChart(canvas, content);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(description.getTypeface());
            paint.setTextSize(description.getTextSize());
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - description.getXOffset(),
                    getHeight() - description.getYOffset(), paint);
        }
    }

    /** Draws the legend at the bottom left, in a row or a column, and gives back its height. */
    private float drawLegend(Canvas canvas) {
        List<Pair<String, Integer>> entries = getLegendEntries();
        float textSize = legend.getTextSize();
        float formSize = textSize * 0.8f;
        float lineHeight = textSize + legend.getYEntrySpace();
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(legend.getTypeface());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float height = (vertical ? entries.size() : 1) * lineHeight + legend.getYOffset();
        float x = legend.getXOffset();
        // The legend always sits at the bottom left here; MPAndroidChart places it by the legend's
        // vertical and horizontal alignment, of which bottom left is only the default.
        float baseline = getHeight() - height + textSize;
        for (Pair<String, Integer> entry : entries) {
            String label = entry.first == null ? "" : entry.first;
            float width = formSize + legend.getFormToTextSpace() + paint.measureText(label);
            // A horizontal legend drops every entry after the first that would run past the right
            // edge, where MPAndroidChart wraps such entries onto further lines.
            if (!vertical && x > legend.getXOffset() && x + width > getWidth()) {
                continue;
            }
            paint.setColor(entry.second);
            canvas.drawRect(x, baseline - formSize, x + formSize, baseline, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x + formSize + legend.getFormToTextSpace(), baseline, paint);
            if (vertical) {
                baseline += lineHeight;
            } else {
                x += width + legend.getXEntrySpace();
            }
        }
        return height;
    }
}
