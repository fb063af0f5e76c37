/*
 * One-shot observer of the enrolled-course list. The first non-empty list it receives replaces the
 * fragment's enrolled courses and refreshes their adapter. The observer then unregisters itself
 * from the view model's LiveData.
 */
package com.valmerix.fragment;

import androidx.lifecycle.Observer;

import com.valmerix.viewmodels.DiscussTabViewModel;

import java.util.ArrayList;

public final class DiscussObserver2 implements Observer {

    public final CourseListFragment fragment;
    public final DiscussTabViewModel viewModel;

    public DiscussObserver2(CourseListFragment fragment, DiscussTabViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList enrolledCourses = (ArrayList) obj;
        // Null or empty emissions are skipped, and the observer stays registered until a list with
        // at least one course arrives.
        if (enrolledCourses != null && enrolledCourses.size() != 0) {
            fragment.enrolledCourseList.clear();
            fragment.enrolledCourseList.addAll(enrolledCourses);
            fragment.enrolledCourseAdapter.notifyDataSetChanged();
            // Removing it after the first load means later emissions no longer overwrite the
            // fragment's list.
            viewModel.getEnrolledCourses().removeObserver(this);
        }
    }
}
