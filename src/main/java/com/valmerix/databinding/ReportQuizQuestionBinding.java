/*
 * Covers two layouts with one binding. bind wraps an existing ConstraintLayout tree as variant 0,
 * and inflate creates dialog_report_quiz_question under a NestedScrollView root as variant 1. Both
 * search for required children in a fixed order and throw a NullPointerException naming the first
 * id not found. The fields are shared slots whose contents depend on the variant, so most are
 * typed View or TextView and must be read together with layoutVariant; getRoot casts rootView back
 * to the matching root type.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ReportQuizQuestionBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding class was bound.
  public final int layoutVariant;

  public final ViewGroup rootView;

  /**
   * cbNoSol, cbMissingImage, cbOtherIssues and cbWrongAns hold CheckBoxes in variant 1. In variant
   * 0 they hold the Barrier, the root ConstraintLayout itself, the Guideline and the ivThumb
   * ImageView, so all four are typed View.
   */
  public final View cbNoSol;

  public final View cbMissingImage;

  public final View cbOtherIssues;

  public final View cbWrongAns;

  public final TextView tvCancel;

  /**
   * Holds tvExcellent in variant 0 and tvReport in variant 1.
   */
  public final TextView tvExcellent;

  /**
   * tvOkGotIt in variant 0; the cbWrongQues CheckBox, a TextView subclass, in variant 1.
   */
  public final TextView tvOkGotIt;

  /**
   * tvShareWithFriend in variant 0; the etUserInput EditText in variant 1.
   */
  public final TextView tvShareWithFriend;

  /**
   * A TextView in variant 0 and the llButtonLayout LinearLayout in variant 1, hence the View type.
   */
  public final View tvValueFeedback;

  public ReportQuizQuestionBinding(ConstraintLayout rootView, Barrier cbNoSol,
      ConstraintLayout cbMissingImage, Guideline cbOtherIssues, ImageView cbWrongAns, TextView tvCancel,
      TextView tvExcellent, TextView tvOkGotIt, TextView tvShareWithFriend, TextView tvValueFeedback) {
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.cbNoSol = cbNoSol;
    this.cbMissingImage = cbMissingImage;
    this.cbOtherIssues = cbOtherIssues;
    this.cbWrongAns = cbWrongAns;
    this.tvCancel = tvCancel;
    this.tvExcellent = tvExcellent;
    this.tvOkGotIt = tvOkGotIt;
    this.tvShareWithFriend = tvShareWithFriend;
    this.tvValueFeedback = tvValueFeedback;
  }

  /**
   * Parameter order differs from the field order: cbMissingImage comes before cbNoSol.
   * cbWrongQues, etUserInput, llButtonLayout and tvReport go to tvOkGotIt, tvShareWithFriend,
   * tvValueFeedback and tvExcellent.
   */
  public ReportQuizQuestionBinding(NestedScrollView rootView, CheckBox cbMissingImage,
      CheckBox cbNoSol, CheckBox cbOtherIssues, CheckBox cbWrongAns, CheckBox cbWrongQues,
      EditText etUserInput, LinearLayout llButtonLayout, TextView tvCancel, TextView tvReport) {
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.cbMissingImage = cbMissingImage;
    this.cbNoSol = cbNoSol;
    this.cbOtherIssues = cbOtherIssues;
    this.cbWrongAns = cbWrongAns;
    this.tvOkGotIt = cbWrongQues;
    this.tvShareWithFriend = etUserInput;
    this.tvValueFeedback = llButtonLayout;
    this.tvCancel = tvCancel;
    this.tvExcellent = tvReport;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Only 0 means a ConstraintLayout root. The only other value either constructor sets is 1,
    // which is cast to NestedScrollView.
    switch (layoutVariant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (NestedScrollView) rootView;
    }
  }

  @NonNull
  public static ReportQuizQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root itself fills the cbMissingImage slot. This cast runs after the barrier lookup, so
      // a root that is not a ConstraintLayout fails with ClassCastException only once the barrier
      // has been found.
      ConstraintLayout cbMissingImage = (ConstraintLayout) rootView;

      id = ViewIds.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.ivThumb;
      ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvExcellent;
      TextView tvExcellent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExcellent == null) {
        break missingId;
      }

      id = ViewIds.tvOkGotIt;
      TextView tvOkGotIt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOkGotIt == null) {
        break missingId;
      }

      id = ViewIds.tvShareWithFriend;
      TextView tvShareWithFriend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWithFriend == null) {
        break missingId;
      }

      id = ViewIds.tvValueFeedback;
      TextView tvValueFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueFeedback == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as cbMissingImage; this argument list matches only
      // the ConstraintLayout constructor, giving variant 0.
      return new ReportQuizQuestionBinding(cbMissingImage, barrier, cbMissingImage,
          guideline, ivThumb, tvCancel, tvExcellent, tvOkGotIt, tvShareWithFriend, tvValueFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReportQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the root carries no parent layout params.
    View root = inflater.inflate(LayoutRes.dialog_report_quiz_question, null, false);
    int id;
    missingId: {
      // Each step sets id before its lookup so that the failure message can name the view;
      // tvCancel is required on both the bind and inflate paths.
      id = ViewIds.cbMissingImage;
      CheckBox cbMissingImage = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (cbMissingImage == null) {
        break missingId;
      }

      id = ViewIds.cbNoSol;
      CheckBox cbNoSol = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (cbNoSol == null) {
        break missingId;
      }

      id = ViewIds.cbOtherIssues;
      CheckBox cbOtherIssues = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (cbOtherIssues == null) {
        break missingId;
      }

      id = ViewIds.cbWrongAns;
      CheckBox cbWrongAns = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (cbWrongAns == null) {
        break missingId;
      }

      id = ViewIds.cbWrongQues;
      CheckBox cbWrongQues = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (cbWrongQues == null) {
        break missingId;
      }

      id = ViewIds.etUserInput;
      EditText etUserInput = (EditText) ViewBindings.findChildViewById(root, id);
      if (etUserInput == null) {
        break missingId;
      }

      id = ViewIds.llButtonLayout;
      LinearLayout llButtonLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llButtonLayout == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvReport;
      TextView tvReport = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvReport == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, only after all nine
      // children were found.
      return new ReportQuizQuestionBinding((NestedScrollView) root, cbMissingImage, cbNoSol,
          cbOtherIssues, cbWrongAns, cbWrongQues, etUserInput, llButtonLayout, tvCancel, tvReport);
    }
    // If cbWrongQues is absent, the first four checkboxes are found, id stays ViewIds.cbWrongQues
    // at the break, and that resource name ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
