/*
 * Handles the Course_Enrolled response on the change, add or remove class screen. Purchased course
 * names are merged into the activity's extras map with their course ids, all of its names are
 * added to courseNames, and count becomes the size of that collection. The second card is shown
 * only when more than one course is counted. API errors leave the screen unchanged.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class CourseEnrolledResolver2 extends ResponseResolver<CourseDictionary> {
    public final ChangeAddRemoveClassActivity activity;

    public CourseEnrolledResolver2(ChangeAddRemoveClassActivity activity, Activity context, String tag) {
        super(context, true, true, "Course_Enrolled", tag);
        this.activity = activity;
    }

    @Override
    public void success(CourseDictionary courseDictionary) {
        ChangeAddRemoveClassActivity activity = this.activity;

        if (courseDictionary != null && courseDictionary.getPurchasedCourses() != null && courseDictionary.getPurchasedCourses().size() != 0) {
            final ArrayList<Course> courses = new ArrayList<>(courseDictionary.getPurchasedCourses());
            for (Course course : courses) {
                // The first id seen for a name is kept, and later courses with the same name are
                // skipped, so A:1, B:2, A:3 gives {A:1, B:2}.
                if (!activity.extras.containsKey(course.getCourseName())) {
                    activity.extras.put(course.getCourseName(), course.getCouId());
                }
            }
            activity.courseNames.addAll(activity.extras.keySet());
            activity.count = activity.courseNames.size();
        } else {
            // A null body or an empty purchased list sets count to 0, which hides the second card.
            activity.count = 0;
        }

        StringBuilder count = new StringBuilder().append(activity.count);

        if(activity.count > 1){
            activity.binding.secondCardView.setVisibility(View.VISIBLE);
        }
        else{
            activity.binding.secondCardView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onApiError(APIError error) {

    }
}
