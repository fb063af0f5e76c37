/*
 * Wraps an already-inflated view tree whose root is a LinearLayout and exposes a comparison card
 * and eighteen text views as public final fields. The text views come in three groups of six,
 * tvMy, tvTopper and tvAvg, each covering correct, incorrect, unattempted, accuracy, score and
 * time. The only way to get an instance is bind, which looks up every child by id in a fixed order
 * and hands all of them to the private constructor. After that, callers read the fields or call
 * getRoot, and no field ever changes.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;
import com.valmerix.ViewIds;

public final class FragmentQuizScoreLlComparisonBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it already typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView comparisonCard;

  @NonNull
  public final TextView tvMyCorrect;

  @NonNull
  public final TextView tvMyIncorrect;

  @NonNull
  public final TextView tvMyUnattempted;

  @NonNull
  public final TextView tvMyAccuracy;

  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final TextView tvMyTime;

  @NonNull
  public final TextView tvTopperCorrect;

  @NonNull
  public final TextView tvTopperIncorrect;

  @NonNull
  public final TextView tvTopperUnattempted;

  @NonNull
  public final TextView tvTopperAccuracy;

  @NonNull
  public final TextView tvTopperScore;

  @NonNull
  public final TextView tvTopperTime;

  @NonNull
  public final TextView tvAvgCorrect;

  @NonNull
  public final TextView tvAvgIncorrect;

  @NonNull
  public final TextView tvAvgUnattempted;

  @NonNull
  public final TextView tvAvgAccuracy;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvAvgTime;

  /**
   * Private, so bind is the only entry point, and no instance exists until every lookup has
   * returned a non-null view.
   */
  private FragmentQuizScoreLlComparisonBinding(@NonNull LinearLayout rootView, @NonNull CardView comparisonCard, @NonNull TextView tvMyCorrect, @NonNull TextView tvMyIncorrect, @NonNull TextView tvMyUnattempted, @NonNull TextView tvMyAccuracy, @NonNull TextView tvMyScore, @NonNull TextView tvMyTime, @NonNull TextView tvTopperCorrect, @NonNull TextView tvTopperIncorrect, @NonNull TextView tvTopperUnattempted, @NonNull TextView tvTopperAccuracy, @NonNull TextView tvTopperScore, @NonNull TextView tvTopperTime, @NonNull TextView tvAvgCorrect, @NonNull TextView tvAvgIncorrect, @NonNull TextView tvAvgUnattempted, @NonNull TextView tvAvgAccuracy, @NonNull TextView tvAvgScore, @NonNull TextView tvAvgTime) {
    this.rootView = rootView;
    this.comparisonCard = comparisonCard;
    this.tvMyCorrect = tvMyCorrect;
    this.tvMyIncorrect = tvMyIncorrect;
    this.tvMyUnattempted = tvMyUnattempted;
    this.tvMyAccuracy = tvMyAccuracy;
    this.tvMyScore = tvMyScore;
    this.tvMyTime = tvMyTime;
    this.tvTopperCorrect = tvTopperCorrect;
    this.tvTopperIncorrect = tvTopperIncorrect;
    this.tvTopperUnattempted = tvTopperUnattempted;
    this.tvTopperAccuracy = tvTopperAccuracy;
    this.tvTopperScore = tvTopperScore;
    this.tvTopperTime = tvTopperTime;
    this.tvAvgCorrect = tvAvgCorrect;
    this.tvAvgIncorrect = tvAvgIncorrect;
    this.tvAvgUnattempted = tvAvgUnattempted;
    this.tvAvgAccuracy = tvAvgAccuracy;
    this.tvAvgScore = tvAvgScore;
    this.tvAvgTime = tvAvgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizScoreLlComparisonBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the code after the labeled block can name
    // the exact view that was not found.
    int id;
    // Every failed lookup leaves this block through break. The block ends in a return, so control
    // reaches the error code below only by a break.
    missingId: {
      // The order of these lookups decides which view is reported. For example, if both tvMyScore
      // and tvAvgTime are absent, the break happens at tvMyScore and only that name appears in the
      // message.
      id = R.id.comparisonCard;
      CardView comparisonCard = ViewBindings.findChildViewById(rootView, id);
      if (comparisonCard == null) {
        break missingId;
      }

      id = R.id.tvMyCorrect;
      TextView tvMyCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCorrect == null) {
        break missingId;
      }

      id = R.id.tvMyIncorrect;
      TextView tvMyIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIncorrect == null) {
        break missingId;
      }

      id = R.id.tvMyUnattempted;
      TextView tvMyUnattempted = ViewBindings.findChildViewById(rootView, id);
      if (tvMyUnattempted == null) {
        break missingId;
      }

      id = R.id.tvMyAccuracy;
      TextView tvMyAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccuracy == null) {
        break missingId;
      }

      id = R.id.tvMyScore;
      TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScore == null) {
        break missingId;
      }

      id = R.id.tvMyTime;
      TextView tvMyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTime == null) {
        break missingId;
      }

      id = R.id.tvTopperCorrect;
      TextView tvTopperCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvTopperCorrect == null) {
        break missingId;
      }

      id = R.id.tvTopperIncorrect;
      TextView tvTopperIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvTopperIncorrect == null) {
        break missingId;
      }

      id = R.id.tvTopperUnattempted;
      TextView tvTopperUnattempted = ViewBindings.findChildViewById(rootView, id);
      if (tvTopperUnattempted == null) {
        break missingId;
      }

      id = R.id.tvTopperAccuracy;
      TextView tvTopperAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvTopperAccuracy == null) {
        break missingId;
      }

      id = R.id.tvTopperScore;
      TextView tvTopperScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTopperScore == null) {
        break missingId;
      }

      id = R.id.tvTopperTime;
      TextView tvTopperTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTopperTime == null) {
        break missingId;
      }

      id = R.id.tvAvgCorrect;
      TextView tvAvgCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgCorrect == null) {
        break missingId;
      }

      id = R.id.tvAvgIncorrect;
      TextView tvAvgIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgIncorrect == null) {
        break missingId;
      }

      id = R.id.tvAvgUnattempted;
      TextView tvAvgUnattempted = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgUnattempted == null) {
        break missingId;
      }

      // This id is read from ViewIds rather than R.id, as is the one for tvAvgTime. The error path
      // below resolves either kind the same way, through getResourceName.
      id = ViewIds.tvAvgAccuracy;
      TextView tvAvgAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgAccuracy == null) {
        break missingId;
      }

      id = R.id.tvAvgScore;
      TextView tvAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = ViewIds.tvAvgTime;
      TextView tvAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTime == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view message.
      return new FragmentQuizScoreLlComparisonBinding((LinearLayout) rootView, comparisonCard, tvMyCorrect, tvMyIncorrect, tvMyUnattempted, tvMyAccuracy, tvMyScore, tvMyTime, tvTopperCorrect, tvTopperIncorrect, tvTopperUnattempted, tvTopperAccuracy, tvTopperScore, tvTopperTime, tvAvgCorrect, tvAvgIncorrect, tvAvgUnattempted, tvAvgAccuracy, tvAvgScore, tvAvgTime);
    }
    // Resources.getResourceName turns the numeric id into its full "package:type/entry" name. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message carries the resource
    // name, e.g. "Missing required view with ID: " followed by the tvMyCorrect entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
