/*
 * Wraps a placeholder group whose root must be a RelativeLayout and exposes two RelativeLayout
 * sections and two TextViews inside it. It has no inflate method, only bind, which
 * SearchCourseBinding2 calls on the view it found for its placeholder. bind checks the four
 * children in order and throws on the first missing one.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class SearchCoursePlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView exploreText;

  private SearchCoursePlaceholderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout errorLayout, @NonNull RelativeLayout emptyLayout, @NonNull TextView messageText, @NonNull TextView exploreText) {
    this.rootView = rootView;
    // container is the same object as rootView, so it and getRoot() return the one RelativeLayout;
    // no separate child lookup is made for it.
    this.container = rootView;
    this.errorLayout = errorLayout;
    this.emptyLayout = emptyLayout;
    this.messageText = messageText;
    this.exploreText = exploreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCoursePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorLayout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The exploreText field is filled from the child with id ViewIds.tvExploreCourse, whereas
      // the ids above come from R.id.
      id = ViewIds.tvExploreCourse;
      TextView exploreText = ViewBindings.findChildViewById(rootView, id);
      if (exploreText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a RelativeLayout, even after all
      // four children were found.
      return new SearchCoursePlaceholderBinding((RelativeLayout) rootView, errorLayout, emptyLayout, messageText, exploreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
