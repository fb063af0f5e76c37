/*
 * Opens the streak information dialog on StreakDetailActivityNew. It logs a click event, then
 * shows a titled message with the streak definition and an acknowledgement button, passing a
 * SdkStartupCallback built with 1.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;

public final class InfoClickListener implements View.OnClickListener {
    public final StreakDetailActivityNew activity;

    public InfoClickListener(StreakDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StreakDetailActivityNew activity = this.activity;
        activity.analytics.logEvent("StreaksScr_info_btn_click", null);
        new MessageDialog(activity).showTitledMessageDialog("Daily Practice Streaks", activity.getString(StringResources.streak_definition), activity.getString(StringResources.okay_got_it), false, new SdkStartupCallback(1));
    }
}
