/*
 * Shows the enrolled courses of one category and, once a course is chosen, its document chapters
 * on the same screen. Courses come from the host RecommendedDocActivity's enrolledCourses JSON,
 * narrowed by filterCourses to the category saved under "catId" in default preferences. Enrolled
 * courses are fetched over the network only when that filtered list is empty. Tapping an unlocked
 * course resets lastChapterId, clears the shared chapters list and calls loadDocs, whose RxJava
 * observer appends each page, swaps the course list for the chapter list on the first page, and
 * calls setEmptyState when nothing arrives. Locked courses open showLockedDialog instead, and
 * index 7 opens JoinNewCourseActivity.
 */
package com.valmerix.activity;

import android.annotation.SuppressLint;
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

import com.valmerix.ViewIds;
import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.adapter.CourseListAdapter5;
import com.valmerix.adapter.RecentlyUsedBannerAdapter;
import com.valmerix.databinding.AllcourseDocVidFragmentBinding;
import com.valmerix.databinding.SheetAndDialogBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.Course;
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
import java.util.stream.Collectors;

public class AllDocsOfCourses extends Fragment implements View.OnClickListener {
  /**
   * Filtered course list backing courseAdapter; onCreateView replaces it wholesale with the result
   * of filterCourses.
   */
  public List<Course> courses = new ArrayList<>();
  /**
   * A lastChapterId of "0" marks the first page of a course: a click resets it to "0" before
   * loadDocs, and onNext only swaps the visible list while it is still "0". categoryId is read
   * from the "catId" preference, while sectionId and courseName come from the last clicked course.
   */
  public String lastChapterId = "0", categoryId = "", sectionId, courseName;
  public LinearLayoutManager docsLayoutManager;
  public FragmentActivity activity;
  /**
   * hasMore is set from each docs response, loadingMore is cleared in onNext and onDestroyView,
   * and both are public so the scroll listener, which is given this fragment, can use them.
   * showHeader reaches the chapter adapter only when that adapter is built.
   */
  public boolean hasMore = true, loadingMore = false, showHeader = false;
  /**
   * Built on the first successful response only; later responses just notify it, because it holds
   * the same chapters list that onNext appends to.
   */
  public RecentlyUsedBannerAdapter chapterAdapter;
  /**
   * Set from getCurrentBundleId of each docs response.
   */
  public int nextPage;
  public String docTitle = "";
  public List<CategoryItem> allCourses;
  public int pageIndex, pageSize, totalCount;
  public UserCacheManager userCacheManager;
  public Context context;
  /**
   * One list instance for the whole view lifetime: clicks clear it and onNext appends to it, so
   * the adapter sharing it never needs replacing.
   */
  public ArrayList<SubCourseItem> chapters;
  public CourseListAdapter5 courseAdapter;
  public FirebaseAnalytics analytics;
  /**
   * Kept so that a new locked-course dialog can dismiss the previous one before it is shown.
   */
  public AlertDialog lockedDialog = null;
  public AllcourseDocVidFragmentBinding binding;
  /**
   * Holds the docs request subscriptions so onDestroyView can cancel them.
   */
  private final CompositeDisposable docsDisposables = new CompositeDisposable();

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // context and activity are cached here because onCreateView and the dialog code use them
    // directly. activity is later cast to RecommendedDocActivity, so this fragment only works
    // inside that host.
    this.context = context;
    this.activity = getActivity();
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = AllcourseDocVidFragmentBinding.inflate(getLayoutInflater());
    analytics = FirebaseAnalytics.getInstance(context);
    userCacheManager = new UserCacheManager(context);

