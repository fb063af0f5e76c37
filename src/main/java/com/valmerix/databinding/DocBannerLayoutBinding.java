/*
 * Wraps a LinearLayout root that has no child views bound to fields.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DocBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DocBannerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No children are looked up, so this never throws the missing-view exception. It fails only if
   * rootView is not a LinearLayout, through the cast.
   */
  @NonNull
  public static DocBannerLayoutBinding bind(@NonNull View rootView) {
    return new DocBannerLayoutBinding((LinearLayout) rootView);
  }
}
