/*
 * Holds the title, submit text, feedback field and rating radio group of a rating form rooted in a
 * LinearLayout. bind looks the four views up in a fixed order and stops at the first one that is
 * absent. Otherwise it returns a holder whose fields are all non-null.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class DocRatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final RadioGroup rgRating;

  private DocRatingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRatingTitle, @NonNull TextView tvSubmit, @NonNull EditText etFeedback, @NonNull RadioGroup rgRating) {
    this.rootView = rootView;
    this.tvRatingTitle = tvRatingTitle;
    this.tvSubmit = tvSubmit;
    this.etFeedback = etFeedback;
    this.rgRating = rgRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocRatingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRatingTitle;
      // The assignment to TextView casts the generic result, so a view with this id but of another
      // type fails with ClassCastException instead of the missing-view error.
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.rgRating;
      RadioGroup rgRating = ViewBindings.findChildViewById(rootView, id);
      if (rgRating == null) {
        break missingId;
      }

      return new DocRatingLayoutBinding((LinearLayout) rootView, tvRatingTitle, tvSubmit, etFeedback, rgRating);
    }
    // If several views are absent, only the first in lookup order is reported: with tvSubmit and
    // rgRating both missing, the message names tvSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
