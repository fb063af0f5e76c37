/*
 * Turns a daily-streak server response into the learning screen's streak widgets and stored study
 * time. When the owning fragment is still attached, success() parses four numeric strings, sets
 * the progress bar and minute labels from the combined read time, and shows or hides the streak
 * text. It then records the day's duration in the fragment's streak preferences. It adds only the
 * increase over the value already stored for that date to the fragment's running study total.
 * Errors leave the views and preferences unchanged.
 */
package com.valmerix.fragment;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.ColorResources;
import com.valmerix.datamodels.StreakInfo;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.gson.Gson;

import java.util.Calendar;

public final class DailyStreakResolver extends ResponseResolver<StreakInfo> {
    public final LearnFragment learnFragment;
    public final String streakDate;

    /**
     * Passes the fixed tag "DailyStreakData" and the request parameters to the base resolver;
     * streakDate is what later ties stored durations to one day.
     */
    public DailyStreakResolver(LearnFragment learnFragment, FragmentActivity fragmentActivity, String paramsJson, String streakDate) {
        super(fragmentActivity, "DailyStreakData", paramsJson);
        this.learnFragment = learnFragment;
        this.streakDate = streakDate;
    }

    @Override // com.valmerix.retrofit2.ResponseResolver
    public void success(StreakInfo streakInfo) {
        Gson gson = new Gson();
        gson.toJson(streakInfo);
        LearnFragment learnFragment = this.learnFragment;
        // The binding is touched only while the fragment is attached, so a response arriving after
        // the fragment is removed changes nothing.
        if (learnFragment.isAdded()) {
            String readTime = streakInfo.getReadTime();
            String readtimeWeb = streakInfo.getReadtimeWeb();
            String streakCount = streakInfo.getStreakcount();
            String totalLearningDays = streakInfo.getTotallearningdays();

            // If any of the four fields is empty, the method returns before any view or preference
            // is changed.
            if (TextUtils.isEmpty(readTime) || TextUtils.isEmpty(readtimeWeb) || TextUtils.isEmpty(streakCount)
                    || TextUtils.isEmpty(totalLearningDays)) {
                return;
            }

            long durationMillis = 0;
            long durationWebMillis = 0;
            int streakCountInt = 0;
            int totalLearningDays2 = 0;

            // "0" is skipped rather than parsed, which leaves the zero default; any other
            // non-numeric text drops the whole response, as an empty value does.
            try {
            if (!TextUtils.isEmpty(readTime) && !readTime.equalsIgnoreCase("0")) {
                durationMillis = Long.parseLong(readTime);
            }
            if (!TextUtils.isEmpty(readtimeWeb) && !readtimeWeb.equalsIgnoreCase("0")) {
                durationWebMillis = Long.parseLong(readtimeWeb);
            }
            if (!TextUtils.isEmpty(streakCount) && !streakCount.equalsIgnoreCase("0")) {
                streakCountInt = Integer.parseInt(streakCount);
            }
            if (!TextUtils.isEmpty(totalLearningDays) && !totalLearningDays.equalsIgnoreCase("0")) {
                totalLearningDays2 = Integer.parseInt(totalLearningDays);
            }
            } catch (NumberFormatException e) {
                return;
            }

            // The two durations are summed, and every sixth of the total is one percent. For
            // example, 300 gives progress 50 and 600 or more fills the bar.
            long durationTotal = durationMillis + durationWebMillis;
            float progress = durationTotal / 6.0f;

            // At 100 or more the activation card is hidden and the minute labels are left as they
            // were.
            if (progress >= 100.0f) {
                ((ProgressBar) learnFragment.binding.streakProgress.pbStreakProgress).setProgress(100);
                ((CardView) learnFragment.binding.streakActivation.rootLayout).setVisibility(View.GONE);
            } else {
                ((ProgressBar) learnFragment.binding.streakProgress.pbStreakProgress).setProgress((int) progress);
                learnFragment.binding.streakActivation.progressbarsmallnew.setProgress((int) progress);
                learnFragment.binding.streakProgress.tvProgress.setVisibility(View.VISIBLE);
                // The cast applies to durationTotal before the division, so 150 becomes 2 and the
                // label reads "2 mins".
                int totalMinutes = (int) durationTotal / 60;
                // Zero minutes also switches the plan title and forces the progress text visible.
                // One minute uses the singular "min". Anything larger uses "mins".
                if (totalMinutes == 0) {
                    learnFragment.binding.streakActivation.planNameText.setText("StudyHub Streak");
                    learnFragment.binding.streakActivation.timeTakenText.setVisibility(View.VISIBLE);
                    learnFragment.binding.streakProgress.tvProgress.setVisibility(View.VISIBLE);
                    learnFragment.binding.streakProgress.tvProgress.setText(totalMinutes + " min");
                    learnFragment.binding.streakActivation.timeTakenText.setText(totalMinutes + " min");
                } else if (totalMinutes == 1) {
                    learnFragment.binding.streakActivation.planNameText.setText("Study Streak");
                    learnFragment.binding.streakActivation.timeTakenText.setVisibility(View.VISIBLE);
                    learnFragment.binding.streakProgress.tvProgress.setText(totalMinutes + " min");
                    learnFragment.binding.streakActivation.timeTakenText.setText(totalMinutes + " min");
                } else {
                    learnFragment.binding.streakActivation.planNameText.setText("Study Streak");
                    learnFragment.binding.streakActivation.timeTakenText.setVisibility(View.VISIBLE);
                    learnFragment.binding.streakProgress.tvProgress.setText(totalMinutes + " mins");
                    learnFragment.binding.streakActivation.timeTakenText.setText(totalMinutes + " mins");
                }
            }

            // A non-zero streak shows the server's original string, for example "5 Day Streak",
            // rather than the parsed int.
            if (streakCountInt != 0) {
                learnFragment.binding.tvStreakText.setText(streakCount + " Day Streak");
                learnFragment.binding.tvStreakText.setVisibility(View.VISIBLE);
                ((TextView) learnFragment.binding.streakActivation.highlightText).setVisibility(View.GONE);
                ((LinearLayout) learnFragment.binding.streakProgress.llProgressLayout).setVisibility(View.GONE);
            } else {
                ((TextView) learnFragment.binding.streakProgress.tvStreakDays).setTypeface(null, Typeface.NORMAL);
                if (learnFragment.getActivity() != null) {
                    ((TextView) learnFragment.binding.streakProgress.tvStreakDays).setTextColor(androidx.core.content.ContextCompat.getColor(learnFragment.getActivity(), ColorResources.default_textview));
                }
                ((TextView) learnFragment.binding.streakActivation.highlightText).setVisibility(View.GONE);
                ((TextView) learnFragment.binding.streakProgress.tvStreakDays).setVisibility(View.GONE);
                learnFragment.binding.tvStreakText.setVisibility(View.GONE);
                // The progress layout is shown only when the plan layout is already gone, so the
                // two are not visible together.
                if (((RelativeLayout) learnFragment.binding.streakActivation.planLayout).getVisibility() == View.GONE) {
                    ((LinearLayout) learnFragment.binding.streakProgress.llProgressLayout).setVisibility(View.VISIBLE);
                }
                ((TextView) learnFragment.binding.streakProgress.tvStreakDays).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Field 6 is Calendar.DAY_OF_YEAR, so the row id runs from 1 to 366 and repeats each
            // year.
            int dayOfYear = calendar.get(6);

            ContentValues contentValues = new ContentValues();
            contentValues.put("_id", dayOfYear);
            contentValues.put("date", this.streakDate);
            contentValues.put("duration", durationMillis);
            contentValues.put("duration_web", durationWebMillis);
            contentValues.put("streak_count", streakCountInt);
            contentValues.put("longest_streak", 0);
            contentValues.put("total_learning_days", totalLearningDays2);

            // The stored duration is read before the editor below overwrites it. It counts only
            // when the stored date matches this response's date, so a new day starts from zero.
            long previousDuration = learnFragment.streakPrefs.getString("streak_date", "").equals(this.streakDate)
                    ? learnFragment.streakPrefs.getLong("streak_duration", 0L) : 0L;
            SharedPreferences.Editor streakEditor = learnFragment.streakPrefs.edit();
            streakEditor.putString("streak_date", this.streakDate);
            // Each response stores its own duration as the new baseline for that date. Later
            // responses for the same day then add only their difference.
            streakEditor.putLong("streak_duration", durationMillis);
            streakEditor.apply();

            // This adds to the running total on each successful response, counting only the
            // duration not already stored for the same day; a lower value adds nothing.
            long newStudyDuration = learnFragment.prefs.getLong("study_duration", 0L) + Math.max(durationMillis - previousDuration, 0L);
            learnFragment.prefs.edit().putLong("study_duration", newStudyDuration).apply();
        }
    }

    @Override // com.valmerix.retrofit2.ResponseResolver
    public final void onApiError(APIError apiError) {
        // The error is only read; nothing is shown to the user and no state is reset.
        apiError.getMessage();
    }
}
