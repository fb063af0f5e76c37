/*
 * Handles the buy button of a locked-course popup. It closes the popup, stops if there is no
 * network, logs an analytics event and opens PaymentBaseActivity with the course and bundle ids as
 * extras.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.CommonUtil;
import com.valmerix.util.BundleUtils;

public final class CourseBuyClickListener implements View.OnClickListener {

    public final AllDocsOfCourses courses;
    public final String courseId;
    public final int bundleId;

    @Override
    public void onClick(View view) {
        // The popup is closed first, so it is gone even when the purchase stops for lack of
        // network.
        if(courses.lockedDialog != null && !courses.activity.isFinishing())
            courses.lockedDialog.dismiss();

        if (!CommonUtil.Companion.isNetworkAvailable(courses.getActivity())) {
            androidx.compose.foundation.text.o1.showNoInternetToast(courses.getActivity());
            return;
        }

        AllDocsOfCourses fragment = courses;
        // The bundle returned by logEvent is reused as the intent extras; for courseId "42" the id
        // extra becomes "cid=42".
        Bundle bundle = BundleUtils.logEvent(fragment.analytics, "DocVid_hdr_popup_locked_btn_click", null);
        bundle.putString("courseId", courseId);
        bundle.putInt("bundleId", bundleId);
        bundle.putString("id", "cid="+courseId);

        Intent intent = new Intent(fragment.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    public CourseBuyClickListener(AllDocsOfCourses courses, String courseId, int bundleId) {
        this.courses = courses;
        this.courseId = courseId;
        this.bundleId = bundleId;
    }
}
