package com.valmerix.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.valmerix.R;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.callback.ResultCallback;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.MainActivityBinding;
import com.valmerix.datamodels.UserLevel;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.FeedFragment;
import com.valmerix.fragment.LearnFragmentNew;
import com.valmerix.fragment.ProfileFragment;
import com.valmerix.fragment.StoreFragment;
import com.valmerix.sqlite.StreakContract;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.HomePopupType;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@SuppressLint("ApplySharedPref")
public class HomeActivity extends HiltComponentActivity2 implements ResultCallback, PaymentRelatedDetailsListener, com.payu.india.Interfaces.c, PaymentResultListener {

    public MainActivityBinding binding;
    public static HomePopupType homeDialogType;
    public UserProfile2 userData;
    public int loadCount, bundleId, dayOfWeekCount; // loadCount: 0= Home; 1= Store fragment; 2= Profile Fragment; 3= More
    public String catId, categoryLabel, catName, currentTab;
    public TextView titleView;
    public boolean isDeclined, isPaymentVerified, isFirstLoad, checkDevice, isFromSignup;
    public UserCacheManager userCacheManager;
    public SharedPreferences prefs, userPrefs;
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public long adCounter;
    public boolean isInfinityMember;
    public int failedPopupShownCount;
    public boolean isBannerDismissed;
    public CountDownTimer infinityTimer;
    public FirebaseAnalytics firebaseAnalytics;
    public boolean isBackgrounded;
    public com.facebook.appevents.k appEventsLogger;
    public String displayName;

