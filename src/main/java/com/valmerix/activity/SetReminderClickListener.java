/*
 * Turns the time picked on the reminder wheels into a daily study reminder. On tap it copies the
 * wheel values into the shared hour, minute and AM/PM holders, closes the dialogs, and schedules
 * an alarm that broadcasts to DailyStudyReminder at the next occurrence of that time. It then
 * saves the set flag and the time string to prefs and shows a confirmation sheet that closes
 * itself after three seconds.
 */
package com.valmerix.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.StyleIds;
import com.valmerix.databinding.SheetAndDialogBinding;
import com.valmerix.databinding.TimePickerBinding;
import com.valmerix.service.DailyStudyReminder;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

final public class SetReminderClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    /**
     * hour, minute and amPm are mutable holders shared with whoever created this listener; onClick
     * overwrites them with the picked values.
     */
    public final AtomicInteger hour;
    public final TimePickerBinding binding;
    public final AtomicInteger minute;
    public final String[] amPm;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public SetReminderClickListener(HomeActivity activity, AtomicInteger hour, TimePickerBinding binding,
                                     AtomicInteger minute, String[] amPm, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = activity;
        this.hour = hour;
        this.binding = binding;
        this.minute = minute;
        this.amPm = amPm;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Extract values from binding
        hour.set(Integer.parseInt(binding.whReminderHours.getCurrentItem().toString()));
        // parseInt expects numeric wheel items; a non-numeric one would throw before anything is
        // scheduled.
        minute.set(Integer.parseInt(binding.whReminderMinute.getCurrentItem().toString()));
        amPm[0] = binding.whReminderAMPM.getCurrentItem().toString();

        Objects.toString(binding.whReminderHours.getCurrentItem());
        Objects.toString(binding.whReminderAMPM.getCurrentItem());
        Objects.toString(binding.whReminderMinute.getCurrentItem());

        // Closes the activity's alert dialog if it is open, then cancels the picker sheet;
        // cancel() also fires the sheet's cancel listener, if one is set.
        if (activity.alertDialog != null && activity.alertDialog.isShowing()) activity.alertDialog.dismiss();

        dialog.cancel();

        activity.firebaseAnalytics.logEvent("App_reminder_set_btn", null);

            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            Calendar instance = Calendar.getInstance(Locale.getDefault());
            // Calendar.HOUR takes the 12-hour value 0 to 11, with AM_PM choosing the half of the
            // day, so the wheel's 12 is set as 0 (12 PM is noon).
            instance.set(Calendar.HOUR, hour.get() % 12);
            // Seconds and milliseconds are zeroed so the alarm fires on the exact picked minute.
            instance.set(Calendar.MINUTE, minute.get());
            instance.set(Calendar.AM_PM, amPm[0].equals("AM") ? 0 : 1);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            // Time already passed today: start tomorrow
            if (instance.before(Calendar.getInstance(Locale.getDefault()))) {
                // Picking 7:30 AM at 9:00 AM, for example, moves the trigger to 7:30 AM the next
                // day.
                instance.add(Calendar.DAY_OF_MONTH, 1);
            }
            Intent intent = new Intent(activity, DailyStudyReminder.class);
            // A fixed request code with the same intent makes each tap replace the earlier
            // PendingIntent, and the cancel calls below remove any alarm already set with it.
            // FLAG_IMMUTABLE is required from Android 12.
            PendingIntent broadcast = PendingIntent.getBroadcast(activity, 89764, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // From Android 12 the alarm is one-shot: exact when exact alarms are allowed,
            // otherwise an inexact set().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    alarmManager.cancel(broadcast);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, instance.getTimeInMillis(), broadcast);
                } else {
                    alarmManager.cancel(broadcast);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, instance.getTimeInMillis(), broadcast);
                }
            } else if (alarmManager != null) {
                alarmManager.cancel(broadcast);
                // Older versions get an alarm that repeats every INTERVAL_DAY from the first
                // trigger.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, instance.getTimeInMillis(), AlarmManager.INTERVAL_DAY, broadcast);
            }
            // commit() writes synchronously. The stored time is not zero-padded, so 7, 5 and AM
            // are saved as "7:5 AM".
            activity.prefs.edit().putBoolean("study_reminder_alarm_set", true).commit();
            String reminderTime = hour.get() + ":" + minute.get() + " " + amPm[0];
            activity.prefs.edit().putString("study_reminder_alarm_time", reminderTime).commit();
            final com.google.android.material.bottomsheet.BottomSheetDialog confirmationDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, StyleIds.AppBottomSheetDialogTheme2);
            SheetAndDialogBinding reminderConfirmationDialogBinding = SheetAndDialogBinding.inflateReminderConfirmation(activity.getLayoutInflater());
            confirmationDialog.setContentView((ConstraintLayout) reminderConfirmationDialogBinding.rootView);
            // Back can close the confirmation, but touches outside it do not.
            confirmationDialog.setCancelable(true);
            confirmationDialog.setCanceledOnTouchOutside(false);
            ((ImageView) reminderConfirmationDialogBinding.startInfinityText).setImageDrawable(activity.getDrawable(DrawableResources.ic_edit_hand));
            reminderConfirmationDialogBinding.tvStartInfinity.setText(activity.getString(StringResources.practice_reminder_set));
            // The shown time pads single digits, so 7, 5 and AM display as 07:05 AM, in bold after
            // the reminder text.
            Spanned fromHtml = Html.fromHtml(activity.getString(StringResources.remind_daily_study_at) + "<font><b> " + (hour.get() < 10 ? "0" + hour.get() : Integer.valueOf(hour.get())) + ":" + (minute.get() < 10 ? "0" + minute.get() : Integer.valueOf(minute.get())) + " " + amPm[0] + "</b></font>");
            reminderConfirmationDialogBinding.tvDialogText.setText(fromHtml);
            confirmationDialog.show();
            // Closes the confirmation after 3000 ms unless the user already has.
            new Handler().postDelayed(new DismissDialogRunnable(confirmationDialog), 3000L);

    }
}
