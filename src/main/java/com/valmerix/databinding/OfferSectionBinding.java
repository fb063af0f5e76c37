/*
 * Wraps a LinearLayout root and the one child found under the offerContainer id, so callers reach
 * that child through a field instead of repeated lookups. bind is the only way in: it checks that
 * the child exists and throws a NullPointerException naming the missing id otherwise.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfferSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View offerContainer;

  private OfferSectionBinding(@NonNull LinearLayout rootView, @NonNull View offerContainer) {
    this.rootView = rootView;
    this.offerContainer = offerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferSectionBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break skips the return, and the code after the block throws with
    // the failed id still held in id.
    missingId: {
      id = R.id.offerContainer;
      View offerContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer == null) {
        break missingId;
      }

      return new OfferSectionBinding((LinearLayout) rootView, offerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