    /**
     * Shows the offer countdown only while the banner is visible and not dismissed. The remaining
     * time is stored in prefs as seconds under "infinity_time_long" and converted to milliseconds
     * here.
     */
    public final void showOfferBanner() {
        if (binding.homeContent.offerBanner.bannerRoot.getVisibility()==View.VISIBLE && !isBannerDismissed) {
            long time_diff= prefs.getLong("infinity_time_long", 0); time_diff*=1000;
            String infinityTimerDate= prefs.getString("infinity_time_date", "");

            // A stored value of 0 or more than two days restarts the window at exactly two days.
            // Two days is 172800 s, saved as seconds so the next read multiplies back to 172800000
            // ms.
            if (time_diff > 2 * DateUtils.DAY_IN_MILLIS || time_diff == 0) {
                Calendar calendar= Calendar.getInstance (); calendar.setTime(new Date()); calendar.add(Calendar.DATE, 2);
                SimpleDateFormat sdf2= new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US); String currentTime= sdf2.format(calendar.getTime());
                adCounter= (2* DateUtils.DAY_IN_MILLIS)/1000;
                prefs.edit().putLong("infinity_time_long", adCounter).apply();
                prefs.edit().putString("infinity_time_date", currentTime).apply();
            }

            // Re-read after the possible reset so the timer below always starts from what is now
            // in prefs.
            time_diff= prefs.getLong("infinity_time_long", 0); time_diff*=1000;
            infinityTimerDate= prefs.getString("infinity_time_date", "");

            binding.homeContent.offerBanner.tvOfferTimer.setVisibility(View.VISIBLE);
            firebaseAnalytics.logEvent("LearnTab_btm_banner_price_timer_visible", null);

            // Create a CountDownTimer
            if (infinityTimer != null) infinityTimer.cancel();
            // Ticks once per second for time_diff milliseconds.
            infinityTimer = new CountDownTimer(time_diff, 1000) {
                @Override
                public void onFinish() {
                    binding.homeContent.offerBanner.tvOfferTimer.setVisibility(View.GONE);
                    // Zero marks the offer window as used up for any reader of adCounter.
                    adCounter= 0;
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    // Only the field is updated on each tick; prefs keep the value written above.
                    adCounter = millisUntilFinished / 1000;
                    // Hours are not wrapped at 24, so a two-day window starts at "48h 00m 00s".
                    // Minutes subtract whole hours and seconds subtract whole minutes, so both
                    // stay in 0–59. For example, 90061000 ms shows "25h 01m 01s".
                    String timeText = String.format(Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.MINUTES.toMillis(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                   binding.homeContent.offerBanner.tvOfferTimer.setText(timeText);
                }
            };
            infinityTimer.start();
        }
    }

    /**
     * Refreshes the header, the streak indicator and the drawer's money/upgrade section from
     * userData, catName, currentTab, prefs and isInfinityMember.
     */
    public final void refreshHeader() {

        //Add 'why wait?' data
        if(!TextUtils.isEmpty(userData.getFullName())) {
            // Only the first space-separated word is used when the name has more than one. A
            // single-word name is used whole, so "Asha Rao" becomes "Asha".
            ArrayList<String> arrLabel = new ArrayList<>(Arrays.asList(userData.getFullName().split(" ")));
            String userName = userData.getFullName();
            if(arrLabel.size()>1) userName = userData.getFullName().split(" ")[0];
            // Replaces the literal placeholder "Name" in the string resource with the chosen name.
            String whyWaitLabel = getString(R.string.why_wait_long).replace("Name", userName);
            binding.homeContent.whyWaitBanner.tvWhyWait.setText(whyWaitLabel);
        }

        //Load category
        if (TextUtils.isEmpty(catName) || catName.equalsIgnoreCase("0")) binding.homeContent.tvTitle.setEnabled(false);
        else {
            // This call also writes catName to prefs and updates the categoryLabel field as a side
            // effect.
            categoryLabel = buildCategoryTitle(catName);
            if(!TextUtils.isEmpty(currentTab)) {
                // On the Profile tab the title holds the user's name but stays hidden.
                if (currentTab.equalsIgnoreCase("Profile Tab")) {
                    binding.homeContent.tvTitle.setText(userData.getFullName());
                    binding.homeContent.tvTitle.setVisibility(View.GONE);
                } else binding.homeContent.tvTitle.setText(categoryLabel);
            } else binding.homeContent.tvTitle.setText(categoryLabel);
            binding.homeContent.tvTitle.setEnabled(true);
        }

        //Add streak data
        try {
            // Only the hour is zeroed. Minutes and seconds are kept because only the formatted
            // calendar date is used as the lookup key.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            Date today = new Date(calendar.getTimeInMillis());
            // Subtracts one day from the same moment, so yesterday's key is the previous calendar
            // date.
            Date yesterday = new Date(today.getTime() - DateUtils.DAY_IN_MILLIS);

            Uri streakTodayUri = StreakContract.DailyStreaks.CONTENT_URI;
            String todayStr = AppConstants.DATE_FORMAT_UNDERSCORE.format(today);
            String yesterdayStr = AppConstants.DATE_FORMAT_UNDERSCORE.format(yesterday);
            Uri todayUri = Uri.withAppendedPath(streakTodayUri, todayStr);
            String[] projection = {"date", "streak_count"};
            // Looks up today's streak row first. If there is none, yesterday's row is used, so an
            // unbroken streak still shows before today's activity is recorded.
            Cursor todayCursor = getContentResolver().query(todayUri, projection, null, null, null);
            int streakCount;
            if (todayCursor != null && todayCursor.moveToFirst()) {
                // Column 1 is "streak_count" in the projection order above.
                streakCount = todayCursor.getInt(1);
                todayCursor.close();
            } else {
                Uri yesterdayUri = Uri.withAppendedPath(streakTodayUri, yesterdayStr);
                Cursor yesterdayCursor = getContentResolver().query(yesterdayUri, projection, null, null, null);
                if (yesterdayCursor != null && yesterdayCursor.moveToFirst()) {
                    streakCount = yesterdayCursor.getInt(1);
                    yesterdayCursor.close();
                } else {
                    streakCount = 0;
                }
            }

            // A count of zero, including when neither row exists, shows the empty-streak view.
            if (streakCount != 0) {
                binding.homeContent.noStreakView.setVisibility(View.GONE);
                binding.homeContent.streakView.setVisibility(View.VISIBLE);
            } else {
                binding.homeContent.noStreakView.setVisibility(View.VISIBLE);
                binding.homeContent.streakView.setVisibility(View.GONE);
            }
        }catch (Exception e){ e.printStackTrace();}

        //Show emoney details
        String total_emoney= prefs.getString("total_emoney", "");
        String total_emoney_currency= prefs.getString("total_emoney_currency", "₹");
        // Empty, "0" and "0.0" all count as no balance. Members fall through to the member branch
        // even if they have a balance.
        if(!TextUtils.isEmpty(total_emoney) && !total_emoney.equalsIgnoreCase("0") && !total_emoney.equalsIgnoreCase("0.0") && !isInfinityMember){
            // strip a trailing ".0" only
            if (total_emoney.endsWith(".0")) total_emoney= total_emoney.substring(0, total_emoney.length() - 2);
            binding.homeContent.tvEmoney.setText(String.format("%s%s", total_emoney_currency, total_emoney));
            ((TextView)binding.drawerContent.tvEmoneyBalance).setText(String.format("StudyNest Money: %s%s", total_emoney_currency, total_emoney));
            ((TextView)binding.drawerContent.tvEmoneyBalance).setVisibility(View.VISIBLE);
            binding.drawerContent.tvUpgrade.setVisibility(View.VISIBLE);
            binding.drawerContent.upgradeView.setVisibility(View.GONE);
            binding.drawerContent.emoneyView.setVisibility(View.VISIBLE);
            ((TextView)binding.drawerContent.tvShareApp).setText(getString(R.string.share_app));
            ((TextView)binding.drawerContent.tvEmoneyBalance).setOnClickListener(view -> {
                // Without a network connection the click shows the helper's message and does not
                // open payment.
                if(!CommonUtil.Companion.isNetworkConnected(HomeActivity.this)){
                    androidx.compose.foundation.text.o1.r(HomeActivity.this);
                    return;
                }
                CommonUtil.Companion.trackEvent(HomeActivity.this, "Sidebar Total EMoney");
                Bundle bundle= new Bundle();
                // A courseId of "0" with apply_emoney opens payment with the balance applied and
                // not tied to a course. ad_text passes the label currently shown.
                bundle.putString("courseId", "0");
                bundle.putString("source", "StudyNest Money SideBar");
                bundle.putString("ad_text", ((TextView)binding.drawerContent.tvEmoneyBalance).getText().toString());
                bundle.putBoolean("apply_emoney", true);
                Intent intent = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);});
        } else if (isInfinityMember) {
            // Member state hides both the upgrade and money views and relabels the upgrade and
            // share entries.
            binding.drawerContent.upgradeBanner.setVisibility(View.GONE);
            ((TextView) binding.drawerContent.tvInfinityMember).setVisibility(View.VISIBLE);
            binding.drawerContent.upgradeView.setVisibility(View.GONE);
            binding.drawerContent.emoneyView.setVisibility(View.GONE);
            ((TextView) binding.drawerContent.tvEmoneyBalance).setVisibility(View.GONE);
            binding.drawerContent.tvUpgrade.setText(getString(R.string.infinity_member));
            
            ((TextView) binding.drawerContent.tvShareApp).setText(getString(R.string.refer_app_and_earn));
        }
       else {
            // The default state has no positive balance and no membership, so the upgrade prompt
            // is shown instead.
            binding.drawerContent.upgradeBanner.setVisibility(View.VISIBLE);
            ((TextView) binding.drawerContent.tvInfinityMember).setVisibility(View.GONE);
            ((TextView)binding.drawerContent.tvEmoneyBalance).setVisibility(View.GONE);
            binding.drawerContent.tvUpgrade.setText(getString(R.string.upgrade));
            binding.drawerContent.upgradeView.setVisibility(View.VISIBLE);
            binding.drawerContent.emoneyView.setVisibility(View.GONE);
            ((TextView)binding.drawerContent.tvShareApp).setText(getString(R.string.share_app));
        }
    }

