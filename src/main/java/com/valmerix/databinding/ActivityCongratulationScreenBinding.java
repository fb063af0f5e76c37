/*
 * Wraps the congratulation screen, whose only required child is bound in turn as a
 * CourseSuccessBinding. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the id if that child is missing.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityCongratulationScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CourseSuccessBinding pamentSuccessParent;

  public ActivityCongratulationScreenBinding(@NonNull ScrollView rootView, @NonNull CourseSuccessBinding pamentSuccessParent) {
    this.rootView = rootView;
    this.pamentSuccessParent = pamentSuccessParent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCongratulationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCongratulationScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, so bind receives the root,
    // and attaching is done by hand below. Passing attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(LayoutRes.activity_congratulation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCongratulationScreenBinding bind(@NonNull View rootView) {
    int id = ViewIds.pamentSuccessParent;
    View pamentSuccessParent = ViewBindings.findChildViewById(rootView, id);
    if (pamentSuccessParent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The nested binding checks its own children when bind is called on the found view.
    return new ActivityCongratulationScreenBinding((ScrollView) rootView, CourseSuccessBinding.bind(pamentSuccessParent));
  }
}
