/*
 * Need-help click handler for the home screen. It logs the ScheduleCall_NeedHelp event, closes the
 * activity's alert dialog, then opens ScheduleCallBackActivity.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

public final class HomeNeedHelpClickListener2 implements View.OnClickListener
{
    public final HomeActivity activity;

    public HomeNeedHelpClickListener2(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        HomeActivity homeActivity = this.activity;
        homeActivity.firebaseAnalytics.logEvent("ScheduleCall_NeedHelp", null);
        homeActivity.alertDialog.dismiss();
        homeActivity.startActivity(new Intent(homeActivity, ScheduleCallBackActivity.class));
    }
}
