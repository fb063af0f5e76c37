/*
 * Shows the courses screen: a toolbar with a back button, two tabs over a ViewPager holding
 * RecommendedCourseFragment and ExploreFragment, and three tiles for learning time, documents and
 * videos viewed, and tests attempted. onCreate wires the views and listeners and defers the tab
 * and pager setup to a posted Runnable, which reads the category name from the default
 * SharedPreferences. Tabs and pages are kept in step by paired listeners keyed on index 0 and 1.
 * onResume fills the tiles from counts cached as JSON in preferences, then, when a network is
 * available, requests fresh counts and hands the call to AnalyticsCountsResolver.
 */
package com.valmerix.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.databinding.RecommendedCourseBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.UserAnalyticsCounts;
import com.valmerix.fragment.ExploreFragment;
import com.valmerix.fragment.RecommendedCourseFragment;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class RecommendedCourseActivity extends AppCompatActivity implements View.OnClickListener {
    public FragmentTabAdapter pagerAdapter;
    public RecommendedCourseBinding binding;

    /**
     * Serialized into the recommended fragment's arguments when the posted setup runs, so it must
     * be non-null by then; onCreate assigns a new list before posting.
     */
    public ArrayList<Course> recommendedCourses;
    public SharedPreferences preferences;
    public UserCacheManager userCacheManager;
    /**
     * One AnimatorSet per stat tile, each targeting its own TextView.
     */
    public AnimatorSet timeAnimator, countAnimator, docsAnimator;
    public FirebaseAnalytics analytics;
    /**
     * Starts empty but becomes null if the launching intent has extras without an "ARRAYLIST"
     * entry.
     */
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> categoriesOfInterest = new ArrayList<>();
    public String categoryName;

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.isForceUpdateRequired(this);

        // The binding must exist before any binding field is touched below, including inside the
        // posted Runnable.
        binding = RecommendedCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        analytics = FirebaseAnalytics.getInstance(this);
        recommendedCourses = new ArrayList<>();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        userCacheManager = new UserCacheManager(this);

        //ToolBar
        ImageView ivSearch = findViewById(R.id.ivBackButton);
        ivSearch.setVisibility(View.VISIBLE);
        // The toolbar's back image closes this activity, returning to whatever launched it.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.courses);


        //Two Tabs Define
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Falls back to "0" when no category is stored, so the first tab then reads "0 "
                // followed by the courses string; with "Science" stored it reads "Science " plus
                // that string.
                categoryName = preferences.getString("catName", "0");
                binding.tabs.getTabAt(0).setText(categoryName+" "+getString(R.string.courses));
                binding.tabs.getTabAt(1).setText(R.string.explore_courses);
                Gson gson = new Gson();
                Bundle arguments = new Bundle();
                // Bundle takes the list as a JSON string stored under "recommended_courses".
                arguments.putString("recommended_courses", gson.toJson(recommendedCourses));

                pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
                Bundle argsExplore = new Bundle();//Fragment Two Module
                argsExplore.putBoolean("default_selection", false);
                argsExplore.putBoolean("show_all_courses", true);
                argsExplore.putBoolean("show_category_courses", true);
                Fragment recommendedFragment = new RecommendedCourseFragment();
                recommendedFragment.setArguments(arguments);
                // The order of addFragment sets page indexes: recommended is page 0 and explore is
                // page 1, which both listeners below rely on.
                pagerAdapter.addFragment(recommendedFragment, "");
                Fragment exploreFragment = new ExploreFragment();
                exploreFragment.setArguments(argsExplore);
                pagerAdapter.addFragment(exploreFragment, "");

                binding.viewPager.setAdapter(pagerAdapter);
                // With only two pages, a limit of 1 keeps both fragments alive while either is
                // shown.
                binding.viewPager.setOffscreenPageLimit(1);
                // false keeps the normal child drawing order while ScalePageTransformer animates
                // pages.
                binding.viewPager.setPageTransformer(false, new ScalePageTransformer());


                //Loading shimmer initially hidden
                binding.llShimmer.setVisibility(View.GONE);
            }
        });

        //Tab Layout
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Mirrors onPageSelected; the pair cannot loop, because selecting the current page
                // fires no page change and reselecting a tab reaches only the empty
                // onTabReselected.
                if (tab.getPosition() == 0) binding.viewPager.setCurrentItem(0);
                else binding.viewPager.setCurrentItem(1);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //ViewPager
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This callback fires many times during a swipe, so any drag with a nonzero pixel
                // offset logs the explore event repeatedly, in addition to the log in
                // onPageSelected.
                if(positionOffsetPixels!=0) {
                    analytics.logEvent("LearnScr_headerCourseScr_exploreAll_view", null);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    binding.tabs.getTabAt(0).select();
                } else {
                    binding.tabs.getTabAt(1).select();
                }
                // Resets the pager view's own scroll offset each time a page settles.
                binding.viewPager.scrollTo(0,0);
                if(position == 1) {
                    analytics.logEvent("LearnScr_headerCourseScr_exploreAll_view", null);
                }
            }
        });

        // Logged once per creation of the activity, not on each resume.
        analytics.logEvent("LearnScr_headerCourseScr_courses_view", null);

        binding.llLearningTime.setOnClickListener(this);
        binding.llDocVideoViewed.setOnClickListener(this);
        binding.llTestAttempted.setOnClickListener(this);
        binding.llPlaceHolder.placeholderAction.setOnClickListener(new RecommendedCourseActivity$PlaceholderActionClickListener());
        binding.llPlaceHolder.cardOfflineContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RecommendedCourseActivity.this, OfflineContentActivity.class));
            }
        });

        //Categories of interest passed with the intent
        Intent intent = getIntent();
        String courseId = PreferenceManager.getDefaultSharedPreferences(this).getString("catId", "");
        if (intent.getExtras() != null) {
            // getParcelableArrayListExtra yields null when the key is absent, hence the check
            // before size().
            categoriesOfInterest = intent.getParcelableArrayListExtra("ARRAYLIST");
            // Drops the first category; an empty list is left untouched.
            if (categoriesOfInterest != null && categoriesOfInterest.size() > 0)
                categoriesOfInterest.remove(0);
        }
        //Count animations for the three stats
        timeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this.getApplicationContext(), R.drawable.svg_downto_up);
        countAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this.getApplicationContext(), R.drawable.svg_downto_up);
        docsAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this.getApplicationContext(), R.drawable.svg_downto_up);
        timeAnimator.setTarget(binding.tvLearningTime);
        countAnimator.setTarget(binding.tvDocVideoViewed);
        docsAnimator.setTarget(binding.tvTestAttempted);
    }

    /**
     * Fills the three tiles from one counts object and makes them visible; documents and videos
     * are summed into a single tile, so 3 documents and 4 videos show "7".
     */
    public final void updateAnalyticsCounts(UserAnalyticsCounts userAnalyticsCounts) {
        binding.tvTestAttempted.setText(String.valueOf(userAnalyticsCounts.getTestsAttempted()));
        int tests = userAnalyticsCounts.getDocsViewed() + userAnalyticsCounts.getVideosViewed();
        binding.tvDocVideoViewed.setText(String.valueOf(tests));

        binding.tvLearningTime.setVisibility(View.VISIBLE);
        binding.tvDocVideoViewed.setVisibility(View.VISIBLE);
        binding.tvTestAttempted.setVisibility(View.VISIBLE);
        if (userAnalyticsCounts.getLearningTime() != null) {
            String spentTime = userAnalyticsCounts.getLearningTime();
            // The stored time string gets an "m" suffix, so "12" shows as "12m"; a null time shows
            // "0m".
            binding.tvLearningTime.setText(spentTime + "m");
        } else {
            binding.tvLearningTime.setText("0m");
        }
    }

    @Override
    public void onClick(View v) {
        // Independent checks; only one can match because the three tile ids differ.
        if (v.getId() == R.id.llLearningTime) {
            Intent intent = new Intent(this, StreakDetailActivityNew.class);
            startActivity(intent);
        }
        if (v.getId() == R.id.llDocVideoViewed) {
            Bundle b = new Bundle();
            b.putBoolean("viewed", true);
            // The documents tile and tests tile open the same activity and differ only in which
            // boolean extra, "viewed" or "attempted", is set.
            startActivity(new Intent(this, RecommendedDocActivity.class).putExtras(b));
        }
        if (v.getId() == R.id.llTestAttempted) {
            Bundle b = new Bundle();
            b.putBoolean("attempted", true);
            startActivity(new Intent(this, RecommendedDocActivity.class).putExtras(b));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Gson returns null for the empty default when nothing is cached, which the null check
        // below handles, leaving the tiles unfilled.
        UserAnalyticsCounts userAnalyticsCounts = new Gson().fromJson(preferences
                .getString("GetUserAnalyticsCounts", ""), new TypeToken<UserAnalyticsCounts>() {
        }.getType());

        if (userAnalyticsCounts != null)
            updateAnalyticsCounts(userAnalyticsCounts);

        //Get User Analytics Counts API
        if (CommonUtil.Companion.isNetworkAvailable(this)) {

            CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            CommonParams commonParams = androidx.activity.m
                    .buildWithToken(userCacheManager, builder, "token", builder);
            // enqueue returns at once and the response is handled by AnalyticsCountsResolver,
            // which receives the activity twice, the params' string form and the params
            // themselves.
            RestClient.getNewApiInterface()
                    .getUserAnalyticsCounts(commonParams.getMap())
                    .enqueue(new AnalyticsCountsResolver(this, this, commonParams.toString(), commonParams));
        }


    }

}
