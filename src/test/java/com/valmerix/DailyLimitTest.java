package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The rule: a user without a plan may open 19 documents or videos a day; the 20th, here a
 * free video of her course, is stopped: its player is emptied and the daily-limit message shown.
 * A document of her course opened next is counted as well and shows the limit in its viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyLimitTest extends JobTests.WithService {
    @Test
    public void theTwentiethVideoOfTheDayIsStopped() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signInAsha();
        // Asha has opened 19 items today, as the viewers count them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("doc_video_viewed", 19)
                .putString("doc_video_view_date", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date())).commit();

        // Opened as the course screen opens a video.
        Intent open = new Intent(app, ContentDisplayActivity.class).putExtra("conId", 1002L).putExtra("contentType", "v")
                .putExtra("isCalledFromCourse", true).putExtra("baseCourseId", "101").putExtra("sourceType", 2);
        ContentDisplayActivity video = Robolectric.buildActivity(ContentDisplayActivity.class, open).setup().get();
        assertTrue("the limit message is shown", JobTests.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog limit = ShadowDialog.getLatestDialog();
        assertEquals("Maximum content limit reached", ((TextView) limit.findViewById(ViewIds.tvDialogTitle)).getText().toString());
        ShadowWebView player = shadowOf(video.binding.webView);
        assertEquals("the player is emptied", "", player.getLastLoadedUrl());
        assertEquals(20, PreferenceManager.getDefaultSharedPreferences(app).getInt("doc_video_viewed", 0));

        // Opened as the course screen opens a document.
        Intent doc = new Intent(app, DocViewerActivity.class).putExtra("conId", 1001L).putExtra("contentType", "t")
                .putExtra("isCalledFromCourse", true).putExtra("baseCourseId", "101").putExtra("sourceType", 2);
        DocViewerActivity viewer = Robolectric.buildActivity(DocViewerActivity.class, doc).setup().get();
        assertTrue("the limit is shown on the document",
                JobTests.waitFor(() -> viewer.contentScrollable.limitLayout.rootLayout.getVisibility() == android.view.View.VISIBLE));
        assertEquals("Maximum content limit reached", viewer.contentScrollable.limitLayout.titleText.getText().toString());
        assertEquals(21, PreferenceManager.getDefaultSharedPreferences(app).getInt("doc_video_viewed", 0));
    }
}
