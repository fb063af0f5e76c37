/*
 * Builds a screen of test lists for the host activity: a recommended list, a popular list, two
 * weak-topic carousels, shortcut cards and an upsell banner. onCreateView inflates the binding
 * once and keeps it, wires adapters and click handlers, then starts loadRecommendations and
 * loadOldRecommendations. Those two methods fetch over Retrofit callbacks and switch between the
 * shimmer, content, empty and placeholder views when results arrive. A separate RxJava request
 * runs on the IO scheduler, is observed on the main thread and feeds BannerVisibilityObserver. The
 * two abstract resolver inner classes give each callback object a reference to the fragment, so
 * row click listeners built inside a callback can be handed the callback itself.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.MultiTargetClickListener;
import com.valmerix.R;
import com.valmerix.activity.DynamicPopularTestActivity;
import com.valmerix.activity.ItemClickDispatcher;
import com.valmerix.activity.ListItemClickListener;
import com.valmerix.util.AppNavigator;
import com.valmerix.activity.MarkedForReviewActivity;
import com.valmerix.activity.MultiActionClickListener3;
import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.adapter.TestListAdapter3;
import com.valmerix.adapter.WeakTopicAdapter;
import com.valmerix.adapter.WeakTopicAdapter2;
import com.valmerix.databinding.FragmentRecommendedTestBinding;
import com.valmerix.datamodels.SearchResult;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.WeakTopics;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class RecommendedTestFragment extends Fragment {

    /**
     * Fallback for the stored "message_index" when the key is absent; 0 is neither 2 nor 5, so a
     * missing index lets the banner show.
     */
    public static final int DEFAULT_INT = 0;

    /**
     * These back the first and second weak-topic carousels; onCreateView assigns fresh lists
     * before passing them to the adapters.
     */
    public ArrayList<WeakTopics.WeakTopic> firstSectionItems = new ArrayList<>();
    public ArrayList<WeakTopics.WeakTopic> secondSectionItems = new ArrayList<>();
    /**
     * Kept after the view is torn down; a non-null binding tells onCreateView that setup already
     * ran.
     */
    public FragmentRecommendedTestBinding binding;
    public FragmentActivity activity;
    /**
     * recommendedTests collects fetched recommended tests, and its cached-path row clicks index
     * into it by position; oldRecommendedTests backs the popular list on the cached path.
     */
    public ArrayList<Test> recommendedTests, oldRecommendedTests;
    public WeakTopicAdapter2 recommendedAdapter;
    public WeakTopicAdapter weakTopicsAdapter;
    public UserCacheManager userCacheManager;
    public FirebaseAnalytics analytics;

    public RecommendedTestFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, final Bundle bundle) {
        // Setup, listeners and network calls run only for the first view of this fragment
        // instance; later calls return the same root and only refresh the popular-tests title
        // below.
        if (binding == null) {
            binding = FragmentRecommendedTestBinding.inflate(getLayoutInflater());
            activity = getActivity();

            recommendedTests = new ArrayList<>();
            oldRecommendedTests = new ArrayList<>();
            analytics = FirebaseAnalytics.getInstance(activity);
            firstSectionItems = new ArrayList<>();
            secondSectionItems = new ArrayList<>();

            // Read once here and used further down to decide whether the banner shows.
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            binding.tvQuotes.setText(CommonUtil.Companion.getQuote(activity));

            recommendedAdapter = new WeakTopicAdapter2(activity, firstSectionItems, 4);
            weakTopicsAdapter = new WeakTopicAdapter(activity, secondSectionItems, 4);

            binding.llWeakTopics.rvFirstSection.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            binding.llWeakTopics.rvFirstSection.setAdapter(recommendedAdapter);

            userCacheManager = new UserCacheManager(activity);

            // Nested scrolling is turned off on every list so they move with the enclosing layout
            // instead of scrolling on their own.
            binding.rvRecommendedTests.setNestedScrollingEnabled(false);
            binding.rvPopularTests.setNestedScrollingEnabled(false);
            binding.llWeakTopics.rvSecondSection.setNestedScrollingEnabled(false);
            binding.llWeakTopics.rvFirstSection.setNestedScrollingEnabled(false);

            recommendedAdapter = new WeakTopicAdapter2(activity, firstSectionItems, 4);

            // Both carousels scroll horizontally and are bound to their adapters here.
            binding.llWeakTopics.rvFirstSection.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.llWeakTopics.rvSecondSection.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.llWeakTopics.rvFirstSection.setAdapter(recommendedAdapter);
            binding.llWeakTopics.rvSecondSection.setAdapter(weakTopicsAdapter);

            binding.llPlaceHolder.tvTryAgain.setOnClickListener(new MultiTargetClickListener(this, 7));

            binding.cvDynamicTestOthers.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    // Each shortcut card logs its own analytics event before it navigates.
                    analytics.logEvent("LearnScr_headerTestScr_createOwnTest", null);
                    startActivity(new Intent(activity, DynamicPopularTestActivity.class));
                    // The null check guards only the fade transition; startActivity has already
                    // been called by this point.
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
            });

            binding.cvMarkedForReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    analytics.logEvent("LearnScr_headerTestScr_mark_for_review", null);
                    startActivity(new Intent(activity, MarkedForReviewActivity.class));
                }
            });

            binding.cvUnAttemptedTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    analytics.logEvent("LearnScr_headerTestScr_unattempted_tests", null);
                    // The cast assumes the host is a RecommendedTestActivity, and any other host
                    // would throw ClassCastException; the tap switches the pager to page index 1
                    // instead of starting an activity.
                    if (activity != null) {
                        ((RecommendedTestActivity) activity).viewPager.setCurrentItem(1);
                    }
                }
            });

            // A non-empty list is shown without a request; on this first pass the list was just
            // created empty, so loadRecommendations runs.
            if (recommendedTests.size() != 0) {
                binding.llRecommendedTests.setVisibility(View.VISIBLE);
                binding.rvRecommendedTests.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                // A row tap looks up the test by adapter position and opens its instructions with
                // the test id, an empty string and the course id.
                binding.rvRecommendedTests.setAdapter(new TestListAdapter3(activity, recommendedTests, (position, view) -> AppNavigator.openTestInstructions(activity, recommendedTests.get(position).getId(), "", recommendedTests.get(position).getCourseId())));
            } else {
                loadRecommendations();
            }

            // Same choice for the popular list: reuse cached tests, otherwise fetch them.
            if (oldRecommendedTests.size() != 0) {
                binding.llPopularTests.setVisibility(View.VISIBLE);
                binding.rvPopularTests.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                binding.rvPopularTests.setAdapter(new TestListAdapter3(activity, oldRecommendedTests, new ItemClickDispatcher(this, 3)));
            } else {
                loadOldRecommendations();
            }


            // Missing keys default to "0", which is not empty, so only an explicitly stored empty
            // string fails the check; for example, a fresh install with no "catId" still passes.
            final String catID = prefs.getString("catId", "0"), catName = prefs.getString("catName", "0");
            // The banner is considered only when cached user info exists and the user is not
            // premium; in every other case its root is hidden.
            if (!TextUtils.isEmpty(catID) && !TextUtils.isEmpty(catName) && userCacheManager.getUserInfo() != null && !userCacheManager.getUserInfo().isPremium()) {
                if (!TextUtils.isEmpty(catName)) {
                    // When the index is not 2 or 5, showInfinityBanner fills the banner views from
                    // catName, and the main text it set is then logged as "Ad_Text"; index 2 or 5
                    // skips both steps.
                    final int msgIndex = prefs.getInt("message_index", DEFAULT_INT);
                    if (msgIndex != 2 && msgIndex != 5) {
                        CommonUtil.Companion.showInfinityBanner(activity, binding.llInfinityBanner.cvInfinityBanner, binding.llInfinityBanner.llInfinityBannerMain, binding.llInfinityBanner.tvAdMainText, binding.llInfinityBanner.tvAdSubText, binding.llInfinityBanner.tvAdSubText2, binding.llInfinityBanner.ivLogo, binding.llInfinityBanner.ivBannerAd, binding.llInfinityBanner.tvStart, catName);
                        final Bundle adBundle = new Bundle();
                        adBundle.putString("Ad_Text", binding.llInfinityBanner.tvAdMainText.getText().toString());
                        analytics.logEvent("LearnScr_headerTestScr_Infinity_Ad_v", adBundle);
                    }
                } else {
                    binding.llInfinityBanner.tvAdMainText.setText(R.string.all_that_you_need_to_study);
                    binding.llInfinityBanner.tvAdSubText.setText(R.string.all_tests_all_videos_all_notes);
                }
                // The tap handler is attached even when the stored index skipped filling the
                // banner.
                binding.llInfinityBanner.cvInfinityBanner.setOnClickListener(new MultiActionClickListener3(3, this, catID, catName));
            } else {
                binding.llInfinityBanner.root.setVisibility(View.GONE);
            }


            // The request body carries the session token and API key, built the same way as in the
            // two load methods.
            final CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull(userCacheManager.getToken(), "token");
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            final CommonParams requestBody = new CommonParams(builder);
            final Bundle apiBundle = new Bundle();
            // The analytics event records the API name and the user id.
            apiBundle.putString("apiname", "apiCallToShowHideDynamicTestButton");
            apiBundle.putString("useridd", "" + userCacheManager.getUserId());
            analytics.logEvent("RecommendedTestFragment", apiBundle);
            // Errors first go to ErrorLogConsumer2 and are then replaced by an empty Observable,
            // so the subscriber completes with no item instead of getting an error; the request
            // runs on the IO scheduler and results arrive on the main thread, where views can be
            // changed.
            RestClient.getApiInterfaceWithRxJava().showDynamicTest(requestBody.getMap())
                    .doOnError(new ErrorLogConsumer2(this))
                    .onErrorResumeNext(it -> io.reactivex.rxjava3.core.Observable.empty())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BannerVisibilityObserver(this));
        }
        // Runs on every call, including when the binding is reused, so the title always follows
        // the current login state.
        if (userCacheManager.isLoggedIn()) {
            binding.tvPopularTest.setText("Popular Tests on StudyHub");
        } else {
            binding.tvPopularTest.setText("Free Tests on StudyHub");
        }
        return binding.getRoot();
    }

    /**
     * Starts an asynchronous request for recommended tests; the callback later works on the
     * retained binding and toggles the shimmer, content, no-data and placeholder views.
     */
    public final void loadRecommendations() {
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        final CommonParams requestBody = new CommonParams(builder);
        final Bundle bundle = new Bundle();
        bundle.putString("apiname", "apiCallForRecommendations");
        // The logged "params" value is the whole request map rendered with toString.
        bundle.putString("params", requestBody.getMap().toString());
        analytics.logEvent("RecommendedTestFragment", bundle);
        RestClient.getNewApiInterface().getRecommendations(requestBody.getMap())
                .enqueue(new TrendingTestsResolver(activity, "Recommendations", requestBody.toString()) {
                    @Override
                    public void success(final SearchResult response) {
                        // The placeholder is hidden on any successful response, whether or not it
                        // holds tests.
                        binding.llPlaceHolder.rlPlaceholder.setVisibility(View.GONE);
                        // A null or empty test list shows the no-data view and hides the content
                        // and the shimmer.
                        if (response.getTest() == null || response.getTest().size() == 0) {
                            binding.llRecommendedTests.setVisibility(View.GONE);
                            binding.llNoData.setVisibility(View.VISIBLE);
                            binding.lrShimmerLayout.setVisibility(View.GONE);
                            binding.llContentLayout.setVisibility(View.GONE);
                        } else {
                            // The tests are appended to recommendedTests, but the adapter below is
                            // built from the response list directly.
                            recommendedTests.addAll(response.getTest());
                            binding.llRecommendedTests.setVisibility(View.VISIBLE);
                            binding.llContentLayout.setVisibility(View.VISIBLE);
                            binding.lrShimmerLayout.setVisibility(View.GONE);
                            binding.rvRecommendedTests.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

                            // Here `this` is the anonymous resolver, which exposes the fragment
                            // through its outer field; the listener also receives the response so
                            // it can resolve taps.
                            binding.rvRecommendedTests.setAdapter(new TestListAdapter3(activity, response.getTest(), new ListItemClickListener(this, response, 1)));
                        }
                    }

                    @Override
                    public final void onApiError(final APIError error) {
                        binding.lrShimmerLayout.setVisibility(View.GONE);
                        // A network error shows the no-internet view; any other error puts the
                        // server message in the placeholder and hides the no-internet view.
                        if (error.isNetworkError()) {
                            binding.llPlaceHolder.llNoInternet.setVisibility(View.VISIBLE);
                        } else {
                            binding.llPlaceHolder.tvPlaceholder.setText(error.getMessage());
                            binding.llPlaceHolder.llNoInternet.setVisibility(View.GONE);
                        }
                        // The progress wheel is stopped and hidden in both cases.
                        binding.llPlaceHolder.progressWheel.stopSpinning();
                        binding.llPlaceHolder.progressWheel.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Fetches the popular list; an empty result only hides the popular section, and an error only
     * hides the shimmer, so the placeholder is left unchanged.
     */
    public final void loadOldRecommendations() {
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        final CommonParams requestBody = new CommonParams(builder);
        final Bundle bundle = new Bundle();
        bundle.putString("apiname", "apiCallForOldRecommendations");
        bundle.putString("params", requestBody.getMap().toString());
        analytics.logEvent("RecommendedTestFragment", bundle);
        RestClient.getNewApiInterface().getOldRecommendations(requestBody.getMap())
                .enqueue(new HeaderTestsHandler(activity, "Recommendations_Old", requestBody.toString()) {
                    @Override
                    public void success(SearchResult response) {
                        if (response.getTest() != null && response.getTest().size() != 0) {
                            binding.lrShimmerLayout.setVisibility(View.GONE);
                            binding.llContentLayout.setVisibility(View.VISIBLE);
                            binding.llPopularTests.setVisibility(View.VISIBLE);
                            binding.rvPopularTests.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                            // The click listener receives this handler, which carries the fragment
                            // reference, along with the response.
                            binding.rvPopularTests.setAdapter(new TestListAdapter3(activity, response.getTest(), new ContentClickListener(this, response, 1)));
                        } else {
                            binding.llPopularTests.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public final void onApiError(APIError error) {
                        binding.lrShimmerLayout.setVisibility(View.GONE);
                    }
                });
    }

    /** Handles the trending (recommended) tests response; its rows open through the fragment. */
    public abstract class TrendingTestsResolver extends ResponseResolver<SearchResult> {
        /**
         * Gives objects handed this resolver access to the enclosing fragment.
         */
        public final RecommendedTestFragment outer = RecommendedTestFragment.this;

        public TrendingTestsResolver(android.app.Activity activity, String api, String params) {
            super(activity, api, params);
        }
    }

    /** Handles the popular (older recommendations) tests response; its rows open through the fragment. */
    public abstract class HeaderTestsHandler extends ResponseResolver<SearchResult> {
        /**
         * Same purpose as outer in TrendingTestsResolver, for the popular-tests callback.
         */
        public final RecommendedTestFragment fragment = RecommendedTestFragment.this;

        public HeaderTestsHandler(android.app.Activity activity, String api, String params) {
            super(activity, api, params);
        }
    }
}
