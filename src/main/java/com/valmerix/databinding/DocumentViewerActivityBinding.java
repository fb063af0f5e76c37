/*
 * Binds the LinearLayout root of LayoutRes.document_viewer_activity, exposing a nested
 * ViewMotionBinding and a ViewStub. inflate builds the tree and hands it to bind. bind first
 * resolves the motion view and binds it, then finds the stub, and throws naming the first id it
 * cannot find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class DocumentViewerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewMotionBinding viewMotion;

  /**
   * Held as the ViewStub itself; once the stub is inflated it leaves the hierarchy, so this field
   * keeps pointing at the stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub viewStubSimple;

  private DocumentViewerActivityBinding(@NonNull LinearLayout rootView, @NonNull ViewMotionBinding viewMotion, @NonNull ViewStub viewStubSimple) {
    this.rootView = rootView;
    this.viewMotion = viewMotion;
    this.viewStubSimple = viewStubSimple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentViewerActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.document_viewer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentViewerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.viewMotion;
      View viewMotionView = ViewBindings.findChildViewById(rootView, id);
      if (viewMotionView == null) {
        break missingId;
      }
      ViewMotionBinding viewMotion = ViewMotionBinding.bind(viewMotionView);

      id = ViewIds.viewStubSimple;
      // bind must run before the stub is inflated, because afterwards the stub has left the tree
      // and this lookup cannot return it.
      ViewStub viewStubSimple = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSimple == null) {
        break missingId;
      }

      return new DocumentViewerActivityBinding((LinearLayout) rootView, viewMotion, viewStubSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
