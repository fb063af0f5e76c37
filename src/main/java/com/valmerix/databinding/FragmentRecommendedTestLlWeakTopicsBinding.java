/*
 * Wraps a LinearLayout that holds two RecyclerViews. It is built only through bind on a view that
 * is already inflated; FragmentRecommendedTestBinding.bind calls it on the view it finds for
 * llWeakTopics.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class FragmentRecommendedTestLlWeakTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFirstSection;

  @NonNull
  public final RecyclerView rvSecondSection;

  private FragmentRecommendedTestLlWeakTopicsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFirstSection, @NonNull RecyclerView rvSecondSection) {
    this.rootView = rootView;
    this.rvFirstSection = rvFirstSection;
    this.rvSecondSection = rvSecondSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendedTestLlWeakTopicsBinding bind(@NonNull View rootView) {
    int id;
    // rvFirstSection is checked first, so if both are missing the message names rvFirstSection. If
    // only rvSecondSection is missing, id holds R.id.rvSecondSection when the throw is reached.
    missingId: {
      id = R.id.rvFirstSection;
      RecyclerView rvFirstSection = ViewBindings.findChildViewById(rootView, id);
      if (rvFirstSection == null) {
        break missingId;
      }

      id = R.id.rvSecondSection;
      RecyclerView rvSecondSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondSection == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      return new FragmentRecommendedTestLlWeakTopicsBinding((LinearLayout) rootView, rvFirstSection, rvSecondSection);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
