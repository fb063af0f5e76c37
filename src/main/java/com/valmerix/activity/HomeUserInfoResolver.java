/*
 * Receives the user-info reply on the home screen and saves the profile to the user cache. On a
 * first load or an uncached request, a profile not marked as retained first has its session data
 * and counters reset. Any pending failedCourseId is then appended as a category item before the
 * save. A null reply is ignored, and API errors are dropped.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class HomeUserInfoResolver extends ResponseResolver<UserProfile2> {
    public final HomeActivity activity;
    public final boolean isCached;
    public final boolean isFirstLoad;

    @Override
    public void success(UserProfile2 userProfile2) {
        if (userProfile2 == null) {
            return;
        }
        // The reset applies when either isFirstLoad is true or isCached is false. A repeat load
        // from cache keeps the session data as received.
        if (this.isFirstLoad || !this.isCached) {
            if (!userProfile2.isDataRetained()) {
                userProfile2.resetSessionData();
                userProfile2.resetCounters();
            }
        }
        HomeActivity homeActivity = this.activity;
        if (!TextUtils.isEmpty(homeActivity.failedCourseId)) {
            // Integer.valueOf throws for a non-numeric id such as "12a", and then the profile is
            // not saved.
            CategoryItem categoryItem = new CategoryItem(Integer.valueOf(homeActivity.failedCourseId));
            if (userProfile2.getCategoryItems() != null) {
                userProfile2.getCategoryItems().add(categoryItem);
            }
        }
        homeActivity.userCacheManager.saveUserProfile(userProfile2);
    }

    @Override
    public final void onApiError(APIError error) {
    }

    public HomeUserInfoResolver(Activity context, HomeActivity homeActivity, String params, boolean isFirstLoad, boolean isCached) {
        super(context, "GetUserInfo", params);
        this.activity = homeActivity;
        this.isFirstLoad = isFirstLoad;
        this.isCached = isCached;
    }
}
