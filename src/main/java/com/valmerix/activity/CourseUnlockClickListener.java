/*
 * Click handler for the locked-content popup. It closes the dialog, logs an analytics event, and
 * opens PaymentBaseActivity with the course id and bundle id as extras.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.BundleUtils;

public final class CourseUnlockClickListener implements View.OnClickListener
{
    public final AllVediosOfCourses courses;

    public final String courseId;

    public CourseUnlockClickListener(AllVediosOfCourses courses, String courseId, int bundleId)
    {
        this.courses = courses;
        this.courseId = courseId;
        this.bundleId = bundleId;
    }

    public final int bundleId;

    @Override
    public void onClick(View view)
    {
        // The dialog is dismissed only while the host activity is not finishing.
        if(courses.lockedDialog != null && !courses.activity.isFinishing())
        {
            courses.lockedDialog.dismiss();
        }
        // The bundle returned by the logging helper is reused as the intent's extras.
        Bundle bundle = BundleUtils.logEvent(courses.analytics, "DocVid_hdr_popup_locked_btn_click", null);
        bundle.putString("courseId", courseId);
        bundle.putInt("bundleId", bundleId);
        // The id extra prefixes the course id, so course "42" gives "cid=42".
        bundle.putString("id", "cid=" + courseId);
        Intent intent = new Intent(courses.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        courses.startActivity(intent);
    }
}
