/*
 * Binds a LinearLayout root to its llMethods child, held as a plain View. There is no inflate
 * here, so the caller must supply an already inflated root.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View llMethods;

  private LayoutPaymentMethodsBinding(@NonNull LinearLayout rootView, @NonNull View llMethods) {
    this.rootView = rootView;
    this.llMethods = llMethods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llMethods;
      // The lookup is typed as View, so any widget carrying this id satisfies it. A null result
      // sends control to the throw below.
      View llMethods = ViewBindings.findChildViewById(rootView, id);
      if (llMethods == null) {
        break missingId;
      }

      return new LayoutPaymentMethodsBinding((LinearLayout) rootView, llMethods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
