/*
 * Builds and drives the user's own profile screen: a header with name, photo, designation,
 * institute or city, level, an about text that folds to three lines, membership label, upgrade
 * button and two counters, above a ViewPager of four tabs. onCreateView checks every required
 * view, builds the binding, reads preferences and the user cache, wires clicks and the
 * collapsing-bar title, and registers four local broadcast receivers that onDestroyView
 * unregisters. onResume replays the button animations, fills the header from the cached profile
 * through refreshProfile, enqueues two profile requests, re-reads the category from preferences
 * and builds the tabs on the first pass only. The receivers and onClick depend on the upgrade
 * button text that refreshProfile sets.
 */
package com.valmerix.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.ColorResources;
import com.valmerix.DrawableIds;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.LeaveCategoryActivity;
import com.valmerix.activity.LevelActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.activity.StreakDetailActivityNew;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.databinding.FragmentMyProfileBinding;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.EditProfileActivityKot;
import com.valmerix.ui.activities.MyPurchasesActivityK;
import com.valmerix.util.CircleCropTransformation;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;
import com.valmerix.util.DisplayUtils;

public class ProfileFragment extends Fragment implements View.OnClickListener {
    /**
     * Read from the fragment argument "data", defaulting to an empty string. Used as the userId
     * tab argument and in the counts request, while the user info request uses the cache's own
     * user id.
     */
    public String userId;
    public TextView userNameText, designationText, instituteText, levelText, aboutText, seeMoreText, infinityText;
    public LocalBroadcastManager localBroadcastManager;
    public ViewPager viewPager;
    public SharedPreferences prefs;
    /**
     * Set only in onResume from preference "catId", defaulting to "0". The upgrade and infinity
     * clicks pass it to the payment screen.
     */
    public String categoryId;
    /**
     * Read from preference "catName" in onCreateView and again in onResume, defaulting to "0". It
     * shows in the non-member label and picks the analytics event when the category is changed.
     */
    public String categoryName;
    public FragmentMyProfileBinding binding;
    public AppBarLayout appBarLayout;
    /**
     * The about-text layout listener reads and clears this flag, so the three-line collapse runs
     * once per refresh.
     */
    public Context hostContext;
    public boolean firstLayout = true;
    public Vibrator vibrator;
    public FirebaseAnalytics analytics;
    public UserCacheManager userCacheManager;

