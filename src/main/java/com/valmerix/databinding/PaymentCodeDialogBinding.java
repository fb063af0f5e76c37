/*
 * Binds the etInput and btnSubmit children of a LinearLayout root for a dialog layout. inflate
 * builds the tree from R.layout.payment_code_dialog, and bind resolves both ids, throwing a
 * NullPointerException that names the first one missing.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under etInput is accepted without a cast failure.
   */
  @NonNull
  public final View etInput;

  @NonNull
  public final View btnSubmit;

  private PaymentCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull View etInput, @NonNull View btnSubmit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCodeDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root for bind; parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.payment_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etInput;
      View etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      View btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new PaymentCodeDialogBinding((LinearLayout) rootView, etInput, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
