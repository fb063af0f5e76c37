package com.valmerix;

import static com.valmerix.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.valmerix.activity.AskValmerixAi;
import com.valmerix.activity.ForumActivity1;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The AI doubt page: from the forum's ask screen a signed-in user asks her doubt with
 * "Ask AI"; the answer page shows her question and the answer the web-service stand-in finds for
 * it (the best answer to the most alike question), and one of her free AI questions is used; a
 * doubt like no answered question gets no answer.
 */
@RunWith(RobolectricTestRunner.class)
public class AskAiJobTest extends JobTests.WithServiceOnDalvik {
    private static final String ANSWER = "A sharp edge puts the same force on a much smaller area, so the pressure is higher.";
    private static final String DOUBT = "Why can a sharp knife cut fruit better than a blunt knife?";

    @Test
    public void aUserAsksTheAiAndSeesAnAnswer() throws Exception {
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        // Earlier Asha answered Ravi's question about knives (seed 5001) in the forum.
        RestClient.getNewApiInterface().saveForumPostReply(JobTests.form("token", asha.getToken(),
                "ParentId", "5001", "RootPostId", "5001", "PostMessage", ANSWER)).execute();

        ForumActivity1 forum = Robolectric.buildActivity(ForumActivity1.class).setup().get();
        forum.binding.etQuestion.setText(DOUBT);
        Screens.tap(forum.binding.tvSubmitAi);
        Intent ask = started(forum, AskValmerixAi.class);
        assertEquals(14, PreferenceManager.getDefaultSharedPreferences(forum).getInt("freeAttemptsForAi", 15));

        AskValmerixAi answer = Robolectric.buildActivity(AskValmerixAi.class, ask).setup().get();
        assertEquals(DOUBT, answer.binding.tvQuestion.getText().toString());
        assertTrue("the answer is shown", JobTests.waitFor(() -> answer.getAnswerText().toString().contains(ANSWER)));
        assertTrue(answer.binding.answerActions.isShown());
        // A doubt like no answered question gets no answer, only word that it is posted for the others.
        AskValmerixAi none = Robolectric.buildActivity(AskValmerixAi.class, new Intent().putExtra("question", "Why does the moon show phases every month?")).setup().get();
        assertTrue("no answer is made up", JobTests.waitFor(() -> none.getAnswerText().toString().startsWith("No answer to a question like this yet")));
        Screens.print(answer);
    }
}
