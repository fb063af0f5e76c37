/*
 * Fills the SearchContentFragment's course list from the enrolled-courses LiveData the first time
 * it delivers a non-empty list, then detaches itself.
 */
package com.valmerix.fragment;

import androidx.lifecycle.Observer;

import com.valmerix.datamodels.Course;
import com.valmerix.viewmodels.DiscussTabViewModel;

import java.util.ArrayList;

public final class DiscussTabObserver implements Observer<ArrayList<Course>> {
    public final SearchContentFragment fragment;
    public final DiscussTabViewModel viewModel;

    public DiscussTabObserver(SearchContentFragment fragment, DiscussTabViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(ArrayList<Course> courses) {
        // Null or empty emissions are ignored and leave the observer registered, so it keeps
        // waiting for the first real list.
        if (courses == null || courses.size() == 0) return;
        fragment.courses.clear();
        fragment.courses.addAll(courses);
        fragment.courseAdapter.notifyDataSetChanged();
        // After this removal, later changes to the enrolled courses no longer refresh the
        // fragment's list.
        viewModel.getEnrolledCourses().removeObserver(this);
    }
}
