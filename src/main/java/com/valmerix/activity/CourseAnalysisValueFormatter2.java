/*
 * Chart value formatter that renders every float through the activity's integerFormat instead of
 * the chart library's default formatting.
 */
package com.valmerix.activity;

public final class CourseAnalysisValueFormatter2 extends com.github.mikephil.charting.formatter.ValueFormatter
{
    public final CourseAnalysisActivity activity;

    public CourseAnalysisValueFormatter2(CourseAnalysisActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final String getFormattedValue(float value)
    {
        return activity.integerFormat.format(value);
    }
}
