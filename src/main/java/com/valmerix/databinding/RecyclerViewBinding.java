/*
 * Binds a LinearLayout root that must contain one child under the itemAnimator id, typed as plain
 * View; no inflate method is defined, so callers pass an existing tree to bind.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class RecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemAnimator;

  private RecyclerViewBinding(@NonNull LinearLayout rootView, @NonNull View itemAnimator) {
    this.rootView = rootView;
    this.itemAnimator = itemAnimator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null lookup breaks out with id still set here, so the error message names this view.
      id = R.id.itemAnimator;
      View itemAnimator = ViewBindings.findChildViewById(rootView, id);
      if (itemAnimator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new RecyclerViewBinding((LinearLayout) rootView, itemAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
