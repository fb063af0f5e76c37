package com.valmerix;

import static com.valmerix.Screens.fragment;
import static com.valmerix.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.valmerix.activity.MyActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.QuestionActivity;
import com.valmerix.activity.ReplyActivity;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.MyAnswersFragment;
import com.valmerix.fragment.MyQuestionsFragment;
import com.valmerix.fragment.MyUpvotesFragment;
import com.valmerix.retrofit2.NewApiInterface;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * A signed-in user whose My Answers is empty looks at the recent questions it offers (who asked what);
 * then she opens My Activity, finds her question under My Questions, opens it,
 * upvotes the answer it got (the Recent tab shows it under her question) and replies to that answer; the web-service stand-in stores the upvote
 * and the reply, and My Activity then lists the answer under My Upvotes and hers under My Answers. The discussion screen's
 * Course questions tab names her courses, and a course's chapter opens its questions. Without a plan, the class
 * group's Test questions offer Unlock Now, which opens the plans.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDoubtsJobTest extends JobTests.WithServiceOnDalvik {
    private static final String QUESTION = "Why do we see lightning before we hear thunder?";
    private static final String ANSWER = "Light travels much faster than sound.";
    private static final String MINE = "A sharp knife puts the same force on a smaller area.";
    private static final String SEED_QUESTION = "Why does a sharp knife cut better than a blunt one?";
    private static final String REPLY = "Thanks, that makes it clear!";

    @Test
    public void aUserUpvotesAndRepliesToAnAnswerAndFindsThemInMyActivity() throws Exception {
        NewApiInterface api = RestClient.getNewApiInterface();
        String ravi = JobTests.signInElsewhere("ravi@example.com", "ravi-pass").getToken();
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        // Her My Answers is empty at first: "View recent questions" opens the discussion screen, whose Answer tab
        // lists the unanswered questions (the difficult ones, then the recent ones) with who asked them, each once.
        MyActivity first = Robolectric.buildActivity(MyActivity.class).setup().get();
        Screens.tap(((TabLayout) first.findViewById(ViewIds.tabs)).getTabAt(1).view);
        Screens.frames(first);
        View none = fragment(first, MyAnswersFragment.class).getView();
        assertTrue("My Answers offers recent questions", JobTests.waitFor(() -> Screens.findText(none, "View recent questions") != null));
        Screens.tap(Screens.findText(none, "View recent questions"));
        DiscusQuestionsActivity discuss = next(first, DiscusQuestionsActivity.class);
        Screens.tap(((CustomTabLayout) discuss.findViewById(ViewIds.tabs)).getTabAt(2).view);
        RecyclerView asked = discuss.findViewById(ViewIds.rvDifficultQuestions);
        View loading = ((View) asked.getParent().getParent()).findViewById(ViewIds.llPlaceHolder);
        assertTrue("the Answer tab lists both calls' questions", JobTests.waitFor(() -> loading.getVisibility() == View.GONE));
        assertEquals("each question once", 2, asked.getAdapter().getItemCount());
        assertTrue("a recent question shows who asked it", JobTests.showsSoon(() -> asked.findViewHolderForAdapterPosition(0) != null
                && Screens.texts(asked.findViewHolderForAdapterPosition(0).itemView).contains("Ravi Nair asked a question\n" + SEED_QUESTION)));
        assertTrue(!Screens.texts(asked).contains("null"));
        // Under the question its Answer control opens the question for her answer.
        Screens.frames(discuss);
        View answerIt = asked.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.llAnswer);
        assertEquals("Answer\n", Screens.texts(answerIt));
        Screens.tap(answerIt);
        assertTrue(Screens.started(discuss, QuestionActivity.class).getBooleanExtra("OpenAnswerDialog", false));
        Screens.print(discuss);
        JobTests.dropStarted(discuss);
        // Earlier she asked a question, Ravi answered it, and she answered Ravi's question (seed 5001).
        api.saveForumPost(JobTests.form("token", asha.getToken(), "Post", QUESTION)).execute();
        String questionId = api.getClassQuestionsAsked(JobTests.form("token", asha.getToken(), "UserId", String.valueOf(asha.getUserId()))).execute().body().get(0).getPostId();
        api.saveForumPostReply(JobTests.form("token", ravi, "ParentId", questionId, "RootPostId", questionId, "PostMessage", ANSWER)).execute();
        api.saveForumPostReply(JobTests.form("token", asha.getToken(), "ParentId", "5001", "RootPostId", "5001", "PostMessage", MINE)).execute();
        // The discussion screen's Recent tab shows the answered questions with their answers.
        DiscusQuestionsActivity forum = Robolectric.buildActivity(DiscusQuestionsActivity.class).setup().get();
        Screens.tap(((CustomTabLayout) forum.findViewById(ViewIds.tabs)).getTabAt(3).view);
        RecyclerView recent = forum.findViewById(ViewIds.rvRecentQuestions);
        assertTrue("the Recent tab shows her question and Ravi's answer", JobTests.showsSoon(() -> Screens.texts(recent).contains("Ravi Nair answered\n" + QUESTION + "\n")
                && Screens.texts(recent).contains(ANSWER)));
        // Its Course questions tab names her courses; a course lists its chapters, and a chapter opens its questions.
        Screens.tap(((CustomTabLayout) forum.findViewById(ViewIds.tabs)).getTabAt(0).view);
        View courses = forum.findViewById(ViewIds.rvCourses);
        assertTrue("a course row names its course", JobTests.showsSoon(() -> Screens.findText(courses, "Force and Pressure") != null));
        Screens.tap((View) Screens.findText(courses, "Force and Pressure").getParent().getParent());
        assertTrue("the course lists its chapters", JobTests.showsSoon(() -> Screens.findText(forum.getWindow().getDecorView(), "Contact forces") != null));
        Screens.tap((View) Screens.findText(forum.getWindow().getDecorView(), "Contact forces").getParent());
        assertEquals("Course wise questions", ((TextView) forum.findViewById(ViewIds.tvTitle)).getText().toString());

        // My Activity (from the discussion sheet): My Questions lists her question; she opens it.
        MyActivity mine = Robolectric.buildActivity(MyActivity.class).setup().get();
        Screens.tap(((TabLayout) mine.findViewById(ViewIds.tabs)).getTabAt(2).view);
        Screens.frames(mine);
        View questions = fragment(mine, MyQuestionsFragment.class).getView();
        assertTrue("My Questions lists her question", JobTests.waitFor(() -> Screens.findText(questions, QUESTION) != null));
        String questionRow = Screens.texts(row(Screens.findText(questions, QUESTION)));
        assertTrue("her row reads who asked, then her question", questionRow.startsWith("You asked · ") && questionRow.contains("\n" + QUESTION + "\n"));
        Screens.tap(Screens.findText(questions, QUESTION));
        QuestionActivity question = next(mine, QuestionActivity.class);
        assertTrue("the question shows Ravi's answer", JobTests.waitFor(() -> Screens.findText(question.getWindow().getDecorView(), "Ravi Nair") != null));
        View answer = row(Screens.findText(question.getWindow().getDecorView(), "Ravi Nair"));
        assertTrue(shadowOf((WebView) answer.findViewById(ViewIds.wvAnswer)).getLastLoadDataWithBaseURL().data.contains(ANSWER));

        // She upvotes the answer, then replies to it.
        Screens.tap(answer.findViewById(ViewIds.llUpvote));
        assertEquals("Upvoted (1)", ((TextView) answer.findViewById(ViewIds.tvUpvote)).getText().toString());
        Screens.tap(answer.findViewById(ViewIds.ivMore));   // its menu: follow Ravi, report
        Screens.tap(answer.findViewById(ViewIds.llReply));
        ReplyActivity reply = next(question, ReplyActivity.class);
        reply.replyEditText.setText(REPLY);
        Screens.tap(reply.submitButton);
        assertTrue("the reply shows under the answer", JobTests.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Screens.findText(reply.findViewById(ViewIds.rvReplies), REPLY) != null;
        }));
        assertTrue("the reply tells how long ago it was posted", !Screens.texts(reply.findViewById(ViewIds.rvReplies)).contains("replied on"));
        assertEquals("a plain reply shows as text alone", View.GONE, reply.findViewById(ViewIds.rvReplies).findViewById(ViewIds.wvAnswer).getVisibility());
        Screens.print(reply);

        // The server holds the upvote and the reply.
        List<ForumPost> thread = api.getForumPostDetails(JobTests.form("token", asha.getToken(), "PostId", questionId)).execute().body();
        assertEquals(ANSWER, thread.get(1).getPost());
        assertEquals("1", thread.get(1).getUpvotes());
        assertTrue(thread.get(1).isUpVoted());
        List<ForumPost> replies = api.getForumReplies(JobTests.form("token", asha.getToken(), "PostId", thread.get(1).getPostId())).execute().body();
        assertEquals(REPLY, replies.get(replies.size() - 1).getPost());

        // My Activity again: the answer under My Upvotes, hers under My Answers.
        MyActivity again = Robolectric.buildActivity(MyActivity.class).setup().get();
        View upvotes = fragment(again, MyUpvotesFragment.class).getView();
        View answers = fragment(again, MyAnswersFragment.class).getView();
        // (Each row shows the question, and the answer in a web view.)
        assertTrue("My Upvotes lists Ravi's answer", JobTests.waitFor(() -> Screens.texts(upvotes).contains(QUESTION + "\n")));
        assertTrue(Screens.texts(upvotes).contains("Ravi Nair\n") && Screens.texts(upvotes).contains("Upvoted (1)\n"));
        assertTrue("My Answers lists her answer", JobTests.waitFor(() -> Screens.texts(answers).contains(SEED_QUESTION + "\n")));
        assertTrue("a reply is no answer", !Screens.texts(answers).contains(QUESTION) && !Screens.texts(upvotes).contains(SEED_QUESTION));
        Screens.print(again);

        // Without a plan, the class group's Test questions ask her to upgrade: Unlock Now opens the plans.
        DiscusQuestionsActivity locked = Robolectric.buildActivity(DiscusQuestionsActivity.class, new Intent().putExtra("OpenTestQ", true)
                .putExtra("chat_cat_name", "Class 8 Science").putExtra("IsOpenQuestion", false)).setup().get();
        assertTrue("the upgrade dialog shows", JobTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && Screens.findText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This feature can be accessed after\nunlocking Class 8 Science Infinity Package.") != null));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvGotIt));
        Screens.started(locked, PaymentBaseActivity.class);
    }

    /** The list row that holds a view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        assertNotNull(view);
        return view;
    }
}
