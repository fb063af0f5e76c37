/*
 * Scales each ViewPager page by its distance from the centre position.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ScalePageTransformer2 implements ViewPager.PageTransformer {
    public ScalePageTransformer2() {
    }

    @Override // androidx.viewpager.widget.ViewPager.PageTransformer
    public final void transformPage(View view, float f) {
        // For example, offset 0 gives 1.0, offset ±1 gives 0.5 and offset ±2 gives 1.0 again.
        // Scale falls to half size one page away and grows back beyond that.
        float scale = Math.abs(Math.abs(f) - 1.0f) / 2.0f + 0.5f;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
