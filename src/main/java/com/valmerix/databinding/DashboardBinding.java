/*
 * Builds the binding for a dashboard screen out of an already inflated view tree. A static table
 * gives each known view id a slot, and mapBindings fills a 46-slot array from the tree. The
 * constructor then passes each slot to ContentDataBinding, either cast directly or wrapped in a
 * nested include binding. Each include helper returns null when its include is absent and throws
 * NullPointerException naming the resource when a required child is missing, so a broken layout
 * fails at construction. One long, dirtyFlags, guarded by the instance lock, tracks a pending
 * pass: the constructor and invalidateAll set it to 2, and executeBindings zeroes it.
 */
package com.valmerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.ViewIds;
import com.valmerix.base.BaseViewModel;
import com.valmerix.util.ViewPagerCustomDuration;
import com.valmerix.viewmodels.LearnViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBindings;
/**
 * Each instance wraps exactly one inflated tree and stores itself on that tree's root under the
 * data-binding tag key, which is how library code can get from the root view back to this binding.
 */
public final class DashboardBinding extends ContentDataBinding{
    /**
     * Keys are view ids and values are slots in the array that collectViews builds with length 46,
     * so every value must stay below 46 and no two ids may share a slot. Slots 0 and 1 are not
     * listed here, yet the constructor reads them as a RelativeLayout and a LinearLayout. The
     * static initializer fills this table once, before any instance can be constructed.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts with all 64 bits set (-1L), so hasPendingBindings reports true from field
     * initialization onward; the constructor then narrows the value to 2 and executeBindings
     * brings it to 0. Every method here reads or writes it only inside synchronized(this).
     */
    public long dirtyFlags = -1L;
    static {
        // Index 2 is also the only index setVariable accepts. Changing this number alone leaves the two out
        // of step.
        viewIdToIndex.put(ViewIds.llWhatToDo, 2);
        // Slots 2 through 30 each hold the root of an included layout. The constructor wraps every
        // one of them in a nested binding, or passes null when mapBindings left the slot empty.
        viewIdToIndex.put(ViewIds.llBannerAd, 3);
        viewIdToIndex.put(ViewIds.renew, 4);
        viewIdToIndex.put(ViewIds.userActivationNew, 5);
        viewIdToIndex.put(ViewIds.streakActivation, 6);
        viewIdToIndex.put(ViewIds.llEnrolledCourses, 7);
        viewIdToIndex.put(ViewIds.removeCategory, 8);
        viewIdToIndex.put(ViewIds.llRecentlyViewed, 9);
        viewIdToIndex.put(ViewIds.llPracticeNdRevise, 10);
        // Slots 11 and 12 go to different helpers that build different binding types. The include
        // in slot 11 must contain fire_animation, ivBgFlames, pbStreakProgress and four texts. The
        // include in slot 12 needs ivImage, tv1, tv4, tvDays, tvTime and vTop instead.
        viewIdToIndex.put(ViewIds.streakProgress,11);
        viewIdToIndex.put(ViewIds.streakProgress2, 12);
        viewIdToIndex.put(ViewIds.llPerMonthBanner, 13);
        viewIdToIndex.put(ViewIds.llUpNext, 14);
        viewIdToIndex.put(ViewIds.infinity, 15);
        viewIdToIndex.put(ViewIds.infinityOld, 16);
        viewIdToIndex.put(ViewIds.llBannerPlan, 17);
        viewIdToIndex.put(ViewIds.referral, 18);
        viewIdToIndex.put(ViewIds.llWeakTopics, 19);
        viewIdToIndex.put(ViewIds.valmerixMoney, 20);
        viewIdToIndex.put(ViewIds.tryValmeRix, 21);
        viewIdToIndex.put(ViewIds.recommend_scale, 22);
        viewIdToIndex.put(ViewIds.llInfinityOptions, 23);
        viewIdToIndex.put(ViewIds.llCvOtherOption, 24);
        viewIdToIndex.put(ViewIds.llGiftValmerixBanner, 25);
        viewIdToIndex.put(ViewIds.lSessionBanner, 26);
        viewIdToIndex.put(ViewIds.lLearnEarnBanner, 27);
        viewIdToIndex.put(ViewIds.lWebsitePromo, 28);
        viewIdToIndex.put(ViewIds.waterMark, 29);
        viewIdToIndex.put(ViewIds.placeholder, 30);
        // Slots 31 through 45 are plain views that the constructor casts and passes straight on,
        // except slot 33, which only collectViews reads. A view of the wrong type throws
        // ClassCastException during construction, while an absent view simply passes null.
        viewIdToIndex.put(ViewIds.mScroll, 31);
        viewIdToIndex.put(ViewIds.clStreakText, 32);
        viewIdToIndex.put(ViewIds.fire_animation, 33);
        viewIdToIndex.put(ViewIds.tvStreakText, 34);
        viewIdToIndex.put(ViewIds.vTop1, 35);
        viewIdToIndex.put(ViewIds.tvPartnerCourse, 36);
        viewIdToIndex.put(ViewIds.rvCategoryCourses, 37);
        viewIdToIndex.put(ViewIds.llRecommendedContent, 38);
        viewIdToIndex.put(ViewIds.vDemoRecommended, 39);
        viewIdToIndex.put(ViewIds.tvRecommendedContent, 40);
        viewIdToIndex.put(ViewIds.rvRecommendedContent, 41);
        viewIdToIndex.put(ViewIds.view1, 42);
        viewIdToIndex.put(ViewIds.viewReferralSeparator, 43);
        viewIdToIndex.put(ViewIds.llFeaturedContent, 44);
        // The highest slot is 45, one below the length 46 passed to mapBindings. Adding an entry
        // means using slot 46 and raising that length to 47, or the slot falls outside the array.
        viewIdToIndex.put(ViewIds.rvFeaturedContent, 45);
    }

