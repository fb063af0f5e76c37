/*
 * Wraps a LinearLayout root and the three views bind finds inside it: a badge card and two
 * editable text fields. It offers only bind, so the caller must supply an already inflated view
 * tree.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class BadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View badgeCard;

  @NonNull
  public final EditText titleText;

  @NonNull
  public final EditText subtitleText;

  private BadgeLayoutBinding(@NonNull LinearLayout rootView, @NonNull View badgeCard, @NonNull EditText titleText, @NonNull EditText subtitleText) {
    this.rootView = rootView;
    this.badgeCard = badgeCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order badgeCard, titleText, subtitleText; the id held at the break names
    // the first one missing, and getResourceName makes it readable for the exception.
    missingId: {
      id = R.id.badgeCard;
      View badgeCard = ViewBindings.findChildViewById(rootView, id);
      if (badgeCard == null) {
        break missingId;
      }

      id = R.id.titleText;
      // Both text lookups are cast to EditText, so a view of another class under these ids throws
      // ClassCastException.
      EditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      EditText subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new BadgeLayoutBinding((LinearLayout) rootView, badgeCard, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
