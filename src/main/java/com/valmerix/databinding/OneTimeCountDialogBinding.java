/*
 * Binds the views of a dialog that shows attempted, marked and unattempted counts, the remaining
 * time and a message, with cancel and submit actions. inflate creates the layout detached from any
 * parent and looks up each required child by ID in order. It then either returns a binding rooted
 * at the layout's LinearLayout or throws naming the first ID it could not find. getRoot returns
 * that root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class OneTimeCountDialogBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final GridLayout gridLayout;
  public final TextView attemptedCount;
  public final TextView cancelButton;
  public final TextView markedCount;
  public final TextView messageText;
  public final TextView submitButton;
  public final TextView timeLeftText;
  public final TextView timeLeftLabel;
  public final TextView unAttemptedCount;
  /**
   * Stores each view as given, with no checks; inflate is the path that ensures none of them is
   * null.
   */
  public OneTimeCountDialogBinding(final LinearLayout rootView,
      final GridLayout gridLayout, final TextView attemptedCount,
      final TextView cancelButton, final TextView markedCount,
      final TextView messageText, final TextView submitButton,
      final TextView timeLeftText, final TextView timeLeftLabel,
      final TextView unAttemptedCount) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.attemptedCount = attemptedCount;
    this.cancelButton = cancelButton;
    this.markedCount = markedCount;
    this.messageText = messageText;
    this.submitButton = submitButton;
    this.timeLeftText = timeLeftText;
    this.timeLeftLabel = timeLeftLabel;
    this.unAttemptedCount = unAttemptedCount;
  }

  public static OneTimeCountDialogBinding inflate(final LayoutInflater inflater) {
    // A null parent and attachToRoot false leave the root detached, so the caller must attach it.
    final View rootView = inflater.inflate(LayoutRes.dialog_onetime_count, null, false);
    int id;
    // The labeled block lets each failed lookup break out with id still set to the missing ID;
    // only a full pass reaches the return.
    missingId: {
      // GridLayout1 must exist but is not stored; only GridLayout2 becomes the gridLayout field.
      id = ViewIds.GridLayout1;
      if ((GridLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = ViewIds.GridLayout2;
      final GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = ViewIds.tvAttemptedCount;
      final TextView attemptedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attemptedCount == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      final TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The title view is required but has no field, so callers cannot reach it through the
      // binding.
      id = ViewIds.tvDialogTitle;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = ViewIds.tvMarkedCount;
      final TextView markedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (markedCount == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      final TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.tvSubmit;
      final TextView submitButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.tvTimeLeft;
      final TextView timeLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeLeftText == null) {
        break missingId;
      }

      id = ViewIds.tvTimeLeftLabel;
      final TextView timeLeftLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeLeftLabel == null) {
        break missingId;
      }

      id = ViewIds.tvUnAttemptedCount;
      final TextView unAttemptedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unAttemptedCount == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is of
      // another type, even after all ID checks have passed.
      return new OneTimeCountDialogBinding((LinearLayout) rootView, gridLayout, attemptedCount,
          cancelButton, markedCount, messageText, submitButton, timeLeftText, timeLeftLabel,
          unAttemptedCount);
    }
    // For example, if tvSubmit is absent, id equals tvSubmit when the break happens, and the
    // message ends with that ID's resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