    /**
     * The default of -1 marks an intent without the "CorrectAnswer" extra, and such an intent
     * leaves the counter unchanged. A value of 12 sets the text to "12".
     */
    public final BroadcastReceiver correctAnswerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int earned = intent.getIntExtra("CorrectAnswer", -1);
            if (earned != -1) {
                binding.tvCorrectAnswer.setText(String.valueOf(earned));
            }
        }
    };

    /**
     * Re-reads the cached profile and redraws the header. refreshProfile returns early if the
     * fragment is detached or the cache holds no profile.
     */
    public final BroadcastReceiver profileUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshProfile();
        }
    };

    /**
     * Sets only the label visibility, the icon after the name and the button text. Colours and
     * background stay as they are until the next refreshProfile. After this the button text no
     * longer equals the upgrade string, so a tap on it takes the change-category branch of
     * onClick.
     */
    public final BroadcastReceiver contentPurchasedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            infinityText.setVisibility(View.VISIBLE);
            userNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResources.ic_infinity_user_18dp, 0);
            binding.tvUpgrade.setText(StringResources.infinity);
        }
    };

    /**
     * Putting the upgrade text back makes the next tap on the button take the payment branch of
     * onClick again.
     */
    public final BroadcastReceiver subscriptionExpiredReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            infinityText.setVisibility(View.GONE);
            binding.tvUpgrade.setText(StringResources.upgrade);
        }
    };

    /**
     * The current page index picks which child fragment to scroll. The cast in each case matches
     * the class that setupTabs adds at that position, so the two methods must keep the same tab
     * order. Nothing happens when there is no pager, no adapter, or an index outside 0 to 3.
     */
    public void scrollToTop() {
        if (viewPager != null) {
            int currentTabIndex = viewPager.getCurrentItem();

            FragmentTabAdapter pagerAdapter = (FragmentTabAdapter) viewPager.getAdapter();
            if (pagerAdapter != null) {
                switch (currentTabIndex) {
                    case 0:
                        AnalysisFragment analysisFragment = (AnalysisFragment) pagerAdapter.getItem(currentTabIndex);
                        if (analysisFragment.scrollView != null) {
                            analysisFragment.scrollView.smoothScrollTo(0, 0);
                        }
                        break;

                    case 1:
                        AttemptedTestFragment testsFragment = (AttemptedTestFragment) pagerAdapter.getItem(currentTabIndex);
                        // The tests tab can hold both a list and a scroll view, so the list is
                        // reset to its first item and the scroll view is also scrolled to the top.
                        if (testsFragment.recyclerView != null && testsFragment.recyclerView.getLayoutManager() != null) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) testsFragment.recyclerView.getLayoutManager();
                            linearLayoutManager.scrollToPosition(0);
                        }
                        if (testsFragment.scrollView != null) {
                            testsFragment.scrollView.smoothScrollTo(0, 0);
                        }
                        break;

                    case 2:
                        UserQuestionsFragment doubtFragment = (UserQuestionsFragment) pagerAdapter.getItem(currentTabIndex);
                        if (doubtFragment.recyclerView != null && doubtFragment.recyclerView.getLayoutManager() != null) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) doubtFragment.recyclerView.getLayoutManager();
                            linearLayoutManager.scrollToPosition(0);
                        }
                        break;

                    case 3:
                        DocVideoFragment docsVideoFragment = (DocVideoFragment) pagerAdapter.getItem(currentTabIndex);
                        if (docsVideoFragment.recyclerView != null && docsVideoFragment.recyclerView.getLayoutManager() != null) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) docsVideoFragment.recyclerView.getLayoutManager();
                            linearLayoutManager.scrollToPosition(0);
                        }
                        break;
                }
            }
        }
    }

    /**
     * The detached check matters because the code below calls getString and requireActivity, which
     * need an attached fragment. When the cache holds no profile, every header view keeps what it
     * showed before.
     */
    public void refreshProfile() {
        if (!this.isAdded()) {
            return;
        }
        UserProfile2 profile = userCacheManager.getUserProfile();
        if (profile == null) {
            return;
        }

        binding.ivUserImage.setOnClickListener(view -> analytics.logEvent("ProfileScr_ProfilePic_Click", null));

        userNameText.setText(profile.getUserName());

        if (!TextUtils.isEmpty(profile.getUserImage())) {
            String userImage = profile.getUserImage();
            // Spaces in the image URL become '+' before loading, for example "a b.jpg" becomes
            // "a+b.jpg". The image is fitted, centre-cropped and cut to a circle, with a
            // placeholder shown while it loads. An empty URL skips loading and leaves the current
            // image.
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(userImage.replace(" ", "+"));
            request.fit();
            request.centerCrop();
            request.placeholder(DrawableIds.user_icon_placeholder);
            request.transform(new CircleCropTransformation());
            request.into(binding.ivUserImage, null);
        }
        // Empty fields hide their view, and fields with a value show it again.
        if (!TextUtils.isEmpty(profile.getDesignation())) {
            designationText.setVisibility(View.VISIBLE);
            designationText.setText(profile.getDesignation());
        } else {
            designationText.setVisibility(View.GONE);
        }

        // Institute "X" with city "Y" shows "X, Y". Only an institute shows "X", only a city shows
        // "Y", and neither hides the view.
        if (!TextUtils.isEmpty(profile.getInstitute())) {
            instituteText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(profile.getCity())) {
                instituteText.setText(String.format("%s, %s", profile.getInstitute(), profile.getCity()));
            } else {
                instituteText.setText(profile.getInstitute());
            }
        } else if (!TextUtils.isEmpty(profile.getCity())) {
            instituteText.setVisibility(View.VISIBLE);
            instituteText.setText(profile.getCity());

        } else {
            instituteText.setVisibility(View.GONE);
        }
        levelText.setText(CommonUtil.Companion.formatLevel(profile.getLevel())
        );

        // Members get the gold membership label, an icon after the name and a grey "change exam"
        // button. Everyone else gets the brand name plus categoryName and a blue "upgrade" button.
        // onClick compares the button text with the upgrade string to choose its branch, so this
        // text also decides what the button does.
        if (userCacheManager.isInfinityMember()) {
            infinityText.setText(getString(StringResources.valmerix_infinity_member));
            infinityText.setTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), ColorResources.goldeb_text));
            userNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResources.ic_infinity_user_18dp, 0);
            binding.tvUpgrade.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), ColorResources.textColorDarkGrey));
            binding.tvUpgrade.setBackground(ContextCompat.getDrawable(getActivity(), DrawableResources.selector_grey_blue_round_rect));
            binding.tvUpgrade.setText(getString(StringResources.change_exam));
        } else {
            binding.tvUpgrade.setVisibility(View.VISIBLE);
            infinityText.setTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), ColorResources.gray_text2));
            infinityText.setText(getString(StringResources.valmerix) + " " + categoryName);
            binding.tvUpgrade.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), ColorResources.colorPrimary));
            binding.tvUpgrade.setBackground(ContextCompat.getDrawable(getActivity(), DrawableResources.selector_blue_white_rounded_rect));
            binding.tvUpgrade.setText(getString(StringResources.upgrade));
        }

        // Max lines is first set back to unlimited so the line count below is measured on the full
        // text and not on a previous three-line cut.
        if (!TextUtils.isEmpty(profile.getAbout())) {
            binding.llAbout.setVisibility(View.VISIBLE);
            aboutText.setMaxLines(Integer.MAX_VALUE);
            aboutText.setText(profile.getAbout());
            firstLayout = true;
            // Layout has to finish before getLineCount is meaningful, so the check runs in a
            // global layout callback and not right after setText.
            aboutText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // firstLayout is set back to true on each refresh, so a new about text is
                    // re-checked.
                    if (firstLayout) {
                        firstLayout = false;
                        // Five measured lines fold to 3 and show "see more". Two lines stay as
                        // they are and hide it.
                        if (aboutText.getLineCount() > 3) {
                            seeMoreText.setVisibility(View.VISIBLE);
                            // An ObjectAnimator with zero duration applies maxLines 3 through the
                            // view's setter at once.
                            ObjectAnimator.ofInt(aboutText, "maxLines", 3).setDuration(0L).start();
                        } else {
                            seeMoreText.setVisibility(View.GONE);
                        }
                    }
                    // The listener removes itself after its first call, so later layouts, such as
                    // the expansion after "see more", are not folded again.
                    aboutText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            // Expands to 100 lines over 250 ms and hides "see more" as the animation starts, so
            // text longer than 100 lines stays cut. Each refresh sets a new listener that replaces
            // the previous one.
            seeMoreText.setOnClickListener(view -> {
                ObjectAnimator animation = ObjectAnimator.ofInt(aboutText, "maxLines", 100);
                animation.setDuration(250);
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        seeMoreText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animation.start();
            });
        } else {
            binding.llAbout.setVisibility(View.GONE);
        }
    }

    /**
     * Every profile field falls back to an empty string, so the arguments never hold null, even
     * when the cache has no profile. The same Bundle goes to three tabs, while the tests tab is
     * built through newInstance(1). The order of addFragment calls fixes the page indices that
     * scrollToTop and the page-change analytics rely on.
     */
    public void setupTabs(ViewPager viewPager) {
        String about = "";
        String joiningDate = "";
        String userImage = "";
        String userName = "";

        UserProfile2 profile = userCacheManager.getUserProfile();
        if (profile != null) {
            about = !TextUtils.isEmpty(profile.getAbout()) ? profile.getAbout() : "";
            joiningDate = !TextUtils.isEmpty(profile.getJoiningDate()) ? profile.getJoiningDate() : "";
            userImage = !TextUtils.isEmpty(profile.getUserImage()) ? profile.getUserImage() : "";
            userName = !TextUtils.isEmpty(profile.getUserName()) ? profile.getUserName() : "";
        }
        userImage = userImage.replace("http:", "https:");

        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("about", about);
        args.putString("joining_date", joiningDate);
        args.putString("user_image", userImage);
        args.putString("user_name", userName);
        args.putBoolean("isFromNewActivity", false)
        ;
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());

        AnalysisFragment analysisFragment = new AnalysisFragment();
        analysisFragment.setArguments(args);
        adapter.addFragment(analysisFragment, "Analysis");

        adapter.addFragment(AttemptedTestFragment.newInstance(1), "Tests");

        UserQuestionsFragment doubtFragment = new UserQuestionsFragment();
        doubtFragment.setArguments(args);
        adapter.addFragment(doubtFragment, "Doubts");

        Fragment docsVideoFragment = new DocVideoFragment();
        docsVideoFragment.setArguments(args);
        adapter.addFragment(docsVideoFragment, "Docs/Videos");

        viewPager.setAdapter(adapter);
        // The transformer shrinks each page as it moves away from the centre. false keeps the
        // normal drawing order.
        viewPager.setPageTransformer(false, new PageZoomTransformer());
        // With four pages, a limit of 5 keeps every page alive, so switching tabs does not rebuild
        // them.
        viewPager.setOffscreenPageLimit(5);
    }

    /**
     * Each branch compares the clicked view's id with a different view id, so one tap runs at most
     * one branch. The network-checked branches show a no-internet toast and return before logging
     * or navigating.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.llLevel) {
            analytics.logEvent("MyProfile_levels_click", null);
            startActivity(new Intent(getActivity(), LevelActivity.class)
                    .putExtra("userId", userId)
                    .putExtra("LearningMinutes", 0L));
        }
        if (v.getId() == ViewIds.llLearningMinutes) {
            analytics.logEvent("MyProfile_learning_minutes_click", null);
            startActivity(new Intent(getContext(), StreakDetailActivityNew.class));
        }
        if (v.getId() == ViewIds.llCorrectAnswers) {
            analytics.logEvent("MyProfile_correct_answers_click", null);
            startActivity(new Intent(getContext(), RecommendedTestActivity.class));
        }
        if (v.getId() == ViewIds.tvEditProfile) {
            if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                return;
            }
            analytics.logEvent("MyProfile_Edit_Profile", null);
            vibrator.vibrate(70);
            Intent intent = new Intent(getActivity(), EditProfileActivityKot.class);
            // Request code 1500 marks the edit-profile result. Before opening the screen, the
            // device vibrates for 70 ms.
            startActivityForResult(intent, 1500);
        }
        if (v.getId() == ViewIds.tvInfinity) {
            if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                return;
            }
            CommonUtil.Companion.saveUpgradeSource(getActivity(), "My Profile Infinity Text");
            Bundle bundle = new Bundle();
            bundle.putString("catId", categoryId);
            bundle.putString("catName", categoryName);
            bundle.putString("courseId", "0");
            bundle.putString("source", "My Profile Screen");
            bundle.putString("ad_text", getString(StringResources.valmerix_infinity_member));
            Intent intent = new Intent(getActivity(), PaymentBaseActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        }
        if (v.getId() == ViewIds.tvUpgrade) {
            if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                return;
            }
            // The branch follows the button's current text, which refreshProfile and the purchase
            // and expiry receivers set. Any text other than the upgrade string leads to the
            // change-category screen.
            if (binding.tvUpgrade.getText().equals(getString(StringResources.upgrade))) {
                Log.d("My_PROFILE", "onClick: catId--" + categoryId + categoryName);

                // A user whose current category is already bought and who is a member or has
                // purchases goes to the purchases screen and not to payment.
                if (CommonUtil.Companion.isCategoryPurchased(userCacheManager, categoryId)
                        && (userCacheManager.isInfinityMember() ||
                        (userCacheManager.getUserProfile() != null && userCacheManager.getUserProfile().hasPurchases()))) {
                    startActivity(new Intent(getActivity(), MyPurchasesActivityK.class));
                    return;
                }
                if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                    return;
                }
                CommonUtil.Companion.saveUpgradeSource(getActivity(), "My Profile Upgrade Button");
                Bundle bundle = new Bundle();
                bundle.putString("catId", categoryId);
                bundle.putString("catName", categoryName);
                // The stored bundle id is kept as a string and parsed here. A missing value gives
                // 0, and a non-numeric value throws NumberFormatException.
                bundle.putInt("bundleId", Integer.parseInt(prefs.getString("bundleId_primary_cat", "0")));
                bundle.putString("courseId", "0");
                bundle.putString("source", "My Profile Screen");
                bundle.putString("ad_text", "Upgrade");
                Intent intent = new Intent(getActivity(), PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(
                        intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle());
                analytics.logEvent("MyProfile_upgrade_btn", null);
            } else {
                // Either spelling of "Class" in the category name logs the change-class event, and
                // any other name logs change-exam.
                if (categoryName.contains("Class") || categoryName.contains("class")) {
                    analytics.logEvent("MyProfile_Change_class", null);
                } else {
                    analytics.logEvent("MyProfile_Change_exam", null);
                }
                startActivity(new Intent(getActivity(), LeaveCategoryActivity.class));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the layout's own root becomes the fragment view.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_my_profile, null, false);

        // Look up every required view of the layout; a missing one ends in the exception below.
        int id;
        // Each failed lookup breaks out of the block to the exception at its end. The variable id
        // still holds the id being checked, so the message names the first missing view.
        findViews:
        {
            id = ViewIds.appBarLayout;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBar == null) break findViews;
            id = ViewIds.ivUserImage;
            RoundedImageView ivUserImage = (RoundedImageView) ViewBindings.findChildViewById(view, id);
            if (ivUserImage == null) break findViews;
            id = ViewIds.llAbout;
            LinearLayout llAbout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llAbout == null) break findViews;
            id = ViewIds.llCorrectAnswers;
            LinearLayout llCorrectAnswers = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llCorrectAnswers == null) break findViews;
            id = ViewIds.llLearningMinutes;
            LinearLayout llLearningMinutes = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llLearningMinutes == null) break findViews;
            id = ViewIds.llLevel;
            LinearLayout llLevel = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llLevel == null) break findViews;
            id = ViewIds.llUserInfo;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.llUserStats;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.rlUserInfo;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.tabs;
            CustomTabLayout tabs = (CustomTabLayout) ViewBindings.findChildViewById(view, id);
            if (tabs == null) break findViews;
            id = ViewIds.tvAbout;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.tvCity;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.tvCorrectAnswer;
            TextView tvCorrectAnswer = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCorrectAnswer == null) break findViews;
            id = ViewIds.tvDesignation;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.tvEditProfile;
            TextView tvEditProfile = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvEditProfile == null) break findViews;
            id = ViewIds.tvInfinity;
            TextView tvInfinity = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvInfinity == null) break findViews;
            id = ViewIds.tvInstitute;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.tvLabelAbout;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.tvLabelCorrectAnswer;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.tvLabelLearningTime;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.tvLabelLevel;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.tvLearningTime;
            TextView tvLearningTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLearningTime == null) break findViews;
            id = ViewIds.tvLevel;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.tvSeeMore;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.tvUpgrade;
            TextView tvUpgrade = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvUpgrade == null) break findViews;
            id = ViewIds.tvUserName;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = ViewIds.viewPager;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, id);
            if (pager == null) break findViews;

            // The root view is cast to CoordinatorLayout, so the layout's root must be of that
            // type.
            binding = new FragmentMyProfileBinding((CoordinatorLayout) view, appBar, ivUserImage, llAbout,
                    llCorrectAnswers, llLearningMinutes, llLevel, tabs, tvCorrectAnswer, tvEditProfile,
                    tvInfinity, tvLearningTime, tvUpgrade, pager);

            if (getActivity() != null) {
                // Preferences are loaded only when an activity is attached, and the category name
                // just below reads from them.
                prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
            }
            categoryName = prefs.getString("catName", "0");

            hostContext = getContext();
            appBarLayout = view.findViewById(ViewIds.appBarLayout);
            userCacheManager = new UserCacheManager(getActivity());
            if (getActivity() != null) {
                analytics = FirebaseAnalytics.getInstance(getActivity());
            }
            if (getArguments() != null) {
                userId = getArguments().getString("data", "");
            }
            userNameText = view.findViewById(ViewIds.tvUserName);
            ((TextView) view.findViewById(ViewIds.tvCity)).setVisibility(View.GONE);
            designationText = view.findViewById(ViewIds.tvDesignation);
            instituteText = view.findViewById(ViewIds.tvInstitute);
            levelText = view.findViewById(ViewIds.tvLevel);
            aboutText = view.findViewById(ViewIds.tvAbout);
            infinityText = view.findViewById(ViewIds.tvInfinity);

            binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // The cast requires the host to be a HomeActivity. The title appears only
                    // while its activeRequests equals 1. An offset of -300 shows the title with
                    // the user name, and -100 hides it.
                    if (((HomeActivity) hostContext).activeRequests == 1) {
                        if (verticalOffset < -280) {
                            ((HomeActivity) hostContext).titleView.setVisibility(View.VISIBLE);
                            ((HomeActivity) hostContext).titleView.setText("" + userNameText.getText());
                        } else {
                            ((HomeActivity) hostContext).titleView.setVisibility(View.GONE);
                        }
                    }
                }
            });

            seeMoreText = view.findViewById(ViewIds.tvSeeMore);
            viewPager = view.findViewById(ViewIds.viewPager);

            // These counters start from stored values, "0" and "0m" by default. The correct-answer
            // receiver updates the first one later.
            binding.tvCorrectAnswer.setText(String.valueOf(prefs.getInt("CorrectAnswer", 0)));
            binding.tvLearningTime.setText(prefs.getString("learningTime", "0m"));

            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Page indices follow the tab order from setupTabs. Any index outside 0 to 3
                    // logs nothing.
                    switch (position) {
                        case 0:
                            analytics.logEvent("My_Profile_Analysis_Click", null);
                            break;
                        case 1:
                            analytics.logEvent("My_Profile_Tests_Click", null);
                            break;
                        case 2:
                            analytics.logEvent("MyProfile_Questions_Click", null);
                            break;
                        case 3:
                            analytics.logEvent("MyProfile_DocsVids_Click", null);
                            break;
                    }
                }
            });

            // The four registrations here pair with the four unregistrations in onDestroyView, so
            // each view lifetime registers every receiver exactly once.
            localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

            localBroadcastManager.registerReceiver(profileUpdatedReceiver, new IntentFilter("profile_updated"));

            localBroadcastManager.registerReceiver(contentPurchasedReceiver, new IntentFilter("content_purchased"));

            localBroadcastManager.registerReceiver(subscriptionExpiredReceiver, new IntentFilter("subscription_expired"));

            localBroadcastManager.registerReceiver(correctAnswerReceiver, new IntentFilter("correct_answer"));

            binding.llLearningMinutes.setOnClickListener(this);
            binding.llCorrectAnswers.setOnClickListener(this);
            binding.llLevel.setOnClickListener(this);
            binding.tvEditProfile.setOnClickListener(this);
            binding.tvInfinity.setOnClickListener(this);
            binding.tvUpgrade.setOnClickListener(this);

            // Used only for the short vibration on the edit-profile tap.
            vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

            return view;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Receivers are removed with the view because their handlers write to views of this
        // layout.
        localBroadcastManager.unregisterReceiver(profileUpdatedReceiver);
        localBroadcastManager.unregisterReceiver(contentPurchasedReceiver);
        localBroadcastManager.unregisterReceiver(subscriptionExpiredReceiver);
        localBroadcastManager.unregisterReceiver(correctAnswerReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Two sets are loaded from the same animator resource because one AnimatorSet can target
        // only one view. Each button gets its own copy and runs the same animation.
        AnimatorSet ad = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), DrawableResources.anim_up_to_down);
        AnimatorSet ad2 = (AnimatorSet) AnimatorInflater.loadAnimator(com.facebook.FacebookSdk.getApplicationContext(), DrawableResources.anim_up_to_down);
        ad2.setTarget(binding.tvUpgrade);
        ad.setTarget(binding.tvEditProfile);
        ad2.start();
        ad.start();

        // When the host's analysisType is 0, the first tab is selected. The value is then set to
        // 1, so later resumes do not switch again unless it returns to 0.
        if (getActivity() != null && ((HomeActivity) getActivity()).analysisType == 0) {
            binding.viewPager.setCurrentItem(0);
            ((HomeActivity) getActivity()).analysisType = 1;
        }

        if (getActivity() != null) {
            // refreshProfile runs before categoryName is re-read below, so the non-member label
            // uses the value read in onCreateView or on the previous resume.
            refreshProfile();

            // The counts request is for userId from the arguments, and the user info request is
            // for the cache's user id. Each callback object receives this fragment, the activity
            // and the parameter string.
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(userId, "userId");
            CommonParams commonParams = androidx.activity.m.buildWithToken(userCacheManager, builder, "token", builder);
            RestClient.getNewApiInterface().getOtherProfileBasicCounts(commonParams.getMap())
                    .enqueue(new ProfileCountsResolver(this, getActivity(), commonParams.toString()));

            CommonParams.Builder builder2 = new CommonParams.Builder();
            builder2.addIfNotNull("YOUR_API_KEY", "apiKey");
            builder2.addIfNotNull(userCacheManager.getUserId(), "userId");
            CommonParams commonParams2 = androidx.activity.m.buildWithToken(userCacheManager, builder2, "token", builder2);
            RestClient.getNewApiInterface().getUserInfo(commonParams2.getMap())
                    .enqueue(new UserInfoResolver2(this, getActivity(), commonParams2.toString()));

            prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
            categoryId = prefs.getString("catId", "0");
            categoryName = prefs.getString("catName", "0");
        }

        if (getView() != null) {
            // Tabs are built only while the pager has no adapter, so later resumes keep the
            // existing pages and their state.
            if (viewPager.getAdapter() == null) {
                if (!this.isAdded()) {
                    return;
                }
                setupTabs(viewPager);
                // setupWithViewPager creates one tab per page title. The loop then gives each tab
                // a custom text view with that title and adds 5 dp, converted to pixels, to the
                // left and right margins of the tab's parent view.
                binding.tabs.setupWithViewPager(viewPager);

                androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
                if (adapter != null) {
                    for (int i = 0; i < binding.tabs.getTabCount(); i++) {
                        TabLayout.Tab tab = binding.tabs.getTabAt(i);
                        if (tab != null) {
                            TextView v = (TextView) LayoutInflater.from(getActivity()).inflate(LayoutRes.custom_tab_textview, null);
                            v.setText(adapter.getPageTitle(i));
                            tab.setCustomView(v);

                            View tabView = tab.getCustomView();
                            if (tabView != null) {
                                View tabParent = (View) (tabView.getParent());
                                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tabParent.getLayoutParams();
                                p.leftMargin = DisplayUtils.dpToPx(5, getActivity());
                                p.rightMargin = DisplayUtils.dpToPx(5, getActivity());
                                tabParent.setLayoutParams(p);
                            }
                        }
                    }
                }
            }
        }
    }
}
