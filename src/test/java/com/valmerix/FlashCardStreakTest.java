package com.valmerix;

import static com.valmerix.Screens.tapItem;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.valmerix.Course.CourseActivity;
import com.valmerix.ui.FlashCardActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Jobs 14 and 19: a signed-in user, online, studies the deck "Forces: revision cards" twice on one
 * day, two seconds, then three; each time she steps out of the app and comes back to the cards,
 * then closes them. Today's stored study time holds the first session, then both.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashCardStreakTest extends JobTests.WithService {
    @Test
    public void twoFlashCardSessionsOnOneDayBothCountToday() throws Exception {
        JobTests.signInAsha();
        // Her phone is online.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        SharedPreferences streak = course.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE);
        long first = 0;
        for (int seconds : new int[] {2, 3}) {
            tapItem(course, "Forces: revision cards");
            ActivityController<FlashCardActivityNew> cards = Robolectric.buildActivity(FlashCardActivityNew.class,
                    Screens.started(course, FlashCardActivityNew.class)).setup();
            assertTrue("the deck opens", JobTests.waitFor(() -> cards.get().getBinding().vPagerFlashCard.getAdapter() != null
                    && cards.get().getBinding().vPagerFlashCard.getAdapter().getItemCount() == 4));
            Thread.sleep(seconds * 1000L);
            // She steps out of the app and comes back to the cards, then closes them.
            cards.pause().stop();
            shadowOf(Looper.getMainLooper()).idle();
            cards.restart().start().resume();
            shadowOf(Looper.getMainLooper()).idle();
            cards.pause().stop().destroy();
            if (first == 0) {
                first = streak.getLong("streak_duration", 0);
                assertTrue("today's study time holds the first session: " + first, first >= 2);
            }
        }
        assertTrue("today's study time holds both sessions", streak.getLong("streak_duration", 0) >= first + 3);
    }
}
