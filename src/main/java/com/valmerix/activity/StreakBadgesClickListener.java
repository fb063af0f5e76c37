/*
 * On a badges click, logs an event and opens the congrats sheet with the current texts of the
 * streak day and greeting views as title and subtitle.
 */
package com.valmerix.activity;

import android.view.View;

public final class StreakBadgesClickListener implements View.OnClickListener {
    public final StreakDetailActivityNew activity;

    public StreakBadgesClickListener(StreakDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StreakDetailActivityNew act = activity;
        act.analytics.logEvent("StreakScr_badges_click", null);

        // binding.layoutStreak.tvDay.text
        CharSequence day = act.binding.layoutStreak.tvDay.getText();
        String title = day.toString();

        // binding.layoutStreak.tvGreat.text
        CharSequence great = act.binding.layoutStreak.tvGreat.getText();
        String subtitle = great.toString();

        // Texts are read at click time, so the sheet shows whatever the streak views hold then.
        StreakDetailActivityNew.showCongratsSheet(act, title, subtitle);
    }
}
