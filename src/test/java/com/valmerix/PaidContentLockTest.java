package com.valmerix;

import static com.valmerix.Screens.started;
import static com.valmerix.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.PaymentBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rule: a paid video stays locked for a user who has not paid. Tapped in its course
 * (seed: course 103, an Infinity course, and Asha, who has no plan), it leads to the payment
 * screen (on the plan of the package that the course is sold in) instead of the video; opened straight (as from a shared link), the video screen plays
 * nothing, hands her to the payment screen and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidContentLockTest extends JobTests.WithService {
    @Test
    public void aPaidVideoStaysLockedForAnUnpaidUser() throws Exception {
        JobTests.signInAsha();
        CourseActivity course = JobTests.openCourse("103", "Olympiad Physics Practice");
        tapItem(course, "Olympiad warm-up");
        Intent next = started(course, PaymentBaseActivity.class);
        assertEquals("did=1004", next.getStringExtra("id"));
        // The plans screen opens on the package the course is sold in (seed: 501), not on her class's plans.
        assertEquals(501, next.getIntExtra("bundleId", 0));
        PaymentBaseActivity plans = Robolectric.buildActivity(PaymentBaseActivity.class, next).setup().get();
        assertTrue(JobTests.settle(() -> Screens.texts(plans.getWindow().getDecorView()).contains("Class 8 Infinity\n")));
        assertFalse(Screens.texts(plans.getWindow().getDecorView()).contains("Class 8 Three Months"));

        Intent shared = new Intent(RuntimeEnvironment.getApplication(), ContentDisplayActivity.class)
                .putExtra("conId", 1004L).putExtra("contentType", "v");
        ContentDisplayActivity video = Robolectric.buildActivity(ContentDisplayActivity.class, shared).setup().get();
        assertTrue("the screen closes", JobTests.waitFor(video::isFinishing));
        Intent pay = started(video, PaymentBaseActivity.class);
        assertEquals("did=1004", pay.getStringExtra("id"));
        assertNull("no video is loaded", shadowOf(video.binding.webView).getLastLoadedUrl());
    }
}
