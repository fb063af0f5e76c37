/*
 * Binds a card payment view that the caller inflated. bind finds four input fields, a pay button,
 * four amount and label texts and a details container under the root, then returns them with the
 * root as a LinearLayout. All ten are required and searched in declaration order, and the first
 * one missing ends binding with an exception naming its id. The holder only gives access: reading
 * the input, formatting amounts and handling the button are left to callers.
 */
package com.valmerix.databinding;

import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import android.widget.Button;
import com.valmerix.R;
import android.widget.EditText;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCardName;

  /**
   * Material TextInputEditText extends EditText, so EditText methods work on it. bind casts the
   * lookup to this type, so a plain EditText under this id throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etCardNumber;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final Button btnPayNow;

  /**
   * tvMembership, tvDiscount, tvDiscountLabel and tvAmount are four adjacent TextViews, so a swap
   * in the constructor or bind order compiles and shows the text in the wrong place.
   */
  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvAmount;

  /**
   * Plain View, so it accepts any view class, and only its visibility and other View methods are
   * reachable without a cast.
   */
  @NonNull
  public final View llCardDetails;

  private CardLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etCardName, @NonNull TextInputEditText etCardNumber, @NonNull EditText etExpiry, @NonNull EditText etCvv, @NonNull Button btnPayNow, @NonNull TextView tvMembership, @NonNull TextView tvDiscount, @NonNull TextView tvDiscountLabel, @NonNull TextView tvAmount, @NonNull View llCardDetails) {
    this.rootView = rootView;
    this.etCardName = etCardName;
    this.etCardNumber = etCardNumber;
    this.etExpiry = etExpiry;
    this.etCvv = etCvv;
    this.btnPayNow = btnPayNow;
    this.tvMembership = tvMembership;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvAmount = tvAmount;
    this.llCardDetails = llCardDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so each break leaves it at the first missing child.
    missingId: {
      id = R.id.etCardName;
      EditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etExpiry;
      EditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      id = R.id.etCvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.tvMembership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountLabel;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Last lookup, so past it all ten children are present.
      id = R.id.llCardDetails;
      View llCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCardDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CardLayoutBinding((LinearLayout) rootView, etCardName, etCardNumber, etExpiry, etCvv, btnPayNow, tvMembership, tvDiscount, tvDiscountLabel, tvAmount, llCardDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
