/*
 * Binds thirteen child views of a LinearLayout root: five CardViews, seven TextViews and one
 * nested LinearLayout. bind, its only entry point, looks up each id from ViewIds in declaration
 * order and builds the binding only once all thirteen are found. The first lookup that returns
 * null jumps out of the labeled block, the id it set is reported by name in a
 * NullPointerException, and later ids are left unsearched.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlInternationalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five CardView fields are searched in the order cvPaypal, cvCard, cvNetBanking,
   * cvOtherPaymentOption, cvUPI, with tvCurrency and tvOtherOptions between the first and second.
   */
  @NonNull
  public final CardView cvPaypal;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvOtherOptions;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final CardView cvNetBanking;

  @NonNull
  public final CardView cvOtherPaymentOption;

  @NonNull
  public final CardView cvUPI;

  /**
   * The only LinearLayout among the children. It is a descendant of rootView and separate from
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout llOtherOptions;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvAdditionalDiscountLabel;

  @NonNull
  public final TextView tvAdditionalDiscount;

  @NonNull
  public final TextView tvOfferDiscount;

  @NonNull
  public final TextView tvTotal;

  /**
   * Seven TextView and five CardView parameters are bound by position alone, so an argument swap
   * in bind compiles but attaches views to the wrong fields.
   */
  private LlInternationalBinding(@NonNull LinearLayout rootView, @NonNull CardView cvPaypal, @NonNull TextView tvCurrency, @NonNull TextView tvOtherOptions, @NonNull CardView cvCard, @NonNull CardView cvNetBanking, @NonNull CardView cvOtherPaymentOption, @NonNull CardView cvUPI, @NonNull LinearLayout llOtherOptions, @NonNull TextView tvPackagePrice, @NonNull TextView tvAdditionalDiscountLabel, @NonNull TextView tvAdditionalDiscount, @NonNull TextView tvOfferDiscount, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.cvPaypal = cvPaypal;
    this.tvCurrency = tvCurrency;
    this.tvOtherOptions = tvOtherOptions;
    this.cvCard = cvCard;
    this.cvNetBanking = cvNetBanking;
    this.cvOtherPaymentOption = cvOtherPaymentOption;
    this.cvUPI = cvUPI;
    this.llOtherOptions = llOtherOptions;
    this.tvPackagePrice = tvPackagePrice;
    this.tvAdditionalDiscountLabel = tvAdditionalDiscountLabel;
    this.tvAdditionalDiscount = tvAdditionalDiscount;
    this.tvOfferDiscount = tvOfferDiscount;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlInternationalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every id here is a ViewIds constant. The lookup compares the int against each descendant's
      // id, so a mismatch with the layout leads to the exception below.
      id = ViewIds.cvPaypal;
      CardView cvPaypal = ViewBindings.findChildViewById(rootView, id);
      if (cvPaypal == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvOtherOptions;
      TextView tvOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOptions == null) {
        break missingId;
      }

      id = ViewIds.cvCard;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = ViewIds.cvNetBanking;
      CardView cvNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (cvNetBanking == null) {
        break missingId;
      }

      id = ViewIds.cvOtherPaymentOption;
      CardView cvOtherPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (cvOtherPaymentOption == null) {
        break missingId;
      }

      id = ViewIds.cvUPI;
      CardView cvUPI = ViewBindings.findChildViewById(rootView, id);
      if (cvUPI == null) {
        break missingId;
      }

      id = ViewIds.llOtherOptions;
      LinearLayout llOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOtherOptions == null) {
        break missingId;
      }

      // tvPackagePrice through tvTotal are searched last, so a layout lacking one of them fails
      // only after all five cards and llOtherOptions were found.
      id = ViewIds.tvPackagePrice;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = ViewIds.tvAdditionalDiscountLabel;
      TextView tvAdditionalDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalDiscountLabel == null) {
        break missingId;
      }

      id = ViewIds.tvAdditionalDiscount;
      TextView tvAdditionalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalDiscount == null) {
        break missingId;
      }

      id = ViewIds.tvOfferDiscount;
      TextView tvOfferDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDiscount == null) {
        break missingId;
      }

      id = ViewIds.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all thirteen lookups succeed.
      return new LlInternationalBinding((LinearLayout) rootView, cvPaypal, tvCurrency, tvOtherOptions, cvCard, cvNetBanking, cvOtherPaymentOption, cvUPI, llOtherOptions, tvPackagePrice, tvAdditionalDiscountLabel, tvAdditionalDiscount, tvOfferDiscount, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat builds the message from the fixed prefix and the resource name of the first id whose
    // lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
