/*
 * Binds an already inflated LinearLayout holding eleven required descendants (four TextViews, a
 * CardView, four EditTexts, a Button and an ImageView) to public final fields. Instances come only
 * from the static bind. It looks up each id in declaration order inside a labeled block and leaves
 * the block at the first missing view, throwing a NullPointerException that carries that view's
 * resource name. When all views are present it calls the private constructor. No inflate method
 * exists here, so the caller must inflate the layout first and pass its root.
 */
package com.valmerix.databinding;

import android.widget.ImageView;
import com.valmerix.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class SectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMembershipValidity;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final CardView cardPaymentLayout;

  @NonNull
  public final EditText etCardName;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final ImageView cardTypeIcon;

  /**
   * Private, so bind is the single entry point; it stores each reference as given, and the fields
   * never change afterwards.
   */
  private SectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMembershipValidity, @NonNull TextView tvDiscount, @NonNull TextView tvDiscountLabel, @NonNull TextView tvFinalPrice, @NonNull CardView cardPaymentLayout, @NonNull EditText etCardName, @NonNull EditText etExpiry, @NonNull EditText etCardNumber, @NonNull EditText etCvv, @NonNull Button btnPayNow, @NonNull ImageView cardTypeIcon) {
    this.rootView = rootView;
    this.tvMembershipValidity = tvMembershipValidity;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvFinalPrice = tvFinalPrice;
    this.cardPaymentLayout = cardPaymentLayout;
    this.etCardName = etCardName;
    this.etExpiry = etExpiry;
    this.etCardNumber = etCardNumber;
    this.etCvv = etCvv;
    this.btnPayNow = btnPayNow;
    this.cardTypeIcon = cardTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups below run in order and short-circuit. If etExpiry is absent, the six views before
   * it are found, id is left at R.id.etExpiry, and etCardNumber, etCvv, btnPayNow and cardTypeIcon
   * are never searched.
   */
  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so this variable always identifies the most recent
    // search, which is the failed one when the block is left by a break.
    int id;
    missingId: {
      id = R.id.tvMembershipValidity;
      TextView tvMembershipValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipValidity == null) {
        break missingId;
      }

      id = ViewIds.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountLabel;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = ViewIds.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.cardPaymentLayout;
      // The generic lookup result is cast to CardView at this assignment, so a different view
      // class under this id raises ClassCastException instead of breaking out to the missing-view
      // path.
      CardView cardPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentLayout == null) {
        break missingId;
      }

      id = R.id.etCardName;
      EditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.etExpiry;
      EditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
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

      id = R.id.cardTypeIcon;
      ImageView cardTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeIcon == null) {
        break missingId;
      }

      // Runs only when none of the eleven checks broke out; rootView must be a LinearLayout or
      // this cast throws ClassCastException.
      return new SectionBinding((LinearLayout) rootView, tvMembershipValidity, tvDiscount, tvDiscountLabel, tvFinalPrice, cardPaymentLayout, etCardName, etExpiry, etCardNumber, etCvv, btnPayNow, cardTypeIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
