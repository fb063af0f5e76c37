/*
 * Shows search results for the query held in SearchResultActivity, with a category filter row,
 * result sections and a list of enrolled courses. onCreateView creates the backing lists, gives
 * each one to its adapter and RecyclerView, and then calls search. search blocks touches, shows a
 * shimmer, requests searchAllV1 and refills the course-summary, course and test lists in place,
 * because the adapters hold those same list objects. When that request completes, a searchAllV2
 * request with the same category is handed to SearchResultObserver. Enrolled courses come
 * separately from a DiscussTabViewModel, and onDestroyView disposes a first search that is still
 * pending.
 */
package com.valmerix.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.adapter.CourseAdapter2;
import com.valmerix.adapter.CourseCategoryAdapter3;
import com.valmerix.adapter.CourseListAdapter3;
import com.valmerix.adapter.CourseSearchAdapter;
import com.valmerix.adapter.SimilarQuestionAdapter;
import com.valmerix.adapter.TestSearchAdapter;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.QuestionSearchResultFragmentBinding;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseSummary;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.SearchResponse;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Objects;

public class CourseListFragment extends Fragment {
  public ArrayList<Course> enrolledCourseList;
  /**
   * Holds CourseSummary items despite its name; they are shown in rvSearchContent through
   * peopleAdapter.
   */
  public ArrayList<CourseSummary> peopleList;
  public CourseCategoryAdapter3 categoryAdapter;
  public CourseListAdapter3 enrolledCourseAdapter;
  /**
   * Replaced by the "categoryFilterList" argument whenever arguments exist, so it can be null
   * afterwards; the filter row checks for that before using it.
   */
  public ArrayList<Category> categoryList;

  public ArrayList<Test> testList;
  public TestSearchAdapter testAdapter;
  public ArrayList<ContentItem2> contentList;
  public ArrayList<Course> courseList;
  public CourseSearchAdapter peopleAdapter;
  public CourseAdapter2 courseAdapter;
  public ArrayList<ForumPost> documentVideoList;
  public SimilarQuestionAdapter documentVideoAdapter;
  public MessageDialog loadingDialog;
  public AlertDialog alertDialog;
  public QuestionSearchResultFragmentBinding binding;
  public UserCacheManager userCacheManager;
  public FragmentActivity activity;
  public SharedPreferences sharedPreferences;
  public FirebaseAnalytics firebaseAnalytics;
  public boolean loadPending = false;
  /**
   * Read from shared preferences under "catName" (default "0"), passed to the category adapter and
   * sent as the catName parameter of both search requests.
   */
  public String categoryName = "";
  /**
   * Set in onSubscribe of the first search, so onDestroyView can cancel it and a late response
   * does not reach views that no longer exist.
   */
  private Disposable searchDisposable;

