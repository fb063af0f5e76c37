/*
 * Binds a promo view made of an image and a line of text, with variant choosing which container
 * type getRoot reports. bind finds ivPromo and tv1 under the given root and throws, naming the
 * first one missing. It builds the binding with variant 2, which getRoot treats like variant 0.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class PromoBinding implements ViewBinding {
  // Selects which layout this shared binding class was built from.
  public final int variant;

  public final ViewGroup rootGroup;
  
  public final View ivPromo;
  
  public final TextView tvPromoText;
  
  /**
   * Here variant is supplied by the caller rather than fixed inside the constructor; it has to
   * agree with the root's real type, since getRoot casts according to it.
   */
  public PromoBinding(ViewGroup rootView, View ivPromo, TextView tvPromoText, int variant) {
    this.variant = variant;
    this.rootGroup = rootView;
    this.ivPromo = ivPromo;
    this.tvPromoText = tvPromoText;
  }
  
  @Override
  public final View getRoot() {
    // Variant 0, variant 2 and every value other than 1 return the root as a RelativeLayout; only
    // 1 returns it as a CardView.
    switch (variant) {
      case 0:
        return getRelativeRoot();
      case 1:
        return (CardView) rootGroup;
      default:
        return getRelativeRoot();
    }
  }
  
  public final RelativeLayout getRelativeRoot() {
    int variant = this.variant;
    ViewGroup rootGroup = this.rootGroup;
    switch (variant) {
      case 0:
        return (RelativeLayout) rootGroup;
      default:
        return (RelativeLayout) rootGroup;
    }
  }
  
  public static PromoBinding bind(View rootView) {
    int id = ViewIds.ivPromo;
    ImageView ivPromo = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivPromo != null) {
      id = ViewIds.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      // The view found under the tv1 id is stored as tvPromoText.
      if (tv1 != null)
        return new PromoBinding((RelativeLayout)rootView,ivPromo,tv1,2); 
    } 
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
