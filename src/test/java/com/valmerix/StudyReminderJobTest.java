package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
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
 * Job 26 (study reminder): from Home's drawer Asha opens Study reminder and picks the suggested
 * Evening slot: it is highlighted and the wheels turn to 6:00 PM; Set reminder sets the daily
 * reminder for 6 PM and its confirmation shows the picture, the title and the time one under another.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyReminderJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void sheSetsHerStudyReminderFromASuggestedSlot() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signInAsha();
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("catId", "8").putString("catName", "Class 8").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = JobTests.launchHome().get();
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        Screens.tap(home.binding.includedToolbar.ivMenu);
        Screens.frames(home);
        Screens.tap(home.binding.navigationMenu.studyReminderText);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        View evening = sheet.findViewById(ViewIds.llEvening);
        Screens.tap(evening);
        assertEquals("the tapped slot is highlighted", home.getDrawable(DrawableResources.blue_fill_selected_corner).getConstantState(),
                evening.getBackground().getConstantState());
        assertEquals("6 00 PM", ((WheelView) sheet.findViewById(ViewIds.whReminderHours)).getCurrentItem() + " "
                + ((WheelView) sheet.findViewById(ViewIds.whReminderMinute)).getCurrentItem() + " "
                + ((WheelView) sheet.findViewById(ViewIds.whReminderAMPM)).getCurrentItem());

        Screens.tap(sheet.findViewById(ViewIds.tvSetReminder));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm reminder = shadowOf(alarms).getScheduledAlarms().stream()
                .filter(alarm -> DailyStudyReminder.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                .findFirst().get();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(reminder.getTriggerAtMs());
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));

        Dialog confirmation = ShadowDialog.getLatestDialog();
        View picture = confirmation.findViewById(ViewIds.ivLetter);
        TextView title = confirmation.findViewById(ViewIds.tvStudyReminder);
        TextView message = confirmation.findViewById(ViewIds.tvReminderMessage);
        assertEquals(home.getString(R.string.practice_reminder_set), title.getText().toString());
        assertTrue(message.getText().toString(), message.getText().toString().endsWith("06:00 PM"));
        int[] pictureAt = new int[2], titleAt = new int[2], messageAt = new int[2];
        picture.getLocationOnScreen(pictureAt);
        title.getLocationOnScreen(titleAt);
        message.getLocationOnScreen(messageAt);
        assertTrue("the title is under the picture", titleAt[1] >= pictureAt[1] + picture.getHeight());
        assertTrue("the time is under the title", messageAt[1] >= titleAt[1] + title.getHeight());
    }
}
