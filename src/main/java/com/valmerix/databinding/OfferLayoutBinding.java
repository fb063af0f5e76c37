/*
 * Wraps a LinearLayout root and its single required child, offerContainer, which bind finds by id.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfferLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View offerContainer;

  private OfferLayoutBinding(@NonNull LinearLayout rootView, @NonNull View offerContainer) {
    this.rootView = rootView;
    this.offerContainer = offerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block exits to the throw exactly when offerContainer is
    // absent, and the message then names R.id.offerContainer's resource.
    missingId: {
      id = R.id.offerContainer;
      View offerContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child has been found.
      return new OfferLayoutBinding((LinearLayout) rootView, offerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