    /**
     * Stores the stats from a level response and may trigger the level-up popup. The previous
     * level must be read before the new one is saved below.
     */
    public final void saveUserStats(UserLevel user) {
        int level = user.getLevel();

        // -1 means no level has been saved yet. The cached profile level is the fallback before
        // deciding.
        int prevLevel = userPrefs.getInt("user_level", -1);
        if(prevLevel == -1 && userCacheManager.getUserProfile() != null) prevLevel = userCacheManager.getUserProfile().getLevel();
        // The popup appears only on a real increase and only when no other home popup is pending.
        // A first run with no known level never shows it.
        if(prevLevel > -1 && level > prevLevel && homeDialogType == null) //Show level dialog
            showLevelUpPopup(level, prevLevel);

        userPrefs.edit().putInt("content", user.getContentCount()).apply();
        userPrefs.edit().putInt("test", user.getTestCount()).apply();
        userPrefs.edit().putInt("correct_answers", user.getCorrectAnswers()).apply();
        // Saving the new level makes the next call compare against this level.
        userPrefs.edit().putInt("user_level", level).apply();

        if(user.getTotalEmoney() != null) {
            double emoney = user.getTotalEmoney();
            // "#.##" keeps at most two decimals and drops trailing zeros, so 12.5 is saved as
            // "12.5" and 12.0 as "12". The currency is stored beside the amount and read back
            // together by refreshHeader.
            prefs.edit().putString("total_emoney", decimalFormat.format(emoney)).apply();
            prefs.edit().putString("total_emoney_currency", user.getCurrency()).apply();
            decimalFormat.format(emoney);
        }
    }

