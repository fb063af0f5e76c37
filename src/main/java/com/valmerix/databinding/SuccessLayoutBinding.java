/*
 * Wraps an inflated LinearLayout root and checks that two required children exist before exposing
 * them; bind is the only way to build an instance and throws on the first missing ID.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.widget.TextView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView successMessage;

  /**
   * Held only as a View, so any view class under this ID is accepted and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View successContainer;

  private SuccessLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView successMessage, @NonNull View successContainer) {
    this.rootView = rootView;
    this.successMessage = successMessage;
    this.successContainer = successContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.successMessage;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.successContainer;
      View successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      return new SuccessLayoutBinding((LinearLayout) rootView, successMessage, successContainer);
    }
    // Reached only through a break, with id naming the failed lookup, for example
    // successContainer's ID when successMessage was found but successContainer was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
