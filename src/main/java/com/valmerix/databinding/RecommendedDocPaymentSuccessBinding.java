/*
 * Binds a LinearLayout sub-tree that must contain one button; RecommendedDocBinding calls bind
 * with the view it found under its payment-success id, and bind throws a NullPointerException
 * carrying the button's resource name when it is absent.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class RecommendedDocPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  private RecommendedDocPaymentSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedDocPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so the labeled block has a single path to the error below.
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast assumes the sub-tree root is a LinearLayout.
      return new RecommendedDocPaymentSuccessBinding((LinearLayout) rootView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
