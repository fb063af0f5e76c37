/*
 * Inflates or binds a LinearLayout holding a rating bar, two edit texts, two text views and three
 * views kept as plain View. The inflate overloads load the layout and pass its root to bind. bind
 * resolves the eight children in order and throws at the first absent one; the constructor only
 * stores them.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class LayoutSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingLayout;

  @NonNull
  public final View submitButton;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final View statusView;

  @NonNull
  public final EditText etProblem;

  @NonNull
  public final View viewAllLayout;

  @NonNull
  public final TextView viewLessCoursesCard;

  @NonNull
  public final TextView viewAllText;

  private LayoutSuccessBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingLayout, @NonNull View submitButton, @NonNull EditText etComment, @NonNull View statusView, @NonNull EditText etProblem, @NonNull View viewAllLayout, @NonNull TextView viewLessCoursesCard, @NonNull TextView viewAllText) {
    this.rootView = rootView;
    this.ratingLayout = ratingLayout;
    this.submitButton = submitButton;
    this.etComment = etComment;
    this.statusView = statusView;
    this.etProblem = etProblem;
    this.viewAllLayout = viewAllLayout;
    this.viewLessCoursesCard = viewLessCoursesCard;
    this.viewAllText = viewAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, and its XML layout
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view by hand, so root is always this layout's own root
    // and never parent.
    View root = inflater.inflate(LayoutRes.layout_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids come from two sources: etComment uses ViewIds while the others use R.id, so changing
      // an id means editing the matching class.
      id = R.id.ratingLayout;
      RatingBar ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // submitButton, statusView and viewAllLayout are typed as View, so any widget with these ids
      // passes. Callers cast if they need more.
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.etProblem;
      EditText etProblem = ViewBindings.findChildViewById(rootView, id);
      if (etProblem == null) {
        break missingId;
      }

      id = R.id.viewAllLayout;
      View viewAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAllLayout == null) {
        break missingId;
      }

      id = R.id.viewLessCoursesCard;
      // The generic lookup is cast at this assignment. A view with this id that is not a TextView
      // throws ClassCastException here instead of breaking to the missing-view message.
      TextView viewLessCoursesCard = ViewBindings.findChildViewById(rootView, id);
      if (viewLessCoursesCard == null) {
        break missingId;
      }

      id = R.id.viewAllText;
      TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The LinearLayout cast can still throw for
      // another root type.
      return new LayoutSuccessBinding((LinearLayout) rootView, ratingLayout, submitButton, etComment, statusView, etProblem, viewAllLayout, viewLessCoursesCard, viewAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