    chapters = new ArrayList<>();
    binding.tvQuotes.setText(CommonUtil.Companion.getQuote(context));
    Gson gson = new Gson();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    // An empty category id keeps only courses whose category id is also the empty string, on API
    // 24 and above.
    categoryId = prefs.getString("catId", "");
    // Parses the host's enrolled-courses JSON into Course objects and keeps the ones of the saved
    // category.
    courses =
        filterCourses(
            categoryId,
            gson.fromJson(
                ((RecommendedDocActivity) activity).enrolledCourses,
                new TypeToken<List<Course>>() {}.getType()));
    binding.rvRecommendedContent.setLayoutManager(new LinearLayoutManager(getActivity()));
    docsLayoutManager = new LinearLayoutManager(getActivity());
    courseAdapter =
        new CourseListAdapter5(
            activity,
            courses,
            context.getResources().getString(StringResources.select_a_course_to_view_Docs_red),
            (position, v) -> {
              // Taken before the branches so that showLockedDialog, which puts courseName in its
              // text, names the clicked course; a null name becomes "".
              courseName =
                  courseAdapter.courses.get(position).getName() != null
                      ? courseAdapter.courses.get(position).getName()
                      : "";
              // Index 7 is the "see all" row: it logs an event, marks the row, and opens
              // JoinNewCourseActivity with default_selection "all_courses". It returns before any
              // selection or docs load happens.
              if (position == 7) {
                analytics.logEvent("LearnScr_header_alldocs_7th_clicks", null);
                courseAdapter.courses.get(position).setRowEnabled(true);
                courseAdapter.notifyItemChanged(position);
                courseAdapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                bundle.putString("default_selection", "all_courses");
                Intent intent = new Intent(getActivity(), JoinNewCourseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                return;
              }

              if (courseAdapter.courses.get(position).getIslock()) {
                showLockedDialog(position, courseAdapter.courses.get(position).getName());
              } else {
                // Makes the host's main button unclickable once an unlocked course is chosen; the
                // host binding is only touched while the fragment is attached.
                if (getActivity() != null
                    && ((RecommendedDocActivity) getActivity()).binding.itemMainBtn != null) {
                  ((RecommendedDocActivity) getActivity()).binding.itemMainBtn.setClickable(false);
                }
                // The event name uses a 1-based position, e.g. position 2 logs
                // "LearnScr_header_alldocs_3_clicks".
                analytics.logEvent("LearnScr_header_alldocs_" + (position + 1) + "_clicks", null);

                courseAdapter.setSelectedPosition(position);
                courseAdapter.notifyDataSetChanged();
                docTitle = courseAdapter.courses.get(position).getName();
                courseName = courseAdapter.courses.get(position).getName();
                sectionId = courses.get(position).get_id();
                // showHeader is true only when the shimmer is not showing, that is, when the
                // course list was already loaded.
                showHeader = binding.shimmerLayout.getVisibility() != View.VISIBLE;
                // Resetting to "0" and clearing chapters makes the next response count as the
                // first page of the newly chosen course.
                lastChapterId = "0";
                chapters.clear();
                loadDocs(courseAdapter.courses.get(position).get_id());
              }
            });
    // rvContent shows chapters with its own layout manager, while rvRecommendedContent shows the
    // course list; loadDocs toggles their visibility.
    binding.rvContent.setLayoutManager(docsLayoutManager);
    binding.rvContent.setHasFixedSize(false);
    binding.rvRecommendedContent.setAdapter(courseAdapter);
    List<Course> list = this.courses;
    // With courses already known, the list is shown at once. Otherwise the shimmer runs while
    // enrolled courses are requested, and CourseDocsResolver is given this fragment to handle the
    // reply.
    if (list != null && list.size() > 0) {
      // The adapter's itemCount is set by hand to match the list size.
      courseAdapter.itemCount = this.courses.size();
      if (this.courses.size() > 7) { // Put the rowEnabled flag on the item at index 7
        this.courses.get(7).setRowEnabled(true);
      }
      courseAdapter.notifyDataSetChanged();

      binding.shimmerLayout.stopShimmer();
      binding.shimmerLayout.setVisibility(View.GONE);
    } else {
      binding.shimmerLayout.startShimmer();
      CommonParams.Builder builder = new CommonParams.Builder();
      builder.addIfNotNull("YOUR_API_KEY", "apiKey");
      builder.addIfNotNull(userCacheManager.getUserId(), "UserId");
      builder.addIfNotNull(1, "ShowCourseProgress");
      CommonParams params = androidx.activity.m.buildWithToken(userCacheManager, builder, "token", builder);
      RestClient.getNewApiInterfaceWithLogging()
          .getEnrolledCourses(params.getMap())
          .enqueue(
              new CourseDocsResolver(
                  this,
                  getActivity(),
                  params.toString(),
                  params));
    }
    // The scroll listener is given this fragment, whose public paging fields it can read and
    // change.
    binding.rvContent.addOnScrollListener(new AllDocsScrollListener(this));
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getView() == null) {
      return;
    }
    // The view must be focusable and focused to receive key events; without this the back listener
    // never fires.
    getView().setFocusableInTouchMode(true);
    getView().requestFocus();
    getView()
        .setOnKeyListener(
            (v, keyCode, event) -> {
              // Back finishes the whole host activity instead of stepping back; returning true
              // consumes the key.
              if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (getActivity() != null) {
                  getActivity().finish();
                }
                return true;
              }
              return false;
            });
  }

  @Override
  public void onDestroyView() {
    // clear() disposes pending requests so their callbacks never touch the released binding, yet
    // keeps the container usable if the view is created again. loadingMore is reset so a new view
    // can start loading.
    docsDisposables.clear();
    loadingMore = false;
    super.onDestroyView();
  }

  /** Loads the Docs of a Course */
  public void loadDocs(String courseId) {
    // Shows rvContent and hides the no-data view before the request, undoing any earlier empty
    // state.
    setEmptyState(false);
    CommonParams.Builder builder = new CommonParams.Builder();
    builder.addIfNotNull("YOUR_API_KEY", "apiKey");
    androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", courseId, "courseId");
    // lastChapterId selects the page; "0" asks for the first chapters of courseId.
    builder.addIfNotNull(lastChapterId, "lastchapterid");
    CommonParams params = new CommonParams(builder);

    // Any failure is logged to analytics before ErrorMapper handles it. The request runs on the io
    // scheduler, and results arrive on the main thread, where the views are changed.
    RestClient.getApiInterfaceWithRxJava()
        .getCourseAllDoc(params.getMap())
        .doOnError(throwable -> analytics.logEvent("Er_alldocs", null))
        .onErrorResumeNext(new ErrorMapper(2))
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<CommonResponse>() {
              @Override
              public void onSubscribe(Disposable d) {
                // Registered so that onDestroyView can cancel this request.
                docsDisposables.add(d);
              }

              @Override
              public void onNext(@io.reactivex.rxjava3.annotations.NonNull CommonResponse data) {
                // Clears the in-flight flag and hides the bottom progress bar as soon as a page
                // arrives.
                loadingMore = false;
                binding.progressBar.setVisibility(View.GONE);
                CommonResponse response = data;
                // Add new data to the list
                chapters.addAll(response.chapterList);
                nextPage = response.getCurrentBundleId();
                // isLoadMore tells whether another page exists.
                hasMore = response.isLoadMore;
                // Only the first page hides the shimmer, shows the chapter list and hides the
                // course list; later pages leave the layout as it is.
                if (lastChapterId.equalsIgnoreCase("0")) {
                  binding.shimmerLayout.stopShimmer();
                  binding.shimmerLayout.setVisibility(View.GONE);
                  binding.rvContent.setVisibility(View.VISIBLE);
                  binding.rvRecommendedContent.setVisibility(View.GONE);
                }
                // Refresh the existing adapter or create it on the first page
                if (chapterAdapter != null) {
                  chapterAdapter.notifyDataSetChanged();
                } else {
                  // Without an attached activity no adapter is built and setAdapter receives null,
                  // so a later response tries to build it again.
                  if (getActivity() != null) {
                    chapterAdapter =
                        new RecentlyUsedBannerAdapter(
                            analytics,
                            true,
                            activity,
                            chapters,
                            docTitle,
                            nextPage,
                            sectionId,
                            courseName,
                            showHeader,
                            false);
                  }
                  binding.rvContent.setAdapter(chapterAdapter);
                }
              }

              @Override
              public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
                // An error after some pages keeps the loaded chapters; only a course with nothing
                // loaded shows the empty state.
                if (chapters.size() == 0) {
                  setEmptyState(true);
                }
              }

              @Override
              public void onComplete() {
                // A completed request that produced no chapters also shows the empty state, e.g.
                // for a course with zero docs.
                if (chapters.size() == 0) {
                  setEmptyState(true);
                }
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
              }
            });
  }

  /**
   * Keeps courses whose category id is non-null and equal to catId, so with catId "5" only courses
   * of category "5" remain. Below API 24 no filtering happens and every course is copied. A new
   * list is returned in both cases.
   */
  public List filterCourses(String catId, List coursesSend) {
    List coursesList = new ArrayList();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      coursesList =
          (List)
              coursesSend.stream()
                  .filter(
                      c -> ((Course) c).getCategoryId()!= null &&
                          ((Course) c).getCategoryId().equals(catId)
                  )
                  .collect(Collectors.toList());
    } else {
      coursesList.addAll(coursesSend);
    }
    return coursesList;
  }

  @SuppressLint("SetTextI18n")
  public void showLockedDialog(int position, String packageName) {
    analytics.logEvent("DocVid_hdr_popup_locked_view", null);
    final SheetAndDialogBinding bindingLocked =
        SheetAndDialogBinding.inflateDialogLocked(LayoutInflater.from(activity));
    bindingLocked.startInfinityText.setOnClickListener(new CourseBuyClickListener(this, packageName, position));
    // The message wraps courseName, which the course click set before calling this, between two
    // string resources. The packageName parameter goes only to the buy listener.
    bindingLocked.tvDialogText.setText(
        context.getString(StringResources.access_all_content)
            + " "
            + courseName
            + " "
            + context.getString(StringResources.infinity_package));

    // Dismisses a dialog left from an earlier tap so that only one locked dialog is open.
    if (lockedDialog != null && !activity.isFinishing()) {
      lockedDialog.dismiss();
    }

    lockedDialog =
        new AlertDialog.Builder(activity)
            .setView(bindingLocked.asLinearLayout())
            .setInverseBackgroundForced(false)
            .create();

    // Gives a transparent background inset by 20 pixels on each side and turns dimming off, so
    // only the dialog's own layout shows over the screen.
    if (lockedDialog.getWindow() != null) {
      ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
      lockedDialog.getWindow().getAttributes().dimAmount = 0.0f;
      InsetDrawable inset = new InsetDrawable(back, 20);
      lockedDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      lockedDialog.getWindow().setBackgroundDrawable(inset);
    }

    if (lockedDialog != null) {
      // DocsCancelListener is given this fragment and runs when the dialog is cancelled, e.g. by
      // the back key, since outside touches do not cancel it.
      lockedDialog.setOnCancelListener(new DocsCancelListener(this));
    }

    // Showing a dialog on a finishing or destroyed activity would throw, so it is shown only while
    // the activity is alive.
    if (!activity.isFinishing() && !activity.isDestroyed()) {
      lockedDialog.setCanceledOnTouchOutside(false);
      lockedDialog.show();
    }
  }

  /** Shows the empty state when no data is found, or hides it and shows the content list */
  public void setEmptyState(boolean show) {
    // Hides both lists and the shimmer, then shows the folder image with the "no documents" text;
    // the text is set only while a context exists.
    if (show) {
      binding.shimmerLayout.stopShimmer();
      binding.shimmerLayout.setVisibility(View.GONE);
      binding.rvRecommendedContent.setVisibility(View.GONE);
      binding.rvContent.setVisibility(View.GONE);
      binding.noDataView.getRoot().setVisibility(View.VISIBLE);
      binding.noDataView.emptyImageView.setImageResource(DrawableResources.ic_folder);
      if (context != null) {
        binding.noDataView.firstText.setText(
            context.getString(StringResources.no_documents_found));
      }
      binding.noDataView.secondText.setVisibility(View.GONE);
    } else {
      binding.rvContent.setVisibility(View.VISIBLE);
      binding.noDataView.getRoot().setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View view) {
    // The header cards switch the host's view pager: viewed items go to page 1 and saved items to
    // page 2.
    if (view.getId() == ViewIds.cvViewedVideoDocs) { // viewed docs or videos
      analytics.logEvent("LearnScr_headerDocVidScr_recomm_viewed", null);
      if (getActivity() != null) {
        ((RecommendedDocActivity) getActivity()).binding.viewPager.setCurrentItem(1);
      }
    }
    if (view.getId() == ViewIds.cvSavedVideoDocs) { // saved docs or videos
      analytics.logEvent("LearnScr_headerDocVidScr_recomm_saved", null);
      if (getActivity() != null) {
        ((RecommendedDocActivity) getActivity()).binding.viewPager.setCurrentItem(2);
      }
    }
  }
}
