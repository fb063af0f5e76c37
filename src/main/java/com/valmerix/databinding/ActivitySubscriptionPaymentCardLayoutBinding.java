/*
 * Exposes the four text fields of the card entry sub-layout as typed fields. There is no inflate
 * here: bind is given a container view that has already been found. It checks name, number, expiry
 * and CVV in that order and throws on the first one absent.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.widget.EditText;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySubscriptionPaymentCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCardName;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final EditText etCvv;

  private ActivitySubscriptionPaymentCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etCardName, @NonNull EditText etCardNumber, @NonNull EditText etExpiry, @NonNull EditText etCvv) {
    this.rootView = rootView;
    this.etCardName = etCardName;
    this.etCardNumber = etCardNumber;
    this.etExpiry = etExpiry;
    this.etCvv = etCvv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The payment screen binding calls this on the view it found under cardLayout. Each EditText is
   * cast on assignment, so another widget type with the same id fails with ClassCastException.
   */
  @NonNull
  public static ActivitySubscriptionPaymentCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etCardName;
      EditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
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

      // rootView must itself be a LinearLayout. The child checks above do not cover it.
      return new ActivitySubscriptionPaymentCardLayoutBinding((LinearLayout) rootView, etCardName, etCardNumber, etExpiry, etCvv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
