/*
 * Handles the reply to a course enrol request made from a course detail fragment. Every reply
 * reaching success first sends a local "enrolled_course" broadcast. It adds a partner-course
 * broadcast when the course is not the user's own. A code of 200 then marks the fragment enrolled,
 * swaps the enrol views for the enrolled view and refreshes the cached course details. Any other
 * code shows the server message in an error dialog. API errors are ignored.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.StringResources;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CourseEnrollResolver extends ResponseResolver<ApiResponse> {

    public final CourseSubFragment fragment;

    public CourseEnrollResolver(FragmentActivity fragmentActivity, CourseSubFragment subFragment,
                         String params) {
        super(fragmentActivity, true, true, "Course_Enroll", params);
        fragment = subFragment;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        // Broadcasts go out before the reply code is checked, so listeners hear about non-200
        // replies as well.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(
                fragment.requireActivity());
        broadcastManager.sendBroadcast(new Intent("enrolled_course"));
        if (!fragment.isOwnCourse) {
            broadcastManager.sendBroadcast(new Intent("enrolled_partner_course"));
        }
        if (apiResponse.getCode() == 200) {
            fragment.isEnrolled = true;
            fragment.binding.enrolledView.setVisibility(View.VISIBLE);
            fragment.binding.enrollView.setVisibility(View.GONE);
            fragment.binding.enrollInfoView.setVisibility(View.GONE);
            // When details are not loaded yet, only the views switch and there is no cached model
            // to update.
            if (fragment.courseDetails != null && fragment.courseDetails.getCourseDetails() != null) {
                fragment.courseDetails.getCourseDetails().setIsEnrolled(true);
                // The handler posts to the current thread's looper, so the rebind runs after this
                // callback returns. That means updateCourseView below runs first, on the model
                // already flagged enrolled.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        fragment.bindCourseDetails(fragment.courseDetails);
                    }
                });
                fragment.updateCourseView(fragment.courseDetails.getCourseDetails());
            }

        } else {
            fragment.dialogHelper.showTitledMessageDialog("Error!", apiResponse.getMessage(), fragment.getString(StringResources.okay),
                    false, new androidx.activity.m(2));
        }
    }

    @Override
    public void onApiError(APIError aPIError) {

    }
}
