/*
 * Lists the enrolled courses of the saved category and, when one is chosen, pages in its video
 * chapters on the same screen. onCreateView builds courses from the host RecommendedDocActivity's
 * enrolledCourses JSON via filterCourses and shows them in courseAdapter. Enrolled courses are
 * fetched through CourseEnrolledCallback only when the filtered list is empty. A click on an
 * unlocked course resets lastChapterId and the shared chapters list, then calls loadVideos, whose
 * observer appends each response and swaps the course list for the chapter list on the first page.
 * Locked courses open showLockedDialog, and the empty-state cards either move the host's view
 * pager or open JoinNewCourseActivity.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.adapter.CourseListAdapter5;
import com.valmerix.adapter.RecentlyUsedBannerAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.AllcourseDocVidFragmentBinding;
import com.valmerix.databinding.SheetAndDialogBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.SubCourseItem;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import retrofit2.Call;
import com.valmerix.util.BundleUtils;

public class AllVediosOfCourses extends Fragment implements ItemClickListener {
  public RecentlyUsedBannerAdapter chapterAdapter;

  /**
   * "0" marks the first page: a course click resets it before loadVideos, and onNext only switches
   * the visible list while it is still "0".
   */
  public String lastChapterId = "0";
  public String courseId;
  /**
   * Both flags are public so classes given this fragment, such as the scroll listener, can use
   * them. loadingMore is cleared when a page arrives or the view is destroyed, and hasMoreItems
   * comes from each response's isLoadMore.
   */
  public boolean loadingMore = false;
  public boolean hasMoreItems = true;
  public int pageIndex, pageSize, totalCount;
  public List<CategoryItem> allCourses;
  public LinearLayoutManager vidsLayoutManager;
  public UserCacheManager userCacheManager;
  public SharedPreferences prefs;
  public List<Course> courses = new ArrayList<>();
  /**
   * One list for the view's lifetime, shared with chapterAdapter: clicks clear it and responses
   * append to it.
   */
  public ArrayList<SubCourseItem> chapters;
  public CourseListAdapter5 courseAdapter;
  /**
   * Not the paging flag. It is computed on each course click and passed to the chapter adapter's
   * constructor, so only its value at the adapter's creation reaches the adapter.
   */
  public boolean hasMore = false;
  public AlertDialog lockedDialog = null;
  /**
   * Collects the video request subscriptions so onDestroyView can cancel them.
   */
  private final CompositeDisposable videoRequests = new CompositeDisposable();
  public AllcourseDocVidFragmentBinding binding;
  public int nextPage;
  public String sectionTitle, courseName;
  public Context context;
  public FragmentActivity activity;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
    // activity is later cast to RecommendedDocActivity, so this fragment depends on being hosted
    // there.
    this.activity = getActivity();
  }

  @Override
  public void onItemClick(int position, View view) {
    // Only logs an analytics event; analytics is assigned in onCreateView.
    analytics.logEvent("LearnScr_headerDocVid_allvid_click", null);
  }

  public String docTitle = "";
  public String categoryId = "";

  @Override
  public void onResume() {
    super.onResume();
    if (getView() == null) {
      return;
    }
    // Focus lets the view receive the back key. Back then finishes the host activity and the key
    // is consumed.
    getView().setFocusableInTouchMode(true);
    getView().requestFocus();
    getView()
        .setOnKeyListener(
            (v, keyCode, event) -> {
              if (keyCode == KeyEvent.KEYCODE_BACK) {
                getActivity().finish();
                return true;
              }
              return false;
            });
  }

  @Override
  public void onDestroyView() {
    // clear() cancels pending requests so their callbacks stop touching the old binding, while
    // keeping the container reusable; loadingMore is reset for a new view.
    videoRequests.clear();
    loadingMore = false;
    super.onDestroyView();
  }

  public FirebaseAnalytics analytics;

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = AllcourseDocVidFragmentBinding.inflate(getLayoutInflater());
    analytics = FirebaseAnalytics.getInstance(context);
    userCacheManager = new UserCacheManager(context);
    binding.tvQuotes.setText(CommonUtil.Companion.getQuote(context));
    // The "catId" preference picks the category, and filterCourses keeps only the matching
    // courses.
    prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
    categoryId = prefs.getString("catId", "");
    chapters = new ArrayList<>();
    Gson gson = new Gson();
    courses =
        filterCourses(
            categoryId,
            gson.fromJson(
                ((RecommendedDocActivity) activity).enrolledCourses,
                new TypeToken<List<Course>>() {}.getType()));
    binding.rvRecommendedContent.setLayoutManager(new LinearLayoutManager(getActivity()));
    vidsLayoutManager = new LinearLayoutManager(getActivity());
    // rvContent gets its own layout manager for chapters, while rvRecommendedContent holds the
    // course list.
    binding.rvContent.setLayoutManager(vidsLayoutManager);
    courseAdapter =
        new CourseListAdapter5(
            activity,
            courses,
            context.getResources().getString(StringResources.select_a_course_to_view_Vids_blue),
                (position, v) -> {
                  if (position == 7) { // Show all courses when clicked on 'see all'
                    analytics.logEvent("LearnScr_header_allvids_7th_click", null);
                    courseAdapter.courses.get(position).setRowEnabled(true);
                    courseAdapter.notifyItemChanged(position);
                    courseAdapter.notifyDataSetChanged();
                    // Uses the same extras as the exploreCourseCard click below, with
                    // show_category_courses also set to true. No selection or loading happens on
                    // this row.
                    Bundle bundle =
                        BundleUtils.bundleOf("default_selection", false, "show_all_courses", true);
                    bundle.putBoolean("show_category_courses", true);
                    Intent intent = new Intent(getActivity(), JoinNewCourseActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                  } else {
                  // The lock flag is read from courses, the list that was given to the adapter.
                  if (courses.get(position)
                      .getIslock()) { // Locked course
                    showLockedDialog(position, courseAdapter.courses.get(position).getName());
                  } else { // When course is unlocked
                    // The event name uses a 1-based position, e.g. position 0 logs
                    // "LearnScr_headerDocVid_allvid_1_click".
                    analytics.logEvent(
                        "LearnScr_headerDocVid_allvid_" + (position + 1) + "_click", null);
                    courseAdapter.setSelectedPosition(position);
                    courseAdapter.notifyDataSetChanged();
                    sectionTitle = courses.get(position).getName();
                    courseName = courses.get(position).getName();
                    lastChapterId = "0";
                    docTitle = courses.get(position).getName();
                    // True when the shimmer is still visible or the course has more than 10
                    // videos. With the shimmer hidden, 12 videos gives true and 10 gives false.
                    hasMore =
                        (binding.shimmerLayout.getVisibility() == View.VISIBLE
                            || (courses.get(position).getVideoCount() > 10));
                    // Clearing the list, together with lastChapterId "0", makes the next response
                    // count as the new course's first page.
                    chapters.clear();
                    courseId = courses.get(position).get_id();
                    loadVideos(courseId);
                  }
                  }
            });
    binding.rvRecommendedContent.setAdapter(courseAdapter);
    // With filtered courses available, the list is shown at once and row 7 is marked when it
    // exists; 8 courses make index 7 the last one. Otherwise the shimmer runs while enrolled
    // courses are requested.
    if (courses != null && courses.size() > 0) {
      courseAdapter.itemCount = courses.size();
      if (courses.size() > 7) { // Put the rowEnabled flag on the item at index 7
        courses.get(7).setRowEnabled(true);
      }
      courseAdapter.notifyDataSetChanged();
      binding.shimmerLayout.stopShimmer();
      binding.shimmerLayout.setVisibility(View.GONE);
    } else {
      binding.shimmerLayout.startShimmer();
      binding.shimmerLayout.setVisibility(View.VISIBLE);
      CommonParams.Builder builder = new CommonParams.Builder();
      builder.addIfNotNull("YOUR_API_KEY", "apiKey");
      builder.addIfNotNull(userCacheManager.getUserId(), "UserId");
      builder.addIfNotNull(1, "ShowCourseProgress");
      CommonParams params = androidx.activity.m.buildWithToken(userCacheManager, builder, "token", builder);
      Call<CourseDictionary> call =
          RestClient.getNewApiInterfaceWithLogging().getEnrolledCourses(params.getMap());
      // CourseEnrolledCallback is given this fragment and the request parameters to handle the
      // reply.
      call.enqueue(new CourseEnrolledCallback(this, getActivity(), params.toString()));
    }
    binding.rvContent.setHasFixedSize(true);
    // The scroll listener is given this fragment, whose public paging fields it can use.
    binding.rvContent.addOnScrollListener(new CourseVideosScrollListener(this));
    // In the empty-state actions, explore recommended switches the host pager to page 0, the
    // button text to page 2 and attempt test to page 3, while explore courses opens
    // JoinNewCourseActivity.
    binding.noDataView.exploreRecommendedCard.setOnClickListener(
        view -> {
          ((RecommendedDocActivity) getActivity()).binding.viewPager.setCurrentItem(0);
        });
    binding.noDataView.exploreCourseCard.setOnClickListener(
        view -> {
          Bundle bundle =
              BundleUtils.bundleOf("default_selection", false, "show_all_courses", true);
          bundle.putBoolean("show_category_courses", true);
          Intent intent = new Intent(getActivity(), JoinNewCourseActivity.class);
          intent.putExtras(bundle);
          startActivity(intent);
        });
    binding.noDataView.buttonText.setOnClickListener(
        view -> {
          ((RecommendedDocActivity) getActivity()).binding.viewPager.setCurrentItem(2);
        });
    binding.noDataView.attemptTestCard.setOnClickListener(
        view -> {
          ((RecommendedDocActivity) getActivity()).binding.viewPager.setCurrentItem(3);
        });
    return binding.getRoot();
  }

  public void loadVideos(String courseId) {
    // Hides the empty view and shows rvContent before each request.
    setEmptyState(false);
    CommonParams.Builder builder = new CommonParams.Builder();
    builder.addIfNotNull("YOUR_API_KEY", "apiKey");
    androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", courseId, "courseId");
    // lastChapterId picks which page of courseId's videos is requested; "0" is the first.
    builder.addIfNotNull(lastChapterId, "lastchapterid");
    CommonParams params = new CommonParams(builder);
    params.toString();
    // Failures are logged to analytics before ErrorMapper(0) handles them. Work runs on io, and
    // results are observed on the main thread for view updates.
    RestClient.getApiInterfaceWithRxJava().getCourseAllVideos(params.getMap())
        .doOnError(throwable -> analytics.logEvent("Er_allvid", null))
        .onErrorResumeNext(new ErrorMapper(0))
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          new Observer<CommonResponse>() {
            @Override
            public void onComplete() {
              // A finished request with no chapters at all, e.g. for a course with no videos,
              // shows the empty state.
              if (chapters.size() == 0) {
                setEmptyState(true);
              }
              binding.shimmerLayout.stopShimmer();
              binding.shimmerLayout.setVisibility(View.GONE);
            }
            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
              // Only an empty list shows the empty state; setEmptyState(true) is also what stops
              // the shimmer on this path.
              if (chapters.size() == 0) {
                setEmptyState(true);
              }
            }
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull CommonResponse data) {
              CommonResponse response = data;
              loadingMore = false;
              // Appended, not replaced, so pages build up in the list chapterAdapter already
              // holds.
              chapters.addAll(response.chapterList);
              nextPage = response.getCurrentBundleId();
              hasMoreItems = response.isLoadMore;
              binding.progressBar.setVisibility(View.GONE);
              // On the first page only, stops the shimmer, shows the chapters and hides the course
              // list.
              if (lastChapterId.equalsIgnoreCase("0")) {
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.rvContent.setVisibility(View.VISIBLE);
                binding.rvRecommendedContent.setVisibility(View.GONE);
              }
              // Built once with the title, section title, course name and hasMore of that moment;
              // later responses only notify it.
              if (chapterAdapter != null) {
                chapterAdapter.notifyDataSetChanged();
              } else {
                // Without an attached activity no adapter is built and null is set, so a later
                // response creates it.
                if (((RecommendedDocActivity) getActivity()) != null) {
                  chapterAdapter =
                      new RecentlyUsedBannerAdapter(
                          analytics,
                          false,
                          activity,
                          chapters,
                          docTitle,
                          nextPage,
                          sectionTitle,
                          courseName,
                          hasMore,
                          false);
                }
                binding.rvContent.setAdapter(chapterAdapter);
              }
            }

            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
              // Registered so that onDestroyView can cancel it.
              videoRequests.add(d);
            }
          });
  }

  /**
   * Keeps courses with a non-null category id equal to catId, so catId "3" drops courses of other
   * categories or none. On API levels below 24 the whole input is copied unfiltered. A new list is
   * returned either way.
   */
  public List filterCourses(String catId, List coursesSend) {
    List coursesList = new ArrayList();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      coursesList =
          (List)
              coursesSend.stream()
                  .filter(
                          (Predicate<Course>)
                                  course ->
                                          course.getCategoryId() != null
                                                  && course.getCategoryId()
                                                  .equals(catId))
                  .collect(Collectors.toList());
    } else {
      coursesList.addAll(coursesSend);
    }
    return coursesList;
  }

  public void showLockedDialog(int position, String packageName) {
    analytics.logEvent("DocVid_hdr_popup_locked_view", null);
    final SheetAndDialogBinding bindingLocked = SheetAndDialogBinding.inflateDialogLocked(LayoutInflater.from(activity));
    // CourseUnlockClickListener is given the fragment, package name and position for the dialog's
    // startInfinityText view.
    bindingLocked.startInfinityText.setOnClickListener(new CourseUnlockClickListener(this, packageName, position));
    // The message wraps the clicked course's name, passed in as packageName, between two string
    // resources.
    bindingLocked.tvDialogText.setText(
        context.getString(StringResources.access_all_content)
            + " "
            + packageName
            + " "
            + context.getString(StringResources.infinity_package));
    // Dismisses an earlier dialog so that only one is open at a time.
    if (lockedDialog != null && !activity.isFinishing()) lockedDialog.dismiss();
    lockedDialog =
        new AlertDialog.Builder(activity)
            .setView(bindingLocked.asLinearLayout())
            .setInverseBackgroundForced(false)
            .create();
    // Gives a transparent background inset by 20 pixels and removes dimming, so only the dialog
    // layout shows.
    if (lockedDialog.getWindow() != null) {
      ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
      lockedDialog.getWindow().getAttributes().dimAmount = 0.0f;
      InsetDrawable inset = new InsetDrawable(back, 20);
      lockedDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      lockedDialog.getWindow().setBackgroundDrawable(inset);
    }
    if (lockedDialog != null) {
      // VideosCancelListener is given this fragment; since outside touches are disabled below,
      // cancelling comes from the back key.
      lockedDialog.setOnCancelListener(new VideosCancelListener(this)
      );
    }
    // Showing on a finishing or destroyed activity would throw, so the dialog is shown only while
    // the activity is alive.
    if (!activity.isFinishing() && !activity.isDestroyed()) {
      lockedDialog.setCanceledOnTouchOutside(false);
      lockedDialog.show();
    }
  }

  public void setEmptyState(boolean show) {
    // Hides the lists and shimmer, then shows the folder image with the "no videos" text, which is
    // set only while a context exists.
    if (show) {
      binding.shimmerLayout.stopShimmer();
      binding.shimmerLayout.setVisibility(View.GONE);
      binding.rvRecommendedContent.setVisibility(View.GONE);
      binding.rvContent.setVisibility(View.GONE);
      binding.noDataView.getRoot().setVisibility(View.VISIBLE);
      binding.noDataView.emptyImageView.setImageResource(DrawableResources.ic_folder);
      if (context != null) {
        binding.noDataView.firstText.setText(context.getString(StringResources.no_videos_found));
      }

      binding.noDataView.secondText.setVisibility(View.GONE);
    } else {
      binding.rvContent.setVisibility(View.VISIBLE);
      binding.noDataView.getRoot().setVisibility(View.GONE);
    }
  }
}
