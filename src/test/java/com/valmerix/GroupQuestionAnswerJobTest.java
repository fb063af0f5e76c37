package com.valmerix;

import static com.valmerix.Screens.homeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.valmerix.activity.GroupChatActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.QuestionActivity;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.FeedFragment;
import com.valmerix.fragment.RecentDiscussionFragment;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A signed-in user opens her class's study group from Home's More tab, opens a question of
 * its Recent Discussions that nobody has answered, taps its Answer, writes her answer and submits it:
 * the web-service stand-in stores it under the question.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupQuestionAnswerJobTest extends JobTests.WithServiceOnDalvik {
    private static final String QUESTION = "What is the difference between force and pressure?";
    private static final String ANSWER = "Pressure is the force on each unit of area.";

    @Test
    public void aMemberAnswersAQuestionOfHerClassGroup() throws Exception {
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        HomeActivity home = JobTests.launchHome().get();
        FeedFragment feed = homeTab(home, 3);
        assertTrue("the feed lists her class's group", JobTests.waitFor(() -> Screens.findText(feed.getView(), "Class 8 Group") != null));
        JobTests.dropStarted(home);
        Screens.tap(tapped(Screens.findText(feed.getView(), "Class 8 Group")));
        GroupChatActivity group = Screens.next(home, GroupChatActivity.class);
        Screens.tap(((TabLayout) group.findViewById(ViewIds.tabs)).getTabAt(1).view);
        Screens.frames(group);
        View recent = Screens.fragment(group, RecentDiscussionFragment.class).getView();
        assertTrue(JobTests.showsSoon(() -> Screens.findText(recent, QUESTION) != null));
        Screens.tap(tapped(Screens.findText(recent, QUESTION)));
        QuestionActivity question = Screens.next(group, QuestionActivity.class);

        // Nobody has answered it: the question asks her to answer, and its Answer opens the answer box.
        assertTrue(JobTests.showsSoon(() -> Screens.findText(question.getWindow().getDecorView(), "Asha, can you answer this question?") != null));
        TextView answer = question.findViewById(ViewIds.tvAnswerButton);
        assertEquals("Answer", answer.getText().toString());
        Screens.tap(answer);
        EditText box = question.findViewById(ViewIds.etAnswer);
        assertTrue("the answer box shows", box.isShown());
        box.setText(ANSWER);
        Screens.tap(question.findViewById(ViewIds.tvSubmitAnswer));
        assertTrue("the answer box closes once the answer is taken", JobTests.waitFor(() -> !box.isShown()));
        List<ForumPost> thread = RestClient.getNewApiInterface().getForumPostDetails(JobTests.form("token", asha.getToken(), "PostId", "5002")).execute().body();
        assertEquals("the server holds her answer under the question", ANSWER, thread.get(thread.size() - 1).getPost());
    }

    /** The row around a text that takes its tap. */
    private static View tapped(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