    /**
     * Puts custom views on the four tabs. Index 0 is Home, 1 is Store, 2 is Profile and 3 is More,
     * which must match the page order added in setupViewPager.
     */
    public final void setupTabs() {

        binding.homeContent.tabLayout.setupWithViewPager(binding.homeContent.viewPager);
        View homeTabV = View.inflate(this, R.layout.custom_tab2, null);
        TextView home= homeTabV.findViewById(R.id.tab);
        LinearLayout llTab= homeTabV.findViewById(R.id.llTab);
        ImageView ivTabIcon= homeTabV.findViewById(R.id.ivTabIcon);
        ivTabIcon.setImageResource(R.drawable.home_selector);
        home.setText(getString(R.string.home));
        // Tabs exist only after setupWithViewPager, so the view pager's adapter must already be
        // set. requireNonNull fails fast if a tab is missing.
        Objects.requireNonNull(binding.homeContent.tabLayout.getTabAt(0)).setCustomView(llTab);

        View profileTabV = View.inflate(this, R.layout.custom_tab2, null);
        LinearLayout llTab3 = profileTabV.findViewById(R.id.llTab);
        TextView profile= profileTabV.findViewById(R.id.tab);
        ImageView ivTabIcon3= profileTabV.findViewById(R.id.ivTabIcon);
        profile.setText(getString(R.string.profile));
        ivTabIcon3.setImageResource(R.drawable.profile_icon_selector);
        ivTabIcon3.setAdjustViewBounds(true);
        Objects.requireNonNull(binding.homeContent.tabLayout.getTabAt(2)).setCustomView(llTab3);

        View storeTabV = View.inflate(this, R.layout.custom_tab2, null);
        LinearLayout llTab2 = storeTabV.findViewById(R.id.llTab);
        TextView store= storeTabV.findViewById(R.id.tab);
        ImageView ivTabIcon2= storeTabV.findViewById(R.id.ivTabIcon);
        store.setText(getString(R.string.store));
        ivTabIcon2.setImageResource(R.drawable.cart_icon_selector);
        Objects.requireNonNull(binding.homeContent.tabLayout.getTabAt(1)).setCustomView(llTab2);

        View moreTabV = View.inflate(this, R.layout.custom_tab2, null);
        LinearLayout llTab4 = moreTabV.findViewById(R.id.llTab);
        TextView more= moreTabV.findViewById(R.id.tab);
        ImageView ivTabIcon4= moreTabV.findViewById(R.id.ivTabIcon);
        more.setText(getString(R.string.more));
        ivTabIcon4.setImageResource(R.drawable.more_icon_selector);
        Objects.requireNonNull(binding.homeContent.tabLayout.getTabAt(3)).setCustomView(llTab4);

        binding.homeContent.tabLayout.a(new TabLayout.d() {
            @Override
            public void a(TabLayout.Tab tab) {
                // Tab position decides which fragment type the page is cast to, following the
                // adapter order.
                int tabInt = tab.d;
                FragmentTabAdapter adapter = (FragmentTabAdapter) binding.homeContent.viewPager.getAdapter();
                // Re-selecting a tab scrolls its page back to the top. The position check guards
                // against an adapter with fewer pages.
                if (adapter != null && tabInt<adapter.getCount()) {
                    switch (tabInt) {
                        case 0:
                            binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
                            LearnFragmentNew learnFragment = (LearnFragmentNew) adapter.getItem(tabInt);
                            // Relies on the fragment's view existing; the offscreen limit in
                            // setupViewPager keeps all four pages created.
                            NestedScrollView learnScroll = learnFragment.getView().findViewById(R.id.mScroll);
                            if (learnScroll != null) learnScroll.v(0);
                            break;
                        case 1:
                            binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
                            if (tabInt<adapter.getCount()) {
                                final StoreFragment storeFragment = (StoreFragment) adapter.getItem(tabInt);
                                if (storeFragment.scrollView!=null)storeFragment.scrollView.v(0);}
                            break;
                        case 2:
                            // The title visibility is not changed for Profile, matching
                            // refreshHeader, which hides it there.
                            ProfileFragment fragment2 = (ProfileFragment) adapter.getItem(tabInt);

                            if (fragment2.appBarLayout != null)fragment2.appBarLayout.setExpanded(true);
                            fragment2.scrollToTop();
                            break;
                        case 3:
                            binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
                            FeedFragment fragment3 = (FeedFragment) adapter.getItem(tabInt);
                            if (fragment3.recyclerView!=null && fragment3.recyclerView.getLayoutManager()!=null) ((LinearLayoutManager)fragment3.recyclerView.getLayoutManager()).v0(0);
                            break;
                    }
                }
            }

            @Override
            public void b(TabLayout.Tab tab) {
                // Plays the icon animation for the newly selected tab, plus the header animations.
                AnimatorSet set =  (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_more);
                set.setTarget(binding.homeContent.ivMoreAnim);
                set.start();

                if(binding.homeContent.animatedLayout.getVisibility() == View.VISIBLE) {
                    set =  (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_animation);
                    set.setTarget(binding.homeContent.ivAnimated);
                    set.start();
                }
                // The overlay shows only on the Home tab.
                boolean isVisible = tab.d == 0;
                if (isVisible) {
                    binding.homeContent.homeTabOverlay.setVisibility(View.VISIBLE);
                } else {
                    binding.homeContent.homeTabOverlay.setVisibility(View.GONE);
                }
                if (tab.e != null && tab.d == 3) {
                    tab.e.performClick();
                    set =  (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_more);
                    set.setTarget(ivTabIcon4);
                    set.start();
                }
                if(tab.d == 1){
                    set =  (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_cart);
                    set.setTarget(ivTabIcon2);
                    set.start();
                }
                if(tab.d == 2){
                    set =  (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_more);
                    set.setTarget(ivTabIcon3);
                    set.start();
                }
                if(tab.d == 0){
                    set =  (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_more);
                    set.setTarget(ivTabIcon);
                    set.start();
                }
            }

            @Override
            public void c() {
            }
        });
    }

