/*
 * Binds a LinearLayout root to the cvExtend CardView beneath it. bind either returns a wrapper
 * holding both views or throws a NullPointerException naming the id when the card is absent.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutExtendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvExtend;

  private LayoutExtendBinding(@NonNull LinearLayout rootView, @NonNull CardView cvExtend) {
    this.rootView = rootView;
    this.cvExtend = cvExtend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvExtend;
      // findChildViewById searches only the views below rootView, so a root that itself carries
      // this id does not count as a match.
      CardView cvExtend = ViewBindings.findChildViewById(rootView, id);
      if (cvExtend == null) {
        break missingId;
      }

      return new LayoutExtendBinding((LinearLayout) rootView, cvExtend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
