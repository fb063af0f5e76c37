/*
 * Binds a form layout whose LinearLayout root holds three TextViews, two other Views, four
 * Material TextInputEditText fields, a plain View button and an ImageView. bind resolves all
 * eleven required children in field order and passes them, with the cast root, to the private
 * constructor, which only assigns fields. If any lookup returns null, the remaining lookups are
 * skipped and a NullPointerException names the first missing id, so a partly filled binding is
 * never returned.
 */
package com.valmerix.databinding;

import android.widget.ImageView;
import com.google.android.material.textfield.TextInputEditText;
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

  /**
   * paymentCardLayout, discountLabel and payNowButton are typed as plain View, so bind accepts any
   * widget type for those ids.
   */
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

  /**
   * These four fields must be TextInputEditText instances, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextInputEditText cardNumberEdit;

  @NonNull
  public final TextInputEditText cvvEdit;

  @NonNull
  public final TextInputEditText dateEdit;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final View payNowButton;

  @NonNull
  public final ImageView cardTypeIcon;

  private HomeContentPaymentCardBinding(@NonNull LinearLayout rootView, @NonNull View paymentCardLayout, @NonNull TextView membershipText, @NonNull TextView discountText, @NonNull View discountLabel, @NonNull TextView finalAmountText, @NonNull TextInputEditText cardNumberEdit, @NonNull TextInputEditText cvvEdit, @NonNull TextInputEditText dateEdit, @NonNull TextInputEditText nameEdit, @NonNull View payNowButton, @NonNull ImageView cardTypeIcon) {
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
    this.cardTypeIcon = cardTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentPaymentCardBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that the failure path after it can still read
    // the id of the lookup that broke out.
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
      // Example: if the layout lacks cardNumberEdit, the five earlier lookups succeed, id is left
      // at R.id.cardNumberEdit, and cvvEdit through cardTypeIcon are never searched.
      TextInputEditText cardNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEdit == null) {
        break missingId;
      }

      id = R.id.cvvEdit;
      TextInputEditText cvvEdit = ViewBindings.findChildViewById(rootView, id);
      if (cvvEdit == null) {
        break missingId;
      }

      id = R.id.dateEdit;
      TextInputEditText dateEdit = ViewBindings.findChildViewById(rootView, id);
      if (dateEdit == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      TextInputEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.payNowButton;
      View payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.cardTypeIcon;
      ImageView cardTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeIcon == null) {
        break missingId;
      }

      // All eleven arguments are non-null here, because every null result has already broken out
      // of the block.
      return new HomeContentPaymentCardBinding((LinearLayout) rootView, paymentCardLayout, membershipText, discountText, discountLabel, finalAmountText, cardNumberEdit, cvvEdit, dateEdit, nameEdit, payNowButton, cardTypeIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
