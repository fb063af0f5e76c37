/*
 * ExploreFragment runs an explore screen where the user picks a main category, browses its
 * sub-categories and courses, and enrols in chosen courses. onCreateView checks that every
 * required view is present, builds ExpandableReportBinding, reads preferences and arguments, and
 * starts the explore-screen request. It then wires the adapters to lists that other classes in
 * this package fill in place. Category clicks lead to loadSubCategories, whose
 * SubCategoriesResolver fills either a grouped expandable list or the flat subCategories list. A
 * pick there can page courses through loadCoursePage. enrollCourses posts delayed runnables on two
 * handlers that its own callbacks cancel.
 */
package com.valmerix.fragment;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.SwitchClickListener2;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.DispatchingListener;
import com.valmerix.activity.ErrorMapper;
import com.valmerix.activity.ExamSearchActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.JoinNewCourseActivity2;
import com.valmerix.activity.LeaveCategoryActivity;
import com.valmerix.activity.MultiClickListener;
import com.valmerix.adapter.CategoryAdapter;
import com.valmerix.adapter.CourseAdapter3;
import com.valmerix.adapter.EnrollCourseAdapter;
import com.valmerix.adapter.GroupedCategoryAdapter;
import com.valmerix.adapter.SubCategoryAdapter;
import com.valmerix.adapter.SubCategoryAdapter2;
import com.valmerix.asynctask.TokenLoginTask;
import com.valmerix.callback.CategoryCallback;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ExpandableReportBinding;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.ChildCategoryItem;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.NonScrollExpandableListView;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.viewbinding.ViewBindings;

public class ExploreFragment extends Fragment implements View.OnClickListener {
    /**
     * Read from the preference "catId", with "0" when absent; the showCategoryCourses check treats
     * "0" and empty alike as no category.
     */
    public String catId;
    /**
     * Sent as CategoryId by loadCoursePage; SubCategoryCallback sets it before asking for the
     * first page.
     */
    public String subCatId;
    public FirebaseAnalytics analytics;
    public ArrayList<Course> enrolledCourses;
    public EnrollCourseAdapter enrolledCourseAdapter;
    /**
     * Backing list of mainCategoryAdapter, shared by reference. SubCategoriesResolver clears and
     * refills it in place, so assigning a new list here would leave the adapter showing the old
     * one.
     */
    public ArrayList<Category> subCategories;
    /**
     * categories backs subCategoryAdapter the same way and is cleared before each sub-category
     * load. mainCategories holds the sorted main categories minus the first two, and is copied out
     * when the grid opens.
     */
    public ArrayList<Category> categories, mainCategories;
    public SubCategoryAdapter2 mainCategoryAdapter;
    public SubCategoryAdapter subCategoryAdapter;
    public CategoryAdapter categoryListAdapter;
    /**
     * onCreateView always overwrites this, to false when the argument is missing, so the initial
     * true holds only until the view is built.
     */
    public boolean defaultSelection = true;
    public boolean showAllCourses;
    public boolean showCategoryCourses;
    public int selectedCatPosition;
    public SharedPreferences prefs;
    public static final int FIRST_PAGE = 0;
    /**
     * Sent as pageNumber by loadCoursePage; SubCategoryCallback resets it to 0 when a new
     * sub-category is picked.
     */
    public int pageNumber = FIRST_PAGE;
    public boolean categoryLoaded = false;
    public boolean subCategoryLoaded = true;
    public String catName;
    public String subCatName;
    public boolean isEntranceExamSelected;
    public boolean isClassSelected;
    public String selectedMainCategory = "";
    public String mainCatName;
    public String clickedLink;
    public ArrayList<String> courseIds;
    /**
     * Chooses how the enrolment error path closes the progress dialog: below 2 it goes through
     * runOnUiThread, at exactly 2 it is dismissed directly. It starts at 1, so the first path is
     * taken unless something else changes it.
     */
    public int enrollState = 1;
    public String classCategoryId;
    public ArrayList<ChildCategoryItem> childCategoryItems;
    /**
     * Items shown by categoryListAdapter; refilled from mainCategories whenever the grid opens or
     * the "-1" entry is picked.
     */
    public ArrayList<Category> filteredCategories;
    /**
     * Set by SubCategoriesResolver: true after a response with more than one group, false after
     * one with exactly one.
     */
    public boolean hasGroupedCategories;
    /**
     * Sent as countryCode with the explore-screen and sub-category requests; starts empty.
     */
    public String countryCode = "";
    /**
     * In this file timeoutHandler carries only alarmTimeoutRunnable, and mainHandler carries the
     * other delayed tasks. Both are created in onCreateView, so enrollCourses and onClick rely on
     * the view having been built.
     */
    public android.os.Handler timeoutHandler;
    public android.os.Handler mainHandler;
    /**
     * Created once per view, so the removeCallbacks calls in enrollCourses find the same instances
     * that were posted.
     */
    public AccountSetupRunnable hideProgressRunnable;
    public ProfileSetupRunnable hideLoadingRunnable;
    public AddingCoursesRunnable cancelEnrollRunnable;
    public SlowLoadingRunnable alarmTimeoutRunnable;
    public CourseAdapter3 childCategoryAdapter;
    public ArrayList<Course> courses;
    public String examCategoryId;
    public UserCacheManager userCache;
    public ExpandableReportBinding binding;
    public GroupedCategoryAdapter groupedCategoryAdapter;

