/*
 * Wraps a LinearLayout root with two required children, a TextView under viewMoreText and a view
 * of any class under viewMoreButton, both located by bind.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.widget.TextView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewMoreText;

  @NonNull
  public final View viewMoreButton;

  private DetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView viewMoreText, @NonNull View viewMoreButton) {
    this.rootView = rootView;
    this.viewMoreText = viewMoreText;
    this.viewMoreButton = viewMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * viewMoreText is looked up first, so when both children are absent the exception names
   * viewMoreText. The root is cast to LinearLayout only after both are found, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  public static DetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewMoreText;
      TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      id = R.id.viewMoreButton;
      View viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      return new DetailsLayoutBinding((LinearLayout) rootView, viewMoreText, viewMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
