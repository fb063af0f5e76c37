/*
 * Takes the user profile returned by the user info request, adjusts it and stores it through the
 * activity's user cache manager. A null profile stores nothing, and errors are ignored.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class UserInfoResolver extends ResponseResolver<UserProfile2> {
    public final RecommendedTestActivity activity;

    public final boolean forceRefresh;

    public final boolean allowCached;

    public UserInfoResolver(Activity activity, RecommendedTestActivity recommendedTestActivity, String params, boolean forceRefresh, boolean allowCached) {
        super(activity, "GetUserInfo", params);
        this.activity = recommendedTestActivity;
        this.forceRefresh = forceRefresh;
        this.allowCached = allowCached;
    }

    @Override
    public final void onApiError(APIError error) {
    }

    @Override
    public void success(UserProfile2 resp) {
        if (resp != null) {
            // Example: forceRefresh false with allowCached true never resets. forceRefresh true on
            // an unsynced profile clears its courses and categories.
            if ((this.forceRefresh || !this.allowCached) && !resp.isSynced()) {
                resp.resetCourses();
                resp.resetCategories();
            }
            RecommendedTestActivity recommendedTestActivity = this.activity;
            if (!TextUtils.isEmpty(recommendedTestActivity.courseId)) {
                // courseId must be numeric, or Integer.valueOf throws NumberFormatException. The
                // course is appended only when the enrolled list is non-null.
                CategoryItem categoryItem = new CategoryItem(Integer.valueOf(recommendedTestActivity.courseId));
                if (resp.getEnrolledCourses() != null) {
                    resp.getEnrolledCourses().add(categoryItem);
                }
            }
            // Stored even when courseId is empty or the enrolled list is null.
            recommendedTestActivity.userCacheManager.setUserData(resp);
        }
    }
}
