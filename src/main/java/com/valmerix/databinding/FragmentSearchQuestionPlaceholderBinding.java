package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class FragmentSearchQuestionPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View joinCourseButton;

  @NonNull
  public final View placeholderLayout;

  private FragmentSearchQuestionPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull View joinCourseButton, @NonNull View placeholderLayout) {
    this.rootView = rootView;
    this.joinCourseButton = joinCourseButton;
    this.placeholderLayout = placeholderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchQuestionPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.joinCourseButton;
      View joinCourseButton = ViewBindings.findChildViewById(rootView, id);
      if (joinCourseButton == null) {
        break missingId;
      }

      id = R.id.placeholderLayout;
      View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      return new FragmentSearchQuestionPlaceholderBinding((LinearLayout) rootView, joinCourseButton, placeholderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
