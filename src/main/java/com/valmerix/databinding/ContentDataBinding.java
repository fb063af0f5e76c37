/*
 * Declares an abstract data-binding holder for one large layout that holds a ConstraintLayout, a
 * NestedScrollView, three RecyclerViews, plain views and many included layouts, each of the latter
 * exposed as its own binding object. The constructor only stores the references it is given and
 * hands the root to ViewDataBinding, which keeps it and answers getRoot. No lookup or null check
 * happens here. A concrete subclass must implement the abstract methods it inherits from
 * ViewDataBinding.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentDataBinding extends ViewDataBinding {
  /**
   * constraintRoot is stored apart from the root passed to super; nothing here requires the two to
   * be the same view.
   */
  public final ConstraintLayout constraintRoot;

  /**
   * Fields typed as another binding class reach an included layout's views through that object,
   * much as MultiLayoutBinding.bind wraps the rating view in BottomPdfFeedbackDialogBinding.
   */
  public final ItemCardBinding itemCard;

  public final InfinityBannerBinding infinityBanner;

  public final LayoutVariantsBinding layoutVariants;

  public final LatestAchievementsBinding latestAchievements;

  public final SurveyBinding survey;

  public final PromoBinding promo;

  public final MultiLayoutBinding multiLayout;

  public final CouponPriceBinding couponPrice;

  public final LinearLayout llFirst;

  public final CvOtherOptionBinding cvOtherOption;

  public final EnrolledCoursesBinding enrolledCourses;

  public final LinearLayout llSecond;

  public final GiftBannerBinding giftBanner;

  public final CourseUpgradeBinding courseUpgrade;

  public final FilterDialogBinding filterDialog;

  public final SliderBackDialogBinding sliderBackDialog;

  public final RecyclerCardBinding recyclerCard;

  public final LinearLayout llThird;

  public final CouponSummaryBinding couponSummary;

  public final MultiVariantBinding multiVariant;

  public final RankListItemBinding rankListItem;

  public final NestedScrollView scrollView;

  public final ItemViewHorizontalBinding itemViewHorizontal;

  public final RecommendFeedbackBinding recommendFeedback;

  public final ReferralCodeBinding referralCode;

  public final SubtitleBinding subtitle;

  public final CardTextBinding cardText;

  /**
   * The three RecyclerViews are stored as given; this class sets no adapter or layout manager on
   * them.
   */
  public final RecyclerView rvFirst;

  public final RecyclerView rvSecond;

  public final RecyclerView rvThird;

  public final ProgressCardBinding progressCard;

  public final LottieCardBinding lottieCard;

  public final CreateGroupBinding createGroup;

  public final TryValmeRixBinding tryValmeRix;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  public final UserActivationBinding userActivation;

  /**
   * viewFirst to viewFourth are typed only as View, so callers need a cast for anything beyond
   * View methods.
   */
  public final View viewFirst;

  public final View viewSecond;

  public final View viewThird;

  public final View viewFourth;

  public final ClaimOfferBinding claimOffer;

  public ContentDataBinding(View root, ConstraintLayout constraintRoot, ItemCardBinding itemCard,
      InfinityBannerBinding infinityBanner, LayoutVariantsBinding layoutVariants,
      LatestAchievementsBinding latestAchievements, SurveyBinding survey, PromoBinding promo,
      MultiLayoutBinding multiLayout, CouponPriceBinding couponPrice, LinearLayout llFirst,
      CvOtherOptionBinding cvOtherOption, EnrolledCoursesBinding enrolledCourses,
      LinearLayout llSecond, GiftBannerBinding giftBanner, CourseUpgradeBinding courseUpgrade,
      FilterDialogBinding filterDialog, SliderBackDialogBinding sliderBackDialog,
      RecyclerCardBinding recyclerCard, LinearLayout llThird, CouponSummaryBinding couponSummary,
      MultiVariantBinding multiVariant, RankListItemBinding rankListItem,
      NestedScrollView scrollView, ItemViewHorizontalBinding itemViewHorizontal,
      RecommendFeedbackBinding recommendFeedback, ReferralCodeBinding referralCode,
      SubtitleBinding subtitle, CardTextBinding cardText, RecyclerView rvFirst,
      RecyclerView rvSecond, RecyclerView rvThird, ProgressCardBinding progressCard,
      LottieCardBinding lottieCard, CreateGroupBinding createGroup, TryValmeRixBinding tryValmeRix,
      TextView tvFirst, TextView tvSecond, TextView tvThird,
      UserActivationBinding userActivation, View viewFirst, View viewSecond, View viewThird,
      View viewFourth, ClaimOfferBinding claimOffer) {
    // Passes a null binding component, the root view, and zero as the count of observable local
    // fields, so the base class tracks no observable fields for this binding.
    super((Object) null, root, 0);
    // The assignments copy each argument into its field by position; swapping two arguments of the
    // same type, such as rvFirst and rvSecond, still compiles and mixes up the fields.
    this.constraintRoot = constraintRoot;
    this.itemCard = itemCard;
    this.infinityBanner = infinityBanner;
    this.layoutVariants = layoutVariants;
    this.latestAchievements = latestAchievements;
    this.survey = survey;
    this.promo = promo;
    this.multiLayout = multiLayout;
    this.couponPrice = couponPrice;
    this.llFirst = llFirst;
    this.cvOtherOption = cvOtherOption;
    this.enrolledCourses = enrolledCourses;
    this.llSecond = llSecond;
    this.giftBanner = giftBanner;
    this.courseUpgrade = courseUpgrade;
    this.filterDialog = filterDialog;
    this.sliderBackDialog = sliderBackDialog;
    this.recyclerCard = recyclerCard;
    this.llThird = llThird;
    this.couponSummary = couponSummary;
    this.multiVariant = multiVariant;
    this.rankListItem = rankListItem;
    this.scrollView = scrollView;
    this.itemViewHorizontal = itemViewHorizontal;
    this.recommendFeedback = recommendFeedback;
    this.referralCode = referralCode;
    this.subtitle = subtitle;
    this.cardText = cardText;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.rvThird = rvThird;
    this.progressCard = progressCard;
    this.lottieCard = lottieCard;
    this.createGroup = createGroup;
    this.tryValmeRix = tryValmeRix;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.userActivation = userActivation;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
    this.claimOffer = claimOffer;
  }
}
