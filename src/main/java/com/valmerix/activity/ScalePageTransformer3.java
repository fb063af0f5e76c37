/*
 * Scales each page by its offset: 1 at the centre and 0.5 one page away, e.g. offset 0.5 gives
 * 0.75.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ScalePageTransformer3
  implements ViewPager.PageTransformer
{
  @Override
  public final void transformPage(View paramView, float paramFloat)
  {
    float f = Math.abs(Math.abs(paramFloat) - 1.0F) / 2.0F + 0.5F;
    paramView.setScaleX(f);
    paramView.setScaleY(f);
  }
}
