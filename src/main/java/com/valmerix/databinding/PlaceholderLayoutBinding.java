/*
 * Wraps a layout whose single required child is a RecyclerView under an outer LinearLayout.
 * inflate builds LayoutRes.placeholder_layout, and bind checks that the list exists before
 * building the binding.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class PlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child below rootView, not the root: it is the RecyclerView found by id. The outer
   * LinearLayout is reachable only through getRoot.
   */
  @NonNull
  public final RecyclerView rootLayout;

  private PlaceholderLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the list is missing, id still holds this value, so the exception below names the
      // rootLayout resource. If a view with this id exists but is not a RecyclerView, the
      // assignment throws ClassCastException instead.
      id = ViewIds.rootLayout;
      RecyclerView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new PlaceholderLayoutBinding((LinearLayout) rootView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
