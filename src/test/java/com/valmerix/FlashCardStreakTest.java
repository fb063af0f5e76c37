/*
 * Drives a lesson and then a flashcard deck through Robolectric activity controllers, sleeping two
 * seconds in each. After each one it reads the cached study time under "streak_duration". It then
 * checks that the service logged the deck's time, and that today's streak row in the content
 * provider equals the cached total. The steps are ordered: the network is marked online before the
 * course opens, and the lesson is stopped before the deck starts, so each reading covers only what
 * came before it.
 */
package com.valmerix;

import static com.valmerix.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.constant.AppConstants;
import com.valmerix.sqlite.StreakContract;
import com.valmerix.ui.FlashCardActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Date;

/**
 * A signed-in user, online, reads the lesson "What is a force?" for two seconds,
 * then studies the deck "Forces: revision cards" for two and closes it with Back. The service
 * keeps the deck's time, and today's stored study time and today's streak row hold both.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashCardStreakTest extends JobTests.WithService {
    @Test
    public void aLessonAndADeckOnOneDayBothCountToday() throws Exception {
        JobTests.signInAsha();
        // Her phone is online.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A capabilities object with internet, set on the active network below, makes the phone
        // look online.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        SharedPreferences streak = course.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE);

        tapItem(course, "What is a force?");
        // Robolectric does not run an activity that another one starts, so the intent the course
        // sent is built into a controller here and taken to resumed.
        ActivityController<DocViewerActivity> lesson = Robolectric.buildActivity(DocViewerActivity.class,
                Screens.started(course, DocViewerActivity.class)).setup();
        Thread.sleep(2000);
        // The reading below expects the lesson's time to be stored once pause and stop have run.
        lesson.pause().stop();
        long read = streak.getLong("streak_duration", 0);
        assertTrue("today's study time holds the lesson: " + read, read >= 2);

        tapItem(course, "Forces: revision cards");
        ActivityController<FlashCardActivityNew> cards = Robolectric.buildActivity(FlashCardActivityNew.class,
                Screens.started(course, FlashCardActivityNew.class)).setup();
        // Timing starts only once the deck's four pages are loaded.
        assertTrue("the deck opens", JobTests.waitFor(() -> cards.get().getBinding().vPagerFlashCard.getAdapter() != null
                && cards.get().getBinding().vPagerFlashCard.getAdapter().getItemCount() == 4));
        Thread.sleep(2000);
        // She closes the deck with Back.
        cards.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue("Back closes the deck", cards.get().isFinishing());
        // Back only marks the deck finishing; running pause, stop and destroy lets its closing
        // work happen.
        cards.pause().stop().destroy();

        // The two-second sleep means the event for content 1021 must carry at least 2000 ms.
        assertTrue("the service keeps the deck's time", JobTests.waitFor(() -> service.events().stream().anyMatch(e ->
                e.get("api").getAsString().equals("Content_SaveTimeSpent") && e.getAsJsonObject("params").get("conId").getAsString().equals("1021")
                        && Long.parseLong(e.getAsJsonObject("params").get("milliSeconds").getAsString()) >= 2000)));
        long total = streak.getLong("streak_duration", 0);
        // If the lesson stored 2, the total must now be at least 4.
        assertTrue("today's study time holds both: " + total, total >= read + 2);
        // The row is looked up by today's date, in the app's underscore format, appended to the
        // streaks URI.
        try (Cursor today = course.getContentResolver().query(Uri.withAppendedPath(StreakContract.DailyStreaks.CONTENT_URI,
                AppConstants.DATE_FORMAT_UNDERSCORE.format(new Date())), null, null, null, null)) {
            assertTrue("today has a streak row", today.moveToFirst());
            assertEquals("it holds both", total, today.getLong(today.getColumnIndexOrThrow(StreakContract.DailyStreaks.DURATION)));
        }
    }
}
