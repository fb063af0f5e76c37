package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valmerix.Course.CourseActivity;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.fragment.DynamicTestBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A test she sets up from a sub-course (seed: Asha, course 101's sub-course "Contact forces" with its practice
 * set). Its test row shows the test's minutes, and her first tap on it offers practice first, whose Attempt test opens
 * the test's instructions; under its lessons and tests the All tab shows the practice section;
 * its Create test opens the level sheet,
 * whose "Create your own test" and Start open the sheet of a level and a count; Start there opens the test player
 * with the questions that the service made up for her.
 */
@RunWith(RobolectricTestRunner.class)
public class SubCourseOwnTestJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aSubCoursesCreateTestStartsATest() throws InterruptedException {
        JobTests.signInAsha();
        CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        Screens.tapItem(course, "Contact forces");
        SubCourseActivity sub = Screens.next(course, SubCourseActivity.class);
        assertTrue("its test row shows the test's minutes (seed: Friction drill, 720 s)",
                JobTests.settle(() -> Screens.find(sub.getWindow().getDecorView(), "12 min") != null));
        // Her first tap on the unattempted test offers practice first; Attempt test opens its instructions.
        Screens.tapItem(sub, "Friction drill");
        Dialog practice = ShadowDialog.getLatestDialog();
        assertEquals("Attempt test", ((TextView) practice.findViewById(ViewIds.tvExit)).getText().toString());
        Screens.tap(practice.findViewById(ViewIds.tvExit));
        assertEquals("104", Screens.started(sub, TestInstructionsActivity.class).getStringExtra("subCourseId"));
        assertFalse(practice.isShowing());

        // The sub-course has a test, so its practice section shows: Create test, and its Easy level test.
        assertTrue("the practice section shows", JobTests.settle(() -> sub.findViewById(ViewIds.ivEasy) != null
                && sub.findViewById(ViewIds.ivEasy).isShown()));
        View createTest = sub.findViewById(ViewIds.dynamicTest).findViewById(ViewIds.tvAttempt);
        assertEquals("Create test", ((TextView) createTest).getText().toString());
        Screens.tap(createTest);

        // The level sheet: she makes up her own test.
        Dialog levels = ShadowDialog.getLatestDialog();
        assertTrue(levels.isShowing());
        Screens.tap(levels.findViewById(ViewIds.rbCreateTest));
        Screens.tap(levels.findViewById(ViewIds.tvStart));

        // The sheet of a level and a count: Easy, the first count offered, Start test.
        assertTrue("the level and count sheet opens", JobTests.settle(() -> sub.getSupportFragmentManager().findFragmentByTag("DynamicDialog") != null
                && ((DynamicTestBottomSheet) sub.getSupportFragmentManager().findFragmentByTag("DynamicDialog")).binding.tvEasy.isShown()));
        DynamicTestBottomSheet sheet = (DynamicTestBottomSheet) sub.getSupportFragmentManager().findFragmentByTag("DynamicDialog");
        Screens.tap(sheet.binding.tvEasy);
        Screens.tap(sheet.binding.tvStartTest);

        Intent start = Screens.started(sub, TestActivity.class);
        assertEquals("104", start.getStringExtra("subCourseId"));
        assertEquals(1, start.getIntExtra("quesLevel", 0));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        TestActivity player = Robolectric.buildActivity(TestActivity.class, start).setup().get();
        assertTrue("the test shows the sub-course's easy questions (seed: Friction drill)", JobTests.settle(() -> player.questionList.size() == 5
                && player.questionList.get(0).getQues().equals("Friction acts against")
                && Screens.texts(player.getWindow().getDecorView()).contains("Friction acts against")));
    }
}
