package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.valmerix.activity.ChangeAddRemoveClassActivity;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.activity.LeaveCategoryActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Job 5, leaving a class: signed-in Ravi opens "change, add or remove" (Home's drawer item),
 * chooses remove, ticks the one class listed (his course's) and proceeds; the service drops his
 * classes and courses and, with none left, the app opens the class picker.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveClassJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aUserRemovesHisClassAndIsSentToThePicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FacebookSdk.sdkInitialize(app);
        UserProfile2 ravi = JobTests.signIn("ravi@example.com", "ravi-pass");

        ChangeAddRemoveClassActivity menu = Robolectric.buildActivity(ChangeAddRemoveClassActivity.class).setup().get();
        Screens.print(menu);
        Screens.tap(menu.binding.fourthCardView);
        LeaveCategoryActivity leave = Robolectric.buildActivity(LeaveCategoryActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        RecyclerView classes = leave.findViewById(ViewIds.rvEnrolledCategories);
        assertTrue("no classes listed", JobTests.waitFor(() -> classes.getAdapter().getItemCount() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.print(leave);
        Screens.tap(classes.getChildAt(0).findViewById(ViewIds.cbCategory));
        Screens.tap(leave.findViewById(ViewIds.tvProceed));

        Intent[] next = new Intent[1];
        assertTrue(JobTests.waitFor(() -> (next[0] = shadowOf(leave).getNextStartedActivity()) != null));
        assertEquals(JoinNewCourseActivity.class.getName(), next[0].getComponent().getClassName());
        UserProfile2 after = RestClient.getNewApiInterface().tokenLogin(JobTests.form("token", ravi.getToken())).execute().body();
        assertEquals(0, after.getCourseCount());
        assertTrue(after.getCategories().isEmpty());
    }
}
