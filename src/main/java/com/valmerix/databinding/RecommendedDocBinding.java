/*
 * Inflates a layout rooted at a LinearLayout and binds 23 child references to it, among them a
 * WebView, tabs with a pager, eight text views, three image views, a button and two nested
 * bindings for a placeholder and a payment-success sub-tree. inflate builds the tree and passes it
 * to bind, which searches for each child in a fixed order and throws a NullPointerException naming
 * the first one absent. Each nested sub-tree is checked by its own bind as soon as its root view
 * is found, so a missing inner view fails before later outer views are searched.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import androidx.viewpager.widget.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class RecommendedDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout without it fails before any other child is searched.
   */
  @NonNull
  public final WebView paymentWebview;

  /**
   * Bound through RecommendedDocLlPlaceHolderBinding, whose bind requires three children inside
   * this sub-tree.
   */
  @NonNull
  public final RecommendedDocLlPlaceHolderBinding llPlaceHolder;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout llLearningTime;

  @NonNull
  public final LinearLayout llDocsViewed;

  @NonNull
  public final LinearLayout llVideoViewed;

  /**
   * Bound through RecommendedDocPaymentSuccessBinding, whose bind requires a button inside this
   * sub-tree.
   */
  @NonNull
  public final RecommendedDocPaymentSuccessBinding paymentSuccess;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvDocsViewedDesc;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvGiftingCode;

  @NonNull
  public final TextView tvShareCode;

  @NonNull
  public final TextView tvTellLogin;

  @NonNull
  public final TextView tvSubscriptionLink;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareOther;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, as is successLayout, so the layout may use any view class under these
   * ids.
   */
  @NonNull
  public final View itemMainBtn;

  @NonNull
  public final View successLayout;

  /**
   * Private, so bind is the only way to build one; bind passes every view already checked
   * non-null, in the same order it looks them up.
   */
  private RecommendedDocBinding(@NonNull LinearLayout rootView, @NonNull WebView paymentWebview, @NonNull RecommendedDocLlPlaceHolderBinding llPlaceHolder, @NonNull ViewPager viewPager, @NonNull TabLayout tabs, @NonNull LinearLayout llLearningTime, @NonNull LinearLayout llDocsViewed, @NonNull LinearLayout llVideoViewed, @NonNull RecommendedDocPaymentSuccessBinding paymentSuccess, @NonNull LinearLayout llOptions, @NonNull TextView tvDocsViewedDesc, @NonNull TextView tvGiftTitle, @NonNull TextView tvEmail, @NonNull TextView tvPhone, @NonNull TextView tvGiftingCode, @NonNull TextView tvShareCode, @NonNull TextView tvTellLogin, @NonNull TextView tvSubscriptionLink, @NonNull ImageView ivShare, @NonNull ImageView ivShareOther, @NonNull Button btnDone, @NonNull ImageView ivClose, @NonNull View itemMainBtn, @NonNull View successLayout) {
    this.rootView = rootView;
    this.paymentWebview = paymentWebview;
    this.llPlaceHolder = llPlaceHolder;
    this.viewPager = viewPager;
    this.tabs = tabs;
    this.llLearningTime = llLearningTime;
    this.llDocsViewed = llDocsViewed;
    this.llVideoViewed = llVideoViewed;
    this.paymentSuccess = paymentSuccess;
    this.llOptions = llOptions;
    this.tvDocsViewedDesc = tvDocsViewedDesc;
    this.tvGiftTitle = tvGiftTitle;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvGiftingCode = tvGiftingCode;
    this.tvShareCode = tvShareCode;
    this.tvTellLogin = tvTellLogin;
    this.tvSubscriptionLink = tvSubscriptionLink;
    this.ivShare = ivShare;
    this.ivShareOther = ivShareOther;
    this.btnDone = btnDone;
    this.ivClose = ivClose;
    this.itemMainBtn = itemMainBtn;
    this.successLayout = successLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedDocBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; the add happens below, and attachToParent true
    // with a null parent throws at addView before bind runs.
    View root = inflater.inflate(LayoutRes.recommended_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedDocBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. Example: if paymentWebview and the placeholder are
    // found but viewPager is not, the break leaves id set to ViewIds.viewPager, the message names
    // that resource, and tabs and every later view are never searched.
    missingId: {
      id = R.id.paymentWebview;
      WebView paymentWebview = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebview == null) {
        break missingId;
      }

      id = ViewIds.llPlaceHolder;
      View llPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceHolderView == null) {
        break missingId;
      }
      // Runs before the remaining outer lookups, so a placeholder missing tvTryAgain throws from
      // the nested bind even when later outer views are also absent; that exception leaves this
      // method directly, bypassing the message built at the end.
      RecommendedDocLlPlaceHolderBinding llPlaceHolder = RecommendedDocLlPlaceHolderBinding.bind(llPlaceHolderView);

      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.llLearningTime;
      LinearLayout llLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (llLearningTime == null) {
        break missingId;
      }

      id = ViewIds.llDocsViewed;
      LinearLayout llDocsViewed = ViewBindings.findChildViewById(rootView, id);
      if (llDocsViewed == null) {
        break missingId;
      }

      id = ViewIds.llVideoViewed;
      LinearLayout llVideoViewed = ViewBindings.findChildViewById(rootView, id);
      if (llVideoViewed == null) {
        break missingId;
      }

      id = ViewIds.paymentSuccess;
      View paymentSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessView == null) {
        break missingId;
      }
      // Same pattern as the placeholder: a missing btnClose inside this sub-tree throws from the
      // nested bind, carrying that button's resource name rather than an outer view's.
      RecommendedDocPaymentSuccessBinding paymentSuccess = RecommendedDocPaymentSuccessBinding.bind(paymentSuccessView);

      id = ViewIds.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = ViewIds.tvDocsViewedDesc;
      TextView tvDocsViewedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsViewedDesc == null) {
        break missingId;
      }

      id = ViewIds.tvGiftTitle;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = ViewIds.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = ViewIds.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Ids here come from both R.id and ViewIds; each must match an id present in the inflated
      // layout, or the lookup returns null and the block breaks with this id.
      id = R.id.tvGiftingCode;
      TextView tvGiftingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftingCode == null) {
        break missingId;
      }

      id = ViewIds.tvShareCode;
      TextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      id = R.id.tvTellLogin;
      TextView tvTellLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTellLogin == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionLink;
      TextView tvSubscriptionLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionLink == null) {
        break missingId;
      }

      id = ViewIds.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShareOther;
      ImageView ivShareOther = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOther == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.itemMainBtn;
      View itemMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemMainBtn == null) {
        break missingId;
      }

      id = R.id.successLayout;
      View successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      // The cast runs only after all 23 lookups succeeded; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new RecommendedDocBinding((LinearLayout) rootView, paymentWebview, llPlaceHolder, viewPager, tabs, llLearningTime, llDocsViewed, llVideoViewed, paymentSuccess, llOptions, tvDocsViewedDesc, tvGiftTitle, tvEmail, tvPhone, tvGiftingCode, tvShareCode, tvTellLogin, tvSubscriptionLink, ivShare, ivShareOther, btnDone, ivClose, itemMainBtn, successLayout);
    }
    // Reached only through a break, so id holds the first missing outer view's id; nested binding
    // failures never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
