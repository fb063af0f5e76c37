/*
 * Pairs a ScrollView root with the binding for the course-success content inside it. It has no
 * lookup method, so the caller builds both parts and passes them to the constructor.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollViewBinding implements ViewBinding {
  public final ScrollView rootView;

  public final CourseSuccessBinding contentBinding;

  public ScrollViewBinding(ScrollView rootView, CourseSuccessBinding contentBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
