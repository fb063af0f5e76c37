/*
 * Gives typed, named access to the views of one inflated layout and fails fast if any required
 * view is absent. inflate builds a detached view tree, then looks up each required view by id in a
 * fixed order. Sections that have their own children are wrapped in nested binding objects, either
 * by a static factory on that class or by calling its constructor with children found here. The
 * finished set goes positionally into the constructor, which only stores it. If any lookup returns
 * null, control jumps out of a labeled block to code that throws with the resource name of the
 * failing id, so a binding is never returned partly filled. Each inflate call creates a new tree
 * and a new binding, and instances share no state.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.ViewPagerCustomDuration;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBindings;
/**
 * Holds one final reference per bound view or nested binding, 71 fields in all, each set exactly
 * once by the constructor. Plain views are stored as their widget types. Sections with their own
 * children are stored as binding objects of other classes, so callers reach those children through
 * the nested object rather than through a field here.
 */
public final class LearnFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. inflate passes the same root object for this field and for
   * swipeRefreshLayout, so both names refer to one view instance.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnEnroll;

  /**
   * Nested binding produced by CardOrDialogBinding.bind over the view with id correctQuestions.
   * Its children are reached through this object.
   */
  @NonNull
  public final CardOrDialogBinding correctQuestions;

  @NonNull
  public final CardView cvCourseCleaning;

  @NonNull
  public final CardView cvValmeRixPricing;

  @NonNull
  public final CardView cvHowToImprove;

  @NonNull
  public final CardView cvOtherOptions;

  @NonNull
  public final CardView cvScheduleCall;

  @NonNull
  public final CardView cvShareWithFriends;

  @NonNull
  public final CardView cvSpeakToExperts;

  @NonNull
  public final CardView cvUnAttemptedTest;

  @NonNull
  public final CardView cvViewAll1;

  @NonNull
  public final LinearLayout cvViewMore1;

  /**
   * Produced by CreateGroupBinding.bind in inflate, where the local holding it has a different
   * name. The argument's position in the constructor call, not its name, decides that it lands in
   * this field.
   */
  @NonNull
  public final CreateGroupBinding valmerixMoney;

  /**
   * Same type as llWhatToDo, but built differently: this one comes from
   * InfinityBannerBinding.bind, while llWhatToDo is built in inflate by calling the constructor
   * with children looked up there.
   */
  @NonNull
  public final InfinityBannerBinding infinity;

  @NonNull
  public final LayoutVariantsBinding infinityOld;

  @NonNull
  public final ImageView ivCourseCleaning;

  @NonNull
  public final ImageView ivGridToggle;

  @NonNull
  public final ImageView ivHowToImprove;

  @NonNull
  public final ImageView ivShareWithFriends;

  @NonNull
  public final ImageView ivSpeakToExperts;

  @NonNull
  public final SurveyBinding lSessionBanner;

  @NonNull
  public final PromoBinding lWebsitePromo;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llBannerAd;

  @NonNull
  public final CouponPriceBinding llBannerPlan;

  /**
   * Assembled in inflate from this section's top view and four ImageViews found inside it, not
   * through a bind method.
   */
  @NonNull
  public final ClassErrorDialogBinding llContactUS;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llEnrolledCourses;

  @NonNull
  public final LinearLayout llFeaturedContent;

  @NonNull
  public final GiftBannerBinding llGiftValmerixBanner;

  @NonNull
  public final CourseUpgradeBinding llInfinityOptions;

  @NonNull
  public final FilterDialogBinding llPerMonthBanner;

  @NonNull
  public final LinearLayout llRecentlyViewed;

  @NonNull
  public final LinearLayout llRecommendedContent;

  @NonNull
  public final CouponSummaryBinding llUpNext;

  /**
   * Shares the MultiVariantBinding type with renew, but the two come from different static
   * factories in inflate.
   */
  @NonNull
  public final MultiVariantBinding llWeakTopics;

  @NonNull
  public final InfinityBannerBinding llWhatToDo;

  @NonNull
  public final NestedScrollView mScroll;

  /**
   * Refers to the same view instance as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ItemViewHorizontalBinding placeholder;

  @NonNull
  public final RecommendFeedbackBinding recommendScale;

  @NonNull
  public final ReferralCodeBinding referral;

  @NonNull
  public final MultiVariantBinding renew;

  @NonNull
  public final RecyclerView rvBannerAd;

  @NonNull
  public final RecyclerView rvCourseCategories;

  @NonNull
  public final RecyclerView rvEnrolledCourses;

  @NonNull
  public final RecyclerView rvFeaturedContent;

  @NonNull
  public final RecyclerView rvRecentlyViewed;

  @NonNull
  public final RecyclerView rvRecommendedContent;

  /**
   * Assembled in inflate from the section's top view and twelve children found inside it.
   */
  @NonNull
  public final FragmentRecommendedCourseBinding streakActivation;

  @NonNull
  public final StreakViewBinding streakProgress;

  /**
   * Assembled in inflate from the section's top view and three of the eight children that must
   * exist inside it.
   */
  @NonNull
  public final CouponCardBinding tryValmeRix;

  @NonNull
  public final TextView tvCourseMessage;

  @NonNull
  public final TextView tvCoursesJoined;

  @NonNull
  public final TextView tvHowToImprove;

  @NonNull
  public final TextView tvRecommendedContent;

  @NonNull
  public final TextView tvShareWithFriends;

  @NonNull
  public final TextView tvStreakText;

  @NonNull
  public final TextView tvTimer2;

  @NonNull
  public final TextView tvViewAllRecent;

  @NonNull
  public final TextView tvViewMore1;

  /**
   * Assembled in inflate from the section's top view and twelve children found inside it.
   */
  @NonNull
  public final ShimmerLoadingBinding userActivationNew;

  @NonNull
  public final View vContinueWhereULeft;

  @NonNull
  public final View vDemoRecommended;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewReferralSeparator;

  @NonNull
  public final ViewPagerCustomDuration vpBanner;

  @NonNull
  public final ClaimOfferBinding waterMark;

  public LearnFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnEnroll,
      @NonNull CardOrDialogBinding correctQuestions, @NonNull CardView cvCourseCleaning,
      @NonNull CardView cvValmeRixPricing, @NonNull CardView cvHowToImprove,
      @NonNull CardView cvOtherOptions, @NonNull CardView cvScheduleCall,
      @NonNull CardView cvShareWithFriends, @NonNull CardView cvSpeakToExperts,
      @NonNull CardView cvUnAttemptedTest, @NonNull CardView cvViewAll1,
      @NonNull LinearLayout cvViewMore1, @NonNull CreateGroupBinding valmerixMoney,
      @NonNull InfinityBannerBinding infinity, @NonNull LayoutVariantsBinding infinityOld,
      @NonNull ImageView ivCourseCleaning, @NonNull ImageView ivGridToggle,
      @NonNull ImageView ivHowToImprove, @NonNull ImageView ivShareWithFriends,
      @NonNull ImageView ivSpeakToExperts, @NonNull SurveyBinding lSessionBanner,
      @NonNull PromoBinding lWebsitePromo, @NonNull LinearLayout layoutDots,
      @NonNull View lineSeparator, @NonNull LinearLayout llBanner, @NonNull LinearLayout llBannerAd,
      @NonNull CouponPriceBinding llBannerPlan, @NonNull ClassErrorDialogBinding llContactUS,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llEnrolledCourses,
      @NonNull LinearLayout llFeaturedContent, @NonNull GiftBannerBinding llGiftValmerixBanner,
      @NonNull CourseUpgradeBinding llInfinityOptions, @NonNull FilterDialogBinding llPerMonthBanner,
      @NonNull LinearLayout llRecentlyViewed, @NonNull LinearLayout llRecommendedContent,
      @NonNull CouponSummaryBinding llUpNext, @NonNull MultiVariantBinding llWeakTopics,
      @NonNull InfinityBannerBinding llWhatToDo, @NonNull NestedScrollView mScroll,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ItemViewHorizontalBinding placeholder,
      @NonNull RecommendFeedbackBinding recommendScale, @NonNull ReferralCodeBinding referral,
      @NonNull MultiVariantBinding renew, @NonNull RecyclerView rvBannerAd,
      @NonNull RecyclerView rvCourseCategories, @NonNull RecyclerView rvEnrolledCourses,
      @NonNull RecyclerView rvFeaturedContent, @NonNull RecyclerView rvRecentlyViewed,
      @NonNull RecyclerView rvRecommendedContent,
      @NonNull FragmentRecommendedCourseBinding streakActivation,
      @NonNull StreakViewBinding streakProgress, @NonNull CouponCardBinding tryValmeRix,
      @NonNull TextView tvCourseMessage, @NonNull TextView tvCoursesJoined,
      @NonNull TextView tvHowToImprove, @NonNull TextView tvRecommendedContent,
      @NonNull TextView tvShareWithFriends, @NonNull TextView tvStreakText,
      @NonNull TextView tvTimer2, @NonNull TextView tvViewAllRecent, @NonNull TextView tvViewMore1,
      @NonNull ShimmerLoadingBinding userActivationNew, @NonNull View vContinueWhereULeft,
      @NonNull View vDemoRecommended, @NonNull View view1, @NonNull View viewReferralSeparator,
      @NonNull ViewPagerCustomDuration vpBanner, @NonNull ClaimOfferBinding waterMark) {
    this.rootView = rootView;
    this.btnEnroll = btnEnroll;
    this.correctQuestions = correctQuestions;
    this.cvCourseCleaning = cvCourseCleaning;
    this.cvValmeRixPricing = cvValmeRixPricing;
    this.cvHowToImprove = cvHowToImprove;
    this.cvOtherOptions = cvOtherOptions;
    this.cvScheduleCall = cvScheduleCall;
    this.cvShareWithFriends = cvShareWithFriends;
    this.cvSpeakToExperts = cvSpeakToExperts;
    this.cvUnAttemptedTest = cvUnAttemptedTest;
    this.cvViewAll1 = cvViewAll1;
    this.cvViewMore1 = cvViewMore1;
    this.valmerixMoney = valmerixMoney;
    this.infinity = infinity;
    this.infinityOld = infinityOld;
    this.ivCourseCleaning = ivCourseCleaning;
    this.ivGridToggle = ivGridToggle;
    this.ivHowToImprove = ivHowToImprove;
    this.ivShareWithFriends = ivShareWithFriends;
    this.ivSpeakToExperts = ivSpeakToExperts;
    this.lSessionBanner = lSessionBanner;
    this.lWebsitePromo = lWebsitePromo;
    this.layoutDots = layoutDots;
    this.lineSeparator = lineSeparator;
    this.llBanner = llBanner;
    this.llBannerAd = llBannerAd;
    this.llBannerPlan = llBannerPlan;
    this.llContactUS = llContactUS;
    this.llContainer = llContainer;
    this.llEnrolledCourses = llEnrolledCourses;
    this.llFeaturedContent = llFeaturedContent;
    this.llGiftValmerixBanner = llGiftValmerixBanner;
    this.llInfinityOptions = llInfinityOptions;
    this.llPerMonthBanner = llPerMonthBanner;
    this.llRecentlyViewed = llRecentlyViewed;
    this.llRecommendedContent = llRecommendedContent;
    this.llUpNext = llUpNext;
    this.llWeakTopics = llWeakTopics;
    this.llWhatToDo = llWhatToDo;
    this.mScroll = mScroll;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.placeholder = placeholder;
    this.recommendScale = recommendScale;
    this.referral = referral;
    this.renew = renew;
    this.rvBannerAd = rvBannerAd;
    this.rvCourseCategories = rvCourseCategories;
    this.rvEnrolledCourses = rvEnrolledCourses;
    this.rvFeaturedContent = rvFeaturedContent;
    this.rvRecentlyViewed = rvRecentlyViewed;
    this.rvRecommendedContent = rvRecommendedContent;
    this.streakActivation = streakActivation;
    this.streakProgress = streakProgress;
    this.tryValmeRix = tryValmeRix;
    this.tvCourseMessage = tvCourseMessage;
    this.tvCoursesJoined = tvCoursesJoined;
    this.tvHowToImprove = tvHowToImprove;
    this.tvRecommendedContent = tvRecommendedContent;
    this.tvShareWithFriends = tvShareWithFriends;
    this.tvStreakText = tvStreakText;
    this.tvTimer2 = tvTimer2;
    this.tvViewAllRecent = tvViewAllRecent;
    this.tvViewMore1 = tvViewMore1;
    this.userActivationNew = userActivationNew;
    this.vContinueWhereULeft = vContinueWhereULeft;
    this.vDemoRecommended = vDemoRecommended;
    this.view1 = view1;
    this.viewReferralSeparator = viewReferralSeparator;
    this.vpBanner = vpBanner;
    this.waterMark = waterMark;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower return type SwipeRefreshLayout. Java allows
   * this as a covariant override, so callers get the refresh API without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Static factory that inflates a new tree and binds it in one step. Every id looked up below is
   * required. A layout variant that lacks any one of them makes this method throw instead of
   * returning.
   */
  @NonNull
  public static LearnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the tree comes back detached and the
    // caller must attach it, for example by returning getRoot() from a fragment's onCreateView.
    // With a null parent, the layout_ attributes on the XML root are not turned into LayoutParams.
    View root = inflater.inflate(LayoutRes.fragment_learn, null, false);
    // Holds the id of the view looked up last; names the missing view on failure.
    int id;
    // Labeled block used as a jump target. Each failed lookup runs break missingId, which skips
    // everything after it, including the return, and lands on the exception code after the block.
    // The only normal exit is the return at the block's end, which runs when all lookups succeed.
    missingId: {
      // Each lookup first stores its id in id, then searches. If btnEnroll were missing, id would
      // still hold ViewIds.btnEnroll at the break, and the message would name that id. If
      // btnEnroll and a later view were both missing, only btnEnroll is reported, because the
      // first failure ends the search.
      id = ViewIds.btnEnroll;
      // ViewBindings.findChildViewById searches the descendants of root and returns null when none
      // has the id. The cast runs before the null test. A null passes the cast, but a view with
      // this id of another class throws ClassCastException here, outside the missing-view message
      // path.
      Button btnEnroll = (Button) ViewBindings.findChildViewById(root, id);
      if (btnEnroll == null) {
        break missingId;
      }

      id = ViewIds.correctQuestions;
      // A section with its own binding class is first fetched as a plain View and checked, and
      // only then handed to that class's factory, so the factory never receives null from this
      // method.
      View correctQuestions = ViewBindings.findChildViewById(root, id);
      if (correctQuestions == null) {
        break missingId;
      }
      // Whatever CardOrDialogBinding.bind does with the section's children, it does not update id,
      // which still holds ViewIds.correctQuestions during the call.
      CardOrDialogBinding bindcorrectQuestions = CardOrDialogBinding.bind(correctQuestions);

      id = ViewIds.cvCourseCleaning;
      CardView cvCourseCleaning = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvCourseCleaning == null) {
        break missingId;
      }

      id = ViewIds.cvValmeRixPricing;
      CardView cvValmeRixPricing = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvValmeRixPricing == null) {
        break missingId;
      }

      id = ViewIds.cvHowToImprove;
      CardView cvHowToImprove = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvHowToImprove == null) {
        break missingId;
      }

      id = ViewIds.cvOtherOptions;
      CardView cvOtherOptions = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvOtherOptions == null) {
        break missingId;
      }

      id = ViewIds.cvScheduleCall;
      CardView cvScheduleCall = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvScheduleCall == null) {
        break missingId;
      }

      id = ViewIds.cvShareWithFriends;
      CardView cvShareWithFriends = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvShareWithFriends == null) {
        break missingId;
      }

      id = ViewIds.cvSpeakToExperts;
      CardView cvSpeakToExperts = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvSpeakToExperts == null) {
        break missingId;
      }

      id = ViewIds.cvTelegram;
      CardView cvTelegram = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvTelegram == null) {
        break missingId;
      }

      id = ViewIds.cvUnAttemptedTest;
      CardView cvUnAttemptedTest = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvUnAttemptedTest == null) {
        break missingId;
      }

      id = ViewIds.cvViewAll1;
      CardView cvViewAll1 = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvViewAll1 == null) {
        break missingId;
      }

      id = ViewIds.cvViewMore1;
      // Cast to LinearLayout to match the field type, so the layout must declare a LinearLayout,
      // or a subclass of it, under this id.
      LinearLayout cvViewMore1 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (cvViewMore1 == null) {
        break missingId;
      }

      id = ViewIds.valmerixMoney;
      View valmerixMoney = ViewBindings.findChildViewById(root, id);
      if (valmerixMoney == null) {
        break missingId;
      }
      CreateGroupBinding bindedurevMoney = CreateGroupBinding.bind(valmerixMoney);

      id = ViewIds.infinity;
      View infinity = ViewBindings.findChildViewById(root, id);
      if (infinity == null) {
        break missingId;
      }
      InfinityBannerBinding bindinfinity = InfinityBannerBinding.bind(infinity);

      id = ViewIds.infinityOld;
      View infinityOld = ViewBindings.findChildViewById(root, id);
      if (infinityOld == null) {
        break missingId;
      }
      LayoutVariantsBinding bindinfinityOld = LayoutVariantsBinding.bind(infinityOld);

      id = ViewIds.ivCourseCleaning;
      ImageView ivCourseCleaning = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivCourseCleaning == null) {
        break missingId;
      }

      id = ViewIds.ivGridToggle;
      ImageView ivGridToggle = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivGridToggle == null) {
        break missingId;
      }

      id = ViewIds.ivHowToImprove;
      ImageView ivHowToImprove = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivHowToImprove == null) {
        break missingId;
      }

      id = ViewIds.ivShareWithFriends;
      ImageView ivShareWithFriends = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivShareWithFriends == null) {
        break missingId;
      }

      id = ViewIds.ivSpeakToExperts;
      ImageView ivSpeakToExperts = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivSpeakToExperts == null) {
        break missingId;
      }

      id = ViewIds.lSessionBanner;
      View lSessionBanner = ViewBindings.findChildViewById(root, id);
      if (lSessionBanner == null) {
        break missingId;
      }
      SurveyBinding bindlSessionBanner = SurveyBinding.bind(lSessionBanner);

      id = ViewIds.lWebsitePromo;
      View lWebsitePromo = ViewBindings.findChildViewById(root, id);
      if (lWebsitePromo == null) {
        break missingId;
      }
      PromoBinding bindlWebsitePromo = PromoBinding.bind(lWebsitePromo);

      id = ViewIds.layoutDots;
      LinearLayout layoutDots = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (layoutDots == null) {
        break missingId;
      }

      // No cast, so a view of any class with this id is accepted, matching the View-typed fields
      // such as lineSeparator and view1.
      id = ViewIds.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(root, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = ViewIds.llBanner;
      LinearLayout llBanner = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llBanner == null) {
        break missingId;
      }

      id = ViewIds.llBannerAd;
      LinearLayout llBannerAd = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llBannerAd == null) {
        break missingId;
      }

      id = ViewIds.llBannerPlan;
      View llBannerPlan = ViewBindings.findChildViewById(root, id);
      if (llBannerPlan == null) {
        break missingId;
      }
      CouponPriceBinding bindllBannerPlan = CouponPriceBinding.bind(llBannerPlan);

      id = ViewIds.llContactUS;
      View llContactUS = ViewBindings.findChildViewById(root, id);
      if (llContactUS == null) {
        break missingId;
      }

      // The four lookups below search inside llContactUS, not root. A view with the same id
      // elsewhere in the layout does not satisfy them; each must be a descendant of this section.
      id = ViewIds.ivCall;
      ImageView ivCall = (ImageView) ViewBindings.findChildViewById(llContactUS, id);
      if (ivCall == null) {
        break missingId;
      }

      id = ViewIds.ivInstagram;
      ImageView ivInstagram = (ImageView) ViewBindings.findChildViewById(llContactUS, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = ViewIds.ivTelegram;
      ImageView ivTelegram = (ImageView) ViewBindings.findChildViewById(llContactUS, id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = ViewIds.ivYoutube;
      ImageView ivYoutube = (ImageView) ViewBindings.findChildViewById(llContactUS, id);
      if (ivYoutube == null) {
        break missingId;
      }

      // Builds the section binding directly, passing the four children found above. llContactUS is
      // cast to LinearLayout at this point, so the section's top view must be one. Otherwise
      // ClassCastException is thrown here rather than the missing-view exception.
      ClassErrorDialogBinding bindllContactUS = new ClassErrorDialogBinding((LinearLayout) llContactUS,
          ivCall, ivInstagram, ivTelegram, ivYoutube);

      id = ViewIds.llContainer;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llContainer == null) {
        break missingId;
      }

      id = ViewIds.llEnrolledCourses;
      LinearLayout llEnrolledCourses = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llEnrolledCourses == null) {
        break missingId;
      }

      id = ViewIds.llFeaturedContent;
      LinearLayout llFeaturedContent = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llFeaturedContent == null) {
        break missingId;
      }

      id = ViewIds.llGiftValmerixBanner;
      View llGiftValmerixBanner = ViewBindings.findChildViewById(root, id);
      if (llGiftValmerixBanner == null) {
        break missingId;
      }
      GiftBannerBinding bindllGiftValmerixBanner = GiftBannerBinding.bind(llGiftValmerixBanner);

      id = ViewIds.llInfinityOptions;
      View llInfinityOptions = ViewBindings.findChildViewById(root, id);
      if (llInfinityOptions == null) {
        break missingId;
      }
      CourseUpgradeBinding bindllInfinityOptions = CourseUpgradeBinding.bind(llInfinityOptions);

      id = ViewIds.llPerMonthBanner;
      View llPerMonthBanner = ViewBindings.findChildViewById(root, id);
      if (llPerMonthBanner == null) {
        break missingId;
      }
      // Uses FilterDialogBinding.bindMonthCost rather than a method named bind. llUpNext,
      // llWeakTopics and renew below are likewise built by their own named static factories.
      FilterDialogBinding bindllPerMonthBanner = FilterDialogBinding.bindMonthCost(llPerMonthBanner);

      id = ViewIds.llRecentlyViewed;
      LinearLayout llRecentlyViewed = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llRecentlyViewed == null) {
        break missingId;
      }

      id = ViewIds.llRecommendedContent;
      LinearLayout llRecommendedContent = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llRecommendedContent == null) {
        break missingId;
      }

      id = ViewIds.llUpNext;
      View llUpNext = ViewBindings.findChildViewById(root, id);
      if (llUpNext == null) {
        break missingId;
      }
      CouponSummaryBinding bindllUpNext = CouponSummaryBinding.bindUpNext(llUpNext);

      id = ViewIds.llWeakTopics;
      View llWeakTopics = ViewBindings.findChildViewById(root, id);
      if (llWeakTopics == null) {
        break missingId;
      }
      // llWeakTopics and renew share the MultiVariantBinding type but are built by different
      // factories: bindWeakTopics here and bindPlanExpiry for renew.
      MultiVariantBinding bindllWeakTopics = MultiVariantBinding.bindWeakTopics(llWeakTopics);

      // Unlike the sections handed to a bind method, this section's children are checked one by
      // one in this method. A missing child is therefore reported by its own id, not by
      // ViewIds.llWhatToDo.
      id = ViewIds.llWhatToDo;
      View llWhatToDo = ViewBindings.findChildViewById(root, id);
      if (llWhatToDo == null) {
        break missingId;
      }
      // The nine lookups from glDoc to tvToday search inside llWhatToDo only. Guideline views are
      // included, so the section's constraint guides must carry these ids too.
      id = ViewIds.glDoc;
      Guideline glDoc = (Guideline) ViewBindings.findChildViewById(llWhatToDo, id);
      if (glDoc == null) {
        break missingId;
      }

      id = ViewIds.glTest;
      Guideline glTest = (Guideline) ViewBindings.findChildViewById(llWhatToDo, id);
      if (glTest == null) {
        break missingId;
      }

      id = ViewIds.ivCheckCourse;
      ImageView ivCheckCourse = (ImageView) ViewBindings.findChildViewById(llWhatToDo, id);
      if (ivCheckCourse == null) {
        break missingId;
      }

      id = ViewIds.ivDocVideo;
      ImageView ivDocVideo = (ImageView) ViewBindings.findChildViewById(llWhatToDo, id);
      if (ivDocVideo == null) {
        break missingId;
      }

      id = ViewIds.ivTakeTest;
      ImageView ivTakeTest = (ImageView) ViewBindings.findChildViewById(llWhatToDo, id);
      if (ivTakeTest == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so a section's own top view
      // cannot be found as a child of itself. It is cast to ConstraintLayout here, and the same
      // object is later passed twice to the InfinityBannerBinding constructor, as root and as
      // linearLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) llWhatToDo;

      id = ViewIds.tvCourse;
      TextView tvCourse = (TextView) ViewBindings.findChildViewById(llWhatToDo, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = ViewIds.tvDocVid;
      TextView tvDocVid = (TextView) ViewBindings.findChildViewById(llWhatToDo, id);
      if (tvDocVid == null) {
        break missingId;
      }

      id = ViewIds.tvTest;
      TextView tvTest = (TextView) ViewBindings.findChildViewById(llWhatToDo, id);
      if (tvTest == null) {
        break missingId;
      }

      id = ViewIds.tvToday;
      TextView tvToday = (TextView) ViewBindings.findChildViewById(llWhatToDo, id);
      if (tvToday == null) {
        break missingId;
      }

      // Eleven arguments: the section's top view, the nine children found above, and linearLayout,
      // which is the top view again. By this point llWhatToDo is known to be a ConstraintLayout,
      // because the cast that produced linearLayout would already have thrown otherwise.
      InfinityBannerBinding bindllWhatToDo = new InfinityBannerBinding((ConstraintLayout) llWhatToDo,
          glDoc, glTest, ivCheckCourse, ivDocVideo, ivTakeTest, linearLayout, tvCourse, tvDocVid,
          tvTest, tvToday);

      id = ViewIds.mScroll;
      NestedScrollView mScroll = (NestedScrollView) ViewBindings.findChildViewById(root, id);
      if (mScroll == null) {
        break missingId;
      }

      // root is cast rather than looked up, because the search covers only descendants of root.
      // The same object also becomes rootView through the first constructor argument, so the
      // layout's top element must be a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root;

      id = ViewIds.placeholder;
      View placeholder = ViewBindings.findChildViewById(root, id);
      if (placeholder == null) {
        break missingId;
      }
      ItemViewHorizontalBinding bindplaceholder = ItemViewHorizontalBinding.bind(placeholder);

      id = ViewIds.rating;
      View rating = ViewBindings.findChildViewById(root, id);
      if (rating == null) {
        break missingId;
      }
      MultiLayoutBinding.bind(rating);

      // The id constant is recommend_scale while the field is recommendScale. They are linked only
      // by this line, so renaming one does not rename the other.
      id = ViewIds.recommend_scale;
      View recommendScale = ViewBindings.findChildViewById(root, id);
      if (recommendScale == null) {
        break missingId;
      }
      RecommendFeedbackBinding bindrecommendScale = RecommendFeedbackBinding.bind(recommendScale);

      id = ViewIds.referral;
      View referral = ViewBindings.findChildViewById(root, id);
      if (referral == null) {
        break missingId;
      }
      ReferralCodeBinding bindreferral = ReferralCodeBinding.bind(referral);

      id = ViewIds.renew;
      View renew = ViewBindings.findChildViewById(root, id);
      if (renew == null) {
        break missingId;
      }
      MultiVariantBinding bindrenew = MultiVariantBinding.bindPlanExpiry(renew);

      // The six RecyclerViews are found and stored here and nothing more. No adapter or layout
      // manager is set, so the caller must configure them before they can show items.
      id = ViewIds.rvBannerAd;
      RecyclerView rvBannerAd = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rvBannerAd == null) {
        break missingId;
      }

      id = ViewIds.rvCourseCategories;
      RecyclerView rvCourseCategories = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rvCourseCategories == null) {
        break missingId;
      }

      id = ViewIds.rvEnrolledCourses;
      RecyclerView rvEnrolledCourses = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rvEnrolledCourses == null) {
        break missingId;
      }

      id = ViewIds.rvFeaturedContent;
      RecyclerView rvFeaturedContent = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rvFeaturedContent == null) {
        break missingId;
      }

      id = ViewIds.rvRecentlyViewed;
      RecyclerView rvRecentlyViewed = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rvRecentlyViewed == null) {
        break missingId;
      }

      id = ViewIds.rvRecommendedContent;
      RecyclerView rvRecommendedContent = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rvRecommendedContent == null) {
        break missingId;
      }

      id = ViewIds.streakActivation;
      View streakActivation = ViewBindings.findChildViewById(root, id);
      if (streakActivation == null) {
        break missingId;
      }

      // Twelve lookups scoped to streakActivation follow, from cvStreakActivation to tvTimeTaken.
      // The ids ll_streak_progress, rl_time and rl_timeText use underscore names and land in
      // camel-case locals. ll_streak_progress must be a RelativeLayout.
      id = ViewIds.cvStreakActivation;
      CardView cvStreakActivation = (CardView) ViewBindings.findChildViewById(streakActivation, id);
      if (cvStreakActivation == null) {
        break missingId;
      }

      id = ViewIds.ll_streak_progress;
      RelativeLayout llStreakProgress = (RelativeLayout) ViewBindings.findChildViewById(streakActivation, id);
      if (llStreakProgress == null) {
        break missingId;
      }

      id = ViewIds.pbStreakActivation;
      ProgressBar pbStreakActivation = (ProgressBar) ViewBindings.findChildViewById(streakActivation, id);
      if (pbStreakActivation == null) {
        break missingId;
      }

      id = ViewIds.rlStreakActivation;
      RelativeLayout rlStreakActivation = (RelativeLayout) ViewBindings.findChildViewById(streakActivation, id);
      if (rlStreakActivation == null) {
        break missingId;
      }

      id = ViewIds.rl_time;
      RelativeLayout rlTime = (RelativeLayout) ViewBindings.findChildViewById(streakActivation, id);
      if (rlTime == null) {
        break missingId;
      }

      id = ViewIds.rl_timeText;
      RelativeLayout rlTimeText = (RelativeLayout) ViewBindings.findChildViewById(streakActivation, id);
      if (rlTimeText == null) {
        break missingId;
      }

      id = ViewIds.tvProgress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(streakActivation, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ViewIds.tvStreakDays;
      TextView tvStreakDays = (TextView) ViewBindings.findChildViewById(streakActivation, id);
      if (tvStreakDays == null) {
        break missingId;
      }

      id = ViewIds.tvStreakSubTitle;
      TextView tvStreakSubTitle = (TextView) ViewBindings.findChildViewById(streakActivation, id);
      if (tvStreakSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvStreakTitle;
      TextView tvStreakTitle = (TextView) ViewBindings.findChildViewById(streakActivation, id);
      if (tvStreakTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTimeRemaining;
      TextView tvTimeRemaining = (TextView) ViewBindings.findChildViewById(streakActivation, id);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      id = ViewIds.tvTimeTaken;
      TextView tvTimeTaken = (TextView) ViewBindings.findChildViewById(streakActivation, id);
      if (tvTimeTaken == null) {
        break missingId;
      }

      // Builds the streak section from its top view, cast to LinearLayout, plus the twelve
      // children: thirteen arguments in the order the constructor expects. Swapping two arguments
      // of the same type, such as the RelativeLayouts or the TextViews, would still compile but
      // bind the wrong views.
      FragmentRecommendedCourseBinding bindstreakActivation = new FragmentRecommendedCourseBinding((LinearLayout) streakActivation,
          cvStreakActivation, llStreakProgress, pbStreakActivation, rlStreakActivation, rlTime,
          rlTimeText, tvProgress, tvStreakDays, tvStreakSubTitle, tvStreakTitle, tvTimeRemaining,
          tvTimeTaken);

      id = ViewIds.streakProgress;
      View streakProgress = ViewBindings.findChildViewById(root, id);
      if (streakProgress == null) {
        break missingId;
      }
      StreakViewBinding bindstreakProgress = StreakViewBinding.bind(streakProgress);

      id = ViewIds.tryValmeRix;
      View tryValmeRix = ViewBindings.findChildViewById(root, id);
      if (tryValmeRix == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      // These lookups are scoped to tryValmeRix. All eight children are required, but only ivClose,
      // ivImage and mCardView are passed to the binding.
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(tryValmeRix, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(tryValmeRix, id);
      if (ivImage == null) {
        break missingId;
      }

      // Named linearLayout_ because a local called linearLayout already exists in this block from
      // the llWhatToDo section, and Java forbids two locals with the same name in one scope.
      id = ViewIds.linearLayout;
      LinearLayout linearLayout_ = (LinearLayout) ViewBindings.findChildViewById(tryValmeRix, id);
      if (linearLayout_ == null) {
        break missingId;
      }

      id = ViewIds.llImage;
      LinearLayout llImage = (LinearLayout) ViewBindings.findChildViewById(tryValmeRix, id);
      if (llImage == null) {
        break missingId;
      }

      id = ViewIds.mCardView;
      CardView mCardView = (CardView) ViewBindings.findChildViewById(tryValmeRix, id);
      if (mCardView == null) {
        break missingId;
      }

      id = ViewIds.tvText1;
      TextView tvText1 = (TextView) ViewBindings.findChildViewById(tryValmeRix, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = ViewIds.tvText2;
      TextView tvText2 = (TextView) ViewBindings.findChildViewById(tryValmeRix, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = ViewIds.tvText3;
      // Despite the tv prefix, this view must be a LinearLayout, or the cast throws
      // ClassCastException.
      LinearLayout tvText3 = (LinearLayout) ViewBindings.findChildViewById(tryValmeRix, id);
      if (tvText3 == null) {
        break missingId;
      }

      // tryValmeRix is cast to LinearLayout only here, after all eight child lookups have passed.
      // A wrong type for the section's top view is therefore detected only once every child
      // exists.
      CouponCardBinding bindtryValmeRix = new CouponCardBinding((LinearLayout) tryValmeRix, ivClose,
          ivImage, mCardView);

      // ttContinuew, tvValmeRixPricing, tvSpeakToExperts and tvViewAll1 are looked up in root and
      // required, but none of them is stored in a field.
      id = ViewIds.ttContinuew;
      TextView ttContinuew = (TextView) ViewBindings.findChildViewById(root, id);
      if (ttContinuew == null) {
        break missingId;
      }

      id = ViewIds.tvCourseMessage;
      TextView tvCourseMessage = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvCourseMessage == null) {
        break missingId;
      }

      id = ViewIds.tvCoursesJoined;
      TextView tvCoursesJoined = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvCoursesJoined == null) {
        break missingId;
      }

      id = ViewIds.tvValmeRixPricing;
      TextView tvValmeRixPricing = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvValmeRixPricing == null) {
        break missingId;
      }

      id = ViewIds.tvHowToImprove;
      TextView tvHowToImprove = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvHowToImprove == null) {
        break missingId;
      }

      id = ViewIds.tvRecommendedContent;
      TextView tvRecommendedContent = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvRecommendedContent == null) {
        break missingId;
      }

      id = ViewIds.tvShareWithFriends;
      TextView tvShareWithFriends = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvShareWithFriends == null) {
        break missingId;
      }

      id = ViewIds.tvSpeakToExperts;
      TextView tvSpeakToExperts = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSpeakToExperts == null) {
        break missingId;
      }

      id = ViewIds.tvStreakText;
      TextView tvStreakText = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvStreakText == null) {
        break missingId;
      }

      id = ViewIds.tvTimer2;
      TextView tvTimer2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTimer2 == null) {
        break missingId;
      }

      id = ViewIds.tvViewAll1;
      TextView tvViewAll1 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvViewAll1 == null) {
        break missingId;
      }

      id = ViewIds.tvViewAllRecent;
      TextView tvViewAllRecent = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvViewAllRecent == null) {
        break missingId;
      }

      id = ViewIds.tvViewMore1;
      TextView tvViewMore1 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvViewMore1 == null) {
        break missingId;
      }

      id = ViewIds.userActivationNew;
      View userActivationNew = ViewBindings.findChildViewById(root, id);
      if (userActivationNew == null) {
        break missingId;
      }

      // Twelve lookups scoped to userActivationNew follow. pbGetStarted is cast to the Material
      // CircularProgressIndicator, so the layout must use that class, or a subclass of it, under
      // this id.
      id = ViewIds.ivConfetti;
      ImageView ivConfetti = (ImageView) ViewBindings.findChildViewById(userActivationNew, id);
      if (ivConfetti == null) {
        break missingId;
      }

      id = ViewIds.llCongratulation;
      LinearLayout llCongratulation = (LinearLayout) ViewBindings.findChildViewById(userActivationNew, id);
      if (llCongratulation == null) {
        break missingId;
      }

      id = ViewIds.llGetStartedNew;
      LinearLayout llGetStartedNew = (LinearLayout) ViewBindings.findChildViewById(userActivationNew, id);
      if (llGetStartedNew == null) {
        break missingId;
      }

      id = ViewIds.pbGetStarted;
      CircularProgressIndicator pbGetStarted = (CircularProgressIndicator) ViewBindings.findChildViewById(userActivationNew, id);
      if (pbGetStarted == null) {
        break missingId;
      }

      id = ViewIds.rlActivationComplete;
      RelativeLayout rlActivationComplete = (RelativeLayout) ViewBindings.findChildViewById(userActivationNew, id);
      if (rlActivationComplete == null) {
        break missingId;
      }

      id = ViewIds.rlProgress;
      RelativeLayout rlProgress = (RelativeLayout) ViewBindings.findChildViewById(userActivationNew, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = ViewIds.rvGetStartedBlock;
      RecyclerView rvGetStartedBlock = (RecyclerView) ViewBindings.findChildViewById(userActivationNew, id);
      if (rvGetStartedBlock == null) {
        break missingId;
      }

      id = ViewIds.tvGetStartedRatio;
      TextView tvGetStartedRatio = (TextView) ViewBindings.findChildViewById(userActivationNew, id);
      if (tvGetStartedRatio == null) {
        break missingId;
      }

      id = ViewIds.tvSubText;
      TextView tvSubText = (TextView) ViewBindings.findChildViewById(userActivationNew, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(userActivationNew, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(userActivationNew, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(userActivationNew, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Builds the section from userActivationNew, cast to LinearLayout, and the twelve children
      // found above: thirteen arguments. Their order must match the ShimmerLoadingBinding
      // constructor, because several neighbours share a type.
      ShimmerLoadingBinding binduserActivationNew = new ShimmerLoadingBinding((LinearLayout) userActivationNew,
          ivConfetti, llCongratulation, llGetStartedNew, pbGetStarted, rlActivationComplete,
          rlProgress, rvGetStartedBlock, tvGetStartedRatio, tvSubText, tvSubTitle, tvTitle,
          tvUserName);

      id = ViewIds.vContinueWhereULeft;
      View vContinueWhereULeft = ViewBindings.findChildViewById(root, id);
      if (vContinueWhereULeft == null) {
        break missingId;
      }

      id = ViewIds.vDemoRecommended;
      View vDemoRecommended = ViewBindings.findChildViewById(root, id);
      if (vDemoRecommended == null) {
        break missingId;
      }

      id = ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(root, id);
      if (view1 == null) {
        break missingId;
      }

      id = ViewIds.viewReferralSeparator;
      View viewReferralSeparator = ViewBindings.findChildViewById(root, id);
      if (viewReferralSeparator == null) {
        break missingId;
      }

      // The view under this id must be declared as ViewPagerCustomDuration or a subclass of it;
      // any other class makes the cast throw ClassCastException.
      id = ViewIds.vpBanner;
      ViewPagerCustomDuration vpBanner = (ViewPagerCustomDuration) ViewBindings.findChildViewById(root, id);
      if (vpBanner == null) {
        break missingId;
      }

      id = ViewIds.waterMark;
      View waterMark = ViewBindings.findChildViewById(root, id);
      if (waterMark == null) {
        break missingId;
      }
      // Last lookup in the block. When control reaches the return below, id holds
      // ViewIds.waterMark and every earlier view has been found.
      ClaimOfferBinding bindwaterMark = ClaimOfferBinding.bind(waterMark);

      // Reached only when all lookups inside the block have succeeded. Arguments are positional,
      // and many neighbours share a type, for example the nine CardViews from cvCourseCleaning to
      // cvViewAll1, so reordering them compiles but puts views in the wrong fields. root appears
      // twice: once cast as rootView and once as swipeRefreshLayout.
      return new LearnFragmentBinding((SwipeRefreshLayout) root, btnEnroll, bindcorrectQuestions,
          cvCourseCleaning, cvValmeRixPricing, cvHowToImprove, cvOtherOptions, cvScheduleCall,
          cvShareWithFriends, cvSpeakToExperts, cvUnAttemptedTest, cvViewAll1, cvViewMore1,
          bindedurevMoney, bindinfinity, bindinfinityOld, ivCourseCleaning, ivGridToggle,
          ivHowToImprove, ivShareWithFriends, ivSpeakToExperts, bindlSessionBanner,
          bindlWebsitePromo, layoutDots, lineSeparator, llBanner, llBannerAd, bindllBannerPlan,
          bindllContactUS, llContainer, llEnrolledCourses, llFeaturedContent, bindllGiftValmerixBanner,
          bindllInfinityOptions, bindllPerMonthBanner, llRecentlyViewed, llRecommendedContent,
          bindllUpNext, bindllWeakTopics, bindllWhatToDo, mScroll, swipeRefreshLayout,
          bindplaceholder, bindrecommendScale, bindreferral, bindrenew, rvBannerAd, rvCourseCategories,
          rvEnrolledCourses, rvFeaturedContent, rvRecentlyViewed, rvRecommendedContent,
          bindstreakActivation, bindstreakProgress, bindtryValmeRix, tvCourseMessage, tvCoursesJoined,
          tvHowToImprove, tvRecommendedContent, tvShareWithFriends, tvStreakText, tvTimer2,
          tvViewAllRecent, tvViewMore1, binduserActivationNew, vContinueWhereULeft, vDemoRecommended,
          view1, viewReferralSeparator, vpBanner, bindwaterMark);
    }
    // Runs only after a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry. If the resources do not know the id, it throws
    // Resources.NotFoundException instead. For example, a missing tvTimer2 yields a message ending
    // in the entry name behind ViewIds.tvTimer2.
    String missingId = root.getResources().getResourceName(id);
    // NullPointerException signals the missing view, with the resource name appended to a fixed
    // prefix. No binding is created, and the inflated tree is not returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
