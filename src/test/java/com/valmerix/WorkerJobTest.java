package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.valmerix.activity.StudyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

/**
 * Background workers: Home, once open, has WorkManager run the daily study-progress worker
 * that it enqueues (beside the 15-minute device report) for a user who studied for ten minutes
 * yesterday; it shows the "you did it" notification, whose tap opens the study screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkerJobTest extends JobTests.WithService {
    @Test
    public void theStudyProgressWorkerRunsAndShowsItsNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signIn("asha@example.com", "asha-pass");
        // Yesterday's study time, as the content screens keep it, and the goal she set.
        app.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE).edit().putLong("streak_duration", 12).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("learningTime", "10").commit();

        // The app's own process is named after its package (Robolectric leaves it unnamed); the
        // manifest's start-up provider has set WorkManager up, and Home enqueues the work.
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getPackageName());
        JobTests.launchHome();
        assertTrue("Home in front counts as the app in the foreground", MyApplication.isForeground);
        assertEquals(1, works(app, "save_device_data_15min").size());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        JobTests.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        System.out.println("== notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals("You did it! \ud83c\udfaf", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertNotNull("the channel it is posted on exists", manager.getNotificationChannel(n.getChannelId()));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(StudyActivity.class.getName(), tap.getComponent().getClassName());
    }

    private static List<WorkInfo> works(Context app, String name) {
        try {
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
