// Stand-in for MPAndroidChart (not served here): one slice of a pie, with its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(String label, float value) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
