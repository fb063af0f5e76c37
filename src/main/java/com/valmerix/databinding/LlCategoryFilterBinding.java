/*
 * Binds one RecyclerView under a LinearLayout root and exposes it as recyclerView, although bind
 * looks it up by the id rvCategoryFilter.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name and the lookup id differ, so renaming the id in the layout means changing bind,
   * not this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private LlCategoryFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlCategoryFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rvCategoryFilter;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LlCategoryFilterBinding((LinearLayout) rootView, recyclerView);
    }
    // Only one lookup comes before this, so the message can only name the rvCategoryFilter id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
