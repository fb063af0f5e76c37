/*
 * Holds a root layout, a count view and two image slots for several layouts that share this class,
 * with variant deciding which object getRoot hands back. One constructor takes variant from the
 * caller; the other fixes it at 3 and takes a CardView and a RoundedImageView. roundImage and
 * ivImageCard are typed Object so that both a ViewBinding and views fit.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImageCardBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding holds
  public final int variant;

  public final ViewGroup xmlRoot;

  public final Object roundImage;

  public final View tvCount;

  public final Object ivImageCard;

  /**
   * Variant comes from the caller. With 3 or above, getRoot casts roundImage to CardView, which
   * fails when roundImage holds a ViewBinding.
   */
  public RoundedImageCardBinding(RelativeLayout xmlRoot, ViewBinding roundImage, View tvCount,
      View ivImageCard, int variant) {
    this.variant = variant;
    this.xmlRoot = xmlRoot;
    this.roundImage = roundImage;
    this.tvCount = tvCount;
    this.ivImageCard = ivImageCard;
  }

  /**
   * Both branches cast xmlRoot to RelativeLayout, so the result is the same object for any
   * variant.
   */
  public final RelativeLayout getRootRelativeLayout() {
    int currentVariant = variant;
    ViewGroup root = this.xmlRoot;
    switch (currentVariant) {
      case 0:
        return (RelativeLayout) root;
      default:
        return (RelativeLayout) root;
    }
  }

  @Override
  public final View getRoot() {
    // Variants 0 and 1 return `xmlRoot` as a `RelativeLayout`, and 2 as it is. Variant
    // 3 and above return `roundImage` cast to `CardView`.
    switch (variant) {
      case 0:
        return getRootRelativeLayout();
      case 1:
        return getRootRelativeLayout();
      case 2:
        return xmlRoot;
      default:
        return (CardView) roundImage;
    }
  }

  public RoundedImageCardBinding(CardView roundImage, RoundedImageView ivImageCard,
      RelativeLayout xmlRoot, TextView tvCount) {
    variant = 3;
    this.roundImage = roundImage;
    this.ivImageCard = ivImageCard;
    this.xmlRoot = xmlRoot;
    this.tvCount = tvCount;
  }
}
