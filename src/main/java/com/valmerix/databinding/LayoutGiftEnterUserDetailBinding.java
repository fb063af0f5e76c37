/*
 * Inflates or binds a LinearLayout form with three TextInputLayout wrappers, each paired with a
 * TextInputEditText for name, email and phone, plus a tvProceedToPayment text view. The inflate
 * overloads load the layout and hand the root to bind. bind checks the seven children in
 * declaration order and throws on the first absent one, so callers get either a complete binding
 * or an exception, never a partly filled one.
 */
package com.valmerix.databinding;

import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.valmerix.R;
import com.google.android.material.textfield.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;

public final class LayoutGiftEnterUserDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout filledTextFieldGiftName;

  @NonNull
  public final TextInputEditText etNameGift;

  @NonNull
  public final TextInputLayout filledTextFieldEmail;

  @NonNull
  public final TextInputEditText etEmailGift;

  @NonNull
  public final TextInputLayout filledTextFieldPhone;

  @NonNull
  public final TextInputEditText etPhoneGift;

  @NonNull
  public final TextView tvProceedToPayment;

  private LayoutGiftEnterUserDetailBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout filledTextFieldGiftName, @NonNull TextInputEditText etNameGift, @NonNull TextInputLayout filledTextFieldEmail, @NonNull TextInputEditText etEmailGift, @NonNull TextInputLayout filledTextFieldPhone, @NonNull TextInputEditText etPhoneGift, @NonNull TextView tvProceedToPayment) {
    this.rootView = rootView;
    this.filledTextFieldGiftName = filledTextFieldGiftName;
    this.etNameGift = etNameGift;
    this.filledTextFieldEmail = filledTextFieldEmail;
    this.etEmailGift = etEmailGift;
    this.filledTextFieldPhone = filledTextFieldPhone;
    this.etPhoneGift = etPhoneGift;
    this.tvProceedToPayment = tvProceedToPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftEnterUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root's own
    // layout attributes in the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftEnterUserDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the inflated root rather than
    // parent. Passing parent still lets it build matching layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(LayoutRes.layout_gift_enter_user_detail, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException, so
    // that combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftEnterUserDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filledTextFieldGiftName;
      // Each TextInputLayout and its edit text are resolved separately. Finding the wrapper does
      // not guarantee its edit text, which is checked on its own.
      TextInputLayout filledTextFieldGiftName = ViewBindings.findChildViewById(rootView, id);
      if (filledTextFieldGiftName == null) {
        break missingId;
      }

      id = R.id.etNameGift;
      TextInputEditText etNameGift = ViewBindings.findChildViewById(rootView, id);
      if (etNameGift == null) {
        break missingId;
      }

      id = R.id.filledTextFieldEmail;
      TextInputLayout filledTextFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (filledTextFieldEmail == null) {
        break missingId;
      }

      id = R.id.etEmailGift;
      TextInputEditText etEmailGift = ViewBindings.findChildViewById(rootView, id);
      if (etEmailGift == null) {
        break missingId;
      }

      id = R.id.filledTextFieldPhone;
      TextInputLayout filledTextFieldPhone = ViewBindings.findChildViewById(rootView, id);
      if (filledTextFieldPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneGift;
      TextInputEditText etPhoneGift = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneGift == null) {
        break missingId;
      }

      id = R.id.tvProceedToPayment;
      TextView tvProceedToPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedToPayment == null) {
        break missingId;
      }

      return new LayoutGiftEnterUserDetailBinding((LinearLayout) rootView, filledTextFieldGiftName, etNameGift, filledTextFieldEmail, etEmailGift, filledTextFieldPhone, etPhoneGift, tvProceedToPayment);
    }
    // id holds the last id assigned. If the email edit text is missing, for example, the message
    // names etEmailGift and the phone fields are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
