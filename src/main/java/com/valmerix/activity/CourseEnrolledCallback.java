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
    public final boolean showProgress;

    public CourseEnrolledCallback(AllVediosOfCourses allVediosOfCourses, FragmentActivity fragmentActivity, String str) {
        super(fragmentActivity, "Course_Enrolled", str);
        screen = allVediosOfCourses;
        showProgress = true;
    }

    @Override
    public void success(CourseDictionary courseDictionary) {
        boolean z = showProgress;
        AllVediosOfCourses allVediosOfCourses = screen;
        if (z) {
            allVediosOfCourses.binding.loadingView.d();
            allVediosOfCourses.binding.loadingView.setVisibility(View.GONE);
        }
        if (allVediosOfCourses.isAdded() && courseDictionary != null) {
            allVediosOfCourses.courses.clear();
            ArrayList<Course> purchasedCourses = courseDictionary.getPurchasedCourses();
            allVediosOfCourses.courses = allVediosOfCourses.filterCourses(allVediosOfCourses.categoryId, purchasedCourses);
            if (allVediosOfCourses.courses.size() > 0) {
                if (allVediosOfCourses.courses.size() > 7) {
                    allVediosOfCourses.courses.get(7).setRowEnabled(true);
                }
                allVediosOfCourses.courseAdapter = new CourseListAdapter5(allVediosOfCourses.activity, allVediosOfCourses.courses, allVediosOfCourses.context.getResources().getString(StringResources.select_a_course_to_view_Vids_blue), new CourseEnrolledClickListener(this, 0));
                allVediosOfCourses.binding.recyclerView.setAdapter(allVediosOfCourses.courseAdapter);
                allVediosOfCourses.courseAdapter.itemCount = allVediosOfCourses.courses.size();
                allVediosOfCourses.courseAdapter.g();
                return;
            }
            allVediosOfCourses.binding.emptyState.emptyLayout.setVisibility(View.VISIBLE);
            allVediosOfCourses.binding.emptyState.actionButton.setVisibility(View.GONE);
            allVediosOfCourses.binding.emptyState.secondaryAction.setVisibility(View.GONE);
            allVediosOfCourses.binding.emptyState.emptyImage.setVisibility(View.VISIBLE);
            allVediosOfCourses.binding.emptyState.extraView.setVisibility(View.GONE);
            allVediosOfCourses.binding.emptyState.extraAction.setVisibility(View.GONE);
            allVediosOfCourses.binding.emptyState.titleText.setText(allVediosOfCourses.getString(StringResources.no_videos_found));
            allVediosOfCourses.binding.emptyState.messageText.setText("All upcoming videos for this " + allVediosOfCourses.prefs.getString("catName", "") + " will appear over here");
            allVediosOfCourses.binding.emptyState.illustration.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onApiError(APIError aPIError) {
        AllVediosOfCourses allVediosOfCourses = screen;
        allVediosOfCourses.binding.loadingView.d();
        allVediosOfCourses.binding.loadingView.setVisibility(View.GONE);
    }
}
