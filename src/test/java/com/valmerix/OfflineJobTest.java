/*
 * Checks that a document read online is stored through the content provider and later opens from
 * the downloads list with both the network and the stub service gone. The stub starts once for the
 * class in start(), and this test stops it midway. The online read must therefore finish storing
 * before the stop. stored() counts rows in the offline content table and is polled until exactly
 * one appears.
 */
package com.valmerix;

import static com.valmerix.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.OfflineContentActivity;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.stubserver.ServiceStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * A document that a signed-in user has read is kept on the device; later, with no
 * network (and the web service gone), she opens it from her downloads and reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobTest {
    private static ServiceStub service;

    @BeforeClass
    public static void start() throws Exception {
        service = JobTests.startService();
    }

    @Test
    public void aReadDocumentOpensFromTheDownloadsWithoutNetwork() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signInAsha();

        // Read online, opened as the course screen opens a document.
        Intent read = new Intent(app, DocViewerActivity.class).putExtra("conId", 1001L).putExtra("contentType", "t")
                .putExtra("isCalledFromCourse", true).putExtra("baseCourseId", "101").putExtra("sourceType", 2);
        ActivityController<DocViewerActivity> online = Robolectric.buildActivity(DocViewerActivity.class, read).setup();
        // Polls until the provider holds exactly one row; stopping the service before then would
        // leave nothing for the downloads list to show.
        assertTrue("the document is kept on the device", JobTests.waitFor(() -> stored(app) == 1));
        // Closes the online viewer so that the page shown later can only come from what was
        // stored.
        online.pause().stop().destroy();

        // No network, and no web service either.
        service.stop();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears the active network that the ConnectivityManager shadow reports, so any
        // connectivity check finds none.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        OfflineContentActivity downloads = Robolectric.buildActivity(OfflineContentActivity.class).setup().get();
        ListView list = downloads.findViewById(ViewIds.lvOfflineContent);
        assertTrue("the downloads list a row", JobTests.waitFor(() -> list.getChildCount() > 0));
        // Exactly one row, the single document read above.
        assertEquals(1, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("What is a force?", ((TextView) row.findViewById(ViewIds.tvTitle)).getText().toString());
        Screens.print(downloads);
        Screens.tap(row.findViewById(ViewIds.mCardView));

        DocViewerActivity offline = next(downloads, DocViewerActivity.class);
        ShadowWebView page = shadowOf((WebView) offline.contentScrollable.wvContent);
        // The offline viewer fills the WebView through loadDataWithBaseURL rather than a URL, so
        // the last such call carries the stored page text.
        assertTrue("the kept page is shown", JobTests.waitFor(() -> page.getLastLoadDataWithBaseURL() != null));
        assertTrue(page.getLastLoadDataWithBaseURL().data, page.getLastLoadDataWithBaseURL().data
                .endsWith("A force is a push or a pull on an object."));
        assertTrue("the viewer stays open", !offline.isFinishing());
    }

    /**
     * Queries the offline content URI for only content_page_data and returns the row count. A null
     * cursor counts as zero, and try-with-resources closes the cursor, skipping the close when it
     * is null.
     */
    private static int stored(Context app) {
        try (Cursor c = app.getContentResolver().query(ContentPageContract.ContentPageOffline.CONTENT_URI,
                new String[]{"content_page_data"}, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }
}
