package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LayoutNeedHelpNavDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchAppButton;

  @NonNull
  public final TextView changeExamText;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvShareApp;

  private LayoutNeedHelpNavDrawerBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchAppButton, @NonNull TextView changeExamText, @NonNull TextView tvVersion, @NonNull TextView tvShareApp) {
    this.rootView = rootView;
    this.switchAppButton = switchAppButton;
    this.changeExamText = changeExamText;
    this.tvVersion = tvVersion;
    this.tvShareApp = tvShareApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeedHelpNavDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switchAppButton;
      SwitchCompat switchAppButton = ViewBindings.findChildViewById(rootView, id);
      if (switchAppButton == null) {
        break missingId;
      }

      id = R.id.changeExamText;
      TextView changeExamText = ViewBindings.findChildViewById(rootView, id);
      if (changeExamText == null) {
        break missingId;
      }

      id = ViewIds.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = ViewIds.tvShareApp;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      return new LayoutNeedHelpNavDrawerBinding((LinearLayout) rootView, switchAppButton, changeExamText, tvVersion, tvShareApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
