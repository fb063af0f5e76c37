/*
 * Shows a member's profile screen for the user id passed in the intent: it asks the server for
 * that profile, fills the header (name, level, about text, subscription badge, photo, follow
 * label) and builds a tabbed pager whose tabs depend on whether the profile is the signed-in
 * user's own and whether it has created courses. onCreate reads the intent extras and the cached
 * session, wires the click handlers, fires a counts request and, when the id parses to a positive
 * number, calls loadUserInfo. onNewIntent reuses the same screen for another id. The fields
 * userId, userProfile and loggedInUser are shared by the listeners and callbacks, and the follow
 * and level handlers read whatever userProfile holds at tap time.
 */
package com.valmerix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.DrawableIds;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityProfileBinding;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.AnalysisFragment;
import com.valmerix.fragment.ComparisonFragment;
import com.valmerix.fragment.CreatedCoursesFragment;
import com.valmerix.fragment.TimelineFragment;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CircleCropTransformation;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhonePopupHelper;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.truecaller.android.sdk.TruecallerSDK;
import com.valmerix.util.DisplayUtils;
import com.valmerix.util.LocaleHelper;

public class NewProfileActivity extends AppCompatActivity {
    /**
     * loggedInUser is the signed-in account read once from the cache in onCreate. userProfile is
     * the profile being viewed and stays null until a getUserInfo response with a body arrives, so
     * handlers that read it allow for null.
     */
    public UserProfile2 loggedInUser, userProfile;
    public ImageView moreIcon;
    /**
     * Set from the sourceUrl extra in onCreate only. onNewIntent does not replace it, so every
     * later loadUserInfo sends the first intent's value.
     */
    public String sourceUrl;
    /**
     * Id of the profile being shown, kept as the raw extra string. It is compared to the signed-in
     * id as text, so "42" matches user 42 but "042" does not.
     */
    public String userId;
    public UserCacheManager userCacheManager;
    public static final int defaultIndex = 0;
    public boolean firstLoad = true;
    public boolean isFollowed = false;
    /**
     * catId and catName come from default shared preferences, with "0" when unset, and are only
     * passed on to the payment screen. profileImageUrl holds the last photo URL after the https
     * rewrite.
     */
    public String catId, catName, profileImageUrl;
    public FirebaseAnalytics analytics;
    public ActivityProfileBinding binding;

    /**
     * Kept as text and turned into a long by Long.parseLong when the level row is tapped, so it
     * must hold a plain whole number. At its start value the level screen receives 0.
     */
    public String learningMinutes = "0";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CommonUtil.Companion.setupScreen(this);
        userCacheManager = new UserCacheManager(this);
        analytics = FirebaseAnalytics.getInstance(this);
        loggedInUser = userCacheManager.getUserProfile();
        // Both extras fall back to an empty string when the intent has no extras bundle or lacks
        // the key, so later code tests for emptiness rather than null.
        userId = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("user_id", "");
        sourceUrl = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("sourceUrl", "");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        catId = preferences.getString("catId", "0");
        catName = preferences.getString("catName", "0");

        ImageView backButton = findViewById(ViewIds.ivBackButton);
        moreIcon = findViewById(ViewIds.ivMore);

