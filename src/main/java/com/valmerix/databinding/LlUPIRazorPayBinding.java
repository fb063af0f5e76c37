/*
 * Wraps a LinearLayout root without looking up any children, so bind cannot fail on a missing
 * view.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LlUPIRazorPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LlUPIRazorPayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlUPIRazorPayBinding bind(@NonNull View rootView) {
    // The cast is the only check, and a root that is not a LinearLayout throws ClassCastException
    // here.
    return new LlUPIRazorPayBinding((LinearLayout) rootView);
  }
}
