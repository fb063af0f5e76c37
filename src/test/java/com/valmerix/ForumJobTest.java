package com.valmerix;

import static com.valmerix.Screens.next;
import static com.valmerix.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valmerix.activity.ForumActivity1;
import com.valmerix.activity.ForumActivity2;
import com.valmerix.activity.QuestionActivity;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.CourseListFragment;
import com.valmerix.retrofit2.RestClient;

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
public class ForumJobTest extends JobTests.WithServiceOnDalvik {
    private static final String QUESTION = "Why does the moon show phases every month?";

    @Test
    public void aSignedInUserAsksADoubtAndTheServerStoresIt() throws Exception {
        UserProfile2 user = JobTests.signIn("asha@example.com", "asha-pass");
        // The user's one study group, in which questions are asked.
        RestClient.getNewApiInterface().createClassGroup(JobTests.form("token", user.getToken(), "className", "Physics doubts")).execute();

        ForumActivity1 forum = Robolectric.buildActivity(ForumActivity1.class).setup().get();
        forum.binding.etQuestion.setText(QUESTION);
        forum.binding.tvSubmit.performClick();
        Intent search = started(forum, SearchResultActivity.class);

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        CourseListFragment all = JobTests.waitFor(() -> findAll(results) != null) ? findAll(results) : null;
        assertNotNull("the search results show the All tab", all);
        all.binding.clAskYourQuestion.performClick();

        ForumActivity2 picker = next(results, ForumActivity2.class);
        // The loading dialogs (group list, then the post) carry an empty tvMessage too: wait for the answer's message.
        assertTrue("the post is answered", JobTests.waitFor(() -> !shownMessage().isEmpty()));
        Screens.print(picker);
        assertEquals("No answer to a question like this yet; it is posted for the others to answer", shownMessage());

        ArrayList<ForumPost> mine = RestClient.getNewApiInterface()
                .getClassQuestionsAsked(JobTests.form("token", user.getToken(), "UserId", String.valueOf(user.getUserId())))
                .execute().body();
        assertEquals(1, mine.size());
        assertEquals(QUESTION, mine.get(0).getPost());

        // Opened as after an ask outside a group, the question offers to share it: sharing sends its link.
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, new Intent().putExtra("forum_id", mine.get(0).getPostId()).putExtra("ShareQuestionDialog", true)).setup().get();
        question.shareSheet.findViewById(ViewIds.cvShare).performClick();
        assertTrue("the share sheet closes and the link is shared", JobTests.waitFor(() -> !question.shareSheet.isShowing() && shadowOf(question).peekNextStartedActivity() != null
                && ((Intent) shadowOf(question).peekNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("help me find the solution")));
    }

    /** The message text of the latest dialog if it is showing, else "". */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(ViewIds.tvMessage);
        return message == null ? "" : message.getText().toString();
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
