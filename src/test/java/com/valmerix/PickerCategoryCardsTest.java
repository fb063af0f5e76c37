package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.datamodels.Category;
import com.valmerix.fragment.ExploreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The class picker's two top cards: each card loads the sub-categories of the category it
 * shows (the exam card the exams', the class card the classes'), not the other card's; "Explore
 * other category" lists the other categories, and a tap on one opens its sub-categories.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerCategoryCardsTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void eachTopCardLoadsItsOwnSubCategories() throws Exception {
        JobTests.signInAsha();
        JoinNewCourseActivity picker = Robolectric.buildActivity(JoinNewCourseActivity.class).setup().get();
        ExploreFragment explore = (ExploreFragment) picker.getSupportFragmentManager().findFragmentById(ViewIds.frame_container);
        View root = explore.requireView();
        TextView examTitle = root.findViewById(ViewIds.tvCategory1);
        TextView classTitle = root.findViewById(ViewIds.tvCategory2);
        assertTrue(JobTests.waitFor(() -> "Class 8".contentEquals(classTitle.getText())));
        assertEquals("Olympiad Exams", examTitle.getText().toString());
        // The classes that are not a card make its list.
        assertTrue(JobTests.waitFor(() -> titles(explore.mainCategories).equals(List.of("Class 7"))));

        Screens.tap(root.findViewById(ViewIds.cvContainer2));
        assertTrue(JobTests.waitFor(() -> !explore.subCategories.isEmpty()));
        assertEquals(java.util.Set.of("Class 8 Science", "Class 8 Maths"), new java.util.HashSet<>(titles(explore.subCategories)));

        Screens.tap(root.findViewById(ViewIds.cvContainer1));
        assertTrue(JobTests.waitFor(() -> titles(explore.subCategories).equals(List.of("Science Olympiad"))));

        // "Explore other category" shows the categories beside the two cards, in a grid.
        Screens.tap(root.findViewById(ViewIds.llContainer3));
        RecyclerView others = root.findViewById(ViewIds.rvSubCategories);
        assertTrue(JobTests.settle(() -> others.getChildCount() > 0));
        assertEquals(List.of("Class 7"), titles(explore.filteredCategories));
        // Tapping a tile opens its class: the class's sub-categories show under it.
        Screens.tap(others.getChildAt(0).findViewById(ViewIds.llContainer));
        assertTrue(JobTests.waitFor(() -> titles(explore.subCategories).equals(List.of("Class 7 Science"))));
        assertTrue(Screens.texts(root).contains("Class 7 Science"));

        // A cached empty category reply still opens the picker, with no other category.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(picker).edit().putString("main_cat_lis", "[]").commit();
        JoinNewCourseActivity again = Robolectric.buildActivity(JoinNewCourseActivity.class).setup().get();
        assertTrue(((ExploreFragment) again.getSupportFragmentManager().findFragmentById(ViewIds.frame_container)).mainCategories.isEmpty());
    }

    private static List<String> titles(List<Category> categories) {
        List<String> out = new ArrayList<>();
        for (Category c : categories) {
            out.add(c.getTitle());
        }
        return out;
    }
}
