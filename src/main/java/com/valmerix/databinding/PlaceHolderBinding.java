/*
 * Binds a placeholder layout that holds a frame container, a message, a ProgressWheel and a retry
 * control. inflate builds LayoutRes.place_holder and delegates to bind. bind requires all four
 * children in the order container, message, progressWheel, tryAgainButton, and reports the first
 * missing one. The class name differs from PlaceholderBinding in the same package only by letter
 * case, so imports must name the intended one.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

public final class PlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView message;

  /**
   * Typed to the project's ProgressWheel class. The view at this id must be that class or a
   * subclass, otherwise the assignment in bind throws ClassCastException, because
   * findChildViewById's generic result is cast there.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Held only as a View. Setting a click listener works directly, but button-specific calls need a
   * cast.
   */
  @NonNull
  public final View tryAgainButton;

  private PlaceHolderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull TextView message, @NonNull ProgressWheel progressWheel, @NonNull View tryAgainButton) {
    this.rootView = rootView;
    this.container = container;
    this.message = message;
    this.progressWheel = progressWheel;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceHolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params of the inflated root. Attaching is left to the
    // explicit addView, so the returned binding always wraps the placeholder's own root.
    View root = inflater.inflate(LayoutRes.place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      View tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child has been found, so a bad root type
      // is reported only when nothing is missing.
      return new PlaceHolderBinding((LinearLayout) rootView, container, message, progressWheel, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