    /**
     * Dismisses the shared progress dialog first, so a dialog opened by enrollCourses does not
     * stay on screen after the fragment is destroyed.
     */
    @Override
    public final void onDestroy() {
        ProgressDialogHelper.dismissProgressDialog();
        com.valmerix.adapter.ResettableStringAdapter.clearIfZero(0);
        super.onDestroy();
    }

    /**
     * Key events reach a view only when it is focusable and holds focus, so both are set before
     * ExploreBackKeyListener is attached. The early return covers a resume with no view built.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (getView() == null) {
            return;
        }

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new ExploreBackKeyListener(this));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Inflates without a parent and returns the root, which is cast to RelativeLayout. Views such
     * as cvJoinLeave, llOr and toolbar are only checked for presence and are not passed to the
     * binding. The category request is subscribed before the lists and adapters exist. That order
     * holds because observeOn posts delivery to the main thread, which is busy with this method
     * until it returns.
     */
    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(LayoutRes.fragment_explore_course, null, false);
        int id;
        // Every required view must be present; the first missing one ends in the exception below.
        missingId:
        {
            id = ViewIds.btnViewCourses;
            Button btnViewCourses = (Button) ViewBindings.findChildViewById(view, id);
            if (btnViewCourses == null) {
                break missingId;
            }
            id = ViewIds.cvContainer1;
            CardView cvContainer1 = (CardView) ViewBindings.findChildViewById(view, id);
            if (cvContainer1 == null) {
                break missingId;
            }
            id = ViewIds.cvContainer2;
            CardView cvContainer2 = (CardView) ViewBindings.findChildViewById(view, id);
            if (cvContainer2 == null) {
                break missingId;
            }
            id = ViewIds.cvExploreAllCourses;
            CardView cvExploreAllCourses = (CardView) ViewBindings.findChildViewById(view, id);
            if (cvExploreAllCourses == null) {
                break missingId;
            }
            id = ViewIds.cvJoinLeave;
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.elvEntranceExams1;
            NonScrollExpandableListView elvEntranceExams1 = (NonScrollExpandableListView) ViewBindings.findChildViewById(view, id);
            if (elvEntranceExams1 == null) {
                break missingId;
            }
            id = ViewIds.elvEntranceExams2;
            NonScrollExpandableListView elvEntranceExams2 = (NonScrollExpandableListView) ViewBindings.findChildViewById(view, id);
            if (elvEntranceExams2 == null) {
                break missingId;
            }
            id = ViewIds.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId;
            }
            id = ViewIds.ivIconImage3;
            ImageView ivIconImage3 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivIconImage3 == null) {
                break missingId;
            }
            id = ViewIds.ivSearch;
            ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivSearch == null) {
                break missingId;
            }
            id = ViewIds.llContainer3;
            LinearLayout llContainer3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llContainer3 == null) {
                break missingId;
            }
            id = ViewIds.llEmptyView;
            LinearLayout llEmptyView = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llEmptyView == null) {
                break missingId;
            }
            id = ViewIds.llOr;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.llRandom;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.mScroll;
            NestedScrollView mScroll = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (mScroll == null) {
                break missingId;
            }
            id = ViewIds.mScroll2;
            NestedScrollView mScroll2 = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (mScroll2 == null) {
                break missingId;
            }
            id = ViewIds.placeholder;
            View placeholder = ViewBindings.findChildViewById(view, id);
            if (placeholder == null) {
                break missingId;
            }
            // The placeholder child is bound as its own nested binding and handed to
            // ExpandableReportBinding with the other views.
            ItemViewHorizontalBinding placeholderBinding = ItemViewHorizontalBinding.bind(placeholder);
            id = ViewIds.progressbarsmallnew;
            ProgressBar progressbarsmallnew = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressbarsmallnew == null) {
                break missingId;
            }
            id = ViewIds.rvCategoryCourses;
            RecyclerView rvCategoryCourses = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvCategoryCourses == null) {
                break missingId;
            }
            id = ViewIds.rvChildCategories;
            RecyclerView rvChildCategories = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvChildCategories == null) {
                break missingId;
            }
            id = ViewIds.rvEnrolledCourses;
            RecyclerView rvEnrolledCourses = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvEnrolledCourses == null) {
                break missingId;
            }
            id = ViewIds.rvMainCategories;
            RecyclerView rvMainCategories = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvMainCategories == null) {
                break missingId;
            }
            id = ViewIds.rvSubCategories;
            RecyclerView rvSubCategories = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvSubCategories == null) {
                break missingId;
            }
            id = ViewIds.separator;
            View separator = ViewBindings.findChildViewById(view, id);
            if (separator == null) {
                break missingId;
            }
            id = ViewIds.toolbar;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.tvArrange;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.tvCategory1;
            TextView tvCategory1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCategory1 == null) {
                break missingId;
            }
            id = ViewIds.tvCategory2;
            TextView tvCategory2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCategory2 == null) {
                break missingId;
            }
            id = ViewIds.tvCategoryName3;
            TextView tvCategoryName3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCategoryName3 == null) {
                break missingId;
            }
            id = ViewIds.tvCategorySubText3;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.tvEmptyView;
            if ((EditText) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.tvEnrollHeader;
            TextView tvEnrollHeader = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvEnrollHeader == null) {
                break missingId;
            }
            id = ViewIds.tvExploreAllCourses;
            TextView tvExploreAllCourses = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvExploreAllCourses == null) {
                break missingId;
            }
            id = ViewIds.tvExploreOtherCourses;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ViewIds.tvJoinLeave;
            TextView tvJoinLeave = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvJoinLeave == null) {
                break missingId;
            }
            id = ViewIds.tvProceed;
            TextView tvProceed = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvProceed == null) {
                break missingId;
            }
            id = ViewIds.tvWelcomeBack;
            TextView tvWelcomeBack = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvWelcomeBack == null) {
                break missingId;
            }
            // Only reached when every lookup above succeeded; leaving the labelled block by break
            // skips to the exception instead.
            RelativeLayout rootLayout = (RelativeLayout) view;
            binding = new ExpandableReportBinding(rootLayout,
                    btnViewCourses, cvContainer1, cvContainer2, cvExploreAllCourses, elvEntranceExams1,
                    elvEntranceExams2, ivClose, ivIconImage3, ivSearch, llContainer3,
                    llEmptyView, mScroll, mScroll2, placeholderBinding, progressbarsmallnew, rvCategoryCourses,
                    rvChildCategories, rvEnrolledCourses, rvMainCategories, rvSubCategories, separator,
                    tvCategory1, tvCategory2, tvCategoryName3, tvEnrollHeader, tvExploreAllCourses,
                    tvJoinLeave, tvProceed, tvWelcomeBack);

            // Analytics and preferences come from the host activity, so they are set only while
            // the fragment is attached.
            if (getActivity() != null) {
                analytics = FirebaseAnalytics.getInstance(getActivity());
                prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            }
            clickedLink = prefs.getString("clicked_link", "");

            // Handlers built here on the main thread post their runnables back to it; they must
            // exist before enrollCourses or the proceed click can post to them.
            mainHandler = new android.os.Handler();
            timeoutHandler = new android.os.Handler();
            childCategoryItems = new ArrayList<>();
            filteredCategories = new ArrayList<>();

            hideProgressRunnable = new AccountSetupRunnable(this);
            hideLoadingRunnable = new ProfileSetupRunnable(this);
            cancelEnrollRunnable = new AddingCoursesRunnable(this);
            alarmTimeoutRunnable = new SlowLoadingRunnable(this);

            userCache = new UserCacheManager(getActivity());

            // Null arguments leave these flags at their defaults.
            if (getArguments() != null) {
                showAllCourses = getArguments().getBoolean("show_all_courses", false);
                getArguments().getBoolean("category_notification", true);
                showCategoryCourses = getArguments().getBoolean("show_category_courses", false);
            }
            // default_selection is true only when the key is present and true; a missing key, or
            // no arguments at all, gives false.
            if (getArguments() != null && getArguments().containsKey("default_selection")) {
                defaultSelection = getArguments().getBoolean("default_selection", false);
            } else {
                defaultSelection = false;
            }
            catName = prefs.getString("catName", "0");
            catId = prefs.getString("catId", "0");

            // The explore request carries token, apiKey and countryCode. Errors are logged by
            // ErrorLogConsumer and replaced by the stream from ErrorFallbackFunction(1). Work runs
            // on the io scheduler, and HomeDataObserver receives results on the main thread, where
            // it may touch views.
            CommonParams.Builder builder = new CommonParams.Builder();
            androidx.activity.i0.addTokenAndParam(userCache, builder, "token", "YOUR_API_KEY", "apiKey");
            CommonParams commonParams = builder.build(countryCode, "countryCode");

            RestClient.getApiInterfaceWithRxJava().getExploreScreenCategories(commonParams.getMap())
                    .doOnError(new ErrorLogConsumer(this))
                    .onErrorResumeNext(new ErrorFallbackFunction(1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HomeDataObserver(this));

            courses = new ArrayList<>();
            courseIds = new ArrayList<>();
            enrolledCourses = new ArrayList<>();
            subCategories = new ArrayList<>();
            categories = new ArrayList<>();
            mainCategories = new ArrayList<>();

            // The callbacks receive this fragment, so item clicks act on the shared fields and
            // lists declared above.
            mainCategoryAdapter = new SubCategoryAdapter2(subCategories, requireContext(), new ExploreCategoryCallback(this));
            binding.recyclerQuaternary.setAdapter(mainCategoryAdapter);

            binding.recyclerSecondary.getLayoutManager();
            subCategoryAdapter = new SubCategoryAdapter(categories, requireContext(), new ChildCategoryCallback(this));
            binding.recyclerSecondary.setAdapter(subCategoryAdapter);

            // Nested scrolling is turned off because this list lies inside scrollPrimary, whose
            // listener detects reaching the bottom.
            binding.recyclerPrimary.setNestedScrollingEnabled(false);
            getActivity();
            binding.recyclerPrimary.setLayoutManager(new LinearLayoutManager(requireContext()));

            getActivity();
            // Enrolled courses scroll sideways; CourseRemovedListener is told when one is removed
            // from the row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.recyclerTertiary.setLayoutManager(layoutManager);
            requireContext();
            enrolledCourseAdapter = new EnrollCourseAdapter(enrolledCourses, new CourseRemovedListener(this));
            binding.recyclerTertiary.setAdapter(enrolledCourseAdapter);

            binding.cardPrimary.setOnClickListener(this);
            // Only the exact value "dark_mode_yes" swaps the two text backgrounds; any other
            // value, null included, keeps the layout's own.
            String mode = CommonUtil.Companion.getDarkMode(getActivity());
            if (Objects.equals(mode, "dark_mode_yes")) {
                binding.textPrimary.setBackgroundResource(DrawableResources.gray_light_border_with_white_black_8dp);
                binding.textSecondary.setBackgroundResource(DrawableResources.gray_light_border_with_white_black_8dp);
            }
            binding.cardSecondary.setOnClickListener(this);
            binding.layoutPrimary.setOnClickListener(this);
            binding.imageTertiary.setOnClickListener(this);
            binding.textSeptenary.setOnClickListener(this);
            binding.btnAction.setOnClickListener(this);
            binding.textSenary.setOnClickListener(this);
            // Label choice by catName: "" gives change_add_exam, "Class 10" gives
            // change_your_class, and the default "0" gives change_your_exam. The empty branch is
            // taken only when an empty string was stored.
            if (TextUtils.isEmpty(catName)) {
                binding.textSenary.setText(StringResources.change_add_exam);
            } else if (catName.contains("Class") || catName.contains("class")) {
                binding.textSenary.setText(StringResources.change_your_class);
            } else {
                binding.textSenary.setText(StringResources.change_your_exam);
            }

            // With a default selection the course list shows at once, with clicks going to
            // DispatchingListener. Otherwise main categories come from the "main_cat_lis" cache,
            // or from the network when the cache is empty, and clicks go to
            // FragmentItemClickListener.
            if (defaultSelection) {
                binding.scrollPrimary.setVisibility(View.VISIBLE);

                childCategoryAdapter = new CourseAdapter3(getActivity(), new DispatchingListener(this, 1), childCategoryItems);
                binding.recyclerPrimary.setAdapter(childCategoryAdapter);
            } else {
                if (TextUtils.isEmpty(prefs.getString("main_cat_lis", ""))) {
                    loadMainCategories();
                } else {
                    // The cached JSON is parsed back into Category objects and sorted with
                    // OrderedComparator(0) before the skip; with five cached entries, three are
                    // added.
                    ArrayList<Category> cats = new Gson().fromJson(prefs.getString("main_cat_lis", ""), new TypeToken<ArrayList<Category>>() {}.getType());
                    Collections.sort(cats, new OrderedComparator(0));
                    // The first two entries after sorting are dropped. With two or fewer entries
                    // the result is empty.
                    mainCategories.addAll(cats.subList(Math.min(2, cats.size()), cats.size()));
                }

                binding.imageTertiary.setVisibility(View.VISIBLE);

                childCategoryAdapter = new CourseAdapter3(getActivity(), new FragmentItemClickListener(this), childCategoryItems);
                binding.recyclerPrimary.setAdapter(childCategoryAdapter);
            }

            // TextUtils.isEmpty already returns true for null, so the later null test never
            // changes the result. With catId "12" and catName "Physics", the card reads the
            // view_of text followed by " Physics", and clicks go to MultiClickListener.
            if (showCategoryCourses && !TextUtils.isEmpty(catId) && catId != null && !catId.equalsIgnoreCase("0") && !TextUtils.isEmpty(catName) && !catName.equalsIgnoreCase("0")) {
                binding.cardTertiary.setVisibility(View.VISIBLE);
                binding.textQuinary.setText(getString(StringResources.view_of) + " " + catName);
                binding.cardTertiary.setOnClickListener(new MultiClickListener(this, 2));
            } else {
                binding.cardTertiary.setVisibility(View.GONE);
            }

            // ScrollBottomListener watches scrollPrimary; it gets the fragment so it can act on
            // its paging state.
            binding.scrollPrimary.setOnScrollChangeListener(new ScrollBottomListener(this));

            return binding.rootLayout;
        }
        // id still holds the last id tried, so the message names the first view that was not
        // found.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Asks for the main categories and caches the raw response in "main_cat_lis" before sorting,
     * so the cache keeps server order and the cached path applies its own comparator. No adapter
     * in this file is bound directly to mainCategories; the list is copied into filteredCategories
     * when the grid opens.
     */
    public final void loadMainCategories() {
        CommonParams.Builder builder = new CommonParams.Builder();

        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");

        CommonParams commonParams = new CommonParams(builder);
        RestClient.getNewApiInterface().getMainCategories(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<Category>>(getActivity(), "GetMainCategoriesList", commonParams.toString()) {
            @Override
            public void success(ArrayList<Category> categories) {
                categories.size();

                String json = new Gson().toJson(categories);
                prefs.edit().putString("main_cat_lis", json).apply();

                // An empty response is still cached as "[]", but nothing is added and the view
                // event is not logged.
                if (categories.size() != 0) {
                    Collections.sort(categories, new CategoryComparator());
                    // Same skip-two rule as the cached path; a response with one category adds
                    // nothing.
                    mainCategories.addAll(categories.subList(Math.min(2, categories.size()), categories.size()));
                    analytics.logEvent("ChooseCatScr1_view", null);
                }
            }

            @Override
            public final void onApiError(APIError error) {
                // Runs only while the fragment is attached, so binding is not touched after the
                // fragment leaves. A no-internet error shows a retry panel whose tap reaches
                // moveToFirstPage through SwitchClickListener2. Any other error prints its message
                // after a leading space.
                if (isAdded() && error != null) {
                    binding.headerBinding.getRootLayout().setVisibility(View.GONE);
                    if (error.isNoInternet()) {
                        binding.headerBinding.llNoInternet.setVisibility(View.VISIBLE);
                        binding.headerBinding.tvTryAgain.setOnClickListener(new SwitchClickListener2(ExploreFragment.this, 6));
                    } else {
                        binding.headerBinding.tvPlaceholder.setText(" " + error.getMessage());
                        binding.headerBinding.llNoInternet.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Try again after a failed first load: asks for the main categories again.
     */
    public final void moveToFirstPage() {
        // Hiding the panel before the new request lets a second failure show it again through
        // onApiError.
        binding.headerBinding.llNoInternet.setVisibility(View.GONE);
        loadMainCategories();
    }

    /**
     * A null catId is sent as an empty MainCategoryId, not left out. The grouped response is
     * handled by SubCategoriesResolver, which writes into this fragment's lists and binding.
     */
    public final void loadSubCategories(String catId) {
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCache, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(catId == null ? "" : catId, "MainCategoryId");

        CommonParams commonParams = builder.build(countryCode, "countryCode");

        RestClient.getNewApiInterface()
                .getDividedSubCategoriesList(commonParams.getMap())
                .enqueue(new SubCategoriesResolver(this, getActivity(), commonParams.toString()));
    }

    /**
     * Shows a progress dialog with msg and posts two tasks: hideProgressRunnable after 1.5 seconds
     * and alarmTimeoutRunnable after 10 seconds. Both callbacks remove those tasks, plus
     * hideLoadingRunnable and cancelEnrollRunnable, so none runs after a reply has arrived.
     */
    public final void enrollCourses(String msg) {
        ProgressDialogHelper.showProgressDialog(getActivity(), msg);

        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCache, builder, "token", "YOUR_API_KEY", "apiKey");
        // courseIds ["11", "27"] is sent as "11,27"; an empty list sends an empty string.
        String courseIdList = TextUtils.join(",", courseIds);
        builder.addIfNotNull(courseIdList, "CourseIdListCommaSeprated");
        CommonParams commonParams = new CommonParams(builder);

        mainHandler.postDelayed(hideProgressRunnable, 1500L);
        timeoutHandler.postDelayed(alarmTimeoutRunnable, 10000L);
        RestClient.getNewApiInterface().enrollMultipleCourses(commonParams.getMap()).enqueue(new ResponseResolver<ApiResponse>(getActivity(), "EnrollMultipleCourses", commonParams.toString()) {
            @Override
            public void success(@NonNull ApiResponse result) {
                // Resetting "banner_list_api_hit" to 0 clears the stored time of the last banner
                // request after a successful enrolment.
                prefs.edit().putLong("banner_list_api_hit", 0L).apply();
                Intent myIntent = new Intent(getActivity(), MyNotificationPublisher.class);
                // AlarmManager.cancel matches by intent target and request code, so 687 and
                // MyNotificationPublisher must be the values used when that alarm was set.
                // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 687, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = getActivity() != null ? (AlarmManager) getActivity()
                        .getSystemService(Context.ALARM_SERVICE) : null;
                if (alarmManager != null) alarmManager.cancel(pendingIntent);

                new TokenLoginTask(getActivity()).execute();

                mainHandler.removeCallbacks(hideProgressRunnable);
                mainHandler.removeCallbacks(hideLoadingRunnable);
                mainHandler.removeCallbacks(cancelEnrollRunnable);
                timeoutHandler.removeCallbacks(alarmTimeoutRunnable);

                mainHandler.postDelayed(new androidx.activity.l(ExploreFragment.this, 9), 1000L);
            }

            @Override
            public final void onApiError(APIError error) {
                // When the fragment is detached nothing is removed or dismissed, so the posted
                // tasks still run.
                if (isAdded()) {
                    mainHandler.removeCallbacks(hideProgressRunnable);
                    mainHandler.removeCallbacks(hideLoadingRunnable);
                    mainHandler.removeCallbacks(cancelEnrollRunnable);
                    timeoutHandler.removeCallbacks(alarmTimeoutRunnable);

                    if (enrollState < 2) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(ProgressDialogHelper::dismissProgressDialog);
                        }
                    } else if (enrollState == 2) {
                        ProgressDialogHelper.dismissProgressDialog();
                    }
                }
            }
        });
    }

    public final void showEntranceExams() {
        // Clearing the old sub-category rows and notifying first keeps the previous category's
        // items off screen while the new request runs.
        categories.clear();
        subCategoryAdapter.notifyDataSetChanged();

        binding.scrollPrimary.setVisibility(View.VISIBLE);

        // Entrance exams load sub-categories of examCategoryId, and showClassCategories uses
        // classCategoryId. Both ids are assigned outside this file.
        loadSubCategories(examCategoryId);

        binding.imageTertiary.setVisibility(View.VISIBLE);

        // mainCatName is set by the caller in onClick before this runs, so the event carries the
        // card just tapped.
        Bundle bundle = new Bundle();
        bundle.putString("Cat_Name", mainCatName);
        analytics.logEvent("Main_Category_Click", bundle);
    }

    /**
     * Same sequence as showEntranceExams, but it asks for the sub-categories of classCategoryId.
     */
    public final void showClassCategories() {
        categories.clear();
        subCategoryAdapter.notifyDataSetChanged();

        binding.scrollPrimary.setVisibility(View.VISIBLE);

        loadSubCategories(classCategoryId);
        binding.imageTertiary.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putString("Cat_Name", mainCatName);
        analytics.logEvent("Main_Category_Click", bundle);
    }

    /**
     * Static so that callers holding only the fragment can open JoinNewCourseActivity2 with catId,
     * catName and the fragment's current mainCatName as extras.
     */
    public static void openCategoryCourses(ExploreFragment fragment, String catId, String catName) {
        Bundle bundle = new Bundle();
        bundle.putString("catId", catId);
        bundle.putString("catName", catName);
        bundle.putString("mainCatName", fragment.mainCatName);
        Intent intent = new Intent(fragment.getActivity(), JoinNewCourseActivity2.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Requests one page of courses for subCatId at pageNumber. Errors are logged by
     * ErrorLogConsumer3 and mapped by ErrorMapper(0), and CategoryObserver receives the page on
     * the main thread. Callers set subCatId and pageNumber before calling.
     */
    public static void loadCoursePage(ExploreFragment fragment) {
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(fragment.userCache, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(fragment.subCatId, "CategoryId");
        CommonParams commonParams = builder.build(fragment.pageNumber, "pageNumber");
        commonParams.getMap().toString();
        RestClient.getApiInterfaceWithRxJava().getExploreCourseSubcategoryCourseList_Pagination(commonParams.getMap())
                .doOnError(new ErrorLogConsumer3(fragment))
                .onErrorResumeNext(new ErrorMapper(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoryObserver(fragment));
    }

    @Override
    public final void onClick(View v) {
        // The branches are separate ifs, but each compares against a different id, so one click
        // matches at most one. With no token the proceed click only posts a task after 2 seconds;
        // with a token it starts enrolment.
        if (v.getId() == ViewIds.tvProceed) {
            analytics.logEvent("Join_Multiple_Course_Click", null);
            if (TextUtils.isEmpty(userCache.getToken())) {
                mainHandler.postDelayed(new androidx.room.a(this, 8), 2000L);
            } else {
                enrollCourses("Setting up your courses...");
            }
        }
        // The entrance-exam card hides the separator and the main-category list; the class card
        // below shows the separator. Both set the two selection flags the opposite way and then
        // load their sub-categories.
        if (v.getId() == ViewIds.cvContainer1) {
            mainCatName = "Entrance Exams";
            isEntranceExamSelected = true;
            isClassSelected = false;
            binding.separatorView.setVisibility(View.GONE);
            binding.recyclerQuinary.setVisibility(View.GONE);
            showEntranceExams();
        }
        if (v.getId() == ViewIds.cvContainer2) {
            mainCatName = "Class 1 - Class 12";
            binding.separatorView.setVisibility(View.VISIBLE);
            binding.recyclerQuinary.setVisibility(View.GONE);
            isEntranceExamSelected = false;
            isClassSelected = true;
            showClassCategories();
        }
        // Opens the main-category grid: the sub-category list is emptied, and recyclerQuinary
        // shows a two-column grid over a fresh copy of mainCategories.
        if (v.getId() == ViewIds.llContainer3) {
            binding.scrollPrimary.setVisibility(View.VISIBLE);
            binding.separatorView.setVisibility(View.VISIBLE);
            subCategories.clear();
            mainCategoryAdapter.notifyDataSetChanged();
            binding.recyclerQuinary.setVisibility(View.VISIBLE);
            getActivity();
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
            binding.recyclerQuinary.setLayoutManager(layoutManager);
            filteredCategories.clear();
            filteredCategories.addAll(mainCategories);
            categoryListAdapter = new CategoryAdapter(filteredCategories, binding.recyclerQuinary.getLayoutManager(), requireContext(), new CategoryCallback() {
                @Override
                public final void onCategorySelected(int position, String catId, String catName) {
                    // The current layout manager acts as the state: a grid means nothing has been
                    // picked yet, and a horizontal row means a category is already open. Picking
                    // "-1" in either state restores the full two-column grid.
                    if (binding.recyclerQuinary.getLayoutManager() instanceof GridLayoutManager) {
                        if (catId.equalsIgnoreCase("-1")) {
                            requireContext();
                            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
                            binding.recyclerQuinary.setLayoutManager(layoutManager);
                            filteredCategories.clear();
                            filteredCategories.addAll(mainCategories);
                            categoryListAdapter.fullWidth = true;
                            categoryListAdapter.notifyDataSetChanged();
                        } else {
                            mainCatName = catName;
                            requireContext();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                            layoutManager.setOrientation(RecyclerView.HORIZONTAL);

                            binding.recyclerQuinary.setLayoutManager(layoutManager);
                            binding.recyclerQuinary.scrollToPosition(position);
                            categories.clear();
                            subCategoryAdapter.notifyDataSetChanged();
                            loadSubCategories(catId);
                            categoryListAdapter.fullWidth = false;
                            categoryListAdapter.selectedPosition = position;
                            categoryListAdapter.notifyDataSetChanged();

                            Bundle bundle = new Bundle();
                            bundle.putString("Cat_Name", mainCatName);
                            analytics.logEvent("Main_Category_Click", bundle);
                        }
                    } else {
                        // In the row state, categories are cleared only when non-empty, and this
                        // happens before the "-1" test, so going back to the grid also empties
                        // them.
                        if (categories.size() != 0) {
                            categories.clear();
                            subCategoryAdapter.notifyDataSetChanged();
                        }

                        if (catId.equalsIgnoreCase("-1")) {
                            requireContext();
                            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
                            binding.recyclerQuinary.setLayoutManager(layoutManager);
                            filteredCategories.clear();
                            filteredCategories.addAll(mainCategories);
                            categoryListAdapter.notifyDataSetChanged();
                        } else {
                            mainCatName = catName;
                            requireContext();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                            layoutManager.setOrientation(RecyclerView.HORIZONTAL);

                            binding.recyclerQuinary.setLayoutManager(layoutManager);
                            binding.recyclerQuinary.scrollToPosition(position);
                            loadSubCategories(catId);

                            categoryListAdapter.selectedPosition = position;
                            categoryListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            binding.recyclerQuinary.setAdapter(categoryListAdapter);
            binding.imageTertiary.setVisibility(View.VISIBLE);
        }

        if (v.getId() == ViewIds.btnViewCourses) {
            Intent i = new Intent(getActivity(), HomeActivity.class);
            i.putExtra("tab_index", 0);
            i.putExtra("analysis", true);
            // REORDER_TO_FRONT is set only when REORDER_TASKS is granted; otherwise the intent
            // carries no flags. The host activity is then finished.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            startActivity(i);
            getActivity().finish();
        }
        if (v.getId() == ViewIds.tvJoinLeave) {
            startActivity(new Intent(getActivity(), LeaveCategoryActivity.class));
        }
        if (v.getId() == ViewIds.ivSearch) {
            // requireArguments throws IllegalStateException when the fragment has no arguments, so
            // the search is opened only with the arguments copied and the country code added.
            startActivityForResult(new Intent(getActivity(), ExamSearchActivity.class).putExtras(requireArguments()).putExtra("CountryCode", countryCode), SEARCH_REQUEST);
        }
    }

    /** The search's pick (its ID and TITLE) opens the enrolment of that class or exam. */
    public static final int SEARCH_REQUEST = 1;

    /**
     * Only an OK result with data opens the enrolment, so a cancelled search does nothing. Missing
     * ID or TITLE extras reach openCategoryCourses as null.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_REQUEST && resultCode == android.app.Activity.RESULT_OK && data != null) {
            openCategoryCourses(this, data.getStringExtra("ID"), data.getStringExtra("TITLE"));
        }
    }
}
