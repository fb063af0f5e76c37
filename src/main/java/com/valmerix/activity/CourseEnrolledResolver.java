/*
 * Handles the enrolled-courses response for the leave-category screen. It merges each purchased
 * course's category name and id into the activity's name-to-id map, then copies the map's names
 * into the adapter's list and refreshes it. API errors are ignored.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Adds the categories of the enrolled courses to the category list.
 */
public final class CourseEnrolledResolver extends ResponseResolver<CourseDictionary> {
    public final LeaveCategoryActivity activity;

    public CourseEnrolledResolver(LeaveCategoryActivity activity, Activity context, String classId) {
        super(context, true, true, "Course_Enrolled", classId);
        this.activity = activity;
    }

    @Override
    public final void onApiError(APIError apiError) {
    }

    @Override
    public void success(CourseDictionary courseDictionary) {
        // A null body, or a null or empty course list, leaves the screen unchanged.
        if (courseDictionary == null) return;
        List<Course> courses = courseDictionary.getPurchasedCourses();
        if (courses == null || courses.size() == 0) return;

        LeaveCategoryActivity act = activity;
        for (Course course : new ArrayList<>(courses)) {
            String catName = course.getCatName();
            // The first id seen for a name is kept: courses (Math, 1), (Math, 2), (Art, 3) give
            // Math to 1 and Art to 3.
            if (!act.selectedCategoryMap.containsKey(catName)) {
                String catId = course.getCatId();
                act.selectedCategoryMap.put(catName, catId);
            }
        }

        Set<String> keys = act.selectedCategoryMap.keySet();
        // All keys are appended, including names that were already in the map before this
        // response.
        act.categoryNames.addAll(keys);
        act.categoryAdapter.notifyDataSetChanged();
    }
}
