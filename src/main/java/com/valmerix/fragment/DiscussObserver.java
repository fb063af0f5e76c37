/*
 * Observes the view model's enrolled-courses list until it first gets a non-empty one. That list
 * replaces the fragment's enrolledCourses and refreshes its adapter, and then the observer
 * detaches itself.
 */
package com.valmerix.fragment;

import androidx.lifecycle.Observer;

import com.valmerix.viewmodels.DiscussTabViewModel;

import java.util.ArrayList;

public final class DiscussObserver implements Observer {
    public final SearchQuestionsFragment fragment;
    public final DiscussTabViewModel model;

    public DiscussObserver(SearchQuestionsFragment searchQuestionsFragment, DiscussTabViewModel discussTabViewModel) {
        this.fragment = searchQuestionsFragment;
        this.model = discussTabViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList list = (ArrayList) obj;
        if (list != null && list.size() != 0) {
            SearchQuestionsFragment searchQuestionsFragment = this.fragment;
            searchQuestionsFragment.enrolledCourses.clear();
            searchQuestionsFragment.enrolledCourses.addAll(list);
            searchQuestionsFragment.enrolledCoursesAdapter.notifyDataSetChanged();
            // Removing itself means later emissions are ignored. Null or empty emissions leave the
            // observer attached, so it keeps waiting for a real list.
            this.model.getEnrolledCourses().removeObserver(this);
        }
    }
}
