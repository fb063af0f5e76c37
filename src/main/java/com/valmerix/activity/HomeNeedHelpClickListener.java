/*
 * Click handler for the home screen's need-help popup. It logs the FAQ-click analytics event,
 * dismisses the popup dialog, then opens FAQActivity.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

public final class HomeNeedHelpClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeNeedHelpClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        homeActivity.firebaseAnalytics.logEvent("Popup_NeedHelp_FAQ_click", null);
        homeActivity.alertDialog.dismiss();
        homeActivity.startActivity(new Intent(homeActivity, FAQActivity.class));
    }
}
