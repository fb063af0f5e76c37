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

  private LlInternationalBinding(@NonNull LinearLayout rootView, @NonNull CardView cvPaypal, @NonNull TextView tvCurrency, @NonNull TextView tvOtherOptions, @NonNull CardView cvCard, @NonNull CardView cvNetBanking, @NonNull CardView cvOtherPaymentOption, @NonNull CardView cvUPI) {
    this.rootView = rootView;
    this.cvPaypal = cvPaypal;
    this.tvCurrency = tvCurrency;
    this.tvOtherOptions = tvOtherOptions;
    this.cvCard = cvCard;
    this.cvNetBanking = cvNetBanking;
    this.cvOtherPaymentOption = cvOtherPaymentOption;
    this.cvUPI = cvUPI;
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

      return new LlInternationalBinding((LinearLayout) rootView, cvPaypal, tvCurrency, tvOtherOptions, cvCard, cvNetBanking, cvOtherPaymentOption, cvUPI);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
