// Stand-in for MPAndroidChart (not served here): a palette of slice and bar colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(0x26, 0xA6, 0x9A), Color.rgb(0xFF, 0xA7, 0x26), Color.rgb(0x7E, 0x57, 0xC2),
            Color.rgb(0x42, 0xA5, 0xF5), Color.rgb(0xEC, 0x40, 0x7A), Color.rgb(0x9C, 0xCC, 0x65)
    };

    private ColorTemplate() {
    }
}
