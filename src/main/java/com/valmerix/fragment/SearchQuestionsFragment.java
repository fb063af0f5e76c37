/*
 * Shows forum questions that match a search query, optionally narrowed to one category. The screen
 * has a horizontal row of category chips, a pull-to-refresh results list and, when nothing is
 * found, a no-results placeholder together with the user's enrolled courses. onCreate reads the
 * query, source URL and category list from the fragment arguments. onCreateView builds the view
 * binding once, wires the adapters and listeners, and starts the first search. The first load, a
 * pull to refresh and a chip tap all go through searchQuestions, which reads the shared fields
 * query, sourceUrl, selectedCategoryName and isCategoryFiltered. Each request's subscription is
 * collected so onDestroy can cancel it.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.ColorResources;
import com.valmerix.LayoutResources;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.AppCallbackDispatcher;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.adapter.CourseCategoryAdapter3;
import com.valmerix.adapter.CourseListAdapter3;
import com.valmerix.adapter.SimilarQuestionAdapter;
import com.valmerix.databinding.ChaptersDialogBinding;
import com.valmerix.databinding.FragmentSearchQuestionBinding;
import com.valmerix.databinding.NoInternetBinding;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import androidx.viewbinding.ViewBindings;
import com.valmerix.util.BundleUtils;

public class SearchQuestionsFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Categories passed in the arguments; when this is null or empty, the chip row is hidden and
     * categoryAdapter is never created.
     */
    public ArrayList<Category> categoryList;
    public CourseCategoryAdapter3 categoryAdapter;
    /**
     * Collects the results of every search made during this fragment's life, while questionList
     * holds only the latest results.
     */
    public ArrayList<ForumPost> allQuestions;
    public FirebaseAnalytics analytics;
    public ArrayList<Course> enrolledCourses;
    public CourseListAdapter3 enrolledCoursesAdapter;
    /**
     * False until the user taps a chip. While it is false, an empty result under a preselected
     * category triggers one retry with no category.
     */
    public boolean isCategoryFiltered;
    /**
     * Backing list shared with questionAdapter; it is cleared and refilled in place, so the
     * adapter always sees the same list object.
     */
    public ArrayList<ForumPost> questionList;
    public FragmentSearchQuestionBinding binding;
    /**
     * The search text from the arguments; it is reused for every refresh and every chip tap.
     */
    public String query;
    /**
     * An empty string means no category filter. A non-empty value is sent as the catName request
     * parameter.
     */
    public String selectedCategoryName = "";
    public String sourceUrl;
    public SimilarQuestionAdapter questionAdapter;
    /**
     * Holds every search subscription so all of them can be cancelled together when the fragment
     * is destroyed.
     */
    private final CompositeDisposable searchDisposables = new CompositeDisposable();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The list is created before onCreateView so the results adapter receives a non-null list.
        this.questionList = new ArrayList<>();
        if (getArguments() != null) {
            // Without arguments, query, sourceUrl and categoryList stay null; when arguments
            // exist, missing strings default to empty.
            this.query = getArguments().getString("query", "");
            this.sourceUrl = getArguments().getString("sourceUrl", "");
            getArguments().getLong("conId", 0L);
            this.categoryList = getArguments().getParcelableArrayList("categoryFilterList");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding outlives the view. When the view is recreated, for example on return from
        // the back stack, the existing views are reused and the else path below runs instead.
        if (this.binding == null) {
            // Each required child is looked up in turn. missingId tracks the id being checked, so
            // the first one that is absent is named in the NullPointerException thrown below.
            View view = getLayoutInflater().inflate(LayoutResources.fragment_search_question, (ViewGroup) null, false);
            int missingId = ViewIds.llCategoryFilter;
            View categoryFilterView = ViewBindings.findChildViewById(view, missingId);
            if (categoryFilterView != null) {
                ChaptersDialogBinding categoryFilterBinding = ChaptersDialogBinding.bind(categoryFilterView);
                int enrolledLayoutId = ViewIds.llEnrolledCourses;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, enrolledLayoutId);
                if (linearLayout != null) {
                    int scrollId = ViewIds.mScroll;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, scrollId);
                    if (nestedScrollView != null) {
                        // The layout's root is the SwipeRefreshLayout, so the same object is given
                        // to the binding as both its root and its refresh layout.
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                        int placeholderId = ViewIds.placeholder;
                        View placeholderView = ViewBindings.findChildViewById(view, placeholderId);
                        if (placeholderView != null) {
                            NoInternetBinding placeholderBinding = NoInternetBinding.bind(placeholderView);
                            int enrolledListId = ViewIds.rvEnrolledCourses;
                            RecyclerView rvEnrolledCourses = (RecyclerView) ViewBindings.findChildViewById(view, enrolledListId);
                            if (rvEnrolledCourses != null) {
                                int resultsListId = ViewIds.rvSearchResults;
                                RecyclerView rvSearchResults = (RecyclerView) ViewBindings.findChildViewById(view, resultsListId);
                                if (rvSearchResults != null) {
                                    int viewId = ViewIds.shimmerFrameLayout;
                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, viewId);
                                    if (shimmerFrameLayout != null) {
                                        viewId = ViewIds.tvCoursesJoined;
                                        // tvCoursesJoined must exist in the layout but is not kept
                                        // in the binding.
                                        if (((TextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                            viewId = ViewIds.tvQuotes;
                                            TextView tvQuotes = (TextView) ViewBindings.findChildViewById(view, viewId);
                                            if (tvQuotes != null) {
                                                // All required views were found, so the binding is
                                                // built and the screen is set up.
                                                this.binding = new FragmentSearchQuestionBinding(swipeRefreshLayout, categoryFilterBinding, linearLayout, swipeRefreshLayout, placeholderBinding, rvEnrolledCourses, rvSearchResults, shimmerFrameLayout, tvQuotes);
                                                getActivity();
                                                rvSearchResults.setLayoutManager(new LinearLayoutManager(requireContext()));
                                                this.questionAdapter = new SimilarQuestionAdapter(getActivity(), this.questionList);
                                                this.binding.rvSearchResults.setAdapter(this.questionAdapter);
                                                // Analytics is obtained only while an activity is
                                                // attached.
                                                if (getActivity() != null) {
                                                    this.analytics = FirebaseAnalytics.getInstance(getActivity());
                                                }
                                                this.binding.placeholder.exploreText.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public final void onClick(View view) {
                                                        // The course picker is opened with all courses and
                                                        // category courses shown and no default selection.
                                                        Bundle extras = BundleUtils.bundleOf("default_selection", false, "show_all_courses", true);
                                                        extras.putBoolean("show_category_courses", true);
                                                        Intent intent = new Intent(SearchQuestionsFragment.this.getActivity(), JoinNewCourseActivity.class).putExtras(extras);
                                                        // The current activity is then finished so the course
                                                        // picker replaces search.
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        SearchQuestionsFragment.this.startActivity(intent);
                                                        if (SearchQuestionsFragment.this.getActivity() != null) {
                                                            SearchQuestionsFragment.this.getActivity().finish();
                                                        }
                                                    }
                                                });
                                                // The collected results start empty each time the
                                                // binding is built.
                                                this.allQuestions = new ArrayList<>();
                                                // Starts from the category stored in preferences,
                                                // so the first search is filtered by that category;
                                                // without one it searches all categories.
                                                this.selectedCategoryName = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("catName", "");
                                                ArrayList<Category> categories = this.categoryList;
                                                // A null or empty category list hides the chip row.
                                                if (categories == null || categories.size() == 0) {
                                                    ((RecyclerView) this.binding.llCategoryFilter.rootView).setVisibility(View.GONE);
                                                } else {
                                                    // The adapter gets the preselected name so it can
                                                    // highlight that chip, and a listener that writes
                                                    // the user's choice back into this fragment.
                                                    CourseCategoryAdapter3 adapter = new CourseCategoryAdapter3(this.categoryList, this.selectedCategoryName, new CategoryFilterClickListener2(this));
                                                    this.categoryAdapter = adapter;
                                                    ((RecyclerView) this.binding.llCategoryFilter.rootView).setVisibility(View.VISIBLE);
                                                    ((RecyclerView) this.binding.llCategoryFilter.rootView).setNestedScrollingEnabled(false);
                                                    RecyclerView categoryRecycler = (RecyclerView) this.binding.llCategoryFilter.rootView;
                                                    getActivity();
                                                    // Orientation 0 is LinearLayoutManager.HORIZONTAL,
                                                    // so the chips scroll sideways.
                                                    categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
                                                    ((RecyclerView) this.binding.llCategoryFilter.rootView).setAdapter(this.categoryAdapter);
                                                }
                                                // The refresh spinner cycles through these two
                                                // colours.
                                                this.binding.swipeRefreshLayout.setColorSchemeResources(ColorResources.colorPrimary, ColorResources.red);
                                                this.binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                    @Override
                                                    public final void onRefresh() {
                                                        // A pull to refresh repeats the search with the same
                                                        // query and the current category. Both onNext and
                                                        // onError turn the spinner off.
                                                        SearchQuestionsFragment.this.searchQuestions(SearchQuestionsFragment.this.query);
                                                    }
                                                });
                                                // The first search starts here. Its results are
                                                // delivered on the main thread after this method
                                                // returns, so the enrolled-courses list set up below
                                                // is ready by the time an empty result reveals it.
                                                searchQuestions(this.query);
                                                this.enrolledCourses = new ArrayList<>();
                                                // Nested scrolling is turned off because the list
                                                // sits inside the NestedScrollView, which does the
                                                // scrolling. The list size changes, so it is not
                                                // marked fixed-size.
                                                this.binding.rvEnrolledCourses.setNestedScrollingEnabled(false);
                                                this.binding.rvEnrolledCourses.setHasFixedSize(false);
                                                RecyclerView enrolledRecycler = this.binding.rvEnrolledCourses;
                                                getActivity();
                                                enrolledRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                                                // Taps on an enrolled course go to
                                                // SearchQuestionsCourseClickCallback; "search_ques"
                                                // is the source tag given to the adapter.
                                                CourseListAdapter3 coursesAdapter = new CourseListAdapter3(getActivity(), new SearchQuestionsCourseClickCallback(this), "search_ques", this.enrolledCourses);
                                                this.enrolledCoursesAdapter = coursesAdapter;
                                                this.binding.rvEnrolledCourses.setAdapter(coursesAdapter);
                                                // The view model is scoped to the fragment, so it
                                                // lives on across view recreation, while each load
                                                // request is made again here.
                                                DiscussTabViewModel viewModel = new androidx.lifecycle.ViewModelProvider(this).get(DiscussTabViewModel.class);
                                                viewModel.loadData("enrolled_courses");
                                                // The observer is bound to the view's lifecycle, so
                                                // it is removed when this view is destroyed.
                                                viewModel.getEnrolledCourses().observe(getViewLifecycleOwner(), new DiscussObserver(this, viewModel));
                                                return this.binding.rootView;
                                            }
                                        }
                                    }
                                    // Reached when the shimmer layout, tvCoursesJoined or tvQuotes
                                    // is missing; viewId holds whichever id was checked last.
                                    missingId = viewId;
                                } else {
                                    missingId = resultsListId;
                                }
                            } else {
                                missingId = enrolledListId;
                            }
                        } else {
                            missingId = placeholderId;
                        }
                    } else {
                        missingId = scrollId;
                    }
                } else {
                    missingId = enrolledLayoutId;
                }
            }
            // The resource name of the missing view is put in the message. When the category
            // filter view itself is missing, missingId still holds its id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Reuse path: the existing views and the category and results adapters are kept, and no
        // new search is started. Only the enrolled-courses list, its adapter and the view-model
        // observer are rebuilt for the new view lifecycle.
        this.enrolledCourses = new ArrayList<>();
        this.binding.rvEnrolledCourses.setNestedScrollingEnabled(false);
        this.binding.rvEnrolledCourses.setHasFixedSize(false);
        RecyclerView enrolledRecycler = this.binding.rvEnrolledCourses;
        getActivity();
        enrolledRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        CourseListAdapter3 coursesAdapter = new CourseListAdapter3(getActivity(), new SearchQuestionsCourseClickCallback(this), "search_ques", this.enrolledCourses);
        this.enrolledCoursesAdapter = coursesAdapter;
        this.binding.rvEnrolledCourses.setAdapter(coursesAdapter);
        DiscussTabViewModel viewModel = new androidx.lifecycle.ViewModelProvider(this).get(DiscussTabViewModel.class);
        viewModel.loadData("enrolled_courses");
        viewModel.getEnrolledCourses().observe(getViewLifecycleOwner(), new DiscussObserver(this, viewModel));
        return this.binding.rootView;
    }

    /**
     * Starts one asynchronous search using searchString, sourceUrl and selectedCategoryName. It
     * first shows a loading state, and the observer below then shows either the results or the
     * no-results placeholder. It can call itself once to retry without a category.
     */
    public final void searchQuestions(final String searchString) {
        // Loading state: the shimmer and a quote are shown, and the results, the enrolled courses
        // and the placeholder are all hidden until the response arrives.
        this.binding.shimmerFrameLayout.startShimmer();
        this.binding.shimmerFrameLayout.setVisibility(View.VISIBLE);
        this.binding.tvQuotes.setText(CommonUtil.Companion.getQuote(getActivity()));
        this.binding.rvSearchResults.setVisibility(View.GONE);
        this.binding.llEnrolledCourses.setVisibility(View.GONE);
        this.binding.placeholder.rootView.setVisibility(View.GONE);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        // The token is read from UserCacheManager on every search, so each request carries the
        // current one.
        builder.addIfNotNull(new UserCacheManager(getActivity()).getToken(), "token");
        builder.addIfNotNull(searchString, "SearchString");
        builder.addIfNotNull("", "CurrentPostId");
        builder.addIfNotNull(this.sourceUrl, "sourceUrl");
        // The final build call also takes selectedCategoryName under the catName key. The request
        // runs on a new thread, and its callbacks are moved onto the Android main thread so they
        // can update views.
        RestClient.getApiInterfaceWithRxJava().getSimilarQuestions(builder.build(this.selectedCategoryName, "catName").getMap()).doOnError(new Consumer() {
            @Override
            public final void accept(Object value) throws Throwable {
                // Errors are logged to analytics before onErrorResumeNext handles them.
                SearchQuestionsFragment.this.analytics.logEvent("Srch_Test", null);
            }
        }).onErrorResumeNext(new AppCallbackDispatcher(1)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public final void onComplete() {
                // Completion only ends the shimmer; the visibility of the results was already set
                // in onNext.
                SearchQuestionsFragment.this.binding.shimmerFrameLayout.stopShimmer();
                SearchQuestionsFragment.this.binding.shimmerFrameLayout.setVisibility(View.GONE);
            }

            @Override
            public final void onError(Throwable throwable) {
                // On error the loading views and the refresh spinner are stopped.
                SearchQuestionsFragment.this.binding.placeholder.loadingLayout.setVisibility(View.GONE);
                SearchQuestionsFragment.this.binding.swipeRefreshLayout.setRefreshing(false);
                ((ProgressWheel) SearchQuestionsFragment.this.binding.placeholder.progressWheel).stopSpinning();
                ((ProgressWheel) SearchQuestionsFragment.this.binding.placeholder.progressWheel).setVisibility(View.GONE);
            }

            @Override
            public final void onNext(Object value) {
                ArrayList results = (ArrayList) value;
                // Results that arrive after the fragment is detached are dropped rather than
                // touching its views.
                if (SearchQuestionsFragment.this.isAdded()) {
                    SearchQuestionsFragment.this.allQuestions.addAll(results);
                    SearchQuestionsFragment.this.binding.shimmerFrameLayout.stopShimmer();
                    SearchQuestionsFragment.this.binding.shimmerFrameLayout.setVisibility(View.GONE);
                    SearchQuestionsFragment.this.binding.swipeRefreshLayout.setRefreshing(false);
                    // The list is cleared before branching, so an empty response leaves no stale
                    // results in the adapter's list.
                    SearchQuestionsFragment.this.questionList.clear();
                    if (results.size() == 0) {
                        // Retry once without the preselected category unless the user picked one
                        if (!SearchQuestionsFragment.this.selectedCategoryName.isEmpty() && !SearchQuestionsFragment.this.isCategoryFiltered) {
                            // Example: preferences hold "Physics" and the user has not tapped a
                            // chip. An empty result retries with "", and if that retry is also
                            // empty, it falls through to the placeholder because the name is now
                            // empty.
                            SearchQuestionsFragment.this.selectedCategoryName = "";
                            SearchQuestionsFragment.this.searchQuestions(searchString);
                            return;
                        }
                        // No results: the placeholder's no-result state is shown, together with
                        // the enrolled-courses block.
                        SearchQuestionsFragment.this.binding.rvSearchResults.setVisibility(View.GONE);
                        SearchQuestionsFragment.this.binding.llEnrolledCourses.setVisibility(View.VISIBLE);
                        SearchQuestionsFragment.this.binding.placeholder.rootView.setVisibility(View.VISIBLE);
                        SearchQuestionsFragment.this.binding.placeholder.noInternetLayout.setVisibility(View.GONE);
                        SearchQuestionsFragment.this.binding.placeholder.noResultLayout.setVisibility(View.VISIBLE);
                        // For the query "gravity" this reads "<no_results_found_for> 'gravity'\n
                        // <you_can_try_again>".
                        SearchQuestionsFragment.this.binding.placeholder.placeholderText.setText(String.format(SearchQuestionsFragment.this.getString(StringResources.no_results_found_for) + " '%s'\n " + SearchQuestionsFragment.this.getString(StringResources.you_can_try_again), searchString));
                        return;
                    }
                    // With results, the list is shown and the placeholder is hidden, then the
                    // adapter is refilled from the cleared list.
                    SearchQuestionsFragment.this.binding.rvSearchResults.setVisibility(View.VISIBLE);
                    SearchQuestionsFragment.this.binding.placeholder.rootView.setVisibility(View.GONE);
                    SearchQuestionsFragment.this.questionList.addAll(results);
                    SearchQuestionsFragment.this.questionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
                // Every subscription is added to searchDisposables, including retries and
                // refreshes.
                SearchQuestionsFragment.this.searchDisposables.add(disposable);
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pending searches are cancelled before the fragment is torn down, so no callback runs
        // against a destroyed fragment.
        this.searchDisposables.dispose();
        super.onDestroy();
    }
}
