package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valmerix.activity.SearchActivity;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.fragment.SearchCourseFragment;
import com.valmerix.fragment.SearchQuestionsFragment;
import com.valmerix.stubserver.ServiceStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Job 18: a signed-in user types a query into the search screen; it suggests the matching course
 * from the web-service stand-in, and the suggestion opens the results, whose Courses tab lists that
 * course and not the others (seed: "Force and Pressure" among Class 8's courses). Its question
 * button adds the Questions tab, which lists the forum's questions on the query, not the others.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    private static ServiceStub service;

    @BeforeClass
    public static void startService() throws Exception {
        // Retrofit hands its callbacks to the main looper only on Dalvik, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        service = JobTests.startService();
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    @Test
    public void typingAQueryShowsTheMatchingCourse() throws Exception {
        JobTests.signIn("asha@example.com", "asha-pass");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A query that ends in a space is searched at once.
        search.binding.searchEditText.setText("pressure ");
        assertTrue("a suggestion is shown", showsSoon(() -> search.binding.rvResults.getChildCount() > 0));
        TextView suggestion = (TextView) search.binding.rvResults.getChildAt(0);
        assertEquals("Force and Pressure", suggestion.getText().toString());
        assertEquals(1, search.binding.rvResults.getChildCount());

        suggestion.performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), open.getComponent().getClassName());
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
        StringBuilder courses = new StringBuilder();
        assertTrue("the Courses tab lists the course", showsSoon(() -> {
            courses.setLength(0);
            for (Fragment f : results.getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchCourseFragment && f.getView() != null) {
                    collect(((SearchCourseFragment) f).binding.gvList, courses);
                }
            }
            return courses.toString().contains("Force and Pressure\n");
        }));
        Screens.print(results);
        assertFalse(courses.toString(), courses.toString().contains("Rational Numbers"));

        ((View) results.binding.viewTwo).performClick();
        ((com.google.android.material.tabs.TabLayout) results.binding.viewThree).getTabAt(2).select();
        StringBuilder questions = new StringBuilder();
        boolean listed = showsSoon(() -> {
            questions.setLength(0);
            for (Fragment f : results.getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchQuestionsFragment && f.getView() != null) {
                    collect(((SearchQuestionsFragment) f).binding.rvSearchResults, questions);
                }
            }
            return questions.toString().contains("What is the difference between force and pressure?\n");
        });
        assertTrue("the Questions tab lists the question", listed);
        assertFalse(questions.toString(), questions.toString().contains("sharp knife"));
    }

    /** Waits for background work and lets the screen lay out (a frame is 10 ms of the main looper's clock). */
    private static boolean showsSoon(BooleanSupplier condition) throws InterruptedException {
        return JobTests.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
