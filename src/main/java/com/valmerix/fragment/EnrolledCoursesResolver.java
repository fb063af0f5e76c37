/*
 * Handles the Course_Enrolled API call for the unattempted-test screen. Both outcomes first hide
 * the loading view and show the content layout. On success, the course list is filled with
 * purchased courses passed through filterValid. On an API error, the error screen opens with the
 * request details and the current activity is closed.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.StringResources;
import com.valmerix.activity.ErrorActivity;
import com.valmerix.activity.ItemClickDispatcher;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.adapter.CourseListAdapter5;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

import org.json.JSONObject;

public final class EnrolledCoursesResolver extends ResponseResolver<CourseDictionary> {

    public final UnAttemptedTestFragment fragment;
    /**
     * Request parameters, kept so the error screen receives them as a JSON string.
     */
    public final CommonParams params;

    @Override
    public final void onApiError(APIError aPIError) {
        UnAttemptedTestFragment unAttemptedTestFragment = this.fragment;
        unAttemptedTestFragment.binding.loadingView.setVisibility(View.GONE);
        unAttemptedTestFragment.binding.contentLayout.setVisibility(View.VISIBLE);
        // The error screen starts only while the fragment is attached and has an activity;
        // otherwise the error is dropped after the view update.
        if (!unAttemptedTestFragment.isAdded() || unAttemptedTestFragment.getActivity() == null) {
            return;
        }
        // Extras carry the error code and message, the screen and API names, the params as JSON,
        // and RecommendedDocActivity's class name as the destination.
        unAttemptedTestFragment.getActivity().startActivity(new Intent(unAttemptedTestFragment.getActivity(), (Class<?>) ErrorActivity.class).putExtra("error_code", aPIError.getErrorCode()).putExtra("error_message", aPIError.getErrorMessage()).putExtra("screen_name", "AllDocsOfCourses").putExtra("api_name", "Course_Enrolled").putExtra("PARAMS", new JSONObject(this.params.getMap()).toString()).putExtra("destination_class", RecommendedDocActivity.class.getName()));
        unAttemptedTestFragment.getActivity().finish();
    }

    @Override
    public final void success(CourseDictionary courseDictionary) {
        UnAttemptedTestFragment unAttemptedTestFragment = this.fragment;
        unAttemptedTestFragment.binding.loadingView.setVisibility(View.GONE);
        unAttemptedTestFragment.binding.contentLayout.setVisibility(View.VISIBLE);
        // A detached fragment or a null body leaves the course list hidden and unchanged.
        if (!unAttemptedTestFragment.isAdded() || courseDictionary == null) {
            return;
        }
        unAttemptedTestFragment.binding.coursesRecyclerView.setLayoutManager(new LinearLayoutManager(unAttemptedTestFragment.activity));
        // The filtered list replaces courses on the fragment, and the adapter below is built from
        // it.
        unAttemptedTestFragment.courses = UnAttemptedTestFragment.filterValid(courseDictionary.getPurchasedCourses());
        unAttemptedTestFragment.courses.size();
        unAttemptedTestFragment.courseAdapter = new CourseListAdapter5(unAttemptedTestFragment.activity, unAttemptedTestFragment.courses, unAttemptedTestFragment.getString(StringResources.select_course_view_tests_yellow), new ItemClickDispatcher(unAttemptedTestFragment, 4));
        // itemCount is set to the full size of the filtered list after the adapter is constructed.
        unAttemptedTestFragment.courseAdapter.itemCount = unAttemptedTestFragment.courses.size();
        unAttemptedTestFragment.binding.coursesRecyclerView.setAdapter(unAttemptedTestFragment.courseAdapter);
        unAttemptedTestFragment.binding.coursesRecyclerView.setVisibility(View.VISIBLE);
    }

    public EnrolledCoursesResolver(UnAttemptedTestFragment unAttemptedTestFragment, FragmentActivity fragmentActivity, String params, CommonParams commonParams) {
        super(fragmentActivity, "Course_Enrolled", params);
        this.fragment = unAttemptedTestFragment;
        this.params = commonParams;
    }
}
