/*
 * Sets a course reminder with the sheet's default choices, then reopens the sheet and deletes the
 * reminder. The time shown on the three wheels is read before Set is tapped and becomes the
 * expected alarm time. Alarms are taken from Robolectric's AlarmManager shadow, keeping only those
 * whose PendingIntent targets DailyStudyReminder. The confirmation dialog is awaited by idling the
 * main looper. The reopen happens only after a further idle, so both sheets come from the same
 * CourseActivity.
 */
package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valmerix.Course.CourseActivity;
import com.valmerix.service.DailyStudyReminder;
import com.valmerix.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A course's reminder: Asha opens Course reminder on course 101, which has none yet: every day is ticked,
 * and Set reminder at once sets it for every day at the time the wheels show. Opened again, it shows every day
 * ticked and Delete; Delete leaves no reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseReminderJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aFreshCourseReminderIsSetForEveryDayThenDeleted() throws InterruptedException {
        JobTests.signInAsha();
        CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        Screens.tapItem(course, course.getString(R.string.course_reminder));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("every day is ticked", ((CheckBox) sheet.findViewById(ViewIds.cbEveryDay)).isChecked());
        // The wheels hold their items as text, so each current item is turned into a string and
        // parsed. Whatever default the sheet starts with becomes the expected hour and minute.
        int hour = Integer.parseInt(((WheelView) sheet.findViewById(ViewIds.whReminderHours)).getCurrentItem().toString());
        int minute = Integer.parseInt(((WheelView) sheet.findViewById(ViewIds.whReminderMinute)).getCurrentItem().toString());
        boolean pm = "PM".equals(((WheelView) sheet.findViewById(ViewIds.whReminderAMPM)).getCurrentItem().toString());

        Screens.tap(sheet.findViewById(ViewIds.tvSetReminder));
        // Idling the main looper for 100 ms runs the posted work that shows the confirmation,
        // which the next line takes as the latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertEquals(course.getString(R.string.successfully_set_reminder),
                ((TextView) confirmation.findViewById(ViewIds.tvReminderMessage)).getText().toString());
        AlarmManager alarms = (AlarmManager) course.getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> reminders = reminders(alarms);
        // With every day ticked, the sheet schedules a separate alarm per weekday, which gives
        // seven.
        assertEquals("one reminder for each day", 7, reminders.size());
        Calendar at = Calendar.getInstance();
        // Only the first alarm's trigger time is checked against the wheels.
        at.setTimeInMillis(reminders.get(0).getTriggerAtMs());
        // Converts the 12-hour wheel to a 24-hour clock. For example, 12 AM gives 12 % 12 + 0 = 0,
        // 7 PM gives 7 + 12 = 19, and 12 PM gives 0 + 12 = 12.
        assertEquals(hour % 12 + (pm ? 12 : 0), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));

        // Advances the main looper three seconds so that delayed tasks posted after setting the
        // reminder run before the sheet is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screens.tapItem(course, course.getString(R.string.course_reminder));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue("her reminder is for every day", ((CheckBox) again.findViewById(ViewIds.cbEveryDay)).isChecked());
        Screens.tap(again.findViewById(ViewIds.tvDeleteAlarm));
        // The alarms are read again from the shadow right after the tap, so Delete must cancel all
        // seven during the click.
        assertEquals("no reminder is left", 0, reminders(alarms).size());
    }

    /**
     * Alarms that the app schedules for other receivers are filtered out by comparing the class
     * name in each saved intent's component with DailyStudyReminder.
     */
    private static List<ScheduledAlarm> reminders(AlarmManager alarms) {
        return shadowOf(alarms).getScheduledAlarms().stream()
                .filter(alarm -> DailyStudyReminder.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                .collect(Collectors.toList());
    }
}
