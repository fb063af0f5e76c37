package com.valmerix;

import static com.valmerix.Screens.next;
import static com.valmerix.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.view.View;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * The other kinds of content: in course 102 a signed-in user taps a PDF, which the viewer
 * downloads from the web service and shows in its PDF view; then a Vimeo video, which the video
 * screen plays in its web view; there the plan button opens the subscribe page in the web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobTest extends JobTests.WithService {
    @Test
    public void aPdfAndAVimeoVideoOpenFromTheirCourse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobTests.signInAsha();
        // She has let the app read her files, as the viewer asks before it keeps a PDF.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        CourseActivity course = JobTests.openCourse("102", "Rational Numbers");
        tapItem(course, "Fractions on the number line");
        DocViewerActivity viewer = next(course, DocViewerActivity.class);
        View pdfView = viewer.findViewById(R.id.pdfView);
        assertTrue("the PDF view is shown", JobTests.waitFor(() -> pdfView.getVisibility() == View.VISIBLE));
        File kept = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ValmeRix/.fractions-on-the-number-line");
        assertTrue("the PDF is downloaded", kept.exists());
        assertTrue(new String(Files.readAllBytes(kept.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
        assertEquals(View.GONE, viewer.contentScrollable.wvContent.getVisibility());

        tapItem(course, "Adding rational numbers");
        ContentDisplayActivity player = next(course, ContentDisplayActivity.class);
        assertTrue("the Vimeo player page is loaded", JobTests.waitFor(
                () -> "https://player.vimeo.com/video/76979871".equals(shadowOf(player.binding.webView).getLastLoadedUrl())));
        Screens.print(player);
        assertEquals("Adding rational numbers", player.binding.tvContentTitle.getText().toString());

        Screens.tap(player.binding.otherOption.btnBuyPlan);
        WebViewActivity page = next(player, WebViewActivity.class);
        String loaded = shadowOf((android.webkit.WebView) page.findViewById(R.id.wvPayment)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://www.") && loaded.endsWith("/subscribe"));
        // A redirect to the scholarship address closes the page with success.
        android.webkit.WebView web = page.findViewById(R.id.wvPayment);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://scholarship.example/done");
        assertTrue(page.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
