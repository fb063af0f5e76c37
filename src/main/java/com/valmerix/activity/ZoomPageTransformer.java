/*
 * Scales each ViewPager page by its offset: position 0 gives 1.0, ±0.5 gives 0.75 and ±1 gives
 * 0.5.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ZoomPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        float target = 0.5f + (Math.abs(Math.abs(position) - 1)) / 2;
        view.setScaleX(target);
        view.setScaleY(target);
    }
}
