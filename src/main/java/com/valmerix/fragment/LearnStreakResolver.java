/*
 * Handles the reply to a last-streak request for the learn screen. Once the fragment is attached
 * and every streak field is present, it parses the read time and counts and converts the server
 * date to the underscore format. It then inserts a row into the daily-streak content provider.
 * Afterwards it shows "N Day Streak" and hides the activation and progress views, but only when
 * the count is non-zero and the reply's date is yesterday. Any parse failure ends processing
 * quietly, and API errors are ignored.
 */
package com.valmerix.fragment;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.StreakInfo;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.sqlite.StreakContract;

import java.util.Calendar;
import java.util.Date;

public final class LearnStreakResolver extends ResponseResolver<StreakInfo> {
    public final LearnFragment fragment;

    public LearnStreakResolver(LearnFragment fragment, FragmentActivity fragmentActivity, String requestRef) {
        super(fragmentActivity, "LastStreakdata", requestRef);
        this.fragment = fragment;
    }

    @Override
    public void success(StreakInfo streakInfo) {

        // Replies can arrive after the fragment is detached, so it stops before touching its
        // activity or binding.
        if(!fragment.isAdded()) return;

        String date = streakInfo.getDate();
        String learningTime = streakInfo.getReadTime();
        String streakCount = streakInfo.getStreakcount();
        String totalLearningDays = streakInfo.getTotallearningdays();

        // A missing field drops the whole reply: nothing is stored and the views keep their
        // current state.
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(learningTime) || TextUtils.isEmpty(
                streakCount) || TextUtils.isEmpty(totalLearningDays)) {
            return;
        }

        try {
        long readTime = 0;
        if (!TextUtils.isEmpty(learningTime) && !learningTime.equalsIgnoreCase("0")) {
            // A "0" value skips parsing and keeps the default of 0. A non-numeric value throws
            // here and is caught below, so nothing is stored or shown.
            readTime = Long.parseLong(learningTime);
        }
        int streakCount1 = 0;
        // Same rule as the read time: "0" keeps 0, and a non-numeric count jumps to the catch
        // before anything is stored.
        if (!TextUtils.isEmpty(streakCount) && !streakCount.equalsIgnoreCase("0")) {
            streakCount1 = Integer.parseInt(streakCount);
        }
        int totalLearningDays2 = 0;
        if (!TextUtils.isEmpty(totalLearningDays) && !totalLearningDays.equalsIgnoreCase("0")) {
            totalLearningDays2 = Integer.parseInt(totalLearningDays);
        }

            // The raw date must match ISO_DATE_FORMAT. An unreadable date throws here, before the
            // insert.
            Date uploadingDate = AppConstants.ISO_DATE_FORMAT.parse(date);
            date = AppConstants.DATE_FORMAT_UNDERSCORE.format(uploadingDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The row id is today's day of the year on the device clock, not the reply's date. For
            // example, on the 41st day the id is 41 whatever date the reply carries.
            int id = calendar.get(Calendar.DAY_OF_YEAR);

            ContentValues contentValues = new ContentValues();
            contentValues.put("_id", id);
            contentValues.put("date", date);
            contentValues.put("duration", readTime);
            contentValues.put("streak_count", streakCount1);
            contentValues.put("longest_streak", 0);
            contentValues.put("total_learning_days", totalLearningDays2);

            Uri uri = null;
            // Without an activity there is no content resolver, so the insert is skipped but the
            // streak text below can still be shown.
            if (fragment.getActivity() != null) {
                uri = fragment.getActivity()
                        .getContentResolver()
                        .insert(StreakContract.DailyStreaks.CONTENT_URI, contentValues);
            }
            if (uri != null) {
                String uriGet = uri.toString();

            }

            // Show the streak only when the last streak day was yesterday
            long daya = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
            // Subtracting 24 hours and formatting with the same ISO pattern gives yesterday's
            // string. It is compared with the raw reply date, because the local date variable was
            // reformatted above.
            String yesterday = AppConstants.ISO_DATE_FORMAT.format(new Date(daya));

            if (streakCount1 != 0 && yesterday.equals(streakInfo.getDate())) {
                //Streak is active
                String streakText = String.format("%s Day Streak", streakCount);
                // The text uses the raw count string, while the zero check uses the parsed number.
                fragment.binding.tvStreakText.setText(streakText);
                fragment.binding.tvStreakText.setVisibility(View.VISIBLE);
                ((TextView) fragment.binding.streakActivation.highlightText).setVisibility(View.GONE);
                ((LinearLayout) fragment.binding.streakProgress.llProgressLayout).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // An unparsable date or count leaves the streak views unchanged
        }
    }

    @Override
    public void onApiError(APIError error) {

    }
}
