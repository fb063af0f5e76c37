/*
 * Completes a successful login by showing the success status. Users who have not joined a course
 * are sent to the course-joining screen, and users who have are sent to the home screen; the login
 * activity is closed in both cases. Both targets start with flags that clear the existing task, so
 * the login screen does not stay behind them.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valmerix.StringResources;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;

public final class LoginSuccessRunnable implements Runnable {
    public final GoogleSignInObserver loginActivityHolder;
    public final UserProfile2 userInfo;

    public LoginSuccessRunnable(GoogleSignInObserver loginActivityHolder1,
                                UserProfile2 userInfo1) {
        loginActivityHolder = loginActivityHolder1;
        userInfo = userInfo1;
    }

    @Override
    public final void run() {
        loginActivityHolder.activity.statusText.setAlpha(1.0f);
        loginActivityHolder.activity.setStatusText(loginActivityHolder.activity.getString(StringResources.success_));
        if (!userInfo.hasJoinedCourse()) {
            Intent intent = new Intent(loginActivityHolder.activity, JoinNewCourseActivity.class);
            // The first name is the first space-separated word when the name has more than one
            // word: "Asha Rao" gives "Asha", and "Asha" stays "Asha". It is kept on the activity
            // and passed as the "first_name" extra.
            boolean isFullName = userInfo.getFullName().split(" ").length > 1;
            loginActivityHolder.activity.firstName = (isFullName) ? userInfo.getFullName().split(" ")[0] : userInfo.getFullName();
            intent.putExtra("first_name", loginActivityHolder.activity.firstName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            loginActivityHolder.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(loginActivityHolder.activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            loginActivityHolder.activity.startActivity(intent);
            // A stored deep link is handled only when clickedLink is non-empty, and only after the
            // home screen has been started.
            if (!TextUtils.isEmpty(loginActivityHolder.activity.clickedLink)) {
                Uri uri = Uri.parse(loginActivityHolder.activity.clickedLink);
                CommonUtil.Companion.handleDeepLink(uri, loginActivityHolder.activity, "");
                androidx.activity.n.removeKey(loginActivityHolder.activity.prefs, "clicked_link");
            }
        }
        loginActivityHolder.activity.finish();
    }
}
