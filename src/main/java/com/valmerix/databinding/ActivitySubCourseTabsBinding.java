/*
 * Binds a tabbed sub-course screen whose root is a CoordinatorLayout. It holds an app bar, a
 * Compose header host, a tab strip over a ViewPager2 pager, a buy-now card, a WebView and a
 * FrameLayout. inflate builds the tree from R.layout.activity_sub_course_tabs. bind then resolves
 * eight R.id lookups in order and throws a NullPointerException with the first absent id's
 * resource name. Unlike ActivitySubCourseBinding, no section here is wrapped in a nested binding,
 * so each of the eight fields is a single view.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySubCourseTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView headerComposeView;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ViewPager2, unlike the ViewPager in ActivitySubCourseBinding. The view under R.id.viewPager
   * must be a ViewPager2 or the cast in bind fails.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CardView cvBuyNow;

  @NonNull
  public final WebView paymentWebview;

  /**
   * Only the FrameLayout container is bound; nothing inside it is reachable through this binding.
   */
  @NonNull
  public final FrameLayout flPaymentSuccess;

  /**
   * Private; bind calls it only after all eight views are found.
   */
  private ActivitySubCourseTabsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ComposeView headerComposeView, @NonNull LinearLayout llTabs, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull CardView cvBuyNow, @NonNull WebView paymentWebview, @NonNull FrameLayout flPaymentSuccess) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerComposeView = headerComposeView;
    this.llTabs = llTabs;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.cvBuyNow = cvBuyNow;
    this.paymentWebview = paymentWebview;
    this.flPaymentSuccess = flPaymentSuccess;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCourseTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCourseTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false while parent is still passed, which lets the inflater set layout
    // params. Attaching happens below, so bind still receives the CoordinatorLayout root. parent
    // is @Nullable, but attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_sub_course_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCourseTabsBinding bind(@NonNull View rootView) {
    // Tracks the lookup under way, so the code after the labeled block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.headerComposeView;
      ComposeView headerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (headerComposeView == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.cvBuyNow;
      CardView cvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyNow == null) {
        break missingId;
      }

      id = R.id.paymentWebview;
      WebView paymentWebview = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebview == null) {
        break missingId;
      }

      id = R.id.flPaymentSuccess;
      FrameLayout flPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (flPaymentSuccess == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs after all eight lookups succeed; any other root class
      // throws ClassCastException here.
      return new ActivitySubCourseTabsBinding((CoordinatorLayout) rootView, appBarLayout, headerComposeView, llTabs, tabLayout, viewPager, cvBuyNow, paymentWebview, flPaymentSuccess);
    }
    // Example: appBarLayout is found but headerComposeView is absent. id holds
    // R.id.headerComposeView, and the message names it in package:id/headerComposeView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
