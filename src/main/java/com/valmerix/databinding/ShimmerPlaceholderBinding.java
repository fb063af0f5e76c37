/*
 * Holds a placeholder view with a text child, and uses classId to choose which layout type getRoot
 * casts the root to.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  // Selects the root layout type returned by getRoot(); 0 means a LinearLayout root.
  public final int classId;

  @NonNull
  public final TextView textView;

  /**
   * This is the only constructor and it fixes classId at 0, so getRoot always returns the root
   * through the LinearLayout cast.
   */
  public ShimmerPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView textView) {
    this.classId = 0;
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (this.classId) {
      case 0:
        return (LinearLayout) this.rootView;
      default:
        return (ConstraintLayout) this.rootView;
    }
  }
}
