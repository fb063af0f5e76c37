package com.valmerix;

import static com.valmerix.Screens.next;
import static com.valmerix.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.CalculatorActivity;
import com.valmerix.activity.HeaderSingleViewActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.retrofit2.RestClient;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A signed-in user opens the test of her course (seed: Asha, course 101, "Force and
 * Pressure: quick test"), finds it in her course's tests list (Home's drawer, My Unattempted Tests, her course's card) under its chapter, reads its instructions, starts it, answers the three questions by
 * tapping options (two right, one wrong) and submits; the server scores the attempt from its own
 * key (+4 +4 -1) and the result screen shows the score.
 */
@RunWith(RobolectricTestRunner.class)
public class TestJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aUserTakesACourseTestAndSeesTheServersScore() throws Exception {
        String token = JobTests.signInAsha().getToken();
        // The player's answer sounds: Robolectric's media player knows no media until told.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Her course's tests (All Tests, from its card on the Tests tab) list the test under its chapter; its card opens it.
        HeaderSingleViewActivity tests = JobTests.courseTests("Force and Pressure");
        assertTrue(JobTests.showsSoon(() -> Screens.texts(tests.binding.listView).equals("Force and Pressure\nForce and Pressure: quick test\n3 Ques\n10 mins\n")));
        // Its chapter chooser lists the chapter; picking it closes the chooser.
        Screens.tap(tests.binding.footerText);
        Dialog chooser = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.tap(((RecyclerView) chooser.findViewById(ViewIds.rvChapters)).getChildAt(0));
        assertFalse(chooser.isShowing());
        Screens.tap(tests.binding.listView.findViewById(ViewIds.mCardView));
        Screens.started(tests, TestInstructionsActivity.class);
        CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        tapItem(course, "Force and Pressure: quick test");

        TestInstructionsActivity instructions = next(course, TestInstructionsActivity.class);
        assertTrue("the instructions load", JobTests.waitFor(() -> instructions.startQuizLayout.getVisibility() == View.VISIBLE));
        Screens.print(instructions);
        assertEquals("Force and Pressure: quick test", instructions.testNameText.getText().toString());
        assertEquals("3", instructions.totalQuestionsText.getText().toString());
        assertEquals("10 min", instructions.timeText.getText().toString());
        Screens.tap(instructions.startQuizLayout);

        TestActivity player = next(instructions, TestActivity.class);
        assertTrue("the questions load", JobTests.waitFor(() -> player.quizAdapter != null));
        assertTrue("the status panel lists them", JobTests.showsSoon(() -> Screens.findText(player.statusRecyclerView, "3") != null));
        assertFalse(Screens.findText(player.statusRecyclerView, "1").isSelected());
        // The panel's numbers: unanswered grey; on the first question Next question shows, not Submit.
        assertEquals(0xFFE0E0E0, ((ColorDrawable) Screens.findText(player.statusRecyclerView, "1").getBackground()).getColor());
        assertTrue(player.binding.nextQuestionButton.isShown());
        assertFalse(player.binding.btnSubmit.isShown());
        // Options by the seed's key: B (right), C (right), B (wrong: the key is A).
        int[] taps = {ViewIds.llOptionBLayout, ViewIds.llOptionCLayout, ViewIds.llOptionBLayout};
        for (int i = 0; i < taps.length; i++) {
            int page = i;
            assertTrue("question " + (i + 1) + " shows", JobTests.waitFor(() -> player.questionPager.getCurrentItem() == page));
            Screens.settle(player.questionPager);
            Screens.tap(pageOf(player, page).findViewById(taps[i]));
        }
        // She marks the last question for review on its card; the service keeps the mark.
        Screens.tap(pageOf(player, 2).findViewById(ViewIds.cvMark));
        assertTrue("the service keeps the mark", JobTests.waitFor(() -> markedAtService(token).equals("[3003]")));
        assertTrue("the last answer is taken", JobTests.waitFor(() -> "B".equals(player.questionList.get(2).getUserAnswer())));
        Screens.print(player);
        // The status panel, opened from its header, marks the answered questions; a tap on one there goes back to it.
        Screens.tap(player.findViewById(R.id.statusHeader));
        assertTrue("the panel opens", JobTests.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            player.slidingPanel.computeScroll();
            return player.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
        }));
        assertTrue(JobTests.showsSoon(() -> Screens.findText(player.statusRecyclerView, "1").isSelected()));
        assertEquals(0xFF43A047, ((ColorDrawable) Screens.findText(player.statusRecyclerView, "1").getBackground()).getColor());
        Screens.tap(Screens.findText(player.statusRecyclerView, "1"));
        assertEquals(0, player.questionPager.getCurrentItem());
        // From the first question she goes on with Next question; Submit shows on the last one.
        for (int page = 1; page <= 2; page++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(player.binding.btnSubmit.isShown());
            Screens.tap(player.binding.nextQuestionButton);
            assertEquals(page, player.questionPager.getCurrentItem());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.binding.nextQuestionButton.isShown());
        Screens.tap(player.binding.btnSubmit);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));

        assertTrue("the test is submitted", JobTests.waitFor(() -> shadowOf(player).peekNextStartedActivity() != null));
        TestResultActivity result = next(player, TestResultActivity.class);
        // Scored by the server from its key: B and C right (+4 each), B wrong (-1).
        assertTrue("the score shows", JobTests.waitFor(() -> shown(result).contains("\n7 / 12\n")));
        Screens.print(result);
        assertTrue(shown(result).contains("\n02 Correct\n"));
        assertTrue(shown(result).contains("\n01 Incorrect\n"));
        assertTrue(shown(result).contains("\n00 Unattempted\n"));
        // Her time in the test, as the player measured it.
        assertTrue(result.findViewById(ViewIds.rlTimeTaken).isShown());
        // The player's calculator: a second operator key corrects the first, so 7 + - 3 = gives 4.
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        View keys = ((android.view.ViewGroup) calculator.display.getParent()).getChildAt(1);
        for (String key : new String[]{"7", "+", "-", "3", "="}) {
            Screens.tap(Screens.findText(keys, key));
        }
        assertEquals("4", calculator.display.getText().toString());
    }

    /** The texts that an activity's screen shows, one a line. */
    private static String shown(Activity activity) {
        return "\n" + Screens.texts(activity.getWindow().getDecorView());
    }

    /** The ids of the questions of test 201 that the service holds marked for review. */
    private static String markedAtService(String token) {
        try {
            List<String> ids = new ArrayList<>();
            RestClient.getNewApiInterface().getMarkedForReviewQuestionPerQuiz(JobTests.form("token", token, "quizId", "201")).execute().body()
                    .getQues().forEach(q -> ids.add(q.getQuestionId()));
            return ids.toString();
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }

    /** The page view of the pager's question at the given position. */
    static View pageOf(TestActivity player, int position) {
        for (int i = 0; i < player.questionPager.getChildCount(); i++) {
            View child = player.questionPager.getChildAt(i);
            if (child.findViewById(ViewIds.tvQuestionNo) != null
                    && ("Question " + (position + 1)).contentEquals(((TextView) child.findViewById(ViewIds.tvQuestionNo)).getText())) {
                return child;
            }
        }
        throw new AssertionError("no page " + position);
    }
}
