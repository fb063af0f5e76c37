package com.valmerix.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ScalePageTransformer implements ViewPager.PageTransformer {

    @Override
    public final void transformPage(View view, float position) {
        // full size at the centre, half size one page away
        float distance = Math.abs(Math.abs(position) - 1);
        // Example: a position of 0.5 gives a distance of 0.5 and a scale of 0.75.
        float scale = 0.5f + distance / 2;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
