package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmerix.activity.SliderActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.service.OfflineNotiButtons;
import com.valmerix.service.OfflineNotificationPublisher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.List;

/**
 * Reminders: the splash of a user who has not signed in schedules the login reminders;
 * when the first one's alarm fires it shows its reminder, whose tap opens the app's sign-in slides,
 * and the next reminder is scheduled.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobTest extends JobTests.WithService {
    @Test
    public void aLoginReminderFiresAndOpensTheApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String[] titles = app.getResources().getStringArray(R.array.login_reminder_title);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        splash.proceedToNextScreen();
        shadowOf(Looper.getMainLooper()).idle();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ScheduledAlarm first = scheduled.get(0);
        long inMinutes = (first.getTriggerAtMs() - System.currentTimeMillis()) / 60000;
        assertTrue("the first reminder is ten minutes away: " + inMinutes, inMinutes >= 9 && inMinutes <= 10);

        // The alarm fires: its broadcast reaches the receiver that the manifest registers.
        first.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification reminder = shown.get(0);
        assertEquals(titles[0], String.valueOf(reminder.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertNotNull("the channel it is posted on exists", manager.getNotificationChannel(reminder.getChannelId()));
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(SliderActivity.class.getName(), tap.getComponent().getClassName());
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class, tap).setup().get();
        Screens.print(slider);

        // The next reminder of the list (two hours after the first launch) is now the one set.
        List<ScheduledAlarm> next = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, next.size());
        Intent nextReminder = shadowOf(next.get(0).operation).getSavedIntent();
        assertEquals(titles[1], nextReminder.getStringExtra("title"));

        // An offline notification with two buttons, with and without its image: the second
        // button's tap carries its own link and not the first's, which the screen it opens takes first.
        ArrayList<OfflineNotiButtons> buttons = new Gson().fromJson("[{Text:'Revise',Link:'https://valmerix.example/revise'},{Text:'Test',Link:'https://valmerix.example/test'}]",
                new TypeToken<ArrayList<OfflineNotiButtons>>() {}.getType());
        for (String image : new String[] {"", "http://127.0.0.1:1/none.png"}) {
            manager.cancelAll();
            new OfflineNotificationPublisher().onReceive(app, new Intent().putExtra("title", "Study time").putExtra("image", image).putParcelableArrayListExtra("notificationsButtons", buttons));
            assertTrue("the offline notification is shown", JobTests.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty()));
            Intent second = shadowOf(shadowOf(manager).getAllNotifications().get(0).actions[1].actionIntent).getSavedIntent();
            assertNull(second.getStringExtra("notification_button_link_1"));
            assertEquals("https://valmerix.example/test", second.getStringExtra("notification_button_link_2"));
        }
    }
}
