package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class HomeContentPaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View paymentCardLayout;

  @NonNull
  public final TextView membershipText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final View discountLabel;

  @NonNull
  public final TextView finalAmountText;

  @NonNull
  public final CardView cardNumberEdit;

  @NonNull
  public final CardView cvvEdit;

  @NonNull
  public final View dateEdit;

  @NonNull
  public final View nameEdit;

  @NonNull
  public final View payNowButton;

  private HomeContentPaymentCardBinding(@NonNull LinearLayout rootView, @NonNull View paymentCardLayout, @NonNull TextView membershipText, @NonNull TextView discountText, @NonNull View discountLabel, @NonNull TextView finalAmountText, @NonNull CardView cardNumberEdit, @NonNull CardView cvvEdit, @NonNull View dateEdit, @NonNull View nameEdit, @NonNull View payNowButton) {
    this.rootView = rootView;
    this.paymentCardLayout = paymentCardLayout;
    this.membershipText = membershipText;
    this.discountText = discountText;
    this.discountLabel = discountLabel;
    this.finalAmountText = finalAmountText;
    this.cardNumberEdit = cardNumberEdit;
    this.cvvEdit = cvvEdit;
    this.dateEdit = dateEdit;
    this.nameEdit = nameEdit;
    this.payNowButton = payNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentPaymentCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentCardLayout;
      View paymentCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardLayout == null) {
        break missingId;
      }

      id = R.id.membershipText;
      TextView membershipText = ViewBindings.findChildViewById(rootView, id);
      if (membershipText == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      View discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.finalAmountText;
      TextView finalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (finalAmountText == null) {
        break missingId;
      }

      id = R.id.cardNumberEdit;
      CardView cardNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEdit == null) {
        break missingId;
      }

      id = R.id.cvvEdit;
      CardView cvvEdit = ViewBindings.findChildViewById(rootView, id);
      if (cvvEdit == null) {
        break missingId;
      }

      id = R.id.dateEdit;
      View dateEdit = ViewBindings.findChildViewById(rootView, id);
      if (dateEdit == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      View nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.payNowButton;
      View payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      return new HomeContentPaymentCardBinding((LinearLayout) rootView, paymentCardLayout, membershipText, discountText, discountLabel, finalAmountText, cardNumberEdit, cvvEdit, dateEdit, nameEdit, payNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
