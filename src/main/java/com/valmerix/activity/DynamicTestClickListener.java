/*
 * Opens the payment screen from the dynamic test page. It records a tracking event, passes the
 * category, bundle and a source label to PaymentBaseActivity in a Bundle, then logs an ad-click
 * analytics event.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.CommonUtil;

public final class DynamicTestClickListener implements View.OnClickListener {
    public final TestCourseActivity activity;

    public DynamicTestClickListener(TestCourseActivity testCourseActivity) {
        activity = testCourseActivity;
    }

    @Override
    public void onClick(View v) {
        String str = CommonUtil.TAG;
        TestCourseActivity activity = this.activity;
        CommonUtil.Companion.trackEvent(activity.thisActivity, "Dynamic Test");
        Bundle extras = new Bundle();
        extras.putString("catId", activity.catId);
        extras.putString("catName", activity.catName);
        // The course id is passed as the literal "0" because this entry point is tied to a bundle
        // rather than to a course.
        extras.putString("courseId", "0");
        extras.putString("source", "Dynamic Test Screen");
        extras.putInt("bundleId", activity.bundleId);
        Intent intent = new Intent(activity, PaymentBaseActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
        activity.analytics.logEvent("DynamicTest_unlimited_dyna_test_ad_click", null);
    }
}
