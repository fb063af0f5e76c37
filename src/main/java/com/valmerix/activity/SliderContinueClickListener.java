/*
 * Completes the slider step with the loaded user profile. It caches the profile and starts the
 * user session. It then sends the user to HomeActivity if they have joined courses, or to
 * JoinNewCourseActivity with their first name otherwise, and closes the slider.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public final class SliderContinueClickListener implements View.OnClickListener {
    public final SliderActivity.UserDetailsObserver sliderTask;
    public final UserProfile2 userData;

    public SliderContinueClickListener(SliderActivity.UserDetailsObserver userDetailsObserver, UserProfile2 userProfile2) {
        this.sliderTask = userDetailsObserver;
        this.userData = userProfile2;
    }

    @Override
    public final void onClick(View view) {
        SliderActivity sliderActivity = this.sliderTask.activity;
        new UserCacheManager(sliderActivity).saveUserData(this.userData);
        SliderActivity sliderActivity2 = this.sliderTask.activity;
        CommonUtil.Companion.initUserSession(sliderActivity2);
        if (this.userData.hasJoinedCourses()) {
            sliderActivity2.startActivity(new Intent(sliderActivity2, HomeActivity.class));
            // A stored clickedLink is opened only in this branch, right after HomeActivity is
            // started.
            if (!TextUtils.isEmpty(sliderActivity2.clickedLink)) {
                CommonUtil.Companion.openDeepLink(Uri.parse(sliderActivity2.clickedLink), sliderActivity2, "");
                androidx.activity.n.removeKey(sliderActivity2.preferences, "clicked_link");
            }
        } else {
            Intent intent = new Intent(sliderActivity2, JoinNewCourseActivity.class);
            intent.putExtra("first_name", sliderActivity2.firstName);
            sliderActivity2.startActivity(intent);
        }
        // Both branches end by finishing the slider, so pressing back does not return to it.
        sliderActivity2.finish();
    }
}
