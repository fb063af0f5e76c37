package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Handles the GetUserInfo response for the recommended-doc screen and writes the profile to the
 * user cache.
 */
public final class RecommendedDocUserInfoResolver extends ResponseResolver<UserProfile2> {
    public final RecommendedDocActivity activity;
    public final boolean isCached;
    public final boolean isFirstLoad;

    @Override
    public void success(UserProfile2 userProfile2) {
        if (userProfile2 == null) {
            return;
        }
        // Session data and counters are cleared on a first load or a fresh fetch, unless the
        // profile says its data is retained.
        if (this.isFirstLoad || !this.isCached) {
            if (!userProfile2.isDataRetained()) {
                userProfile2.resetSessionData();
                userProfile2.resetCounters();
            }
        }
        RecommendedDocActivity recommendedDocActivity = this.activity;
        // The course id of the payment is appended to the category list so it is
        // not lost when the cached profile is replaced.
        if (!TextUtils.isEmpty(recommendedDocActivity.courseId)) {
            // Integer.valueOf throws NumberFormatException if courseId is not a plain
            // integer, and the profile is then not saved.
            CategoryItem categoryItem = new CategoryItem(Integer.valueOf(recommendedDocActivity.courseId));
            if (userProfile2.getCategoryItems() != null) {
                userProfile2.getCategoryItems().add(categoryItem);
            }
        }
        recommendedDocActivity.userCache.saveUserProfile(userProfile2);
    }

    /**
     * Errors are ignored, so the cached profile stays as it was.
     */
    @Override
    public final void onApiError(APIError error) {
    }

    public RecommendedDocUserInfoResolver(Activity context, RecommendedDocActivity recommendedDocActivity, String params, boolean isFirstLoad, boolean isCached) {
        super(context, "GetUserInfo", params);
        this.activity = recommendedDocActivity;
        this.isFirstLoad = isFirstLoad;
        this.isCached = isCached;
    }
}
