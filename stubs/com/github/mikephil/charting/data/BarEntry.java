// Stand-in for MPAndroidChart (not served here): one bar of chart data.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
