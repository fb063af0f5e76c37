/*
 * Runs after OTP entry to save the signed-in user and route to the next screen. Users who have not
 * joined a course go to course joining; everyone else goes home. In both cases the OTP screen is
 * then closed.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valmerix.util.CommonUtil;

public final class OtpNavigationRunnable implements Runnable {
    public final OTPInputActivity activity;

    public OtpNavigationRunnable(OTPInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        OTPInputActivity activity = this.activity;
        activity.userCacheManager.saveUser(activity.getUserData());
        // Reads a link stored before sign-in; an empty value means there is none.
        String string = activity.preferences.getString("clicked_link", "");
        Intent intent;
        if (!activity.getUserData().hasJoinedCourse()) {
            intent = new Intent(activity, JoinNewCourseActivity.class);
            // A name with a space passes on only its first word, so a two-word name gives its
            // first word, while a single-word name passes unchanged.
            String firstName = activity.getUserData().getName().split(" ").length > 1 ? activity.getUserData().getName().split(" ")[0] : activity.getUserData().getName();
            intent.putExtra("first_name", firstName);
            // These flags start the target in a fresh task and clear the existing one, so back
            // does not return to the OTP screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            // The stored link is only handled for users who have already joined a course, after
            // home has started. It is then reset to empty so it runs once.
            if (!TextUtils.isEmpty(string)) {
                Uri uri = Uri.parse(string);
                CommonUtil.Companion.logDeepLinkOpen(activity, string, activity.userCacheManager.getUserId());
                CommonUtil.Companion.handleDeepLink(uri, activity, "");
                androidx.activity.n.putString(activity.preferences, "clicked_link", "");
            }
        }
        activity.finish();
    }
}