        // Logs which tab is opened, depending on whether the profile is the user's own
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Own profile means a signed-in user with a positive id whose id, as text, equals
                // userId, for example user 42 viewing userId "42". In that case only page 0, which
                // is the Analysis tab for an own profile, is logged.
                if (loggedInUser != null && loggedInUser.getUserId() > 0
                        && !TextUtils.isEmpty(userId)
                        && userId.equalsIgnoreCase(String.valueOf(loggedInUser.getUserId()))) {
                    if (position == 0) {
                        analytics.logEvent("My_Profile_Analysis_Click", null);
                    }

                } else if (loggedInUser != null && loggedInUser.getUserId() > 0 && !TextUtils.isEmpty(userId) && !userId.equalsIgnoreCase(String.valueOf(loggedInUser.getUserId()))) {
                    // The event follows the selected tab's title, since the tabs start with
                    // Courses instead of Comparison when the other user has courses.
                    androidx.viewpager.widget.PagerAdapter pageAdapter = binding.viewPager.getAdapter();
                    String title = pageAdapter == null ? "" : String.valueOf(pageAdapter.getPageTitle(position));
                    // Only the Comparison and Timeline titles log an event. Selecting Courses logs
                    // nothing, and a missing adapter gives an empty title that matches no case.
                    switch (title) {
                        case "Comparison":
                            analytics.logEvent("Other_Profile_Comparison_Click", null);
                            break;
                        case "Timeline":
                            analytics.logEvent("Other_Profile_Timeline_Click", null);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        moreIcon.setVisibility(View.VISIBLE);
        moreIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(this.getResources(), DrawableResources.ic_dotss_hollow, null));
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("OtherProfile_follow_btn_click", null);
                // The cache is read again on each tap instead of using loggedInUser, so the check
                // uses whatever the cache holds at tap time rather than the copy taken in
                // onCreate.
                UserProfile2 userD = userCacheManager.getUserProfile();
                // Following requires both a loaded target profile and a verified account. Anything
                // else, including a tap before getUserInfo has answered, opens the phone
                // verification popup instead.
                if ((userProfile != null && userD != null && userD.isVerified())) {
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.add("YOUR_API_KEY", "apiKey");
                    builder.add(userCacheManager.getToken(), "token");
                    builder.add(userId, "PeopleUserId");
                    CommonParams params = new CommonParams(builder);
                    Bundle bundle = new Bundle();
                    bundle.putString("apiname", "followUnFollow");
                    bundle.putString("useridd", "" + userCacheManager.getUserId());
                    analytics.logEvent(NewProfileActivity.class.getSimpleName(), bundle);
                    // The same followUnFollow call is made whatever the current follow state.
                    // FollowResolver receives this activity to act on the result.
                    RestClient.getNewApiInterface().followUnFollow(params.getMap()).enqueue(new FollowResolver(NewProfileActivity.this, NewProfileActivity.this, params.toString()));
                } else {
                    PhonePopupHelper.showPhoneVerification(NewProfileActivity.this, "");

                }


            }
        });

        binding.tvInfinity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.Companion.logClickSource(NewProfileActivity.this, "Other Profile Infinity Text");
                Bundle bundle = new Bundle();
                // The payment screen gets the category saved in preferences, which is "0" when
                // none was stored, and always course id "0".
                bundle.putString("catId", catId);
                bundle.putString("catName", catName);
                bundle.putString("courseId", "0");
                bundle.putString("source", "Other User Profile");
                bundle.putString("ad_text", getString(StringResources.valmerix_infinity_member));
                Intent iCP = new Intent(NewProfileActivity.this, PaymentBaseActivity.class);
                iCP.putExtras(bundle);
                startActivity(iCP);
                analytics.logEvent("OtherProfile_infinity_user_text", null);
            }
        });

        binding.llLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("OtherProfile_level_click", null);
                Intent intent = new Intent(NewProfileActivity.this, LevelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                // isSubscribed falls back to false while userProfile is still null, for example
                // when the row is tapped before getUserInfo answers.
                bundle.putBoolean("isSubscribed", userProfile != null && userProfile.isSubscribed());
                bundle.putBoolean("isFromOtherProfile", true);
                bundle.putLong("LearningMinutes", Long.parseLong(learningMinutes));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        // Basic counts are requested on every create, before and apart from the userId check
        // below, so this call goes out even for an empty or non-numeric id.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(userId, "userId");
        builder.add(userCacheManager.getToken(), "token");
        CommonParams params = new CommonParams(builder);
        Bundle bundle = new Bundle();
        bundle.putString("apiname", "getOtherProfileBasicCounts");
        bundle.putString("useridd", "" + userCacheManager.getUserId());
        analytics.logEvent(NewProfileActivity.class.getSimpleName(), bundle);
        RestClient.getNewApiInterface().getOtherProfileBasicCounts(params.getMap()).enqueue(new OtherProfileCountsResolver(this, this, params.toString()));


        // With an empty userId no profile request is made and no tabs are built. Only the counts
        // request above has run.
        if (!TextUtils.isEmpty(userId)) {
            int uid = 0;
            try {
                // Any parse failure leaves uid at 0, so "abc" or a value beyond int range such as
                // "3000000000" is handled like "0" or "-5": the deleted/blocked message appears,
                // and dismissing it closes the screen.
                uid = Integer.parseInt(userId);
            } catch (Exception ignored) {
            }
            if (uid > 0) {
                loadUserInfo();
            } else {
                new MessageDialog(this).showTitledMessageDialog(null, "This user has been deleted/blocked", getString(StringResources.okay), false, () -> finish());
            }

        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        // Unlike onCreate, the new id is not parsed, so any non-empty text triggers a reload. An
        // empty id leaves the current profile on screen while userId itself is now empty.
        userId = extras == null ? "" : intent.getExtras().getString("user_id", "");
        if (!TextUtils.isEmpty(userId)) {
            loadUserInfo();
        }
        // setIntent runs after the reload so later getIntent calls return this intent.
        // loadUserInfo reads only the fields, not the intent.
        setIntent(intent);
    }

    /**
     * Shows the loading placeholder and requests getUserInfo for userId. On success it rebuilds
     * the header and a fresh tab adapter; on failure it offers a dialog whose callbacks either
     * close the screen or call this method again. Each successful call replaces the pager adapter,
     * so a reload through onNewIntent discards the previous tabs.
     */
    public final void loadUserInfo() {
        binding.rlPlaceholder.rlLayout.setVisibility(View.VISIBLE);
        binding.rlPlaceholder.tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(this));
        binding.rlPlaceholder.progressWheel.spin();
        binding.rlPlaceholder.progressWheel.setVisibility(View.VISIBLE);
        binding.rlPlaceholder.llNoInternet.setVisibility(View.GONE);

        // The id key here is "userid" in lowercase, unlike the "userId" key of the counts
        // requests. Each request keeps its own parameter names as written.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(userId, "userid");
        builder.add(userCacheManager.getToken(), "token");
        builder.add(sourceUrl, "sourceUrl");
        CommonParams params = new CommonParams(builder);

        String userToken = userCacheManager.getToken();
        Bundle bundle = new Bundle();
        bundle.putString("apiname", "getUserInfo");
        bundle.putString("useridd", "" + userCacheManager.getUserId());
        analytics.logEvent(NewProfileActivity.class.getSimpleName(), bundle);

        RestClient.getNewApiInterface().getUserInfo(params.getMap()).enqueue(new ResponseResolver<UserProfile2>(this, "GetUserInfo", params.toString()) {
            @Override
            public void success(UserProfile2 response) {
                // The placeholder is hidden before the null check, so it is gone before either the
                // filled screen or the error dialog appears.
                binding.rlPlaceholder.rlLayout.setVisibility(View.GONE);
                binding.rlPlaceholder.progressWheel.stopSpinning();
                binding.rlPlaceholder.progressWheel.setVisibility(View.GONE);
                if (response != null) {
                    // isActive decides between the follow and blocked views. For another user's
                    // profile, the block further down keeps tvFollow hidden when this flag is
                    // false.
                    isFollowed = response.isActive();
                    userProfile = response;
                    String userName = CommonUtil.Companion.truncate(30, response.getName());
                    binding.tvUserName.setText(userName);
                    // This first visibility choice is overwritten below. Other profiles reapply
                    // the same isFollowed rule to tvFollow, and the own profile hides tvFollow, so
                    // only tvBlocked keeps the state set here.
                    if (isFollowed) {
                        binding.tvFollow.setVisibility(View.VISIBLE);
                        binding.tvBlocked.setVisibility(View.GONE);
                    } else {
                        binding.tvFollow.setVisibility(View.GONE);
                        binding.tvBlocked.setVisibility(View.VISIBLE);
                    }
                    binding.tvLevel.setText(CommonUtil.Companion.formatLevel(response.getLevel()));
                    if (!TextUtils.isEmpty(response.getAbout())) {
                        binding.llAbout.setVisibility(View.VISIBLE);
                        binding.tvAbout.setTag(null);
                        binding.tvAbout.setText(response.getAbout());
                        ViewTreeObserver vto = binding.tvAbout.getViewTreeObserver();
                        vto.addOnGlobalLayoutListener(new MaxLinesLayoutListener(NewProfileActivity.this));

                        binding.tvSeeMore.setOnClickListener(new ExpandDescriptionClickListener(NewProfileActivity.this));
                    } else {
                        binding.llAbout.setVisibility(View.GONE);
                    }
                    // Subscribers get the infinity label and an icon at the end of the name. The
                    // else branch hides the label but leaves the name's drawables as they were.
                    if (response.isSubscribed()) {
                        binding.tvInfinity.setVisibility(View.VISIBLE);
                        binding.tvUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResources.ic_infinity_user_18dp, 0);
                    } else {
                        binding.tvInfinity.setVisibility(View.GONE);
                    }

                    // For someone else's profile the more icon stays, the follow label is chosen
                    // and a screen view is logged with the shortened name. For the own profile, or
                    // with no signed-in user, both the more icon and the follow label are hidden.
                    if (loggedInUser != null && loggedInUser.getUserId() > 0 && !userId.equalsIgnoreCase(String.valueOf(loggedInUser.getUserId()))) {
                        binding.tvFollow.setVisibility(isFollowed ? View.VISIBLE : View.GONE);
                        moreIcon.setVisibility(View.VISIBLE);

                        // Label order: following wins over follower, so a mutual follow reads as
                        // following. A user who is only a follower gets follow back, and neither
                        // case gets follow.
                        if (response.isFollowing()) {
                            binding.tvFollow.setText(StringResources.following);
                        } else if (userProfile.isFollower()) {
                            binding.tvFollow.setText(StringResources.follow_back);
                        } else {
                            binding.tvFollow.setText(StringResources.follow);
                        }
                        CommonUtil.Companion.logScreenView(NewProfileActivity.this, "Other Profile: ".concat(userName));
                    } else {
                        moreIcon.setVisibility(View.GONE);
                        binding.tvFollow.setVisibility(View.GONE);
                    }

                    // With no image URL the view keeps whatever it already shows, and no
                    // placeholder is loaded.
                    if (!TextUtils.isEmpty(response.getImageUrl())) {
                        profileImageUrl = response.getImageUrl();
                        profileImageUrl = profileImageUrl.replace("http:", "https:");
                        com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.get().load(profileImageUrl.replace(" ", "+"));
                        requestCreator.transform(new CircleCropTransformation());
                        requestCreator.placeholder(DrawableIds.user_icon_placeholder);
                        requestCreator.into(binding.ivUserImage, null);
                    }

                    ViewPager viewPager = binding.viewPager;
                    // args is shared by the Analysis, Courses and Timeline fragments. The
                    // comparison tab gets its own bundle with different keys.
                    Bundle args = new Bundle();
                    args.putString("userId", userId);
                    args.putString("joining_date", userProfile.getJoiningDate());
                    args.putBoolean("isFromNewActivity", true);
                    FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());

                    // Tab order follows the order of the addFragment calls. Own profile: Analysis,
                    // then Courses if any, then Timeline. Other user without courses: Comparison,
                    // Timeline. Other user with courses: Courses, Timeline. No signed-in user:
                    // Courses if any, then Timeline.
                    if (loggedInUser != null && loggedInUser.getUserId() > 0 && !TextUtils.isEmpty(userId) && userId.equalsIgnoreCase(String.valueOf(loggedInUser.getUserId()))) {
                        AnalysisFragment analysisFragment = new AnalysisFragment();
                        analysisFragment.setArguments(args);
                        adapter.addFragment(analysisFragment, "Analysis");
                    } else if (loggedInUser != null && loggedInUser.getUserId() > 0 && !TextUtils.isEmpty(userId) && !userId.equalsIgnoreCase(String.valueOf(loggedInUser.getUserId())) && userProfile.getCourseCount() == 0) {
                        String otherUserName = userProfile.getName();
                        int followers = userProfile.getFollowers();
                        int following = userProfile.getFollowing();
                        Bundle comparisonArgs = new Bundle();
                        comparisonArgs.putString("user_id", userId);
                        comparisonArgs.putString("other_user_name", otherUserName);
                        comparisonArgs.putInt("followers", followers);
                        comparisonArgs.putInt("following", following);
                        final ComparisonFragment comparisonFragment = new ComparisonFragment();
                        comparisonFragment.setArguments(comparisonArgs);
                        adapter.addFragment(comparisonFragment, "Comparison");
                    }
                    // A non-zero course count adds the Courses tab and also fires the teacher
                    // counts request and a TeacherProfile_view event, for own and other profiles
                    // alike.
                    if (userProfile != null && userProfile.getCourseCount() != 0) {
                        CreatedCoursesFragment createdCoursesFragment = new CreatedCoursesFragment();
                        createdCoursesFragment.setArguments(args);
                        adapter.addFragment(createdCoursesFragment, "Courses");

                        CommonParams.Builder builder = new CommonParams.Builder();
                        builder.add("YOUR_API_KEY", "apiKey");
                        builder.add(userId, "userId");
                        builder.add(userCacheManager.getToken(), "token");
                        CommonParams params = new CommonParams(builder);
                        Bundle bundle = new Bundle();
                        bundle.putString("apiname", "getTeacherProfileBasicCounts");
                        bundle.putString("useridd", "" + userCacheManager.getUserId());
                        analytics.logEvent(NewProfileActivity.class.getSimpleName(), bundle);
                        RestClient.getNewApiInterface().getTeacherProfileBasicCounts(params.getMap()).enqueue(new ProfileCountsResolver(NewProfileActivity.this, NewProfileActivity.this, params.toString()));

                        String event = "TeacherProfile_view";
                        analytics.logEvent(event, null);
                    }

                    TimelineFragment timelineFragment = new TimelineFragment();
                    timelineFragment.setArguments(args);
                    adapter.addFragment(timelineFragment, "Timeline");

                    viewPager.setAdapter(adapter);
                    // At most three tabs are added above, so a limit of 5 keeps every page alive
                    // while swiping.
                    viewPager.setOffscreenPageLimit(5);
                    // setupWithViewPager creates one tab per adapter page using the adapter's
                    // titles. The loop below then replaces each tab's view with an inflated
                    // TextView that uses the lato font and the same title.
                    binding.tabLayout.setupWithViewPager(binding.viewPager);

                    androidx.viewpager.widget.PagerAdapter pagerAdapter = binding.viewPager.getAdapter();
                    if (pagerAdapter != null) {
                        TabLayout.Tab tabOne;
                        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                            tabOne = binding.tabLayout.getTabAt(i);
                            if (tabOne != null) {
                                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf");
                                LayoutInflater inf = LayoutInflater.from(NewProfileActivity.this);
                                TextView textView = (TextView) inf.inflate(LayoutRes.custom_tab_textview, null);
                                textView.setText(pagerAdapter.getPageTitle(i));
                                textView.setTypeface(typeface);
                                tabOne.setCustomView(textView);
                            }
                        }
                    }
                    // More than four tabs scroll sideways. Four or fewer use fixed mode.
                    if (binding.tabLayout.getTabCount() > 4) {
                        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }

                    // This pass must come after setCustomView. It takes the custom view's parent,
                    // which is the tab's own view, and gives it 10dp margins on each side,
                    // converted to pixels for the screen density.
                    for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                        if (tab != null) {
                            View tabView = tab.getCustomView();
                            if (tabView != null) {
                                View tabViewChild = (View) tabView.getParent();
                                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabViewChild.getLayoutParams();
                                layoutParams.leftMargin = DisplayUtils.dpToPx(10, NewProfileActivity.this);
                                layoutParams.rightMargin = DisplayUtils.dpToPx(10, NewProfileActivity.this);
                                tabViewChild.setLayoutParams(layoutParams);
                            }
                        }
                    }
                } else {
                    // A success with no body shows the generic error. onPositive closes the
                    // screen, and onNegative runs the whole request again, placeholder included.
                    TwoButtonDialog dialog = new TwoButtonDialog(NewProfileActivity.this);
                    dialog.showTwoButtonDialog(null,
                            getString(StringResources.something_went_wrong),
                            getString(StringResources.retry),
                            getString(StringResources.cancel), false,
                            new TwoButtonDialog.TwoButtonCallback() {
                                @Override
                                public void onPositive() {
                                    finish();
                                }

                                @Override
                                public void onNegative() {
                                    loadUserInfo();
                                }
                            });
                }
            }

            @Override
            public void onApiError(APIError error) {
                binding.rlPlaceholder.rlLayout.setVisibility(View.GONE);
                binding.rlPlaceholder.progressWheel.stopSpinning();
                binding.rlPlaceholder.progressWheel.setVisibility(View.GONE);
                // Same dialog and callbacks as the empty-body case, but with the server's error
                // text.
                TwoButtonDialog dialog = new TwoButtonDialog(NewProfileActivity.this);
                dialog.showTwoButtonDialog(null,
                        error.getMessage(),
                        getString(StringResources.retry),
                        getString(StringResources.cancel), false,
                        new TwoButtonDialog.TwoButtonCallback() {
                            @Override
                            public void onPositive() {
                                finish();
                            }

                            @Override
                            public void onNegative() {
                                loadUserInfo();
                            }
                        });
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Dismisses any dialog opened through ProgressDialogHelper before super.onDestroy tears
        // the activity down.
        ProgressDialogHelper.dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.onAttach becomes the base context, so resources,
        // strings included, resolve through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is forwarded to the Truecaller SDK. Other results reach only the
        // superclass.
        if (requestCode == 100) {
            TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
        }
    }
}
