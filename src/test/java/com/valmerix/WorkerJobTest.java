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
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.valmerix.activity.StudyActivity;
import com.valmerix.service.StudyProgressWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;
import java.util.UUID;

/**
 * Job 26 (background workers): WorkManager runs the daily study-progress worker for a user who
 * studied for ten minutes yesterday; it succeeds and shows the "you did it" notification, whose tap
 * opens the study screen.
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

        // On a device WorkManager's start-up provider does this, with the default configuration, in
        // the app's own process, which is named after its package (Robolectric leaves it unnamed).
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getPackageName());
        WorkManager.initialize(app, new Configuration.Builder().build());
        OneTimeWorkRequest request = OneTimeWorkRequest.from(StudyProgressWorker.class);
        WorkManager.getInstance(app).enqueue(request);
        UUID id = request.getId();
        JobTests.waitFor(() -> state(app, id).isFinished());
        assertTrue("the worker finishes: " + state(app, id), state(app, id).isFinished());
        assertEquals(WorkInfo.State.SUCCEEDED, state(app, id));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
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

    private static WorkInfo.State state(Context app, UUID id) {
        try {
            return WorkManager.getInstance(app).getWorkInfoById(id).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
