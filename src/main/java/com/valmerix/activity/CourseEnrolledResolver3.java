/*
 * Handles the enrolled-courses response for the course analysis screen. It fills the activity's
 * course list and the parallel list of course names, sets the selection, and shows or hides the
 * course filter. On every outcome it then hides the progress wheel and the placeholder layout.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CourseEnrolledResolver3 extends ResponseResolver<CourseDictionary> {
    public final CourseAnalysisActivity activity;

    public CourseEnrolledResolver3(CourseAnalysisActivity activity, Activity context, String tag) {
        super(context, "Course_Enrolled", tag);
        this.activity = activity;
    }

    @Override
    public void success(CourseDictionary body) {
        // A null body leaves the lists and the selection as they were and only hides the loading
        // views below.
        if (body != null) {
            if (body.getPurchasedCourses() != null && body.getPurchasedCourses().size() != 0) {
                activity.courses.clear();
                // The old entries are cleared first, so a repeated response replaces the list
                // rather than adding to it.
                activity.courses.addAll(body.getPurchasedCourses());
                // placeholder entry at the top that stands for "all courses"
                Course course = new Course(0);
                // The placeholder goes in after addAll, so it sits at index 0 and the purchased
                // courses shift one place up.
                activity.courses.add(0, course);
                activity.courseNames.clear();
                // The names are built from the final list, so each name's index matches its
                // course's index, with index 0 holding the placeholder's title.
                for (Course listedCourse : activity.courses) {
                    activity.courseNames.add(listedCourse.getTitle());
                }
                activity.courseNameView.setText(StringResources.all_courses);
                // The activity index and the adapter index are both set to 0 so that they agree on
                // the placeholder entry.
                activity.selectedCourseIndex = 0;
                activity.courseAdapter.selectedIndex = 0;
                activity.filterCourseLayout.setVisibility(View.VISIBLE);
            } else {
                activity.courses.clear();
                activity.courseNames.clear();
                // An index of -1 marks that no course is selected when the list is empty.
                activity.selectedCourseIndex = -1;
                activity.filterCourseLayout.setVisibility(View.GONE);
            }
        }
        activity.progressWheel.stopSpinning();
        activity.progressWheel.setVisibility(View.GONE);
        activity.placeholderLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onApiError(APIError error) {
        activity.courses.clear();
        activity.courseNames.clear();
        // Leaves the same empty state as an empty list and hides the loading indicators.
        activity.selectedCourseIndex = -1;
        activity.filterCourseLayout.setVisibility(View.GONE);
        activity.progressWheel.stopSpinning();
        activity.progressWheel.setVisibility(View.GONE);
        activity.placeholderLayout.setVisibility(View.GONE);
    }
}
