package com.valmerix;

import static com.valmerix.Screens.findText;
import static com.valmerix.Screens.next;
import static com.valmerix.Screens.started;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.RecommendedCourseActivity;
import com.valmerix.fragment.RecommendedCourseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The courses screen: a signed-in user taps the title of her Home screen; the courses
 * screen lists the courses of her class from the web service (seed: Asha, Class 8: "Force and
 * Pressure" and "Rational Numbers", not the Olympiad course), and a tapped course opens; its header counts the documents she read.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendedJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void theCoursesOfHerClassAreListedAndOneOpens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signInAsha();
        // She read a document earlier, as the course screen opens one.
        org.robolectric.Robolectric.buildActivity(com.valmerix.activity.DocViewerActivity.class, new Intent(app, com.valmerix.activity.DocViewerActivity.class)
                .putExtra("conId", 1001L).putExtra("contentType", "t")).setup();
        assertTrue(JobTests.waitFor(() -> service.events().stream().anyMatch(e -> e.get("api").getAsString().equals("ContentOpened"))));
        HomeActivity home = JobTests.launchHome().get();
        JobTests.dropStarted(home);
        Screens.tap(home.binding.homeScreenLayout.tvTitle);

        RecommendedCourseActivity courses = next(home, RecommendedCourseActivity.class);
        // Its header counts the document she read.
        assertTrue(JobTests.waitFor(() -> courses.binding.tvDocVideoViewed.getText().toString().equals("1")));
        View[] list = new View[1];
        assertTrue("the courses of her class are listed", JobTests.waitFor(() -> {
            for (Fragment f : courses.getSupportFragmentManager().getFragments()) {
                if (f instanceof RecommendedCourseFragment && f.getView() != null) {
                    list[0] = (View) ((RecommendedCourseFragment) f).binding.rvCategoryCourses;
                }
            }
            return list[0] != null && texts(list[0]).contains("Rational Numbers\n");
        }));
        Screens.print(courses);
        String shown = texts(list[0]);
        assertTrue(shown, shown.contains("Force and Pressure\n"));
        assertFalse(shown, shown.contains("Olympiad Physics Practice"));

        View row = findText(list[0], "Rational Numbers");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Screens.tap(row);
        Intent open = started(courses, CourseActivity.class);
        assertEquals("102", open.getStringExtra("courseId"));

        // Her Explore tab: the class card, then its sub-category Class 8 Science, lists that course.
        com.valmerix.fragment.ExploreFragment explore = (com.valmerix.fragment.ExploreFragment) courses.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.valmerix.fragment.ExploreFragment).findFirst().get();
        Screens.tap(courses.binding.tabs.getTabAt(1).view);
        Screens.settle(courses.binding.viewPager);
        Screens.tap(explore.requireView().findViewById(ViewIds.cvContainer2));
        assertTrue(JobTests.waitFor(() -> texts(explore.binding.recyclerQuaternary).contains("Class 8 Science")));
        assertTrue("in a grid", explore.binding.recyclerQuaternary.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        View sub = findText(explore.binding.recyclerQuaternary, "Class 8 Science");
        while (!sub.hasOnClickListeners()) {
            sub = (View) sub.getParent();
        }
        Screens.tap(sub);
        assertTrue("the sub-category lists its course", JobTests.waitFor(() -> texts(explore.binding.recyclerPrimary).contains("Force and Pressure")));

        // A reply of two groups shows them; a tile's courses leave the sub-categories as they were.
        new com.valmerix.fragment.SubCategoriesResolver(explore, courses, "").success(new com.google.gson.Gson().fromJson("[{\"categories\":"
                + new com.google.gson.Gson().toJson(explore.subCategories) + "},{\"categories\":[]}]", new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.valmerix.datamodels.CategoryGroup>>() {}.getType()));
        assertTrue(JobTests.waitFor(() -> findText(explore.binding.expandableListPrimary, "Class 8 Science") != null));
        View tile = findText(explore.binding.expandableListPrimary, "Class 8 Science");
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        Screens.tap(tile);
        assertTrue(JobTests.waitFor(() -> explore.binding.expandableListPrimary.getVisibility() == View.GONE));
        assertEquals(2, explore.subCategories.size());
    }
}
