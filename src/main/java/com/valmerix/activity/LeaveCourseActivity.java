/*
 * Lists the user's enrolled courses with their progress and lets the user remove them one at a
 * time. onCreate wires the back button, swipe-to-refresh and the try-again text, and builds a
 * CourseAdapter over the shared courses list. Each row's close click reaches an anonymous
 * RemoveCourseCallback, which sends a removal request handled by RemoveCourseResolver with the row
 * index. loadEnrolledCourses shows the placeholder and spinner, fetches courses with progress,
 * then either refills the list in reverse order or shows an error state. Leaving the screen sends
 * a local "enrolled_courses" broadcast.
 */
package com.valmerix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.DrawableIds;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import java.util.Collections;

public class LeaveCourseActivity extends BaseActivity {

    public static final int initialIndex = 0;
    public ListView courseListView;
    public CourseAdapter courseAdapter;
    public UserCacheManager userCacheManager;
    /**
     * The same list object is given to CourseAdapter; it is cleared and refilled in place so the
     * adapter sees updates after notifyDataSetChanged.
     */
    public ArrayList<Course> courses;
    public RelativeLayout placeholderLayout;
    public TextView placeholderText;
    public ProgressWheel progressWheel;
    public LinearLayout noInternetLayout;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);
        setContentView(LayoutRes.activity_leave_course);
        this.userCacheManager = new UserCacheManager(this);
        this.courses = new ArrayList();
        ImageView backButton = (ImageView) findViewById(ViewIds.ivBackButton);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(ViewIds.tvTitle)).setText(StringResources.leave_courses);
        // Pulling to refresh reruns the same load. The spinner is stopped in both the success and
        // error handlers.
        this.swipeRefreshLayout = findViewById(ViewIds.mSwipeRefreshLayout);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LeaveCourseActivity.this.loadEnrolledCourses();
            }
        });
        courseListView = (ListView) findViewById(ViewIds.lvLeaveCourses);
        // The anonymous callback ignores any index outside 0 to size-1. For a valid index it sends
        // that course's id with the token and apiKey. RemoveCourseResolver receives the callback,
        // the activity, the parameter text and the index.
        courseAdapter = new CourseAdapter(this, courses, new RemoveCourseCallback(this) {
            @Override
            public void onItemClick(int i, View view) {
                if (i > -1) {
                    if (i < LeaveCourseActivity.this.courses.size()) {
                        Course course = LeaveCourseActivity.this.courses.get(i);
                        final CommonParams.Builder builder = new CommonParams.Builder();
                        androidx.activity.i0.addTokenAndParam(LeaveCourseActivity.this.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
                        builder.addIfNotNull(course.getIdString(), "CourseId");
                        // The parameters are made straight from the builder here rather than
                        // through a build call.
                        CommonParams commonParams = new CommonParams(builder);
                        RestClient.getNewApiInterface().removeEnrolledCourse(commonParams.getMap()).enqueue(new RemoveCourseResolver(this, LeaveCourseActivity.this, commonParams.toString(), i));
                    }
                }
            }
        });
        courseListView.setAdapter(courseAdapter);
        placeholderLayout = (RelativeLayout) findViewById(ViewIds.rlPlaceholder);
        placeholderText = (TextView) findViewById(ViewIds.tvPlaceholder);
        progressWheel = (ProgressWheel) findViewById(ViewIds.progress_wheel);
        noInternetLayout = (LinearLayout) findViewById(ViewIds.llNoInternet);
        ((TextView) findViewById(ViewIds.tvTryAgain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadEnrolledCourses();
            }
        });
        loadEnrolledCourses();
    }

    @Override
    public final void onDestroy() {
        // onDestroy sends this broadcast each time it runs, which includes recreation on a
        // configuration change.
        Intent intent = new Intent("enrolled_courses");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        super.onDestroy();
    }

    /** A course row's close click; RemoveCourseResolver drops the row through its activity. */
    public abstract static class RemoveCourseCallback implements ItemClickListener {
        public final LeaveCourseActivity activity;

        public RemoveCourseCallback(LeaveCourseActivity activity) {
            this.activity = activity;
        }
    }

    public final class CourseAdapter extends BaseAdapter {
        public final ArrayList<Course> courses;
        public final Context context;
        public final ItemClickListener itemClickListener;

        public CourseAdapter(Context context, ArrayList<Course> arrayList, ItemClickListener itemClickListener) {
            this.context = context;
            this.courses = arrayList;
            this.itemClickListener = itemClickListener;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View rowView;
            // A recycled row is reused, but its child views are still looked up on every call.
            if (view == null) {
                rowView = LayoutInflater.from(this.context).inflate(LayoutRes.item_view_leave_course, viewGroup, false);
            } else {
                rowView = view;
            }
            Course course = this.courses.get(i);
            ImageView ivImage = (ImageView) rowView.findViewById(ViewIds.ivCourseImage);
            TextView tvTitle = (TextView) rowView.findViewById(ViewIds.tvTitle);
            TextView tvClose = (TextView) rowView.findViewById(ViewIds.tvClose);
            TextView tvProgress = (TextView) rowView.findViewById(ViewIds.tvProgress);
            ProgressBar pbCourseProgress = (ProgressBar) rowView.findViewById(ViewIds.pbCourseProgress);
            tvTitle.setText(course.getTitle());
            // Picasso shows no_image_icon until the course image loads; the null callback means
            // load results are not observed.
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(course.getImage());
            request.placeholder(DrawableIds.no_image_icon);
            request.into(ivImage, null);
            // Zero progress shows an empty bar and no text. For example, 45 sets the bar to 45 and
            // the text to "45% " followed by the done1 string.
            if (course.getProgress() == 0) {
                pbCourseProgress.setProgress(0);
                tvProgress.setText("");
            } else {
                pbCourseProgress.setProgress(course.getProgress());
                tvProgress.setText(String.format("%s%% " + LeaveCourseActivity.this.getString(StringResources.done1), Integer.valueOf(course.getProgress())));
            }
            // The listener is replaced on every getView because recycled rows move between
            // positions; it reports the current position i.
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseAdapter.this.itemClickListener.onItemClick(i, view);
                }
            });
            return rowView;
        }

        @Override
        public int getCount() {
            ArrayList<Course> list = this.courses;
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return this.courses.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position itself serves as the row id, so ids are not stable across list changes.
            return (long) i;
        }
    }

    /**
     * Resets the screen to its loading state, then asks for enrolled courses with progress values.
     * The callback fills the list or shows an empty or error state.
     */
    public final void loadEnrolledCourses() {
        this.placeholderLayout.setVisibility(View.VISIBLE);
        TextView textView = this.placeholderText;
        textView.setText(CommonUtil.Companion.getLoadingText(this));
        progressWheel.startSpinning();
        progressWheel.setVisibility(View.VISIBLE);
        noInternetLayout.setVisibility(View.GONE);
        CommonParams.Builder builder = new CommonParams.Builder();
        // ShowCourseProgress is 1 here so each course carries the progress value that getView
        // shows.
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(this.userCacheManager.getUserId(), "UserId");
        builder.addIfNotNull(1, "ShowCourseProgress");
        final CommonParams buildCommonParams = androidx.activity.m.buildWithToken(this.userCacheManager, builder, "token", builder);
        RestClient.getNewApiInterface().getEnrolledCourses(buildCommonParams.getMap()).enqueue(new ResponseResolver<CourseDictionary>(this, "Course_Enrolled", buildCommonParams.toString()) {
            @Override
            public void success(CourseDictionary courseDictionary) {
                LeaveCourseActivity.this.swipeRefreshLayout.setRefreshing(false);
                LeaveCourseActivity.this.progressWheel.stopSpinning();
                LeaveCourseActivity.this.progressWheel.setVisibility(View.GONE);
                // A null dictionary stops the spinner but leaves the placeholder visible with its
                // loading text.
                if (courseDictionary != null) {
                    // A null or empty purchased list keeps the placeholder visible with
                    // no_courses_found. Rows already in the list are left unchanged.
                    if (courseDictionary.getPurchasedCourses() == null || courseDictionary.getPurchasedCourses().size() == 0) {
                        LeaveCourseActivity.this.placeholderText.setText(StringResources.no_courses_found);
                        return;
                    }
                    ArrayList<Course> courseList = courseDictionary.getPurchasedCourses();
                    // The list is reversed in place, so [A, B, C] is shown as [C, B, A].
                    Collections.reverse(courseList);
                    LeaveCourseActivity.this.courses.clear();
                    LeaveCourseActivity.this.courses.addAll(courseList);
                    LeaveCourseActivity.this.courseAdapter.notifyDataSetChanged();
                    // Throws NullPointerException if the list view reference is null.
                    java.util.Objects.requireNonNull(LeaveCourseActivity.this.courseListView);
                    LeaveCourseActivity.this.placeholderLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onApiError(APIError aPIError) {
                LeaveCourseActivity.this.placeholderLayout.setVisibility(View.VISIBLE);
                LeaveCourseActivity.this.swipeRefreshLayout.setRefreshing(false);
                LeaveCourseActivity.this.progressWheel.stopSpinning();
                LeaveCourseActivity.this.progressWheel.setVisibility(View.GONE);
                // A network error shows the no-internet layout and keeps the placeholder's loading
                // text. Other errors show the API message and hide that layout.
                if (aPIError.isNetworkError()) {
                    LeaveCourseActivity.this.noInternetLayout.setVisibility(View.VISIBLE);
                    return;
                }
                LeaveCourseActivity.this.placeholderText.setText(aPIError.getMessage());
                LeaveCourseActivity.this.noInternetLayout.setVisibility(View.GONE);
            }
        });
    }
}
