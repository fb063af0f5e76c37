/*
 * Runs when the locked dialog on the videos screen is cancelled: logs the
 * DocVid_popup_locked_close event, dismisses lockedDialog and hides the ivBlurred view.
 */
package com.valmerix.activity;

import android.content.DialogInterface;
import android.view.View;

public final class VideosCancelListener implements DialogInterface.OnCancelListener {
    public final AllVediosOfCourses videosActivity;

    public VideosCancelListener(AllVediosOfCourses allVediosOfCourses) {
        this.videosActivity = allVediosOfCourses;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        AllVediosOfCourses allVediosOfCourses = this.videosActivity;
        allVediosOfCourses.analytics.logEvent("DocVid_popup_locked_close", null);
        allVediosOfCourses.lockedDialog.dismiss();
        allVediosOfCourses.binding.ivBlurred.setVisibility(View.GONE);
    }
}
