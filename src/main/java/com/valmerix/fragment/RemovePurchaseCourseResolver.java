/*
 * Handles the reply to a remove-purchase request from a course detail fragment. Like the enrol
 * resolver, it first sends a local "enrolled_course" broadcast, plus a partner-course one for
 * courses that are not the user's own. Then, when course details are loaded, it deletes the
 * fragment's stored course row, marks the course not enrolled and refreshes the course view. The
 * reply code is not checked.
 */
package com.valmerix.fragment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class RemovePurchaseCourseResolver extends ResponseResolver<ApiResponse> {
    public final CourseSubFragment fragment;

    public RemovePurchaseCourseResolver(FragmentActivity fragmentActivity, CourseSubFragment fragment,
                                 String str) {
        super(fragmentActivity, false, true, "RemovePurchaseCourse", str);
        this.fragment = fragment;
    }

    @Override
    public void onApiError(APIError aPIError) {
    }

    @Override
    public void success(ApiResponse apiResponse) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(
                fragment.requireActivity());
        broadcastManager.sendBroadcast(new Intent("enrolled_course"));
        if (!fragment.isOwnCourse) {
            broadcastManager.sendBroadcast(new Intent("enrolled_partner_course"));
        }
        if (fragment.courseDetails != null) {
            // A failed delete is only logged. The in-memory state below is still cleared, so the
            // view shows the course as not enrolled.
            try {
                // A null courseUri means there is no stored row to delete, and only the in-memory
                // state changes.
                if (fragment.courseUri != null) {
                    fragment.getActivity()
                            .getContentResolver()
                            .delete(fragment.courseUri, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The fragment flag and the model flag are both cleared so they agree before
            // updateCourseView redraws.
            fragment.isEnrolled = false;
            fragment.courseDetails.getCourseDetails().setIsEnrolled(false);
            fragment.updateCourseView(fragment.courseDetails.getCourseDetails());
        }
    }
}
