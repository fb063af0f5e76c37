// Stand-in for MPAndroidChart (not served here): bars from zero, one colour per series; a selected
// bar is covered in its series' highlight colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarData getBarData() {
        return data;
    }

    /** Bars cast no shadow in the stand-in. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /**
     * Always pads half a bar width on each side; MPAndroidChart adds that room only after
     * setFitBars(true).
     */
    @Override
    protected float getXPadding() {
        return data.getBarWidth() / 2f;
    }

    @Override
    protected boolean isZeroBased() {
        return true;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        float halfWidth = data.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (int index = 0; index < data.getDataSets().size(); index++) {
            BarDataSet set = data.getDataSets().get(index);
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry entry = set.getEntries().get(i);
                float left = toPixelX(entry.getX() - halfWidth);
                float right = toPixelX(entry.getX() + halfWidth);
                float top = toPixelY(Math.max(entry.getY() * phaseY, 0f));
                float bottom = toPixelY(Math.min(entry.getY() * phaseY, 0f));
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, paint);
                if (highlight != null && highlight.getDataSetIndex() == index
                        && highlight.getX() == entry.getX() && highlight.getY() == entry.getY()) {
                    paint.setColor(set.getHighLightColor());
                    paint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(left, top, right, bottom, paint);
                    paint.setAlpha(255);
                }
            }
        }
    }
}
