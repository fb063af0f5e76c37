/*
 * Cancel listener for the locked-content dialog of AllDocsOfCourses. Cancelling dismisses that
 * dialog, logs a close event to analytics with no parameters and hides the blurred overlay image.
 */
package com.valmerix.activity;

import android.content.DialogInterface;
import android.view.View;

public final class DocsCancelListener implements DialogInterface.OnCancelListener {
    public final AllDocsOfCourses courses;

    public DocsCancelListener(AllDocsOfCourses allDocsOfCourses) {
        this.courses = allDocsOfCourses;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface)
    {
        AllDocsOfCourses courses = this.courses;
        courses.lockedDialog.dismiss();
        courses.analytics.logEvent("DocVid_popup_locked_close", null);
        courses.binding.ivBlurred.setVisibility(View.GONE);
    }
}