    public final void setupViewPager() {
         // One Bundle is shared by the Learn, Profile and More fragments. "scrollTo" is added only
         // after a verified payment.
         Bundle data = new Bundle();
            data.putString("data", String.valueOf(userCacheManager.getData()));
            data.putBoolean("isSubscribed", isInfinityMember);
            if(isPaymentVerified) data.putBoolean("scrollTo",true);

        binding.homeContent.extraHeader.setVisibility(View.GONE);
        binding.homeContent.subHeader.setVisibility(View.GONE);
        FragmentTabAdapter adapter1 = new FragmentTabAdapter(getSupportFragmentManager());
        LearnFragmentNew learnFragmentNew = new LearnFragmentNew();
        learnFragmentNew.setArguments(data);
        adapter1.addFragment(learnFragmentNew, getString(R.string.learn));
        adapter1.addFragment(new StoreFragment(), getString(R.string.store));
        ProfileFragment fragment2 = new ProfileFragment();
        fragment2.setArguments(data);
        adapter1.addFragment(fragment2, getString(R.string.profile));

        FeedFragment fragment3 = new FeedFragment();
        fragment3.setArguments(data);
        adapter1.addFragment(fragment3, getString(R.string.more));

        binding.homeContent.viewPager.setAdapter(adapter1);
        // A limit of 3 keeps all four pages alive, which the reselect handler in setupTabs depends
        // on.
        binding.homeContent.viewPager.setOffscreenPageLimit(3);
        binding.homeContent.viewPager.b(new TabPageChangeListener(this));
        // An out-of-range loadCount falls back to the Home page, for example 5 with 4 pages opens
        // page 0.
        binding.homeContent.viewPager.setCurrentItem(loadCount > adapter1.getCount() - 1 ? 0 : loadCount);
        // Home with no chosen category labels the title with the Home string.
        if (loadCount == 0) {
            binding.homeContent.subHeader.setVisibility(View.GONE);
            binding.homeContent.homeHeader.setVisibility(View.VISIBLE);
            binding.homeContent.tabHeader.setVisibility(View.GONE);
            CommonUtil.Companion.trackScreen(this, "HomeActivity");
            if(TextUtils.isEmpty(catName) || catName.equalsIgnoreCase("0")){
                binding.homeContent.tvTitle.setText(getString(R.string.home));
                binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
                categoryLabel= getString(R.string.home);
            }
        }
    }