    /**
     * The root must already be inflated. collectViews runs inside the this(...) arguments so the
     * array exists before the super call, which Java requires to come first. The same array then
     * feeds every argument of that call.
     */
    public DashboardBinding(View rootView) {
        this(rootView, collectViews(rootView));
    }

    /**
     * views is indexed by the slot numbers from viewIdToIndex. A slot whose view was not found
     * holds null.
     */
    private DashboardBinding(View rootView, Object[] views) {
        // Arguments are matched to the superclass constructor by position only. Several same-typed
        // slots sit side by side: three RecyclerViews (37, 45, 41), three TextViews (36, 40, 34)
        // and four Views (39, 35, 42, 43). Swapping two of them still compiles but binds the wrong
        // view to the field.
        super(rootView,
                (ConstraintLayout) views[32],
                bindValmerixMoney(views[20]),
                views[15] != null ? InfinityBannerBinding.bind((View) views[15]) : null,
                views[16] != null ? LayoutVariantsBinding.bind((View) views[16]) : null,
                views[27] != null ? LatestAchievementsBinding.bind((View) views[27]) : null,
                views[26] != null ? SurveyBinding.bind((View) views[26]) : null,
                views[28] != null ? PromoBinding.bind((View) views[28]) : null,
                bindBannerAd(views[3]),
                views[17] != null ? CouponPriceBinding.bind((View) views[17]) : null,
                (LinearLayout) views[1],
                bindCvOtherOption(views[24]),
                bindEnrolledCourses(views[7]),
                (LinearLayout) views[44],
                views[25] != null ? GiftBannerBinding.bind((View) views[25]) : null,
                views[23] != null ? CourseUpgradeBinding.bind((View) views[23]) : null,
                views[13] != null ? FilterDialogBinding.bindMonthCost((View) views[13]) : null,
                bindPracticeNdRevise(views[10]),
                bindRecentlyViewed(views[9]),
                (LinearLayout) views[38],
                views[14] != null ? CouponSummaryBinding.bind((View) views[14]) : null,
                views[19] != null ? MultiVariantBinding.bindWeakTopics((View) views[19]) : null,
                views[2] != null ? RankListItemBinding.bindCourse((View) views[2]) : null,
                (NestedScrollView) views[31],
                views[30] != null ? ItemViewHorizontalBinding.bind((View) views[30]) : null,
                views[22] != null ? RecommendFeedbackBinding.bind((View) views[22]) : null,
                views[18] != null ? ReferralCodeBinding.bind((View) views[18]) : null,
                bindRemoveCategory(views[8]),
                bindRenew(views[4]),
                (RecyclerView) views[37],
                (RecyclerView) views[45],
                (RecyclerView) views[41],
                bindStreakActivation(views[6]),
                bindStreakProgress(views[11]),
                bindStreakProgress2(views[12]),
                bindTryValmeRix(views[21]),
                (TextView) views[36],
                (TextView) views[40],
                (TextView) views[34],
                bindUserActivation(views[5]),
                (View) views[39],
                (View) views[35],
                (View) views[42],
                (View) views[43],
                views[29] != null ? ClaimOfferBinding.bind((View) views[29]) : null);
        // The plain tags on llFirst and on the RelativeLayout in slot 0 are cleared. The keyed tag
        // set on the next line is stored separately from a view's plain tag, so clearing one does
        // not touch the other.
        this.llFirst.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        // This is a keyed setTag. A later binding constructed on the same root overwrites the
        // entry, and lookups from that root then return the newer binding.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Setting the flags takes the same lock that executeBindings and hasPendingBindings use, so a concurrent hasPendingBindings call sees
        // either the old value or 2, never a torn long.
        synchronized (this) {
            // Bit value 2 marks the binding as needing a pass, so hasPendingBindings returns true until executeBindings clears
            // it.
            this.dirtyFlags = 2L;
        }
        // Called after the flags are set, so the scheduled pass sees pending work. In the
        // data-binding library the pass runs later from a scheduled callback, not inside this
        // call.
        requestRebind();
    }