  /**
   * Static and given the fragment, so it reads that fragment's userCacheManager and activity; both
   * are set only once onCreateView has run. ContentId is added only when conceptId is non-null,
   * and the query goes in as QuestionText. DiscussContentResolver receives the fragment, the
   * activity and the parameters as text.
   */
  public static void postDiscussContent(CourseListFragment fragment) {
    CommonParams.Builder builder = new CommonParams.Builder();
    androidx.activity.i0.addTokenAndParam(fragment.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
    builder.addIfNotNull(SearchResultActivity.conceptId, "ContentId");
    CommonParams commonParams = builder.build(SearchResultActivity.query, "QuestionText");
    RestClient.getNewApiInterface()
      .discussContent(commonParams.getMap())
      .enqueue(new DiscussContentResolver(fragment, fragment.activity, commonParams.toString()));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // When a started activity returns with this request code, the same code is passed on as the
    // host activity's result and the host closes.
    if (requestCode == 1578) {
      activity.setResult(1578);
      activity.finish();
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Cached here and assigned again in onCreateView, before anything there uses it.
    activity = getActivity();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    activity = getActivity();
    // Created first because search reads the token and the filter setup reads catName.
    userCacheManager = new UserCacheManager(activity);
    sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
    // Inflated without a parent; the binding wraps this view and its root is what the method
    // returns.
    View view = LayoutInflater.from(activity).inflate(((LayoutRes.question_search_result_fragment)), null, false);
    binding = QuestionSearchResultFragmentBinding.bind(view);

    // The lists must exist before the adapters are built, since each adapter keeps the reference
    // it is given; assigning a new list later would cut it off from its adapter.
    enrolledCourseList = new ArrayList<>();
    categoryList = new ArrayList<>();
    peopleList = new ArrayList<>();
    courseList = new ArrayList<>();
    testList = new ArrayList<>();
    contentList = new ArrayList<>();
    documentVideoList = new ArrayList<>();
    loadingDialog = new MessageDialog(activity);
    if (getArguments() != null) {
      getArguments().getBoolean("isFromQuestion", false);
      // Returns null when the key is absent, a case handled by the size check further down.
      categoryList = getArguments().getParcelableArrayList("categoryFilterList");
    }
    firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    firebaseAnalytics.logEvent("Discuss_ask_askQues_view", null);

    binding.cvViewAll1.setOnClickListener(new SearchResultOneClickListener());
    binding.cvViewAllDocVid.setOnClickListener(new SearchResultTwoClickListener());
    binding.cvViewAllTest.setOnClickListener(new SearchResultNavListener());
    // View.setOnScrollChangeListener exists only from API 23 (M), so older devices get no scroll
    // listener.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      binding.mScroll.setOnScrollChangeListener(new ScrollVisibilityListener2(this));
    }

    binding.shimmerVIew.quotesText.setText(CommonUtil.Companion.getLoadingQuote(activity));
    categoryName = sharedPreferences.getString("catName", "0");
    // The filter row is shown only for a non-empty list and scrolls horizontally; nested scrolling
    // is turned off for it. A null or empty list hides the row.
    if (categoryList != null && categoryList.size() != 0) {
      categoryAdapter = new CourseCategoryAdapter3(categoryList, categoryName, new SearchFilterListener(this));
      binding.llCategoryFilter.recyclerView.setVisibility(View.VISIBLE);
      binding.llCategoryFilter.recyclerView.setNestedScrollingEnabled(false);
      binding.llCategoryFilter.recyclerView.setLayoutManager(
        new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
      binding.llCategoryFilter.recyclerView.setAdapter(categoryAdapter);
    } else {
      binding.llCategoryFilter.recyclerView.setVisibility(View.GONE);
    }

    // Span count 2 with HORIZONTAL orientation fills columns of two rows, so for example 5 courses
    // take 3 columns and scroll sideways.
    binding.rvSearchCourses.setLayoutManager(
      new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false));
    // Orientation 1 is LinearLayoutManager.VERTICAL, the same as the plain constructor used for
    // rvSearchQuestion.
    binding.rvSearchContent.setLayoutManager(new LinearLayoutManager(binding.rvSearchContent.getContext(), 1, false));
    binding.rvSearchTest.setLayoutManager(new LinearLayoutManager(binding.rvSearchTest.getContext(), 1, false));
    binding.rvSearchQuestion.setLayoutManager(new LinearLayoutManager(activity));

    documentVideoAdapter = new SimilarQuestionAdapter(activity, documentVideoList);
    testAdapter = new TestSearchAdapter(activity, testList, new TestClickListener(this));
    courseAdapter = new CourseAdapter2(activity, courseList, new SearchResultClickListener4(this));
    // Course summaries go into rvSearchContent through this adapter, while rvSearchPeople is given
    // no adapter at all.
    peopleAdapter = new CourseSearchAdapter(activity, new SearchResultClickListener(this), peopleList);
    binding.rvSearchQuestion.setAdapter(documentVideoAdapter);
    binding.rvSearchContent.setAdapter(peopleAdapter);
    binding.rvSearchCourses.setAdapter(courseAdapter);
    binding.rvSearchTest.setAdapter(testAdapter);
    binding.rvSearchPeople.setAdapter(null);

    // Modes 2 and 3 set the same two strings; any other mode keeps the texts from the layout.
    int searchType = SearchResultActivity.caseAskMode;
    if (searchType == 2) {
      binding.tvq1.setText(getString(StringResources.not_what_u_are_looking));
      binding.tvQ2.setText(getString(StringResources.raise_request));
    } else if (searchType == 3) {
      binding.tvq1.setText(getString(StringResources.not_what_u_are_looking));
      binding.tvQ2.setText(getString(StringResources.raise_request));
    }
    binding.clAskYourQuestion.setOnClickListener(new AskQuestionClickListener(this));

    // Results come back through the main-thread scheduler, so they are delivered after this method
    // returns and all adapters are in place.
    search(SearchResultActivity.query, userCacheManager.getToken());

    // A fresh list replaces the one made earlier, and it is this one that the enrolled-course
    // adapter keeps.
    enrolledCourseList = new ArrayList<>();
    binding.rvEnrolledCourses.setNestedScrollingEnabled(false);
    binding.rvEnrolledCourses.setHasFixedSize(false);
    binding.rvEnrolledCourses.setLayoutManager(new LinearLayoutManager(getActivity()));
    enrolledCourseAdapter = new CourseListAdapter3(getActivity(), new CourseClickListener2(this),
      "ques_search", enrolledCourseList);
    binding.rvEnrolledCourses.setAdapter(enrolledCourseAdapter);

    // The ViewModel is scoped to the fragment, but the observer is tied to the view lifecycle and
    // is removed when the view is destroyed.
    DiscussTabViewModel model = new ViewModelProvider(this).get(DiscussTabViewModel.class);
    model.loadData("enrolled_courses");
    model.getEnrolledCourses().observe(getViewLifecycleOwner(), new DiscussObserver2(this, model));
    return binding.getRoot();
  }

  /**
   * Needs binding to be set. It hides the result, enrolled and placeholder panels and starts the
   * shimmer before the request, so only the loading state is visible. Each call subscribes again
   * and overwrites searchDisposable.
   */
  public void search(String query, String token) {
    // block touches on the window while the search is loading
    if (getActivity() != null) {
      getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
    binding.llAllRecyclers.setVisibility(View.GONE);
    binding.placeholder.noResultLayout.setVisibility(View.GONE);
    binding.llEnrolledCoursesss.setVisibility(View.GONE);
    binding.placeholder.rootView.setVisibility(View.GONE);
    binding.shimmerVIew.quotesText.setText(CommonUtil.Companion.getLoadingQuote(getActivity()));
    CommonUtil.Companion.startShimmer(binding.shimmerVIew.shimmerLayout);
    CommonParams.Builder builder = new CommonParams.Builder();
    builder.addIfNotNull("YOUR_API_KEY", "apiKey");
    builder.addIfNotNull(query, "query");
    builder.addIfNotNull(token, "token");
    CommonParams commonParams = builder.build(categoryName, "catName");
    Objects.toString(commonParams.getMap());
    // The request has no subscribeOn here; only delivery is moved to the main thread, which onNext
    // needs because it changes views.
    RestClient.getApiInterfaceWithRxJava()
      .searchAllV1(commonParams.getMap())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<SearchResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
          searchDisposable = d;
        }

        @Override
        public void onNext(SearchResponse searchResponse) {
          Objects.toString(searchResponse);
          binding.shimmerVIew.rootView.setVisibility(View.GONE);
          // The lists are cleared before being refilled so that repeated searches do not add to
          // the previous results.
          testList.clear();
          courseList.clear();
          peopleList.clear();
          binding.shimmerVIew.rootView.setVisibility(View.GONE);
          binding.llEnrolledCoursesss.setVisibility(View.GONE);
          binding.llAllRecyclers.setVisibility(View.VISIBLE);
          binding.llSearchContent.setVisibility(View.VISIBLE);
          binding.llSearchTest.setVisibility(View.VISIBLE);
          binding.llSearchCourses.setVisibility(View.VISIBLE);
          // When all three lists are null, the sections stay visible with a forward arrow and a
          // click listener on each title instead of being hidden.
          if (searchResponse.getCourses() == null && searchResponse.getCourseSummaries() == null
            && searchResponse.getTests() == null) {
            binding.llSearchContent.setVisibility(View.VISIBLE);
            binding.llSearchTest.setVisibility(View.VISIBLE);
            CommonUtil.Companion.stopShimmer(binding.shimmerVIew.shimmerLayout);
            binding.tvSearchContent.setCompoundDrawablesWithIntrinsicBounds(0, 0,
              DrawableResources.ic_forward_arrow, 0);
            binding.tvSearchContent.setOnClickListener(new ShowSearchResultsClickListener());

            binding.tvSearchCourses.setCompoundDrawablesWithIntrinsicBounds(0, 0,
              DrawableResources.ic_forward_arrow, 0);
            binding.tvSearchCourses.setOnClickListener(new SearchResultThreeClickListener());

            binding.tvSearchTest.setCompoundDrawablesWithIntrinsicBounds(0, 0,
              DrawableResources.ic_forward_arrow, 0);
            binding.tvSearchTest.setOnClickListener(new SearchResultNavListener());
          } else {

            // This branch checks all three lists. A section is hidden when its list is null or
            // empty.
            if (searchResponse.getCourseSummaries() != null && searchResponse.getCourseSummaries().size() != 0) {
              // Appends into the same list object the adapter holds, then redraws it fully; for
              // example 3 summaries give 3 rows, while an empty list hides the section.
              peopleList.addAll(searchResponse.getCourseSummaries());
              peopleAdapter.notifyDataSetChanged();
              binding.llSearchContent.setVisibility(View.VISIBLE);
            } else {
              binding.llSearchContent.setVisibility(View.GONE);
            }

            if (searchResponse.getCourses() != null && searchResponse.getCourses().size() != 0) {
              courseList.addAll(searchResponse.getCourses());
              courseAdapter.notifyDataSetChanged();
              binding.llSearchCourses.setVisibility(View.VISIBLE);
            } else {
              binding.llSearchCourses.setVisibility(View.GONE);
            }

            if (searchResponse.getTests() != null && searchResponse.getTests().size() != 0) {
              testList.addAll(searchResponse.getTests());
              testAdapter.notifyDataSetChanged();
              binding.llSearchTest.setVisibility(View.VISIBLE);
            } else {
              binding.llSearchTest.setVisibility(View.GONE);
            }
            // Clears the end drawables, removing any arrows set by the all-null branch during an
            // earlier search.
            binding.tvSearchContent.setCompoundDrawablesWithIntrinsicBounds(0, 0,
              0, 0);
            binding.tvSearchTest.setCompoundDrawablesWithIntrinsicBounds(0, 0,
              0, 0);
            binding.tvSearchCourses.setCompoundDrawablesWithIntrinsicBounds(0, 0,
              0, 0);
          }
        }

        @Override
        public void onError(Throwable e) {
          // Touches are allowed again, the shimmer is replaced by the no-result placeholder, and
          // the result panels stay hidden from the start of search.
          e.getLocalizedMessage();
          if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
          }
          CommonUtil.Companion.stopShimmer(binding.shimmerVIew.shimmerLayout);
          binding.shimmerVIew.rootView.setVisibility(View.GONE);
          binding.placeholder.rootView.setVisibility(View.VISIBLE);
          binding.placeholder.noResultLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onComplete() {
          // Under the RxJava contract this runs only after a successful stream, never after
          // onError. The query is read again from SearchResultActivity.query, and this request
          // also adds a sourceUrl parameter. It runs on the io scheduler and is delivered on the
          // main thread.
          String query = SearchResultActivity.query;
          String token = userCacheManager.getToken();
          CommonParams.Builder builder = new CommonParams.Builder("YOUR_API_KEY", "apiKey", query, "query");
          builder.addIfNotNull(token, "token");
          builder.addIfNotNull("sourceURL", "sourceUrl");
          CommonParams commonParams = builder.build(categoryName, "catName");
          RestClient.getApiInterfaceWithRxJava()
            .searchAllV2(commonParams.getMap())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SearchResultObserver(CourseListFragment.this, query));
        }
      });
  }

  @Override
  public void onDestroyView() {
    // Only a first search that is still active is disposed. In that case the touch block is also
    // cleared, so the window is not left untouchable once the view is gone.
    if (searchDisposable != null && !searchDisposable.isDisposed()) {
      searchDisposable.dispose();
      if (getActivity() != null) {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      }
    }
    super.onDestroyView();
  }

}
