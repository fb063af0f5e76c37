/*
 * Chart fill formatter that makes a line's filled area reach down to the minimum of the left axis
 * of CourseAnalysisActivity's line chart, whatever data set is drawn.
 */
package com.valmerix.activity;

public final class LeftAxisValueFormatter implements com.github.mikephil.charting.formatter.IFillFormatter {
    public final CourseAnalysisActivity activity;

    public LeftAxisValueFormatter(CourseAnalysisActivity courseAnalysisActivity) {
        this.activity = courseAnalysisActivity;
    }

    @Override
    public final float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet fVar, com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider gVar) {
        return this.activity.lineChart.getAxisLeft().getAxisMinimum();
    }
}
