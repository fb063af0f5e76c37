package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class VvExoplayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View useController;

  private VvExoplayerBinding(@NonNull LinearLayout rootView, @NonNull View useController) {
    this.rootView = rootView;
    this.useController = useController;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VvExoplayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.useController;
      View useController = ViewBindings.findChildViewById(rootView, id);
      if (useController == null) {
        break missingId;
      }

      return new VvExoplayerBinding((LinearLayout) rootView, useController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
