package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valmerix.activity.ForumActivity1;
import com.valmerix.activity.ForumActivity2;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.CourseListFragment;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.stubserver.ServiceStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Job 15: a signed-in user who belongs to a study group asks a doubt from the forum's ask screen;
 * the question goes through the search results' "ask your question" to the group picker, which
 * posts it, and the web-service stand-in stores it under the user's questions.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumJobTest {
    private static final String QUESTION = "Why does the moon show phases every month?";
    private static ServiceStub service;

    @BeforeClass
    public static void startService() throws Exception {
        // Retrofit hands its callbacks to the main looper only on Dalvik, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        service = JobTests.startService();
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    @Test
    public void aSignedInUserAsksADoubtAndTheServerStoresIt() throws Exception {
        UserProfile2 user = JobTests.signIn("asha@example.com", "asha-pass");
        // The user's one study group, in which questions are asked.
        RestClient.getNewApiInterface().createClassGroup(JobTests.form("token", user.getToken(), "className", "Physics doubts")).execute();

        ForumActivity1 forum = Robolectric.buildActivity(ForumActivity1.class).setup().get();
        forum.binding.etQuestion.setText(QUESTION);
        forum.binding.tvSubmit.performClick();
        Intent search = shadowOf(forum).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        CourseListFragment all = JobTests.waitFor(() -> findAll(results) != null) ? findAll(results) : null;
        assertNotNull("the search results show the All tab", all);
        all.binding.clAskYourQuestion.performClick();
        Intent ask = shadowOf(results).getNextStartedActivity();
        assertEquals(ForumActivity2.class.getName(), ask.getComponent().getClassName());

        ForumActivity2 picker = Robolectric.buildActivity(ForumActivity2.class, ask).setup().get();
        assertTrue("the post is answered", JobTests.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Screens.print(picker);
        TextView message = ShadowDialog.getLatestDialog().findViewById(ViewIds.tvMessage);
        assertEquals("No answer to a question like this yet; it is posted for the others to answer",
                message.getText().toString());

        ArrayList<ForumPost> mine = RestClient.getNewApiInterface()
                .getClassQuestionsAsked(JobTests.form("token", user.getToken(), "UserId", String.valueOf(user.getUserId())))
                .execute().body();
        assertEquals(1, mine.size());
        assertEquals(QUESTION, mine.get(0).getPost());
    }

    private static CourseListFragment findAll(SearchResultActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseListFragment && f.getView() != null) {
                return (CourseListFragment) f;
            }
        }
        return null;
    }
}
