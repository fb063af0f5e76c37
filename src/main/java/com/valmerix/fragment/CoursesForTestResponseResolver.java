/*
 * Handles the result of the "Testing_CourseHasTest" request for a courses-for-test fragment by
 * updating that fragment's binding, course list and adapter. The base ResponseResolver gets the
 * activity, request name and params, and then calls success with the course list or onApiError
 * with an error. Both callbacks first hide the progress bar and show the container. They then show
 * either the course list with its headers or the no-data panel.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.StringResources;
import com.valmerix.databinding.NoDataOptionsBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class CoursesForTestResponseResolver extends ResponseResolver<ArrayList<Course>> {

    /**
     * The fragment whose binding, courses list and courseAdapter both callbacks change; set once
     * in the constructor.
     */
    public final /* synthetic */ CoursesForTestFragment fragment;

    @Override
    public final void onApiError(APIError error) {
        CoursesForTestFragment coursesForTestFragment = this.fragment;
        // The view is released when the fragment's view is destroyed.
        if (coursesForTestFragment.binding == null) return;
        ((LinearLayout) coursesForTestFragment.binding.progressBar).setVisibility(View.GONE);
        ((LinearLayout) coursesForTestFragment.binding.containerLayout).setVisibility(View.VISIBLE);
        // The no-data panel is shown only while the fragment is attached to its activity, which
        // getString on the retry path needs. An empty message shows the panel's current text;
        // otherwise the error text is shown with a retry button.
        if(coursesForTestFragment.isAdded()) {
            ((NoDataOptionsBinding) coursesForTestFragment.binding.includedSection).rootView.setVisibility(View.VISIBLE);
            if (error.isEmptyMessage()) {
                ((NoDataOptionsBinding) coursesForTestFragment.binding.includedSection).noDataText.setVisibility(View.VISIBLE);
            } else {
                ((NoDataOptionsBinding) coursesForTestFragment.binding.includedSection).noDataText.setText(error.getMessage());
                ((NoDataOptionsBinding) coursesForTestFragment.binding.includedSection).buttonText.setText(coursesForTestFragment.getString(StringResources.retry));
                ((NoDataOptionsBinding) coursesForTestFragment.binding.includedSection).buttonText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The params string is passed unchanged to the base class together with the fixed request
     * name.
     */
    public CoursesForTestResponseResolver(CoursesForTestFragment coursesForTestFragment, FragmentActivity fragmentActivity, String params) {
        super(fragmentActivity, "Testing_CourseHasTest", params);
        this.fragment = coursesForTestFragment;
    }

    @Override
    public void success(ArrayList<Course> value) {
        CoursesForTestFragment coursesForTestFragment = this.fragment;
        // A response that arrives after the fragment's view is gone returns here, so no released
        // views are touched.
        if (coursesForTestFragment.binding == null) return;
        ((LinearLayout) coursesForTestFragment.binding.progressBar).setVisibility(View.GONE);
        ((LinearLayout) coursesForTestFragment.binding.containerLayout).setVisibility(View.VISIBLE);
        // A list of size 0 takes the no-data branch below, which leaves the previously shown
        // courses in the list.
        if (value.size() != 0) {
            new Gson();
            // The courses list is refilled in place rather than reassigned, and then courseAdapter
            // is told that its data changed.
            coursesForTestFragment.courses.clear();
            coursesForTestFragment.courses.addAll(value);
            coursesForTestFragment.courseAdapter.notifyDataSetChanged();
            // A retry after an empty result brings back the list and headers.
            ((NoDataOptionsBinding) coursesForTestFragment.binding.includedSection).rootView.setVisibility(View.GONE);
            ((ListView) coursesForTestFragment.binding.listLayout).setVisibility(View.VISIBLE);
            coursesForTestFragment.binding.tvHeader.setVisibility(View.VISIBLE);
            ((TextView) coursesForTestFragment.binding.tvSeeMore).setVisibility(View.VISIBLE);
            System.currentTimeMillis();
            return;
        }
        // For an empty result, the list, header and see-more link are hidden. The no-data panel is
        // reused to invite the user to join new courses, with its button and message text taken
        // from StringResources.
        coursesForTestFragment.binding.getRoot().setVisibility(View.VISIBLE);
        ((ListView) coursesForTestFragment.binding.listLayout).setVisibility(View.GONE);
        coursesForTestFragment.binding.tvHeader.setVisibility(View.GONE);
        ((TextView) coursesForTestFragment.binding.tvSeeMore).setVisibility(View.GONE);
        ((NoDataOptionsBinding) coursesForTestFragment.binding.includedSection).rootView.setVisibility(View.VISIBLE);
        ((NoDataOptionsBinding) coursesForTestFragment.binding.includedSection).buttonText.setText(StringResources.join_new_courses);
        ((NoDataOptionsBinding) coursesForTestFragment.binding.includedSection).noDataText.setText(StringResources.join_new_course_message);
    }
}
