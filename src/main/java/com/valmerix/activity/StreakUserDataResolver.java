/*
 * Fills the streak detail screen from the user's streak days. Today's entry drives the minutes
 * text and progress bar. Every day is stored by date and handed to the adapter. API errors go to
 * the error's own handler.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.valmerix.StringResources;
import com.valmerix.datamodels.StreakDay;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;
import java.util.Objects;

public final class StreakUserDataResolver extends ResponseResolver<ArrayList<StreakDay>>
{
    public final StreakDetailActivityNew screen;
    public StreakUserDataResolver(StreakDetailActivityNew scr, Activity activity, String requestbody)
    {
        super(activity, false, "GetStreakUserData", requestbody);
        screen = scr;
    }

    @Override
    public void success(ArrayList<StreakDay> streakUserData) {

        // A null list skips every update.
        if (streakUserData != null) {
            for (StreakDay streakDay : streakUserData)
            {
                if (streakDay.isToday) {
                    // The capped minutes are kept on the screen and used below for the goal check
                    // and the progress value.
                    screen.zero = screen.toCappedMinutes(streakDay.getMinutes());
                    // E.g. 7 minutes reads "7/10 min " followed by the localized today string,
                    // with 10 as the shown target.
                    screen.binding.todayMinutesText.setText(screen.toCappedMinutes(streakDay.getMinutes()) + "/10 min " + screen.getString(StringResources.today));

                    // At 10 or more minutes the progress block and badge card are hidden; below
                    // that, progress is minutes times 10, so 7 minutes gives 70.
                    if (screen.zero >= 10) {
                        screen.binding.todayProgress.progressContainer.setVisibility(View.GONE);
                        ((CardView) screen.binding.badgeLayout.badgeCard).setVisibility(View.GONE);
                    } else {
                        screen.binding.todayProgress.progressContainer.setVisibility(View.VISIBLE);
                        screen.binding.todayProgress.progressBar.setProgress(screen.zero * 10);
                        screen.binding.todayProgress.progressLabel.setText(screen.toCappedMinutes(streakDay.getMinutes()) + " MIN");
                    }
                }

                // Keyed by date, so a repeated date keeps the last entry.
                screen.streakDays.put(streakDay.getDate(), streakDay);
            }
            // All map keys, including any stored by earlier calls, are added to dates before the
            // adapter refreshes.
            screen.dates.addAll(screen.streakDays.keySet());
            screen.streakAdapter.notifyDataSetChanged();
        }
        Objects.toString(streakUserData);

    }

    @Override
    public void onApiError(APIError error) {
        error.handleError();
    }
}
