/*
 * Opens the payment screen for the dynamic-test offer on click, passing the fragment's category id
 * and name plus a fixed course id and source, and logs a screen event and an ad-click event.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class DynamicTestClickListener2 implements View.OnClickListener {
    public final SubCourseFragment fragment;

    @Override
    public final void onClick(View view) {
        SubCourseFragment subCourseFragment = this.fragment;
        // Clicks are ignored while the fragment is not added, because startActivity and
        // hostActivity need a live host.
        if (subCourseFragment.isAdded()) {
            String tag = CommonUtil.TAG;
            CommonUtil.Companion.logScreenEvent(subCourseFragment.hostActivity, "Dynamic Test");
            Bundle bundle = new Bundle();
            bundle.putString("catId", subCourseFragment.catId);
            bundle.putString("catName", subCourseFragment.catName);
            // The course id is passed as the string "0", not a number; the payment screen receives
            // all four values as string extras.
            bundle.putString("courseId", "0");
            bundle.putString("source", "Dynamic Test Screen");
            Intent intent = new Intent(subCourseFragment.hostActivity, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            subCourseFragment.startActivity(intent);
            subCourseFragment.analytics.logEvent("DynamicTest_unlimited_dyna_test_ad_click", null);
        }
    }

    public DynamicTestClickListener2(SubCourseFragment subCourseFragment) {
        this.fragment = subCourseFragment;
    }
}
