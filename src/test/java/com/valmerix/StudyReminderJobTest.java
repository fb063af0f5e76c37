/*
 * Drives a signed-in user with a seeded class through Home's drawer to the study reminder sheet,
 * sets a time by dragging its wheels, and checks the result in three places: the alarm scheduled
 * in AlarmManager for DailyStudyReminder, the text and vertical order of the confirmation dialog,
 * and that Disable removes that alarm. The turn helper turns a wheel with synthetic touch
 * gestures, one entry per drag. The test relies on a fixed order: the first dialog after launch
 * must be closed before the drawer is used, and the sheet is looked up again from the latest
 * dialog each time it opens.
 */
package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valmerix.activity.HomeActivity;
import com.valmerix.service.DailyStudyReminder;
import com.valmerix.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

/**
 * Study reminder: from Home's drawer Asha opens Study reminder and picks the suggested
 * Evening slot: it is highlighted and the wheels turn to 6:00 PM; she turns them on to 12:15 PM, and
 * Set reminder sets the daily reminder for 12:15 PM (noon, not midnight); its confirmation shows the
 * picture, the title and the time one under another. Study reminder again, Disable: no reminder is left.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyReminderJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void sheSetsHerStudyReminderFromASuggestedSlot() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signInAsha();
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("catId", "8").putString("catName", "Class 8").commit();
        // Granting the permission up front means no system permission request is started when Home
        // launches.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = JobTests.launchHome().get();
        // Launching Home leaves an AlertDialog as the latest dialog; tapping its negative button
        // closes it so later taps reach Home and its drawer.
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        Screens.tap(home.binding.includedToolbar.ivMenu);
        Screens.frames(home);
        Screens.tap(home.binding.navigationMenu.studyReminderText);
        // Later lookups search the reminder sheet's own window, because the sheet's views are not
        // in Home's view tree.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        View evening = sheet.findViewById(ViewIds.llEvening);
        Screens.tap(evening);
        // Comparing constant states shows that the background came from the same drawable
        // resource, since each getDrawable call returns a new Drawable instance.
        assertEquals("the tapped slot is highlighted", home.getDrawable(DrawableResources.blue_fill_selected_corner).getConstantState(),
                evening.getBackground().getConstantState());
        // Joining the three wheels' current items with spaces checks the hour, the minute and the
        // AM/PM wheel in one assertion.
        assertEquals("6 00 PM", ((WheelView) sheet.findViewById(ViewIds.whReminderHours)).getCurrentItem() + " "
                + ((WheelView) sheet.findViewById(ViewIds.whReminderMinute)).getCurrentItem() + " "
                + ((WheelView) sheet.findViewById(ViewIds.whReminderAMPM)).getCurrentItem());
        // Six entries on from 6 reach 12 and fifteen on from 00 reach 15, while the AM/PM wheel
        // stays on PM, so the expected time is 12:15 PM.
        turn(sheet.findViewById(ViewIds.whReminderHours), 6);
        turn(sheet.findViewById(ViewIds.whReminderMinute), 15);

        Screens.tap(sheet.findViewById(ViewIds.tvSetReminder));
        // Idling lets work posted by Set reminder run before the scheduled alarms are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        // Keeps only the alarm whose saved intent targets DailyStudyReminder, since other alarms
        // may also be scheduled; get() fails the test if there is none.
        ScheduledAlarm reminder = shadowOf(alarms).getScheduledAlarms().stream()
                .filter(alarm -> DailyStudyReminder.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                .findFirst().get();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(reminder.getTriggerAtMs());
        // HOUR_OF_DAY 12 is noon; a reminder set for midnight would read 0 here.
        assertEquals(12, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));

        Dialog confirmation = ShadowDialog.getLatestDialog();
        View picture = confirmation.findViewById(ViewIds.ivLetter);
        TextView title = confirmation.findViewById(ViewIds.tvStudyReminder);
        TextView message = confirmation.findViewById(ViewIds.tvReminderMessage);
        assertEquals(home.getString(R.string.practice_reminder_set), title.getText().toString());
        assertTrue(message.getText().toString(), message.getText().toString().endsWith("12:15 PM"));
        // getLocationOnScreen fills x at index 0 and y at index 1; only the y values are compared
        // below.
        int[] pictureAt = new int[2], titleAt = new int[2], messageAt = new int[2];
        picture.getLocationOnScreen(pictureAt);
        title.getLocationOnScreen(titleAt);
        message.getLocationOnScreen(messageAt);
        // Each view must start at or below the bottom edge of the one above it, so any overlap
        // fails the test.
        assertTrue("the title is under the picture", titleAt[1] >= pictureAt[1] + picture.getHeight());
        assertTrue("the time is under the title", messageAt[1] >= titleAt[1] + title.getHeight());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screens.tap(home.binding.includedToolbar.ivMenu);
        Screens.frames(home);
        Screens.tap(home.binding.navigationMenu.studyReminderText);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvDisable));
        // noneMatch with the same filter as above also passes when no alarms are left at all.
        assertTrue("no reminder is left", shadowOf(alarms).getScheduledAlarms().stream()
                .noneMatch(alarm -> DailyStudyReminder.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())));
    }

    /** Turns a wheel on by some entries, as a finger drags it up one entry at a time. */
    private static void turn(WheelView wheel, int entries) {
        // The touch coordinates below only reach the wheel once it has been laid out with a real
        // height.
        assertTrue("the wheel shows", wheel.isShown() && wheel.getHeight() > 0);
        // One entry is taken as 18 scaled pixels, so the drag size follows the display's font
        // scale.
        float step = 18 * wheel.getResources().getDisplayMetrics().scaledDensity;
        for (int i = 0; i < entries; i++) {
            long t = SystemClock.uptimeMillis();
            // Each drag goes down at two steps and lifts at half a step, an upward move of 1.5
            // steps; all three events share the down time t.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2 * step, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, step / 2, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, step / 2, 0));
        }
    }
}
