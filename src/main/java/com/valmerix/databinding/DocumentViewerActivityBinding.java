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

public final class DocumentViewerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewMotion;

  @NonNull
  public final View viewStubSimple;

  private DocumentViewerActivityBinding(@NonNull LinearLayout rootView, @NonNull View viewMotion, @NonNull View viewStubSimple) {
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
      View viewMotion = ViewBindings.findChildViewById(rootView, id);
      if (viewMotion == null) {
        break missingId;
      }

      id = ViewIds.viewStubSimple;
      View viewStubSimple = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSimple == null) {
        break missingId;
      }

      return new DocumentViewerActivityBinding((LinearLayout) rootView, viewMotion, viewStubSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
