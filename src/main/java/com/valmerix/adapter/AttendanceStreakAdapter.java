/*
 * Shows a fixed seven-row strip of attendance streak days in a RecyclerView. onCreateViewHolder
 * binds each row's progress bar, date text and click target into a binding held by
 * AttendanceViewHolder. onBindViewHolder walks the dates list from its end and looks up each
 * date's StreakDay in the map. It turns the day's time value into a progress value capped at 50
 * and shows the day of the month. Days with progress, and today, get a StreakDayClickListener.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.IncorrectTestDialogBinding;
import com.valmerix.datamodels.StreakDay;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import androidx.viewbinding.ViewBindings;

public final class AttendanceStreakAdapter extends
        RecyclerView.Adapter<AttendanceStreakAdapter.AttendanceViewHolder> {
    public final Context context;
    public final Map<String, StreakDay> attendanceByDate;
    public final FirebaseAnalytics analytics;
    public final List<String> dates;
    public final SimpleDateFormat dateFormat;

    public AttendanceStreakAdapter(Context context,
                                   Map<String, StreakDay> attendanceByDate,
                                   List<String> dates, FirebaseAnalytics analytics) {
        this.context = context;
        this.attendanceByDate = attendanceByDate;
        this.dates = dates;
        this.analytics = analytics;
        // Built once and reused on every bind to parse StreakDay dates, so the pattern must match
        // the strings returned by getDate.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @NonNull
    @Override
    public AttendanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_attendence_streak, parent, false);
        // Bind the item views, failing with the name of the first missing one
        int id = R.id.cpiSTreakProgress12;
        // id always holds the last ID looked up, so the exception below can name the view that was
        // missing.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            LinearLayout rootLayout = (LinearLayout) view;
            id = R.id.tv_date12;
            TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
            if (dateText != null) {
                id = R.id.view_complete12;
                View completeView = ViewBindings.findChildViewById(view, id);
                if (completeView != null) {
                    // onBindViewHolder casts dialogTitleView to ProgressBar and writes the day
                    // number to attemptTestView, so this argument order must keep those fields on
                    // the progress bar and the date text.
                    IncorrectTestDialogBinding binding = new IncorrectTestDialogBinding(
                            rootLayout, progressBar, rootLayout, dateText, completeView);
                    return new AttendanceViewHolder(binding);
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        // Fixed at seven no matter how many dates exist; with fewer than seven dates the extra rows
        // stay unbound.
        return 7;
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceViewHolder holder, int position) {
        // Rows with no matching date stay unbound and keep the default layout.
        if (this.dates.size() > position) {
            // Read the dates list in reverse order
            int reversedPosition = this.dates.size() - 1 - position;
            String targetDate = this.dates.get(reversedPosition);
            // The map must hold every date in the list, because streakDay is used below without a
            // null check.
            StreakDay streakDay = this.attendanceByDate.get(targetDate);

            // Calculate progress value
            int progressValue = 0;
            String videoTime = streakDay.getTimeSpent();
            if (!TextUtils.isEmpty(videoTime)) {
                // Integer division drops the remainder: "125" gives 125/60 = 2, times 5 = 10,
                // while "59" gives 0. A non-numeric string throws NumberFormatException.
                progressValue = (Integer.parseInt(videoTime) / 60) * 5;
            }

            // Set day of month text
            String dateText = streakDay.getDate();
            // If parsing fails, this current-time default stays, so the row shows today's day of
            // the month.
            Date date = new Date();
            try {
                date = this.dateFormat.parse(dateText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Pattern "d" gives the day with no leading zero, so a day written as 05 shows as 5.
            holder.binding.attemptTestView.setText(String.valueOf(""
                    + new SimpleDateFormat("d").format(date)));

            // Set progress and text color based on progress value
            if (progressValue != 0) {
                // This is the same as progressValue < 50. Values of 50 or more fall to the else
                // branch and are capped at 50, so "600" gives 10 * 5 = 50 and "900" gives 75,
                // which is also capped to 50.
                if (progressValue <= 50 && progressValue != 50) {
                    ((ProgressBar) holder.binding.dialogTitleView).setProgress(progressValue);

                    ((ProgressBar) holder.binding.dialogTitleView).setVisibility(View.VISIBLE);
                    holder.binding.attemptTestView.setTextColor(
                            context.getResources().getColor(R.color.grey_and_whitenew_1));
                } else {
                    ((ProgressBar) holder.binding.dialogTitleView).setVisibility(View.VISIBLE);
                    ((ProgressBar) holder.binding.dialogTitleView).setProgress(50);
                    holder.binding.attemptTestView.setTextColor(
                            context.getResources().getColor(R.color.grey_and_whitenew_1));
                }
            } else {
                ((ProgressBar) holder.binding.dialogTitleView).setVisibility(View.VISIBLE);
                ((ProgressBar) holder.binding.dialogTitleView).setProgress(progressValue);

                holder.binding.attemptTestView.setTextColor(
                        context.getResources().getColor(R.color.grey_and_whitenew_1));
            }

            // Set click listener for days with progress and for today
            if (progressValue != 0 || streakDay.isToday) {
                holder.binding.messageView.setOnClickListener(
                        new StreakDayClickListener(this, streakDay));
            }
        }
    }

    /**
     * Holds the binding so that bind reaches row views without looking them up again.
     */
    public final class AttendanceViewHolder extends RecyclerView.ViewHolder {
        public final IncorrectTestDialogBinding binding;

        public AttendanceViewHolder(IncorrectTestDialogBinding binding) {
            super(binding.getLinearRoot());
            this.binding = binding;
        }
    }
}
