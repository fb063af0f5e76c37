package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

public final class FragmentSearchQuestionPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View joinCourseButton;

  @NonNull
  public final View placeholderLayout;

  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final View noInternetLayout;

  @NonNull
  public final View noResultsLayout;

  @NonNull
  public final TextView tvMessage;

  private FragmentSearchQuestionPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull View joinCourseButton, @NonNull View placeholderLayout, @NonNull ProgressBar progressLayout, @NonNull ProgressWheel progressWheel, @NonNull View noInternetLayout, @NonNull View noResultsLayout, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.joinCourseButton = joinCourseButton;
    this.placeholderLayout = placeholderLayout;
    this.progressLayout = progressLayout;
    this.progressWheel = progressWheel;
    this.noInternetLayout = noInternetLayout;
    this.noResultsLayout = noResultsLayout;
    this.tvMessage = tvMessage;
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

      id = R.id.progressLayout;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ViewIds.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.noResultsLayout;
      View noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentSearchQuestionPlaceholderBinding((LinearLayout) rootView, joinCourseButton, placeholderLayout, progressLayout, progressWheel, noInternetLayout, noResultsLayout, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
