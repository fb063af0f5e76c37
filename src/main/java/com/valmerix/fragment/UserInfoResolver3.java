/*
 * Handles the user-info response for CourseSubFragment. A non-null profile gets the course saved
 * under the "payment_courseid" preference added to its course list and is then posted to the
 * fragment's userInfoData LiveData. Null data and API errors post nothing.
 */
package com.valmerix.fragment;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class UserInfoResolver3 extends ResponseResolver<UserProfile2> {
    public final CourseSubFragment fragment;
    public final boolean forceRefresh;
    public final boolean fromCache;

    public UserInfoResolver3(FragmentActivity context, CourseSubFragment fragment, String cacheName, boolean refresh, boolean fromCache) {
        super(context, "GetUserInfo", cacheName);
        this.fragment = fragment;
        forceRefresh = refresh;
        this.fromCache = fromCache;
    }

    @Override
    public void success(UserProfile2 data) {
        if (data != null) {
            if ((forceRefresh || !fromCache)) {
                if (!data.isEventLogged()) {
                    data.getCouponCode();
                    data.getTransactionId();
                }
            }
            if (!TextUtils.isEmpty(fragment.preferences.getString("payment_courseid", ""))) {
                // The preference must hold a decimal integer string, or Integer.valueOf throws
                // NumberFormatException. The course is added only when the profile already has a
                // course list.
                CategoryItem categoryItem = new CategoryItem(Integer.valueOf(fragment.preferences.getString("payment_courseid", "")));
                if (data.getCourses() != null)
                    data.getCourses().add(categoryItem);
            }

            // postValue delivers the profile to observers on the main thread, whatever thread
            // success runs on.
            fragment.userInfoData.postValue(data);
        }
    }

    /**
     * Errors are ignored, leaving userInfoData unchanged.
     */
    @Override
    public final void onApiError(APIError error) {
    }
}
