/*
 * Builds a tests screen once per fragment instance and keeps it in binding: a course list, a paged
 * test list, a promotional banner, shortcut cards and cached weak-topic sections. Courses come
 * from the host RecommendedDocActivity's JSON or, when none are found, from an enrolled-courses
 * request. The test list is filled page by page by fetchAttemptedTests and grown by the View more
 * button. Tapping a test opens showTestOptions, and the practice card opens PracticeSheetOpener,
 * whose course taps call fetchUnAttemptedTests to refill chapterTestsMap and chapterNames. Most
 * fields are public so helper listener classes can read and write them, and the static
 * sourceScreen picks where courses come from and which tabs show.
 */
package com.valmerix.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.AnimResources;
import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.Course.ActionClickListener;
import com.valmerix.Course.CourseActionClickListener;
import com.valmerix.activity.DispatchClickListener2;
import com.valmerix.activity.CompositeCallbackHandler;
import com.valmerix.activity.DynamicPopularTestActivity;
import com.valmerix.activity.ItemClickDispatcher;
import com.valmerix.activity.MarkedForReviewActivity;
import com.valmerix.activity.MultiTypeCallback;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.adapter.AttemptedTestAdapter;
import com.valmerix.adapter.CourseListAdapter5;
import com.valmerix.adapter.PracticeChapterAdapter;
import com.valmerix.adapter.WeakTopicAdapter;
import com.valmerix.adapter.WeakTopicAdapter2;
import com.valmerix.callback.ActionCallback;
import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.databinding.FragmentUnattemptedTestBinding;
import com.valmerix.databinding.InfinityBannerBinding;
import com.valmerix.databinding.InfinityBannerOldBinding;
import com.valmerix.databinding.SheetAndDialogBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.WeakTopics;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.Call;
import com.valmerix.util.BundleUtils;

public class UnAttemptedTestFragment extends Fragment {
    /**
     * Copied from each response's getShowMore; the View more click fetches the next page only
     * while it is true. A null response leaves it unchanged.
     */
    public boolean hasMorePages = true;
    /**
     * Fixed at 1, so test taps always take the branch that opens showTestOptions and logs the
     * profile-tab event.
     */
    public final int sourceMode = 1;
    public FragmentActivity activity;
    public List<Course> courses = new ArrayList<>();
    public RecyclerView enrolledCoursesList;
    public RecyclerView chapterList;
    public PracticeChapterAdapter chapterAdapter;
    public SharedPreferences preferences;
    /**
     * Created in onCreateView, so fetchUnAttemptedTests, which clears it first, needs the view
     * built before it runs. The practice sheet's chapter adapter is given this same map.
     */
    public HashMap<String, ArrayList<Test>> chapterTestsMap;
    public final ArrayList chapterNames = new ArrayList<>();
    /**
     * Time of the last course tap in the practice sheet, from SystemClock.elapsedRealtime;
     * ChapterClickCallback compares against it to drop taps less than a second apart.
     */
    public long lastClickTime = 0;
    public int pendingCount = 0;
    public int totalCount = 0;
    public int lastCount = 0;
    public int offset = 0;
    /**
     * Zero-based page for fetchAttemptedTests: page 0 replaces the list and later pages are
     * appended. Only the View more click advances it.
     */
    public int page = 0;
    public CourseListAdapter5 courseAdapter;
    public UserCacheManager userCache;
    public AlertDialog alertDialog;
    public FirebaseAnalytics firebaseAnalytics;
    public AttemptedTestAdapter testAdapter;
    /**
     * Backing list of testAdapter, holding every fetched page merged and re-sorted;
     * showTestOptions indexes into it by adapter position.
     */
    public final ArrayList<Test> unattemptedTests = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public ArrayList<Test> tests;
    /**
     * Static, so one value is shared by every instance and outlives each of them. It is compared
     * case-insensitively with DOCSCREEN for the tabs and case-sensitively with TESTACTIVITY for
     * where courses come from.
     */
    public static String sourceScreen = "";
    public TextView sheetTitle;
    /**
     * Read once from userCache; when true, the options sheet's attempt-again row has its compound
     * icons cleared.
     */
    public boolean hideCompoundIcons;
    /**
     * Once built it stays non-null, so later onCreateView calls skip setup and return the same
     * root view.
     */
    public FragmentUnattemptedTestBinding binding;

