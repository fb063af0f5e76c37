/*
 * Binds the recommended-test layout under a LinearLayout root: a placeholder sub-layout, a
 * ViewPager2 with its TabLayout, a payment WebView, a payment-success sub-layout, and related
 * labels and controls. inflate builds the layout and passes the root to bind. bind looks up each
 * ID in order, wraps the two included sub-layouts in their own bindings, and throws
 * NullPointerException naming the first ID that is missing. getRoot returns the root afterwards.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityRecommendedTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by ActivityRecommendedTestPlaceholderBinding.bind on the found child, so its own views
   * are checked during this bind.
   */
  @NonNull
  public final ActivityRecommendedTestPlaceholderBinding placeholder;

  @NonNull
  public final TextView attemptedDesc;

  @NonNull
  public final LinearLayout llOptions;

  /**
   * This is a ViewPager2, unlike the ViewPager in the profile binding. The found view must be a
   * ViewPager2 or bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WebView paymentWebView;

  @NonNull
  public final View chapterMenu;

  /**
   * Follows the same nested pattern as placeholder, built from the child with the paymentSuccess
   * ID.
   */
  @NonNull
  public final PaymentSuccessBinding paymentSuccess;

  @NonNull
  public final LinearLayout llShimmer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final EditText chaptersButton;

  @NonNull
  public final TextView successView;

  /**
   * The constructor is private, so only bind builds instances and each field is non-null.
   */
  private ActivityRecommendedTestBinding(@NonNull LinearLayout rootView, @NonNull ActivityRecommendedTestPlaceholderBinding placeholder, @NonNull TextView attemptedDesc, @NonNull LinearLayout llOptions, @NonNull ViewPager2 viewPager, @NonNull WebView paymentWebView, @NonNull View chapterMenu, @NonNull PaymentSuccessBinding paymentSuccess, @NonNull LinearLayout llShimmer, @NonNull TabLayout tabs, @NonNull EditText chaptersButton, @NonNull TextView successView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.attemptedDesc = attemptedDesc;
    this.llOptions = llOptions;
    this.viewPager = viewPager;
    this.paymentWebView = paymentWebView;
    this.chapterMenu = chapterMenu;
    this.paymentSuccess = paymentSuccess;
    this.llShimmer = llShimmer;
    this.tabs = tabs;
    this.chaptersButton = chaptersButton;
    this.successView = successView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendedTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching, if asked for, is done by addView
    // below, which throws NullPointerException when parent is null.
    View root = inflater.inflate(LayoutRes.activity_recommended_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendedTestBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves id at the failing ID. For example, a missing
    // attemptedDesc leaves id equal to R.id.attemptedDesc; by then placeholder has been bound, but
    // nothing after it is looked up.
    missingId: {
      id = ViewIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      ActivityRecommendedTestPlaceholderBinding placeholder = ActivityRecommendedTestPlaceholderBinding.bind(placeholderView);

      // IDs alternate between ViewIds and R.id in this method; both are ints fed to the same
      // lookup.
      id = R.id.attemptedDesc;
      TextView attemptedDesc = ViewBindings.findChildViewById(rootView, id);
      if (attemptedDesc == null) {
        break missingId;
      }

      id = ViewIds.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.paymentWebView;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      id = R.id.chapterMenu;
      View chapterMenu = ViewBindings.findChildViewById(rootView, id);
      if (chapterMenu == null) {
        break missingId;
      }

      id = ViewIds.paymentSuccess;
      View paymentSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessView == null) {
        break missingId;
      }
      // The nested bind may itself throw for views missing inside the payment-success sub-layout,
      // before llShimmer is checked.
      PaymentSuccessBinding paymentSuccess = PaymentSuccessBinding.bind(paymentSuccessView);

      id = ViewIds.llShimmer;
      LinearLayout llShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llShimmer == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.chaptersButton;
      EditText chaptersButton = ViewBindings.findChildViewById(rootView, id);
      if (chaptersButton == null) {
        break missingId;
      }

      id = R.id.successView;
      TextView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      // Reached only when all lookups passed; the root must be a LinearLayout or this cast throws.
      return new ActivityRecommendedTestBinding((LinearLayout) rootView, placeholder, attemptedDesc, llOptions, viewPager, paymentWebView, chapterMenu, paymentSuccess, llShimmer, tabs, chaptersButton, successView);
    }
    // Resolves the last assigned ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
