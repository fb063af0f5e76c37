/*
 * Formats MPAndroidChart values by delegating to the owning AnalysisFragment's wholeNumberFormat,
 * so chart labels share that fragment's number format.
 */
package com.valmerix.fragment;

public final class AnalysisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter
{
    public final AnalysisFragment fragment;

    public AnalysisValueFormatter(final AnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String getFormattedValue(final float value) {
        return this.fragment.wholeNumberFormat.format(value);
    }
}
