/*
 * Handles the user-info response on the unattempted-test screen. A null response is ignored.
 * Otherwise, if a category is selected, it is appended to the profile's categories, and the
 * profile is written to the activity's user cache.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class UserInfoResponseResolver extends ResponseResolver<UserProfile2> {
    public final UnAttemptedTestActivity activity;
    public final boolean updateCache, updateUser;

    public UserInfoResponseResolver(Activity activity, UnAttemptedTestActivity unAttemptedTestActivity, String str, boolean z, boolean z2) {
        super(activity, "GetUserInfo", str);
        this.activity = unAttemptedTestActivity;
        this.updateCache = z;
        this.updateUser = z2;
    }

    @Override
    public void success(UserProfile2 response) {
        if (response == null) {
            return;
        }
        if (this.updateCache || !this.updateUser) {
            if (!response.isSubscribed()) {
                response.getSubscriptionEnd();
                response.getSubscriptionType();
            }
        }

        if (!TextUtils.isEmpty(activity.selectedCategoryId)) {
            // selectedCategoryId must parse as an integer; for example, "12" adds category 12,
            // while non-numeric text throws NumberFormatException.
            CategoryItem categoryItem = new CategoryItem(Integer.valueOf(activity.selectedCategoryId));
            // Without a categories list, the selected category is dropped and no new list is
            // created.
            if (response.getCategories() != null) {
                response.getCategories().add(categoryItem);
            }
        }

        activity.userCache.setUserInfo(response);
    }

    /**
     * API errors are ignored, so the cache keeps its previous contents.
     */
    @Override
    public final void onApiError(APIError aPIError) {
    }
}
