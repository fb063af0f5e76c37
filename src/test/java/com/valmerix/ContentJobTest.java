package com.valmerix;

import static com.valmerix.Screens.click;
import static com.valmerix.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.facebook.FacebookSdk;
import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.stubserver.ServiceStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/**
 * Job 9: a signed-in user taps the document "What is a force?" in course 101's list; the
 * document viewer opens with it, and shows its title and its text as the web service holds it.
 * Then she taps the video "Pressure explained", and the video screen opens with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobTest {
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
    public void aTappedDocumentOpensWithItsText() throws Exception {
        JobTests.signIn("asha@example.com", "asha-pass");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("courseId", "101").putExtra("IMAGE", "").putExtra("TITLE", "Force and Pressure");
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, open).setup().get();
        SemanticsNode[] item = new SemanticsNode[1];
        assertTrue("the course lists the document",
                JobTests.waitFor(() -> (item[0] = find(course.getWindow().getDecorView(), "What is a force?")) != null));

        click(item[0]);
        Intent next = shadowOf(course).getNextStartedActivity();
        assertNotNull("the tap opens a screen", next);
        assertEquals(DocViewerActivity.class.getName(), next.getComponent().getClassName());

        DocViewerActivity viewer = Robolectric.buildActivity(DocViewerActivity.class, next).setup().get();
        ShadowWebView page = shadowOf((WebView) viewer.contentScrollable.wvContent);
        assertTrue("the document's page is loaded", JobTests.waitFor(() -> page.getLastLoadDataWithBaseURL() != null));
        Screens.print(viewer);
        assertTrue(page.getLastLoadDataWithBaseURL().data, page.getLastLoadDataWithBaseURL().data
                .endsWith("A force is a push or a pull on an object."));
        assertEquals("What is a force?", viewer.header.tvTitle.getText().toString());
        assertEquals("no error or retry shown", View.GONE, viewer.contentScrollable.layoutError.getVisibility());

        // Back on the course, the video opens in the video screen; its player gets the video's id.
        click(find(course.getWindow().getDecorView(), "Pressure explained"));
        Intent video = shadowOf(course).getNextStartedActivity();
        assertEquals(ContentDisplayActivity.class.getName(), video.getComponent().getClassName());
        ContentDisplayActivity player = Robolectric.buildActivity(ContentDisplayActivity.class, video).setup().get();
        ShadowWebView frame = shadowOf(player.binding.webView);
        assertTrue("the video is loaded", JobTests.waitFor(() -> frame.getLastLoadedUrl() != null));
        Screens.print(player);
        assertTrue(frame.getLastLoadedUrl(), frame.getLastLoadedUrl().endsWith("ytid=force0001"));
        assertEquals("Pressure explained", player.binding.tvContentTitle.getText().toString());
    }
}
