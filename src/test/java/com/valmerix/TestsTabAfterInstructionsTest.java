package com.valmerix;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.preference.PreferenceManager;

import com.valmerix.activity.HeaderSingleViewActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.datamodels.UserProfile2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user who has submitted a test (Asha, "Force and Pressure: quick test",
 * 7/12) opens the instructions of her other course's test from the Tests tab (Home's drawer, My
 * Unattempted Tests, the course's card) and goes Back without taking it. The Tests tab, opened
 * again, lists her attempted test with its score, and still offers the untaken test under its course,
 * whose one attempt she can still start.
 */
@RunWith(RobolectricTestRunner.class)
public class TestsTabAfterInstructionsTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void theTestsTabListsHerScoresAfterAnUntakenTestsInstructions() throws Exception {
        UserProfile2 asha = JobTests.signInAsha();
        JobTests.submitTest(asha.getToken(), "{\"3001\":\"B\",\"3002\":\"C\",\"3003\":\"B\"}");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("catId", "8").putString("catName", "Class 8").commit();
        HomeActivity home = JobTests.launchHome().get();
        JobTests.dropStarted(home);

        HeaderSingleViewActivity course = courseTests(testsTab(home), "Rational Numbers");
        Screens.tap(course.binding.listView.findViewById(ViewIds.mCardView));
        TestInstructionsActivity instructions = Screens.next(course, TestInstructionsActivity.class);
        assertTrue("the instructions load", JobTests.waitFor(() -> instructions.startQuizLayout.getVisibility() == View.VISIBLE));
        instructions.onBackPressed();
        assertTrue("Back leaves the instructions", instructions.isFinishing());

        RecommendedDocActivity docs = testsTab(home);
        assertTrue("the Attempted tab shows", JobTests.settle(() -> docs.testFragment.binding.tvAttempted.isShown()));
        Screens.tap(docs.testFragment.binding.tvAttempted);
        assertTrue("her attempted tests load", JobTests.settle(() -> docs.testFragment.binding.mRecyclerView.getChildCount() > 0));
        String rows = Screens.texts(docs.testFragment.binding.mRecyclerView);
        assertTrue(rows, rows.contains("Force and Pressure: quick test\n") && rows.contains("7/12\n") && !rows.contains("Rational Numbers: basics"));
        Screens.tap(docs.testFragment.binding.tvUnattempted);
        HeaderSingleViewActivity again = courseTests(docs, "Rational Numbers");
        // Her one attempt of it is still hers to take: opening its instructions used none up.
        Screens.tap(again.binding.listView.findViewById(ViewIds.mCardView));
        TestInstructionsActivity second = Screens.next(again, TestInstructionsActivity.class);
        assertTrue("the test can still be started", JobTests.waitFor(() -> second.startQuizLayout.getVisibility() == View.VISIBLE));
    }

    /** Home's drawer, My Unattempted Tests: the Tests tab. */
    private static RecommendedDocActivity testsTab(HomeActivity home) {
        Screens.tap(home.binding.includedToolbar.ivMenu);
        Screens.frames(home);
        Screens.tap(home.binding.navigationMenu.unattemptedTestsText);
        return Screens.next(home, RecommendedDocActivity.class);
    }

    /** The course's card on the Tests tab: its tests list, which offers its untaken test. */
    private static HeaderSingleViewActivity courseTests(RecommendedDocActivity docs, String name) throws InterruptedException {
        assertTrue("the Tests tab shows her course", JobTests.settle(() -> docs.testFragment != null && docs.testFragment.binding != null
                && Screens.findText(docs.testFragment.binding.coursesRecyclerView, name) != null));
        Screens.tap(docs.testFragment.binding.coursesRecyclerView.findContainingItemView(Screens.findText(docs.testFragment.binding.coursesRecyclerView, name)));
        HeaderSingleViewActivity course = Screens.next(docs, HeaderSingleViewActivity.class);
        assertTrue("the course offers its untaken test", JobTests.showsSoon(() -> Screens.findText(course.binding.listView, "Rational Numbers: basics") != null));
        return course;
    }
}
