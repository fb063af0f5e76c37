package com.valmerix;

import static com.valmerix.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.valmerix.activity.ForumActivity1;
import com.valmerix.activity.PaymentBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rule for the AI doubt page: a user without a plan gets 15 free AI questions; once they
 * are used up, "Ask AI" opens the plans screen instead of the answer page.
 */
@RunWith(RobolectricTestRunner.class)
public class AskAiLimitTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void anUnpaidUserWithNoFreeAiQuestionsLeftIsSentToThePlans() throws Exception {
        JobTests.signIn("asha@example.com", "asha-pass");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("freeAttemptsForAi", 0).commit();

        ForumActivity1 forum = Robolectric.buildActivity(ForumActivity1.class).setup().get();
        forum.binding.etQuestion.setText("Why can a sharp knife cut fruit better than a blunt knife?");
        Screens.tap(forum.binding.tvSubmitAi);
        Intent next = started(forum, PaymentBaseActivity.class);
        assertEquals(null, shadowOf(forum).getNextStartedActivity());
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(forum).getInt("freeAttemptsForAi", 15));
    }
}
