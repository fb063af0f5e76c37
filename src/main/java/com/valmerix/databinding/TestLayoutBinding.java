/*
 * Wraps one inflated layout whose LinearLayout root holds a ViewPager, resolving the pager once so
 * callers can use it without their own lookup. inflate creates the view tree and delegates to
 * bind, which throws a NullPointerException naming the pager's id when no such view exists.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class TestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpPager;

  private TestLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the returned view is the layout root. Attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.vpPager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only when the pager was found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new TestLayoutBinding((LinearLayout) rootView, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
