/*
 * Shows search results for a query as tabs in a ViewPager. onCreate reads the query and options
 * from the intent into fields, several of them static, wires the header buttons and requests the
 * user's category list. setupFragments builds the main tab set (Courses, All, and Questions unless
 * the screen was opened from the learn screen), all sharing one argument Bundle, then styles each
 * tab and logs tab selections. setupViewPager swaps in a single Docs/Videos or Tests tab that
 * reuses those arguments. The static viewPager lets selectTab switch pages without an instance,
 * and back in filter mode rebuilds the main tabs instead of closing.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.databinding.ItemCardBinding;
import com.valmerix.datamodels.Category;
import com.valmerix.fragment.CourseListFragment;
import com.valmerix.fragment.SearchAllFragment;
import com.valmerix.fragment.SearchContentFragment;
import com.valmerix.fragment.SearchCourseFragment;
import com.valmerix.fragment.SearchQuestionsFragment;
import com.valmerix.fragment.SearchTestFragment;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import com.valmerix.util.DisplayUtils;

public class SearchResultActivity extends BaseActivity {
    /**
     * Built by hand in onCreate from the inflated layout. slot is used as the header binding,
     * viewTwo as the add-tab icon, viewThree as the tab layout and viewFour as the pager.
     */
    public ItemCardBinding binding;
    /**
     * Placed into every main tab's arguments under categoryFilterList; onCreate starts it as an
     * empty list.
     */
    public ArrayList<Category> categoryFilters;
    /**
     * The Bundle from the last setupFragments call. setupViewPager reuses it so its tab gets the
     * same query and filters; it stays null until setupFragments has run.
     */
    public Bundle args;
    public FirebaseAnalytics analytics;
    public FragmentTabAdapter pagerAdapter;
    /**
     * While true, both the header back button and the system back rebuild the main tabs instead of
     * closing the screen.
     */
    public boolean inFilterMode;
    public boolean fromLearnScreen = false,fromQuestion = false;
    /**
     * Value of default_tab: -1 when extras exist without that key, and 0 when the intent has no
     * extras at all.
     */
    public int defaultTab;
    public UserCacheManager userCache;
    /**
     * Static, so selectTab(int) can be called without an instance. It holds whichever activity set
     * it last, until that activity is destroyed.
     */
    public static ViewPager viewPager;
    /**
     * Static fields are written in onCreate and shared by every instance. The add-tab handler
     * reads query and conceptId from here, so it sees whatever the latest search screen wrote.
     */
    public static String query;
    public static String courseId = "0";
    public static long conceptId;
    public static int caseAskMode;
    /**
     * Starts at 1, but an intent that has extras and no DemandType key sets it to 0.
     */
    public static int demandType = 1;
    public String sourceUrl;
    /**
     * The listener most recently added to the pager, kept so the next setup can remove it before
     * adding its own.
     */
    private ViewPager.OnPageChangeListener pageListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each required view is looked up in turn, and i always holds the id of the latest lookup.
        // If any lookup returns null, the nested checks fall through to the exception at the end,
        // which names that view.
        View view = getLayoutInflater().inflate(LayoutRes.activity_search_result, null, false);
        int i = ViewIds.ivAddTab;
        ImageView ivAddTab = (ImageView) ViewBindings.findChildViewById(view, i);
        if (ivAddTab != null) {
            i = ViewIds.llTabs;
            LinearLayout llTabs = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (llTabs != null) {
                i = ViewIds.tabs;
                CustomTabLayout tabsLayout = (CustomTabLayout) ViewBindings.findChildViewById(view, i);
                if (tabsLayout != null) {
                    i = ViewIds.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, i);
                    if (toolbarView != null) {
                        HeaderCourseBinding toolbarBinding = HeaderCourseBinding.bind(toolbarView);
                        i = ViewIds.viewPager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                        if (viewPager != null) {
                            binding = new ItemCardBinding((RelativeLayout) view, ivAddTab, llTabs, tabsLayout, toolbarBinding, viewPager, 0);
                            setContentView(binding.asRelativeLayout());

                            CommonUtil.Companion.setupActivity(this);
                            this.analytics = FirebaseAnalytics.getInstance(this);
                            this.userCache = new UserCacheManager(this);
                            // Without extras, every field here keeps its previous value; the
                            // static ones may still hold values from an earlier search screen.
                            if(getIntent().getExtras() != null){

                                // courseId, caseAskMode and query are static even though they are
                                // written through this, so the change applies to every instance.
                                this.courseId = getIntent().getExtras().getString("courseId","0");
                                this.caseAskMode = getIntent().getExtras().getInt("caseAskQ",0);
                                this.query = getIntent().getExtras().getString("query","");
                                demandType = getIntent().getExtras().getInt("DemandType",0);
                                fromQuestion = getIntent().getExtras().getBoolean("isFromQuestion",false);
                                fromLearnScreen = getIntent().getExtras().getBoolean("FROM_LEARN_SCR",false);
                                defaultTab = getIntent().getExtras().getInt("default_tab",-1);
                                getIntent().getExtras().getBoolean("isTrending",false);
                                conceptId = getIntent().getExtras().getLong("conId",0);
                                sourceUrl = getIntent().getExtras().getString("sourceUrl","");


                            }


                            // Published statically so selectTab can reach it. onDestroy clears it
                            // only while it still refers to this activity's pager.
                            SearchResultActivity.viewPager = (ViewPager) findViewById(ViewIds.viewPager);
                            categoryFilters = new ArrayList<>();

                            ((HeaderCourseBinding)binding.slot).titleView.setText(query);
                            ((HeaderCourseBinding)binding.slot).userLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                            ((HeaderCourseBinding)binding.slot).backButton.setVisibility(View.VISIBLE);
                            ((ImageView) ((HeaderCourseBinding)binding.slot).searchButton).setVisibility(View.VISIBLE);

                            ((HeaderCourseBinding)binding.slot).titleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle param1 = new Bundle();
                                    param1.putString("Screen_Name", "Search Results");
                                    analytics.logEvent("Search_Icon_Click", param1);
                                    finish();
                                    overridePendingTransition(0,0);
                                }
                            });

                            ((HeaderCourseBinding)binding.slot).backButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // In filter mode the main tabs are rebuilt and the tab strip
                                    // is shown again. Otherwise RESULT_OK is returned to the
                                    // caller and the screen closes.
                                    if (inFilterMode) {
                                        inFilterMode = false;
                                        setupFragments((ViewPager) binding.viewFour);
                                        ((CustomTabLayout) binding.viewThree).setVisibility(View.VISIBLE);
                                        ((CustomTabLayout) binding.viewThree).setVisibility(View.VISIBLE);
                                    } else {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }
                            });

                            ((ImageView) ((HeaderCourseBinding)binding.slot).searchButton).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle param1 = new Bundle();
                                    param1.putString("Screen_Name", "Search Results");
                                    analytics.logEvent("Search_Icon_Click", param1);
                                    finish();
                                    overridePendingTransition(0,0);
                                }
                            });

                            ((ImageView) binding.viewTwo).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Does nothing until setupFragments has created pagerAdapter.
                                    // The new Questions tab reads the static query and concept id,
                                    // the tab strip becomes scrollable to fit the extra tab, and
                                    // the icon is hidden so it cannot be tapped again.
                                    if (pagerAdapter != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("query", SearchResultActivity.query);
                                        bundle.putLong("conId", SearchResultActivity.conceptId);
                                        Fragment fragment = new SearchQuestionsFragment();
                                        fragment.setArguments(bundle);
                                        pagerAdapter.addFragment(fragment, "Questions");
                                        pagerAdapter.notifyDataSetChanged();
                                        ((CustomTabLayout) binding.viewThree).setTabMode(TabLayout.MODE_SCROLLABLE);
                                        ((ImageView) binding.viewTwo).setVisibility(View.GONE);
                                    }
                                }
                            });

                            // The category request carries the token and the API key. Its reply
                            // goes to UserCategoryResolver, which is given this activity twice and
                            // the parameter string.
                            CommonParams.Builder builder = new CommonParams.Builder();
                            builder.add(userCache.getToken(), "token");
                            builder.add("YOUR_API_KEY", "apiKey");
                            CommonParams commonParams = new CommonParams(builder);
                            RestClient.getNewApiInterface().getUserCategoryList(commonParams.getMap()).enqueue(new UserCategoryResolver(this, this, commonParams.toString()));

                            ((CustomTabLayout) binding.viewThree).setupWithViewPager(SearchResultActivity.viewPager);
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            // A screen view is logged only for a non-empty query, named "Search: "
                            // followed by the query.
                            if(!TextUtils.isEmpty(query)){
                                CommonUtil.Companion.logScreenView(this, "Search: "+ query);
                            }

                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the id of the view that was not found into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }




    /**
     * Each call creates a new adapter and new fragments, all sharing one Bundle, which is also
     * stored in args for setupViewPager. The Bundle carries sourceUrl, query, isFromQuestion,
     * default_tab and the category list.
     */
    public final void setupFragments(ViewPager viewPager) {
        Bundle bundle = new Bundle();
        bundle.putString("sourceUrl", sourceUrl);
        bundle.putString("query", query);
        bundle.putBoolean("isFromQuestion", fromQuestion);
        bundle.putInt("default_tab", defaultTab);

        bundle.putParcelableArrayList("categoryFilterList", categoryFilters);
        args = bundle;
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        Fragment courseFragment = new SearchCourseFragment();
        courseFragment.setArguments(bundle);
        pagerAdapter.addFragment(courseFragment, "Courses");
        // When opened from a question, the second tab is a CourseListFragment titled "All".
        // Otherwise it is a SearchAllFragment whose title is padded with spaces.
        if(fromQuestion){
            Fragment allFragment = new CourseListFragment();
            allFragment.setArguments(bundle);
            pagerAdapter.addFragment(allFragment, "All");
        }else{
            Fragment allFragment = new SearchAllFragment();
            allFragment.setArguments(bundle);
            pagerAdapter.addFragment(allFragment, "   All   ");
        }

        // The Questions tab is added before setAdapter, so the styling loop covers it too.
        if (!fromLearnScreen) {
            Fragment questionsFragment = new SearchQuestionsFragment();
            questionsFragment.setArguments(bundle);
            pagerAdapter.addFragment(questionsFragment, "Questions");
        }

        viewPager.setAdapter(pagerAdapter);
        // pagerAdapter was assigned just above, so this check always passes. The loop styles the
        // tabs that setAdapter has just rebuilt for the new adapter. Any
        // exception there is swallowed, so styling failures never stop setup.
        if (pagerAdapter != null) {
            try {
                // Each tab gets an inflated text view holding the adapter's page title, plus 5 dp
                // margins on both sides of its parent view. The i < getCount check leaves a tab's
                // text unset if the tab layout has more tabs than the adapter has pages.
                for (int i = 0; i < ((CustomTabLayout) binding.viewThree).getTabCount(); i++) {
                    TabLayout.Tab tab = ((CustomTabLayout) binding.viewThree).getTabAt(i);
                    if (tab != null) {
                        TextView tv = (TextView) LayoutInflater.from(this).inflate(LayoutRes.custom_tab_textview, null);
                        if (i < pagerAdapter.getCount())
                            tv.setText(pagerAdapter.getPageTitle(i));
                        tab.setCustomView(tv);
                        if (tab.view != null) {
                            View parent = (View) tab.view.getParent();
                            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
                            p.leftMargin = DisplayUtils.dpToPx(5, this);
                            p.rightMargin = DisplayUtils.dpToPx(5, this);
                            parent.setLayoutParams(p);
                        }
                    }
                }
            }
            catch (Exception e){

            }
        }
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        // The page listener from the previous call is removed before a new one is added, so
        // each tab click is logged once.
        if (pageListener != null) viewPager.removeOnPageChangeListener(pageListener);
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                // Only the first two positions are logged, so selecting Questions at position 2
                // logs nothing.
                switch(position) {
                    case 0:analytics.logEvent("Search_Screen_Course_Tab_Click", null);
                        break;
                    case 1: analytics.logEvent("Search_Screen_All_Tab_Click", null);
                        break;
                }
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        // Any default_tab other than -1 opens page 1, the All tab. Example: default_tab 3 still
        // selects page 1, and with no extras defaultTab stays 0, which also selects page 1.
        if(defaultTab != -1) selectTab(1);
    }

    /**
     * Replaces the pager content with one tab: 2 gives Docs/Videos, 3 gives Tests, and any other
     * value leaves the pager with no pages. Fragments built before setupFragments has run get null
     * arguments, since args is still null.
     */
    public final void setupViewPager(int tabType) {
        this.pagerAdapter = null;
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        this.pagerAdapter = fragmentTabAdapter;
        if (tabType == 2) {
            Fragment contentFragment = new SearchContentFragment();
            contentFragment.setArguments(this.args);
            fragmentTabAdapter.addFragment(contentFragment, "Docs/Videos");
        }
        if (tabType == 3) {
            Fragment testFragment = new SearchTestFragment();
            testFragment.setArguments(this.args);
            this.pagerAdapter.addFragment(testFragment, "Tests");
        }

        // The same static pager is reused, so selectTab keeps working after this swap.
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageTransformer(false, new AppCallbackDispatcher(0));
        if (pageListener != null) viewPager.removeOnPageChangeListener(pageListener);
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                // This adapter holds at most one page, so in practice only position 0 is ever
                // logged here.
                if (position == 0) {
                    SearchResultActivity.this.analytics.logEvent("Search_Screen_Course_Tab_Click", (Bundle) null);
                } else if (position == 1) {
                    SearchResultActivity.this.analytics.logEvent("Search_Screen_All_Tab_Click", (Bundle) null);
                }
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
    }

    /**
     * Indexes outside 0 to 6 are ignored, as are calls made while no pager is registered.
     */
    public static void selectTab(int index) {
        if (index > -1 && index < 7 && viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // The static pager is cleared only when it belongs to this activity, so a newer search
        // screen that has already registered its own pager keeps it.
        if (binding != null && viewPager == binding.viewFour) viewPager = null;
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // In filter mode, back rebuilds the main tabs, shows the tab strip and stays on this
        // screen without setting a result.
        if (this.inFilterMode) {
            this.inFilterMode = false;
            setupFragments((ViewPager) binding.viewFour);
            ((CustomTabLayout) binding.viewThree).setVisibility(View.VISIBLE);
            return;
        }
        // Clears any touch blocking on the window before the normal back handling closes the
        // screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
