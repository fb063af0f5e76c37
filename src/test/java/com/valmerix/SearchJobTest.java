package com.valmerix;

import static com.valmerix.JobTests.showsSoon;
import static com.valmerix.Screens.next;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.CategoryCourseActivity;
import com.valmerix.activity.SearchActivity;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.fragment.SearchAllFragment;
import com.valmerix.fragment.SearchCourseFragment;
import com.valmerix.fragment.SearchQuestionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user types a query into the search screen; it suggests the matching course
 * from the web-service stand-in, and the suggestion opens the results, whose Courses tab lists that
 * course and not the others (seed: "Force and Pressure" among Class 8's courses), and its link to all
 * courses of her class lists them and opens the one she taps. Its question
 * button adds the Questions tab, which lists the forum's questions on the query, not the others.
 * Back on the search screen her searches show as trending chips, and a chip searches again.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void typingAQueryShowsTheMatchingCourse() throws Exception {
        JobTests.signIn("asha@example.com", "asha-pass");
        // She joined Class 8 in the class picker, which keeps it as her class.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("catId", "8").putString("catName", "Class 8").apply();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A query that ends in a space is searched at once.
        search.binding.searchEditText.setText("pressure ");
        assertTrue("a suggestion is shown", showsSoon(() -> search.binding.rvResults.getChildCount() > 0));
        TextView suggestion = (TextView) search.binding.rvResults.getChildAt(0);
        assertEquals("Force and Pressure", suggestion.getText().toString());
        assertEquals(1, search.binding.rvResults.getChildCount());

        Screens.tap(suggestion);
        SearchResultActivity results = next(search, SearchResultActivity.class);
        StringBuilder courses = new StringBuilder();
        assertTrue("the Courses tab lists the course", showsSoon(() -> {
            courses.setLength(0);
            for (Fragment f : results.getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchCourseFragment && f.getView() != null) {
                    courses.append(texts(((SearchCourseFragment) f).binding.gvList));
                }
            }
            return courses.toString().contains("Force and Pressure\n");
        }));
        Screens.print(results);
        assertFalse(courses.toString(), courses.toString().contains("Rational Numbers"));
        // Courses were found, so the button of the category filter shows.
        assertTrue("the filter button shows", showsSoon(() -> results.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SearchCourseFragment && f.getView() != null && ((SearchCourseFragment) f).binding.fab.isShown())));
        // Its "View all courses of" her class lists her class's courses, as the class picker keeps it.
        JobTests.dropStarted(results);
        Screens.tap(Screens.findText(results.getWindow().getDecorView(), "View all courses of Class 8"));
        CategoryCourseActivity all = next(results, CategoryCourseActivity.class);
        RecyclerView classCourses = all.findViewById(ViewIds.rvCategoryCourses);
        assertTrue(showsSoon(() -> texts(classCourses).equals("Force and Pressure\nRational Numbers\n")));
        Screens.tap(classCourses.getChildAt(1).findViewById(ViewIds.mCardView));
        assertEquals("102", Screens.started(all, CourseActivity.class).getStringExtra("courseId"));
        Screens.tap(((com.google.android.material.tabs.TabLayout) results.binding.viewThree).getTabAt(1).view);
        StringBuilder allTab = new StringBuilder();
        assertTrue("the All tab gives the test its time", showsSoon(() -> {
            allTab.setLength(0);
            for (Fragment f : results.getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchAllFragment && f.getView() != null) {
                    allTab.append(texts(((SearchAllFragment) f).binding.searchTestRecycler));
                }
            }
            return allTab.toString().contains("10 mins");
        }));

        Screens.tap(results.binding.viewTwo);
        Screens.tap(((com.google.android.material.tabs.TabLayout) results.binding.viewThree).getTabAt(2).view);
        StringBuilder questions = new StringBuilder();
        boolean listed = showsSoon(() -> {
            questions.setLength(0);
            for (Fragment f : results.getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchQuestionsFragment && f.getView() != null) {
                    questions.append(texts(((SearchQuestionsFragment) f).binding.rvSearchResults));
                }
            }
            return questions.toString().contains("What is the difference between force and pressure?\n");
        });
        assertTrue("the Questions tab lists the question", listed);
        assertFalse(questions.toString(), questions.toString().contains("sharp knife"));
        // Back on the search screen her searches show as trending chips; the second one searches again.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue("her searches trend", showsSoon(() -> again.binding.flowLayout.getChildCount() >= 2));
        View first = again.binding.flowLayout.getChildAt(0), second = again.binding.flowLayout.getChildAt(1);
        Screens.tap(second);
        assertTrue("the chips sit side by side or in rows", second.getLeft() >= first.getRight() || second.getTop() >= first.getBottom());
        assertEquals(((TextView) second).getText().toString(), Screens.started(again, SearchResultActivity.class).getStringExtra("query"));
    }
}