    /**
     * mapBindings walks rootView and stores each view whose id appears in viewIdToIndex at that
     * view's slot. Slots with no matching view stay null, which is what lets every include be
     * optional. The first null means no DataBindingComponent, and the fourth means no
     * included-layout table.
     */
    private static Object[] collectViews(View rootView) {
        // The length 46 must stay larger than every value in viewIdToIndex, whose highest entry is
        // 45.
        Object[] views = mapBindings(null, rootView, 46, null, viewIdToIndex);
        // the flame animation view is only type-checked, it is not kept
        LottieAnimationView fireAnimation = (LottieAnimationView) views[33];
        return views;
    }

    /**
     * Returns the exception instead of throwing it, so call sites read "throw missingView(...)"
     * and the compiler treats that branch as ending there.
     */
    private static NullPointerException missingView(View root, int id) {
        // getResourceName yields the full "package:id/name" form, for example
        // "<package>:id/ivMoney". For an id with no resource it throws
        // Resources.NotFoundException, which would surface instead of the NullPointerException.
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private static ItemCardBinding bindValmerixMoney(Object included) {
        // This early return is needed. findChildViewById on a null root finds nothing, and
        // missingView would then fail on root.getResources(), so an absent include would crash
        // instead of yielding null.
        if (included == null) {
            return null;
        }
        View root = (View) included;
        CardView card = (CardView) root;
        ImageView ivMoney = (ImageView) ViewBindings.findChildViewById(root, ViewIds.ivMoney);
        // Checks run in a fixed order (ivMoney, tvApplyWallet, tvValmerixMoney, tvWalletAmount),
        // and the first missing child ends the method. When several are missing, the message
        // therefore names only ivMoney.
        if (ivMoney == null) throw missingView(root, ViewIds.ivMoney);
        TextView tvApplyWallet = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvApplyWallet);
        if (tvApplyWallet == null) throw missingView(root, ViewIds.tvApplyWallet);
        TextView tvValmerixMoney = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvValmerixMoney);
        if (tvValmerixMoney == null) throw missingView(root, ViewIds.tvValmerixMoney);
        TextView tvWalletAmount = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvWalletAmount);
        if (tvWalletAmount == null) throw missingView(root, ViewIds.tvWalletAmount);
        // The CardView root fills both the first and the second argument, and the trailing 2 is
        // passed through unchanged.
        return new ItemCardBinding(card, card, ivMoney, tvApplyWallet, tvValmerixMoney, tvWalletAmount, 2);
    }

    /**
     * layoutDots is looked up before the root is cast to ConstraintLayout. If the root has the
     * wrong type and layoutDots is also missing, the NullPointerException is thrown first.
     */
    private static MultiLayoutBinding bindBannerAd(Object included) {
        if (included == null) {
            return null;
        }
        View root = (View) included;
        LinearLayout layoutDots = (LinearLayout) ViewBindings.findChildViewById(root, ViewIds.layoutDots);
        if (layoutDots == null) throw missingView(root, ViewIds.layoutDots);
        ConstraintLayout layout = (ConstraintLayout) root;
        TextView tvTimer2 = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvTimer2);
        if (tvTimer2 == null) throw missingView(root, ViewIds.tvTimer2);
        ViewPagerCustomDuration vpBanner = (ViewPagerCustomDuration) ViewBindings.findChildViewById(root, ViewIds.vpBanner);
        if (vpBanner == null) throw missingView(root, ViewIds.vpBanner);
        // The root fills both the first and the third argument.
        return new MultiLayoutBinding(layout, layoutDots, layout, tvTimer2, vpBanner);
    }

    /**
     * Binds the "other options" card. cvTelegram, tvValmeRixPricing and tvSpeakToExperts must exist,
     * yet they are not passed on. Removing them from the layout still fails here.
     */
    private static CvOtherOptionBinding bindCvOtherOption(Object included) {
        // The root is cast to CardView only after two children have been found. It fills the first
        // and the fourth constructor arguments.
        if (included == null) {
            return null;
        }
        View root = (View) included;
        CardView cvValmeRixPricing = (CardView) ViewBindings.findChildViewById(root, ViewIds.cvValmeRixPricing);
        if (cvValmeRixPricing == null) throw missingView(root, ViewIds.cvValmeRixPricing);
        CardView cvHowToImprove = (CardView) ViewBindings.findChildViewById(root, ViewIds.cvHowToImprove);
        if (cvHowToImprove == null) throw missingView(root, ViewIds.cvHowToImprove);
        CardView card = (CardView) root;
        CardView cvScheduleCall = (CardView) ViewBindings.findChildViewById(root, ViewIds.cvScheduleCall);
        if (cvScheduleCall == null) throw missingView(root, ViewIds.cvScheduleCall);
        CardView cvShareWithFriends = (CardView) ViewBindings.findChildViewById(root, ViewIds.cvShareWithFriends);
        if (cvShareWithFriends == null) throw missingView(root, ViewIds.cvShareWithFriends);
        CardView cvSpeakToExperts = (CardView) ViewBindings.findChildViewById(root, ViewIds.cvSpeakToExperts);
        if (cvSpeakToExperts == null) throw missingView(root, ViewIds.cvSpeakToExperts);
        // The cast applies before the null test. So a cvTelegram of another view type throws
        // ClassCastException rather than the missing-view error, and the same holds for every
        // lookup in these helpers.
        if ((CardView) ViewBindings.findChildViewById(root, ViewIds.cvTelegram) == null) throw missingView(root, ViewIds.cvTelegram);
        CardView cvTestUnattempted = (CardView) ViewBindings.findChildViewById(root, ViewIds.cvTestUnattempted);
        if (cvTestUnattempted == null) throw missingView(root, ViewIds.cvTestUnattempted);
        CardView cvUnAttemptedTest = (CardView) ViewBindings.findChildViewById(root, ViewIds.cvUnAttemptedTest);
        if (cvUnAttemptedTest == null) throw missingView(root, ViewIds.cvUnAttemptedTest);
        ImageView ivHowToImprove = (ImageView) ViewBindings.findChildViewById(root, ViewIds.ivHowToImprove);
        if (ivHowToImprove == null) throw missingView(root, ViewIds.ivHowToImprove);
        ImageView ivShareWithFriends = (ImageView) ViewBindings.findChildViewById(root, ViewIds.ivShareWithFriends);
        if (ivShareWithFriends == null) throw missingView(root, ViewIds.ivShareWithFriends);
        ImageView ivSpeakToExperts = (ImageView) ViewBindings.findChildViewById(root, ViewIds.ivSpeakToExperts);
        if (ivSpeakToExperts == null) throw missingView(root, ViewIds.ivSpeakToExperts);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvValmeRixPricing) == null) throw missingView(root, ViewIds.tvValmeRixPricing);
        TextView tvHowToImprove = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvHowToImprove);
        if (tvHowToImprove == null) throw missingView(root, ViewIds.tvHowToImprove);
        TextView tvShareWithFriends = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvShareWithFriends);
        if (tvShareWithFriends == null) throw missingView(root, ViewIds.tvShareWithFriends);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvSpeakToExperts) == null) throw missingView(root, ViewIds.tvSpeakToExperts);
        return new CvOtherOptionBinding(card, cvValmeRixPricing, cvHowToImprove, card, cvScheduleCall,
                cvShareWithFriends, cvSpeakToExperts, cvTestUnattempted, cvUnAttemptedTest, ivHowToImprove,
                ivShareWithFriends, ivSpeakToExperts, tvHowToImprove, tvShareWithFriends);
    }

    /**
     * Unlike the other helpers it has no null guard, so callers must pass a view already known to
     * be non-null, as bindEnrolledCourses does. The view must be a CardView, and the trailing 1 is
     * passed through unchanged.
     */
    private static CardTwoTextsBinding bindAddMoreCourses(View addMoreCourses) {
        TextView tv1 = (TextView) ViewBindings.findChildViewById(addMoreCourses, ViewIds.tv1);
        if (tv1 == null) throw missingView(addMoreCourses, ViewIds.tv1);
        TextView tvJoinMoreCourses = (TextView) ViewBindings.findChildViewById(addMoreCourses, ViewIds.tvJoinMoreCourses);
        if (tvJoinMoreCourses == null) throw missingView(addMoreCourses, ViewIds.tvJoinMoreCourses);
        return new CardTwoTextsBinding((CardView) addMoreCourses, tv1, tvJoinMoreCourses, 1);
    }

    private static EnrolledCoursesBinding bindEnrolledCourses(Object included) {
        if (included == null) {
            return null;
        }
        View root = (View) included;
        View addMoreCourses = ViewBindings.findChildViewById(root, ViewIds.addMoreCourses);
        if (addMoreCourses == null) throw missingView(root, ViewIds.addMoreCourses);
        // The nested binding is built before any sibling check. A child missing inside
        // addMoreCourses is therefore reported ahead of a missing barrier or any later sibling.
        CardTwoTextsBinding addMoreCoursesBinding = bindAddMoreCourses(addMoreCourses);
        // barrier, barrier2, btnEnroll, cvCourseCleaning, tvCourseMessage and tvViewAll1 are only
        // tested for presence. Removing any one of them from the layout makes construction throw.
        if ((Barrier) ViewBindings.findChildViewById(root, ViewIds.barrier) == null) throw missingView(root, ViewIds.barrier);
        if ((Barrier) ViewBindings.findChildViewById(root, ViewIds.barrier2) == null) throw missingView(root, ViewIds.barrier2);
        if ((Button) ViewBindings.findChildViewById(root, ViewIds.btnEnroll) == null) throw missingView(root, ViewIds.btnEnroll);
        if ((CardView) ViewBindings.findChildViewById(root, ViewIds.cvCourseCleaning) == null) throw missingView(root, ViewIds.cvCourseCleaning);
        CardView cvViewAll1 = (CardView) ViewBindings.findChildViewById(root, ViewIds.cvViewAll1);
        if (cvViewAll1 == null) throw missingView(root, ViewIds.cvViewAll1);
        LinearLayout cvViewMore1 = (LinearLayout) ViewBindings.findChildViewById(root, ViewIds.cvViewMore1);
        if (cvViewMore1 == null) throw missingView(root, ViewIds.cvViewMore1);
        ImageView ivCourseCleaning = (ImageView) ViewBindings.findChildViewById(root, ViewIds.ivCourseCleaning);
        if (ivCourseCleaning == null) throw missingView(root, ViewIds.ivCourseCleaning);
        ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(root, ViewIds.ivFilter);
        if (ivFilter == null) throw missingView(root, ViewIds.ivFilter);
        ImageView ivGridToggle = (ImageView) ViewBindings.findChildViewById(root, ViewIds.ivGridToggle);
        if (ivGridToggle == null) throw missingView(root, ViewIds.ivGridToggle);
        View lineSeparator = ViewBindings.findChildViewById(root, ViewIds.lineSeparator);
        if (lineSeparator == null) throw missingView(root, ViewIds.lineSeparator);
        RelativeLayout rlLikeNightMode = (RelativeLayout) ViewBindings.findChildViewById(root, ViewIds.rlLikeNightMode);
        if (rlLikeNightMode == null) throw missingView(root, ViewIds.rlLikeNightMode);
        RecyclerView rvCourseCategories = (RecyclerView) ViewBindings.findChildViewById(root, ViewIds.rvCourseCategories);
        if (rvCourseCategories == null) throw missingView(root, ViewIds.rvCourseCategories);
        RecyclerView rvEnrolledCourses = (RecyclerView) ViewBindings.findChildViewById(root, ViewIds.rvEnrolledCourses);
        if (rvEnrolledCourses == null) throw missingView(root, ViewIds.rvEnrolledCourses);
        RecyclerView rvSegregatedData = (RecyclerView) ViewBindings.findChildViewById(root, ViewIds.rvSegregatedData);
        if (rvSegregatedData == null) throw missingView(root, ViewIds.rvSegregatedData);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvCourseMessage) == null) throw missingView(root, ViewIds.tvCourseMessage);
        TextView tvCoursesJoined = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvCoursesJoined);
        if (tvCoursesJoined == null) throw missingView(root, ViewIds.tvCoursesJoined);
        TextView tvLikeAppNightmode = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvLikeAppNightmode);
        if (tvLikeAppNightmode == null) throw missingView(root, ViewIds.tvLikeAppNightmode);
        TextView tvNightModeNo = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvNightModeNo);
        if (tvNightModeNo == null) throw missingView(root, ViewIds.tvNightModeNo);
        TextView tvNightModeYes = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvNightModeYes);
        if (tvNightModeYes == null) throw missingView(root, ViewIds.tvNightModeYes);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvViewAll1) == null) throw missingView(root, ViewIds.tvViewAll1);
        TextView tvViewMore1 = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvViewMore1);
        if (tvViewMore1 == null) throw missingView(root, ViewIds.tvViewMore1);
        // The root is cast to ConstraintLayout only here, after every child lookup has passed.
        return new EnrolledCoursesBinding((ConstraintLayout) root, addMoreCoursesBinding, cvViewAll1, cvViewMore1,
                ivCourseCleaning, ivFilter, ivGridToggle, lineSeparator, rlLikeNightMode, rvCourseCategories,
                rvEnrolledCourses, rvSegregatedData, tvCoursesJoined, tvLikeAppNightmode, tvNightModeNo,
                tvNightModeYes, tvViewMore1);
    }

    /**
     * Looks up the same four ids as bindRecentlyViewed. Each search stays under its own include
     * root, so the two includes can reuse those ids without clashing. The trailing 4 in the
     * constructor call is passed through unchanged.
     */
    private static SliderBackDialogBinding bindPracticeNdRevise(Object included) {
        if (included == null) {
            return null;
        }
        View root = (View) included;
        RecyclerView rvRecentlyViewed = (RecyclerView) ViewBindings.findChildViewById(root, ViewIds.rvRecentlyViewed);
        if (rvRecentlyViewed == null) throw missingView(root, ViewIds.rvRecentlyViewed);
        TextView ttContinuew = (TextView) ViewBindings.findChildViewById(root, ViewIds.ttContinuew);
        if (ttContinuew == null) throw missingView(root, ViewIds.ttContinuew);
        TextView ttDocsVids = (TextView) ViewBindings.findChildViewById(root, ViewIds.ttDocsVids);
        if (ttDocsVids == null) throw missingView(root, ViewIds.ttDocsVids);
        View vContinueWhereULeft = ViewBindings.findChildViewById(root, ViewIds.vContinueWhereULeft);
        if (vContinueWhereULeft == null) throw missingView(root, ViewIds.vContinueWhereULeft);
        return new SliderBackDialogBinding((ConstraintLayout) root, rvRecentlyViewed, ttContinuew, ttDocsVids,
                vContinueWhereULeft, 4);
    }

    /**
     * Needs three more children than bindPracticeNdRevise: tvViewAllRecent, tvViewAllRecent1 and
     * vTop. A shared layout for both includes must therefore provide all seven.
     */
    private static RecyclerCardBinding bindRecentlyViewed(Object included) {
        if (included == null) {
            return null;
        }
        View root = (View) included;
        RecyclerView rvRecentlyViewed = (RecyclerView) ViewBindings.findChildViewById(root, ViewIds.rvRecentlyViewed);
        if (rvRecentlyViewed == null) throw missingView(root, ViewIds.rvRecentlyViewed);
        TextView ttContinuew = (TextView) ViewBindings.findChildViewById(root, ViewIds.ttContinuew);
        if (ttContinuew == null) throw missingView(root, ViewIds.ttContinuew);
        TextView ttDocsVids = (TextView) ViewBindings.findChildViewById(root, ViewIds.ttDocsVids);
        if (ttDocsVids == null) throw missingView(root, ViewIds.ttDocsVids);
        TextView tvViewAllRecent = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvViewAllRecent);
        if (tvViewAllRecent == null) throw missingView(root, ViewIds.tvViewAllRecent);
        TextView tvViewAllRecent1 = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvViewAllRecent1);
        if (tvViewAllRecent1 == null) throw missingView(root, ViewIds.tvViewAllRecent1);
        View vContinueWhereULeft = ViewBindings.findChildViewById(root, ViewIds.vContinueWhereULeft);
        if (vContinueWhereULeft == null) throw missingView(root, ViewIds.vContinueWhereULeft);
        View vTop = ViewBindings.findChildViewById(root, ViewIds.vTop);
        if (vTop == null) throw missingView(root, ViewIds.vTop);
        return new RecyclerCardBinding((ConstraintLayout) root, rvRecentlyViewed, ttContinuew, ttDocsVids,
                tvViewAllRecent, tvViewAllRecent1, vContinueWhereULeft, vTop);
    }

    /**
     * The root must be a CardView, and buttons only has to be present.
     */
    private static SubtitleBinding bindRemoveCategory(Object included) {
        if (included == null) {
            return null;
        }
        View root = (View) included;
        if ((LinearLayout) ViewBindings.findChildViewById(root, ViewIds.buttons) == null) throw missingView(root, ViewIds.buttons);
        TextView tvNo = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvNo);
        if (tvNo == null) throw missingView(root, ViewIds.tvNo);
        TextView tvText = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvText);
        if (tvText == null) throw missingView(root, ViewIds.tvText);
        TextView tvYes = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvYes);
        if (tvYes == null) throw missingView(root, ViewIds.tvYes);
        return new SubtitleBinding((CardView) root, tvNo, tvText, tvYes);
    }

    /**
     * Of 21 lookups, seven views reach CardTextBinding. The barrier, the five guidelines and the
     * eight colon, title and label texts must merely exist, and removing any of them throws here.
     */
    private static CardTextBinding bindRenew(Object included) {
        if (included == null) {
            return null;
        }
        View root = (View) included;
        if ((Barrier) ViewBindings.findChildViewById(root, ViewIds.barrier) == null) throw missingView(root, ViewIds.barrier);
        CardView cvPlanExpire = (CardView) ViewBindings.findChildViewById(root, ViewIds.cvPlanExpire);
        if (cvPlanExpire == null) throw missingView(root, ViewIds.cvPlanExpire);
        CardView cvplanTime = (CardView) ViewBindings.findChildViewById(root, ViewIds.cvplanTime);
        if (cvplanTime == null) throw missingView(root, ViewIds.cvplanTime);
        if ((Guideline) ViewBindings.findChildViewById(root, ViewIds.glDayColon) == null) throw missingView(root, ViewIds.glDayColon);
        if ((Guideline) ViewBindings.findChildViewById(root, ViewIds.glHourColon) == null) throw missingView(root, ViewIds.glHourColon);
        if ((Guideline) ViewBindings.findChildViewById(root, ViewIds.glMinColon) == null) throw missingView(root, ViewIds.glMinColon);
        if ((Guideline) ViewBindings.findChildViewById(root, ViewIds.glPlan) == null) throw missingView(root, ViewIds.glPlan);
        if ((Guideline) ViewBindings.findChildViewById(root, ViewIds.guideline) == null) throw missingView(root, ViewIds.guideline);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvDayColon) == null) throw missingView(root, ViewIds.tvDayColon);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvDayTitle) == null) throw missingView(root, ViewIds.tvDayTitle);
        TextView tvDays = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvDays);
        if (tvDays == null) throw missingView(root, ViewIds.tvDays);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvEpired) == null) throw missingView(root, ViewIds.tvEpired);
        TextView tvExpires = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvExpires);
        if (tvExpires == null) throw missingView(root, ViewIds.tvExpires);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvExtend) == null) throw missingView(root, ViewIds.tvExtend);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvHourColon) == null) throw missingView(root, ViewIds.tvHourColon);
        TextView tvHours = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvHours);
        if (tvHours == null) throw missingView(root, ViewIds.tvHours);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvMinColon) == null) throw missingView(root, ViewIds.tvMinColon);
        TextView tvMinutes = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvMinutes);
        if (tvMinutes == null) throw missingView(root, ViewIds.tvMinutes);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvRenew) == null) throw missingView(root, ViewIds.tvRenew);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvRenewDes) == null) throw missingView(root, ViewIds.tvRenewDes);
        TextView tvSeconds = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvSeconds);
        if (tvSeconds == null) throw missingView(root, ViewIds.tvSeconds);
        // The root is cast to RelativeLayout last, so all 21 lookups run before a type mismatch
        // shows up.
        return new CardTextBinding((RelativeLayout) root, cvPlanExpire, cvplanTime, tvDays, tvExpires, tvHours,
                tvMinutes, tvSeconds);
    }

    /**
     * fire_animation must exist inside this include even though the result only carries
     * ivBgFlames, the progress bar and two texts. The CardView root fills both of the first two
     * arguments.
     */
    private static ProgressCardBinding bindStreakActivation(Object included) {
        if (included == null) {
            return null;
        }
        View root = (View) included;
        CardView card = (CardView) root;
        if ((LottieAnimationView) ViewBindings.findChildViewById(root, ViewIds.fire_animation) == null) throw missingView(root, ViewIds.fire_animation);
        ImageView ivBgFlames = (ImageView) ViewBindings.findChildViewById(root, ViewIds.ivBgFlames);
        if (ivBgFlames == null) throw missingView(root, ViewIds.ivBgFlames);
        ProgressBar pbStreakActivation = (ProgressBar) ViewBindings.findChildViewById(root, ViewIds.pbStreakActivation);
        if (pbStreakActivation == null) throw missingView(root, ViewIds.pbStreakActivation);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvProgress) == null) throw missingView(root, ViewIds.tvProgress);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvStreakSubTitle) == null) throw missingView(root, ViewIds.tvStreakSubTitle);
        TextView tvStreakTitle = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvStreakTitle);
        if (tvStreakTitle == null) throw missingView(root, ViewIds.tvStreakTitle);
        TextView tvTimeRemaining = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvTimeRemaining);
        if (tvTimeRemaining == null) throw missingView(root, ViewIds.tvTimeRemaining);
        // The root is passed twice; tvProgress and tvStreakSubTitle were only checked above.
        return new ProgressCardBinding(card, card, ivBgFlames, pbStreakActivation, tvStreakTitle, tvTimeRemaining);
    }

    /**
     * Same root type and flame lookup as bindStreakActivation, but here the LottieAnimationView is
     * handed on. It needs pbStreakProgress rather than pbStreakActivation.
     */
    private static LottieCardBinding bindStreakProgress(Object included) {
        if (included == null) {
            return null;
        }
        View root = (View) included;
        CardView card = (CardView) root;
        LottieAnimationView fireAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, ViewIds.fire_animation);
        if (fireAnimation == null) throw missingView(root, ViewIds.fire_animation);
        ImageView ivBgFlames = (ImageView) ViewBindings.findChildViewById(root, ViewIds.ivBgFlames);
        if (ivBgFlames == null) throw missingView(root, ViewIds.ivBgFlames);
        ProgressBar pbStreakProgress = (ProgressBar) ViewBindings.findChildViewById(root, ViewIds.pbStreakProgress);
        if (pbStreakProgress == null) throw missingView(root, ViewIds.pbStreakProgress);
        TextView tvProgress = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvProgress);
        if (tvProgress == null) throw missingView(root, ViewIds.tvProgress);
        TextView tvTimeLeft = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvTimeLeft);
        if (tvTimeLeft == null) throw missingView(root, ViewIds.tvTimeLeft);
        TextView tvTodayStreak = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvTodayStreak);
        if (tvTodayStreak == null) throw missingView(root, ViewIds.tvTodayStreak);
        TextView tvTodayStreakDes = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvTodayStreakDes);
        if (tvTodayStreakDes == null) throw missingView(root, ViewIds.tvTodayStreakDes);
        return new LottieCardBinding(card, card, fireAnimation, ivBgFlames, pbStreakProgress, tvProgress, tvTimeLeft,
                tvTodayStreak, tvTodayStreakDes);
    }

    private static CreateGroupBinding bindStreakProgress2(Object included) {
        if (included == null) {
            return null;
        }
        View root = (View) included;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(root, ViewIds.ivImage);
        if (ivImage == null) throw missingView(root, ViewIds.ivImage);
        TextView tv1 = (TextView) ViewBindings.findChildViewById(root, ViewIds.tv1);
        if (tv1 == null) throw missingView(root, ViewIds.tv1);
        TextView tv4 = (TextView) ViewBindings.findChildViewById(root, ViewIds.tv4);
        if (tv4 == null) throw missingView(root, ViewIds.tv4);
        TextView tvDays = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvDays);
        if (tvDays == null) throw missingView(root, ViewIds.tvDays);
        TextView tvTime = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvTime);
        if (tvTime == null) throw missingView(root, ViewIds.tvTime);
        View vTop = ViewBindings.findChildViewById(root, ViewIds.vTop);
        if (vTop == null) throw missingView(root, ViewIds.vTop);
        // The root is cast to ConstraintLayout, so this include cannot be a CardView like the
        // other streak include.
        return new CreateGroupBinding((ConstraintLayout) root, ivImage, tv1, tv4, tvDays, tvTime, vTop);
    }

    private static TryValmeRixBinding bindTryValmeRix(Object included) {
        if (included == null) {
            return null;
        }
        View root = (View) included;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(root, ViewIds.barrier);
        if (barrier == null) throw missingView(root, ViewIds.barrier);
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, ViewIds.guideline);
        if (guideline == null) throw missingView(root, ViewIds.guideline);
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(root, ViewIds.ivImage);
        if (ivImage == null) throw missingView(root, ViewIds.ivImage);
        CardView card = (CardView) root;
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvText1) == null) throw missingView(root, ViewIds.tvText1);
        if ((TextView) ViewBindings.findChildViewById(root, ViewIds.tvText2) == null) throw missingView(root, ViewIds.tvText2);
        View vLine = ViewBindings.findChildViewById(root, ViewIds.vLine);
        if (vLine == null) throw missingView(root, ViewIds.vLine);
        // The CardView root fills the first and the fifth arguments. tvText1 and tvText2 only had
        // to be present.
        return new TryValmeRixBinding(card, barrier, guideline, ivImage, card, vLine);
    }

    /**
     * The root must be a ConstraintLayout, and guideline only has to be present. All other found
     * views are handed on in lookup order.
     */
    private static UserActivationBinding bindUserActivation(Object included) {
        if (included == null) {
            return null;
        }
        View root = (View) included;
        CardView cvActivationComplete = (CardView) ViewBindings.findChildViewById(root, ViewIds.cvActivationComplete);
        if (cvActivationComplete == null) throw missingView(root, ViewIds.cvActivationComplete);
        if ((Guideline) ViewBindings.findChildViewById(root, ViewIds.guideline) == null) throw missingView(root, ViewIds.guideline);
        ConstraintLayout layout = (ConstraintLayout) root;
        CircularProgressIndicator pbGetStarted = (CircularProgressIndicator) ViewBindings.findChildViewById(root, ViewIds.pbGetStarted);
        if (pbGetStarted == null) throw missingView(root, ViewIds.pbGetStarted);
        RelativeLayout rlProgress = (RelativeLayout) ViewBindings.findChildViewById(root, ViewIds.rlProgress);
        if (rlProgress == null) throw missingView(root, ViewIds.rlProgress);
        RecyclerView rvGetStartedBlock = (RecyclerView) ViewBindings.findChildViewById(root, ViewIds.rvGetStartedBlock);
        if (rvGetStartedBlock == null) throw missingView(root, ViewIds.rvGetStartedBlock);
        TextView tvGetStartedRatio = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvGetStartedRatio);
        if (tvGetStartedRatio == null) throw missingView(root, ViewIds.tvGetStartedRatio);
        TextView tvSubText = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvSubText);
        if (tvSubText == null) throw missingView(root, ViewIds.tvSubText);
        TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvSubTitle);
        if (tvSubTitle == null) throw missingView(root, ViewIds.tvSubTitle);
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvTitle);
        if (tvTitle == null) throw missingView(root, ViewIds.tvTitle);
        TextView tvUserName = (TextView) ViewBindings.findChildViewById(root, ViewIds.tvUserName);
        if (tvUserName == null) throw missingView(root, ViewIds.tvUserName);
        return new UserActivationBinding(layout, cvActivationComplete, pbGetStarted, rlProgress, rvGetStartedBlock,
                tvGetStartedRatio, tvSubText, tvSubTitle, tvTitle, tvUserName);
    }

    /**
     * Clears every dirty bit under the same lock the constructor and hasPendingBindings use.
     */
    @Override
    protected final void executeBindings() {
        // The pass writes no view. Its only effect is that hasPendingBindings turns false until
        // the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * True while any dirty bit is set. That covers -1 before construction finishes, and 2 until executeBindings
     * runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero value counts as pending, not only 2.
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Only the int 2 is accepted. The cast throws ClassCastException for anything that is not a
     * LearnViewModel, while null passes. Returning true tells the caller the variable belongs to
     * this binding, and every other index returns false.
     */
    @Override
    public final boolean setVariable(int index, Object viewModel) {
        if (2 == index) {
            LearnViewModel learnViewModel = (LearnViewModel) viewModel;
            return true;
        }
        return false;
    }

    /**
     * Sets the same value as the constructor. Repeated calls before the pass runs leave the flags
     * at 2, and each call asks the library for a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Always returns false, so no observed field change ever marks this binding dirty. Only the
     * constructor and invalidateAll set the flags.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
