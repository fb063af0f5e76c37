/*
 * Wraps a LinearLayout section of the sub-course screen. It holds the text inputs etExpiry,
 * etCardNumber, etCardName and etCvv, along with an ImageView, a CardView and a Button.
 * ActivitySubCourseBinding calls bind on its llCardRazorPay view. bind checks the seven ids in
 * order and throws at the first absent one, so no later field is looked up once one is missing.
 */
package com.valmerix.databinding;

import android.widget.ImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.valmerix.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class ActivitySubCourseLlCardRazorPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final CardView cardLayout;

  /**
   * Typed as the Material TextInputEditText, so a plain EditText under this id fails the cast in
   * bind. etCardName and etCvv accept any EditText.
   */
  @NonNull
  public final TextInputEditText etCardNumber;

  @NonNull
  public final EditText etCardName;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivCardType;

  /**
   * Private constructor; instances only come from bind, with every view present.
   */
  private ActivitySubCourseLlCardRazorPayBinding(@NonNull LinearLayout rootView, @NonNull EditText etExpiry, @NonNull CardView cardLayout, @NonNull TextInputEditText etCardNumber, @NonNull EditText etCardName, @NonNull EditText etCvv, @NonNull Button btnPay, @NonNull ImageView ivCardType) {
    this.rootView = rootView;
    this.etExpiry = etExpiry;
    this.cardLayout = cardLayout;
    this.etCardNumber = etCardNumber;
    this.etCardName = etCardName;
    this.etCvv = etCvv;
    this.btnPay = btnPay;
    this.ivCardType = ivCardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCourseLlCardRazorPayBinding bind(@NonNull View rootView) {
    // Holds the lookup under way, so after a break it names the absent view.
    int id;
    missingId: {
      id = R.id.etExpiry;
      EditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etCardName;
      EditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.etCvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      // The root cast is last, so a missing child is reported before a root that is not a
      // LinearLayout, which would throw ClassCastException here.
      return new ActivitySubCourseLlCardRazorPayBinding((LinearLayout) rootView, etExpiry, cardLayout, etCardNumber, etCardName, etCvv, btnPay, ivCardType);
    }
    // Example: etExpiry and cardLayout are found but etCardNumber is absent. id is
    // R.id.etCardNumber, and the message ends with its package:id/etCardNumber name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