    public UnAttemptedTestFragment() {
    }

    /**
     * Static, taking the fragment as an argument. It shows the shimmer and empties chapterTestsMap
     * and chapterNames before the request, so those shared objects are empty while the request
     * runs. The call runs on the io scheduler, and UnAttemptedTestObserver gets the result, the
     * course name and the id on the main thread, where views can be updated. Needs onCreateView to
     * have run, because it uses binding, userCache, firebaseAnalytics and chapterTestsMap.
     */
    public static void fetchUnAttemptedTests(UnAttemptedTestFragment fragment, String courseId, String courseName) {
        fragment.binding.tvQuotes.setText(CommonUtil.Companion.getQuote(fragment.activity));
        fragment.binding.lrShimmerLayout.setVisibility(View.VISIBLE);
        fragment.chapterTestsMap.clear();
        fragment.chapterNames.clear();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(fragment.userCache.getToken(), "token");
        builder.addIfNotNull(courseId, "courseId");
        CommonParams commonParams = new CommonParams(builder);
        commonParams.getMap().toString();

        Bundle params = new Bundle();
        params.putString("apiname", "getUnAttemptedTestWithCourseId");
        params.putString("userid", "" + fragment.userCache.getUserId());
        // Logged under this class's simple name with the endpoint name and user id; the token is
        // not put in this bundle.
        fragment.firebaseAnalytics.logEvent(UnAttemptedTestFragment.class.getSimpleName(), params);
        RestClient.getApiInterfaceWithRxJava()
                .getUnAttemptedTestWithCourseId(commonParams.getMap())
                .doOnError(new UnAttemptedTestErrorLogger(fragment))
                .onErrorResumeNext(new MultiTypeCallback(1))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnAttemptedTestObserver(fragment, courseName, courseId));
    }

    /**
     * Loads page number page from getAttemptedTest and merges it into unattemptedTests on the main
     * thread. The empty state is hidden first and shown again only when a page comes back empty
     * while nothing is loaded. onCreateView calls it with page 0, and the View more click calls it
     * with the next page.
     */
    public final void fetchAttemptedTests() {
        binding.tvQuotes.setText(CommonUtil.Companion.getQuote(activity));
        showEmptyState(false);
        FirebaseAnalytics.getInstance(getActivity()).logEvent("apiCallForAttemptedTest", null);


        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(userCache.getUserId(), "UserId");
        builder.addIfNotNull(page, "page");
        CommonParams commonParams = androidx.activity.m.buildWithToken(userCache, builder, "token", builder);

        Bundle params = BundleUtils.bundleOf("apiname", "apiCallForAttemptedTest");
        // the session token is left out of the logged request parameters
        HashMap<String, Object> loggedParams = new HashMap<>(commonParams.getMap());
        loggedParams.remove("token");
        params.putString("params", loggedParams.toString());
        firebaseAnalytics.logEvent(UnAttemptedTestFragment.class.getSimpleName(), params);

        // A failure is logged as an event, then onErrorResumeNext continues with whatever source
        // CompositeCallbackHandler returns for it. The request runs on the io scheduler and
        // results arrive on the main thread.
        RestClient.getApiInterfaceWithRxJava()
                .getAttemptedTest(commonParams.getMap())
                .doOnError(t -> firebaseAnalytics.logEvent("Er_atmptTest", null))
                .onErrorResumeNext(new CompositeCallbackHandler(2))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        isAdded();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        // The shimmer is hidden on every emitted response, even a null one or one
                        // that arrives after the fragment is detached.
                        binding.lrShimmerLayout.setVisibility(View.GONE);
                        if (response != null) {
                            hasMorePages = response.getShowMore();
                            // isAdded guards the view and getString work below against a response
                            // that lands after the fragment has left its activity.
                            if (response.test != null && isAdded()) {
                                // An empty page shows the empty state only while no tests are
                                // loaded, so a last page with no items keeps the earlier rows.
                                if (response.test.size() == 0) {
                                    if (unattemptedTests.isEmpty()) {
                                        showEmptyState(true);
                                    }
                                } else {
                                    // Example: page 0 with 10 tests clears the list, adds 10,
                                    // sorts, and shows 7 with View more left as it is. Page 0 with
                                    // 5 tests shows all 5 and hides View more. On later pages only
                                    // the list grows; the shown count is set by the View more
                                    // click.
                                    if (page == 0) {
                                        unattemptedTests.clear();
                                    }
                                    unattemptedTests.addAll(response.test);
                                    // The whole merged list is re-sorted each time, so rows from a
                                    // later page can sort in among earlier rows.
                                    Collections.sort(unattemptedTests, new TestDateComparator());
                                    if (unattemptedTests.size() > 7 && page == 0) {
                                        testAdapter.setCount(7);
                                    } else if (page == 0) {
                                        testAdapter.setCount(unattemptedTests.size());
                                        binding.tvVIewMore.setVisibility(View.GONE);
                                    }
                                    updateTabVisibility();
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Tabs show only when sourceScreen is DOCSCREEN in any case and at least one test is loaded;
     * otherwise both tabs and the attempted panel are hidden. When the tabs show, the attempted
     * panel is left as it was.
     */
    public final void updateTabVisibility() {
        if (!sourceScreen.equalsIgnoreCase("DOCSCREEN")) {
            binding.tvUnattempted.setVisibility(View.GONE);
            binding.tvAttempted.setVisibility(View.GONE);
            binding.rlAttempted.setVisibility(View.GONE);
        } else {
            if (unattemptedTests.size() > 0) {
                binding.tvUnattempted.setVisibility(View.VISIBLE);
                binding.tvAttempted.setVisibility(View.VISIBLE);
            } else {
                binding.tvUnattempted.setVisibility(View.GONE);
                binding.tvAttempted.setVisibility(View.GONE);
                binding.rlAttempted.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lists the chapters; picking one scrolls the test list to that chapter.
     */
    public final void showAllChapterTestsDialog(View anchor) {
        // chapterNames is a raw list, and a non-String entry in it makes this copy into a String[]
        // throw ArrayStoreException.
        String[] chapters = (String[]) chapterNames.toArray(new String[0]);
        // Each pick builds a new UnAttemptedChapterClickListener and passes it the picked index
        // and the anchor view. The dialog is kept in alertDialog even when it is not shown.
        alertDialog = new AlertDialog.Builder(activity)
                .setItems(chapters, (dialog, which) -> new UnAttemptedChapterClickListener(this).onItemClick(which, anchor))
                .create();
        alertDialog.setOnDismissListener(new UnAttemptedDismissListener(this));
        // A finishing activity cannot show the dialog, so show is skipped then.
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Shows a modal card for a locked test whose button hands the test id and name to
     * LockedTestPaymentClickListener. Any earlier locked dialog is dismissed first, so at most one
     * is held in lockedDialog.
     */
    public final void showLockedDialog(int testId, String testName) {
        firebaseAnalytics.logEvent("Test_hdr_halfScr_popup_locked_view", null);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // This local binding shadows the fragment's binding field for the rest of the method.
        SheetAndDialogBinding binding = SheetAndDialogBinding.inflateDialogLocked(inflater);

        binding.tvStartInfinity.setOnClickListener(new LockedTestPaymentClickListener(this, testName, testId));
        // The text is two string resources around the stored catName, which is empty when the
        // preference is missing.
        binding.tvDialogText.setText(getString(StringResources.access_all_content) + " " + preferences.getString("catName", "") + " " + getString(StringResources.infinity_package));

        if (lockedDialog != null && !activity.isFinishing()) {
            lockedDialog.dismiss();
        }

        lockedDialog = new AlertDialog.Builder(activity)
                .setView(binding.asLinearLayout())
                .setInverseBackgroundForced(false).create();
        // A transparent InsetDrawable with a 20-pixel inset becomes the window background, and
        // dimAmount 0 leaves the screen behind undimmed.
        if (lockedDialog.getWindow() != null) {
            Drawable d = new ColorDrawable(Color.TRANSPARENT);
            lockedDialog.getWindow().getAttributes().dimAmount = 0;
            InsetDrawable insetDrawable = new InsetDrawable(d, 20);
            lockedDialog.getWindow().setBackgroundDrawable(insetDrawable);
        }

        lockedDialog.setOnCancelListener(new UnAttemptedTestCancelListener(this));
        // The dialog is still built and stored when the activity is finishing or destroyed; only
        // show is skipped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A touch outside does not cancel the dialog, so it does not reach
        // UnAttemptedTestCancelListener; back still cancels.
        lockedDialog.setCanceledOnTouchOutside(false);
        lockedDialog.show();
    }

    /** Ids of the enrolled courses, comma-separated, as CommonUtil.isCourseEnrolled reads them. */
    public String getEnrolledCourses() {
        StringBuilder ids = new StringBuilder();
        for (Course course : courses) {
            // Each id is followed by a comma, including the last: ids 12 and 15 give "12,15,", and
            // no courses give an empty string.
            ids.append(course.getIdString()).append(',');
        }
        return ids.toString();
    }

    /** Opens the course of a paid test the user is not enrolled in, where it can be bought. */
    public final void openLockedCourse(String courseName, String courseId) {
        com.valmerix.util.AppNavigator.openCourse(requireActivity(), courseId, null, courseName, false);
    }

    public static void showTestOptions(UnAttemptedTestFragment fragment, int position) {
        // -1 is RecyclerView.NO_POSITION; a position past the end of unattemptedTests is ignored
        // too.
        if (fragment.getActivity() != null && position != -1 && position < fragment.unattemptedTests.size()) {
            Test test = fragment.unattemptedTests.get(position);
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
            // Both category values default to "0" when the preferences are missing, and both are
            // passed to the attempt-again listener.
            String catId = pref.getString("catId", "0");
            String catName = pref.getString("catName", "0");
            BottomSheetDialog sheet = new BottomSheetDialog(fragment.getActivity());
            AttemptAgainDialogBinding sheetBinding = AttemptAgainDialogBinding.inflate(fragment.getLayoutInflater());
            sheet.setContentView((LinearLayout) sheetBinding.rootLayout);
            if (fragment.hideCompoundIcons) {
                // Zero resource ids clear the start, top, end and bottom drawables.
                sheetBinding.tvAttemptAgain.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Both listeners receive the sheet along with the tapped test.
            sheetBinding.tvAttemptAgain.setOnClickListener(new UnAttemptedTestClickListener(fragment, sheet, test, catId, catName));
            sheetBinding.cvViewResult.setOnClickListener(new TestResultClickListener2(fragment, sheet, test));
            try {
                // The sheet is shown only while the activity is neither finishing nor destroyed.
                if (!fragment.getActivity().isFinishing() && !fragment.getActivity().isDestroyed()) {
                    sheet.show();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The no-data action clicks the unattempted tab, which runs that tab's listener set in
     * onCreateView and brings back the main content.
     */
    public final void showEmptyState(boolean show) {
        if (show) {
            binding.nodataView.llNoData.setVisibility(View.VISIBLE);
            binding.nodataView.ivNoData.setImageResource(DrawableResources.ic_test);
            binding.nodataView.tvNoDataTitle.setText(getString(StringResources.you_havnt_attempted_any_tests));
            binding.nodataView.tvNoDataAction.setText(getString(StringResources.attempt_a_test));
            binding.nodataView.tvNoDataAction.setVisibility(View.VISIBLE);
            binding.nodataView.tvNoDataAction.setOnClickListener(v -> binding.tvUnattempted.performClick());
        } else {
            binding.nodataView.llNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Raw lists filled from the cached weak-topic JSON and handed to the two horizontal adapters.
     */
    public ArrayList weakTopicList, incorrectQuestionList;
    public WeakTopicAdapter2 weakTopicAdapter = null;
    public WeakTopicAdapter incorrectAdapter = null;

    /**
     * The binding null check makes the heavy setup run once per fragment instance, and a recreated
     * view reuses the same binding and root. Everything after that block is redone on each call:
     * the tab state, the click listeners, and the weak-topic lists and adapters rebuilt from the
     * cached preference.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentUnattemptedTestBinding.inflate(getLayoutInflater());
            if (getActivity() != null) {
                // When getActivity is null, activity keeps its earlier value, and every call below
                // that takes it gets that value.
                activity = getActivity();
            }
            firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            chapterTestsMap = new HashMap<>();
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            userCache = new UserCacheManager(activity);
            tests = new ArrayList<>();
            preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            hideCompoundIcons = userCache.shouldHideIcons();
            Gson gson = new Gson();
            String coursesJson;
            // This check is case-sensitive, unlike the DOCSCREEN check in updateTabVisibility. Any
            // host other than RecommendedDocActivity fails the cast, and the catch falls back to
            // an empty string.
            if (!Objects.equals(sourceScreen, "TESTACTIVITY")) {
                try {
                    coursesJson = ((RecommendedDocActivity) activity).enrolledCourses;
                } catch (Exception e) {
                    e.printStackTrace();
                    coursesJson = "";
                }
            } else {
                coursesJson = "";
            }
            // Gson returns null for an empty string, so the fallback leaves courses empty and
            // triggers the enrolled-courses request below.
            List list = (List) gson.fromJson(coursesJson, new TypeToken<List<Course>>() {}.getType());
            if (list != null && list.size() > 0) {
                // filterValid returns a new list, so courses is not the list Gson built.
                courses = filterValid(list);
            }
            // Only an empty course list makes the request; EnrolledCoursesResolver gets this
            // fragment, the activity and the params, and receives the result of the asynchronous
            // call.
            if (courses.size() == 0) {
                CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
                builder.addIfNotNull(userCache.getUserId(), "UserId");
                builder.addIfNotNull(1, "ShowCourseProgress");
                CommonParams commonParams = androidx.activity.m.buildWithToken(userCache, builder, "token", builder);
                Call<CourseDictionary> enrolledCourses = RestClient.getNewApiInterface()
                        .getEnrolledCourses(commonParams.getMap());
                FragmentActivity callbackActivity = getActivity();
                String paramsText = commonParams.toString();
                enrolledCourses.enqueue(new EnrolledCoursesResolver(this, callbackActivity, paramsText, commonParams));
            }
            String selectCourseText = getString(StringResources.select_course_view_tests_yellow);
            ItemClickDispatcher courseClickDispatcher = new ItemClickDispatcher(this, 4);
            courseAdapter = new CourseListAdapter5(activity, courses, selectCourseText, courseClickDispatcher);
            // Set to the course count at this point.
            courseAdapter.itemCount = courses.size();
            // Flags the eighth entry of the filtered courses list, as the adapter shows it.
            if (courses.size() > 7) {
                courses.get(7).setShowViewMore(true);
            }
            binding.tvQuotes.setText(CommonUtil.Companion.getQuote(activity));
            // The 1 is LinearLayoutManager.VERTICAL.
            binding.lvCourses.setLayoutManager(new LinearLayoutManager(binding.lvCourses.getContext(), 1, false));
            binding.lvCourses.setAdapter(courseAdapter);
            binding.llPlaceHolder.cvPlaceholder.setOnClickListener(new DispatchClickListener2(this, 7));
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            String catId = sharedPreferences.getString("catId", "0");
            String catName = sharedPreferences.getString("catName", "0");
            // The banner shows only for a known user who is not subscribed and whose category
            // values are non-empty; since both default to "0", missing preferences still pass. A
            // null or subscribed user hides both banner layouts.
            if (!TextUtils.isEmpty(catId) && !TextUtils.isEmpty(catName)
                    && userCache.getUser() != null && !userCache.getUser().isSubscribed()) {
                if (!TextUtils.isEmpty(catName)) {
                    int messageIndex = sharedPreferences.getInt("message_index", 0);
                    // message_index 2 or 5 selects the old banner layout, and any other value,
                    // including the default 0, selects the new one; the unused layout is hidden.
                    if (messageIndex != 2 && messageIndex != 5) {
                        binding.infinityOld.getRoot().setVisibility(View.GONE);
                        InfinityBannerBinding banner = binding.llInfinityBanner;
                        CommonUtil.Companion.setupInfinityBanner(activity, (CardView) banner.cvInfinityBanner, banner.contentLayout,
                                banner.tvAdMainText, banner.tvAdSubText, banner.tvAdSubText2,
                                banner.tvPrice, (TextView) banner.tvStart, (TextView) banner.tvTimer,
                                catName);
                        Bundle adBundle = new Bundle();
                        adBundle.putString("Ad_Text", binding.llInfinityBanner.tvAdMainText.getText().toString());
                        // Both layouts log the same event name; the key, Ad_Text or Ad_Text_old,
                        // tells which layout was seen.
                        firebaseAnalytics.logEvent("LearnScr_headerTestScr_Infinity_Ad_view", adBundle);
                    } else {
                        binding.llInfinityBanner.rootLayout.setVisibility(View.GONE);
                        InfinityBannerOldBinding oldBanner = binding.infinityOld;
                        CommonUtil.Companion.setupInfinityBanner(activity, (CardView) oldBanner.oldBannerCard,
                                (LinearLayout) oldBanner.oldBannerContent, (TextView) oldBanner.oldBannerTitle,
                                (TextView) oldBanner.oldBannerSubtitle, (TextView) oldBanner.oldBannerFirstDetail,
                                (TextView) oldBanner.oldBannerSecondDetail, (TextView) oldBanner.oldBannerThirdDetail,
                                (TextView) oldBanner.oldBannerFourthDetail, catName);
                        Bundle adBundle = new Bundle();
                        adBundle.putString("Ad_Text_old", ((TextView) binding.infinityOld.oldBannerTitle).getText().toString());
                        firebaseAnalytics.logEvent("LearnScr_headerTestScr_Infinity_Ad_view", adBundle);
                    }
                } else {
                    binding.llInfinityBanner.tvAdMainText.setText(StringResources.all_that_you_need_to_study);
                    binding.llInfinityBanner.tvAdSubText.setText(StringResources.all_tests_all_videos_all_notes);
                }
                // Both banner cards get listeners, whichever of them is visible, each with the
                // category id and name.
                binding.llInfinityBanner.cvInfinityBanner.setOnClickListener(new CourseActionClickListener(5, this, catId, catName));
                ((CardView) binding.infinityOld.oldBannerCard)
                        .setOnClickListener(new ActionClickListener(4, catId, this, catName));
            } else {
                binding.infinityOld.getRoot().setVisibility(View.GONE);
                binding.llInfinityBanner.rootLayout.setVisibility(View.GONE);
            }
            binding.mRecyclerView.setLayoutManager(layoutManager);
            binding.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            FragmentActivity adapterActivity = getActivity();
            // The adapter is backed by unattemptedTests, so the fetch's changes to that list are
            // what it shows.
            testAdapter = new AttemptedTestAdapter(adapterActivity, unattemptedTests, 0, new AttemptedTestAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // With sourceMode fixed at 1, only the middle branch runs. Mode 0 also opens
                    // the options sheet but logs a different event, mode 3 opens the discussion
                    // screen, and any other value does nothing.
                    int mode = sourceMode;
                    if (mode != 0) {
                        if (mode != 1) {
                            if (mode == 3) {
                                FirebaseAnalytics.getInstance(requireContext())
                                        .logEvent("Discuss_hdrQues_TestQues_Test_click", null);
                                // The bundle carries the tapped test's course, test and chapter
                                // ids and its title to the discussion destination.
                                Bundle bundle = new Bundle();
                                bundle.putString("courseId", unattemptedTests.get(position).getCourseId());
                                bundle.putString("testId", unattemptedTests.get(position).getTestId());
                                bundle.putString("chapterid", unattemptedTests.get(position).getChapterId());
                                bundle.putString("testName", unattemptedTests.get(position).getTitle());
                                Navigation.findNavController(requireView())
                                        .navigate(ViewIds.testDiscussionFragment, bundle);
                                ((DiscusQuestionsActivity) requireContext()).updateHeader("Discuss your tests", null);
                            }
                        } else {
                            showTestOptions(UnAttemptedTestFragment.this, position);
                            FirebaseAnalytics.getInstance(requireActivity())
                                    .logEvent("MyProfile_TestsTab_test_click", null);
                        }
                    } else {
                        showTestOptions(UnAttemptedTestFragment.this, position);
                        if (getActivity() != null) {
                            FirebaseAnalytics.getInstance(requireActivity())
                                    .logEvent("LearnScr_headerTestScr_attempted_click", null);
                        }
                    }
                }
            });
            binding.mRecyclerView.setAdapter(testAdapter);
            // The first page is fetched once the adapter is attached; UnAttemptedScrollListener is
            // added afterwards.
            fetchAttemptedTests();
            binding.mRecyclerView.addOnScrollListener(new UnAttemptedScrollListener(this));
        }
        updateTabVisibility();

        // Each call starts on the unattempted tab with the attempted panel hidden, whatever
        // updateTabVisibility left.
        binding.tvUnattempted.setSelected(true);
        binding.rlAttempted.setVisibility(View.GONE);
        binding.tvAttempted.setSelected(false);
        // The two tab listeners mirror each other: the selection flags, the main content and the
        // attempted panel are toggled together.
        binding.tvUnattempted.setOnClickListener(v -> {
            binding.tvUnattempted.setSelected(true);
            binding.tvAttempted.setSelected(false);
            binding.lrMainContent.setVisibility(View.VISIBLE);
            binding.rlAttempted.setVisibility(View.GONE);
            binding.cvOtherOptions.setVisibility(View.VISIBLE);
            firebaseAnalytics.logEvent("LearnScr_headerTest_unatmpt", null);
        });
        binding.tvAttempted.setOnClickListener(v -> {
            binding.tvUnattempted.setSelected(false);
            binding.tvAttempted.setSelected(true);
            binding.lrMainContent.setVisibility(View.GONE);
            binding.rlAttempted.setVisibility(View.VISIBLE);
            // Subscribers only lose the upgrade prompt; other users also get vTop hidden and the
            // prompt shown.
            if (userCache.getUser().isSubscribed()) {
                binding.reattemptTest.clUpgrade.setVisibility(View.GONE);
            } else {
                binding.vTop.setVisibility(View.GONE);
                binding.reattemptTest.clUpgrade.setVisibility(View.VISIBLE);
            }
            firebaseAnalytics.logEvent("LearnScr_headerTest_atmpt", null);
        });
        binding.cvDynamicTestOthers.setOnClickListener(v -> {
            firebaseAnalytics.logEvent("LearnScr_headerTestScr_createOwnTest", null);
            startActivity(new Intent(getActivity(), DynamicPopularTestActivity.class));
            // The fade transition is applied only while an activity is still attached.
            if (getActivity() != null)
                getActivity().overridePendingTransition(AnimResources.fade_in, AnimResources.fade_out);
        });
        binding.cvMarkedForReview.setOnClickListener(v -> {
            firebaseAnalytics.logEvent("LearnScr_headerTestScr_mark_for_review", null);
            startActivity(new Intent(getActivity(), MarkedForReviewActivity.class));
        });
        // The extras carry the source and loader_icon_Invisible set to true.
        binding.reattemptTest.btnUpgrade.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("source", "Attempted Tests");
            args.putBoolean("loader_icon_Invisible", true);
            Intent intent = new Intent(getActivity(), PaymentBaseActivity.class);
            intent.putExtras(args);
            startActivity(intent);
        });
        binding.tvVIewMore.setOnClickListener(v -> {

            testAdapter.setCount(unattemptedTests.size());
            // The merged list is re-sorted after each page and the shown count grows here, so the
            // whole list is refreshed.
            testAdapter.notifyDataSetChanged();

            // Example: with 10 tests loaded and 7 shown, a tap shows all 10, then requests page 1
            // if the server reported more; otherwise the button is hidden.
            if (hasMorePages) {
                page++;
                fetchAttemptedTests();
            } else {
                binding.tvVIewMore.setVisibility(View.GONE);
            }

        });

        // The opener builds a new bottom sheet on every click of the practice card.
        binding.cvPracticeNdRevise.setOnClickListener(new PracticeSheetOpener(this));
        // New lists and adapters are made on every call, replacing those of an earlier view.
        incorrectQuestionList = new ArrayList();
        weakTopicList = new ArrayList();

        incorrectAdapter = new WeakTopicAdapter(getActivity(), incorrectQuestionList, 1);
        RecyclerView incorrect2List = binding.llWeakTopics.rvIncorrectQuestions;
        incorrect2List.setNestedScrollingEnabled(false);


        weakTopicAdapter = new WeakTopicAdapter2(getActivity(), weakTopicList, 1);
        RecyclerView weakList = binding.llWeakTopics.rvWeakTopics;
        weakList.setNestedScrollingEnabled(false);
        // Each RecyclerView needs its own layout manager, because attaching one manager to two
        // lists throws.
        LinearLayoutManager horizontalLayoutmanager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager horizontalLayoutmanager2
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        weakList.setLayoutManager(horizontalLayoutmanager);
        incorrect2List.setLayoutManager(horizontalLayoutmanager2);

        weakList.setAdapter(weakTopicAdapter);
        incorrect2List.setAdapter(incorrectAdapter);

        // Without the cached JSON, the weak-topic views keep their layout defaults.
        String weakTopicProgressJson = preferences.getString("weak_topic_test_caching", null);
        if (weakTopicProgressJson != null) {
            // UnAttemptedTestFragment$12 supplies the WeakTopics type token.
            WeakTopics weakTopics = (WeakTopics) new Gson().fromJson(weakTopicProgressJson, new UnAttemptedTestFragment$12().getType());
            incorrectQuestionList.clear();
            weakTopicList.clear();
            incorrectQuestionList.addAll(weakTopics.getIncorrectQuestions());
            weakTopicList.addAll(weakTopics.getWeakTopics());
            // When both lists are empty, the whole container is hidden. Otherwise each section
            // shows only if its own list has entries, and a view event is logged for it.
            if (incorrectQuestionList.size() == 0 && weakTopicList.size() == 0) {
                binding.llWeakTopics.llWeakTopicsContainer.setVisibility(View.GONE);
            } else {
                binding.vTop.setVisibility(View.VISIBLE);
                binding.llWeakTopics.llWeakTopicsContainer.setVisibility(View.VISIBLE);

                if (weakTopicList.size() != 0) {
                    if (weakTopicAdapter == null) {
                        weakTopicAdapter = new WeakTopicAdapter2(getActivity(),
                                weakTopicList, 1);
                    } else {
                        // The lists were filled after the adapters were built, so they are
                        // refreshed here.
                        weakTopicAdapter.notifyDataSetChanged();
                    }
                    binding.llWeakTopics.llWeakTopicsSection.setVisibility(View.VISIBLE);
                    if (!(firebaseAnalytics == null)) {
                        firebaseAnalytics.logEvent("LearnScr_prac_improve_weak_view", null);
                    }
                } else {
                    binding.llWeakTopics.llWeakTopicsSection.setVisibility(View.GONE);
                }

                if (incorrectQuestionList.size() != 0) {
                    if (incorrectAdapter == null) {
                        incorrectAdapter = new WeakTopicAdapter(getActivity(),
                                incorrectQuestionList, 1);
                    } else {
                        incorrectAdapter.notifyDataSetChanged();
                    }
                    binding.llWeakTopics.llIncorrectSection.setVisibility(View.VISIBLE);
                    if (!(firebaseAnalytics == null)) {
                        firebaseAnalytics.logEvent("LearnScr_prac_incrct_ques_view", null);
                    }
                } else {
                    binding.llWeakTopics.llIncorrectSection.setVisibility(View.GONE);
                }
            }
        }
        return binding.getRoot();
    }

    /**
     * Holds the one locked-test dialog that showLockedDialog may be showing, so the next call can
     * dismiss it.
     */
    public AlertDialog lockedDialog = null;

    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener(this));


    }

    /**
     * On API 24 and up, the courses are filtered by CourseFilterPredicate through a stream; on
     * older versions all of them are copied unfiltered. Either way a new list is returned, so the
     * caller does not hold the input list.
     */
    public static List filterValid(List list) {
        ArrayList<Course> allValues = new ArrayList<>();
        List<Course> goodValues = allValues;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            goodValues = (List<Course>) list.stream().filter(new CourseFilterPredicate()).collect(Collectors.toList());
        } else {
            allValues.addAll(list);
        }
        return goodValues;
    }

    public static ActionCallback sharedCallback = null;


}
