/*
 * Callback run when the user removes a course from the enrolled list on the explore screen. It
 * keeps three pieces of shared state in step: the fragment's courseIds and enrolledCourses lists,
 * and the course flag plus ResettableStringAdapter.names that drive the category grid. It then
 * refreshes the joined-count label and shows or hides the enrolled section depending on whether
 * any courses are left.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.adapter.ResettableStringAdapter;
import com.valmerix.callback.CourseRemoveCallback;
import com.valmerix.datamodels.Course;

import java.util.ArrayList;

public final class CourseRemovedListener implements CourseRemoveCallback {
    public final ExploreFragment fragment;

    public CourseRemovedListener(ExploreFragment exploreCourseFragment) {
        this.fragment = exploreCourseFragment;
    }

    @Override
    public final void onCourseRemoved(int position, String courseId, String courseTitle) {
        // The id is removed from courseIds first, so the count shown in the label below is already
        // the new one.
        this.fragment.courseIds.remove(courseId);
        ArrayList<Course> enrolledCourses = this.fragment.enrolledCourses;
        // This removes by value: it looks up the item at position and removes the first element
        // equal to it.
        enrolledCourses.remove(enrolledCourses.get(position));
        ResettableStringAdapter.clearIfZero(this.fragment.enrolledCourses.size());
        this.fragment.enrolledCourseAdapter.notifyDataSetChanged();
        // Scrolls to the last remaining item once the adapter has been told the list changed.
        this.fragment.binding.recyclerTertiary.scrollToPosition(this.fragment.enrolledCourses.size() - 1);
        // The label depends on how many ids remain. With one left it uses the join1 string; with
        // three it reads "<join> 3 <course2>".
        if (this.fragment.courseIds.size() == 1) {
            this.fragment.binding.textSeptenary.setText(this.fragment.getString(StringResources.join1));
        } else {
            this.fragment.binding.textSeptenary.setText(this.fragment.getString(StringResources.join) + " " + this.fragment.courseIds.size() + " " + this.fragment.getString(StringResources.course2));
        }
        // Every course whose title matches, ignoring case, is handled, not only the first one.
        for (Course course : this.fragment.courses) {
            if (course.getTitle().equalsIgnoreCase(courseTitle)) {
                // Clears the flag on the matching course itself, not on an index of the
                // enrolled list.
                course.setFlag(false);
                ArrayList<String> names = ResettableStringAdapter.names;
                // ResettableStringAdapter.names is a static list shared across screens, so the id
                // string is removed from it only when it is not empty.
                if (names.size() != 0) {
                    names.remove(course.getIdString());
                }
                this.fragment.childCategoryAdapter.notifyDataSetChanged();
            }
        }
        // When the last enrolled course is removed, the enrolled list and its label are both
        // hidden; otherwise both are shown again.
        if (this.fragment.enrolledCourses.size() == 0) {
            this.fragment.binding.recyclerTertiary.setVisibility(View.GONE);
            this.fragment.binding.textSeptenary.setVisibility(View.GONE);
        } else {
            this.fragment.binding.recyclerTertiary.setVisibility(View.VISIBLE);
            this.fragment.binding.textSeptenary.setVisibility(View.VISIBLE);
        }
    }
}
