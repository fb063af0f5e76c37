/*
 * Binds an already inflated LinearLayout root to a single required TextView, tvAdSubText2, whose
 * id is read from ViewIds. There is no inflate method here.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class InfinityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdSubText2;

  private InfinityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdSubText2) {
    this.rootView = rootView;
    this.tvAdSubText2 = tvAdSubText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfinityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this child is absent below the root, control leaves the block with id still set to it,
      // and the NullPointerException below names it.
      id = ViewIds.tvAdSubText2;
      TextView tvAdSubText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSubText2 == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even if the child was
      // found.
      return new InfinityBinding((LinearLayout) rootView, tvAdSubText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
