/*
 * Inflates or wraps a layout with a LinearLayout root and a single required TabLayout, exposing it
 * as a final field. Both inflate overloads end in bind, which throws if the TabLayout is absent.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class TabLayoutDiffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLView;

  private TabLayoutDiffBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLView) {
    this.rootView = rootView;
    this.tabLView = tabLView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutDiffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutDiffBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself is returned and passed to bind; attaching
    // is done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.tab_layout_diff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutDiffBinding bind(@NonNull View rootView) {
    // With only one child to find, no labelled block is needed: the failure is thrown inline using
    // this same id.
    int id = ViewIds.tabLView;
    TabLayout tabLView = ViewBindings.findChildViewById(rootView, id);
    if (tabLView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new TabLayoutDiffBinding((LinearLayout) rootView, tabLView);
  }
}
