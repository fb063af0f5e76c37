// Stand-in for MPAndroidChart (not served here): a y axis of a bar or line chart; space above and
// below the data is added where the code has not fixed the range.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    /** Labels stay outside the chart, the only position the code asks for. */
    public void setPosition(YAxisLabelPosition position) {
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        super.calculate(isAxisMinCustom() ? dataMin : dataMin - range / 100f * spaceBottom,
                isAxisMaxCustom() ? dataMax : dataMax + range / 100f * spaceTop);
    }
}
