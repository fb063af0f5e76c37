/*
 * Checks that, with no network, opening a document not in local storage (conId 1003) finishes the
 * viewer with the generic error toast, loads no page and sends no request. The shared stub comes
 * from WithService, and its event log is sampled before the viewer opens and compared afterwards.
 */
package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.valmerix.activity.DocViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * An error path: with no network, a document that was never kept on the device cannot be
 * read; the viewer asks the service for nothing, says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineUnkeptTest extends JobTests.WithService {
    @Test
    public void anUnkeptDocumentDoesNotOpenWithoutNetwork() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signInAsha();
        // Baseline taken after sign-in, so only requests made by the viewer can change the count.
        int before = service.events().size();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Intent open = new Intent(app, DocViewerActivity.class).putExtra("conId", 1003L).putExtra("contentType", "t");
        DocViewerActivity viewer = Robolectric.buildActivity(DocViewerActivity.class, open).setup().get();
        // Polls for the finish instead of asserting right after setup, because the close may
        // happen in a later step.
        assertTrue("the viewer closes", JobTests.waitFor(viewer::isFinishing));
        assertEquals(app.getString(StringResources.something_went_wrong), ShadowToast.getTextOfLatestToast());
        ShadowWebView page = shadowOf((android.webkit.WebView) viewer.contentScrollable.wvContent);
        // A null last loadDataWithBaseURL means the WebView was never given a page.
        assertNull("no page is shown", page.getLastLoadDataWithBaseURL());
        assertEquals("the service was not asked", before, service.events().size());
    }
}
