package com.valmerix.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class DepthPageTransformer implements ViewPager2.PageTransformer {
    public final void transformPage(View view, float f) {
        // |f| is 0 for the centred page and 1 at one page away, so the scale runs from 1 down to
        // 0.5.
        float abs = Math.abs(Math.abs(f) - 1.0f);
        // Skips scaling for a non-finite offset.
        if (!Float.isInfinite(abs) && !Float.isNaN(abs)) {
            float scale = (abs / 2.0f) + 0.5f;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
