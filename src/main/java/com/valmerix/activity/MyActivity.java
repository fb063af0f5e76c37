/*
 * Hosts three fragment tabs for upvotes, answers and questions in a pager tied to a tab layout,
 * with tab headers replaced by custom text views with 5dp side margins. Tab mode is fixed or
 * scrollable depending on whether the measured widths of the tab layout's children fit the screen
 * width. Each page selection logs an analytics event for that page. A one-time first-launch hook
 * runs when a preference flag is unset, and the flag is set before the hook so it runs once.
 */
package com.valmerix.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.databinding.ContainerRelativeBinding;
import com.valmerix.fragment.MyAnswersFragment;
import com.valmerix.fragment.MyQuestionsFragment;
import com.valmerix.fragment.MyUpvotesFragment;
import com.valmerix.util.CommonUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.util.DisplayUtils;

public class MyActivity extends AppCompatActivity {
    public FirebaseAnalytics analytics;
    public SharedPreferences preferences;
    public MyActivity activity;
    public ContainerRelativeBinding binding;
    public boolean isFromLevelActivity;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupActivity(this);
        binding = ContainerRelativeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        analytics = FirebaseAnalytics.getInstance(this);
        // The flag is written with apply() before onFirstLaunch runs, so even if the hook fails it
        // is not repeated on later launches. The key name is used as it stands.
        if (!preferences.getBoolean("asner_this_question", false)) {
            preferences.edit().putBoolean("asner_this_question", true).apply();
            CommonUtil.Companion.onFirstLaunch(activity);
        }
        if (getIntent() != null) {
            // Defaults to false when the extra is absent. Only the last lines of onCreate read it.
            isFromLevelActivity = getIntent().getBooleanExtra("isFromLevelActivity", false);
        }
        ((ImageView) findViewById(ViewIds.ivBackButton)).setVisibility(View.VISIBLE);
        findViewById(ViewIds.ivBackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(ViewIds.tvTitle)).setText(StringResources.my_activity);

        final FragmentManager fm = this.getSupportFragmentManager();
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(fm);
        fragmentTabAdapter.addFragment(new MyUpvotesFragment(), "My Upvotes");
        fragmentTabAdapter.addFragment(new MyAnswersFragment(), "My Answers");
        fragmentTabAdapter.addFragment(new MyQuestionsFragment(), "My Questions");
        // Sums the natural widths of the tab layout's current children, measured with zero specs,
        // before the pager is attached. For example, children totalling 720 px on a 1080 px wide
        // screen give fixed mode, and 1200 px gives scrollable mode.
        int totalTabWidth = 0;
        for (int i = 0; i < binding.groupOne.getChildCount(); i++) {
            View tabChild = binding.groupOne.getChildAt(i);
            tabChild.measure(0, 0);
            totalTabWidth += tabChild.getMeasuredWidth();
        }

        DisplayMetrics displayMetrics = this.getApplicationContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // An equal width still counts as fitting. Further down, the offscreen limit of 3 covers
        // all three pages, so every fragment stays alive while the user swipes.
        if (totalTabWidth <= width) {
            ((TabLayout) binding.groupOne).setTabMode(TabLayout.MODE_FIXED);
        } else {
            ((TabLayout) binding.groupOne).setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        ((ViewPager) binding.groupTwo).setAdapter(fragmentTabAdapter);
        ((ViewPager) binding.groupTwo).setOffscreenPageLimit(3);
        ((ViewPager) binding.groupTwo).setCurrentItem(0);
        ((ViewPager) binding.groupTwo).setPageTransformer(false, new ZoomPageTransformer());
        ((TabLayout) binding.groupOne).setupWithViewPager((ViewPager) binding.groupTwo);
        ((ViewPager) binding.groupTwo).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageScrollStateChanged(int i) {
            }

            @Override
            public final void onPageSelected(int i) {
                // Positions follow the order of addFragment calls (0 upvotes, 1 answers, 2
                // questions). Any other index logs nothing.
                switch (i) {
                    case 0:
                        analytics.logEvent("Discuss_HeaderMyActivity_myUpvotes", null);
                        return;
                    case 1:
                        analytics.logEvent("Discuss_HeaderMyActivity_myAnswer", null);
                        return;
                    case 2:
                        analytics.logEvent("Discuss_HeaderMyActivity_myQues", null);
                        return;
                    default:
                }
            }
        });

        // Runs after setupWithViewPager so the tabs exist. Each tab gets a custom text view
        // holding the adapter's page title. The cast assumes the parent of each tab view has
        // margin layout params.
        androidx.viewpager.widget.PagerAdapter adapter = ((ViewPager) binding.groupTwo).getAdapter();
        if (adapter != null) {
            for (int i = 0; i < ((TabLayout) binding.groupOne).getTabCount(); i++) {
                TabLayout.Tab tabA = ((TabLayout) binding.groupOne).getTabAt(i);
                if (tabA != null) {
                    TextView textView = (TextView) LayoutInflater.from(activity).inflate(LayoutRes.custom_tab_textview, null);
                    textView.setText(adapter.getPageTitle(i));
                    tabA.setCustomView(textView);
                    if (tabA.view != null) {
                        View view = (View) tabA.view.getParent();
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        marginLayoutParams.leftMargin = DisplayUtils.dpToPx(5, activity);
                        marginLayoutParams.rightMargin = DisplayUtils.dpToPx(5, activity);
                        view.setLayoutParams(marginLayoutParams);
                    }
                }
            }
        }
        // Page 0 is already current from the earlier setCurrentItem(0), so this call leaves the
        // page unchanged.
        if (isFromLevelActivity) {
            ((ViewPager) binding.groupTwo).setCurrentItem(0);
        }
    }
}
