package com.valmerix;

import static com.valmerix.Screens.click;
import static com.valmerix.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.facebook.FacebookSdk;
import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.stubserver.ServiceStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Job 9's rule: a paid video stays locked for a user who has not paid. Tapped in its course
 * (seed: course 103, an Infinity course, and Asha, who has no plan), it leads to the payment
 * screen instead of the video; opened straight (as from a shared link), the video screen plays
 * nothing, hands her to the payment screen and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidContentLockTest {
    private static ServiceStub service;

    @BeforeClass
    public static void start() throws Exception {
        service = JobTests.startService();
    }

    @AfterClass
    public static void stop() {
        service.stop();
    }

    @Test
    public void aPaidVideoStaysLockedForAnUnpaidUser() throws Exception {
        JobTests.signIn("asha@example.com", "asha-pass");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("courseId", "103").putExtra("IMAGE", "").putExtra("TITLE", "Olympiad Physics Practice");
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, open).setup().get();
        SemanticsNode[] item = new SemanticsNode[1];
        assertTrue("the course lists the video",
                JobTests.waitFor(() -> (item[0] = find(course.getWindow().getDecorView(), "Olympiad warm-up")) != null));
        click(item[0]);
        Intent next = shadowOf(course).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("did=1004", next.getStringExtra("id"));

        Intent shared = new Intent(RuntimeEnvironment.getApplication(), ContentDisplayActivity.class)
                .putExtra("conId", 1004L).putExtra("contentType", "v");
        ContentDisplayActivity video = Robolectric.buildActivity(ContentDisplayActivity.class, shared).setup().get();
        assertTrue("the screen closes", JobTests.waitFor(video::isFinishing));
        Intent pay = shadowOf(video).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("did=1004", pay.getStringExtra("id"));
        assertNull("no video is loaded", shadowOf(video.binding.webView).getLastLoadedUrl());
    }
}
