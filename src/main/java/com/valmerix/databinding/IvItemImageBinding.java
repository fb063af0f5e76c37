/*
 * Finds one required child under a LinearLayout root and holds it. bind looks up the child and
 * throws if it is absent, or builds the binding if it is present. The private constructor means
 * bind is the only way to create an instance.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class IvItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so code that needs image-specific methods has to cast it itself.
   */
  @NonNull
  public final View scaleType;

  private IvItemImageBinding(@NonNull LinearLayout rootView, @NonNull View scaleType) {
    this.rootView = rootView;
    this.scaleType = scaleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scaleType;
      View scaleType = ViewBindings.findChildViewById(rootView, id);
      if (scaleType == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The cast fails with ClassCastException if the root
      // view is not a LinearLayout.
      return new IvItemImageBinding((LinearLayout) rootView, scaleType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
