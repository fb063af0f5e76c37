/*
 * Has a teacher apply to create a course, publish a write-up and publish a YouTube video, and
 * checks each result through the ServiceStub and the screens that follow. Unlike tests that extend
 * a base class, it starts and stops its own service once per class. Activities are built with
 * Robolectric from intents taken off the shadow of the screen before them, so each step depends on
 * the intent the previous tap started. The UploadActivity built for the write-up is reused later
 * for the video upload.
 */
package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.CreateCourseActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.EditorActivity;
import com.valmerix.activity.FAQActivity;
import com.valmerix.activity.UploadActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.stubserver.ServiceStub;
import com.valmerix.ui.activities.NewCompProfileActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A teacher (seed user Ravi) asks to create a course from Help's "Create a Course" and
 * writes a post in the upload editor; the web-service stand-in records the request and stores the
 * write-up under his uploads; a YouTube video he uploads opens in the video screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatorJobTest {
    /**
     * Typed into the editor and then searched for in the profile's uploads list, so both checks
     * use the same text.
     */
    private static final String TITLE = "Why iron rusts in moist air";
    /**
     * Shared by the test and both class hooks: start creates it and stop stops it.
     */
    private static ServiceStub service;

    @BeforeClass
    public static void start() throws Exception {
        // Sets the JVM-wide java.vm.name property before the service starts. stop does not restore
        // it.
        System.setProperty("java.vm.name", "Dalvik");
        service = JobTests.startService();
    }

    @AfterClass
    public static void stop() {
        service.stop();
    }

    @Test
    public void aTeacherAppliesToCreateACourseAndPublishesAWriteUp() throws Exception {
        // The returned profile supplies the user id later used to open his profile screen.
        UserProfile2 ravi = JobTests.signIn("ravi@example.com", "ravi-pass");

        // Help (Home's "need help") lists the FAQ categories and, last, "Create a Course".
        FAQActivity help = Robolectric.buildActivity(FAQActivity.class).setup().get();
        ListView categories = help.categoryList;
        assertTrue(JobTests.waitFor(() -> categories.getAdapter() != null));
        // Index of the final row. For example, five categories give index 4.
        int last = categories.getAdapter().getCount() - 1;
        assertEquals("Create a Course", categories.getAdapter().getItem(last));
        Screens.tapRow(categories, last);
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent apply = shadowOf(help).getNextStartedActivity();
        assertEquals(CreateCourseActivity.class.getName(), apply.getComponent().getClassName());

        CreateCourseActivity form = Robolectric.buildActivity(CreateCourseActivity.class, apply).setup().get();
        Screens.tap(form.findViewById(ViewIds.rbTeacher));
        type(form.findViewById(ViewIds.etName), "Ravi Nair");
        type(form.findViewById(ViewIds.etPhone), "9000000002");
        type(form.findViewById(ViewIds.etEmail), "ravi@example.com");
        type(form.findViewById(ViewIds.etTitle), "Chemistry of everyday life");
        type(form.findViewById(ViewIds.etQualification), "MSc Chemistry");
        type(form.findViewById(ViewIds.etMessage), "Short lessons on reactions at home");
        Screens.tap(form.findViewById(ViewIds.btnSubmit));
        assertTrue("the request is answered", JobTests.waitFor(() -> form.getThankYouDialog() != null && form.getThankYouDialog().isShowing()));
        // The loop keeps overwriting the match, so if several ApplyForCourseCreation events were
        // recorded, the last one is checked.
        JsonObject request = null;
        for (JsonObject event : service.events()) {
            request = "ApplyForCourseCreation".equals(event.get("api").getAsString()) ? event : request;
        }
        assertNotNull("the server recorded the request", request);
        assertEquals(2, request.get("userId").getAsInt());
        // The recorded message joins the title line, the message, the role (preceded by a space)
        // and the qualification with newlines, in that order.
        assertTrue(request.toString(), request.getAsJsonObject("params").get("message").getAsString()
                .equals("Title: Chemistry of everyday life\nShort lessons on reactions at home\n Teacher\nMSc Chemistry"));

        // The upload screen (from the feed's post sheet) opens the editor for a write-up.
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        // find matches only Buttons, and compares their text exactly with the resource string.
        Screens.tap(find(upload.getWindow().getDecorView(), upload.getString(StringResources.write_a_post)));
        Intent write = shadowOf(upload).getNextStartedActivity();
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, write).setup().get();
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss(); // the write-up rules, shown once
        }
        assertTrue("his classes fill the category list", JobTests.waitFor(() -> editor.spCategory.getAdapter() != null));
        // setSelection alone does not call the listener before a layout pass, so the listener is
        // invoked directly with position 1, id 1 and a null view.
        editor.spCategory.setSelection(1);
        editor.spCategory.getOnItemSelectedListener().onItemSelected(editor.spCategory, null, 1, 1);
        type(editor.etTitle1, TITLE);
        // String.repeat gives six copies of the sentence, which makes the write-up body long.
        editor.editor.setHtml("<p>" + "Iron reacts with oxygen and water to form hydrated iron oxide. ".repeat(6) + "</p>");
        Screens.tap(editor.findViewById(ViewIds.tvDone));
        assertTrue("the write-up is published and opened",
                JobTests.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null));
        // The editor opens the published write-up in DocViewerActivity, and the started intent is
        // consumed here.
        assertEquals(DocViewerActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // His profile lists the write-up under his uploads, and knows him as a teacher by his courses.
        NewCompProfileActivity his = Robolectric.buildActivity(NewCompProfileActivity.class,
                new Intent(editor, NewCompProfileActivity.class).putExtra("user_id", String.valueOf(ravi.getUserId()))).setup().get();
        RecyclerView uploads = his.getBinding().rvUploads;
        assertTrue("his uploads list the write-up", JobTests.waitFor(() -> Screens.texts(uploads).contains(TITLE + "\n")));
        // Exactly one upload is expected, so another seeded upload for this user would fail the
        // test.
        assertEquals(1, uploads.getAdapter().getItemCount());
        // isTeacherProfile is polled, because it becomes true only once his course list has
        // loaded.
        assertTrue("his courses arrive", JobTests.waitFor(() -> his.isTeacherProfile()));
        assertEquals("Force and Pressure", his.getAllCoursesList().get(0).getTitle());
        Screens.tap(uploads.getChildAt(0));
        assertEquals(DocViewerActivity.class.getName(), shadowOf(his).getNextStartedActivity().getComponent().getClassName());

        // He uploads a YouTube video by its link: it is published and opens in the video screen.
        Screens.tap(find(upload.getWindow().getDecorView(), upload.getString(StringResources.video)));
        EditorActivity video = Robolectric.buildActivity(EditorActivity.class, shadowOf(upload).getNextStartedActivity()).setup().get();
        ((EditText) video.dialog.findViewById(ViewIds.etUserInput)).setText("https://www.youtube.com/watch?v=force0001");
        Screens.tap(video.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // contentEquals compares with the Editable returned by getText without converting it to a
        // String first.
        assertTrue("its title is fetched", JobTests.waitFor(() -> "Pressure explained".contentEquals(video.etTitle2.getText())));
        // Change link: an unknown link says so and keeps the title; another video's link brings its title.
        Screens.tap(video.btnChangeLink);
        ((EditText) video.dialog.findViewById(ViewIds.etUserInput)).setText("https://www.youtube.com/watch?v=nosuch0001");
        Screens.tap(video.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The refusal is looked for as text inside the latest dialog's view tree, not as a toast.
        assertTrue("an unknown link is refused", JobTests.waitFor(() -> Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No video with this link") != null));
        assertEquals("Pressure explained", video.etTitle2.getText().toString());
        // After OK closes the message, the next link is typed into the same video.dialog input
        // field.
        Screens.tap(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        ((EditText) video.dialog.findViewById(ViewIds.etUserInput)).setText("https://www.youtube.com/watch?v=olymp0001");
        Screens.tap(video.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue("the other video's title is fetched", JobTests.waitFor(() -> "Olympiad warm-up".contentEquals(video.etTitle2.getText())));
        video.spCategory.setSelection(1);
        video.spCategory.getOnItemSelectedListener().onItemSelected(video.spCategory, null, 1, 1);
        Screens.tap(video.findViewById(ViewIds.btnPublish));
        assertTrue(JobTests.waitFor(() -> shadowOf(video).peekNextStartedActivity() != null));
        // A published video opens in ContentDisplayActivity, not in the document viewer.
        assertEquals(ContentDisplayActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Gives the field focus before setting its text, as a user typing would.
     */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    /**
     * Depth-first search that returns the first Button whose text equals the given string, or
     * null. Other views that show text never match.
     */
    private static View find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
