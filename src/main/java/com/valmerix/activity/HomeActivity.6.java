package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.WorkManager;
import com.valmerix.Course.CourseActionClickListener2;
import com.valmerix.Course.MultiActionClickListener;
import com.valmerix.Course.MultiTargetClickListener;
import com.valmerix.Course.PageClickListener;
import com.valmerix.Course.ShareAndActionClickListener;
import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.callback.ResultCallback;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.DialogInfinityFaqBinding;
import com.valmerix.databinding.DialogNeedHelpDrawerBinding;
import com.valmerix.databinding.DialogStudyReminderBinding;
import com.valmerix.databinding.DrawerLayoutBinding;
import com.valmerix.databinding.LayoutNeedHelpBinding;
import com.valmerix.databinding.MainActivityBinding;
import com.valmerix.databinding.ReferAndEarnBinding;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.sqlite.CourseContract;
import com.valmerix.sqlite.DiscussContract;
import com.valmerix.sqlite.OfflineContract;
import com.valmerix.sqlite.StreakContract;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.ui.activities.EditProfileActivityKot;
import com.valmerix.ui.activities.MyPurchasesActivityK;
import com.valmerix.ui.fragments.BaseFragActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.HomePopupType;
import com.valmerix.util.UserCacheManager;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

@SuppressLint("ApplySharedPref")
public class HomeActivity extends BaseActivity implements ResultCallback, PaymentRelatedDetailsListener,
        com.payu.india.Interfaces.c, PaymentResultListener {
    public static HomePopupType popupType;
    public UserCacheManager userCacheManager;
    public UserProfile2 userData;
    public boolean isFromSignup;
    public String displayName;
    public com.facebook.appevents.k appEventsLogger;
    public String className;
    public boolean isDeclined;
    public RelativeLayout bannerLayout;
    public FirebaseAnalytics firebaseAnalytics;
    public SharedPreferences prefs;
    public NotificationManager notificationManager;
    public SharedPreferences userPrefs;
    public SharedPreferences streakPrefs;
    public AppBarLayout appBar;
    public AlertDialog alertDialog;
    public String sourceUrl;
    public String catId;
    public String categoryLabel;
    public BottomSheetDialog storeSheet;
    public int retryCount;
    public int bundleId;
    public long launchCount;
    public DrawerLayoutBinding binding;
    public TextView titleView;
    public HomeActivity homeActivity;
    public String eventName;
    public String currentTab;
    public String catName;
    public boolean isFromLeaveActivity;
    public boolean isPaymentVerified;
    public boolean checkDevice;
    public boolean isInfinityMember;
    public boolean shouldFetchTopClasses;
    public boolean topAdDismissed;
    public boolean bottomAdDismissed;
    public int loadCount = 0;
    /**
     * Formats with at most two decimal places and drops trailing zeros: 12.5 becomes "12.5" and
     * 3.456 becomes "3.46".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Refreshes the cached profile on any broadcast it receives. With no profile loaded, it does
     * nothing.
     */
    public final BroadcastReceiver dataRefreshReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            UserProfile2 profile = HomeActivity.this.userData;
            if (profile != null) {
                profile.refresh();
            }
        }
    };

    /**
     * Binds the toolbar and drawer, wires every click handler, and schedules the offline reminder
     * alarms. Much of the later code reads prefs and firebaseAnalytics, so both must be set before
     * this is called.
     */
    public final void init() {
        MainActivityBinding mainBinding = binding.includedToolbar;
        bannerLayout = mainBinding.rlFourth;
        appBar = mainBinding.appBar;
        titleView = mainBinding.tvFourth;
        ((TextView) binding.navigationMenu.switchToErText).setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(catName)) {
            // Only "Class" and "class" switch the drawer labels to their class wording. Other
            // casings, and every other name, get the exam wording.
            if (catName.contains("Class") || catName.contains("class")) {
                binding.navigationMenu.changeExamText.setText(StringResources.change_your_class);
                ((TextView) binding.navigationMenu.myAnalysisText).setText(StringResources.myreport_card);
            } else {
                binding.navigationMenu.changeExamText.setText(StringResources.change_your_exam);
                ((TextView) binding.navigationMenu.myAnalysisText).setText(StringResources.my_analysis);
            }
        }else {
            // With no category name at all, the drawer offers to add an exam.
            binding.navigationMenu.changeExamText.setText(StringResources.change_add_exam);
            ((TextView) binding.navigationMenu.myAnalysisText).setText(StringResources.my_analysis);
        }

        // Without a profile, or with a non-positive user id, the method stops here. No drawer,
        // toolbar or alarm setup runs, and the only path forward is the Retry dialog's full
        // sign-out.
        if(userData == null || userData.getUserId() <= 0 ){
            new MessageDialog(this).showTitledMessageDialog("Error", getString(StringResources.something_went_wrong),
                    getString(StringResources.retry), false, new MessageDialog.OnClickCallback() {
                @Override
                public void onPositiveClick() {
                    try {
                        // The stored streak date is read before streakPrefs is cleared below. If
                        // the key is missing, today's date is used.
                        Date streakDate = new Date(System.currentTimeMillis());
                        String currentDate = AppConstants.DATE_FORMAT_UNDERSCORE.format(streakDate);
                        String savedStreakDate = streakPrefs.getString("streak_date", currentDate);
                        // If the saved string does not match DATE_FORMAT_UNDERSCORE, parse throws.
                        // The catch then skips every later step, including the move to
                        // SplashActivity.
                        Date dLearningDate = AppConstants.DATE_FORMAT_UNDERSCORE.parse(savedStreakDate);
                        CommonUtil.Companion.saveStreakDate(HomeActivity.this, dLearningDate);
                        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        if (manager != null) {
                            manager.cancelAll();
                        }
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                        }
                        cancelProfileReminder();
                        CommonUtil.Companion.resetAlarms(HomeActivity.this);
                        CommonUtil.Companion.resetNotifications(HomeActivity.this);
                        CommonUtil.Companion.resetCache(HomeActivity.this);
                        userCacheManager.clear();
                        // Clearing happens only after the streak date has been passed to
                        // saveStreakDate. Reordering these steps would lose the value before it is
                        // saved.
                        streakPrefs.edit().clear().apply();
                        getSharedPreferences("user_data", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("phonenumber", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("profile_alarm", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("personal_chat_alarm", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("user_level", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("weak_topic_test_caching", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("weak_topic_test_api_hit_date", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("is_new_testattempted", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("message_sent_pref", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("test_attempt_pref", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("question_view_pref", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("doc_video_view_pref", MODE_PRIVATE).edit().clear().apply();
                        // Only the listed keys are removed from prefs. Every other entry in that
                        // file survives sign-out, and new_account is written as false rather than
                        // removed.
                        prefs.edit().remove("dynamic_test_count").apply();
                        prefs.edit().remove("infinity_time_long").apply();
                        prefs.edit().remove("infinity_tIMER_show").apply();
                        prefs.edit().putBoolean("new_account", false).apply();
                        prefs.edit().remove("failed_status").apply();
                        prefs.edit().remove("recommended_tests").apply();
                        prefs.edit().remove("infinity_back_pressed").apply();
                        prefs.edit().remove("skip_test_instructions").apply();
                        prefs.edit().remove("catId").apply();
                        prefs.edit().remove("dynamic_test_alert").apply();
                        prefs.edit().remove("catName").apply();
                        prefs.edit().remove("initial_course_notification").apply();
                        prefs.edit().remove("banner_data").apply();
                        prefs.edit().remove("total_emoney").apply();
                        prefs.edit().remove("progress_date").apply();
                        prefs.edit().remove("user_activation_read_doc").apply();
                        prefs.edit().remove("user_activation_attempt_test").apply();
                        prefs.edit().remove("user_activation_watch_video").apply();
                        prefs.edit().remove("user_activation_dynamic_test").apply();
                        prefs.edit().remove("user_activation_explore_course").apply();
                        prefs.edit().remove("USER_ACTIVATION_COMPLETE").apply();
                        prefs.edit().remove("pref_has_opened_edit_profile").apply();
                        prefs.edit().remove("one_tap_cancel_count").apply();
                        prefs.edit().remove("learningTime").apply();
                        prefs.edit().remove("CorrectAnswer").apply();
                        prefs.edit().remove("total_emoney_currency").apply();
                        prefs.edit().remove("user_currency_converter").apply();
                        prefs.edit().remove("IS_MOBILE_VERIFY").apply();
                        userPrefs.edit().clear().apply();
                        CommonUtil.Companion.resetLocalData(HomeActivity.this);
                        // The offline activity, timeline, course, streak and discuss tables are
                        // emptied completely, with no selection, so that no rows from the previous
                        // user remain.
                        getContentResolver().delete(OfflineContract.ActivityOffline.CONTENT_URI, null, null);
                        getContentResolver().delete(OfflineContract.TimelineQuestion.CONTENT_URI, null, null);
                        getContentResolver().delete(OfflineContract.TimelineDocVideo.CONTENT_URI, null, null);
                        getContentResolver().delete(CourseContract.Courses.CONTENT_URI, null, null);
                        getContentResolver().delete(StreakContract.DailyStreaks.CONTENT_URI, null, null);
                        getContentResolver().delete(DiscussContract.DiscussOffline.CONTENT_URI, null, null);
                        FirebaseMessaging.getInstance().deleteToken();
                        firebaseAnalytics.logEvent("Splash_Screen_View", null);
                        // The logout extra tells SplashActivity that this start follows a
                        // sign-out.
                        startActivity(new Intent(HomeActivity.this, SplashActivity.class).putExtra("logout", true));
                        finish();

                        // finish() does not stop the code that follows it, so this cancellation
                        // still runs after the splash screen has been started.
                        WorkManager.getInstance(HomeActivity.this).cancelUniqueWork("save_device_data_15min");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return;
        }

        refreshHeader();
        // The notification count is requested only for a logged-in user.
        if (CommonUtil.Companion.isLoggedIn(this)) {
            CommonParams.Builder builder = new CommonParams.Builder();
            // The token is added only when it is not null. The callback below, however, calls
            // concat on getToken() directly.
            builder.addIfNotNull(userCacheManager.getToken(), "token");
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            CommonParams params = new CommonParams(builder);

            RestClient.getNewApiInterface().getNotificationCount(params.getMap())
                    .enqueue(new NotificationCountResolver(this, this, userCacheManager.getToken().concat(" YOUR_API_KEY")));
        }
        // When shouldFetchTopClasses is set, the pager and tabs are not built here.
        if (shouldFetchTopClasses) {
            fetchTopClasses();
        } else {
            prefs.getBoolean("partner_courses_available", false);
            setupViewPager();
            setupTabs();
        }

        DrawerLayout drawerLayout = binding.drawerLayout;
        DrawerLayout.f slideListener = new DrawerLayout.f() {
            @Override
            public final void c(float slideOffset) {
                // The event is logged only when the slide offset is exactly 1, so a partial drag
                // logs nothing.
                if (slideOffset == 1f) {
                    firebaseAnalytics.logEvent("SideBar_SideBar_Swipe", null);
                }
            }
        };
        // The list is created on first use so that the listener can be appended without replacing
        // any listeners already registered.
        if (drawerLayout.t == null) {
            drawerLayout.t = new ArrayList<>();
        }
        drawerLayout.t.add(slideListener);

        binding.includedToolbar.ivMenu.setVisibility(View.VISIBLE);
        binding.includedToolbar.tvFourth.setOnClickListener(view -> {
            firebaseAnalytics.logEvent("SideBar_Button_Click", null);
            binding.drawerLayout.p();
        });

        binding.includedToolbar.ivMenu.setOnClickListener(view -> {
            firebaseAnalytics.logEvent("SideBar_Button_Click", null);
            binding.drawerLayout.p();
        });

        binding.includedToolbar.ivSearch.setOnClickListener(view -> {
            int index = binding.includedToolbar.viewPager.getCurrentItem();
            Bundle bundle = new Bundle();
            String tabName;
            // Pager index 0 is Learn, 1 is Discuss and 2 is My Profile. Any other index sends an
            // empty screen name.
            if (index == 0) tabName = "Learn Tab";
            else if (index == 1) tabName = "Discuss Tab";
            else if (index == 2) tabName = "My Profile Tab";
            else tabName = "";
            bundle.putString("Screen_Name", tabName);
            Bundle extras = new Bundle();
            extras.putBoolean("default_selection", false);
            extras.putBoolean("show_all_courses", true);
            extras.putBoolean("show_category_courses", true);

            firebaseAnalytics.logEvent("Search_Icon_Click", bundle);
            startActivity(new Intent(this, SearchActivity.class).putExtras(extras).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        });

        binding.includedToolbar.ivStoreInfo.setOnClickListener(view -> {
            firebaseAnalytics.logEvent("Store_infoBtn_click", null);
            DialogInfinityFaqBinding infinityFaqBinding = DialogInfinityFaqBinding.inflate(getLayoutInflater());
            infinityFaqBinding.tvAskDifferent.setText("Welcome to Learnova Store!");
            storeSheet = new BottomSheetDialog(this);
            storeSheet.setContentView(infinityFaqBinding.llDifferentQuestion);
            storeSheet.setCancelable(true);
            infinityFaqBinding.tvCheckFaq.setOnClickListener(new HomeCancelClickListener(HomeActivity.this));
            firebaseAnalytics.logEvent("pt_tab_intro_popup", null);
            try {
                if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                    firebaseAnalytics.logEvent("pt_tab_intro_popup", null);
                    storeSheet.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.includedToolbar.ivNotification.setOnClickListener(view -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.r(this);
                return;
            }
            // This handler maps index 1 to the profile event and 2 to the store event, which is a
            // different index mapping from the search handler above.
            if (binding.includedToolbar.viewPager.getCurrentItem() == 0) {
                firebaseAnalytics.logEvent("LearnScr_notification_icon_click", null);
            } else if (binding.includedToolbar.viewPager.getCurrentItem() == 1) {
                firebaseAnalytics.logEvent("MyProfileScr_notif_icon_click", null);
            }else if (binding.includedToolbar.viewPager.getCurrentItem() == 2) {
                firebaseAnalytics.logEvent("Store_notifBtn_click", null);
            }else if (binding.includedToolbar.viewPager.getCurrentItem() == 3) {
                firebaseAnalytics.logEvent("More_Notif_click", null);
            } else {
                firebaseAnalytics.logEvent("Discuss_Notification_Click", null);
            }
            startActivity(new Intent(this, NotificationActivity.class));
            // The unread badge is hidden as soon as the notification screen is opened.
            binding.includedToolbar.tvThird.setVisibility(View.GONE);
        });

        binding.includedToolbar.llSecond.setOnClickListener(view -> {
            if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                androidx.compose.foundation.text.o1.r(this);
                return;
            }
            firebaseAnalytics.logEvent("MyProfile_top_emoney_click", null);
            CommonUtil.Companion.trackEvent(homeActivity, "Toolbar Total EMoney");
            Log.d("TAG", "onClick: " + catId + catName);
            // catId and catName are refreshed from prefs after the log line, so the log shows the
            // previous values.
            catId = prefs.getString("catId", "");
            catName = prefs.getString("catName", "");
            Bundle bundle = new Bundle();
            bundle.putString("courseId","0");
            bundle.putString("source","User Timeline");
            bundle.putString("ad_text", "toolbar emony");
            bundle.putBoolean("apply_emoney",true);
            Intent intent = new Intent(homeActivity,PaymentBaseActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        binding.includedToolbar.ivDiscuss.setOnClickListener(v -> {
            Context context = this;
            context.startActivity(new Intent(context, DiscussActivity.class));
        });

        if (checkDevice) {
            binding.navigationMenu.upgradeButton.setVisibility(View.GONE);
            binding.navigationMenu.upgradeNewLayout.setVisibility(View.GONE);
        } else {
            binding.navigationMenu.upgradeButton.setVisibility(View.VISIBLE);
            binding.navigationMenu.upgradeNewLayout.setVisibility(View.GONE);
        }

        binding.navigationMenu.emoneyLayout.setOnClickListener(v -> {
            if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                androidx.compose.foundation.text.o1.r(this);
                return;
            }

            String eMoney = prefs.getString("total_emoney", "");
            String _catId = prefs.getString("catId", "0");
            prefs.getString("catName", "0");

            boolean isAccess = CommonUtil.Companion.checkAccess(userCacheManager, _catId);
            // This value is overwritten in the else branch below, so sb_infinity_member is logged
            // only when the purchases screen actually opens.
            if (checkDevice) eventName = "sb_infinity_member";
            // The purchases screen needs both membership (checkDevice or isInfinityMember) and
            // category access. Any other combination goes to the payment page.
            if ((checkDevice || isInfinityMember) && isAccess){
                startActivity(new Intent(this, MyPurchasesActivityK.class));
            }else {
                eventName = "sb_Upgrade";
                // An empty balance and a balance of "0" are both treated as no money. The payment
                // page is then told not to apply it, and it receives no ad_text.
                if (!TextUtils.isEmpty(eMoney) && !eMoney.equalsIgnoreCase("0")) {
                    CommonUtil.Companion.trackEvent(this, "Sidebar Total EMoney");
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId","0");
                    // parseInt throws on a stored value that is not an integer. A missing key
                    // defaults to 0.
                    bundle.putInt("bundleId", Integer.parseInt(prefs.getString("bundleId_primary_cat", "0")));
                    bundle.putString("source","Learnova Money SideBar");
                    bundle.putString("ad_text", ((TextView) binding.navigationMenu.emoneyAmountText).getText().toString());
                    bundle.putBoolean("apply_emoney",true);
                    Intent intent = new Intent(this,PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    CommonUtil.Companion.trackEvent(this, "Sidebar Total EMoney");
                    Bundle bundle = new Bundle();
                    bundle.putString("source","Learnova Money SideBar");
                    bundle.putBoolean("apply_emoney",false);
                    bundle.putInt("bundleId", Integer.parseInt(prefs.getString("bundleId_primary_cat", "0")));
                    bundle.putString("courseId", "0");
                    Intent intent = new Intent(this,PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
            // eventName is a shared field, so the event is logged after the navigation, using
            // whatever value the branch left in it.
            firebaseAnalytics.logEvent(eventName, null);
        });

        binding.navigationMenu.upgradeButton.setOnClickListener(v -> {
            if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                androidx.compose.foundation.text.o1.r(this);
                return;
            }

            eventName = "sb_upgrade_new";
            firebaseAnalytics.logEvent(eventName, null);
            String eMoney = prefs.getString("total_emoney", "");
            prefs.getString("catId", "0");
            prefs.getString("catName", "0");

            // Unlike the drawer money entry, this path passes no bundleId to the payment page.
            if (!TextUtils.isEmpty(eMoney) && !eMoney.equalsIgnoreCase("0")) {
                CommonUtil.Companion.trackEvent(this, "Sidebar Total EMoney");
                Bundle bundle = new Bundle();
                bundle.putString("courseId","0");
                bundle.putString("source","Learnova Money SideBar");
                bundle.putString("ad_text", ((TextView) binding.navigationMenu.emoneyAmountText).getText().toString());
                bundle.putBoolean("apply_emoney",true);
                Intent intent = new Intent(this,PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                CommonUtil.Companion.trackEvent(this, "Sidebar Total EMoney");
                Bundle bundle = new Bundle();
                bundle.putString("source","Learnova Money SideBar");
                bundle.putBoolean("apply_emoney",false);
                bundle.putString("courseId", "0");
                Intent intent = new Intent(this,PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        binding.navigationMenu.upgradeNewLayout.setOnClickListener(v -> {
            if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                androidx.compose.foundation.text.o1.r(this);
                return;
            }

            eventName = "sb_upgrade_new";
            firebaseAnalytics.logEvent(eventName, null);
            String eMoney = prefs.getString("total_emoney", "");
            prefs.getString("catId", "0");
            prefs.getString("catName", "0");

            if (!TextUtils.isEmpty(eMoney) && !eMoney.equalsIgnoreCase("0")) {
                CommonUtil.Companion.trackEvent(this, "Sidebar Total EMoney");
                Bundle bundle = new Bundle();
                bundle.putString("courseId","0");
                bundle.putString("source","Learnova Money SideBar");
                bundle.putString("ad_text", ((TextView) binding.navigationMenu.emoneyAmountText).getText().toString());
                bundle.putBoolean("apply_emoney",true);
                Intent intent = new Intent(this,PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                CommonUtil.Companion.trackEvent(this, "Sidebar Total EMoney");
                Bundle bundle = new Bundle();
                bundle.putString("source","Learnova Money SideBar");
                bundle.putBoolean("apply_emoney",false);
                bundle.putString("courseId", "0");
                Intent intent = new Intent(this,PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        binding.navigationMenu.exploreCoursesLayout.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.r(this);
                return;
            }

            firebaseAnalytics.logEvent("sb_explore_courses", null);
            eventName = "sb_Explore_Courses";
            Bundle extras = new Bundle();
            extras.putBoolean("isOpenedFromExplore", true);
            extras.putBoolean("default_selection", false);
            extras.putBoolean("show_all_courses", true);
            extras.putBoolean("show_category_courses", true);
            startActivity(new Intent(this, JoinNewCourseActivity.class).putExtras(extras));
        });

        ((TextView) binding.navigationMenu.shareAppText).setOnClickListener(v -> {
            eventName = "sb_ShareApp_and_Earn";
            firebaseAnalytics.logEvent(eventName, null);

            ReferAndEarnBinding referBinding = ReferAndEarnBinding.inflate(getLayoutInflater());

            firebaseAnalytics.logEvent("Popup_LearnEarn_view", null);
            referBinding.referralMessageTitleText.setText(StringResources.learn_earn);

            View shareCodeTwoText = referBinding.shareCodeTwoText;
            shareCodeTwoText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(prefs.getString("user_coupon_code", ""))) {
                String couponCode = prefs.getString("user_coupon_code", "");
                referBinding.inviteCodeText.setText(couponCode);
            }
            String eMoney = prefs.getString("converted_earn_emoney", "");
            if (!TextUtils.isEmpty(eMoney)) {
                // The referral copy is filled in only when a converted amount is stored. Otherwise
                // the layout's default text stays.
                String htmlAsString = "Share your invite code and<br>earn " + eMoney + " for every<br>friend you invite";
                Spanned htmlAsSpanned = CommonUtil.Companion.fromHtml(htmlAsString);
                referBinding.referralMessageText.setText(htmlAsSpanned);

                htmlAsString = "<b>Invite your friends<br></b> to study<br> on Learnova App";
                htmlAsSpanned = CommonUtil.Companion.fromHtml(htmlAsString);
                referBinding.referralMessageOneText.setText(htmlAsSpanned);

                htmlAsString = "<b>Friend signs up<br></b>using your<br>invite link/code";
                htmlAsSpanned = CommonUtil.Companion.fromHtml(htmlAsString);
                referBinding.referralMessageTwoText.setText(htmlAsSpanned);

                htmlAsString = "You both get<br><b>" + eMoney + " as Learnova<br>Money</b>";
                htmlAsSpanned = CommonUtil.Companion.fromHtml(htmlAsString);
                referBinding.referralMessageThreeText.setText(htmlAsSpanned);
            }

            BottomSheetDialog dialog = new BottomSheetDialog(homeActivity);
            dialog.setContentView(referBinding.rootLayout);
            // The sheet opens fully expanded instead of peeking.
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

            // Each listener gets the dialog so that it can dismiss the sheet when the user acts.
            referBinding.shareCodeLayout.setOnClickListener(new PageClickListener(3, this, dialog));
            referBinding.referLayout.setOnClickListener(new ShareAndActionClickListener(2, this, dialog));
            shareCodeTwoText.setOnClickListener(new CourseActionClickListener2(2, this, dialog));

            try {
                // Showing a dialog on a finishing or destroyed activity throws, so the show is
                // guarded and any remaining failure is caught.
                if (!isFinishing() && !isDestroyed()) {
                    dialog.show();
                    firebaseAnalytics.logEvent("Share_popup1_view", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.navigationMenu.profileLayout.setOnClickListener(v -> {
            Context context = HomeActivity.this;
            if (!CommonUtil.isNetworkAvailable(context)) {
                androidx.compose.foundation.text.o1.r(context);
                return;
            }

            context.startActivity(new Intent(context, EditProfileActivityKot.class));
        });

        ((TextView) binding.navigationMenu.myAnalysisText).setOnClickListener(v -> {
            if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                androidx.compose.foundation.text.o1.r(this);
                return;
            }
            firebaseAnalytics.logEvent("sb_MyAnalysis", null);
            View drawerView = binding.drawerLayout.e(GravityCompat.START);
            // The drawer is closed before the report screen starts, but only if its start-side
            // view is found.
            if (drawerView != null && DrawerLayout.m(drawerView)) {
                binding.drawerLayout.c();
            }
            startActivity(new Intent(this, BaseFragActivity.class));
        });

        ((TextView) binding.navigationMenu.unattemptedTestsText).setOnClickListener(v -> {
            eventName = "sb_My_Unattempted_Tests";
            firebaseAnalytics.logEvent(eventName, null);
            Bundle bundle = new Bundle();
            bundle.putBoolean("attempted", true);
            Intent intent = new Intent(this, RecommendedDocActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        binding.navigationMenu.flashCardsLayout.setOnClickListener(v -> {
            Context context = HomeActivity.this;
            context.startActivity(new Intent(context, FlashCardActivityNew.class));
        });

        binding.navigationMenu.messagesLayout.setOnClickListener(v -> {
            eventName = "sb_My_Messages";
            firebaseAnalytics.logEvent(eventName, null);

            if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                androidx.compose.foundation.text.o1.r(this);
                return;
            }

            // When this check fails, messaging is not offered here and the user is pointed to the
            // other app instead.
            if (com.payu.custombrowser.util.c.O()) {
                // Members go straight to discussions. Everyone else is sent to the payment page
                // with the messaging feature as the pitch.
                if (isInfinityMember) {
                    startActivity(new Intent(this, DiscussActivity.class));
                } else {
                    CommonUtil.Companion.trackEvent(this, "Sidebar Messages");
                    prefs.getString("catId", "0");
                    prefs.getString("catName", "0");
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId","0");
                    bundle.putString("source","Sidebar Messages");
                    bundle.putString("ad_text","Messages");
                    bundle.putBoolean("isInfinity",true);
                    bundle.putBoolean("loader_icon_Invisible",true);
                    bundle.putString("loader","Messaging \nFeature of Learnova Infinity Package");
                    Intent intent = new Intent(this,PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                new TwoButtonDialog(this).showTwoButtonDialog(null, "This feature is now available only on the main Learnova app. Please switch to the original Learnova app to access.", "Switch App", "Cancel", true, new SwitchAppCallback(this));
            }
        });

        ((TextView) ((LayoutNeedHelpBinding) binding.navigationMenu.needHelpBinding).tvTitle).setOnClickListener(v -> {
            firebaseAnalytics.logEvent("sb_ftr_ShareApp_bnr_click", null);
            CommonUtil.Companion.shareApp(this);
        });

        binding.navigationMenu.inviteCouponLayout.setOnClickListener(new ApplyInviteCouponClickListener(this));

        binding.navigationMenu.moreLayout.setOnClickListener(v -> {
            eventName = "sb_More";
            firebaseAnalytics.logEvent(eventName, null);
            binding.navigationMenu.moreContainer.setVisibility(View.VISIBLE);
            binding.navigationMenu.moreLayout.setVisibility(View.GONE);
        });

        binding.navigationMenu.pricingPlansLayout.setOnClickListener(v -> {
            openPaymentPage(this, "SideBar Check Pricing", "Learnova Pricing");
            eventName = "sb_Pricing_Plans";
            firebaseAnalytics.logEvent(eventName, null);
        });

        binding.includedToolbar.bottomAdBinding.tvAdTitle.setOnClickListener(v -> {
            // This handler sits on the bottom ad title, but it reports the top ad's source and
            // title text.
            openPaymentPage(this, "Learn Tab Top Ad", binding.includedToolbar.topAdBinding.tvAdTitle.getText().toString());
            // The top ad is hidden and marked dismissed one second after the payment page is
            // requested, not right away.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    topAdDismissed = true;
                    binding.includedToolbar.topAdBinding.adLayout.setVisibility(View.GONE);
                }
            }, 1000);
            // The timer's visibility at click time decides which of the two top banner events is
            // logged.
            if(binding.includedToolbar.topAdBinding.llTimer.getVisibility() == View.VISIBLE) {
                firebaseAnalytics.logEvent("LearnTab_top_banner_price_timer_click", null);
            } else {
                firebaseAnalytics.logEvent("LearnTab_top_banner_activity_ad_click", null);
            }
        });

        binding.includedToolbar.topAdBinding.adLayout.setOnClickListener(v -> {
            openPaymentPage(this, "Learn Tab Top Ad", binding.includedToolbar.topAdBinding.tvAdTitle.getText().toString());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    topAdDismissed = true;
                    binding.includedToolbar.topAdBinding.adLayout.setVisibility(View.GONE);
                }
            }, 1000);
            if(binding.includedToolbar.topAdBinding.llTimer.getVisibility() == View.VISIBLE) {
                firebaseAnalytics.logEvent("LearnTab_top_banner_price_timer_click", null);
            } else {
                firebaseAnalytics.logEvent("LearnTab_top_banner_activity_ad_click", null);
            }
        });

        binding.includedToolbar.bottomAdBinding.tvAction.setOnClickListener(v -> {
            openPaymentPage(this, "Home Screen Bottom Ad", binding.includedToolbar.bottomAdBinding.tvAdTitle.getText().toString());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.includedToolbar.bottomAdBinding.getLayout().setVisibility(View.GONE);
                }
            }, 1000);
            // The bottom ad is marked dismissed immediately, while its view is hidden one second
            // later.
            bottomAdDismissed = true;
            firebaseAnalytics.logEvent("LearnTab_bottom_floating_activity_click", null);
        });

        binding.includedToolbar.topAdBinding.ivClose.setOnClickListener(v -> {
            topAdDismissed = true;
            binding.includedToolbar.topAdBinding.adLayout.setVisibility(View.GONE);
        });

        ((ImageView) binding.includedToolbar.bottomAdBinding.ivClose).setOnClickListener(v -> {
            bottomAdDismissed = true;
            binding.includedToolbar.bottomAdBinding.getLayout().setVisibility(View.GONE);
        });

        ((LinearLayout) binding.includedToolbar.bottomAdBinding.llAdContent).setOnClickListener(v -> {
            openPaymentPage(this, "Home Screen Bottom Ad", binding.includedToolbar.bottomAdBinding.tvAdTitle.getText().toString());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.includedToolbar.bottomAdBinding.getLayout().setVisibility(View.GONE);
                }
            }, 1000);
            bottomAdDismissed = true;
            firebaseAnalytics.logEvent("LearnTab_bottom_floating_activity_click", null);
        });

        binding.includedToolbar.failurePopupBinding.getLayout().setOnClickListener(v -> {
            openPaymentPage(this, "Home Screen Failure Popup", binding.includedToolbar.failurePopupBinding.tvAction.getText().toString());
            binding.includedToolbar.failurePopupBinding.getLayout().setVisibility(View.GONE);
            // Acting on the failure popup clears the stored failed status and resets bundleId, so
            // the popup state is not carried forward.
            androidx.compose.foundation.p1.i(prefs, "failed_status", false);
            bundleId = 0;
        });

        binding.includedToolbar.ivStreak.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.r(this);
                return;
            }
            // Only the pager index 1 logs the Discuss event. Every other tab logs the More event.
            if (binding.includedToolbar.viewPager.getCurrentItem() == 1) {
                firebaseAnalytics.logEvent("Discuss_titlebar_streaks", null);
            }else {
                firebaseAnalytics.logEvent("More_streaks_click", null);
            }
            startActivity(new Intent(this, StreakDetailActivityNew.class));
        });

        binding.includedToolbar.lottieView.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.r(this);
                return;
            }
            if (binding.includedToolbar.viewPager.getCurrentItem() == 1) {
                firebaseAnalytics.logEvent("Discuss_titlebar_streaks", null);
            }else {
                firebaseAnalytics.logEvent("More_streaks_click", null);
            }
            startActivity(new Intent(this, StreakDetailActivityNew.class));
        });

        ((TextView) binding.navigationMenu.switchToErText).setOnClickListener(view -> {
            eventName = "sb_Switch_to_ER";
            firebaseAnalytics.logEvent(eventName, null);
            try {
                // getLaunchIntentForPackage returns null when the app is not installed.
                // startActivity then throws, and the catch falls back to the store page.
                startActivity(getPackageManager().getLaunchIntentForPackage("com.learnova.app"));
            } catch (Exception ignored) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                PackageManager packageManager = getPackageManager();
                // TextUtils.isEmpty(null) is always true, so the store URL is always the one used.
                if (!TextUtils.isEmpty(null)) {
                    intent.setData(Uri.parse(null));
                } else {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.learnova.app"));
                }
                // The store intent is started only if some activity can handle it. Otherwise a
                // toast is shown instead of letting the app crash.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(HomeActivity.this, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
                }
            }
        });

        ((TextView) binding.navigationMenu.needHelpText).setOnClickListener(view -> {
            eventName = "sb_Need_Help";
            firebaseAnalytics.logEvent(eventName, null);
            DialogNeedHelpDrawerBinding dialogBinding = DialogNeedHelpDrawerBinding.inflate(getLayoutInflater());
            alertDialog = (new AlertDialog.Builder(HomeActivity.this)).setView(dialogBinding.getRoot()).setCancelable(true).create();
            // The schedule-call option is hidden for devices where checkDevice is set.
            if (checkDevice) {
                dialogBinding.tvScheduleCall.setVisibility(View.GONE);
            } else {
                dialogBinding.tvScheduleCall.setVisibility(View.VISIBLE);
            }
            dialogBinding.tvFaqs.setOnClickListener(new HomeNeedHelpClickListener(this));
            dialogBinding.tvReport.setOnClickListener(new NeedHelpClickListener(this));
            dialogBinding.tvPrivacyPolicy.setOnClickListener(new NeedHelpPrivacyClickListener(this));
            dialogBinding.tvScheduleCall.setOnClickListener(new HomeNeedHelpClickListener2(this));

            try {
                if (!isFinishing() && !isDestroyed()) {
                    alertDialog.show();
                    if (alertDialog.getWindow() != null) {
                        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                        // The transparent inset leaves a 20 px margin around the dialog's own
                        // background.
                        InsetDrawable inset = new InsetDrawable(back, 20);
                        alertDialog.getWindow().setBackgroundDrawable(inset);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.navigationMenu.darkModeLayout.setOnClickListener(new DarkModeClickListener(this));

        binding.navigationMenu.changeExamText.setOnClickListener(view -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.r(this);
                return;
            }
            // The class or exam event depends on whether the name contains "Class" or "class".
            // Both branches are then followed by the combined event as well.
            if (!TextUtils.isEmpty(catName)) {
                if (catName.contains("Class") || catName.contains("class")) {
                    firebaseAnalytics.logEvent("sb_Change_your_Class", null);
                } else {
                    firebaseAnalytics.logEvent("sb_Change_your_Exam", null);
                }
            } else {
                firebaseAnalytics.logEvent("sb_Change_your_Exam_Class", null);
            }
            eventName = "sb_Change_your_Exam_Class";
            firebaseAnalytics.logEvent(eventName, null);
            startActivity(new Intent(this, ChangeAddRemoveClassActivity.class));
        });

        ((TextView) binding.navigationMenu.advertiserIdText).setOnClickListener(view -> {
            prefs.getString("AndroidAdvertiserId", "");
            String idString = prefs.getString("AndroidAdvertiserId", "");

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Advertiser Id: " +idString);
            sendIntent.setType("text/plain");

            // The chooser is shown only when something can receive plain text. Otherwise the tap
            // does nothing.
            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(sendIntent, "Share using"));
            }
        });

        ((TextView) binding.navigationMenu.myPurchasesText).setOnClickListener(view -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.r(this);
                return;
            }
            eventName = "sb_My_Purchases";
            firebaseAnalytics.logEvent(eventName, null);
            startActivity(new Intent(this, MyPurchasesActivityK.class));
        });

        ((TextView) binding.navigationMenu.studyReminderText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventName = "sb_Study_Reminder";
                firebaseAnalytics.logEvent(eventName, null);

                DialogStudyReminderBinding dialogBinding = DialogStudyReminderBinding.inflate(getLayoutInflater());
                // With a reminder already set, this dialog offers change or disable. Without one,
                // the practice reminder dialog is shown instead, and this inflated layout is never
                // displayed.
                if (prefs.getBoolean("study_reminder_alarm_set", false)) {
                    dialogBinding.llTime.setVisibility(View.GONE);
                    dialogBinding.tvSet.setText(getString(StringResources.change_reminder));
                    dialogBinding.tvSetTime.setVisibility(View.GONE);
                    dialogBinding.tvSet.setVisibility(View.VISIBLE);
                    dialogBinding.tvDisable.setVisibility(View.VISIBLE);

                    alertDialog = new AlertDialog.Builder(HomeActivity.this).setView(dialogBinding.getRoot()).setCancelable(true).create();
                    try {
                        if (!isFinishing() && !isDestroyed()) {
                            alertDialog.show();
                            if (alertDialog.getWindow() != null) {
                                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                                InsetDrawable inset = new InsetDrawable(back, 20);
                                alertDialog.getWindow().setBackgroundDrawable(inset);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    HomeActivity.showPracticeReminderDialog(HomeActivity.this, false);
                }
                // the handlers receive this listener, not the activity
                dialogBinding.tvSet.setOnClickListener(new MultiTargetClickListener(this, 2));
                // The listeners are attached in both branches, including the one where this layout
                // is never shown.
                dialogBinding.tvDisable.setOnClickListener(new MultiActionClickListener(this, 4));
            }
        });

        ((TextView) binding.navigationMenu.studyActivityText).setOnClickListener(view -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.r(this);
                return;
            }
            eventName = "sb_Study_Activity";
            firebaseAnalytics.logEvent(eventName, null);
            startActivity(new Intent(this, StudyActivity.class));
        });

        binding.navigationMenu.editProfileText.setOnClickListener(view -> {
            eventName = "sb_My_Edit_Profile";
            firebaseAnalytics.logEvent(eventName, null);
            startActivity(new Intent(this, EditProfileActivityKot.class));
        });

        // Once a referral has been applied, the invite coupon entry is hidden and no referrer is
        // reapplied.
        if (prefs.getBoolean("referral_applied", false)) {
            binding.navigationMenu.inviteCouponLayout.setVisibility(View.GONE);
        } else {
            binding.navigationMenu.inviteCouponLayout.setVisibility(View.VISIBLE);
            // A stored install referrer is applied as a coupon only when it is non-empty and not a
            // URL. A referrer that is a link is left alone.
            String referrer = prefs.getString("install_referrer", "");
            if (!TextUtils.isEmpty(referrer) && !URLUtil.isValidUrl(referrer)) {
                applyCoupon(referrer, false);
            }
        }

        // Promotional offline notifications are sent only when checkDevice is false. Each
        // broadcast carries a HomeActivity intent flagged with offlineNotificationClicked.
        if (!checkDevice) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("offlineNotificationClicked", true);

            Intent broadcastIntent = new Intent(this, MyNotificationPublisher.class);
            broadcastIntent.putExtra("intent", intent);
            broadcastIntent.putExtra("scrollTo", true);
            broadcastIntent.putExtra("clearTask", true);

            // Each promotional broadcast fires only on the exact launch counts listed, so one
            // launch sends at most one of them. Counts between or beyond these values send
            // nothing.
            if (launchCount == 11 || launchCount == 55) { // Invite 5 Friends & Get INR 250
                broadcastIntent.putExtra("title", "Invite 5 Friends & Get INR 250");
                broadcastIntent.putExtra("text", "Share the App with 5 Friends and get INR 250 on Learnova Infinity!");
                broadcastIntent.putExtra("offlineNotificationTypeID", "3156");
                broadcastIntent.putExtra("offlineNotificationName", "OLN_Invite_5_Friends_Get_INR_250");
                sendBroadcast(broadcastIntent);
            } else if (launchCount == 22 || launchCount == 75) { // Invite Friends Preparing
                String examName = prefs.getString("catName", "0");
                // The "Preparing for" message is skipped when no category name is stored, or when
                // it is "0". A launch count of 22 or 75 then sends nothing at all.
                if (!TextUtils.isEmpty(examName) && !examName.equalsIgnoreCase("0")) {
                    broadcastIntent.putExtra("title", "Invite Friends Preparing for " + examName);
                    broadcastIntent.putExtra("text", "Share the App with 5 Friends and get INR 250 on Learnova Infinity!");
                    broadcastIntent.putExtra("offlineNotificationTypeID", "3158");
                    broadcastIntent.putExtra("offlineNotificationName", "OLN_Invite_Friends_Preparing_for");
                    sendBroadcast(broadcastIntent);
                }
            } else if (launchCount == 33 || launchCount == 95) { // Get Friends to Follow You
                broadcastIntent.putExtra("title", "Get Friends to Follow You");
                broadcastIntent.putExtra("text", "Invite your Friends to Study, Compete & Discuss together + Get Learnova Money for each friend who joins from your invite!");
                broadcastIntent.putExtra("offlineNotificationTypeID", "3160");
                broadcastIntent.putExtra("offlineNotificationName", "OLN_Get_Friends_to_Follow_You");
                sendBroadcast(broadcastIntent);
            } else if (launchCount == 46 || launchCount == 105) { // Study Together, Grow Together
                broadcastIntent.putExtra("title", "Study Together, Grow Together!");
                broadcastIntent.putExtra("text", "Invite your Good Friends to study together with you on Learnova and make high scores together + Get Bonus Learnova Money when any of your friend joins!");
                broadcastIntent.putExtra("offlineNotificationTypeID", "3162");
                broadcastIntent.putExtra("offlineNotificationName", "OLN_Study_Together_Grow_Together");
                sendBroadcast(broadcastIntent);
            }
        }

        // An empty or unknown home_method matches no case and logs nothing.
        switch (prefs.getString("home_method", "")) {
            case "signup":
                firebaseAnalytics.logEvent("Learn_view_From_SignUp", null);
                break;
            case "login":
                firebaseAnalytics.logEvent("Learn_view_From_Login", null);
                break;
            case "facebook":
                firebaseAnalytics.logEvent("Learn_view_From_Facebook", null);
                break;
            case "google":
                firebaseAnalytics.logEvent("Learn_view_From_Google", null);
                break;
        }

        // home_method is cleared right after its source event is logged, so a later init does not
        // log the Learn view again for the same sign-in.
        androidx.activity.n.e(prefs, "home_method", "");

        try {
            // Streak reminders are scheduled only when a category name is known, because the name
            // is built into the notification text. A stored "0" is treated the same as no
            // category.
            if (!TextUtils.isEmpty(catName) && !catName.equalsIgnoreCase("0")) {
                Intent i = new Intent(this, StreakDetailActivityNew.class);
                AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, 13);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                Intent mIntentLOne = new Intent(this, MyNotificationPublisher.class);
                mIntentLOne.putExtra("intent", i);
                mIntentLOne.putExtra("title", "Got 10 minutes?");
                mIntentLOne.putExtra("text", "Practice for " + catName + " today and take your streak forward!");
                mIntentLOne.putExtra("offlineNotificationTypeID", "3148");
                mIntentLOne.putExtra("offlineNotificationName", "OLN_Got_10_minutes");
                // Request codes 473 and 474 keep the two streak alarms distinct. Because of
                // FLAG_UPDATE_CURRENT, calling init again refreshes their text with the current
                // catName instead of adding duplicates.
                PendingIntent pOneIntent = PendingIntent.getBroadcast(this, 473, mIntentLOne, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (manager != null && manager.canScheduleExactAlarms()) {
                        // Cancelling before setting makes a repeated init replace the pending
                        // alarm, so the trigger time is never doubled up.
                        manager.cancel(pOneIntent);
                        // The calendar is pinned to 13:00 today, and 86400000 ms is one day, so
                        // this fires at 13:00 tomorrow whatever time init runs.
                        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 86400000, pOneIntent);
                    } else {
                        manager.cancel(pOneIntent);
                        manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 86400000, pOneIntent);
                    }
                } else if (manager != null) {
                    manager.cancel(pOneIntent);
                    manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 86400000, pOneIntent);
                }

                Intent mIntentLTwo = new Intent(this, MyNotificationPublisher.class);
                mIntentLTwo.putExtra("intent", i);
                mIntentLTwo.putExtra("title", "Don\u2019t break your learning streak!");
                mIntentLTwo.putExtra("text", "Continue your preparation for " + catName + " today and carry forward your streak");
                mIntentLTwo.putExtra("offlineNotificationTypeID", "3150");
                mIntentLTwo.putExtra("offlineNotificationName", "OLN_Don\u2019t_break_your_learning_streak");
                PendingIntent pTwoIntent = PendingIntent.getBroadcast(this, 474, mIntentLTwo, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                if (manager != null) {
                    manager.cancel(pTwoIntent);
                    // 172800000 ms is two days, so the second streak reminder fires at 13:00 the
                    // day after tomorrow.
                    manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 172800000, pTwoIntent);
                }
            }
        } catch (Exception ignored) {}

        try {
            // The group notifications are scheduled once. The flag is written only after all four
            // alarms are set, so an exception in between leaves it unset and the whole block runs
            // again on the next init.
            if (!prefs.getBoolean("class_group_notifications_set", false)) {
                Intent i = new Intent(this, HomeActivity.class);
                i.putExtra("offlineNotificationClicked", true);
                AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // All four group reminders use 14:00 local time as their base.
                calendar.set(Calendar.HOUR_OF_DAY, 14);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                Intent groupOneIntent = new Intent(this, MyNotificationPublisher.class);
                groupOneIntent.putExtra("intent", i);
                groupOneIntent.putExtra("title", "Feature Update: Learnova Groups");
                groupOneIntent.putExtra("text", "Now you can make your personal group of friends on Learnova. Add your friends now and let the competitions begin!");
                groupOneIntent.putExtra("offlineNotificationTypeID", "3152");
                groupOneIntent.putExtra("offlineNotificationName", "OLN_Feature_Update_ValmeRix_Groups");
                // Reminders one and three share type ID 3152 and the same text, but they use
                // different request codes (66546 and 66548), so both stay scheduled.
                PendingIntent pGroupOneIntent = PendingIntent.getBroadcast(this, 66546, groupOneIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (manager != null && manager.canScheduleExactAlarms()) {
                        manager.cancel(pGroupOneIntent);
                        // 86400000 ms is one day, so the first group reminder fires at 14:00
                        // tomorrow.
                        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 86400000, pGroupOneIntent);
                    } else {
                        manager.cancel(pGroupOneIntent);
                        manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 86400000, pGroupOneIntent);
                    }
                } else if (manager != null) {
                    manager.cancel(pGroupOneIntent);
                    manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 86400000, pGroupOneIntent);
                }

                Intent groupTwoIntent = new Intent(this, MyNotificationPublisher.class);
                groupTwoIntent.putExtra("intent", i);
                groupTwoIntent.putExtra("title", "Learnova Groups are here!");
                groupTwoIntent.putExtra("text", "Learn, Share and Compete at one place. Make your personal group on Learnova now and learn like never before!");
                groupTwoIntent.putExtra("offlineNotificationTypeID", "3154");
                groupTwoIntent.putExtra("offlineNotificationName", "OLN_ValmeRix_Groups_are_here");
                PendingIntent pGroupTwoIntent = PendingIntent.getBroadcast(this, 33131, groupTwoIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (manager != null && manager.canScheduleExactAlarms()) {
                        manager.cancel(pGroupTwoIntent);
                        // 259200000 ms is three days after 14:00 today.
                        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 259200000, pGroupTwoIntent);
                    } else {
                        manager.cancel(pGroupTwoIntent);
                        manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 259200000, pGroupTwoIntent);
                    }
                } else if (manager != null) {
                    manager.cancel(pGroupTwoIntent);
                    manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 259200000, pGroupTwoIntent);
                }

                Intent groupThreeIntent = new Intent(this, MyNotificationPublisher.class);
                groupThreeIntent.putExtra("intent", i);
                groupThreeIntent.putExtra("title", "Feature Update: Learnova Groups");
                groupThreeIntent.putExtra("text", "Now you can make your personal group of friends on Learnova. Add your friends now and let the competitions begin!");
                groupThreeIntent.putExtra("offlineNotificationTypeID", "3152");
                groupThreeIntent.putExtra("offlineNotificationName", "OLN_Feature_Update_ValmeRix_Groups");
                PendingIntent pGroupThreeIntent = PendingIntent.getBroadcast(this, 66548, groupThreeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (manager != null && manager.canScheduleExactAlarms()) {
                        manager.cancel(pGroupThreeIntent);
                        // 432000000 ms is five days after 14:00 today.
                        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 432000000, pGroupThreeIntent);
                    } else {
                        manager.cancel(pGroupThreeIntent);
                        manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 432000000, pGroupThreeIntent);
                    }
                } else if (manager != null) {
                    manager.cancel(pGroupThreeIntent);
                    manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 432000000, pGroupThreeIntent);
                }

                Intent groupFourIntent = new Intent(this, MyNotificationPublisher.class);
                groupFourIntent.putExtra("intent", i);
                groupFourIntent.putExtra("title", "Learnova Groups are here!");
                groupFourIntent.putExtra("text", "Learn, Share and Compete at one place. Make your personal group on Learnova now and learn like never before!");
                groupFourIntent.putExtra("offlineNotificationTypeID", "3154");
                groupFourIntent.putExtra("offlineNotificationName", "OLN_ValmeRix_Groups_are_here");
                PendingIntent pGroupFourIntent = PendingIntent.getBroadcast(this, 66549, groupFourIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (manager != null && manager.canScheduleExactAlarms()) {
                        manager.cancel(pGroupFourIntent);
                        // 950400000 ms is eleven days after 14:00 today.
                        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 950400000, pGroupFourIntent);
                    } else {
                        manager.cancel(pGroupFourIntent);
                        manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 950400000, pGroupFourIntent);
                    }
                } else if (manager != null) {
                    manager.cancel(pGroupFourIntent);
                    manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 950400000, pGroupFourIntent);
                }
                prefs.edit().putBoolean("class_group_notifications_set", true).apply();
            }
        } catch (Exception ignored) {
        }

        // 259200000 ms is 3 days and the hour argument is 21, which matches the D03_2100 in the
        // name. The last argument, 175, sits next to the weekly (174) and monthly (173) request
        // codes.
        scheduleCourseNotification("3535", "Notif_OFF_explore_courses_D03_2100", 259200000, 21, 175);
        // 432000000 ms is 5 days, at hour 18.
        scheduleCourseNotification("3528", "Notif_OFF_explore_courses_D05_1800", 432000000, 18, 176);
        // 864000000 ms is 10 days, at hour 22.
        scheduleCourseNotification("3530", "Notif_OFF_explore_courses_D10_2200", 864000000, 22, 177);
        // 1296000000 ms is 15 days, at hour 10.
        scheduleCourseNotification("3532", "Notif_OFF_explore_courses_D15_1000", 1296000000, 10, 178);

        String weeklyName = CommonUtil.Companion.getUserFirstName(this);
        Intent weeklyTarget = new Intent(this, HomeActivity.class);
        weeklyTarget.putExtra("tab_index", 2);
        Intent weeklyIntent = new Intent(this, MyNotificationPublisher.class);
        weeklyIntent.putExtra("intent", weeklyTarget);
        weeklyIntent.putExtra("title", String.format("%s, your weekly report card \u2705 \ud83d\udcc3", weeklyName));
        weeklyIntent.putExtra("text", "Tap to check how you performed last week.");
        weeklyIntent.putExtra("icon", DrawableResources.course_noti);
        weeklyIntent.putExtra("offlineNotificationTypeID", "3548");
        weeklyIntent.putExtra("offlineNotificationName", "Notif_trig_weekly_report");
        weeklyIntent.putExtra("notification_id", 174);
        // Request code 174 matches the notification_id extra. FLAG_UPDATE_CURRENT means each
        // launch replaces the extras of the same pending broadcast rather than stacking a second
        // one.
        PendingIntent weeklyPending = PendingIntent.getBroadcast(this, 174, weeklyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar weeklyCalendar = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK is always between 1 and 7, so this test always passes and the
        // calendar always moves seven days ahead before being pinned to day 1 at 08:00.
        if (weeklyCalendar.get(Calendar.DAY_OF_WEEK) >= 1) {
            // 604800000 ms is exactly seven days.
            weeklyCalendar.setTimeInMillis(System.currentTimeMillis() + 604800000L);
        }
        // Day 1 is Calendar.SUNDAY. Setting DAY_OF_WEEK stays inside the week the calendar is
        // already in, which is why it was pushed seven days ahead first. Milliseconds are not
        // cleared here, so the trigger keeps the current millisecond.
        weeklyCalendar.set(Calendar.DAY_OF_WEEK, 1);
        weeklyCalendar.set(Calendar.HOUR_OF_DAY, 8);
        weeklyCalendar.set(Calendar.MINUTE, 0);
        weeklyCalendar.set(Calendar.SECOND, 0);
        Objects.toString(weeklyCalendar.getTime());
        AlarmManager weeklyManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.S) {
            if (weeklyManager != null && weeklyManager.canScheduleExactAlarms()) {
                androidx.appcompat.view.menu.d.f(weeklyManager, weeklyPending, weeklyCalendar, 0, weeklyPending);
            } else {
                weeklyManager.cancel(weeklyPending);
                weeklyManager.set(AlarmManager.RTC_WAKEUP, weeklyCalendar.getTimeInMillis(), weeklyPending);
            }
        } else if (weeklyManager != null) {
            androidx.appcompat.view.menu.d.f(weeklyManager, weeklyPending, weeklyCalendar, 0, weeklyPending);
        }

        String monthlyName = CommonUtil.Companion.getUserFirstName(this);
        Intent monthlyTarget = new Intent(this, HomeActivity.class);
        monthlyTarget.putExtra("tab_index", 2);
        Intent monthlyIntent = new Intent(this, MyNotificationPublisher.class);
        monthlyIntent.putExtra("intent", monthlyTarget);
        monthlyIntent.putExtra("title", String.format("%s, your monthly report card \u2705 \ud83d\udcc3", monthlyName));
        monthlyIntent.putExtra("text", "Tap to check how you performed last month.");
        monthlyIntent.putExtra("icon", DrawableResources.course_noti);
        monthlyIntent.putExtra("offlineNotificationTypeID", "3552");
        monthlyIntent.putExtra("offlineNotificationName", "Notif_trig_monthly_report");
        monthlyIntent.putExtra("notification_id", 173);
        // Request code 173 keeps the monthly alarm apart from the weekly one (174). Reusing a code
        // with the same target would make one overwrite the other.
        PendingIntent monthlyPending = PendingIntent.getBroadcast(this, 173, monthlyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar monthlyCalendar = Calendar.getInstance();
        // Date.getMonth() and Calendar.MONTH both count from 0, so adding 1 gives next month. In
        // December this gives 12, and the lenient Calendar rolls it to January of the next year.
        // For example, on 20 March this becomes 1 April at 10:00:00.
        monthlyCalendar.set(Calendar.MONTH, monthlyCalendar.getTime().getMonth() + 1);
        monthlyCalendar.set(Calendar.DAY_OF_MONTH, 1);
        monthlyCalendar.set(Calendar.HOUR_OF_DAY, 10);
        monthlyCalendar.set(Calendar.MINUTE, 0);
        monthlyCalendar.set(Calendar.SECOND, 0);
        Objects.toString(monthlyCalendar.getTime());
        AlarmManager monthlyManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (sdkInt >= Build.VERSION_CODES.S) {
            if (monthlyManager != null && monthlyManager.canScheduleExactAlarms()) {
                androidx.appcompat.view.menu.d.f(monthlyManager, monthlyPending, monthlyCalendar, 0, monthlyPending);
            } else {
                monthlyManager.cancel(monthlyPending);
                monthlyManager.set(AlarmManager.RTC_WAKEUP, monthlyCalendar.getTimeInMillis(), monthlyPending);
            }
        } else if (monthlyManager != null) {
            androidx.appcompat.view.menu.d.f(monthlyManager, monthlyPending, monthlyCalendar, 0, monthlyPending);
        }
    }
}
