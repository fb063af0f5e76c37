/*
 * When the subject list arrives, copies it into LearnFragment. It then creates a
 * CourseDetailsViewModel for each of the first three subjects and observes each with its own
 * observer class, bound to the fragment's lifecycle. A list of five subjects still loads only the
 * first three. A null or empty list changes nothing, not even the fragment's current list.
 */
package com.valmerix.fragment;

import androidx.lifecycle.Observer;

import com.valmerix.viewmodels.CourseDetailsViewModel;

import java.util.ArrayList;

public final class LearnSubjectsObserver implements Observer<ArrayList<String>> {
    public final LearnFragment fragment;

    public LearnSubjectsObserver(LearnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ArrayList<String> subjectList) {
        if (subjectList == null || subjectList.size() == 0) return;
        fragment.subjectList.clear();
        fragment.subjectList.addAll(subjectList);
        // After the early return subSize is at least 1, so the first subject is always loaded, and
        // the later blocks add the second and third as the list allows.
        int subSize = fragment.subjectList.size();
        if (subSize != 0) {
            CourseDetailsViewModel courseViewModel =
                    new CourseDetailsViewModel(fragment.getActivity(),
                            fragment.subjectList.get(0));
            // Observers are bound to the fragment's lifecycle, not the activity's.
            courseViewModel.courseDetailsLiveData.observe(fragment, new LearnDetailsObserver(fragment));
        }
        if (subSize >= 2) {
            CourseDetailsViewModel courseViewModel =
                    new CourseDetailsViewModel(fragment.getActivity(),
                            fragment.subjectList.get(1));
            courseViewModel.courseDetailsLiveData.observe(fragment,
                    new LearnDetailsObserver2(fragment));
        }
        if (subSize >= 3) {
            CourseDetailsViewModel courseViewModel =
                    new CourseDetailsViewModel(fragment.getActivity(),
                            fragment.subjectList.get(2));
            courseViewModel.courseDetailsLiveData.observe(fragment,
                    new CourseDetailsObserver3(fragment));
        }
    }
}
