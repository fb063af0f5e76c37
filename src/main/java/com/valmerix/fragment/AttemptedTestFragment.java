/*
 * Shows the user's attempted tests as a paged, sortable list, with weak-topic and
 * incorrect-question carousels, a course list for unattempted tests, and shortcut cards.
 * onCreateView builds the test list once per binding and starts the first page load. On every call
 * it also rebuilds the carousel adapters, optionally refreshes weak topics from the server,
 * renders the weak topics cached in preferences, and wires the attempted/unattempted tab toggle.
 * loadAttemptedTests merges each server page into the shared tests list, which the adapter, the
 * sort headers, the view-more button and showTestOptions all read by index; pageNumber and
 * hasMorePages drive the paging. Helper classes in this package read and write the public fields
 * directly.
 */
package com.valmerix.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.valmerix.R;
import com.valmerix.activity.HeaderSingleViewActivity;
import com.valmerix.activity.MarkedForReviewActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.activity.UnAttemptedTestActivity;
import com.valmerix.adapter.AttemptedTestAdapter;
import com.valmerix.adapter.PracticeChapterAdapter;
import com.valmerix.adapter.CourseListAdapter3;
import com.valmerix.adapter.WeakTopicAdapter;
import com.valmerix.adapter.WeakTopicAdapter2;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.databinding.FragmentAttemptedTestBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.WeakTopics;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import com.valmerix.util.DisplayUtils;

public class AttemptedTestFragment extends Fragment {

    /**
     * True while the view-more button expands the list; it turns false once the last page is shown
     * and the button becomes "view less".
     */
    public boolean isExpandable = true;
    /**
     * Set when the user collapses the list; after that, expanding uses a full refresh instead of
     * range inserts.
     */
    public boolean allItemsShown = false;

    /**
     * The same list instance is handed to attemptedTestAdapter, so it must be changed in place
     * (clear, addAll, sort, reverse) or the adapter keeps showing the old list.
     */
    public ArrayList<Test> tests = new ArrayList<>();
    /**
     * Backing list of weakTopicsAdapter; showWeakTopics refills it in place.
     */
    public ArrayList<WeakTopics.WeakTopic> weakTopics = new ArrayList<>();
    /**
     * Backing list of incorrectQuestionsAdapter; showWeakTopics refills it in place.
     */
    public ArrayList<WeakTopics.WeakTopic> incorrectQuestions = new ArrayList<>();
    /**
     * Loading this page replaces tests and sets the visible row count; any later page is appended
     * instead.
     */
    public static final int INITIAL_PAGE = 0;
    /**
     * Copied from getShowMore of the last response; it decides whether view-more fetches another
     * page or switches to collapse.
     */
    public boolean hasMorePages = true;
    /**
     * Sent to the server as "page". View-more increments it, and onResume resets it when the
     * update flag is set.
     */
    public int pageNumber = INITIAL_PAGE;
    /**
     * Read from the "calledFrom" argument. With 0 and 1 an item click opens the test options
     * sheet, 2 shows the heading, and 3 navigates to the discussion screen and hides the tabs; any
     * other value makes item clicks do nothing.
     */
    public int calledFrom = 0;
    public CardView retryCard;
    public LinearLayoutManager layoutManager;
    public Context context;
    public FirebaseAnalytics analytics;
    public TextView dateSortView, rankSortView, scoreSortView;
    public ProgressWheel progressWheel;
    public RelativeLayout placeholderLayout;
    public ImageView placeholderImage;
    public LinearLayout headerLayout;
    public AttemptedTestAdapter attemptedTestAdapter;
    /**
     * Each flag toggles on a click on its own header. The date flag is also cleared by score and
     * rank clicks, so the next date click sorts ascending.
     */
    public boolean dateSortAscending;
    public boolean rankSortAscending;
    public boolean scoreSortAscending;

    public UserCacheManager userCache;
    public NestedScrollView scrollView;
    public FragmentActivity activity;
    /**
     * The fields from here to titleView are replaced by PracticeButtonListener each time the
     * practice sheet opens, and they stay null until then; BottomSheetKeyListener reads the view
     * fields.
     */
    public ArrayList chapters = new ArrayList();
    public WeakTopicAdapter incorrectQuestionsAdapter;
    public WeakTopicAdapter2 weakTopicsAdapter;
    public FragmentAttemptedTestBinding binding;
    public RecyclerView courseList, chapterList;
    public PracticeChapterAdapter chapterAdapter;
    public HashMap<String, ArrayList<Test>> chapterTests;
    public CourseListAdapter3 courseAdapter;
    /**
     * Parsed from the "unattemptedTestCourses" preference on each onCreateView; Gson returns null
     * when that key is absent.
     */
    public ArrayList<Course> courses;
    public TextView titleView;
    /**
     * Read once, when the binding is first created; other checks call userCache.isSubscribed()
     * again.
     */
    public boolean isSubscribed;
    /**
     * The elapsed-realtime value of the last course click in the practice sheet, used by
     * CourseClickListener to drop clicks made within 1000 ms of it.
     */
    public long lastClickTime;

