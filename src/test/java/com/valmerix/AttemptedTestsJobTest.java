package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.LevelActivity;
import com.valmerix.activity.MarkedForReviewActivity;
import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.ui.AnalysisFragNewKot;
import com.valmerix.ui.LearnNowfragment;
import com.valmerix.ui.PracticeWeakspotsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user who has submitted a test (Asha, "Force and Pressure: quick test":
 * B right, C right, B wrong) taps her correct answers on her level screen, which opens the tests
 * screen; its analysis tab counts the test, its weak topic's Practice lists a test to take, whose
 * instructions open, Back returns to the analysis, and its Learn leads to the course; its
 * attempted tab lists the test with her score and its wrong answer among her weak spots; its
 * Attempt's mode sheet closes with its close icon, and its
 * analysis opens the result, whose scorecard shows the score the server gave.
 */
@RunWith(RobolectricTestRunner.class)
public class AttemptedTestsJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aUserOpensAPastResultFromHerAttemptedTests() throws Exception {
        UserProfile2 asha = JobTests.signInAsha();
        JobTests.submitTest(asha.getToken(), "{\"3001\":\"B\",\"3002\":\"C\",\"3003\":\"B\"}");

        // Her level screen, as her profile opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LevelActivity.class)
                .putExtra("userId", String.valueOf(asha.getUserId())).putExtra("LearningMinutes", 0L);
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class, open).setup().get();
        Screens.tap(level.binding.rlCorrectAnswer);
        RecommendedTestActivity tests = Screens.next(level, RecommendedTestActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Her analysis tab counts the submitted test.
        AnalysisFragNewKot analysis = (AnalysisFragNewKot) tests.tabFragments.get(0);
        assertTrue("the analysis counts her test", JobTests.waitFor(() -> analysis.binding.hintText.getText().toString().equals("1")));
        // Its weak topics: her course, with the one question she got wrong.
        assertTrue(Screens.texts(analysis.binding.featuredList), JobTests.waitFor(() -> Screens.texts(analysis.binding.featuredList).contains("1 questions incorrect")));
        // Its Practice (no course picked): her courses' tests not yet taken; one opens its instructions. Back: the analysis.
        Screens.tap(Screens.findText(analysis.binding.featuredList, "Practice"));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView practice = (RecyclerView) Screens.fragment(tests, PracticeWeakspotsFragment.class).requireView();
        assertTrue("the practice tests load", JobTests.waitFor(() -> practice.getChildCount() > 0));
        Screens.tap(practice.getChildAt(0).findViewById(ViewIds.mCardView));
        assertEquals("202", Screens.started(tests, TestInstructionsActivity.class).getStringExtra("quizId"));
        tests.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("Back returns to the analysis", !tests.isFinishing() && !practice.isShown() && analysis.binding.featuredList.isShown());
        // Its Learn leads to the weak topic's course.
        Screens.tap(Screens.findText(analysis.binding.featuredList, "Learn"));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(Screens.findText(Screens.fragment(tests, LearnNowfragment.class).requireView(), "Learn Class 8 Science"));
        assertEquals("101", Screens.started(tests, CourseActivity.class).getStringExtra("courseId"));
        tests.onBackPressed();
        Screens.tap(tests.binding.tabs.getTabAt(2).view);
        RecyclerView list = tests.attemptedFragment.recyclerView;
        // Its rows are drawn on the next frames: let the main looper's clock run.
        assertTrue("the attempted tests load", JobTests.waitFor(() -> Screens.texts(list).contains("Force and Pressure: quick test\n")));
        String row = Screens.texts(list.getChildAt(0));
        System.out.println("== attempted\n" + row);
        assertTrue(row, row.contains("Force and Pressure: quick test\n"));
        assertTrue(row, row.contains("7/12\n"));
        // Her weak spots: the test with its wrong answer.
        boolean weak = JobTests.waitFor(() -> Screens.texts(tests.attemptedFragment.binding.llWeakTopics.getRoot()).contains("1 question incorrect"));
        assertTrue(Screens.texts(tests.attemptedFragment.binding.llWeakTopics.getRoot()), weak);
        // Her weak topic, her course, offers a practice test on it.
        Screens.tap(Screens.findText(tests.attemptedFragment.binding.llWeakTopics.getRoot(), "Practice"));
        assertEquals("Force and Pressure", Screens.started(tests, TestActivity.class).getStringExtra("name"));
        // Her marked-for-review questions open from the tab.
        Screens.tap(tests.attemptedFragment.binding.cvMarkedForReview);
        Screens.next(tests, MarkedForReviewActivity.class);

        // Its Attempt asks for a mode on a sheet, whose close icon shuts it.
        Screens.tap(list.getChildAt(0).findViewById(ViewIds.tvAttempt));
        assertTrue("the mode sheet shows", JobTests.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing() && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rgTestMode) != null));
        android.app.Dialog modes = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.tap(modes.findViewById(ViewIds.ivClose));
        assertTrue("the close icon shuts it", !modes.isShowing());
        Screens.tap(list.getChildAt(0).findViewById(ViewIds.tvAnalysis));
        TestResultActivity result = Screens.next(tests, TestResultActivity.class);
        // Scored by the server from its key: B and C right (+4 each), B wrong (-1).
        assertTrue("the scorecard shows", JobTests.waitFor(() -> Screens.texts(result.binding.viewPager).contains("7 / 12\n")));
        Screens.print(result);
        String score = Screens.texts(result.binding.viewPager);
        assertTrue(score, score.contains("02 Correct\n") && score.contains("01 Incorrect\n"));
    }
}
