/*
 * Finishes a successful login from the slider screen. It restores the continue button and shows a
 * success message. It then sends new users to JoinNewCourseActivity and existing users to
 * HomeActivity, each in a fresh task. For existing users it also handles a stored deep link, and
 * in every case it finally finishes the slider activity.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valmerix.StringResources;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;

public final class SliderLoginRunnable implements Runnable {
    public final SliderActivity.SliderActivityHolder parent;

    public final UserProfile2 user;

    public SliderLoginRunnable(SliderActivity.SliderActivityHolder sliderActivityHolder, UserProfile2 userProfile2) {
        this.parent = sliderActivityHolder;
        this.user = userProfile2;
    }

    @Override
    public void run()
    {
        SliderActivity.SliderActivityHolder sliderActivityHolder = this.parent;
        SliderActivity activity = sliderActivityHolder.activity;
        activity.btnContinue.setAlpha(1.0F);
        SliderActivity activity1 = sliderActivityHolder.activity;
        activity1.showMessage(activity1.getString(StringResources.success_));
        UserProfile2 userProfile2 = this.user;
        // New users get the is_signup preference and a first_name extra, which is also stored in
        // activity1.firstName. It is the text before the first space when the name splits into
        // several parts, otherwise the whole name; a leading space gives an empty first part.
        if (!userProfile2.isExistingUser()) {
            activity1.preferences.edit().putBoolean("is_signup", true).apply();
            Intent startIntent = new Intent(activity1, JoinNewCourseActivity.class);
            startIntent.putExtra(
                "first_name",
                activity1.firstName = userProfile2.getName().split(" ").length > 1
                    ? userProfile2.getName().split(" ")[0] : userProfile2.getName()
            );
            // CLEAR_TASK with NEW_TASK clears the task's existing activities, so back does not
            // return to the slider.
            startIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            activity1.startActivity(startIntent);
        }
        else {
            Intent startIntent = new Intent(activity1, HomeActivity.class);
            startIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            activity1.startActivity(startIntent);
            // The deep link is tracked with the user id and handled, and its clicked_link key is
            // then removed from preferences, all after the home screen has been started.
            if (!TextUtils.isEmpty(activity1.clickedLink)) {
                Uri uri = Uri.parse(activity1.clickedLink);
                CommonUtil.Companion.trackDeepLink(activity1, activity1.clickedLink, userProfile2.getUserId());
                CommonUtil.Companion.handleDeepLink(uri, activity1, "");
                androidx.activity.n.removeKey(activity1.preferences, "clicked_link");
            }
        }
        activity1.finish();
    }
}
