/*
 * Holds seven children of a LinearLayout root, each resolved once by id when bind runs. bind looks
 * them up in a fixed order and stops at the first one that is absent; that view's id then names it
 * in a NullPointerException, so a returned binding has every field set. getRoot hands back the
 * root that bind was given.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class OptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View actionButton;

  @NonNull
  public final LinearLayout moreOptionsLayout;

  @NonNull
  public final View viewMoreButton;

  @NonNull
  public final LinearLayout extraOptionsLayout;

  @NonNull
  public final View contentTypeOption;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final TextView saveText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private OptionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull View actionButton, @NonNull LinearLayout moreOptionsLayout, @NonNull View viewMoreButton, @NonNull LinearLayout extraOptionsLayout, @NonNull View contentTypeOption, @NonNull ImageView saveIcon, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.moreOptionsLayout = moreOptionsLayout;
    this.viewMoreButton = viewMoreButton;
    this.extraOptionsLayout = extraOptionsLayout;
    this.contentTypeOption = contentTypeOption;
    this.saveIcon = saveIcon;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so when a break leaves the block, id is the
    // first id that was not found. For example, if moreOptionsLayout is absent, the message ends
    // with that view's resource name, and the lookups from viewMoreButton onward never run.
    missingId: {
      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.moreOptionsLayout;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment instead of returning null.
      LinearLayout moreOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsLayout == null) {
        break missingId;
      }

      id = R.id.viewMoreButton;
      View viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      id = R.id.extraOptionsLayout;
      LinearLayout extraOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraOptionsLayout == null) {
        break missingId;
      }

      id = R.id.contentTypeOption;
      View contentTypeOption = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeOption == null) {
        break missingId;
      }

      id = R.id.saveIcon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.saveText;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new OptionsLayoutBinding((LinearLayout) rootView, actionButton, moreOptionsLayout, viewMoreButton, extraOptionsLayout, contentTypeOption, saveIcon, saveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
