/*
 * Drives the leave-class flow on Robolectric against the web service reached through RestClient.
 * It enrolls the signed-in user in two categories over the API, walks from the change menu into
 * the leave screen, selects one row and proceeds. It then checks the activity started next and the
 * profile the server returns afterwards. Results arrive off the main thread, so the test polls
 * with waitFor and idles the main looper before it reads views that depend on them.
 */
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
import com.valmerix.activity.HomeActivity;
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
 * Leaving a class: Ravi (Class 8) has also joined its sub-class "Class 8 Science" and the
 * exam "Science Olympiad". He opens "change, add or remove" (Home's drawer item), chooses remove,
 * ticks "Class 8" of the two listed and proceeds; the service drops Class 8 with its sub-class and
 * courses, keeps the exam, and the app opens Home.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveClassJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aUserLeavesAClassWithItsSubClassAndKeepsHisExam() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FacebookSdk.sdkInitialize(app);
        UserProfile2 ravi = JobTests.signIn("ravi@example.com", "ravi-pass");
        // Enrolls in categories 81 and 91 through the API rather than the UI, so the leave screen
        // starts with exactly two; the final checks expect 91 to be the one left.
        for (String catId : new String[]{"81", "91"}) {
            // execute() is synchronous, so both enrollments are stored before the menu activity is
            // built.
            RestClient.getNewApiInterface().enrollCategoryCourses(JobTests.form("token", ravi.getToken(), "catId", catId)).execute();
        }

        ChangeAddRemoveClassActivity menu = Robolectric.buildActivity(ChangeAddRemoveClassActivity.class).setup().get();
        Screens.print(menu);
        // Tapping the fourth card only queues an intent; getNextStartedActivity pops it so the
        // leave screen can be built from it.
        Screens.tap(menu.binding.fourthCardView);
        LeaveCategoryActivity leave = Robolectric.buildActivity(LeaveCategoryActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        RecyclerView classes = leave.findViewById(ViewIds.rvEnrolledCategories);
        // The list fills asynchronously from the service, so a count of two means both categories
        // have arrived.
        assertTrue("not both listed", JobTests.waitFor(() -> classes.getAdapter().getItemCount() == 2));
        // Gives posted layout work 100 ms so the row views exist before findText searches them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.print(leave);
        // The row is selected before Proceed, so the request names Class 8 (category 81) and not
        // 91.
        Screens.tap(Screens.findText(classes, "Class 8"));
        Screens.tap(leave.findViewById(ViewIds.tvProceed));

        // A one-element array lets the lambda store the intent it polls for, since a lambda cannot
        // assign a local.
        Intent[] next = new Intent[1];
        assertTrue(JobTests.waitFor(() -> (next[0] = shadowOf(leave).getNextStartedActivity()) != null));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // The profile is read fresh from the server by token, so the checks see stored state
        // rather than anything the app cached.
        UserProfile2 after = RestClient.getNewApiInterface().tokenLogin(JobTests.form("token", ravi.getToken())).execute().body();
        // One course and one category left means category 81 and its courses are gone while 91
        // stays.
        assertEquals(1, after.getSubscribedCourses().size());
        assertEquals(1, after.getCategories().size());
        assertEquals("91", after.getCategories().get(0).getCategoryIds());
    }
}
