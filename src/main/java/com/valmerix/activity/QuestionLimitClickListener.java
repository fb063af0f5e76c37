/*
 * Sends the user from the daily question limit popup to the payment screen. Placeholder category
 * and course values of "0" and a source and ad text for the limit are passed, and the popup is
 * then dismissed.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.valmerix.util.BundleUtils;

public final class QuestionLimitClickListener implements View.OnClickListener {
    public final QuestionActivity activity;
    public final AlertDialog dialog;

    public QuestionLimitClickListener(QuestionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Category id, category name and course id are all "0", because the popup has no course
        // context.
        Bundle bundle = BundleUtils.bundleOf("catId", "0", "catName", "0");
        bundle.putString("courseId", "0");
        bundle.putString("source", "Question limit popup");
        bundle.putString("ad_text", "Maximum question limit reached for the day");
        Intent intent = new Intent(activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // The dialog is dismissed only after the payment activity is started.
        dialog.dismiss();
    }
}
