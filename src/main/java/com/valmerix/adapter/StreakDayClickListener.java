/*
 * Opens StudyActivity for one streak day when its calendar cell is tapped, after logging an
 * analytics event through the host adapter's analytics instance and context.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.StudyActivity;
import com.valmerix.datamodels.StreakDay;

public final class StreakDayClickListener implements View.OnClickListener {
    public final AttendanceStreakAdapter host;
    public final StreakDay streakDay;

    public StreakDayClickListener(AttendanceStreakAdapter host, StreakDay streakDay) {
        this.host = host;
        this.streakDay = streakDay;
    }

    @Override
    public final void onClick(View view) {
        this.host.analytics.logEvent("StreakScr_calender_click", null);
        Intent intent = new Intent(this.host.context, StudyActivity.class);
        Bundle bundle = new Bundle();
        // The start and end dates are the same day, so the range covers that single day; the day's
        // read time is passed along.
        bundle.putString("sdate", this.streakDay.getDate());
        bundle.putString("edate", this.streakDay.getDate());
        bundle.putString("read_time", this.streakDay.getReadTime());
        intent.putExtras(bundle);
        this.host.context.startActivity(intent);
    }
}
