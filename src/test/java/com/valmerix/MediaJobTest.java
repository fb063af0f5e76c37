package com.valmerix;

import static com.valmerix.Screens.click;
import static com.valmerix.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;

import com.facebook.FacebookSdk;
import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.WebViewActivity;
import com.valmerix.stubserver.ServiceStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 9, the other kinds of content: in course 102 a signed-in user taps a PDF, which the viewer
 * downloads from the web service and shows in its PDF view; then a Vimeo video, which the video
 * screen plays in its web view; there the plan button opens the subscribe page in the web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobTest {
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
    public void aPdfAndAVimeoVideoOpenFromTheirCourse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobTests.signIn("asha@example.com", "asha-pass");
        FacebookSdk.sdkInitialize(app);
        // She has let the app read her files, as the viewer asks before it keeps a PDF.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent open = new Intent(app, CourseActivity.class)
                .putExtra("courseId", "102").putExtra("IMAGE", "").putExtra("TITLE", "Rational Numbers");
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, open).setup().get();
        SemanticsNode[] item = new SemanticsNode[1];
        assertTrue("the course lists the PDF",
                JobTests.waitFor(() -> (item[0] = find(course.getWindow().getDecorView(), "Fractions on the number line")) != null));

        click(item[0]);
        Intent next = shadowOf(course).getNextStartedActivity();
        assertEquals(DocViewerActivity.class.getName(), next.getComponent().getClassName());
        DocViewerActivity viewer = Robolectric.buildActivity(DocViewerActivity.class, next).setup().get();
        View pdfView = viewer.findViewById(R.id.pdfView);
        assertTrue("the PDF view is shown", JobTests.waitFor(() -> pdfView.getVisibility() == View.VISIBLE));
        File kept = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ValmeRix/.fractions-on-the-number-line");
        assertTrue("the PDF is downloaded", kept.exists());
        assertTrue(new String(Files.readAllBytes(kept.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
        assertEquals(View.GONE, viewer.contentScrollable.wvContent.getVisibility());

        click(find(course.getWindow().getDecorView(), "Adding rational numbers"));
        Intent video = shadowOf(course).getNextStartedActivity();
        assertEquals(ContentDisplayActivity.class.getName(), video.getComponent().getClassName());
        ContentDisplayActivity player = Robolectric.buildActivity(ContentDisplayActivity.class, video).setup().get();
        assertTrue("the Vimeo player page is loaded", JobTests.waitFor(
                () -> "https://player.vimeo.com/video/76979871".equals(shadowOf(player.binding.webView).getLastLoadedUrl())));
        Screens.print(player);
        assertEquals("Adding rational numbers", player.binding.tvContentTitle.getText().toString());

        player.binding.otherOption.btnBuyPlan.performClick();
        Intent web = shadowOf(player).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        String loaded = shadowOf((android.webkit.WebView) page.findViewById(R.id.wvPayment)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://www.") && loaded.endsWith("/subscribe"));
    }
}
