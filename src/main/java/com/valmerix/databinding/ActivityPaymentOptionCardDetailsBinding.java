/*
 * Wraps an existing card-details view in a binding that holds its card-type icon and CVV input.
 * There is no inflate, so it is built only through bind, which ActivityPaymentOptionBinding.bind
 * calls on its cardDetails child. bind checks the two IDs in order and throws NullPointerException
 * naming the first one that is absent.
 */
package com.valmerix.databinding;

import android.widget.EditText;
import com.valmerix.R;
import android.widget.ImageView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPaymentOptionCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardTypeIcon;

  @NonNull
  public final EditText cvvInput;

  private ActivityPaymentOptionCardDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardTypeIcon, @NonNull EditText cvvInput) {
    this.rootView = rootView;
    this.cardTypeIcon = cardTypeIcon;
    this.cvvInput = cvvInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentOptionCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // If cardTypeIcon is missing, cvvInput is never looked up and the message names cardTypeIcon.
    missingId: {
      id = R.id.cardTypeIcon;
      ImageView cardTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeIcon == null) {
        break missingId;
      }

      id = R.id.cvvInput;
      EditText cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityPaymentOptionCardDetailsBinding((LinearLayout) rootView, cardTypeIcon, cvvInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
