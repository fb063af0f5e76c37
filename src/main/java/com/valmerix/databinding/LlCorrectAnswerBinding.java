/*
 * Binds a TextView and a CardView under a LinearLayout root through bind, which searches for the
 * text view first and the card second.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlCorrectAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCorrectAnswers;

  @NonNull
  public final CardView cvCorrectAnswers;

  /**
   * Stores references only: the views are held as found, and nothing on them is changed.
   */
  private LlCorrectAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCorrectAnswers, @NonNull CardView cvCorrectAnswers) {
    this.rootView = rootView;
    this.tvCorrectAnswers = tvCorrectAnswers;
    this.cvCorrectAnswers = cvCorrectAnswers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlCorrectAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCorrectAnswers;
      TextView tvCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswers == null) {
        break missingId;
      }

      // Searched only after tvCorrectAnswers was found, so when both views are absent the error
      // names tvCorrectAnswers.
      id = R.id.cvCorrectAnswers;
      CardView cvCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (cvCorrectAnswers == null) {
        break missingId;
      }

      return new LlCorrectAnswerBinding((LinearLayout) rootView, tvCorrectAnswers, cvCorrectAnswers);
    }
    // The labeled block ends with a return, so this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
