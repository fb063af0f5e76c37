/*
 * Chart value formatter that turns each value into a label through the course analysis screen's
 * decimalFormat, so labels follow whatever pattern that screen holds.
 */
package com.valmerix.activity;

public final class CourseAnalysisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final CourseAnalysisActivity activity;

    public CourseAnalysisValueFormatter(CourseAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getFormattedValue(float value) {
        return activity.decimalFormat.format(value);
    }
}
