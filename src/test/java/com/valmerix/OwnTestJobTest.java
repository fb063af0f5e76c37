package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestCourseActivity;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.fragment.DynamicTestBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.stream.Collectors;

/**
 * A signed-in user sets up her own test (Asha, course 101 "Force and Pressure"): from the course's options (View more)
 * she creates her own test, picks its chapter "Contact forces", proceeds, turns the phone, keeps the Easy level and 5 questions and starts it.
 * The test holds that chapter's five easy questions; she answers four right and one wrong, submits, and sees her score.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnTestJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aUserSetsUpHerOwnTestFromACourseAndSeesItsScore() throws InterruptedException {
        JobTests.signInAsha();
        CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        Screens.tapItem(course, "View more");
        Screens.tapItem(course, "Create your own test");

        // The chapter screen lists the course's chapter and the whole course; she picks the chapter and proceeds.
        ActivityController<TestCourseActivity> screen = Robolectric.buildActivity(TestCourseActivity.class, Screens.started(course, TestCourseActivity.class)).setup();
        TestCourseActivity first = screen.get();
        RecyclerView rows = first.findViewById(ViewIds.rvTestsChapter);
        assertTrue("the chapters load", JobTests.showsSoon(() -> Screens.texts(rows).equals("Contact forces\nAll Chapters | Complete Course\n")));
        Screens.print(first);
        Screens.tap(rows.getChildAt(0));
        Screens.tap(first.findViewById(ViewIds.cvProceed));
        assertTrue(JobTests.waitFor(() -> first.dynamicTestSheet.isAdded() && first.dynamicTestSheet.easyCount == 5));

        // She turns the phone: the sheet is made anew and still counts the chapter's questions.
        // The level sheet offers the levels that the chapter has five questions of: Easy, not Medium or Hard.
        TestCourseActivity chapters = screen.recreate().get();
        DynamicTestBottomSheet sheet = (DynamicTestBottomSheet) chapters.getSupportFragmentManager().findFragmentByTag("DynamicDialog");
        assertTrue("the level sheet loads", JobTests.waitFor(() -> sheet.isAdded() && sheet.easyCount == 5));
        View levels = sheet.getDialog().getWindow().getDecorView();
        System.out.print("== level sheet\n" + Screens.texts(levels));
        assertEquals(View.GONE, sheet.binding.tvMedium.getVisibility());
        Screens.tap(sheet.binding.tvEasy);
        Screens.tap(sheet.binding.lvQuestionNumber.getChildAt(0));
        assertEquals(5, sheet.questionCount);
        Screens.tap(sheet.binding.tvStartTest);

        // The test is made up of the chapter's easy questions, named after it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        TestActivity test = Screens.next(chapters, TestActivity.class);
        assertTrue("the questions load", JobTests.waitFor(() -> test.quizAdapter != null));
        assertEquals("Contact forces", test.testTitleText.getText().toString());
        assertEquals("3301 3302 3303 3304 3305", test.questionList.stream().map(q -> String.valueOf(q.getQuestionId())).collect(Collectors.joining(" ")));
        // Four right (a right answer moves on by itself), the last one wrong.
        int[] taps = {ViewIds.llOptionALayout, ViewIds.llOptionCLayout, ViewIds.llOptionALayout, ViewIds.llOptionALayout, ViewIds.llOptionBLayout};
        for (int i = 0; i < taps.length; i++) {
            int page = i;
            assertTrue("question " + (page + 1) + " shows", JobTests.settle(() -> {
                test.questionPager.computeScroll();
                return test.questionPager.getCurrentItem() == page && TestJobTest.pageOf(test, page).getLeft() == test.questionPager.getScrollX();
            }));
            Screens.tap(TestJobTest.pageOf(test, page).findViewById(taps[page]));
        }
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(test.binding.btnSubmit);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue("the test is submitted", JobTests.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null));
        TestResultActivity result = Screens.next(test, TestResultActivity.class);
        // 4 right of 4 marks, 1 wrong of -1: 15 of 20.
        assertTrue("her score shows", JobTests.waitFor(() -> Screens.texts(result.getWindow().getDecorView()).contains("15 / 20\n")));
        Screens.print(result);
    }
}
