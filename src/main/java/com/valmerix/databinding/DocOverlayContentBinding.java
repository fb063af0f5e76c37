/*
 * Gives typed access to the container view inside an overlay's content layout;
 * DocLayoutOverlayBinding calls this bind on a child it has already found. bind looks up
 * overlayContainer beneath the given root and throws if it is absent.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class DocOverlayContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View overlayContainer;

  private DocOverlayContentBinding(@NonNull LinearLayout rootView, @NonNull View overlayContainer) {
    this.rootView = rootView;
    this.overlayContainer = overlayContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocOverlayContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.overlayContainer;
      // findChildViewById is generic and the result is held only as a View, so any view type
      // carrying this id is accepted.
      View overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      return new DocOverlayContentBinding((LinearLayout) rootView, overlayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