    /**
     * Stores calledFrom in the arguments so that it survives fragment recreation; onCreateView
     * reads it back.
     */
    public static AttemptedTestFragment newInstance(int calledFrom) {

        Bundle args = new Bundle();
        args.putInt("calledFrom", calledFrom);

        AttemptedTestFragment fragment = new AttemptedTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the screen in two parts. The guarded block inflates the binding and sets up the test
     * list, sort headers and first load. The unguarded part sets up the carousels, weak topics,
     * course list and tabs again each time the view is created.
     */
    @SuppressLint({"NonConstantResourceId", "SetTextI18n", "ClickableViewAccessibility", "RestrictedApi"})
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment is not retained, so a configuration change builds a new instance with fresh
        // views; the guarded block below runs once per instance.
        setRetainInstance(false);
        super.onSaveInstanceState(savedInstanceState);

        // The list part of the screen is only set up once, the retained binding is reused afterwards
        if (binding == null) {
            binding = FragmentAttemptedTestBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();

            // The host activity is captured here and used later by loadUnattemptedTests and the
            // unattempted-tests card.
            analytics = FirebaseAnalytics.getInstance(activity = getActivity());
            // Assigned only inside the guard, yet used by the unguarded code below and by
            // onResume.
            preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            isSubscribed = (userCache = new UserCacheManager(getActivity())).isSubscribed();

            progressWheel = view.findViewById(R.id.progress_wheel);

            if (getArguments() != null) {
                calledFrom = getArguments().getInt("calledFrom");
            }

            Log.d("TAG", "onCreateView: ----callform" + calledFrom);

            // The heading is shown up front only in mode 2; showEmptyState hides or shows it again
            // once data arrives.
            if (calledFrom == 2) {
                binding.lrHeading.setVisibility(View.VISIBLE);
            }
            scrollView = binding.mScroll;

            // context was stored by onAttach, which runs before onCreateView.
            binding.tvQuotes.setText(CommonUtil.Companion.getQuote(context));

            // A fresh list is created before the adapter, so the adapter and the fragment share
            // this one instance from here on.
            tests = new ArrayList<>();
            recyclerView = view.findViewById(R.id.mRecyclerView);

            // The click position indexes tests directly, so it stays valid only while the adapter
            // and tests hold the same order.
            attemptedTestAdapter = new AttemptedTestAdapter(getActivity(), tests, calledFrom, new AttemptedTestAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // With no network, the click shows a toast and goes no further, so neither the
                    // sheet nor the navigation runs.
                    if (!CommonUtil.Companion.isNetworkConnected(requireActivity())) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity());
                        return;
                    }
                    // Modes 0 and 1 differ only in the analytics event they log.
                    switch (calledFrom) {
                        case 0:
                            showTestOptions(AttemptedTestFragment.this, position);
                            if (getActivity() != null) {
                                FirebaseAnalytics.getInstance(context).logEvent("LearnScr_headerTestScr_attempted_click", null);
                            }
                            break;
                        case 1:
                            showTestOptions(AttemptedTestFragment.this, position);
                            FirebaseAnalytics.getInstance(context).logEvent("MyProfile_TestsTab_test_click", null);
                            break;
                        case 3:
                            FirebaseAnalytics.getInstance(requireContext()).logEvent("Discuss_hdrQues_TestQues_Test_click", null);
                            Bundle bundle = new Bundle();
                            // Passes the clicked test's course, test and chapter ids and its name
                            // as arguments to testDiscussionFragment.
                            bundle.putString("courseId", tests.get(position).getCourseId());
                            bundle.putString("testId", tests.get(position).getTestId());
                            bundle.putString("chapterid", tests.get(position).getChapterId());
                            bundle.putString("testName", tests.get(position).getTestName());

                            Navigation.findNavController(requireView()).navigate(R.id.testDiscussionFragment, bundle);
                            ((DiscusQuestionsActivity) requireContext()).updateHeader("Discuss your tests", null);
                            break;
                    }
                }
            });
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            // Nested scrolling is disabled so the list scrolls with the enclosing NestedScrollView
            // instead of on its own.
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);
            recyclerView.setAdapter(attemptedTestAdapter);

            TextView tvRetry = view.findViewById(R.id.tvRetry);
            retryCard = view.findViewById(R.id.cvRetry);
            placeholderImage = view.findViewById(R.id.ivPlaceholder);

            // The retry card opens the unattempted-tests screen rather than retrying the load.
            retryCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), UnAttemptedTestActivity.class));
                }
            });

            placeholderLayout = view.findViewById(R.id.rlPlaceholder);

            headerLayout = view.findViewById(R.id.llHeader);

            LinearLayout llNoInternet = view.findViewById(R.id.llNoInternet);
            TextView tvPlaceholder = view.findViewById(R.id.tvPlaceholder);

            // The placeholder image gets a 100dp top margin and the progress wheel an 85dp one,
            // both centred horizontally; the params are applied at the end of this block.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) placeholderImage.getLayoutParams();
            int topMargin = DisplayUtils.dpToPx(100, getActivity());
            params.setMargins(0, topMargin, 0, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
            int topMargin1 = DisplayUtils.dpToPx(85, getActivity());
            params1.setMargins(0, topMargin1, 0, 0);
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL);

            placeholderImage.setLayoutParams(params);
            progressWheel.setLayoutParams(params1);

            dateSortView = view.findViewById(R.id.tvDate);
            scoreSortView = view.findViewById(R.id.tvScore);
            rankSortView = view.findViewById(R.id.tvRank);
            weakTopics = new ArrayList<>();
            incorrectQuestions = new ArrayList<>();
            // The first click sorts with TestDateComparator and shows an up arrow. The next click
            // only reverses the current order, so [A,B,C] becomes [C,B,A], and the click after
            // that sorts again.
            dateSortView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.tvDate.setSelected(true);
                    binding.tvRank.setSelected(false);
                    binding.tvScore.setSelected(false);

                    if (!dateSortAscending) {
                        dateSortAscending = true;
                        dateSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up_black_10dp, 0);
                        rankSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        scoreSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        Collections.sort(tests, new TestDateComparator());
                    } else {
                        dateSortAscending = false;
                        dateSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_black_10dp, 0);
                        rankSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        scoreSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        Collections.reverse(tests);
                    }

                    attemptedTestAdapter.notifyDataSetChanged();
                }
            });

            // Works like the date header but sorts with ScoreComparator; it also clears the date
            // flag.
            scoreSortView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    binding.tvDate.setSelected(false);
                    binding.tvRank.setSelected(false);
                    binding.tvScore.setSelected(true);
                    dateSortAscending = false;

                    if (!scoreSortAscending) {
                        scoreSortAscending = true;
                        scoreSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up_black_10dp, 0);
                        dateSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        rankSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        Collections.sort(tests, new ScoreComparator());
                        attemptedTestAdapter.notifyDataSetChanged();
                    } else {
                        scoreSortAscending = false;
                        scoreSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_black_10dp, 0);
                        dateSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        rankSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        Collections.reverse(tests);
                        attemptedTestAdapter.notifyDataSetChanged();
                    }
                }
            });

            // Works like the date header but sorts with RankComparator; it also clears the date
            // flag.
            rankSortView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    binding.tvDate.setSelected(false);
                    binding.tvRank.setSelected(true);
                    binding.tvScore.setSelected(false);
                    dateSortAscending = false;

                    if (!rankSortAscending) {
                        rankSortAscending = true;
                        rankSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up_black_10dp, 0);
                        scoreSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        dateSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        Collections.sort(tests, new RankComparator());
                        attemptedTestAdapter.notifyDataSetChanged();
                    } else {
                        rankSortAscending = false;
                        rankSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_black_10dp, 0);
                        scoreSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        dateSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        Collections.reverse(tests);
                        attemptedTestAdapter.notifyDataSetChanged();
                    }
                }
            });

            TextView tvTryAgain = view.findViewById(R.id.tvTryAgain);
            // Retries the load with the current pageNumber, which is 0 unless view-more has
            // already paged.
            tvTryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadAttemptedTests();
                }
            });
            // A new instance loads page 0 here; later view recreations reuse the binding and skip
            // this call.
            loadAttemptedTests();

            registerForContextMenu(binding.mRecyclerView);

            binding.mRecyclerView.addOnScrollListener(new AttemptedTestScrollListener(this));
        }

        // The adapters are rebuilt on every call but wrap the same weakTopics and
        // incorrectQuestions lists, so existing data carries over.
        incorrectQuestionsAdapter = new WeakTopicAdapter(getActivity(), incorrectQuestions, 1);
        weakTopicsAdapter = new WeakTopicAdapter2(getActivity(), weakTopics, 1);
        binding.llWeakTopics.rvWeakTopics.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        SnapHelper weakTopicsSnapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when an
        // OnFlingListener is already set; the check keeps a reused binding from attaching a second
        // helper.
        if (binding.llWeakTopics.rvWeakTopics.getOnFlingListener() == null) {
            weakTopicsSnapHelper.attachToRecyclerView(binding.llWeakTopics.rvWeakTopics);
        }
        binding.llWeakTopics.rvWeakTopics.setAdapter(weakTopicsAdapter);
        binding.llWeakTopics.rvWeakTopics.setNestedScrollingEnabled(false);
        SnapHelper incorrectQuestionsSnapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        if (binding.llWeakTopics.rvIncorrectQuestions.getOnFlingListener() == null) {
            incorrectQuestionsSnapHelper.attachToRecyclerView(binding.llWeakTopics.rvIncorrectQuestions);
        }
        binding.llWeakTopics.rvIncorrectQuestions.setAdapter(incorrectQuestionsAdapter);
        binding.llWeakTopics.rvIncorrectQuestions.setNestedScrollingEnabled(false);

        // Requests weak topics only when CommonUtil allows it. Page, days and course id are all
        // sent as 0.
        if (CommonUtil.Companion.shouldFetchWeakTopics(preferences)) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(userCache.getToken(), "token");
            Integer zero = 0;
            builder.addIfNotNull(zero, "pageNumber");
            builder.addIfNotNull(zero, "days");
            builder.addIfNotNull(zero, "courseId");
            CommonParams weakTopicParams = new CommonParams(builder);
            // The hit time is saved before the request is made, so it is recorded even when the
            // request fails.
            preferences.edit().putLong("weak_topic_test_api_hit_date", System.currentTimeMillis()).apply();
            Bundle weakTopicBundle = new Bundle();
            weakTopicBundle.putString("apiname", "User_WeakTopicAndTests_Pgon_v1");
            weakTopicBundle.putString("userid", "" + userCache.getUserId());
            analytics.logEvent("AttemptedTestFragment", weakTopicBundle);
            weakTopicParams.getMap().toString();
            // Errors are logged by AttemptTestErrorConsumer and then swallowed as an empty stream,
            // so on failure WeakTopicTestObserver sees only completion; results arrive on the main
            // thread.
            RestClient.getApiInterface().getWeakTopic_Test(weakTopicParams.getMap()).doOnError(new AttemptTestErrorConsumer(this))
                    .onErrorResumeNext(it -> Observable.empty()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new WeakTopicTestObserver(this));
        }

        // The cached JSON is shown right away. The request above delivers through the main thread,
        // so its result cannot arrive before this method returns.
        String cachedWeakTopics = preferences.getString("weak_topic_test_caching", null);
        if (cachedWeakTopics != null) {
            WeakTopics weakTopicsData = new Gson().fromJson(cachedWeakTopics, new WeakTopicsTypeToken().getType());
            if (isAdded()) {
                showWeakTopics(weakTopicsData);
            }
        } else {
            // With no cache, both divider views and the weak-topics container are hidden.
            binding.view0.setVisibility(View.GONE);
            binding.view1.setVisibility(View.GONE);
            binding.llWeakTopics.llContainer.setVisibility(View.GONE);
        }

        // Uses a fresh isSubscribed() call rather than the field, so a subscription bought since
        // the binding was created hides the unlock card.
        if (userCache.isSubscribed()) {
            binding.cvUnlockReAttempts.setVisibility(View.GONE);
        } else {
            binding.cvUnlockReAttempts.setVisibility(View.VISIBLE);
        }

        Type courseListType = new TypeToken<ArrayList<Course>>() {
        }.getType();
        courses = new Gson().fromJson(preferences.getString("unattemptedTestCourses", null), courseListType);
        // A click opens HeaderSingleViewActivity for the clicked course's tests; it indexes
        // courses, so it needs the parsed list to be non-null.
        courseAdapter = new CourseListAdapter3(getActivity(), new ItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                startActivity(new Intent(requireContext(), HeaderSingleViewActivity.class)
                        .putExtra("courseID", courses.get(position).getIdString())
                        .putExtra("Title", courses.get(position).getCourseName())
                        .putExtra("TYPE", "TEST")
                        .putExtra("SubTitle", "All Tests"));
            }
        }, "", courses);

        // The attempted/unattempted tabs appear only for subscribers outside the discussion mode
        // (3); everyone else sees the attempt-test text instead.
        if (isSubscribed && calledFrom != 3) {
            binding.tabs.setVisibility(View.VISIBLE);
            binding.tvAttempTestTv.setVisibility(View.GONE);
        } else {
            binding.tabs.setVisibility(View.GONE);
            binding.tvAttempTestTv.setVisibility(View.VISIBLE);
        }
        binding.lvCourses.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.lvCourses.setAdapter(courseAdapter);
        // Every view creation starts on the attempted tab, whatever tab was selected before.
        binding.tvAttempted.setSelected(true);
        binding.mRecyclerView.setVisibility(View.VISIBLE);
        binding.tvUnAttemptedTest.setSelected(false);

        // Switches to the course list and hides the test list, the view-more button and the
        // weak-topics block.
        binding.tvUnattempted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("MyProfile_testTab_unatmptFltr", null);
                binding.tvUnattempted.setSelected(true);
                binding.tvAttempted.setSelected(false);
                binding.lvCourses.setVisibility(View.VISIBLE);
                binding.mRecyclerView.setVisibility(View.GONE);
                binding.cvOtherOptions.setVisibility(View.VISIBLE);
                binding.tvViewMoreOthers.setVisibility(View.GONE);
                binding.llWeakTopics.llContainer.setVisibility(View.GONE);
                binding.view0.setVisibility(View.GONE);
            }
        });
        // Restores the test list, view-more button and weak-topics block hidden by the unattempted
        // tab.
        binding.tvAttempted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("MyProfile_testTab_atmptFltr", null);
                binding.tvUnattempted.setSelected(false);
                binding.tvAttempted.setSelected(true);
                binding.lvCourses.setVisibility(View.GONE);
                binding.mRecyclerView.setVisibility(View.VISIBLE);
                binding.tvViewMoreOthers.setVisibility(View.VISIBLE);
                binding.llWeakTopics.llContainer.setVisibility(View.VISIBLE);
                binding.view0.setVisibility(View.VISIBLE);
            }
        });
        return binding.getRoot();
    }

    public RecyclerView recyclerView;

    /**
     * With true, it hides the shimmer, heading and options card and shows the no-data view with an
     * attempt-a-test action. With false, it brings back the heading and options card and hides the
     * no-data view.
     */
    public static void showEmptyState(AttemptedTestFragment fragment, boolean showTryAgain) {
        if (showTryAgain) {
            fragment.binding.lrShimmerLayout.setVisibility(View.GONE);
            fragment.binding.lrHeading.setVisibility(View.GONE);
            fragment.binding.cvOtherOptions.setVisibility(View.GONE);
            fragment.binding.nodataView.getRoot().setVisibility(View.VISIBLE);
            fragment.binding.nodataView.ivNoData.setImageResource(R.drawable.ic_test);
            // The texts are set only while attached; otherwise the no-data view keeps its previous
            // texts.
            if (fragment.context != null) {
                fragment.binding.nodataView.tvNoDataTitle.setText(fragment.context.getString(R.string.you_havnt_attempted_any_tests));
                fragment.binding.nodataView.tvNoDataAction.setText(fragment.context.getString(R.string.attempt_a_test));
            }
            fragment.binding.nodataView.tvNoDataAction.setVisibility(View.VISIBLE);
            fragment.binding.nodataView.tvNoDataAction.setOnClickListener(new RecommendedDocClickListener(fragment));
        } else {
            fragment.binding.lrHeading.setVisibility(View.VISIBLE);
            fragment.binding.nodataView.getRoot().setVisibility(View.GONE);
            fragment.binding.cvOtherOptions.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Requests unattempted tests for one course. AttemptedTestObserver receives the result on the
     * main thread along with the course name and id; errors are logged and then swallowed.
     */
    public static void loadUnattemptedTests(AttemptedTestFragment fragment, String courseId, String courseName) {
        fragment.binding.tvQuotes.setText(CommonUtil.Companion.getQuote(fragment.activity));
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(fragment.userCache.getToken(), "token");
        builder.addIfNotNull(courseId, "courseId");
        CommonParams commonParams = new CommonParams(builder);
        commonParams.getMap().toString();
        Bundle bundle = new Bundle();
        bundle.putString("apiname", "getUnAttemptedTestWithCourseId");
        bundle.putString("userid", "" + fragment.userCache.getUserId());
        fragment.analytics.logEvent("AttemptedTestFragment", bundle);
        RestClient.getApiInterface().getUnAttemptedTestWithCourseId(commonParams.getMap())
                .doOnError(new AttemptTestErrorConsumer(fragment))
                .onErrorResumeNext(it -> Observable.empty()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AttemptedTestObserver(fragment, courseName, courseId));
    }

    /**
     * Fetches the page in pageNumber and merges it into tests. The shimmer replaces the content
     * only when tests is empty, so a later page loads while the current list stays visible.
     */
    public final void loadAttemptedTests() {

        headerLayout.setVisibility(View.GONE);

        if (tests.size() == 0) {
            binding.lrShimmerLayout.setVisibility(View.VISIBLE);
            binding.rlContent.setVisibility(View.GONE);
            if (calledFrom != 3) {
                binding.tvAttempTestTv.setVisibility(View.GONE);
            }

        }

        FirebaseAnalytics.getInstance(context).logEvent("apiCallForAttemptedTest", null);

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        // The request carries the user id, the page index and the token along with the key.
        builder.addIfNotNull(userCache.getUserId(), "UserId");
        builder.addIfNotNull(pageNumber, "page");
        builder.addIfNotNull(userCache.getToken(), "token");
        CommonParams commonParams = new CommonParams(builder);
        Bundle bundle = new Bundle();
        bundle.putString("apiname", "apiCallForAttemptedTest");
        // Credentials are kept out of the analytics event
        HashMap<String, Object> loggedParams = new HashMap<>(commonParams.getMap());
        loggedParams.remove("token");
        loggedParams.remove("apiKey");
        bundle.putString("params", loggedParams.toString());
        analytics.logEvent("AttemptedTestFragment", bundle);

        // Request errors are logged and then turned into an empty completion, so the observer's
        // onError is not reached by them and onComplete tidies up instead.
        RestClient.getApiInterface().getAttemptedTest(commonParams.getMap()).doOnError(e -> analytics.logEvent("Er_atmptTest", null))
                .onErrorResumeNext(it -> Observable.empty()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Tracked so that onDestroy can dispose of the request.
                        attemptedTestDisposables.add(d);

                    }

                    @Override
                    public void onNext(@NonNull CommonResponse testListCommonResponse) {
                        // Every loading indicator is hidden before the response is looked at.
                        progressWheel.stopSpinning();
                        binding.lrShimmerLayout.setVisibility(View.GONE);
                        binding.rlContent.setVisibility(View.VISIBLE);
                        binding.progressbarsmallnew.setVisibility(View.GONE);
                        progressWheel.setVisibility(View.GONE);
                        placeholderLayout.setVisibility(View.GONE);

                        if (testListCommonResponse != null) {

                            showEmptyState(AttemptedTestFragment.this, false);

                            // Updated before the emptiness check, so an empty page still decides
                            // whether view-more pages again.
                            hasMorePages = testListCommonResponse.getShowMore();

                            if (testListCommonResponse.test != null && isAdded()) {

                                if (testListCommonResponse.test.size() != 0) {

                                    // Only mode 1 keeps the other-options card visible once tests
                                    // arrive.
                                    if (calledFrom == 1) {
                                        binding.cvOtherOptions.setVisibility(View.VISIBLE);

                                    } else {
                                        binding.cvOtherOptions.setVisibility(View.GONE);

                                    }
                                    // Page 0 replaces the list and later pages append. The whole
                                    // list is then re-sorted with TestDateComparator2, so the rows
                                    // of a new page can land among earlier ones.
                                    if (pageNumber == INITIAL_PAGE) {
                                        tests.clear();
                                    }

                                    tests.addAll(testListCommonResponse.test);
                                    Collections.sort(tests, new TestDateComparator2());

                                    // Non-subscribers with tests see the attempt-test text;
                                    // otherwise it is hidden, except in mode 3.
                                    if (tests.size() > 0 && !isSubscribed) {
                                        binding.tvAttempTestTv.setVisibility(View.VISIBLE);
                                    } else if (calledFrom != 3) {
                                        binding.tvAttempTestTv.setVisibility(View.GONE);
                                    }

                                    // Page 0 caps the visible rows at 7: 12 tests give a count of
                                    // 7, while 5 tests give 5 and hide view-more. Later pages
                                    // leave the count to the view-more handler.
                                    if (tests.size() > 7 && pageNumber == INITIAL_PAGE) {
                                        attemptedTestAdapter.setCount(7);
                                    } else if (pageNumber == INITIAL_PAGE) {
                                        attemptedTestAdapter.setCount(tests.size());
                                        binding.tvViewMoreOthers.setVisibility(View.GONE);
                                    }
                                    attemptedTestAdapter.notifyDataSetChanged();
                                } else {

                                    // An empty page 0 shows the empty state; an empty later page
                                    // only hides view-more.
                                    if (pageNumber == INITIAL_PAGE) {
                                        binding.rlContent.setVisibility(View.GONE);
                                        showEmptyState(AttemptedTestFragment.this, true);
                                    }
                                    binding.tvViewMoreOthers.setVisibility(View.GONE);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        if (isAdded()) {
                            binding.progressbarsmallnew.setVisibility(View.GONE);
                            progressWheel.stopSpinning();
                            progressWheel.setVisibility(View.GONE);
                            binding.lrShimmerLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // No response reached onNext, so the first load ended without data
                        if (isAdded() && binding.lrShimmerLayout.getVisibility() == View.VISIBLE) {
                            binding.lrShimmerLayout.setVisibility(View.GONE);
                            binding.rlContent.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }



    /**
     * Releases nothing itself; the binding and the disposables outlive the view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // CompositeDisposable.clear disposes of pending requests, so no response reaches the views
        // after destruction.
        attemptedTestDisposables.clear();
        super.onDestroy();
    }

    private final CompositeDisposable attemptedTestDisposables = new CompositeDisposable();

    /**
     * The default shared preferences, set by onCreateView; onResume checks for null before using
     * it.
     */
    public SharedPreferences preferences;
    public int unusedCount;
    /**
     * Opens the attempt-again / view-result bottom sheet for one test. Positions of -1 or beyond
     * the end of tests, or a missing activity, return without doing anything.
     */
    public static void showTestOptions(AttemptedTestFragment fragment, int position) {
        if (fragment.getActivity() == null || position == -1 || position >= fragment.tests.size()) {
            return;
        }

        Test test1 = fragment.tests.get(position);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());

        // Both values fall back to "0" when absent, and are passed to the attempt-again listener.
        String catId = pref.getString("catId", "0");
        String catName = pref.getString("catName", "0");

        // Create & configure dialog
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.context);
        AttemptAgainDialogBinding binding = AttemptAgainDialogBinding.inflate(fragment.getLayoutInflater());
        dialog.setContentView(binding.rootLayout);

        // For subscribers the icon on the attempt-again row is removed.
        if (fragment.isSubscribed) {
            binding.tvAttemptAgain.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Attempt Again click listener
        binding.tvAttemptAgain.setOnClickListener(new AttemptAgainClickListener2(fragment, dialog, test1, catId, catName));

        // View Test Result click listener
        binding.cvViewResult.setOnClickListener(new AttemptedTestClickListener(fragment, dialog, test1));

        // The sheet is shown only while the activity is alive; any exception from show() is
        // ignored and the sheet stays hidden.
        try {
            if (!fragment.getActivity().isFinishing() && !fragment.getActivity().isDestroyed()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies both lists from the response before clearing the current ones. A null list therefore
     * throws during the copy, the exception is caught, and the old data stays on screen.
     */
    public final void showWeakTopics(WeakTopics weakTopic111s) {
        try {
            ArrayList<WeakTopics.WeakTopic> newIncorrectQuestions = new ArrayList<>(weakTopic111s.getIncorrectQuestions());
            ArrayList<WeakTopics.WeakTopic> newWeakTopics = new ArrayList<>(weakTopic111s.getWeakTopics());
            weakTopics.clear();
            incorrectQuestions.clear();
            incorrectQuestions.addAll(newIncorrectQuestions);
            weakTopics.addAll(newWeakTopics);

            // Show / Hide Sections
            if (incorrectQuestions.size() == 0 && weakTopics.size() == 0) {
                binding.llWeakTopics.llContainer.setVisibility(View.GONE);
            } else {
                binding.llWeakTopics.llContainer.setVisibility(View.VISIBLE);

                // Weak Topics
                if (weakTopics.size() != 0) {

                    // The adapter shares weakTopics, so a notify is enough after the refill.
                    weakTopicsAdapter.notifyDataSetChanged();
                    binding.llWeakTopics.llWeakTopicsSection.setVisibility(View.VISIBLE);
                    analytics.logEvent("LearnScr_prac_improve_weak_view", null);
                } else {
                    binding.llWeakTopics.llWeakTopicsSection.setVisibility(View.GONE);
                }

                // Incorrect Questions
                if (incorrectQuestions.size() != 0) {
                    incorrectQuestionsAdapter.notifyDataSetChanged();
                    binding.llWeakTopics.llIncorrectQuestionsSection.setVisibility(View.VISIBLE);
                    analytics.logEvent("LearnScr_prac_incrct_ques_view", null);
                } else {
                    binding.llWeakTopics.llIncorrectQuestionsSection.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The context is stored for analytics and for the bottom sheet in showTestOptions.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (preferences != null) {
            // When another screen sets this flag, the list reloads from page 0. The flag is
            // cleared first, so each setting triggers one reload.
            boolean newUpdate = preferences.getBoolean("is_new_testupadte_attemptedtest", false);
            if (newUpdate) {
                preferences.edit().putBoolean("is_new_testupadte_attemptedtest", false).apply();
                pageNumber = INITIAL_PAGE;
                loadAttemptedTests();
            }
        }

        try {
            // In mode 3 the discussion host's title is restored; a failed cast or lookup is only
            // printed.
            if (calledFrom == 3) {
                ((DiscusQuestionsActivity) requireContext()).updateHeader(requireContext().getResources().getString(R.string.discuss_question), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isRecommendedScreen = requireContext() instanceof RecommendedTestActivity;
    }

    /**
     * Re-attaches the card and view-more listeners on each start; it needs the binding that
     * onCreateView has already created.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (getActivity() != null) {
            if (getActivity().getLocalClassName().equals("RecommendedTestActivity")) {
                Log.d("llll", "onStart: ,,RecommendedTestActivity,,,reco" + getActivity().getLocalClassName());

            }
        } else {
            Log.d("llll", "onStart: " + getActivity().getLocalClassName() + "hhhh");

        }
        binding.cvMarkedForReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytics.getInstance(context).logEvent("LearnScr_headerTestScr_mark_for_review", null);
                startActivity(new Intent(requireContext(), MarkedForReviewActivity.class));
            }
        });
        // Opens the payment screen through the host activity with request code 200, so the result
        // goes to the activity, not to this fragment.
        binding.cvUnlockReAttempts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytics.getInstance(context).logEvent("LearnScr_headerTestScr_mark_for_review", null);
                Bundle bundle = new Bundle();
                bundle.putInt("bundleId", 0);
                Intent i = new Intent(getActivity(), PaymentBaseActivity.class);
                i.putExtras(bundle);
                getActivity().startActivityForResult(i, 200);
            }
        });
        // Opens the practice-and-revise course sheet.
        binding.cvPracticeNdRevise.setOnClickListener(new PracticeButtonListener(this));

        // Opens RecommendedDocActivity with "attempted" set to true, but only while the captured
        // activity is non-null.
        binding.cvUnAttemptedTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FirebaseAnalytics.getInstance(context).logEvent("LearnScr_headerTestScr_unattempted_tests", null);

                if (activity != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("attempted", true);
                    Intent main = new Intent(context, RecommendedDocActivity.class);
                    main.putExtras(mBundle);
                    startActivity(main);
                }
            }
        });

        // Expanding shows every loaded test, then fetches the next page if one exists, or else
        // switches the button to "view less". Collapsing cuts the list back to 6 rows; with 30
        // tests the label reads "View 24 more".
        binding.tvViewMoreOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExpandable) {
                    attemptedTestAdapter.setCount(tests.size());
                    if (tests.size() > 20 && !allItemsShown) {
                        // Example: with 45 tests this inserts 5 rows at 40 (45 % 20 = 5); with 40
                        // tests it inserts 20 rows at 20.
                        if (tests.size() % 20 == 0) {
                            attemptedTestAdapter.notifyItemRangeInserted(tests.size() - 20, 20);
                        } else {
                            attemptedTestAdapter.notifyItemRangeInserted(tests.size() - (tests.size() % 20), tests.size() % 20);
                        }
                    } else {
                        attemptedTestAdapter.notifyDataSetChanged();
                    }
                    if (hasMorePages) {
                        pageNumber++;
                        loadAttemptedTests();
                    } else {
                        isExpandable = false;
                        binding.tvViewMoreOthers.setText(R.string.view_less2);
                        binding.tvViewMoreOthers.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0);
                    }
                } else {
                    isExpandable = true;
                    allItemsShown = true;
                    attemptedTestAdapter.setCount(6);
                    attemptedTestAdapter.notifyDataSetChanged();
                    binding.tvViewMoreOthers.setText("View " + (tests.size() - 6) + " more");
                    binding.tvViewMoreOthers.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                }
            }
        });
    }


}
