/*
 * Binds a LinearLayout root to a single ConstraintLayout child located by id; if the lookup yields
 * null, bind converts the id to its resource name and throws a NullPointerException carrying it.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlQuickPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once bind returns, because bind refuses to construct the binding without it.
   */
  @NonNull
  public final ConstraintLayout clQuickPayment;

  private LlQuickPaymentOptionBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clQuickPayment) {
    this.rootView = rootView;
    this.clQuickPayment = clQuickPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlQuickPaymentOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clQuickPayment;
      // Only descendants of the root are searched; the root itself is never matched, even when it
      // carries this id.
      ConstraintLayout clQuickPayment = ViewBindings.findChildViewById(rootView, id);
      if (clQuickPayment == null) {
        break missingId;
      }

      return new LlQuickPaymentOptionBinding((LinearLayout) rootView, clQuickPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
