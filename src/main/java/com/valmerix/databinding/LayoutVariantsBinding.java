/*
 * Holds typed references to one of three unrelated layouts behind a single set of fields, and
 * variant records which constructor filled them. Each static factory checks its layout's views by
 * id in a fixed order and throws on the first one that is absent. It then calls the constructor
 * for its variant, which places the views into the shared fields by position, so a field's name
 * does not tell which view it holds. getRoot uses variant to return the layout's top view:
 * rootView for variants 0 and 2, and containerLayout for variant 1.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class LayoutVariantsBinding implements ViewBinding {
  /**
   * For variant 1 this holds rlPlan, a RelativeLayout that is not the top view; the inflated root
   * is in containerLayout.
   */
  public final ViewGroup rootView;

  /**
   * Holds the banner CardView in variant 2, the same RelativeLayout as rootView in variant 0, and
   * the inflated LinearLayout in variant 1.
   */
  public final ViewGroup containerLayout;

  // 0: referral dialog, 1: plan item, 2: infinity banner
  public final int variant;
  /**
   * Variant 2, used by bind. Arguments follow the banner lookup order; for example,
   * cvInfinityBanner becomes containerLayout and the two separator views become topSeparator and
   * bottomSeparator, while logoImage stays null.
   */
  public LayoutVariantsBinding(LinearLayout rootView, CardView containerLayout, ImageView firstImage,
      ImageView secondImage, LinearLayout thirdView, TextView titleText, TextView subText,
      TextView subText2, TextView startText, TextView timerText, View topSeparator,
      View bottomSeparator) {
    this.variant = 2;
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdView = thirdView;
    this.titleText = titleText;
    this.subText = subText;
    this.subText2 = subText2;
    this.startText = startText;
    this.timerText = timerText;
    this.topSeparator = topSeparator;
    this.bottomSeparator = bottomSeparator;
  }

  /**
   * Each branch returns the top view of its layout. Variant 0 casts rootView, variant 1 goes
   * through getLinearRoot to containerLayout, and variant 2 falls to the default and casts
   * rootView.
   */
  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return getLinearRoot();
      default:
        return getLinearRoot();
    }
  }

  /**
   * Meaningful only for variants 1 and 2. For variant 0, rootView is a RelativeLayout and the
   * default cast throws ClassCastException.
   */
  public final LinearLayout getLinearRoot() {
    switch (variant) {
      case 1:
        return (LinearLayout) containerLayout;
      default:
        return (LinearLayout) rootView;
    }
  }

  public final ImageView firstImage;

  public final ImageView secondImage;

  /**
   * Declared as View because it holds a LinearLayout in variants 1 and 2 and an ImageView in
   * variant 0.
   */
  public final View thirdView;

  public final TextView titleText;

  public final TextView subText;

  public final TextView subText2;

  public final TextView startText;

  public final TextView timerText;

  /**
   * Not final and not assigned by the variant 1 constructor, so it is null for plan items. Variant
   * 0 stores an ImageView here and variant 2 a plain View.
   */
  public View topSeparator;

  /**
   * A TextView in variants 0 and 1, and a plain View in variant 2.
   */
  public final View bottomSeparator;
  /**
   * Variant 0, used by inflateReferralInfo, which passes the same RelativeLayout as both rootView
   * and containerLayout.
   */
  public LayoutVariantsBinding(RelativeLayout rootView, ImageView firstImage, ImageView secondImage,
      ImageView logoImage, ImageView thirdView, ImageView topSeparator, RelativeLayout containerLayout,
      TextView titleText, TextView subText, TextView subText2, TextView startText, TextView timerText,
      TextView bottomSeparator) {
    this.variant = 0;
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.logoImage = logoImage;
    this.thirdView = thirdView;
    this.topSeparator = topSeparator;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subText = subText;
    this.subText2 = subText2;
    this.startText = startText;
    this.timerText = timerText;
    this.bottomSeparator = bottomSeparator;
  }

  /**
   * Variant 1, used by inflatePlanItem. The first argument is the inflated LinearLayout and
   * rootView receives rlPlan; topSeparator and logoImage are left null.
   */
  public LayoutVariantsBinding(LinearLayout containerLayout, ImageView firstImage, ImageView secondImage,
      LinearLayout thirdView, RelativeLayout rootView, TextView titleText, TextView subText,
      TextView subText2, TextView startText, TextView timerText, TextView bottomSeparator) {
    this.variant = 1;
    this.containerLayout = containerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdView = thirdView;
    this.rootView = rootView;
    this.titleText = titleText;
    this.subText = subText;
    this.subText2 = subText2;
    this.startText = startText;
    this.timerText = timerText;
    this.bottomSeparator = bottomSeparator;
  }

  public static LayoutVariantsBinding inflatePlanItem(LayoutInflater inflater, RecyclerView parent) {
    // attachToRoot is false, so the RecyclerView parent only supplies layout params and the caller
    // attaches the view itself.
    View root = inflater.inflate(LayoutRes.item_view_more_plans, parent, false);
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id naming the absent view, which
      // getResourceName then turns into the exception message.
      id = ViewIds.ivCheckPlan;
      ImageView ivCheckPlan = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivCheckPlan == null) {
        break missingId;
      }

      id = ViewIds.ivPlanBestValue;
      ImageView ivPlanBestValue = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivPlanBestValue == null) {
        break missingId;
      }

      // The root is cast after the first two lookups, so a root of another type throws
      // ClassCastException only once ivCheckPlan and ivPlanBestValue have been found.
      LinearLayout rootView = (LinearLayout) root;

      id = ViewIds.llPlan;
      LinearLayout llPlan = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llPlan == null) {
        break missingId;
      }

      id = ViewIds.llPlanCost;
      LinearLayout llPlanCost = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llPlanCost == null) {
        break missingId;
      }

      id = ViewIds.rlPlan;
      RelativeLayout rlPlan = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (rlPlan == null) {
        break missingId;
      }

      id = ViewIds.tvPlanCostPrice;
      TextView tvPlanCostPrice = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvPlanCostPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPlanMessage;
      TextView tvPlanMessage = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvPlanMessage == null) {
        break missingId;
      }

      id = ViewIds.tvPlanPerMonth;
      TextView tvPlanPerMonth = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvPlanPerMonth == null) {
        break missingId;
      }

      id = ViewIds.tvPlanPrice;
      TextView tvPlanPrice = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPlanShortMessage;
      TextView tvPlanShortMessage = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvPlanShortMessage == null) {
        break missingId;
      }

      id = ViewIds.tvPopular;
      TextView tvPopular = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvPopular == null) {
        break missingId;
      }

      // Arguments map by position; for example, tvPlanPrice lands in startText and tvPopular in
      // bottomSeparator.
      return new LayoutVariantsBinding(rootView, ivCheckPlan, ivPlanBestValue, llPlan, rlPlan,
          tvPlanCostPrice, tvPlanMessage, tvPlanPerMonth, tvPlanPrice, tvPlanShortMessage, tvPopular);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds an already inflated banner view. The root must be a LinearLayout, or the final cast
   * throws after all twelve lookups succeed.
   */
  public static LayoutVariantsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.cvInfinityBanner;
      CardView cvInfinityBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvInfinityBanner == null) {
        break missingId;
      }

      id = ViewIds.ivBannerAd;
      ImageView ivBannerAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBannerAd == null) {
        break missingId;
      }

      id = ViewIds.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.llInfinityBanner;
      LinearLayout llInfinityBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBanner == null) {
        break missingId;
      }

      id = ViewIds.llInfinityBannerMain;
      LinearLayout llInfinityBannerMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBannerMain == null) {
        break missingId;
      }

      id = ViewIds.tvAdMainText;
      TextView tvAdMainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdMainText == null) {
        break missingId;
      }

      id = ViewIds.tvAdSubText;
      TextView tvAdSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdSubText == null) {
        break missingId;
      }

      id = ViewIds.tvAdSubText2;
      TextView tvAdSubText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdSubText2 == null) {
        break missingId;
      }

      id = ViewIds.tvStart;
      TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = ViewIds.tvTimer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = ViewIds.viewSeparator1;
      // No cast is applied, so a view of any type with this id is accepted.
      View viewSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator1 == null) {
        break missingId;
      }

      id = ViewIds.viewSeparator2;
      View viewSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator2 == null) {
        break missingId;
      }

      return new LayoutVariantsBinding((LinearLayout) rootView, cvInfinityBanner, ivBannerAd, ivLogo,
          llInfinityBannerMain, tvAdMainText, tvAdSubText, tvAdSubText2, tvStart, tvTimer,
          viewSeparator1, viewSeparator2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutVariantsBinding inflateReferralInfo(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // view is returned unattached for the caller to place.
    View root = inflater.inflate(LayoutRes.dialog_referral_info, null, false);
    int id;
    missingId: {
      id = ViewIds.ivHideReferral;
      ImageView ivHideReferral = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivHideReferral == null) {
        break missingId;
      }

      id = ViewIds.ivImage1;
      ImageView ivImage1 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = ViewIds.ivImage2;
      ImageView ivImage2 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = ViewIds.ivImage3;
      ImageView ivImage3 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = ViewIds.ivReferEarn;
      ImageView ivReferEarn = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivReferEarn == null) {
        break missingId;
      }

      // Cast after five lookups; a root that is not a RelativeLayout throws ClassCastException at
      // this point.
      RelativeLayout rootView = (RelativeLayout) root;

      id = ViewIds.tvAlertTitle;
      TextView tvAlertTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = ViewIds.tvValmeRixShare;
      TextView tvValmeRixShare = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvValmeRixShare == null) {
        break missingId;
      }

      id = ViewIds.tvText1;
      TextView tvText1 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = ViewIds.tvText2;
      TextView tvText2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = ViewIds.tvText3;
      TextView tvText3 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = ViewIds.tvWhatsAppShare;
      TextView tvWhatsAppShare = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvWhatsAppShare == null) {
        break missingId;
      }

      // rootView is passed twice, so containerLayout and rootView point to the same view in
      // variant 0. ivImage2 goes to logoImage and ivReferEarn to topSeparator.
      return new LayoutVariantsBinding(rootView, ivHideReferral, ivImage1, ivImage2, ivImage3,
         ivReferEarn, rootView, tvAlertTitle, tvValmeRixShare, tvText1, tvText2, tvText3, tvWhatsAppShare);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  /**
   * Assigned only by the variant 0 constructor, so it is null for plan items and banners.
   */
  public ImageView logoImage;
}
