package com.valmerix.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

// Scales pages down as they move away from the centre position.
public final class PageZoomTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // With p = |position|, factor = 0.5 + |p - 1| / 2: the centre (0) gives 1.0, neighbours
        // (±1) give 0.5.
        position = Math.abs(position);
        position = Math.abs(position - 1);
        float factor = 0.5f + (position / 2f);

        page.setScaleX(factor);
        page.setScaleY(factor);
    }
}
