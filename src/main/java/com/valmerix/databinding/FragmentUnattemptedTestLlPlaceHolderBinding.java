/*
 * Wraps the LinearLayout root of an included placeholder block and exposes the CardView beneath it
 * at R.id.cvPlaceholder. FragmentUnattemptedTestBinding.bind calls bind with the included view. If
 * the card is absent, a NullPointerException names R.id.cvPlaceholder, and if the root is not a
 * LinearLayout the cast fails with ClassCastException.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class FragmentUnattemptedTestLlPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPlaceholder;

  private FragmentUnattemptedTestLlPlaceHolderBinding(@NonNull LinearLayout rootView, @NonNull CardView cvPlaceholder) {
    this.rootView = rootView;
    this.cvPlaceholder = cvPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnattemptedTestLlPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvPlaceholder;
      CardView cvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (cvPlaceholder == null) {
        break missingId;
      }

      return new FragmentUnattemptedTestLlPlaceHolderBinding((LinearLayout) rootView, cvPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
