package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valmerix.util.CommonUtil;

/**
 * Ends the slider screen by saving the user data and then opening either the course-joining screen
 * or the home screen, each as a fresh task. For a user who has joined courses, it also follows a
 * stored clicked link. The activity closes at the end on either path.
 */
public final class SliderNavigationRunnable implements Runnable {
    public final SliderActivity activity;

    public SliderNavigationRunnable(SliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The data is saved before either screen opens, so the next screen can read it from the
        // cache.
        activity.userCacheManager.saveUserData(activity.userData);

        if (!activity.userData.hasJoinedCourses()) {
            Intent intent = new Intent(activity, JoinNewCourseActivity.class);
            // Only the first word is kept when the full name has more than one word: "First Last"
            // gives "First", while a single word such as "First" is kept as it is.
            activity.firstName = activity.userData.getFullName().split(" ").length > 1
                    ? activity.userData.getFullName().split(" ")[0]
                    : activity.userData.getFullName();
            intent.putExtra("first_name", activity.firstName);
            // NEW_TASK together with CLEAR_TASK replaces the whole back stack, so back cannot
            // return to the slider.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);

            // The deep link opens after the home screen starts, so home sits under the linked
            // screen, and a null or empty link skips all of this.
            if (!TextUtils.isEmpty(activity.clickedLink)) {
                Uri uri = Uri.parse(activity.clickedLink);
                // The click is logged with the user's token before the link opens.
                CommonUtil.Companion.logLinkClick(activity, activity.clickedLink, activity.userCacheManager.getUserToken());
                CommonUtil.Companion.openDeepLink(uri, activity, "");
                androidx.activity.n.removeKey(activity.preferences, "clicked_link");
            }
        }

        // The activity is finished on both paths.
        activity.finish();
    }
}
