/*
 * Holds typed references to the views of a CoordinatorLayout-rooted screen: an app bar, a tab
 * layout, a view pager, a WebView, a Lottie animation, several included layouts exposed as their
 * own binding objects, and numbered image, text, linear and relative layout views. The constructor
 * just stores each argument, and getRoot returns the CoordinatorLayout, so whoever builds the
 * instance must already have resolved every view.
 */
package com.valmerix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.activity.ViewPagerNonSwipable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Despite its name, this field holds a LottieAnimationView; the WebView is websearch.
   */
  @NonNull
  public final LottieAnimationView webView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Binding-typed fields such as paymentCard expose an included layout's views through that
   * binding object rather than as direct fields here.
   */
  @NonNull
  public final PaymentCardBinding paymentCard;

  @NonNull
  public final AttachDocumentBinding attachDocument;

  /**
   * ivFirst to ivTwelfth are separate ImageView references; this class gives the numbering no
   * meaning beyond field order.
   */
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivFourth;

  @NonNull
  public final ImageView ivFifth;

  @NonNull
  public final ImageView ivSixth;

  @NonNull
  public final ImageView ivSeventh;

  @NonNull
  public final ImageView ivEighth;

  @NonNull
  public final ImageView ivNinth;

  @NonNull
  public final ImageView ivTenth;

  @NonNull
  public final ImageView ivEleventh;

  @NonNull
  public final ImageView ivTwelfth;

  @NonNull
  public final CourseSuccessBinding courseSuccess;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  /**
   * Typed as ViewPagerNonSwipable, so any pager behaviour comes from that class.
   */
  @NonNull
  public final ViewPagerNonSwipable viewpager;

  @NonNull
  public final ActivityDynamicPopularTestBinding dynamicPopularTest;

  /**
   * websearch is the only WebView field; this class does not configure it, so settings and loaded
   * content are left to the caller.
   */
  @NonNull
  public final WebView websearch;

  @NonNull
  public final ItemViewHorizontalBinding itemViewHorizontal;

  @NonNull
  public final DifficultyItemBinding difficultyItem;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlThird;

  /**
   * tabLayout and viewpager are separate fields; nothing here links the tabs to the pager, so a
   * caller must connect them if needed.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout rlFourth;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvFifth;

  /**
   * cvTryValmeRix uses TryValmeRixBinding, the same binding type that ContentDataBinding exposes
   * as tryValmeRix.
   */
  @NonNull
  public final TryValmeRixBinding cvTryValmeRix;

  @NonNull
  public final DualImageTextBinding dualImageText;

  /**
   * Arguments are positional and many share a type, so swapping two of them, such as ivThird and
   * ivFourth or tvFirst and tvSecond, still compiles and mislabels the fields.
   */
  public MainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView webView, @NonNull AppBarLayout appBar,
      @NonNull PaymentCardBinding paymentCard, @NonNull AttachDocumentBinding attachDocument,
      @NonNull ImageView ivFirst, @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
      @NonNull ImageView ivFourth, @NonNull ImageView ivFifth, @NonNull ImageView ivSixth,
      @NonNull ImageView ivSeventh, @NonNull ImageView ivEighth, @NonNull ImageView ivNinth,
      @NonNull ImageView ivTenth, @NonNull ImageView ivEleventh, @NonNull ImageView ivTwelfth,
      @NonNull CourseSuccessBinding courseSuccess, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llSecond, @NonNull ViewPagerNonSwipable viewpager,
      @NonNull ActivityDynamicPopularTestBinding dynamicPopularTest,
      @NonNull WebView websearch, @NonNull ItemViewHorizontalBinding itemViewHorizontal,
      @NonNull DifficultyItemBinding difficultyItem, @NonNull RelativeLayout rlFirst,
      @NonNull RelativeLayout rlSecond, @NonNull RelativeLayout rlThird,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout rlFourth, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond, @NonNull TextView tvThird, @NonNull TextView tvFourth,
      @NonNull TextView tvFifth, @NonNull TryValmeRixBinding cvTryValmeRix,
      @NonNull DualImageTextBinding dualImageText) {
    this.rootView = rootView;
    this.webView = webView;
    this.appBar = appBar;
    this.paymentCard = paymentCard;
    this.attachDocument = attachDocument;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    this.ivFifth = ivFifth;
    this.ivSixth = ivSixth;
    this.ivSeventh = ivSeventh;
    this.ivEighth = ivEighth;
    this.ivNinth = ivNinth;
    this.ivTenth = ivTenth;
    this.ivEleventh = ivEleventh;
    this.ivTwelfth = ivTwelfth;
    this.courseSuccess = courseSuccess;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.viewpager = viewpager;
    this.dynamicPopularTest = dynamicPopularTest;
    this.websearch = websearch;
    this.itemViewHorizontal = itemViewHorizontal;
    this.difficultyItem = difficultyItem;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.rlThird = rlThird;
    this.tabLayout = tabLayout;
    this.rlFourth = rlFourth;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.cvTryValmeRix = cvTryValmeRix;
    this.dualImageText = dualImageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the CoordinatorLayout passed first to the constructor, the view to attach for this
    // screen.
    return rootView;
  }
}
