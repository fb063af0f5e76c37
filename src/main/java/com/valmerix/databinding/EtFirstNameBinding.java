package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class EtFirstNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View imeOptions;

  private EtFirstNameBinding(@NonNull LinearLayout rootView, @NonNull View imeOptions) {
    this.rootView = rootView;
    this.imeOptions = imeOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtFirstNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imeOptions;
      View imeOptions = ViewBindings.findChildViewById(rootView, id);
      if (imeOptions == null) {
        break missingId;
      }

      return new EtFirstNameBinding((LinearLayout) rootView, imeOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
