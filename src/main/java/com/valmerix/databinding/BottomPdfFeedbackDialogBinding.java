/*
 * Inflates the bottom_pdf_feedack_dialog layout, whose root must be a CardView, and gathers its
 * required child views into one immutable holder. inflate looks up each id in a fixed order and
 * stops at the first one not found, throwing a NullPointerException that names it. If every id is
 * found, it passes the views to the constructor. The included rating view is wrapped by
 * MultiLayoutBinding.bind, so a view missing inside it fails there instead.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class BottomPdfFeedbackDialogBinding implements ViewBinding {
  /**
   * rootView and root hold the same CardView, because inflate passes the cast root for both
   * arguments; getRoot returns it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView root;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final MultiLayoutBinding rating;

  @NonNull
  public final RadioGroup rgRating;

  @NonNull
  public final TextView tvSubmit;

  public BottomPdfFeedbackDialogBinding(@NonNull CardView rootView, @NonNull CardView root,
      @NonNull EditText etComment, @NonNull LinearLayout llComment,
      @NonNull MultiLayoutBinding rating, @NonNull RadioGroup rgRating,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.root = root;
    this.etComment = etComment;
    this.llComment = llComment;
    this.rating = rating;
    this.rgRating = rgRating;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPdfFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is attached to nothing, so the
    // caller must add getRoot() to a window or parent itself.
    View rootView = inflater.inflate(LayoutRes.bottom_pdf_feedack_dialog, null, false);
    // The cast runs before any lookup, so a layout whose root is not a CardView fails with
    // ClassCastException rather than with the missing-view message.
    CardView root = (CardView) rootView;

    int id;
    // Each failed lookup breaks out of this labelled block and skips the return; id still holds
    // the id that failed, which the code after the block reports.
    missingId: {
      id = ViewIds.etComment;
      EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = ViewIds.llComment;
      LinearLayout llComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = ViewIds.llFeedback;
      // llFeedback and the three radio buttons below are checked like the others; if any of them
      // is absent, inflate throws.
      LinearLayout llFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = ViewIds.rating;
      View rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      MultiLayoutBinding ratingBinding = MultiLayoutBinding.bind(rating);

      id = ViewIds.rbAverage;
      RadioButton rbAverage = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAverage == null) {
        break missingId;
      }

      id = ViewIds.rbExcellent;
      RadioButton rbExcellent = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbExcellent == null) {
        break missingId;
      }

      id = ViewIds.rbPoor;
      RadioButton rbPoor = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbPoor == null) {
        break missingId;
      }

      id = ViewIds.rgRating;
      RadioGroup rgRating = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgRating == null) {
        break missingId;
      }

      id = ViewIds.tvSubmit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new BottomPdfFeedbackDialogBinding(root, root, etComment, llComment,
          ratingBinding, rgRating, tvSubmit);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tvSubmit
    // yields "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
