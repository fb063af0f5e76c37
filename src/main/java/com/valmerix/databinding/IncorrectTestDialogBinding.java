/*
 * Wraps the views of three layouts behind four shared fields and a layoutType tag. inflate reads
 * tvAttemptTest, tvDialogTitle, tvMessage and tvViewSolutions and tags the binding 0. bind reads
 * etUpi, tilUpi, tvVerifyUpi and tvPayUpi and tags it 3, and the remaining constructor tags 2.
 * Both factories stop at the first id that finds no view and throw a NullPointerException naming
 * it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmerix.LayoutRes;
import com.valmerix.R;
import com.valmerix.ViewIds;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

public final class IncorrectTestDialogBinding implements androidx.viewbinding.ViewBinding {
  // Which layout filled the fields; 1 means the root is a RelativeLayout, otherwise a LinearLayout.
  public final int layoutType;

  public final ViewGroup rootView;

  /**
   * The only field typed TextView, because each constructor passes a TextView into it.
   */
  public final TextView attemptTestView;

  /**
   * Typed View because it holds a TextView for types 0 and 3 but a ProgressBar for type 2.
   */
  public final View dialogTitleView;

  public final View messageView;

  public final View viewSolutionsView;

  /**
   * The caller picks layoutType; inflate passes 0.
   */
  public IncorrectTestDialogBinding(ViewGroup rootView,
      TextView attemptTestView, TextView dialogTitleView,
      TextView messageView, TextView viewSolutionsView, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.attemptTestView = attemptTestView;
    this.dialogTitleView = dialogTitleView;
    this.messageView = messageView;
    this.viewSolutionsView = viewSolutionsView;
  }

  public IncorrectTestDialogBinding(LinearLayout rootView, ProgressBar progressBar,
      LinearLayout linearLayout, TextView textView, View view) {
    this.layoutType = 2;
    this.rootView = rootView;
    this.dialogTitleView = progressBar;
    this.messageView = linearLayout;
    this.attemptTestView = textView;
    this.viewSolutionsView = view;
  }

  /**
   * Used by bind; the edit text goes into messageView and the input layout into viewSolutionsView,
   * so those fields must be cast back before use.
   */
  public IncorrectTestDialogBinding(LinearLayout rootView, TextInputEditText editText,
      TextInputLayout inputLayout, TextView textView, TextView secondTextView) {
    this.layoutType = 3;
    this.rootView = rootView;
    this.messageView = editText;
    this.viewSolutionsView = inputLayout;
    this.attemptTestView = textView;
    this.dialogTitleView = secondTextView;
  }

  /**
   * Returns rootView as a LinearLayout whatever the type; getRoot does not call it for type 1.
   */
  public final LinearLayout getLinearRoot() {
    int type = layoutType;
    ViewGroup root = this.rootView;
    switch (type) {
      case 0:
        return (LinearLayout) root;
      case 2:
        return (LinearLayout) root;
      default:
        return (LinearLayout) root;
    }
  }

  @Override
  public final View getRoot() {
    // Example: inflate yields type 0, which goes through getLinearRoot; bind yields type 3, which
    // reaches default and takes the same path.
    switch (layoutType) {
      case 0:
        return getLinearRoot();
      case 1:
        return (RelativeLayout) rootView;
      case 2:
        return getLinearRoot();
      default:
        return getLinearRoot();
    }
  }

  public static IncorrectTestDialogBinding bind(View root) {
    int id;
    // Each break leaves the block with id set to the lookup that failed, and the lines after the
    // block turn it into a resource name.
    missingId: {
      id = ViewIds.etUpi;
      TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tilUpi;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.tvVerifyUpi;
      TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvPayUpi;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(root, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or this cast throws ClassCastException.
      return new IncorrectTestDialogBinding((LinearLayout) root, editText, inputLayout, textView, secondTextView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static IncorrectTestDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, so its own
    // layout size attributes are ignored.
    View root = inflater.inflate(LayoutRes.dialog_incorrect_test, null, false);
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.tvAttemptTest;
      TextView attemptTestView = (TextView) ViewBindings.findChildViewById(root, id);
      if (attemptTestView == null) {
        break missingId;
      }

      id = ViewIds.tvDialogTitle;
      TextView dialogTitleView = (TextView) ViewBindings.findChildViewById(root, id);
      if (dialogTitleView == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      TextView messageView = (TextView) ViewBindings.findChildViewById(root, id);
      if (messageView == null) {
        break missingId;
      }

      id = ViewIds.tvViewSolutions;
      TextView viewSolutionsView = (TextView) ViewBindings.findChildViewById(root, id);
      if (viewSolutionsView == null) {
        break missingId;
      }

      return new IncorrectTestDialogBinding((LinearLayout) root, attemptTestView,
          dialogTitleView, messageView, viewSolutionsView, 0);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
