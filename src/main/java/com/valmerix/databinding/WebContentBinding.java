/*
 * Wraps a LinearLayout root with no child views. bind only casts the given view, so a root of any
 * other type throws ClassCastException.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WebContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebContentBinding bind(@NonNull View rootView) {
    return new WebContentBinding((LinearLayout) rootView);
  }
}
