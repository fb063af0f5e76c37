package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LayoutNeedHelpIncludedToolbarBottomAdBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvAdTitle;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAdContent;

  private LayoutNeedHelpIncludedToolbarBottomAdBindingBinding(@NonNull LinearLayout rootView, @NonNull EditText tvAdTitle, @NonNull TextView tvAction, @NonNull ImageView ivClose, @NonNull LinearLayout llAdContent) {
    this.rootView = rootView;
    this.tvAdTitle = tvAdTitle;
    this.tvAction = tvAction;
    this.ivClose = ivClose;
    this.llAdContent = llAdContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeedHelpIncludedToolbarBottomAdBindingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvAdTitle;
      EditText tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAdContent;
      LinearLayout llAdContent = ViewBindings.findChildViewById(rootView, id);
      if (llAdContent == null) {
        break missingId;
      }

      return new LayoutNeedHelpIncludedToolbarBottomAdBindingBinding((LinearLayout) rootView, tvAdTitle, tvAction, ivClose, llAdContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
