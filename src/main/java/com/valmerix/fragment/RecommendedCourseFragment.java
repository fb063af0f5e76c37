/*
 * Shows a paged list of courses for one category of interest, switching by filterType between a
 * category course list and a recommended partner list. onCreateView binds the views, sets up the
 * promo banner and the filter sheet, then calls onCategoryFilterSelected(0), which resets paging
 * and starts the first request. Scrolling to the bottom of the NestedScrollView raises a page
 * number and requests the next page. Replies pass a category check, then displayCourses or the
 * partner handler appends to the shared courses list and notifies the adapter. isLoadingMore and
 * hasMorePages gate further loads, and page 0 of the category list is cached in default
 * SharedPreferences so it can be shown before the fresh reply.
 */
package com.valmerix.fragment;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.CompositeCallbackHandler;
import com.valmerix.activity.CourseItemClickListener;
import com.valmerix.activity.MultiActionClickListener;
import com.valmerix.activity.MultiClickListener;
import com.valmerix.activity.RecommendedCourseActivity;
import com.valmerix.adapter.CourseCategoryAdapter2;
import com.valmerix.adapter.CourseListAdapter3;
import com.valmerix.databinding.FilterAllCoursesBottomSheetBinding;
import com.valmerix.databinding.FragmentRecommendedCourseBinding;
import com.valmerix.databinding.InfinityBannerBinding2;
import com.valmerix.databinding.InfinityOldBinding;
import com.valmerix.databinding.PlaceholderBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.CourseListResponse;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;

@SuppressLint("NotifyDataSetChanged")
public class RecommendedCourseFragment extends Fragment implements View.OnClickListener {
    public FragmentRecommendedCourseBinding binding;

    public CourseCategoryAdapter2 categoryAdapter;
    public CourseListAdapter3 courseAdapter;

    /**
     * Set when a scroll-triggered page request starts and cleared when a non-empty page is shown,
     * so that repeated scroll events at the bottom send only one request at a time.
     */
    public boolean isLoadingMore = false;
    /**
     * Taken from each reply's hasMore() and forced to false on an empty partner page; once false,
     * scrolling requests no more pages.
     */
    public boolean hasMorePages = true;
    public UserCacheManager userCacheManager;
    /**
     * courses is handed to the list adapter at construction, so every change the fragment makes to
     * it is followed by notifyDataSetChanged; courseBackup gets the same category-course pages.
     */
    public ArrayList<Course> courses, courseBackup;

    public String defaultCategoryId, defaultCategoryName;
    public String selectedCategoryId, selectedCategoryName;

    public FirebaseAnalytics analytics;
    public SharedPreferences prefs;
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> categoriesOfInterest;

    public BottomSheetDialog filterBottomSheet;
    /**
     * Millisecond time at which the filter sheet was last opened, used for the one-second debounce
     * on tvAllCourses.
     */
    public long lastFilterClickTime = 0;
    public static final int DEFAULT_MODE = 0;

