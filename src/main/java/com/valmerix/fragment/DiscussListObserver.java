/*
 * One-shot observer that copies the first non-empty enrolled-course list into the search
 * fragment's enrolledCourses and refreshes its course adapter. It then detaches itself from the
 * view model's enrolled-courses data.
 */
package com.valmerix.fragment;

import com.valmerix.viewmodels.DiscussTabViewModel;

import java.util.ArrayList;

public final class DiscussListObserver implements androidx.lifecycle.Observer {
    public final DiscussTabViewModel viewModel;
    public final SearchAllFragment discussFragment;

    public DiscussListObserver(SearchAllFragment discussFragment, DiscussTabViewModel viewModel) {
        this.discussFragment = discussFragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList list = (ArrayList) o;
        // Null or empty values are skipped and leave the observer attached until a non-empty list
        // arrives.
        if (list != null && list.size() != 0) {
            SearchAllFragment dfrag = this.discussFragment;
            dfrag.enrolledCourses.clear();
            dfrag.enrolledCourses.addAll(list);
            dfrag.courseAdapter.notifyDataSetChanged();
            this.viewModel.getEnrolledCourses().removeObserver(this);
        }
    }
}
