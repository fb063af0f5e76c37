/*
 * Handles a tap on the streak screen's badge area. It logs an analytics event, then opens the
 * congratulations sheet with the badge layout's current title and subtitle text.
 */
package com.valmerix.activity;

import android.view.View;

public final class BadgesClickListener implements View.OnClickListener {
    public final StreakDetailActivityNew activity;

    public BadgesClickListener(StreakDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StreakDetailActivityNew activity1 = this.activity;
        activity1.analytics.logEvent("StreakScr_badges_click", null);
        StreakDetailActivityNew.showCongratsSheet(activity1, activity1.binding.badgeLayout.titleText.getText().toString(), activity1.binding.badgeLayout.subtitleText.getText().toString());
    }
}
