package com.valmerix;

import static com.valmerix.Screens.next;
import static com.valmerix.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.EditText;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.DocViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * In the document viewer of "What is a force?" (course 101) she taps Share; the service makes the
 * document's link and the share sheet opens with it. Then she taps Report: the sheet shows its words, she
 * writes the problem and Submit closes the sheet. The display settings dialog makes the text bigger and smaller,
 * and the Refer & Earn sheet's Invite friends shares her link.
 */
@RunWith(RobolectricTestRunner.class)
public class DocShareJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void shareOpensTheShareSheetWithTheDocumentsLink() throws Exception {
        // A phone's share app: on Android 11+ the app sees it only where its manifest queries for it.
        if (manifestQueries(Intent.ACTION_SEND, "text/plain")) {
            ComponentName messages = new ComponentName("com.example.messages", "com.example.messages.ShareActivity");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(messages);
            IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
            send.addCategory(Intent.CATEGORY_DEFAULT);
            send.addDataType("text/plain");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(messages, send);
        }
        JobTests.signInAsha();
        CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        tapItem(course, "What is a force?");
        DocViewerActivity viewer = next(course, DocViewerActivity.class);
        WebView page = (WebView) viewer.contentScrollable.wvContent;
        assertTrue("the document's page is loaded", JobTests.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        shadowOf(page).getWebViewClient().onPageFinished(page, null);

        Screens.tap(viewer.otherOption.llShare);
        assertTrue("the share sheet opens", JobTests.waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check out this Document: " + service.webBaseUrl() + "share/1/1001", share.getStringExtra(Intent.EXTRA_TEXT));

        // Report: the sheet shows its words; she writes the problem and Submit closes the sheet.
        Screens.tap(viewer.otherOption.llReport);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        EditText problem = sheet.findViewById(ViewIds.etProblemMessage);
        assertEquals("Explain the problem in detail here", String.valueOf(problem.getHint()));
        problem.setText("The picture is missing.");
        Screens.tap(sheet.findViewById(ViewIds.tvSubmit));
        assertFalse("Submit closes the sheet", sheet.isShowing());

        // Display settings: Increase size and Decrease size change the page's text zoom by 10.
        Screens.tap(viewer.header.ivDisplaySetting);
        Dialog settings = ShadowDialog.getLatestDialog();
        int zoom = page.getSettings().getTextZoom();
        Screens.tap(settings.findViewById(R.id.tvIncreaseSize));
        assertEquals(zoom + 10, page.getSettings().getTextZoom());
        Screens.tap(settings.findViewById(R.id.tvDecreaseSize));
        Screens.tap(settings.findViewById(R.id.tvDecreaseSize));
        assertEquals(zoom - 10, page.getSettings().getTextZoom());
        settings.dismiss();

        // Refer & Earn: the sheet's Invite friends shares her link and closes the sheet.
        Screens.tap(viewer.otherOption.llReferralDemo);
        Dialog refer = ShadowDialog.getLatestDialog();
        Screens.tap(refer.findViewById(R.id.tvInvite));
        assertFalse("Invite friends closes the sheet", refer.isShowing());
        assertTrue("the share sheet opens", JobTests.waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null));
        Intent invite = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check out this Document: " + service.webBaseUrl() + "share/0/1001", invite.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Whether the app's manifest, as built, holds a queries intent with this action and type. */
    private static boolean manifestQueries(String action, String type) throws Exception {
        Properties config = new Properties();
        try (InputStream in = DocShareJobTest.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        NodeList intents = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(config.getProperty("android_merged_manifest")).getElementsByTagName("intent");
        for (int i = 0; i < intents.getLength(); i++) {
            Element intent = (Element) intents.item(i);
            if (!"queries".equals(intent.getParentNode().getNodeName())) {
                continue;
            }
            boolean actionMatches = false;
            boolean typeMatches = false;
            NodeList parts = intent.getChildNodes();
            for (int j = 0; j < parts.getLength(); j++) {
                if (parts.item(j) instanceof Element) {
                    Element part = (Element) parts.item(j);
                    actionMatches |= part.getTagName().equals("action") && action.equals(part.getAttribute("android:name"));
                    typeMatches |= part.getTagName().equals("data") && type.equals(part.getAttribute("android:mimeType"));
                }
            }
            if (actionMatches && typeMatches) {
                return true;
            }
        }
        return false;
    }
}
