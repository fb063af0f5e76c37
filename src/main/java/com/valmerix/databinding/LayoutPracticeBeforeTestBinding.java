/*
 * Inflates or binds a LinearLayout holding four radio buttons and seven text views. Both inflate
 * overloads end in bind, which resolves the eleven children in field order and throws at the first
 * absent one. A binding that is returned therefore has every field set, and the constructor only
 * stores them.
 */
package com.valmerix.databinding;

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

public final class LayoutPracticeBeforeTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbBeginner;

  @NonNull
  public final RadioButton rbIntermediate;

  @NonNull
  public final RadioButton rbAdvanced;

  @NonNull
  public final TextView tvBeginnerQues;

  @NonNull
  public final TextView tvIntermediateQues;

  @NonNull
  public final TextView tvAdvancedQues;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RadioButton rbCreateTest;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvContinue;

  private LayoutPracticeBeforeTestBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbBeginner, @NonNull RadioButton rbIntermediate, @NonNull RadioButton rbAdvanced, @NonNull TextView tvBeginnerQues, @NonNull TextView tvIntermediateQues, @NonNull TextView tvAdvancedQues, @NonNull TextView tvStart, @NonNull TextView tvCancel, @NonNull RadioButton rbCreateTest, @NonNull TextView tvExit, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.rbBeginner = rbBeginner;
    this.rbIntermediate = rbIntermediate;
    this.rbAdvanced = rbAdvanced;
    this.tvBeginnerQues = tvBeginnerQues;
    this.tvIntermediateQues = tvIntermediateQues;
    this.tvAdvancedQues = tvAdvancedQues;
    this.tvStart = tvStart;
    this.tvCancel = tvCancel;
    this.rbCreateTest = rbCreateTest;
    this.tvExit = tvExit;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPracticeBeforeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is returned unattached and its XML layout attributes are
    // dropped for want of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPracticeBeforeTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, which bind casts to
    // LinearLayout. If parent were returned instead, the cast and lookups would target the wrong
    // view.
    View root = inflater.inflate(LayoutRes.layout_practice_before_test, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPracticeBeforeTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the constructor's argument order. id is overwritten before each one, so a
      // break reports exactly the view that failed.
      id = ViewIds.rbBeginner;
      RadioButton rbBeginner = ViewBindings.findChildViewById(rootView, id);
      if (rbBeginner == null) {
        break missingId;
      }

      id = ViewIds.rbIntermediate;
      RadioButton rbIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (rbIntermediate == null) {
        break missingId;
      }

      id = ViewIds.rbAdvanced;
      RadioButton rbAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (rbAdvanced == null) {
        break missingId;
      }

      id = ViewIds.tvBeginnerQues;
      TextView tvBeginnerQues = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginnerQues == null) {
        break missingId;
      }

      id = ViewIds.tvIntermediateQues;
      TextView tvIntermediateQues = ViewBindings.findChildViewById(rootView, id);
      if (tvIntermediateQues == null) {
        break missingId;
      }

      id = ViewIds.tvAdvancedQues;
      TextView tvAdvancedQues = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedQues == null) {
        break missingId;
      }

      id = ViewIds.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rbCreateTest is checked after tvCancel, so with both missing, the message names tvCancel.
      id = ViewIds.rbCreateTest;
      RadioButton rbCreateTest = ViewBindings.findChildViewById(rootView, id);
      if (rbCreateTest == null) {
        break missingId;
      }

      id = ViewIds.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = ViewIds.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // All eleven children have been found by now. The cast is the last step that can throw, with
      // ClassCastException for a root that is not a LinearLayout.
      return new LayoutPracticeBeforeTestBinding((LinearLayout) rootView, rbBeginner, rbIntermediate, rbAdvanced, tvBeginnerQues, tvIntermediateQues, tvAdvancedQues, tvStart, tvCancel, rbCreateTest, tvExit, tvContinue);
    }
    // For example, with tvExit missing, id holds ViewIds.tvExit. getResourceName expands it to its
    // package:type/entry form, and the exception text is "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
