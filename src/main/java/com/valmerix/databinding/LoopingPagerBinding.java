/*
 * Keeps a layout's constraint-layout root, an image view and a LoopingViewPager together as
 * fields; the constructor stores them as given and getRoot returns the root unchanged.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.viewPagerLooping.LoopingViewPager;

public final class LoopingPagerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final LoopingViewPager pager;

  public LoopingPagerBinding(ConstraintLayout rootView, ImageView imageView,
      LoopingViewPager pager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
