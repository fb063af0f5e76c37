/*
 * Groups the views of a scrolling list screen under a RelativeLayout root. These are a header, a
 * NestedScrollView, a RecyclerView, empty and error texts, and a nested binding for an included
 * layout. The constructor stores them as given, and getRoot returns the root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollableListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout headerLayout;

  public final NestedScrollView scrollView;

  /**
   * A binding object, not a view; its own views are reached through its fields.
   */
  public final NoDataOptionsBinding contentInclude;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public final TextView errorText;

  public ScrollableListBinding(RelativeLayout rootView,
      LinearLayout headerLayout, NestedScrollView scrollView,
      NoDataOptionsBinding contentInclude, RecyclerView recyclerView,
      TextView emptyText, TextView errorText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.contentInclude = contentInclude;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.errorText = errorText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
