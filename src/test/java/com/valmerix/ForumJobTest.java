package com.valmerix;

import static com.valmerix.Screens.next;
import static com.valmerix.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.valmerix.activity.ForumActivity1;
import com.valmerix.activity.ForumActivity2;
import com.valmerix.activity.QuestionActivity;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.datamodels.ClassGroupResponse;
import com.valmerix.datamodels.FeedItem;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.CourseListFragment;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.ContentPageContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * A signed-in user who belongs to a study group asks a doubt from the forum's ask screen;
 * the question goes through the search results' "ask your question" to the group picker, which
 * posts it: the web-service stand-in stores it under the user's questions and the question opens.
 * Asked from her class group, she picks the class and the class's chat holds the question. A question
 * like one answered already offers the answered one, and View solutions opens it. The forum's test screen lists the
 * questions of each test she submitted (none before she has), and a question's Discuss offers View for its new post.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumJobTest extends JobTests.WithServiceOnDalvik {
    private static final String QUESTION = "Why does the moon show phases every month?";
    private static final String CLASS_QUESTION = "How is pressure under water measured?";

    @Test
    public void aSignedInUserAsksADoubtAndTheServerStoresIt() throws Exception {
        UserProfile2 user = JobTests.signIn("asha@example.com", "asha-pass");
        // The user's one study group, in which questions are asked.
        ClassGroupResponse group = RestClient.getNewApiInterface().createClassGroup(JobTests.form("token", user.getToken(), "className", "Physics doubts")).execute().body();

        // Her offline store already holds 21 question pages (row ids 1 to 21), as many as it keeps.
        ContentResolver store = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 1; i <= 21; i++) {
            ContentValues page = new ContentValues();
            page.put("post_id", "90" + i);
            page.put("post_data", "[]");
            store.insert(ContentPageContract.QuestionsOffline.CONTENT_URI, page);
        }
        ForumActivity2 picker = ask(new Intent(), QUESTION);
        JobTests.waitFor(() -> shadowOf(picker).peekNextStartedActivity() != null);   // the service has taken it
        // The one group takes the question: it opens, offering to share it; sharing sends its link.
        QuestionActivity question = next(picker, QuestionActivity.class);
        assertTrue("the question opens", JobTests.waitFor(() -> question.findViewById(ViewIds.wvQuestion) != null
                && shadowOf((WebView) question.findViewById(ViewIds.wvQuestion)).getLastLoadDataWithBaseURL().data.contains(QUESTION)));
        // Her question's page is kept for offline reading in place of the oldest one.
        assertTrue(JobTests.waitFor(() -> count(store, "post_id=?", question.forumId) == 1));
        assertEquals(0, count(store, "_id=1", null));
        Screens.tap(question.shareSheet.findViewById(ViewIds.cvShare));
        assertTrue("the share sheet closes and the link is shared", JobTests.waitFor(() -> !question.shareSheet.isShowing() && shadowOf(question).peekNextStartedActivity() != null
                && ((Intent) shadowOf(question).peekNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("help me find the solution")));
        ArrayList<ForumPost> mine = RestClient.getNewApiInterface()
                .getClassQuestionsAsked(JobTests.form("token", user.getToken(), "UserId", String.valueOf(user.getUserId())))
                .execute().body();
        assertEquals(QUESTION, mine.get(0).getPost());

        // Asked from the class group's chat, the question goes to the class's chat.
        ForumActivity2 forClass = ask(new Intent().putExtra("classId", Integer.parseInt(group.getClassId())), CLASS_QUESTION);
        assertTrue("the class is offered", JobTests.waitFor(() -> Screens.findText(forClass.getWindow().getDecorView(), "Physics doubts") != null));
        Screens.print(forClass);
        Screens.tapRow((ListView) forClass.binding.auxGroup, 0);
        assertTrue("the picker closes once the class has it", JobTests.waitFor(forClass::isFinishing));
        ArrayList<FeedItem> chat = RestClient.getNewApiInterface().getClassGroupChatHistory(
                JobTests.form("token", user.getToken(), "groupId", group.getClassId())).execute().body();
        assertEquals(CLASS_QUESTION, chat.get(0).getAttachment());

        // A question like one answered already (seed 5001): the dialog's View solutions opens the answered one.
        RestClient.getNewApiInterface().saveForumPostReply(JobTests.form("token", user.getToken(),
                "ParentId", "5001", "RootPostId", "5001", "PostMessage", "A sharp edge presses on a smaller area.")).execute();
        ForumActivity2 like = ask(new Intent(), "Why can a sharp knife cut fruit better than a blunt knife?");
        assertTrue("the answered question is offered", JobTests.waitFor(() -> like.dialog != null && like.dialog.isShowing()));
        Screens.tap(like.dialog.findViewById(ViewIds.tvViewSolution));
        QuestionActivity answered = next(like, QuestionActivity.class);
        assertTrue("the answered question opens", JobTests.waitFor(() -> answered.findViewById(ViewIds.wvQuestion) != null
                && shadowOf((WebView) answered.findViewById(ViewIds.wvQuestion)).getLastLoadDataWithBaseURL().data.contains("sharp knife cut better")));

        // The forum's test screen: with no test submitted it shows the empty state; after two, the filter lists
        // both and each lists its questions; a question's Discuss offers View / Cancel, and View opens it.
        ForumActivity1 none = Robolectric.buildActivity(ForumActivity1.class).setup().get();
        assertTrue("the empty state", JobTests.waitFor(() -> none.binding.emptyLayout.getVisibility() == View.VISIBLE));
        JobTests.submitTest(user.getToken(), "{\"3001\":\"B\"}");
        String guid = RestClient.getNewApiInterface().startQuiz(JobTests.form("token", user.getToken(), "quizId", "202", "CourseID", "102")).execute().body().getQuizGuid();
        RestClient.getNewApiInterface().endQuiz(JobTests.form("token", user.getToken(), "quizGuid", guid, "QuizId", "202", "answers", "{}")).execute();
        ForumActivity1 tests = Robolectric.buildActivity(ForumActivity1.class).setup().get();
        assertTrue("the first test's questions", JobTests.waitFor(() -> tests.binding.rvQuestions.getChildCount() == 3));
        Screens.tap(tests.binding.tvFilter);
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView options = filter.findViewById(R.id.rvFilterOptions);
        String names = Screens.texts(options);
        assertTrue(names, names.contains("Force and Pressure: quick test") && names.contains("Rational Numbers: basics"));
        Screens.tap(options.getChildAt(1));
        Screens.tap(filter.findViewById(ViewIds.tvSubmit));
        assertTrue("the second test's questions", JobTests.waitFor(() -> tests.binding.rvQuestions.getChildCount() == 2));
        Screens.tap(tests.binding.rvQuestions.getChildAt(0).findViewById(ViewIds.llDiscussQuestion));
        assertTrue("View / Cancel is offered", JobTests.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(ViewIds.tvNo) != null));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvYes));
        QuestionActivity discussed = next(tests, QuestionActivity.class);
        assertTrue("the posted question opens", JobTests.waitFor(() -> discussed.findViewById(ViewIds.wvQuestion) != null
                && shadowOf((WebView) discussed.findViewById(ViewIds.wvQuestion)).getLastLoadDataWithBaseURL().data.contains("additive inverse")));
    }

    /** Types the question on the forum's ask screen, then asks it from the search results: the group picker. */
    private static ForumActivity2 ask(Intent open, String text) throws Exception {
        ForumActivity1 forum = Robolectric.buildActivity(ForumActivity1.class, open).setup().get();
        forum.binding.etQuestion.setText(text);
        Screens.tap(forum.binding.tvSubmit);
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, started(forum, SearchResultActivity.class)).setup().get();
        assertTrue("the search results show the All tab", JobTests.waitFor(() -> findAll(results) != null));
        // On the All tab, below its results, "Ask your question" takes it on.
        Screens.tap(((TabLayout) results.findViewById(ViewIds.tabs)).getTabAt(1).view);
        Screens.frames(results);
        Screens.tap(findAll(results).binding.clAskYourQuestion);
        return next(results, ForumActivity2.class);
    }

    private static int count(ContentResolver store, String where, String arg) {
        try (Cursor rows = store.query(ContentPageContract.QuestionsOffline.CONTENT_URI, null, where, arg == null ? null : new String[]{arg}, null)) {
            return rows.getCount();
        }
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
