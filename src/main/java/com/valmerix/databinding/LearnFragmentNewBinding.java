/*
 * Wraps the RelativeLayout root of an inflated layout. No child views are bound, so bind does no
 * lookups and cannot fail on a missing view.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.LayoutRes;

public final class LearnFragmentNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LearnFragmentNewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnFragmentNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used here for layout params only. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(LayoutRes.learn_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnFragmentNewBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given root is not a RelativeLayout, and no other
    // check is made on it.
    return new LearnFragmentNewBinding((RelativeLayout) rootView);
  }
}
