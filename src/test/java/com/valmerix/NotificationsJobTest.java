package com.valmerix;

import static com.valmerix.JobTests.showsSoon;
import static com.valmerix.Screens.started;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.NotificationActivity;
import com.valmerix.activity.PaymentBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Notifications: Home's bell opens a signed-in user's notifications, which the web service
 * lists (seed: Ravi enrolled in "Force and Pressure"); a tap on that row opens the course it names, and a tap
 * on the built-in "What is StudyHub Infinity?" row opens the plans screen. On her seventh visit, having declined
 * notifications once, Home's "turn on notifications" sheet offers Allow, which opens their settings.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobTest extends JobTests.WithServiceOnDalvik {
    private static final String ROW = "Ravi Nair enrolled for this course \"Force and Pressure\"";
    private static final String INFINITY = "What is StudyHub Infinity?\nInfinity is a special pass that unlocks all courses under the Infinity package,"
            + " remove all maximum limits and does even more than that! Want to know more? Tap on this to find out!";

    @Test
    public void theBellListsHerNotificationsAndARowOpensItsCourse() throws Exception {
        JobTests.signInAsha();
        // Her seventh visit, notifications once declined: Home asks her to turn them on, and Allow opens their settings.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putLong("launch_count", 6).commit();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("NOTIF_PERMISSION_DECLINED", true).commit();
        HomeActivity home = JobTests.launchHome().get();
        JobTests.dropStarted(home);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.allowDgTv));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        JobTests.dropStarted(home);
        Screens.tap(home.binding.includedToolbar.ivNotification);
        NotificationActivity list = Screens.next(home, NotificationActivity.class);
        assertTrue("the list shows her notifications", showsSoon(() -> texts(list.binding.targetImage).contains(ROW + "\n")));
        assertEquals("Notifications", list.binding.toolbar.titleView.getText().toString());
        Screens.print(list);

        Screens.tap((View) Screens.findText(list.binding.targetImage, ROW).getParent().getParent());
        assertEquals("101", started(list, CourseActivity.class).getStringExtra("courseId"));

        // The built-in Infinity row opens the plans screen, as its link does.
        assertTrue(showsSoon(() -> Screens.findText(list.binding.targetImage, INFINITY) != null));
        Screens.tap((View) Screens.findText(list.binding.targetImage, INFINITY).getParent().getParent());
        assertEquals("Deep Link", started(list, PaymentBaseActivity.class).getStringExtra("source"));
    }
}
