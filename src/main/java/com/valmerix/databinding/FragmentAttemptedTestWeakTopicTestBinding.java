/*
 * Binds an included section whose root is a LinearLayout containing a LinearLayout with id
 * llWeakTopicTest; bind is the only way to get an instance and throws NullPointerException naming
 * that id when it is absent.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class FragmentAttemptedTestWeakTopicTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWeakTopicTest;

  private FragmentAttemptedTestWeakTopicTestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWeakTopicTest) {
    this.rootView = rootView;
    this.llWeakTopicTest = llWeakTopicTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttemptedTestWeakTopicTestBinding bind(@NonNull View rootView) {
    int id = R.id.llWeakTopicTest;
    LinearLayout llWeakTopicTest = ViewBindings.findChildViewById(rootView, id);
    if (llWeakTopicTest == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the child is found, so a missing child is reported before a root
    // of the wrong type.
    return new FragmentAttemptedTestWeakTopicTestBinding((LinearLayout) rootView, llWeakTopicTest);
  }
}
