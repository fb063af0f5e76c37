/*
 * Binds a sub-tree rooted at a LinearLayout holding a plain action view and a CardView. It has no
 * inflate method; RecommendedCourseBinding.bind calls bind with the view it found under its
 * placeholder id. bind checks both children in order and throws with the first missing one's
 * resource name.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class RecommendedCourseLlPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View placeholderAction;

  @NonNull
  public final CardView cardOfflineContent;

  private RecommendedCourseLlPlaceHolderBinding(@NonNull LinearLayout rootView, @NonNull View placeholderAction, @NonNull CardView cardOfflineContent) {
    this.rootView = rootView;
    this.placeholderAction = placeholderAction;
    this.cardOfflineContent = cardOfflineContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedCourseLlPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first missing child; if placeholderAction is absent,
    // cardOfflineContent is never searched.
    missingId: {
      id = R.id.placeholderAction;
      View placeholderAction = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAction == null) {
        break missingId;
      }

      id = R.id.cardOfflineContent;
      CardView cardOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (cardOfflineContent == null) {
        break missingId;
      }

      // The cast assumes the sub-tree root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new RecommendedCourseLlPlaceHolderBinding((LinearLayout) rootView, placeholderAction, cardOfflineContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
