package com.valmerix;

import static com.valmerix.Screens.next;
import static com.valmerix.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.CourseAnalysisActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.TestResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A signed-in user who has submitted a test (Asha, "Force and Pressure: quick test", sent
 * to the server as the player sends it: B right, C right, B wrong) taps the test in her course,
 * opens its result from the sheet, reads the solutions of all three questions (the first one
 * included) as the server graded them (the list's "Practice your incorrect questions" asks: View solutions
 * stays on them, Attempt test opens them as a test) and the scorecard with her rank among those who took it
 * (no watermark or empty up-next block on it; Invite friends copies her invitation; Practice incorrect asks, and its Practice loads it again;
 * no scholarship offer under 70%),
 * and opens the course's analysis, whose weak topic's Practice makes up a test of its questions, which she answers
 * (reporting the wrong one's question from its sheet) and sees scored.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aUserOpensTheResultOfHerSubmittedTestFromHerCourse() throws Exception {
        UserProfile2 asha = JobTests.signInAsha();
        // The player's calls: start the attempt, then end it with the answers given.
        assertNotNull(JobTests.submitTest(asha.getToken(), "{\"3001\":\"B\",\"3002\":\"C\",\"3003\":\"B\"}"));
        // Ravi has taken it too, with all three right.
        assertNotNull(JobTests.submitTest(JobTests.signInElsewhere("ravi@example.com", "ravi-pass").getToken(), "{\"3001\":\"B\",\"3002\":\"C\",\"3003\":\"A\"}"));

        CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        tapItem(course, "Force and Pressure: quick test");
        shadowOf(Looper.getMainLooper()).idle();
        // An attempted test opens a sheet first; its "View result" row opens the result.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the attempted test's sheet shows", sheet);
        Screens.tap(Screens.findText(sheet.getWindow().getDecorView(), "View result"));

        TestResultActivity result = next(course, TestResultActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.print(result);
        Screens.tap(result.binding.tabs.getTabAt(1).view);
        Screens.settle(result.binding.viewPager);
        TestResultFragment solutions = (TestResultFragment) result.pagerAdapter.getItem(1);
        assertTrue("the solutions load", JobTests.waitFor(() -> solutions.allQuestions.size() == 3));
        // The retry-incorrect header row joins the top of the list after 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String shown = Screens.texts(solutions.binding.rvSolutions);
        System.out.println("== solutions\n" + shown);
        // As the server graded them: B and C right, B wrong (the key is A).
        assertTrue(shown, shown.contains("Q1\nCorrect\n"));
        assertTrue(shown, shown.contains("Q2\nCorrect\n"));
        assertTrue(shown, shown.contains("Q3\nIncorrect\n"));
        // The list's "Practice your incorrect questions" asks; its View solutions closes it on the solutions.
        Screens.tap(Screens.findText(solutions.binding.rvSolutions, "Practice your incorrect questions"));
        Dialog incorrect = ShadowDialog.getLatestDialog();
        Screens.tap(Screens.findText(incorrect.getWindow().getDecorView(), "View solutions"));
        assertFalse("the question closes", incorrect.isShowing());
        assertEquals(1, result.binding.viewPager.getCurrentItem());
        // The scorecard of a result opened here fetches the per-question results itself.
        Screens.tap(result.binding.tabs.getTabAt(0).view);
        Screens.settle(result.binding.viewPager);
        assertTrue("the scorecard shows", JobTests.waitFor(() -> Screens.texts(result.binding.viewPager).contains("7 / 12\n")));
        assertTrue(Screens.texts(result.binding.viewPager).contains("02 Correct\n"));
        // Her place among the two who took it: second, Ravi ahead of her.
        String card = Screens.texts(result.binding.viewPager);
        assertTrue(card, card.contains("2/2\n") && card.contains("50% of all students are ahead of you\n"));
        // Her time in the test (90 s, as Ravi's), kept by the server with her attempt.
        assertTrue(card, card.contains("1m 30s\n") && !card.contains("the average time taken"));
        // Against the averages of the two (accuracy 66% and 100%, percentage 58.33% and 100%).
        assertTrue(card, card.contains("Ur percentage is 17% Less than avg accuracy\n"));
        assertTrue(card, card.contains("Your percentage is 20.83% less than the average percentage\n"));
        // Its Invite friends copies her invitation.
        Screens.tap(result.findViewById(R.id.tvInviteFriends));
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        // The share screenshot's watermark and the up-next blocks, whose list the result leaves unset, stay hidden.
        assertFalse(result.findViewById(ViewIds.ivWatermark).isShown());
        assertFalse(card, card.contains("Up next\n") || card.contains("View all\n"));
        // The "Practice incorrect" card asks first; its Practice loads the scorecard again.
        Screens.tap(result.findViewById(ViewIds.cvIncorrectQuestionsTest));
        Dialog ask = ShadowDialog.getLatestDialog();
        Screens.tap(Screens.findText(ask.getWindow().getDecorView(), "Practice"));
        assertFalse("the question closes", ask.isShowing());
        assertTrue("the scorecard loads again", JobTests.waitFor(() -> Screens.texts(result.binding.viewPager).contains("7 / 12\n")));
        // The scholarship offer waits for a score of 70% or more; hers is under it.
        assertFalse(result.findViewById(ViewIds.llScholarship).isShown());
        // Its detailed analysis counts her marks by level: easy 1 of 2, medium 1 of 1, no hard questions.
        Screens.tap(result.findViewById(ViewIds.llViewDetailedAnalysis));
        assertEquals("Easy\n1/2\nMedium\n1/1\n", Screens.texts(result.findViewById(ViewIds.llEasyMedium)));
        // Back on the solutions, the incorrect questions' Attempt test opens them as a test in place of the result.
        Screens.tap(result.binding.tabs.getTabAt(1).view);
        Screens.settle(result.binding.viewPager);
        Screens.tap(Screens.findText(solutions.binding.rvSolutions, "Practice your incorrect questions"));
        Screens.tap(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Attempt test"));
        assertTrue(Screens.started(result, TestActivity.class).getBooleanExtra("isIncorrect", false) && result.isFinishing());

        tapItem(course, "View analysis");
        CourseAnalysisActivity analysis = next(course, CourseAnalysisActivity.class);
        // The course's analysis counts the submitted test: one of one, its three questions answered.
        boolean loaded = JobTests.waitFor(() -> Screens.texts(analysis.testsRecyclerView).contains("\n1/1\n"));
        Screens.print(analysis);
        assertTrue("the course analysis loads", loaded);
        String stats = Screens.texts(analysis.testsRecyclerView);
        assertTrue(stats, stats.contains("Tests attempted\n"));
        assertTrue(stats, stats.contains("Total Attempted Questions\n"));
        assertTrue(stats, stats.contains("\n3/3\n"));
        assertTrue(stats, stats.contains("Average Rank\n2\n"));
        assertTrue(stats, stats.contains("Average Percentile\n0\n"));   // the share who score below her: none (My Analysis' reading)
        // Her weak topic, under the charts, offers a practice test on the course.
        assertTrue("the weak topics load", JobTests.waitFor(() -> Screens.texts(analysis.weakTopicsRecyclerView).contains("Re-attempt 1 questions\n")));
        Screens.tap(Screens.findText(analysis.weakTopicsRecyclerView, "Practice"));
        // The practice is made up from the topic's questions: the first shows; she answers the three (a right
        // one moves on by itself) and submits, and the service scores them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        TestActivity practice = next(analysis, TestActivity.class);
        assertTrue("the topic's questions load", JobTests.waitFor(() -> practice.quizAdapter != null));
        assertEquals("Force and Pressure", practice.testTitleText.getText().toString());
        int[] taps = {ViewIds.llOptionBLayout, ViewIds.llOptionCLayout, ViewIds.llOptionBLayout};
        for (int i = 0; i < taps.length; i++) {
            int page = i;
            assertTrue("question " + (page + 1) + " shows", JobTests.settle(() -> {
                practice.questionPager.computeScroll();
                return practice.questionPager.getCurrentItem() == page && TestJobTest.pageOf(practice, page).getLeft() == practice.questionPager.getScrollX();
            }));
            if (page == 0) {
                String first = Screens.texts(TestJobTest.pageOf(practice, 0));
                assertTrue(first, first.contains("The SI unit of force is\n"));
            }
            Screens.tap(TestJobTest.pageOf(practice, page).findViewById(taps[page]));
        }
        // The wrong one shows its solution and Report, whose sheet takes her note (over ten characters) and sends it; the sheet closes.
        Screens.tap(TestJobTest.pageOf(practice, 2).findViewById(ViewIds.tvReportQues));
        Dialog report = ShadowDialog.getLatestDialog();
        Screens.tap(report.findViewById(ViewIds.etUserInput));
        ((EditText) report.findViewById(ViewIds.etUserInput)).setText("The unit shown is wrong");
        Screens.tap(Screens.findText(report.getWindow().getDecorView(), "Report"));
        assertFalse("the report sheet closes", report.isShowing());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Thank you for reporting"));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(practice.binding.btnSubmit);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue("the practice is submitted", JobTests.waitFor(() -> shadowOf(practice).peekNextStartedActivity() != null));
        TestResultActivity scored = next(practice, TestResultActivity.class);
        assertTrue("her score shows", JobTests.waitFor(() -> Screens.texts(scored.getWindow().getDecorView()).contains("7 / 12\n")));
        Screens.print(scored);
        Screens.tap(analysis.findViewById(ViewIds.ivBackButton));
        assertTrue("back closes the analysis", analysis.isFinishing());
        // A recent test without accuracy or percentile is drawn at 0; its bar's marker names it rather than crashing.
        analysis.recentTests = new ArrayList<>(List.of(new com.google.gson.Gson().fromJson(
                "{\"quizName\":\"Quick test\",\"accuracy\":\"\",\"percentile\":\"-\"}", com.valmerix.datamodels.Test.class)));
        assertEquals("Quick test", analysis.findTestTitle(0f, 1));
        assertEquals("Quick test", analysis.findTestTitle(0f, 2));
    }
}
