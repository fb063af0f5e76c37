/*
 * Binds an already inflated promotional banner, with two field layouts in one class. Variant 0 is
 * a LinearLayout root wrapping a card; variant 1 is a ConstraintLayout banner with guidelines and
 * image views. bind only produces variant 0: it looks up nine ids under the given root in order
 * and throws, naming the first one missing. getRoot uses variant to choose between the outer
 * LinearLayout and the llInfinityBanner ConstraintLayout as the root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class InfinityBannerBinding implements ViewBinding {
  // Selects which layout this shared binding class was built from.
  public final int variant;

  /**
   * In variant 0 this is the LinearLayout root; in variant 1 it holds a Guideline, hence the View
   * type.
   */
  public final View rootLayout;
  
  public final View cvInfinityBanner;
  
  public final ImageView ivLogo;
  
  public final ConstraintLayout llInfinityBanner;
  
  public InfinityBannerBinding(LinearLayout rootLayout, CardView cvInfinityBanner, ImageView ivLogo, ConstraintLayout llInfinityBanner, LinearLayout contentLayout, TextView tvAdMainText, TextView tvAdSubText, TextView tvAdSubText2, TextView tvPrice, TextView tvStart, TextView tvTimer) {
    this.variant = 0;
    this.rootLayout = rootLayout;
    this.cvInfinityBanner = cvInfinityBanner;
    this.ivLogo = ivLogo;
    this.llInfinityBanner = llInfinityBanner;
    this.contentLayout = contentLayout;
    this.tvAdMainText = tvAdMainText;
    this.tvAdSubText = tvAdSubText;
    this.tvAdSubText2 = tvAdSubText2;
    this.tvPrice = tvPrice;
    this.tvStart = tvStart;
    this.tvTimer = tvTimer;
  }
  
  /**
   * Variant 1 constructor; its argument order differs from the variant 0 one, and the
   * ConstraintLayout passed first becomes the root that getRoot returns.
   */
  public InfinityBannerBinding(ConstraintLayout llInfinityBanner, Guideline rootLayout, Guideline contentLayout, ImageView ivLogo, ImageView cvInfinityBanner, ImageView tvStart, ConstraintLayout tvTimer, TextView tvAdMainText, TextView tvAdSubText, TextView tvAdSubText2, TextView tvPrice) {
    this.variant = 1;
    this.llInfinityBanner = llInfinityBanner;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.ivLogo = ivLogo;
    this.cvInfinityBanner = cvInfinityBanner;
    this.tvStart = tvStart;
    this.tvTimer = tvTimer;
    this.tvAdMainText = tvAdMainText;
    this.tvAdSubText = tvAdSubText;
    this.tvAdSubText2 = tvAdSubText2;
    this.tvPrice = tvPrice;
  }
  
  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) this.rootLayout;
      default:
        // For variant 1 the root is llInfinityBanner itself. For variant 0, llInfinityBanner is a
        // child found by id, and the outer LinearLayout is returned instead.
        return this.llInfinityBanner;
    }
  }
  
  public final View contentLayout;
  
  public final TextView tvAdMainText;
  
  public final TextView tvAdSubText;
  
  public final TextView tvAdSubText2;
  
  public final TextView tvPrice;
  
  public final View tvStart;
  
  public final View tvTimer;
  
  public static InfinityBannerBinding bind(View rootView) {
    int id = ViewIds.cvInfinityBanner;
    CardView cvInfinityBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
    if (cvInfinityBanner != null) {
      id = ViewIds.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo != null) {
        id = ViewIds.llInfinityBanner;
        ConstraintLayout llInfinityBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (llInfinityBanner != null) {
          // The cast runs after the first three lookups. A root that is not a LinearLayout still
          // reports a missing cvInfinityBanner, ivLogo or llInfinityBanner first, and fails with
          // ClassCastException only once those are found.
          LinearLayout cvWrapper = (LinearLayout)rootView;
          id = ViewIds.tvAdMainText;
          TextView tvAdMainText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvAdMainText != null) {
            id = ViewIds.tvAdSubText;
            TextView tvAdSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdSubText != null) {
              id = ViewIds.tvAdSubText2;
              TextView tvAdSubText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (tvAdSubText2 != null) {
                id = ViewIds.tvPrice;
                TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvPrice != null) {
                  id = ViewIds.tvStart;
                  // tvStart and tvTimer must be TextViews on this path, while the variant 1
                  // constructor stores an ImageView and a ConstraintLayout in the same fields.
                  TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (tvStart != null) {
                    id = ViewIds.tvTimer;
                    TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTimer != null) {
                      // cvWrapper is passed twice, so in variant 0 rootLayout and contentLayout
                      // refer to the same LinearLayout.
                      return new InfinityBannerBinding(cvWrapper,cvInfinityBanner,ivLogo,llInfinityBanner,cvWrapper,tvAdMainText,tvAdSubText,tvAdSubText2,tvPrice,tvStart,tvTimer);
                    }
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
