/*
 * Binds a LinearLayout root holding one TextView, tvContactUs, found by R.id.tvContactUs; without
 * inflate, callers pass an inflated view.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.widget.TextView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactUs;

  private BottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContactUs;
      // A null result breaks out of the labeled block, skipping the return, and the code after it
      // turns the id into a resource name for the NullPointerException.
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new BottomLayoutBinding((LinearLayout) rootView, tvContactUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
