/*
 * Binds a LinearLayout root and the TextView under the tvRatingTitle id; bind throws a
 * NullPointerException naming that id when no such child exists.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class OtherOptionRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRatingTitle;

  private OtherOptionRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherOptionRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRatingTitle;
      // A view that is not a TextView under this id throws ClassCastException at this assignment,
      // because the generic lookup is cast where it is stored.
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new OtherOptionRatingBinding((LinearLayout) rootView, tvRatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