    /**
     * Saves catName to prefs and sets the categoryLabel field, as well as returning it. Known long
     * names get fixed short suffixes; any other name is appended after one space.
     */
    public final String buildCategoryTitle(String catName) {
        prefs.edit().putString("catName", catName).apply();
        if (catName.equalsIgnoreCase("Computer science engineering (CSE)")) categoryLabel= getString(R.string.valmerix)+" CSE";
        else if (catName.equalsIgnoreCase("Biotechnology Engineering (BT)")) categoryLabel= getString(R.string.valmerix)+ " Biotech";
        else if (catName.equalsIgnoreCase("Electrical Engineering (EE)")) categoryLabel= getString(R.string.valmerix)+" EE";
        else if (catName.equalsIgnoreCase("Civil Engineering (CE)")) categoryLabel= getString(R.string.valmerix)+" Civil";
        else if (catName.equalsIgnoreCase("Mechanical Engineering")) categoryLabel= getString(R.string.valmerix)+"  Mechanical";
        else if (catName.equalsIgnoreCase("Chemical Engineering")) categoryLabel= getString(R.string.valmerix)+" Chemical";
        else if (catName.equalsIgnoreCase("Electronics and Communication Engineering (ECE)")) categoryLabel= getString(R.string.valmerix)+" ECE ";
        else categoryLabel= getString(R.string.valmerix)+" "+catName;
        return categoryLabel;
    }

    /**
     * Shortens known category names without the app-name prefix. It also overwrites the
     * categoryLabel field.
     */
    public final String shortCategoryName(String catName){
        if (catName.equalsIgnoreCase("Computer science engineering (CSE)")) categoryLabel= "CSE";
        else if (catName.equalsIgnoreCase("Biotechnology Engineering (BT)")) categoryLabel= "Biotech";
        else if (catName.equalsIgnoreCase("Electrical Engineering (EE)")) categoryLabel= "EE";
        else if (catName.equalsIgnoreCase("Civil Engineering (CE)")) categoryLabel= "Civil";
        else if (catName.equalsIgnoreCase("Mechanical Engineering")) categoryLabel= "Mechanical";
        else if (catName.equalsIgnoreCase("Chemical Engineering")) categoryLabel= "Chemical";
        else if (catName.equalsIgnoreCase("Electronics and Communication Engineering (ECE)")) categoryLabel= "ECE ";
        else categoryLabel= catName;

        // Labels longer than 7 characters get a leading line break, so "Mechanical" becomes
        // "\nMechanical" while "CSE" stays on one line.
        if(categoryLabel.length()>7) categoryLabel= "\n"+categoryLabel;
        return categoryLabel;
    }

}
