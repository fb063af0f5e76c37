package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class MotionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View transitionDuration;

  private MotionLayoutBinding(@NonNull LinearLayout rootView, @NonNull View transitionDuration) {
    this.rootView = rootView;
    this.transitionDuration = transitionDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.transitionDuration;
      View transitionDuration = ViewBindings.findChildViewById(rootView, id);
      if (transitionDuration == null) {
        break missingId;
      }

      return new MotionLayoutBinding((LinearLayout) rootView, transitionDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
