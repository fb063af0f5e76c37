/*
 * Resolves four child views (an EditText, a plain View, a LinearLayout and an ImageView) under a
 * LinearLayout root inflated elsewhere; bind is the only factory. Lookups go in field order and
 * stop at the first missing id. The code after the block then turns that id into a
 * NullPointerException carrying its resource name.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class TopAdBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be an EditText or a subclass; a plain TextView there makes the
   * inferred cast in bind throw ClassCastException.
   */
  @NonNull
  public final EditText tvAdTitle;

  @NonNull
  public final View adLayout;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final ImageView ivClose;

  private TopAdBindingBinding(@NonNull LinearLayout rootView, @NonNull EditText tvAdTitle, @NonNull View adLayout, @NonNull LinearLayout llTimer, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.tvAdTitle = tvAdTitle;
    this.adLayout = adLayout;
    this.llTimer = llTimer;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopAdBindingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvAdTitle;
      EditText tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.adLayout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = ViewIds.llTimer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      // This is the last id checked, so reaching the constructor call means all four views were
      // found.
      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new TopAdBindingBinding((LinearLayout) rootView, tvAdTitle, adLayout, llTimer, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