    // 2 loads recommended partner courses, other values load category courses
    public int filterType = 0;
    /**
     * Index of the last category tapped in the horizontal list; -1 means none has been tapped yet.
     */
    public int selectedCategoryIndex = -1;
    /**
     * Zero-based page counters, one per source; both go back to 0 whenever a category is selected.
     */
    public int coursePageNumber = 0;
    public int partnerPageNumber = 0;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = getLayoutInflater().inflate(LayoutRes.fragment_recommended_course, null, false);
        FragmentRecommendedCourseBinding viewBinding = null;
        int id = ViewIds.cvFilterByCourseN;
        // Binds every child view; the first missing one is reported by the exception below
        missingId:
        {
            LinearLayout cvFilterByCourseN = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (cvFilterByCourseN == null) break missingId;
            id = ViewIds.infinityOld;
            View infinityOldView = ViewBindings.findChildViewById(view, id);
            if (infinityOldView == null) break missingId;
            InfinityOldBinding infinityOld = InfinityOldBinding.bind(infinityOldView);
            id = ViewIds.llFilt;
            LinearLayout llFilt = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llFilt == null) break missingId;
            id = ViewIds.llFilter;
            HorizontalScrollView llFilter = (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
            if (llFilter == null) break missingId;
            id = ViewIds.llInfinityBanner;
            View llInfinityBannerView = ViewBindings.findChildViewById(view, id);
            if (llInfinityBannerView == null) break missingId;
            InfinityBannerBinding2 llInfinityBanner = InfinityBannerBinding2.bind(llInfinityBannerView);
            id = ViewIds.llShimmer;
            LinearLayout llShimmer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llShimmer == null) break missingId;
            id = ViewIds.mscroll;
            NestedScrollView mscroll = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (mscroll == null) break missingId;
            id = ViewIds.placeholder;
            View placeholderView = ViewBindings.findChildViewById(view, id);
            if (placeholderView == null) break missingId;
            PlaceholderBinding placeholder = PlaceholderBinding.bind(placeholderView);
            id = ViewIds.progressbarsmallnew;
            ProgressBar progressbarsmallnew = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressbarsmallnew == null) break missingId;
            id = ViewIds.rvCategoryCourses;
            RecyclerView rvCategoryCourses = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvCategoryCourses == null) break missingId;
            id = ViewIds.rvCourseCategories;
            RecyclerView rvCourseCategories = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvCourseCategories == null) break missingId;
            id = ViewIds.tvAllCourses;
            TextView tvAllCourses = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAllCourses == null) break missingId;
            viewBinding = new FragmentRecommendedCourseBinding((RelativeLayout) view, cvFilterByCourseN, infinityOld,
                    llFilt, llFilter, llInfinityBanner, llShimmer, mscroll, placeholder, progressbarsmallnew,
                    rvCategoryCourses, rvCourseCategories, tvAllCourses);
        }
        // id holds the last ID looked up, so the message names the view that failed; for example,
        // if llFilt is absent the block breaks with id equal to ViewIds.llFilt.
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        binding = viewBinding;

        courses = new ArrayList<>();
        courseBackup = new ArrayList<>();
        userCacheManager = new UserCacheManager(getActivity());
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        if (getActivity() != null) {
            analytics = FirebaseAnalytics.getInstance(getActivity());
        }

        courseAdapter = new CourseListAdapter3(getActivity(), new CourseItemClickListener(RecommendedCourseFragment.this, 2), "Recommended", courses);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvCategoryCourses.setLayoutManager(linearLayoutManager);
        binding.rvCategoryCourses.setAdapter(courseAdapter);
        binding.rvCategoryCourses.setNestedScrollingEnabled(false);
        ((NestedScrollView) binding.mscroll).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (v.getChildAt(v.getChildCount() - 1) != null && scrollY > oldScrollY) {
                if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!isLoadingMore && hasMorePages) {
                        isLoadingMore = true;
                        binding.progressbarsmallnew.setVisibility(View.VISIBLE);

                        // The page counter is raised before the request, so the loader sends the
                        // next page number; filterType picks which counter and source.
                        if (filterType == 2) {
                            this.partnerPageNumber++;
                            loadRecommendedPartnerCourses();
                        } else {
                            this.coursePageNumber++;
                            loadCategoriesCourses();
                        }
                    }
                }
            }
        });

        // Both values default to "0", so they are non-empty unless an empty string was stored.
        defaultCategoryId = prefs.getString("catId", "0");
        defaultCategoryName = prefs.getString("catName", "0");
        // The banner appears only for a known user who is not subscribed; otherwise both banner
        // layouts are hidden.
        if (!TextUtils.isEmpty(defaultCategoryId) && !TextUtils.isEmpty(defaultCategoryName) && userCacheManager.getUser() != null && !userCacheManager.getUser().isSubscribed()) {
            if (!TextUtils.isEmpty(defaultCategoryName)) {
                int msgIndex = prefs.getInt("message_index", 0);
                // A stored message_index of 2 or 5 selects the older banner layout; any other
                // value, including the default 0, uses the newer one.
                if (msgIndex == 2 || msgIndex == 5) {
                    binding.llInfinityBanner.rootView.setVisibility(View.GONE);
                    InfinityOldBinding oldBanner = binding.infinityOld;
                    CommonUtil.Companion.showInfinityBanner(getActivity(), oldBanner.cvBanner, oldBanner.llBannerContent, oldBanner.tvBannerTitle, oldBanner.tvBannerSubtitle, oldBanner.bannerDescription, oldBanner.bannerImage, oldBanner.bannerButton, oldBanner.bannerAnimation, defaultCategoryName);

                    Bundle bundle = new Bundle();
                    // The banner title is read after showInfinityBanner has filled the views, so
                    // the logged text is what is shown.
                    bundle.putString("Ad_Text_old", binding.infinityOld.tvBannerTitle.getText().toString());
                    analytics.logEvent("LearnScr_headerCourseScr_Infinity_Ad_v_o", bundle);
                } else {
                    binding.infinityOld.getLinearRoot().setVisibility(View.GONE);
                    binding.llInfinityBanner.rootView.setVisibility(View.VISIBLE);
                    InfinityBannerBinding2 banner = binding.llInfinityBanner;
                    CommonUtil.Companion.showInfinityBanner(getActivity(), banner.cvInfinityBanner, banner.llInfinityBannerMain, banner.tvAdMainText, banner.tvAdSubText, banner.tvAdSubText2, banner.ivLogo, banner.ivBannerAd, banner.tvStart, defaultCategoryName);

                    Bundle bundle = new Bundle();
                    bundle.putString("Ad_Text", binding.llInfinityBanner.tvAdMainText.getText().toString());
                    analytics.logEvent("LearnScr_headerCourseScr_Infinity_Ad_v", bundle);
                }
            } else {
                binding.llInfinityBanner.tvAdMainText.setText(StringResources.all_that_you_need_to_study);
                binding.llInfinityBanner.tvAdSubText.setText(StringResources.all_tests_all_videos_all_notes);
            }

            // Click handlers are set on both banner cards, whichever of them is visible.
            binding.llInfinityBanner.cvInfinityBanner.setOnClickListener(new MultiActionClickListener(this, 10));
            binding.infinityOld.cvBanner.setOnClickListener(new MultiClickListener(this, 4));
        } else {
            binding.llInfinityBanner.rootView.setVisibility(View.GONE);
            binding.infinityOld.getLinearRoot().setVisibility(View.GONE);
        }

        binding.tvAllCourses.setSelected(true);
        binding.tvAllCourses.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            // Opens the sheet only if more than 1000 ms have passed since it last opened; e.g.
            // taps at 5000 ms and 5600 ms open it once, because 600 is not above 1000.
            if (currentTime - lastFilterClickTime > 1000) {
                filterBottomSheet = new BottomSheetDialog(requireActivity());
                FilterAllCoursesBottomSheetBinding bottomSheetBinding = FilterAllCoursesBottomSheetBinding.inflate(LayoutInflater.from(requireContext()));
                filterBottomSheet.setContentView((ConstraintLayout) bottomSheetBinding.root);
                Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/lato_bold.ttf");

                // Checks the radio button matching the current filterType (0 all courses, 1 my
                // courses, 2 recommended) and sets the bold font on that button only.
                switch (filterType) {
                    case DEFAULT_MODE:
                        bottomSheetBinding.rbRecommended.setChecked(false);
                        bottomSheetBinding.rbMyCourses.setChecked(false);
                        bottomSheetBinding.rbAllCourses.setChecked(true);
                        bottomSheetBinding.rbAllCourses.setTypeface(tf);
                        break;
                    case 1:
                        bottomSheetBinding.rbRecommended.setChecked(false);
                        bottomSheetBinding.rbMyCourses.setChecked(true);
                        bottomSheetBinding.rbAllCourses.setChecked(false);
                        bottomSheetBinding.rbMyCourses.setTypeface(tf);
                        break;
                    case 2:
                        bottomSheetBinding.rbRecommended.setChecked(true);
                        bottomSheetBinding.rbMyCourses.setChecked(false);
                        bottomSheetBinding.rbAllCourses.setChecked(false);
                        bottomSheetBinding.rbRecommended.setTypeface(tf);
                        break;
                }

                bottomSheetBinding.rbAllCourses.setOnClickListener(new AllCoursesClickListener(this, bottomSheetBinding));
                bottomSheetBinding.rbRecommended.setOnClickListener(new RecommendedTabClickListener(this, bottomSheetBinding));
                bottomSheetBinding.rbMyCourses.setOnClickListener(new RecommendedCourseClickListener(this, bottomSheetBinding));

                filterBottomSheet.show();
                // The debounce time is only updated when the sheet actually opens, so ignored taps
                // don't extend the wait.
                lastFilterClickTime = currentTime;
            }
        });

        // Init from activity
        categoriesOfInterest = ((RecommendedCourseActivity) requireActivity()).categoriesOfInterest;

        // With no categories of interest, the stored default category is used; otherwise the first
        // entry is preselected to match onCategoryFilterSelected(0) below.
        if (categoriesOfInterest == null || categoriesOfInterest.size() == 0) {
            selectedCategoryId = defaultCategoryId;
            selectedCategoryName = defaultCategoryName;
        } else {
            // Concatenating with "" turns the name and id into strings; a null value becomes the
            // text "null".
            selectedCategoryName = "" + categoriesOfInterest.get(0).getName();
            selectedCategoryId = "" + categoriesOfInterest.get(0).getId();
        }

        categoryAdapter = new CourseCategoryAdapter2(categoriesOfInterest, 0, (pos, view1) -> {
            // Taps on the already-selected index are ignored; since the initial load below leaves
            // selectedCategoryIndex at -1, the first tap on position 0 still reloads it.
            if (pos != selectedCategoryIndex) {
                selectedCategoryIndex = pos;
                analytics.logEvent("LearnScr_headercoursescr_exam_fltr_click", null);
                onCategoryFilterSelected(pos);
            }
        });

        binding.rvCourseCategories.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.rvCourseCategories.setAdapter(categoryAdapter);
        // Starts the first load for the first category before the view is returned.
        onCategoryFilterSelected(0);

        return (RelativeLayout) binding.rootLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void onCategoryFilterSelected(int position) {
        // Clears the shown list and both page counters so the new category starts from page 0.
        courses.clear();
        courseAdapter.notifyDataSetChanged();
        coursePageNumber = 0;
        partnerPageNumber = 0;

        // When categoriesOfInterest is null the selection set in onCreateView is kept; position
        // must be a valid index when the list is non-empty.
        if (categoriesOfInterest != null) {
            if (categoriesOfInterest.size() == 0) {
                selectedCategoryId = defaultCategoryId;
                selectedCategoryName = defaultCategoryName;
            } else {
                selectedCategoryId = "" + categoriesOfInterest.get(position).getId();
                selectedCategoryName = "" + categoriesOfInterest.get(position).getName();
            }
        }

        if (filterType == 2) {
            binding.llShimmer.setVisibility(View.VISIBLE);
            loadRecommendedPartnerCourses();
        } else {
            Type type = new TypeToken<CourseListResponse>() {}.getType();
            CourseListResponse cacheResponse = new Gson().fromJson(prefs.getString("GetCategoriesCoursesList_Pagination", ""), type);

            new Gson().toJson(cacheResponse);
            // The cached first page is shown only if it was saved for the same category id; a
            // fresh page-0 request is still sent, and displayCourses replaces the cached items
            // when it returns.
            if (cacheResponse != null && TextUtils.equals(prefs.getString("GetCategoriesCoursesList_Pagination_categoryId", null), selectedCategoryId)) {
                binding.llShimmer.setVisibility(View.GONE);
                displayCourses(cacheResponse);
            }

            loadCategoriesCourses();
        }

        // The tab title becomes the category name followed by the courses string, e.g. "Physics
        // Courses" if that string is "Courses".
        RecommendedCourseActivity activity = (RecommendedCourseActivity) requireContext();
        activity.categoryName = selectedCategoryName;
        activity.binding.tabs.getTabAt(0).setText(activity.categoryName + " " + activity.getString(StringResources.courses));

        Log.d("final_courses", "onCategoryFilterClick: " + new Gson().toJson(courses));
    }

    public final void loadRecommendedPartnerCourses() {
        CommonParams.Builder builder = new CommonParams.Builder();
        // Request parameters carry the user token, the selected category id under CategoryIds when
        // it is not null, and the current partner page under pageNumber.
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(selectedCategoryId, "CategoryIds");
        CommonParams commonParams = builder.build(partnerPageNumber, "pageNumber");
        commonParams.getMap().toString();
        // The category in effect at request time is captured so a reply can be matched against the
        // selection when it arrives.
        final String requestCategoryId = selectedCategoryId;
        // Errors are logged to analytics first, then the stream continues with the fallback source
        // from CompositeCallbackHandler; the request runs on the IO scheduler and replies are
        // handled on the main thread.
        RestClient.getApiInterfaceWithRxJava().getRecommendedPartnerCoursesList(commonParams.getMap())
                .doOnError(e -> analytics.logEvent("Er_atmptTest", null))
                .onErrorResumeNext(new CompositeCallbackHandler(0))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseListResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull CourseListResponse courseListResponse) {
                        // Skips UI updates once the fragment is detached, since binding and
                        // getString need an attached fragment; a reply for an earlier category is dropped.
                        if (isAdded() && TextUtils.equals(requestCategoryId, selectedCategoryId)) {
                            courseListResponse.getCourses().size();
                            binding.llShimmer.setVisibility(View.GONE);
                            // Page 0 replaces the list; later pages append to it.
                            if (partnerPageNumber == 0) {
                                courses.clear();
                            }

                            hasMorePages = courseListResponse.hasMore();
                            courses.addAll(courseListResponse.getCourses());
                            binding.progressbarsmallnew.setVisibility(View.GONE);
                            ((RelativeLayout) binding.placeholder.rlLoading).setVisibility(View.GONE);

                            // An empty page stops paging; only an empty first page shows the "No
                            // Courses Found" placeholder and hides the list, which
                            // updateEmptyState shows again later.
                            if (courseListResponse.getCourses().size() == 0) {
                                hasMorePages = false;
                                if (partnerPageNumber == 0) {
                                    binding.placeholder.getRootLayout().setVisibility(View.VISIBLE);
                                    binding.placeholder.tvPlaceholder.setText("No Courses Found");
                                    binding.placeholder.tvPlaceholder.setVisibility(View.VISIBLE);
                                    binding.rvCategoryCourses.setVisibility(View.GONE);
                                }
                            } else {
                                // Only a non-empty page clears the loading flag here.
                                isLoadingMore = false;
                                courses.size();
                                courses.size();
                                courseAdapter.notifyDataSetChanged();
                                updateEmptyState();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads one page of category courses for selectedCategoryId at coursePageNumber and hands
     * matching replies to displayCourses.
     */
    public final void loadCategoriesCourses() {
        // Offline returns without a request; a scroll-triggered load is undone so paging can
        // resume once the network returns.
        if (!CommonUtil.Companion.isNetworkAvailable(requireContext())) {
            // For example, a scroll that raised the page to 3 is set back to 2, so the next scroll
            // asks for page 3 again; a page-0 load has nothing to undo.
            if (coursePageNumber > 0) {
                coursePageNumber--;
                isLoadingMore = false;
                binding.progressbarsmallnew.setVisibility(View.GONE);
            }
            return;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(selectedCategoryId, "CategoryIds");
        CommonParams commonParams = builder.build(coursePageNumber, "pageNumber");
        commonParams.getMap().toString();
        // Captured so replies for a category that is no longer selected can be dropped.
        final String requestCategoryId = selectedCategoryId;

        RestClient.getApiInterfaceWithRxJava().getCategoriesCoursesList_Pagination(commonParams.getMap())
                .doOnError(e -> analytics.logEvent("Er_atmptTest", null))
                .onErrorResumeNext(new ErrorFallbackFunction(2))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseListResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) { }

                    @Override
                    public void onNext(@NonNull final CourseListResponse courseListResponse) {
                        if (!TextUtils.equals(requestCategoryId, selectedCategoryId)) {
                            return;
                        }
                        new Gson().toJson(courseListResponse);
                        // Only the first page is cached, together with its category id, for
                        // onCategoryFilterSelected to show on the next selection; commit writes
                        // synchronously before display.
                        if (coursePageNumber == 0) {
                            prefs.edit().putString("GetCategoriesCoursesList_Pagination", new Gson().toJson(courseListResponse))
                                    .putString("GetCategoriesCoursesList_Pagination_categoryId", requestCategoryId).commit();
                        }

                        displayCourses(courseListResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Applies a category-course page: clears the loading flag, hides the shimmer and spinners, and
     * records whether more pages exist.
     */
    public final void displayCourses(CourseListResponse response) {
        isLoadingMore = false;
        binding.llShimmer.setVisibility(View.GONE);
        hasMorePages = response.hasMore();

        // Decided by coursePageNumber only, so a page-0 reply replaces both lists, including the
        // cached page shown earlier.
        if (coursePageNumber == 0) {
            courses.clear();
            courseBackup.clear();
            courseAdapter.notifyDataSetChanged();
        }
        binding.progressbarsmallnew.setVisibility(View.GONE);
        ((RelativeLayout) binding.placeholder.rlLoading).setVisibility(View.GONE);
        // An empty page appends nothing; the adapter is notified when the list was replaced or
        // items were added.
        if (response.getCourses().size() != 0) {
            List<Course> uniqueCourses = new ArrayList<>();

            uniqueCourses = response.getCourses();

            courses.addAll(uniqueCourses);
            courseBackup.addAll(uniqueCourses);
            courses.size();
            courseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses between the placeholder and the list from the current size of courses, and hides the
     * shimmer in both cases.
     */
    public final void updateEmptyState() {
        binding.llShimmer.setVisibility(View.GONE);
        // An empty list shows the placeholder with the no-courses string; otherwise the list is
        // shown again, undoing a hide made for an empty first partner page.
        if (courses.size() == 0) {
            binding.placeholder.getRootLayout().setVisibility(View.VISIBLE);
            binding.placeholder.tvPlaceholder.setText(getString(StringResources.no_courses_available));
        } else {
            binding.rvCategoryCourses.setVisibility(View.VISIBLE);
            binding.placeholder.getRootLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The event is logged only while the fragment is attached, since
        // FirebaseAnalytics.getInstance needs the host activity as context.
        if (this.isAdded() && this.getActivity() != null) {
            FirebaseAnalytics.getInstance(this.getActivity()).logEvent("LearnScr_headerCourseScr_filter_click", null);
        }
    }
}
