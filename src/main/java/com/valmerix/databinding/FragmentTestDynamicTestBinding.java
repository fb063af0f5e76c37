/*
 * Wraps a section whose root is a LinearLayout and exposes its single child, secondView; bind is
 * the only way to build one, and FragmentTestBinding.bind calls it on the view found under
 * ViewIds.dynamicTest.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class FragmentTestDynamicTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * secondView is the only lookup, so a failed bind always produces a message naming
   * R.id.secondView.
   */
  @NonNull
  public final View secondView;

  private FragmentTestDynamicTestBinding(@NonNull LinearLayout rootView, @NonNull View secondView) {
    this.rootView = rootView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestDynamicTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // The cast requires the section root to be a LinearLayout, and it runs only once secondView
      // has been found.
      return new FragmentTestDynamicTestBinding((LinearLayout) rootView, secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
