/*
 * One LiveData observer class serves two fragments, chosen by type. Type 0 treats the fragment as
 * a CourseSubFragment and the value as a list of CourseItem, filtering it into the
 * continue-learning section. Any other type treats the fragment as a SearchTestFragment and the
 * value as an ArrayList of enrolled courses. Both paths ignore null or empty values, which leaves
 * the current contents on screen.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.valmerix.datamodels.CourseItem;

import java.util.ArrayList;
import java.util.List;

public final class FragmentDataObserver implements Observer {

    /**
     * 0 selects the continue-learning path and any other value selects the enrolled-courses path,
     * so the fragment passed in must match the type or the casts in onChanged throw.
     */
    public final int type;
    public final Fragment fragment;

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                CourseSubFragment courseSubFragment = (CourseSubFragment) fragment;
                List list = (List) o;
                int i = CourseSubFragment.DEFAULT_INT;
                courseSubFragment.getClass();
                if (list == null || list.size() == 0)
                    return;
                list.size();
                // The list is rebuilt on each change, so items from an earlier emission never
                // linger.
                courseSubFragment.continueLearningItems.clear();
                ArrayList arrayList = new ArrayList();
                // Keep only the items that belong to the current course
                for (int index = 0; index < list.size(); index++) {
                    // courseId is the receiver of equals, so an item with a null course id just
                    // fails to match; with courseId "12", items with ids "12", "7" and "12" keep
                    // the first and third.
                    if (courseSubFragment.courseId.equals(((CourseItem) list.get(index)).getCourseId())) {
                        arrayList.add((CourseItem) list.get(index));
                        ((CourseItem) list.get(index)).getClass();
                        ((CourseItem) list.get(index)).getClass();
                    }
                }
                courseSubFragment.continueLearningItems.addAll(arrayList);
                // The view event is logged on every non-empty emission, even when the filter
                // leaves nothing to show.
                courseSubFragment.firebaseAnalytics.logEvent("CourseScr_continue_where_you_left_view", null);
                // The section is hidden when no item belongs to the current course.
                if (courseSubFragment.continueLearningItems.size() != 0) {
                    courseSubFragment.binding.includeContinueLearning.llContainer.setVisibility(View.VISIBLE);
                } else {
                    courseSubFragment.binding.includeContinueLearning.llContainer.setVisibility(View.GONE);
                }
                courseSubFragment.continueLearningItems.size();
                courseSubFragment.continueLearningAdapter.notifyDataSetChanged();
                break;

            default:
                SearchTestFragment testFragment = (SearchTestFragment) fragment;
                ArrayList courses = (ArrayList) o;
                int defaultInt = SearchTestFragment.DEFAULT_INT;
                testFragment.getClass();
                if (courses == null || courses.size() == 0)
                    return;
                // The existing list's contents are replaced in place rather than a new list being
                // assigned, then the adapter is told to redraw.
                testFragment.enrolledCourses.clear();
                testFragment.enrolledCourses.addAll(courses);
                testFragment.enrolledCoursesAdapter.notifyDataSetChanged();
                break;
        }
    }

    public FragmentDataObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
