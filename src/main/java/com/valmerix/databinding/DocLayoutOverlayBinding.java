/*
 * Wraps a LinearLayout whose one required child is itself bound as a DocOverlayContentBinding,
 * giving callers a two-level typed handle. bind finds the child, passes it to the child binding's
 * own bind, and only then builds this holder, so a root is usable only when both levels resolve.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class DocLayoutOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DocOverlayContentBinding overlayContent;

  private DocLayoutOverlayBinding(@NonNull LinearLayout rootView, @NonNull DocOverlayContentBinding overlayContent) {
    this.rootView = rootView;
    this.overlayContent = overlayContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocLayoutOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.overlayContent;
      View overlayContentView = ViewBindings.findChildViewById(rootView, id);
      if (overlayContentView == null) {
        break missingId;
      }
      // The nested bind does its own lookup; if overlayContainer is absent it throws there, naming
      // that id rather than overlayContent.
      DocOverlayContentBinding overlayContent = DocOverlayContentBinding.bind(overlayContentView);

      return new DocLayoutOverlayBinding((LinearLayout) rootView, overlayContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
