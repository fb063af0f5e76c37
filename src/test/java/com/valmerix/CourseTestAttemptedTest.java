/*
 * Takes course 101's test from the course screen, answers every question and submits, then checks
 * that the still-open CourseActivity noticed it. The path runs from the course screen to
 * TestInstructionsActivity to TestActivity, and each screen is reached with Screens.next from the
 * one before. The course's getViewedContentId is the observed state. It must still read 0 before
 * submit and turn to -1 only once the submission has started the next screen.
 */
package com.valmerix;

import static com.valmerix.Screens.next;
import static com.valmerix.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * From a course: she takes her course's test from the course screen (seed: Asha, course 101); once she
 * submits it, the course screen left open under the player hears the app's test_attempted broadcast (its receiver
 * takes the broadcast's viewed content, none for a test: -1).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTestAttemptedTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aTestFinishedFromACourseTellsTheCourseScreen() throws Exception {
        JobTests.signInAsha();
        // Gives every data source an empty MediaInfo so that Robolectric's shadow player accepts
        // whatever media the test screens load.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        tapItem(course, "Force and Pressure: quick test");
        TestInstructionsActivity instructions = next(course, TestInstructionsActivity.class);
        assertTrue("the instructions load", JobTests.waitFor(() -> instructions.startQuizLayout.getVisibility() == View.VISIBLE));
        Screens.tap(instructions.startQuizLayout);
        TestActivity player = next(instructions, TestActivity.class);
        assertTrue("the questions load", JobTests.waitFor(() -> player.quizAdapter != null));
        // One option per question, in page order: B on page 0, C on page 1 and A on page 2. The
        // array length sets how many pages are answered.
        int[] taps = {ViewIds.llOptionBLayout, ViewIds.llOptionCLayout, ViewIds.llOptionALayout};
        for (int i = 0; i < taps.length; i++) {
            // Copied into an effectively final local so the waitFor lambda can capture the page
            // index.
            int page = i;
            // Each tap must advance the pager, and the next pass waits for that page before
            // tapping. Settling the pager makes the page's view ready for pageOf to find.
            assertTrue(JobTests.waitFor(() -> player.questionPager.getCurrentItem() == page));
            Screens.settle(player.questionPager);
            Screens.tap(TestJobTest.pageOf(player, page).findViewById(taps[i]));
        }
        // 0 is the value before any broadcast reaches the course screen.
        assertEquals("not told before she submits", 0L, course.getViewedContentId());
        Screens.tap(player.binding.btnSubmit);
        // Idling lets the submit confirmation dialog appear before its positive button is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // A started activity on the player is the sign that submission finished.
        assertTrue("the test is submitted", JobTests.waitFor(() -> shadowOf(player).peekNextStartedActivity() != null));
        assertTrue("the course screen's receiver runs", JobTests.waitFor(() -> course.getViewedContentId() == -1L));
    }
}
