/*
 * Handles the "Course_Enrolled" reply for the AllDocsOfCourses fragment, and stops and hides the
 * shimmer first on both paths. An error opens ErrorActivity with the error code and message, the
 * screen and API names, the request params as JSON and RecommendedDocActivity as the destination,
 * then finishes the host. Success filters the purchased courses by the fragment's categoryId and
 * shows them through a new CourseListAdapter5. Both paths act only while the fragment is added.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.StringResources;
import com.valmerix.adapter.CourseListAdapter5;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class CourseDocsResolver extends ResponseResolver<CourseDictionary> {
    public final AllDocsOfCourses docsFragment;
    /**
     * Kept only so the error screen can receive the request parameters, serialized as JSON.
     */
    public final CommonParams params;

    public CourseDocsResolver(AllDocsOfCourses allDocsOfCourses, FragmentActivity fragmentActivity, String params, CommonParams commonParams) {
        super(fragmentActivity, "Course_Enrolled", params);
        this.docsFragment = allDocsOfCourses;
        this.params = commonParams;
    }

    @Override
    public final void onApiError(APIError aPIError) {
        this.docsFragment.binding.shimmerLayout.stopShimmer();
        this.docsFragment.binding.shimmerLayout.setVisibility(View.GONE);
        // Launching the error screen needs a live host activity, so a detached fragment just stops
        // after hiding the shimmer.
        if (this.docsFragment.isAdded() && this.docsFragment.getActivity() != null) {
            this.docsFragment.getActivity().startActivity(new Intent(this.docsFragment.getActivity(), ErrorActivity.class).putExtra("error_code", aPIError.getErrorCode()).putExtra("error_message", aPIError.getErrorMessage()).putExtra("screen_name", "AllDocsOfCourses").putExtra("api_name", "Course_Enrolled").putExtra("PARAMS", new JSONObject(this.params.getMap()).toString()).putExtra("destination_class", RecommendedDocActivity.class.getName()));
            // The host is finished after the launch, so ErrorActivity takes its place on the back
            // stack.
            this.docsFragment.getActivity().finish();
        }
    }

    @Override
    public void success(CourseDictionary dictionary) {
        AllDocsOfCourses docsFragment = this.docsFragment;
        docsFragment.binding.shimmerLayout.stopShimmer();
        docsFragment.binding.shimmerLayout.setVisibility(View.GONE);
        if (docsFragment.isAdded() && dictionary != null) {
            // A null dictionary leaves the old list untouched; otherwise the list is cleared and
            // replaced by the purchased courses filtered by categoryId.
            docsFragment.courses.clear();
            ArrayList<Course> purchasedCourses = dictionary.getPurchasedCourses();
            List filteredCourses = docsFragment.courses = docsFragment.filterCourses(docsFragment.categoryId, purchasedCourses);
            docsFragment.courseAdapter.itemCount = filteredCourses.size();
            // With more than seven courses, the eighth (index 7) gets setRowEnabled(true); with
            // seven or fewer, no row is flagged.
            if (docsFragment.courses.size() > 7) {
                docsFragment.courses.get(7).setRowEnabled(true);
            }
            docsFragment.courseAdapter.notifyDataSetChanged();
            docsFragment.binding.rvRecommendedContent.setVisibility(View.VISIBLE);
            // A new adapter over the filtered list, with the select-course prompt and an
            // ItemClickListener2 tied to this resolver with code 0, is set on the list and
            // replaces the adapter notified just above.
            CourseListAdapter5 adapter = docsFragment.courseAdapter = new CourseListAdapter5(docsFragment.activity, docsFragment.courses,
                    docsFragment.context.getResources().getString(StringResources.select_a_course_to_view_Docs_red), new ItemClickListener2(this, 0));
            docsFragment.binding.rvRecommendedContent.setAdapter(adapter);
        }
    }
}
