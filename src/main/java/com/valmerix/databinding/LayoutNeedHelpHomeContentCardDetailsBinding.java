package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LayoutNeedHelpHomeContentCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText expiryDateText;

  private LayoutNeedHelpHomeContentCardDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText expiryDateText) {
    this.rootView = rootView;
    this.expiryDateText = expiryDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeedHelpHomeContentCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expiryDateText;
      EditText expiryDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateText == null) {
        break missingId;
      }

      return new LayoutNeedHelpHomeContentCardDetailsBinding((LinearLayout) rootView, expiryDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
