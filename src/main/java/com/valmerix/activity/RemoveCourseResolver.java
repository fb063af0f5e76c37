/*
 * Handles the RemovePurchaseCourse response on the leave course screen. On success, the course at
 * the index given at construction is removed from the activity's list and the whole adapter is
 * redrawn; API errors change nothing.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class RemoveCourseResolver extends ResponseResolver<ApiResponse> {
    public final LeaveCourseActivity.RemoveCourseCallback parent;
    public final int position;

    public RemoveCourseResolver(LeaveCourseActivity.RemoveCourseCallback removeCourseCallback, LeaveCourseActivity leaveCourseActivity, String params, int position) {
        super(leaveCourseActivity, true, true, "RemovePurchaseCourse", params);
        this.parent = removeCourseCallback;
        this.position = position;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        LeaveCourseActivity.RemoveCourseCallback callback = parent;
        // The index was captured when the request started, so the list must not have shifted
        // before the response arrives.
        callback.activity.courses.remove(position);
        callback.activity.courseAdapter.notifyDataSetChanged();
        // Throws NullPointerException if the activity has no progress wheel, after the row has
        // already been removed.
        java.util.Objects.requireNonNull(callback.activity.progressWheel);
    }

    @Override
    public final void onApiError(APIError error) {
    }
}
