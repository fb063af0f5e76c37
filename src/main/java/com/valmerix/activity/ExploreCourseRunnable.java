/*
 * Runs once course enrollment is done. It deletes the enrolled_courses rows from the offline
 * content provider, starts the home screen as a fresh task carrying the signup and leave-activity
 * flags, and finishes the join screen. If a clicked link is stored on the activity, it then opens
 * that course link and removes clicked_link from preferences.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.util.CommonUtil;

public final class ExploreCourseRunnable implements Runnable {

    public final JoinNewCourseActivity2.CourseEnrollObserver wrapper;

    public ExploreCourseRunnable(JoinNewCourseActivity2.CourseEnrollObserver enrollObserver) {
        wrapper = enrollObserver;
    }

    @Override
    public final void run() {
        Uri appendPath = Uri.withAppendedPath(ContentPageContract.DiscussOffline.CONTENT_URI, "enrolled_courses");
        wrapper.activity.getContentResolver().delete(appendPath, null, null);
        JoinNewCourseActivity2 joinNewCourseActivity2 = wrapper.activity;
        Intent intent = new Intent(joinNewCourseActivity2, HomeActivity.class);
        intent.putExtra("IS_FROM_SIGNUP", joinNewCourseActivity2.showSevenDayChallengePopup);
        intent.putExtra("isFromLeaveActivity", joinNewCourseActivity2.fromLeaveActivity);
        // Together these flags clear the whole task, so pressing Back on the home screen does not
        // return to the join screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        joinNewCourseActivity2.startActivity(intent);
        joinNewCourseActivity2.finish();
        if (!TextUtils.isEmpty(joinNewCourseActivity2.clickedLink)) {
            Uri parse = Uri.parse(joinNewCourseActivity2.clickedLink);
            CommonUtil.Companion.openCourseLink(parse, joinNewCourseActivity2, "Explore Course");
            // Removing the key after opening the link keeps a later run from opening the same link
            // again.
            androidx.activity.n.removeKey(joinNewCourseActivity2.preferences, "clicked_link");
        }
    }
}
