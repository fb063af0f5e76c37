/*
 * Receives the user-info reply on the sub-course screen and saves the profile to the user cache.
 * On a first load or an uncached request, a profile not marked as retained first has its session
 * data and counters reset. Any non-empty courseIdPayment is then appended as a category item
 * before the save. A null reply is ignored, and API errors are dropped.
 */
package com.valmerix.activity;

import android.text.TextUtils;

import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SubCourseUserInfoResolver extends ResponseResolver<UserProfile2> {
    public final SubCourseActivity__ activity;
    public final boolean isCached;
    public final boolean isFirstLoad;

    @Override
    public void success(UserProfile2 userProfile2) {
        if (userProfile2 == null) {
            return;
        }
        // The reset runs when either isFirstLoad is true or isCached is false, so only a repeat
        // cached load skips it.
        if (this.isFirstLoad || !this.isCached) {
            if (!userProfile2.isDataRetained()) {
                userProfile2.resetSessionData();
                userProfile2.resetCounters();
            }
        }
        SubCourseActivity__ subCourseActivity = this.activity;
        if (!TextUtils.isEmpty(subCourseActivity.courseIdPayment)) {
            // A non-numeric courseIdPayment throws here and skips the save below.
            CategoryItem categoryItem = new CategoryItem(Integer.valueOf(subCourseActivity.courseIdPayment));
            if (userProfile2.getCategoryItems() != null) {
                userProfile2.getCategoryItems().add(categoryItem);
            }
        }
        subCourseActivity.userCacheManager.saveUserProfile(userProfile2);
    }

    @Override
    public final void onApiError(APIError error) {
    }

    /**
     * The first activity argument goes to ResponseResolver. The second is the screen whose
     * courseIdPayment and user cache success uses.
     */
    public SubCourseUserInfoResolver(SubCourseActivity__ context, SubCourseActivity__ subCourseActivity, String params, boolean isFirstLoad, boolean isCached) {
        super(context, "GetUserInfo", params);
        this.activity = subCourseActivity;
        this.isFirstLoad = isFirstLoad;
        this.isCached = isCached;
    }
}
