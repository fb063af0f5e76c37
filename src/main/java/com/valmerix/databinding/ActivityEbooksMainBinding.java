/*
 * Binds the ebooks main layout, a LinearLayout root that must contain a view with id
 * ViewIds.ebookContainer. inflate inflates the layout and passes its root to bind. bind either
 * returns a binding holding that container or throws a NullPointerException naming the missing id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityEbooksMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ebookContainer;

  private ActivityEbooksMainBinding(@NonNull LinearLayout rootView, @NonNull View ebookContainer) {
    this.rootView = rootView;
    this.ebookContainer = ebookContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbooksMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbooksMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_ebooks_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbooksMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ebookContainer;
      View ebookContainer = ViewBindings.findChildViewById(rootView, id);
      if (ebookContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityEbooksMainBinding((LinearLayout) rootView, ebookContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
