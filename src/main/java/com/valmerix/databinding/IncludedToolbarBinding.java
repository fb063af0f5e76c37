/*
 * Resolves an inflated LinearLayout root into typed references: plain views, an AppBarLayout, a
 * ViewPager, a Lottie animation view, a ProgressBar, and three children that are wrapped in their
 * own binding classes. bind looks each one up in declaration order and stops at the first id it
 * cannot find below the root, reporting that id. A returned instance therefore has every field
 * set. Each nested binding is built from its found child before the next lookup runs, so an
 * exception from one of them surfaces before later ids are checked. There is no inflate method, so
 * callers pass an already inflated root.
 */
package com.valmerix.databinding;

import com.google.android.material.appbar.AppBarLayout;
import android.widget.RelativeLayout;
import com.valmerix.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.ViewIds;

public final class IncludedToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView ivStoreInfo;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final ImageView ivDiscuss;

  /**
   * Holds the result of BottomAdBindingBinding.bind on the child found with id bottomAdBinding,
   * not the raw child view. topAdBinding and failurePopupBinding are filled the same way.
   */
  @NonNull
  public final BottomAdBindingBinding bottomAdBinding;

  @NonNull
  public final TopAdBindingBinding topAdBinding;

  @NonNull
  public final FailurePopupBindingBinding failurePopupBinding;

  @NonNull
  public final ImageView ivStreak;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final TextView tvEmoney;

  /**
   * Typed only as View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View noInternetView;

  @NonNull
  public final RelativeLayout rlFourth;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView notificationCount;

  /**
   * Only stores references and checks nothing, so the non-null guarantee on each field comes
   * entirely from bind.
   */
  private IncludedToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu, @NonNull TextView tvFourth, @NonNull ImageView ivSearch, @NonNull ViewPager viewPager, @NonNull ImageView ivStoreInfo, @NonNull ImageView ivNotification, @NonNull TextView tvThird, @NonNull LinearLayout llSecond, @NonNull ImageView ivDiscuss, @NonNull BottomAdBindingBinding bottomAdBinding, @NonNull TopAdBindingBinding topAdBinding, @NonNull FailurePopupBindingBinding failurePopupBinding, @NonNull ImageView ivStreak, @NonNull LottieAnimationView lottieView, @NonNull ProgressBar progressLayout, @NonNull TextView tvEmoney, @NonNull View noInternetView, @NonNull RelativeLayout rlFourth, @NonNull AppBarLayout appBar, @NonNull TextView notificationCount) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.tvFourth = tvFourth;
    this.ivSearch = ivSearch;
    this.viewPager = viewPager;
    this.ivStoreInfo = ivStoreInfo;
    this.ivNotification = ivNotification;
    this.tvThird = tvThird;
    this.llSecond = llSecond;
    this.ivDiscuss = ivDiscuss;
    this.bottomAdBinding = bottomAdBinding;
    this.topAdBinding = topAdBinding;
    this.failurePopupBinding = failurePopupBinding;
    this.ivStreak = ivStreak;
    this.lottieView = lottieView;
    this.progressLayout = progressLayout;
    this.tvEmoney = tvEmoney;
    this.noInternetView = noInternetView;
    this.rlFourth = rlFourth;
    this.appBar = appBar;
    this.notificationCount = notificationCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedToolbarBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup. Every break leaves the block right after its own
    // assignment, so after a break this is the id that was not found.
    int id;
    missingId: {
      // Each lookup reads its id from R.id or from ViewIds exactly as written on that line. The
      // two sources are mixed through this method, so a changed id must be changed in the class
      // that line uses.
      id = R.id.ivMenu;
      // The generic result is cast to the declared type on assignment. A view that has the right
      // id but the wrong class throws ClassCastException here instead of reaching the null check.
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tvFourth;
      TextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = ViewIds.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ivStoreInfo;
      ImageView ivStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreInfo == null) {
        break missingId;
      }

      id = ViewIds.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.llSecond;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = ViewIds.ivDiscuss;
      ImageView ivDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscuss == null) {
        break missingId;
      }

      // A nested layout is first found as a plain View and only handed to its binding's bind after
      // the null check. A missing child is therefore reported with this method's id, and any
      // exception thrown inside the nested bind propagates unchanged, since nothing here catches
      // it.
      id = R.id.bottomAdBinding;
      View bottomAdBindingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdBindingView == null) {
        break missingId;
      }
      BottomAdBindingBinding bottomAdBinding = BottomAdBindingBinding.bind(bottomAdBindingView);

      id = R.id.topAdBinding;
      View topAdBindingView = ViewBindings.findChildViewById(rootView, id);
      if (topAdBindingView == null) {
        break missingId;
      }
      TopAdBindingBinding topAdBinding = TopAdBindingBinding.bind(topAdBindingView);

      id = R.id.failurePopupBinding;
      View failurePopupBindingView = ViewBindings.findChildViewById(rootView, id);
      if (failurePopupBindingView == null) {
        break missingId;
      }
      FailurePopupBindingBinding failurePopupBinding = FailurePopupBindingBinding.bind(failurePopupBindingView);

      id = ViewIds.ivStreak;
      ImageView ivStreak = ViewBindings.findChildViewById(rootView, id);
      if (ivStreak == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ViewIds.tvEmoney;
      TextView tvEmoney = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoney == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.rlFourth;
      RelativeLayout rlFourth = ViewBindings.findChildViewById(rootView, id);
      if (rlFourth == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.notificationCount;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type,
      // such as ImageView or TextView, so a swapped pair would still compile and put the wrong
      // view in a field.
      return new IncludedToolbarBinding((LinearLayout) rootView, ivMenu, tvFourth, ivSearch, viewPager, ivStoreInfo, ivNotification, tvThird, llSecond, ivDiscuss, bottomAdBinding, topAdBinding, failurePopupBinding, ivStreak, lottieView, progressLayout, tvEmoney, noInternetView, rlFourth, appBar, notificationCount);
    }
    // Suppose rlFourth and everything before it were found but appBar was not: id then equals
    // R.id.appBar, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
