/*
 * Gives typed access to the whole plans purchase screen. inflate builds
 * LayoutRes.planspurchasefragment and hands the root to bind. bind walks every required id in a
 * fixed order, wraps included sub-layouts in their own binding classes, and passes everything to
 * one private constructor. Direct views are only checked for presence. Each included sub-layout is
 * found as a plain View and then given to its binding's bind at that point in the sequence. The
 * first absent id ends the walk with a NullPointerException naming it, and nothing is built.
 */
package com.valmerix.databinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

public final class PlanspurchasefragmentBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the screen. It is private and returned only by getRoot. Every other
   * field is a public final reference, set once by the constructor and never reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topContainer;

  /**
   * A nested binding rather than a view. bind finds the included layout's root by id and wraps it
   * with ItemTitleBinding.bind, so the inner views are reached through this object, for example
   * itemTitle's own fields, not through findViewById on this root.
   */
  @NonNull
  public final ItemTitleBinding itemTitle;

  /**
   * Found directly by id. bind only checks that such a view exists under the root and leaves all
   * configuration of the web view to callers.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final SectionBinding section;

  @NonNull
  public final View bottomContainer;

  @NonNull
  public final BottomBarBinding bottomBar;

  /**
   * Typed to the project's ProgressWheel. PlaceHolderBinding looks up the same ViewIds entry, but
   * each binding searches only the root it was given, so the two references never point at the
   * same view unless they share a tree.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Typed as TextView. A non-TextView at this id fails with ClassCastException in bind, not with
   * the missing-view exception.
   */
  @NonNull
  public final TextView relativeFirst;

  /**
   * Nested binding for the included success section. It is a different class from
   * PaymentSuccessBinding: bind wraps the found view with
   * PlanspurchasefragmentPaymentSuccessBinding.bind.
   */
  @NonNull
  public final PlanspurchasefragmentPaymentSuccessBinding paymentSuccess;

  @NonNull
  public final View actionButton;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView linearFirst;

  @NonNull
  public final FooterBinding footer;

  /**
   * Another prefixed nested binding class, PlanspurchasefragmentToolbarBinding, which wraps the
   * included toolbar view found by ViewIds.toolbar.
   */
  @NonNull
  public final PlanspurchasefragmentToolbarBinding toolbar;

  @NonNull
  public final ContentBinding content;

  @NonNull
  public final ItemBinding item;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final View tagText;

  @NonNull
  public final View divider;

  @NonNull
  public final TabsBinding tabs;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final View okButton;

  /**
   * FrameLayout found below this root. PlaceHolderBinding also requires an R.id.container, but
   * each lookup searches only its own tree, so the two never cross.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WebContentBinding webContent;

  @NonNull
  public final View secondChild;

  @NonNull
  public final BannerBlockBinding bannerBlock;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView planPriceText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final BundleInfoBinding bundleInfo;

  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final LinearLayout llBtnViewPlans;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView timeText;

  /**
   * Held as EditText, as is discountText, so the layout must provide editable text widgets at both
   * ids or bind fails on the cast.
   */
  @NonNull
  public final EditText dateText;

  @NonNull
  public final RelativeLayout relativeSecond;

  @NonNull
  public final View categoryText;

  @NonNull
  public final EditText discountText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final LinearLayout linearSeventh;

  /**
   * One of two NestedScrollView references on this screen; the other is scrollView. Each has its
   * own id, and both must be present for bind to succeed.
   */
  @NonNull
  public final NestedScrollView svMainInfinity;

  @NonNull
  public final LinearLayout linearEleventh;

  @NonNull
  public final LlPackageDetailBinding llPackageDetail;

  @NonNull
  public final LlPaidUIBinding llPaidUI;

  @NonNull
  public final RelativeLayout rlInfinityDetail;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llIncludedCourse;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvCourseTypeTag;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * Only the View type is required here, unlike the NestedScrollView fields, so any widget at this
   * id satisfies bind.
   */
  @NonNull
  public final View mScroll;

  @NonNull
  public final LlInfinityOptionNewBinding llInfinityOptionNew;

  /**
   * A ShimmerFrameLayout from the shimmer library. bind only requires it to exist and calls
   * nothing on it, so any shimmer animation is left in whatever state the layout declares.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LinearLayout llApplyReferral;

  @NonNull
  public final LlCachedCouponBinding llCachedCoupon;

  @NonNull
  public final View lrShimmer;

  @NonNull
  public final LinearLayout llBuyTogether;

  @NonNull
  public final LlQuickPaymentInternationalBinding llQuickPaymentInternational;

  @NonNull
  public final LlQuickPaymentOptionBinding llQuickPaymentOption;

  @NonNull
  public final LlReferralProcessBinding llReferralProcess;

  @NonNull
  public final TextView tvPricingPlan;

  @NonNull
  public final TextView tvExtendMessage;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvShareWithFriends;

  @NonNull
  public final CardView cvContinuePayment;

  @NonNull
  public final LinearLayout llAvailablePackage;

  @NonNull
  public final RecyclerView rvStudyPackages;

  @NonNull
  public final LinearLayout llSinglePackage;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final ImageView ivPackageImage;

  /**
   * Same field name as in PaymentPopupBinding. Here it is found within this screen's tree, so
   * setting text on it never affects the popup's view.
   */
  @NonNull
  public final TextView tvUnlockMessage;

  /**
   * Nested binding for an included payment section. llCardRazorPay below follows the same pattern:
   * each is found as a View, null-checked, then wrapped.
   */
  @NonNull
  public final LlUPIRazorPayBinding llUPIRazorPay;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final LlCardRazorPayBinding llCardRazorPay;

  @NonNull
  public final ImageView ivWhiteLight;

  @NonNull
  public final FrameLayout flPayement;

  @NonNull
  public final ListBinding list;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final View countText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout llPricingPlanComplete;

  @NonNull
  public final LinearLayout linearSixth;

  /**
   * The second NestedScrollView. It is checked much later in bind than svMainInfinity, so if both
   * are missing, svMainInfinity is the one reported.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View btnViewMore;

  @NonNull
  public final TextView tvPlanBenefits;

  @NonNull
  public final TextView tvPlanDuration;

  @NonNull
  public final View viewPlanPlaceholder;

  @NonNull
  public final View layoutPlanDetails;

  @NonNull
  public final View layoutCouponNote;

  @NonNull
  public final TextView tvCouponSavings;

  @NonNull
  public final LayoutPlanSummaryBinding layoutPlanSummary;

  @NonNull
  public final LayoutCouponInputBinding layoutCouponInput;

  @NonNull
  public final LayoutPlanInfoBinding layoutPlanInfo;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final View linearTenth;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final View progressLayout;

  /**
   * A LottieAnimationView from the Lottie library. bind only locates it, so starting or stopping
   * playback is up to callers.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final View processingView;

  /**
   * Nested binding for the included payment layout. Its inner views are reached through this
   * object after PaymentLayoutBinding.bind has wrapped the found view.
   */
  @NonNull
  public final PaymentLayoutBinding paymentLayout;

  @NonNull
  public final View retryLayout;

  @NonNull
  public final View payButton;

  @NonNull
  public final View linearFifth;

  @NonNull
  public final TextView tvCouponViewMore;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final OfferSectionBinding offerSection;

  /**
   * A prefixed nested class for the coupon include. It is separate from couponSection's
   * CouponSectionBinding, which wraps a different id.
   */
  @NonNull
  public final PlanspurchasefragmentCouponLayoutBinding couponLayout;

  @NonNull
  public final CouponSectionBinding couponSection;

  /**
   * Takes every view positionally. Many parameters share a type (TextView, View, LinearLayout), so
   * swapping two arguments of the same type still compiles and quietly mixes up fields. Adding a
   * view means keeping four things in the same order: the field, this parameter list, the
   * assignment, and the constructor call at the end of bind.
   */
  private PlanspurchasefragmentBinding(@NonNull LinearLayout rootView, @NonNull View topContainer, @NonNull ItemTitleBinding itemTitle, @NonNull WebView webView, @NonNull SectionBinding section, @NonNull View bottomContainer, @NonNull BottomBarBinding bottomBar, @NonNull ProgressWheel progressWheel, @NonNull TextView relativeFirst, @NonNull PlanspurchasefragmentPaymentSuccessBinding paymentSuccess, @NonNull View actionButton, @NonNull CardView cardFirst, @NonNull TextView labelText, @NonNull TextView subtitleText, @NonNull TextView linearFirst, @NonNull FooterBinding footer, @NonNull PlanspurchasefragmentToolbarBinding toolbar, @NonNull ContentBinding content, @NonNull ItemBinding item, @NonNull EmptyStateBinding emptyState, @NonNull View tagText, @NonNull View divider, @NonNull TabsBinding tabs, @NonNull ActionBarBinding actionBar, @NonNull TextView reviewCountText, @NonNull View okButton, @NonNull FrameLayout container, @NonNull WebContentBinding webContent, @NonNull View secondChild, @NonNull BannerBlockBinding bannerBlock, @NonNull TextView titleText, @NonNull TextView planPriceText, @NonNull TextView amountText, @NonNull BundleInfoBinding bundleInfo, @NonNull RecyclerView courseRecyclerView, @NonNull LinearLayout llBtnViewPlans, @NonNull HeaderBinding header, @NonNull TextView timeText, @NonNull EditText dateText, @NonNull RelativeLayout relativeSecond, @NonNull View categoryText, @NonNull EditText discountText, @NonNull View dividerTop, @NonNull CardView cardThird, @NonNull LinearLayout linearSeventh, @NonNull NestedScrollView svMainInfinity, @NonNull LinearLayout linearEleventh, @NonNull LlPackageDetailBinding llPackageDetail, @NonNull LlPaidUIBinding llPaidUI, @NonNull RelativeLayout rlInfinityDetail, @NonNull LinearLayout llMain, @NonNull LinearLayout llIncludedCourse, @NonNull TextView textView3, @NonNull TextView tvItemTitle, @NonNull TextView tvCourseTypeTag, @NonNull ImageView ivItemImage, @NonNull View mScroll, @NonNull LlInfinityOptionNewBinding llInfinityOptionNew, @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull LinearLayout llApplyReferral, @NonNull LlCachedCouponBinding llCachedCoupon, @NonNull View lrShimmer, @NonNull LinearLayout llBuyTogether, @NonNull LlQuickPaymentInternationalBinding llQuickPaymentInternational, @NonNull LlQuickPaymentOptionBinding llQuickPaymentOption, @NonNull LlReferralProcessBinding llReferralProcess, @NonNull TextView tvPricingPlan, @NonNull TextView tvExtendMessage, @NonNull RelativeLayout rlPlaceholder, @NonNull TextView tvTimer, @NonNull TextView tvShareWithFriends, @NonNull CardView cvContinuePayment, @NonNull LinearLayout llAvailablePackage, @NonNull RecyclerView rvStudyPackages, @NonNull LinearLayout llSinglePackage, @NonNull TextView tvPackageTitle, @NonNull ImageView ivPackageImage, @NonNull TextView tvUnlockMessage, @NonNull LlUPIRazorPayBinding llUPIRazorPay, @NonNull ConstraintLayout clPay, @NonNull LlCardRazorPayBinding llCardRazorPay, @NonNull ImageView ivWhiteLight, @NonNull FrameLayout flPayement, @NonNull ListBinding list, @NonNull TextView oldPriceText, @NonNull View countText, @NonNull TextView durationText, @NonNull LinearLayout llPricingPlanComplete, @NonNull LinearLayout linearSixth, @NonNull NestedScrollView scrollView, @NonNull View btnViewMore, @NonNull TextView tvPlanBenefits, @NonNull TextView tvPlanDuration, @NonNull View viewPlanPlaceholder, @NonNull View layoutPlanDetails, @NonNull View layoutCouponNote, @NonNull TextView tvCouponSavings, @NonNull LayoutPlanSummaryBinding layoutPlanSummary, @NonNull LayoutCouponInputBinding layoutCouponInput, @NonNull LayoutPlanInfoBinding layoutPlanInfo, @NonNull RecyclerView recyclerFirst, @NonNull View linearTenth, @NonNull TextView tvViewAll, @NonNull View progressLayout, @NonNull LottieAnimationView loadingView, @NonNull View processingView, @NonNull PaymentLayoutBinding paymentLayout, @NonNull View retryLayout, @NonNull View payButton, @NonNull View linearFifth, @NonNull TextView tvCouponViewMore, @NonNull TextView detailText, @NonNull BottomLayoutBinding bottomLayout, @NonNull OfferSectionBinding offerSection, @NonNull PlanspurchasefragmentCouponLayoutBinding couponLayout, @NonNull CouponSectionBinding couponSection) {
    this.rootView = rootView;
    this.topContainer = topContainer;
    this.itemTitle = itemTitle;
    this.webView = webView;
    this.section = section;
    this.bottomContainer = bottomContainer;
    this.bottomBar = bottomBar;
    this.progressWheel = progressWheel;
    this.relativeFirst = relativeFirst;
    this.paymentSuccess = paymentSuccess;
    this.actionButton = actionButton;
    this.cardFirst = cardFirst;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.linearFirst = linearFirst;
    this.footer = footer;
    this.toolbar = toolbar;
    this.content = content;
    this.item = item;
    this.emptyState = emptyState;
    this.tagText = tagText;
    this.divider = divider;
    this.tabs = tabs;
    this.actionBar = actionBar;
    this.reviewCountText = reviewCountText;
    this.okButton = okButton;
    this.container = container;
    this.webContent = webContent;
    this.secondChild = secondChild;
    this.bannerBlock = bannerBlock;
    this.titleText = titleText;
    this.planPriceText = planPriceText;
    this.amountText = amountText;
    this.bundleInfo = bundleInfo;
    this.courseRecyclerView = courseRecyclerView;
    this.llBtnViewPlans = llBtnViewPlans;
    this.header = header;
    this.timeText = timeText;
    this.dateText = dateText;
    this.relativeSecond = relativeSecond;
    this.categoryText = categoryText;
    this.discountText = discountText;
    this.dividerTop = dividerTop;
    this.cardThird = cardThird;
    this.linearSeventh = linearSeventh;
    this.svMainInfinity = svMainInfinity;
    this.linearEleventh = linearEleventh;
    this.llPackageDetail = llPackageDetail;
    this.llPaidUI = llPaidUI;
    this.rlInfinityDetail = rlInfinityDetail;
    this.llMain = llMain;
    this.llIncludedCourse = llIncludedCourse;
    this.textView3 = textView3;
    this.tvItemTitle = tvItemTitle;
    this.tvCourseTypeTag = tvCourseTypeTag;
    this.ivItemImage = ivItemImage;
    this.mScroll = mScroll;
    this.llInfinityOptionNew = llInfinityOptionNew;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.llApplyReferral = llApplyReferral;
    this.llCachedCoupon = llCachedCoupon;
    this.lrShimmer = lrShimmer;
    this.llBuyTogether = llBuyTogether;
    this.llQuickPaymentInternational = llQuickPaymentInternational;
    this.llQuickPaymentOption = llQuickPaymentOption;
    this.llReferralProcess = llReferralProcess;
    this.tvPricingPlan = tvPricingPlan;
    this.tvExtendMessage = tvExtendMessage;
    this.rlPlaceholder = rlPlaceholder;
    this.tvTimer = tvTimer;
    this.tvShareWithFriends = tvShareWithFriends;
    this.cvContinuePayment = cvContinuePayment;
    this.llAvailablePackage = llAvailablePackage;
    this.rvStudyPackages = rvStudyPackages;
    this.llSinglePackage = llSinglePackage;
    this.tvPackageTitle = tvPackageTitle;
    this.ivPackageImage = ivPackageImage;
    this.tvUnlockMessage = tvUnlockMessage;
    this.llUPIRazorPay = llUPIRazorPay;
    this.clPay = clPay;
    this.llCardRazorPay = llCardRazorPay;
    this.ivWhiteLight = ivWhiteLight;
    this.flPayement = flPayement;
    this.list = list;
    this.oldPriceText = oldPriceText;
    this.countText = countText;
    this.durationText = durationText;
    this.llPricingPlanComplete = llPricingPlanComplete;
    this.linearSixth = linearSixth;
    this.scrollView = scrollView;
    this.btnViewMore = btnViewMore;
    this.tvPlanBenefits = tvPlanBenefits;
    this.tvPlanDuration = tvPlanDuration;
    this.viewPlanPlaceholder = viewPlanPlaceholder;
    this.layoutPlanDetails = layoutPlanDetails;
    this.layoutCouponNote = layoutCouponNote;
    this.tvCouponSavings = tvCouponSavings;
    this.layoutPlanSummary = layoutPlanSummary;
    this.layoutCouponInput = layoutCouponInput;
    this.layoutPlanInfo = layoutPlanInfo;
    this.recyclerFirst = recyclerFirst;
    this.linearTenth = linearTenth;
    this.tvViewAll = tvViewAll;
    this.progressLayout = progressLayout;
    this.loadingView = loadingView;
    this.processingView = processingView;
    this.paymentLayout = paymentLayout;
    this.retryLayout = retryLayout;
    this.payButton = payButton;
    this.linearFifth = linearFifth;
    this.tvCouponViewMore = tvCouponViewMore;
    this.detailText = detailText;
    this.bottomLayout = bottomLayout;
    this.offerSection = offerSection;
    this.couponLayout = couponLayout;
    this.couponSection = couponSection;
  }

  /**
   * Returns the same view that bind received, cast to LinearLayout. Callers that inflate through
   * this class display this root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-based layout params and is never attached.
   */
  @NonNull
  public static PlanspurchasefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanspurchasefragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only shapes layout params, and attaching
    // happens through addView below, so the returned binding always wraps the inflated layout
    // itself.
    View root = inflater.inflate(LayoutRes.planspurchasefragment, parent, false);
    // Requires a non-null parent when true, because addView on a null parent throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanspurchasefragmentBinding bind(@NonNull View rootView) {
    // Holds the id being checked. Every lookup assigns it first, so a break leaves the culprit's
    // id for the error message after the block. Ids come from both R.id and ViewIds, and bind
    // treats them the same.
    int id;
    // Labeled block. Each missing view breaks out here and falls through to the throw; the only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.topContainer;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when nothing matches instead of throwing, and that null is what the check below turns
      // into a break.
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      // Included sub-layouts are looked up as plain Views first. Only after the null check is the
      // view handed to its binding class.
      View itemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleView == null) {
        break missingId;
      }
      // Called in sequence, before the remaining lookups run. Any exception from
      // ItemTitleBinding.bind propagates straight out of this method and bypasses the missingId
      // path, so later ids are not checked in that case.
      ItemTitleBinding itemTitle = ItemTitleBinding.bind(itemTitleView);

      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.section;
      View sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }
      // SectionBinding receives the include's root, not this screen's root, so its own lookups
      // search only inside the section.
      SectionBinding section = SectionBinding.bind(sectionView);

      id = R.id.bottomContainer;
      View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }
      // Same pattern as the nested bindings above: the bottom bar is wrapped right after its view
      // is found, before progressWheel is looked up.
      BottomBarBinding bottomBar = BottomBarBinding.bind(bottomBarView);

      id = ViewIds.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.relativeFirst;
      TextView relativeFirst = ViewBindings.findChildViewById(rootView, id);
      if (relativeFirst == null) {
        break missingId;
      }

      id = ViewIds.paymentSuccess;
      View paymentSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessView == null) {
        break missingId;
      }
      // Uses the prefixed class, not PaymentSuccessBinding, even though both types concern the
      // success layout. Swapping one for the other would change which fields the resulting object
      // exposes.
      PlanspurchasefragmentPaymentSuccessBinding paymentSuccess = PlanspurchasefragmentPaymentSuccessBinding.bind(paymentSuccessView);

      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardFirst;
      // The generic return type is inferred from the variable. A view at cardFirst that is not a
      // CardView therefore throws ClassCastException on this assignment.
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.linearFirst;
      TextView linearFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearFirst == null) {
        break missingId;
      }

      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      FooterBinding footer = FooterBinding.bind(footerView);

      id = ViewIds.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The included toolbar gets its own prefixed binding. The id comes from ViewIds, but the
      // null check and wrapping work exactly as for R.id entries.
      PlanspurchasefragmentToolbarBinding toolbar = PlanspurchasefragmentToolbarBinding.bind(toolbarView);

      id = ViewIds.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // Content is wrapped immediately. If ContentBinding.bind throws, item, emptyState and every
      // later id go unchecked.
      ContentBinding content = ContentBinding.bind(contentView);

      id = R.id.item;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }
      ItemBinding item = ItemBinding.bind(itemView);

      id = R.id.emptyState;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);

      id = R.id.tagText;
      View tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      View tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }
      TabsBinding tabs = TabsBinding.bind(tabsView);

      id = R.id.actionBar;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);

      id = R.id.reviewCountText;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }

      id = R.id.okButton;
      View okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.container;
      // A FrameLayout with this id must exist inside this tree. A matching id elsewhere, such as
      // in another binding's layout, does not count.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.webContent;
      View webContentView = ViewBindings.findChildViewById(rootView, id);
      if (webContentView == null) {
        break missingId;
      }
      // webContent wraps an included layout, while webView above is a direct WebView. The two are
      // unrelated lookups with different ids.
      WebContentBinding webContent = WebContentBinding.bind(webContentView);

      id = R.id.secondChild;
      View secondChild = ViewBindings.findChildViewById(rootView, id);
      if (secondChild == null) {
        break missingId;
      }

      id = R.id.bannerBlock;
      View bannerBlockView = ViewBindings.findChildViewById(rootView, id);
      if (bannerBlockView == null) {
        break missingId;
      }
      BannerBlockBinding bannerBlock = BannerBlockBinding.bind(bannerBlockView);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.planPriceText;
      TextView planPriceText = ViewBindings.findChildViewById(rootView, id);
      if (planPriceText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.bundleInfo;
      View bundleInfoView = ViewBindings.findChildViewById(rootView, id);
      if (bundleInfoView == null) {
        break missingId;
      }
      // BundleInfoBinding wraps the view found at bundleInfo, and the later courseRecyclerView
      // lookup runs only after that wrap returns.
      BundleInfoBinding bundleInfo = BundleInfoBinding.bind(bundleInfoView);

      id = R.id.courseRecyclerView;
      RecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      id = R.id.llBtnViewPlans;
      LinearLayout llBtnViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (llBtnViewPlans == null) {
        break missingId;
      }

      id = ViewIds.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderBinding header = HeaderBinding.bind(headerView);

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.dateText;
      // An EditText is required at this id. A plain TextView here fails the assignment with
      // ClassCastException, because EditText is a subclass of TextView and not the other way
      // round.
      EditText dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.relativeSecond;
      RelativeLayout relativeSecond = ViewBindings.findChildViewById(rootView, id);
      if (relativeSecond == null) {
        break missingId;
      }

      id = R.id.categoryText;
      View categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.discountText;
      EditText discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.cardThird;
      CardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = R.id.linearSeventh;
      LinearLayout linearSeventh = ViewBindings.findChildViewById(rootView, id);
      if (linearSeventh == null) {
        break missingId;
      }

      id = R.id.svMainInfinity;
      // The first of the two NestedScrollView lookups; scrollView comes much later in the
      // sequence.
      NestedScrollView svMainInfinity = ViewBindings.findChildViewById(rootView, id);
      if (svMainInfinity == null) {
        break missingId;
      }

      id = R.id.linearEleventh;
      LinearLayout linearEleventh = ViewBindings.findChildViewById(rootView, id);
      if (linearEleventh == null) {
        break missingId;
      }

      id = ViewIds.llPackageDetail;
      View llPackageDetailView = ViewBindings.findChildViewById(rootView, id);
      if (llPackageDetailView == null) {
        break missingId;
      }
      // The llPackageDetail include is resolved as a nested binding here, before llPaidUI and the
      // rest. The order matters only for which error surfaces first when several views are absent.
      LlPackageDetailBinding llPackageDetail = LlPackageDetailBinding.bind(llPackageDetailView);

      id = ViewIds.llPaidUI;
      View llPaidUIView = ViewBindings.findChildViewById(rootView, id);
      if (llPaidUIView == null) {
        break missingId;
      }
      LlPaidUIBinding llPaidUI = LlPaidUIBinding.bind(llPaidUIView);

      id = ViewIds.rlInfinityDetail;
      RelativeLayout rlInfinityDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlInfinityDetail == null) {
        break missingId;
      }

      id = ViewIds.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = ViewIds.llIncludedCourse;
      LinearLayout llIncludedCourse = ViewBindings.findChildViewById(rootView, id);
      if (llIncludedCourse == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = ViewIds.tvCourseTypeTag;
      TextView tvCourseTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTypeTag == null) {
        break missingId;
      }

      id = ViewIds.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = ViewIds.mScroll;
      // Only View is required, so any widget type at mScroll passes.
      View mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = R.id.llInfinityOptionNew;
      View llInfinityOptionNewView = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityOptionNewView == null) {
        break missingId;
      }
      // This include is found through R.id, while its neighbours use ViewIds. The lookup and
      // wrapping are identical either way.
      LlInfinityOptionNewBinding llInfinityOptionNew = LlInfinityOptionNewBinding.bind(llInfinityOptionNewView);

      id = ViewIds.shimmerFrameLayout;
      // Looked up but not started or stopped. bind leaves the shimmer as inflated.
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = ViewIds.llApplyReferral;
      LinearLayout llApplyReferral = ViewBindings.findChildViewById(rootView, id);
      if (llApplyReferral == null) {
        break missingId;
      }

      id = ViewIds.llCachedCoupon;
      View llCachedCouponView = ViewBindings.findChildViewById(rootView, id);
      if (llCachedCouponView == null) {
        break missingId;
      }
      LlCachedCouponBinding llCachedCoupon = LlCachedCouponBinding.bind(llCachedCouponView);

      id = ViewIds.lrShimmer;
      View lrShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lrShimmer == null) {
        break missingId;
      }

      id = ViewIds.llBuyTogether;
      LinearLayout llBuyTogether = ViewBindings.findChildViewById(rootView, id);
      if (llBuyTogether == null) {
        break missingId;
      }

      id = ViewIds.llQuickPaymentInternational;
      View llQuickPaymentInternationalView = ViewBindings.findChildViewById(rootView, id);
      if (llQuickPaymentInternationalView == null) {
        break missingId;
      }
      // Two quick-payment includes are wrapped back to back, the international one first. A
      // failure in either stops the walk before llReferralProcess is checked.
      LlQuickPaymentInternationalBinding llQuickPaymentInternational = LlQuickPaymentInternationalBinding.bind(llQuickPaymentInternationalView);

      id = ViewIds.llQuickPaymentOption;
      View llQuickPaymentOptionView = ViewBindings.findChildViewById(rootView, id);
      if (llQuickPaymentOptionView == null) {
        break missingId;
      }
      LlQuickPaymentOptionBinding llQuickPaymentOption = LlQuickPaymentOptionBinding.bind(llQuickPaymentOptionView);

      id = ViewIds.llReferralProcess;
      View llReferralProcessView = ViewBindings.findChildViewById(rootView, id);
      if (llReferralProcessView == null) {
        break missingId;
      }
      LlReferralProcessBinding llReferralProcess = LlReferralProcessBinding.bind(llReferralProcessView);

      id = ViewIds.tvPricingPlan;
      TextView tvPricingPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPricingPlan == null) {
        break missingId;
      }

      id = ViewIds.tvExtendMessage;
      TextView tvExtendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendMessage == null) {
        break missingId;
      }

      id = ViewIds.rlPlaceholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = ViewIds.tvShareWithFriends;
      TextView tvShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWithFriends == null) {
        break missingId;
      }

      id = ViewIds.cvContinuePayment;
      CardView cvContinuePayment = ViewBindings.findChildViewById(rootView, id);
      if (cvContinuePayment == null) {
        break missingId;
      }

      id = ViewIds.llAvailablePackage;
      LinearLayout llAvailablePackage = ViewBindings.findChildViewById(rootView, id);
      if (llAvailablePackage == null) {
        break missingId;
      }

      id = ViewIds.rvStudyPackages;
      RecyclerView rvStudyPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyPackages == null) {
        break missingId;
      }

      id = ViewIds.llSinglePackage;
      LinearLayout llSinglePackage = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePackage == null) {
        break missingId;
      }

      id = ViewIds.tvPackageTitle;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = ViewIds.ivPackageImage;
      ImageView ivPackageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageImage == null) {
        break missingId;
      }

      id = ViewIds.tvUnlockMessage;
      // Looks up ViewIds.tvUnlockMessage, the same id PaymentPopupBinding uses. Each binding
      // searches only its own root, so neither sees the other's view.
      TextView tvUnlockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockMessage == null) {
        break missingId;
      }

      id = ViewIds.llUPIRazorPay;
      View llUPIRazorPayView = ViewBindings.findChildViewById(rootView, id);
      if (llUPIRazorPayView == null) {
        break missingId;
      }
      // Wrapped before clPay is looked up. llCardRazorPay, checked two steps later, follows the
      // same find, null-check and wrap pattern.
      LlUPIRazorPayBinding llUPIRazorPay = LlUPIRazorPayBinding.bind(llUPIRazorPayView);

      id = ViewIds.clPay;
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = ViewIds.llCardRazorPay;
      View llCardRazorPayView = ViewBindings.findChildViewById(rootView, id);
      if (llCardRazorPayView == null) {
        break missingId;
      }
      LlCardRazorPayBinding llCardRazorPay = LlCardRazorPayBinding.bind(llCardRazorPayView);

      id = ViewIds.ivWhiteLight;
      ImageView ivWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteLight == null) {
        break missingId;
      }

      id = ViewIds.flPayement;
      FrameLayout flPayement = ViewBindings.findChildViewById(rootView, id);
      if (flPayement == null) {
        break missingId;
      }

      id = R.id.list;
      View listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      // ListBinding wraps the view found at R.id.list, and the result is stored in the field named
      // list.
      ListBinding list = ListBinding.bind(listView);

      id = R.id.oldPriceText;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.countText;
      View countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ViewIds.llPricingPlanComplete;
      LinearLayout llPricingPlanComplete = ViewBindings.findChildViewById(rootView, id);
      if (llPricingPlanComplete == null) {
        break missingId;
      }

      id = R.id.linearSixth;
      LinearLayout linearSixth = ViewBindings.findChildViewById(rootView, id);
      if (linearSixth == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The second NestedScrollView lookup. Its id differs from svMainInfinity, so both scroll
      // views must exist separately.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.btnViewMore;
      View btnViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.tvPlanBenefits;
      TextView tvPlanBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanBenefits == null) {
        break missingId;
      }

      id = R.id.tvPlanDuration;
      TextView tvPlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDuration == null) {
        break missingId;
      }

      id = R.id.viewPlanPlaceholder;
      View viewPlanPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlanPlaceholder == null) {
        break missingId;
      }

      id = R.id.layoutPlanDetails;
      View layoutPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanDetails == null) {
        break missingId;
      }

      id = R.id.layoutCouponNote;
      View layoutCouponNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponNote == null) {
        break missingId;
      }

      id = R.id.tvCouponSavings;
      TextView tvCouponSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSavings == null) {
        break missingId;
      }

      id = R.id.layoutPlanSummary;
      View layoutPlanSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanSummaryView == null) {
        break missingId;
      }
      // The first of three consecutive layout includes (plan summary, coupon input, plan info).
      // Each is wrapped before the next is searched.
      LayoutPlanSummaryBinding layoutPlanSummary = LayoutPlanSummaryBinding.bind(layoutPlanSummaryView);

      id = R.id.layoutCouponInput;
      View layoutCouponInputView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponInputView == null) {
        break missingId;
      }
      LayoutCouponInputBinding layoutCouponInput = LayoutCouponInputBinding.bind(layoutCouponInputView);

      id = R.id.layoutPlanInfo;
      View layoutPlanInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanInfoView == null) {
        break missingId;
      }
      LayoutPlanInfoBinding layoutPlanInfo = LayoutPlanInfoBinding.bind(layoutPlanInfoView);

      id = R.id.recyclerFirst;
      RecyclerView recyclerFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = R.id.linearTenth;
      View linearTenth = ViewBindings.findChildViewById(rootView, id);
      if (linearTenth == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The Lottie view is only located, with no animation call made, and its type must be
      // LottieAnimationView or the assignment throws.
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.processingView;
      View processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      View paymentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayoutView == null) {
        break missingId;
      }
      // PaymentLayoutBinding wraps the include right away. Its own result or exception decides
      // whether retryLayout and the rest are checked at all.
      PaymentLayoutBinding paymentLayout = PaymentLayoutBinding.bind(paymentLayoutView);

      id = R.id.retryLayout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.payButton;
      View payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.linearFifth;
      View linearFifth = ViewBindings.findChildViewById(rootView, id);
      if (linearFifth == null) {
        break missingId;
      }

      id = R.id.tvCouponViewMore;
      TextView tvCouponViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponViewMore == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      View bottomLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutView == null) {
        break missingId;
      }
      BottomLayoutBinding bottomLayout = BottomLayoutBinding.bind(bottomLayoutView);

      id = R.id.offerSection;
      View offerSectionView = ViewBindings.findChildViewById(rootView, id);
      if (offerSectionView == null) {
        break missingId;
      }
      OfferSectionBinding offerSection = OfferSectionBinding.bind(offerSectionView);

      id = R.id.couponLayout;
      View couponLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (couponLayoutView == null) {
        break missingId;
      }
      // The prefixed coupon binding class. couponSection, checked right after, uses
      // CouponSectionBinding for a different id.
      PlanspurchasefragmentCouponLayoutBinding couponLayout = PlanspurchasefragmentCouponLayoutBinding.bind(couponLayoutView);

      id = R.id.couponSection;
      View couponSectionView = ViewBindings.findChildViewById(rootView, id);
      if (couponSectionView == null) {
        break missingId;
      }
      // The last lookup. Reaching the next statement means every required id was found and every
      // nested bind returned.
      CouponSectionBinding couponSection = CouponSectionBinding.bind(couponSectionView);

      // Arguments follow the constructor order exactly. The root cast to LinearLayout happens only
      // here, so a wrong root type with all children present throws ClassCastException.
      return new PlanspurchasefragmentBinding((LinearLayout) rootView, topContainer, itemTitle, webView, section, bottomContainer, bottomBar, progressWheel, relativeFirst, paymentSuccess, actionButton, cardFirst, labelText, subtitleText, linearFirst, footer, toolbar, content, item, emptyState, tagText, divider, tabs, actionBar, reviewCountText, okButton, container, webContent, secondChild, bannerBlock, titleText, planPriceText, amountText, bundleInfo, courseRecyclerView, llBtnViewPlans, header, timeText, dateText, relativeSecond, categoryText, discountText, dividerTop, cardThird, linearSeventh, svMainInfinity, linearEleventh, llPackageDetail, llPaidUI, rlInfinityDetail, llMain, llIncludedCourse, textView3, tvItemTitle, tvCourseTypeTag, ivItemImage, mScroll, llInfinityOptionNew, shimmerFrameLayout, llApplyReferral, llCachedCoupon, lrShimmer, llBuyTogether, llQuickPaymentInternational, llQuickPaymentOption, llReferralProcess, tvPricingPlan, tvExtendMessage, rlPlaceholder, tvTimer, tvShareWithFriends, cvContinuePayment, llAvailablePackage, rvStudyPackages, llSinglePackage, tvPackageTitle, ivPackageImage, tvUnlockMessage, llUPIRazorPay, clPay, llCardRazorPay, ivWhiteLight, flPayement, list, oldPriceText, countText, durationText, llPricingPlanComplete, linearSixth, scrollView, btnViewMore, tvPlanBenefits, tvPlanDuration, viewPlanPlaceholder, layoutPlanDetails, layoutCouponNote, tvCouponSavings, layoutPlanSummary, layoutCouponInput, layoutPlanInfo, recyclerFirst, linearTenth, tvViewAll, progressLayout, loadingView, processingView, paymentLayout, retryLayout, payButton, linearFifth, tvCouponViewMore, detailText, bottomLayout, offerSection, couponLayout, couponSection);
    }
    // Reached only through a break. getResourceName turns the stored id into package:type/entry
    // form for the message, and throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order. For example, if both dateText and
    // tvTimer are absent, dateText is named, and tvTimer goes unreported until dateText is
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
