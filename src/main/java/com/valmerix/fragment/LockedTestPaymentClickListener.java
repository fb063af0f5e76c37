/*
 * Click handler for the "locked test" pop-up. It closes the pop-up, logs the click, and opens
 * PaymentBaseActivity with the category from preferences and the course and bundle ids this
 * listener was built with.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.BundleUtils;

public final class LockedTestPaymentClickListener implements View.OnClickListener {
    public final UnAttemptedTestFragment fragment;
    public final String courseId;
    public final int bundleId;

    public LockedTestPaymentClickListener(UnAttemptedTestFragment unAttemptedTestFragment, String courseId, int bundleId) {
        this.fragment = unAttemptedTestFragment;
        this.courseId = courseId;
        this.bundleId = bundleId;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed only while the activity is not finishing, which avoids touching
        // a window that is being torn down.
        if (this.fragment.lockedDialog != null && !this.fragment.activity.isFinishing()) {
            this.fragment.lockedDialog.dismiss();
        }
        // The Bundle returned by the logging helper is reused as the payment screen's extras and
        // filled in below.
        Bundle bundle = BundleUtils.logEvent(this.fragment.firebaseAnalytics, "Test_hdr_halfScr_popup_locked_btn_click", null);
        // catId and catName default to empty strings when preferences hold no category.
        bundle.putString("catId", this.fragment.preferences.getString("catId", ""));
        bundle.putString("catName", this.fragment.preferences.getString("catName", ""));
        bundle.putString("courseId", this.courseId);
        bundle.putInt("bundleId", this.bundleId);
        // The id is built as "cid=" followed by the course id, so course "42" gives "cid=42".
        bundle.putString("id", "cid=" + this.courseId);
        Intent intent = new Intent(this.fragment.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }
}
