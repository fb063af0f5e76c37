/*
 * Sends an UpdateCourseRating request through ResponseResolver with the given params. Both the
 * success and the error handler are empty, so the caller gets no result back.
 */
package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CourseRatingResolver extends ResponseResolver<ApiResponse> {
    @Override
    public final void onApiError(APIError aPIError) {
    }

    public CourseRatingResolver(FragmentActivity fragmentActivity, String params) {
        super(fragmentActivity, "UpdateCourseRating", params);
    }

    @Override
    public void success(ApiResponse apiResponse) {
    }
}
