/*
 * Drives the app from sign-in through Home's navigation drawer to the Tests tab, then to the
 * own-test screen, and checks that tapping a course row there starts the chapter screen with that
 * course's id and name as extras. Each screen is taken from the one before it with Screens.next,
 * so the taps must run in this order.
 */
package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.valmerix.activity.DynamicPopularTestActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.activity.TestCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user sets up her own test from the Tests tab. Home's drawer, My Unattempted
 * Tests, "Create your own test": the screen, under its title, lists her courses that have tests;
 * her course's row opens its chapters to pick from.
 */
@RunWith(RobolectricTestRunner.class)
public class TestsTabOwnTestJobTest extends JobTests.WithService {
    @Test
    public void aUserPicksACourseForHerOwnTestFromTheTestsTab() throws Exception {
        JobTests.signInAsha();
        // Stores the category id and name in the default shared preferences before Home is built,
        // so they are already set when Home starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("catId", "8").putString("catName", "Class 8").commit();
        HomeActivity home = JobTests.launchHome().get();
        JobTests.dropStarted(home);
        Screens.tap(home.binding.includedToolbar.ivMenu);
        Screens.frames(home);
        Screens.tap(home.binding.navigationMenu.unattemptedTestsText);
        RecommendedDocActivity docs = Screens.next(home, RecommendedDocActivity.class);
        // Polls until the fragment and its binding exist, because tapping cvDynamicTestOthers any
        // earlier would reach a null binding.
        assertTrue("the Tests tab shows", JobTests.settle(() -> docs.testFragment != null && docs.testFragment.binding != null));
        Screens.tap(docs.testFragment.binding.cvDynamicTestOthers);
        DynamicPopularTestActivity create = Screens.next(docs, DynamicPopularTestActivity.class);

        // The course list fills after the screen starts, so the test polls until the course's row
        // is there before it prints the screen or taps.
        assertTrue("her courses are listed", JobTests.settle(() -> Screens.findText(create.binding.recyclerView, "Force and Pressure") != null));
        Screens.print(create);
        assertTrue("the screen has its title", Screens.texts(create.binding.toolbar.getRoot()).contains("Create your own test"));
        Screens.tap(create.binding.recyclerView.findContainingItemView(Screens.findText(create.binding.recyclerView, "Force and Pressure")));
        // The test checks the Intent that the tap started instead of building the chapter screen:
        // course "101" and its name must ride along as extras.
        Intent chapters = Screens.started(create, TestCourseActivity.class);
        assertEquals("101", chapters.getStringExtra("courseId"));
        assertEquals("Force and Pressure", chapters.getStringExtra("name"));
    }
}
