/*
 * Resolves the ten child views of one inflated layout, among them a RadioButton, six TextViews and
 * three plain Views, and keeps them as final fields of a holder that cannot change. Callers get an
 * instance from inflate, which creates the tree and hands its root to bind, or from bind on a root
 * they inflated themselves. bind checks each id in field order and stops at the first one with no
 * view, reporting it through a NullPointerException. Otherwise it casts the root to LinearLayout
 * and builds the binding.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class TestModeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartQuiz;

  @NonNull
  public final RadioButton rbPractice;

  /**
   * Typed as plain View, like vStartQuizShimmer and lrTestDetail, so only View methods such as
   * setVisibility are available without a cast.
   */
  @NonNull
  public final View lrQuestionTimeShimmer;

  @NonNull
  public final View vStartQuizShimmer;

  @NonNull
  public final View lrTestDetail;

  @NonNull
  public final TextView tvTotalQuestions;

  @NonNull
  public final TextView tvTestName;

  @NonNull
  public final TextView tvTotalMarks;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView descriptionText;

  /**
   * Private; bind is the only caller and passes only views it has checked for null, so no field is
   * ever null. Six parameters share the TextView type, so reordering arguments in that call would
   * compile yet bind the wrong views.
   */
  private TestModeChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStartQuiz, @NonNull RadioButton rbPractice, @NonNull View lrQuestionTimeShimmer, @NonNull View vStartQuizShimmer, @NonNull View lrTestDetail, @NonNull TextView tvTotalQuestions, @NonNull TextView tvTestName, @NonNull TextView tvTotalMarks, @NonNull TextView tvTime, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.tvStartQuiz = tvStartQuiz;
    this.rbPractice = rbPractice;
    this.lrQuestionTimeShimmer = lrQuestionTimeShimmer;
    this.vStartQuizShimmer = vStartQuizShimmer;
    this.lrTestDetail = lrTestDetail;
    this.tvTotalQuestions = tvTotalQuestions;
    this.tvTestName = tvTestName;
    this.tvTotalMarks = tvTotalMarks;
    this.tvTime = tvTime;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestModeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestModeChooseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutRes.test_mode_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestModeChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides which id is reported. Example: with tvStartQuiz and rbPractice present but
      // lrQuestionTimeShimmer absent, id still holds that third id at the break, so the message
      // names it and the later seven ids go unchecked.
      id = ViewIds.tvStartQuiz;
      TextView tvStartQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvStartQuiz == null) {
        break missingId;
      }

      id = ViewIds.rbPractice;
      RadioButton rbPractice = ViewBindings.findChildViewById(rootView, id);
      if (rbPractice == null) {
        break missingId;
      }

      id = ViewIds.lrQuestionTimeShimmer;
      View lrQuestionTimeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lrQuestionTimeShimmer == null) {
        break missingId;
      }

      id = ViewIds.vStartQuizShimmer;
      View vStartQuizShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vStartQuizShimmer == null) {
        break missingId;
      }

      id = ViewIds.lrTestDetail;
      View lrTestDetail = ViewBindings.findChildViewById(rootView, id);
      if (lrTestDetail == null) {
        break missingId;
      }

      id = ViewIds.tvTotalQuestions;
      TextView tvTotalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestions == null) {
        break missingId;
      }

      id = ViewIds.tvTestName;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      id = ViewIds.tvTotalMarks;
      TextView tvTotalMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMarks == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This last id comes from R.id while the others come from ViewIds; the lookup treats both
      // alike.
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new TestModeChooseBinding((LinearLayout) rootView, tvStartQuiz, rbPractice, lrQuestionTimeShimmer, vStartQuizShimmer, lrTestDetail, tvTotalQuestions, tvTestName, tvTotalMarks, tvTime, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
