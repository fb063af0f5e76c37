/*
 * Binds a notification screen with a LinearLayout root into three parts. These are a nested
 * HeaderCourseBinding for the view under ViewIds.toolbar, the RecyclerView under
 * ViewIds.rvNotifications stored as targetImage, and a nested ItemViewHorizontalBinding for the
 * view under ViewIds.placeholder stored as firstText. bind finds each view, wraps the two included
 * ones through their own bind methods, and throws with the resource name of the first id not
 * found.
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

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderCourseBinding toolbar;

  @NonNull
  public final RecyclerView targetImage;

  @NonNull
  public final ItemViewHorizontalBinding firstText;

  private ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull HeaderCourseBinding toolbar, @NonNull RecyclerView targetImage, @NonNull ItemViewHorizontalBinding firstText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.targetImage = targetImage;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.toolbar;
      // Found as a plain view first, so a missing header is reported under ViewIds.toolbar before
      // its own binding is attempted.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Bound right after its null check; an exception from HeaderCourseBinding.bind ends this
      // method before rvNotifications is looked up.
      HeaderCourseBinding toolbar = HeaderCourseBinding.bind(toolbarView);

      id = ViewIds.rvNotifications;
      RecyclerView targetImage = ViewBindings.findChildViewById(rootView, id);
      if (targetImage == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // Same two-step pattern as the header: the view under ViewIds.placeholder is null-checked,
      // then its subtree is bound and stored as firstText.
      ItemViewHorizontalBinding firstText = ItemViewHorizontalBinding.bind(placeholderView);

      // All three parts resolved; the root must be a LinearLayout for this cast.
      return new ActivityNotificationBinding((LinearLayout) rootView, toolbar, targetImage, firstText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
