/*
 * Handles the enrolled-courses response for the AllVediosOfCourses screen. It stops the loading
 * shimmer and keeps the purchased courses that match the screen's category. Those are shown
 * through a CourseListAdapter5, or an empty state naming the saved category appears when none
 * match. An error only stops the shimmer.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.StringResources;
import com.valmerix.adapter.CourseListAdapter5;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class CourseEnrolledCallback extends ResponseResolver<CourseDictionary> {
    public final AllVediosOfCourses screen;
    /**
     * The only constructor sets this to true, so every success stops the shimmer.
     */
    public final boolean showProgress;

    public CourseEnrolledCallback(AllVediosOfCourses allVediosOfCourses, FragmentActivity fragmentActivity, String params) {
        super(fragmentActivity, "Course_Enrolled", params);
        screen = allVediosOfCourses;
        showProgress = true;
    }

    @Override
    public void success(CourseDictionary courseDictionary) {
        AllVediosOfCourses allVediosOfCourses = screen;
        if (showProgress) {
            allVediosOfCourses.binding.shimmerLayout.stopShimmer();
            allVediosOfCourses.binding.shimmerLayout.setVisibility(View.GONE);
        }
        // A screen that is no longer added, or a null response, leaves the current list and views
        // unchanged.
        if (allVediosOfCourses.isAdded() && courseDictionary != null) {
            // The old list object is emptied, and then the field is replaced by the filtered
            // result.
            allVediosOfCourses.courses.clear();
            ArrayList<Course> purchasedCourses = courseDictionary.getPurchasedCourses();
            allVediosOfCourses.courses = allVediosOfCourses.filterCourses(allVediosOfCourses.categoryId, purchasedCourses);
            if (allVediosOfCourses.courses.size() > 0) {
                // Only with at least eight courses does the eighth one (index 7) get
                // setRowEnabled(true); for example, 10 courses flag index 7, while 7 courses flag
                // none.
                if (allVediosOfCourses.courses.size() > 7) {
                    allVediosOfCourses.courses.get(7).setRowEnabled(true);
                }
                allVediosOfCourses.courseAdapter = new CourseListAdapter5(allVediosOfCourses.activity, allVediosOfCourses.courses, allVediosOfCourses.context.getResources().getString(StringResources.select_a_course_to_view_Vids_blue), new ItemClickDispatcher(this, 0));
                allVediosOfCourses.binding.rvRecommendedContent.setAdapter(allVediosOfCourses.courseAdapter);
                // The adapter's itemCount is set to the full list size after it is attached, then
                // notifyDataSetChanged redraws the rows.
                allVediosOfCourses.courseAdapter.itemCount = allVediosOfCourses.courses.size();
                allVediosOfCourses.courseAdapter.notifyDataSetChanged();
                return;
            }
            allVediosOfCourses.setEmptyState(true);
            // For example, a saved catName of "Physics" gives "All upcoming videos for this
            // Physics will appear over here".
            allVediosOfCourses.binding.noDataView.secondText.setText("All upcoming videos for this " + allVediosOfCourses.prefs.getString("catName", "") + " will appear over here");
            allVediosOfCourses.binding.noDataView.secondText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onApiError(APIError aPIError) {
        // On error the previous list and empty state stay as they were.
        AllVediosOfCourses allVediosOfCourses = screen;
        allVediosOfCourses.binding.shimmerLayout.stopShimmer();
        allVediosOfCourses.binding.shimmerLayout.setVisibility(View.GONE);
    }
}
