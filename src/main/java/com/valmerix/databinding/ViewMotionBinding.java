/*
 * Wraps a MotionLayout root that has no child fields. inflate builds the view from a layout
 * resource and passes it to bind, which only casts it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.LayoutRes;

public final class ViewMotionBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  private ViewMotionBinding(@NonNull MotionLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMotionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so it returns the new root rather than the parent, and bind
    // receives the MotionLayout. The parent is still passed so the root's layout params come from
    // it. parent must not be null when attachToParent is true, or addView fails.
    View root = inflater.inflate(LayoutRes.view_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMotionBinding bind(@NonNull View rootView) {
    return new ViewMotionBinding((MotionLayout) rootView);
  }
}
