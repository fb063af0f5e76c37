// Stand-in for MPAndroidChart (not served here): each series as a straight or smoothed line, with
// its circles and the fill below it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getXPadding() {
        return 0f;
    }

    @Override
    protected boolean isZeroBased() {
        return false;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            float prevX = toPixelX(entries.get(0).getX());
            float prevY = toPixelY(entries.get(0).getY() * phaseY);
            path.moveTo(prevX, prevY);
            for (int i = 1; i < entries.size(); i++) {
                float x = toPixelX(entries.get(i).getX());
                float y = toPixelY(entries.get(i).getY() * phaseY);
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Both control points sit level with their own end points, so each curve
                    // leaves and enters every point flat; MPAndroidChart slopes them from the
                    // neighbouring entries, scaled by the same intensity.
                    float dx = (x - prevX) * set.getCubicIntensity();
                    path.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                float fillLine = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this) : getAxisLeft().getAxisMinimum();
                Path fill = new Path(path);
                fill.lineTo(prevX, toPixelY(fillLine));
                fill.lineTo(toPixelX(entries.get(0).getX()), toPixelY(fillLine));
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            canvas.drawPath(path, paint);
            if (set.isDrawCirclesEnabled()) {
                // Circles are always 4 dp with a hole half that size, and the hole is always
                // drawn; MPAndroidChart reads both radii from the series and can leave the hole
                // out.
                float radius = Utils.convertDpToPixel(4f);
                paint.setStyle(Paint.Style.FILL);
                for (Entry entry : entries) {
                    float x = toPixelX(entry.getX());
                    float y = toPixelY(entry.getY() * phaseY);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, radius, paint);
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, radius / 2f, paint);
                }
            }
        }
        paint.setColor(Color.BLACK);
    }
}
