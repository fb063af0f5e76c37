/*
 * Exposes five views of a LinearLayout-rooted panel with title, message, action and close controls
 * as typed fields. bind resolves them one after another inside a single labelled block. The first
 * lookup that returns null jumps out to build an error, and the holder is built only once all five
 * are found.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class DocLimitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View actionButton;

  @NonNull
  public final View closeButton;

  private DocLimitLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TextView messageText, @NonNull TextView titleText, @NonNull View actionButton, @NonNull View closeButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocLimitLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it names the view that was not found.
    int id;
    // Breaking out of this label skips the return and lands on the throw below.
    missingId: {
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new DocLimitLayoutBinding((LinearLayout) rootView, rootLayout, messageText, titleText, actionButton, closeButton);
    }
    // Example: if rootLayout and messageText are found but titleText is not, id is R.id.titleText
    // here and the message ends with a name of the form package:id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
