package com.valmerix;

import static com.valmerix.JobTests.awaitStart;
import static com.valmerix.Screens.homeTab;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.ChangeAddRemoveClassActivity;
import com.valmerix.activity.ExamSearchActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.activity.JoinNewCourseActivity2;
import com.valmerix.fragment.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Asha (Class 8) sees the Class 8 plans in the Store; she switches to "Olympiad Exams"
 * from Home's drawer through the class picker, and the Store of the Home she lands on shows the
 * Olympiad plan, not the Class 8 plans that it had cached.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreAfterClassSwitchJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void afterSwitchingClassTheStoreShowsTheNewClassPlans() throws Exception {
        JobTests.signInAsha();
        // Her class, as the class picker keeps it.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("catId", "8").putString("catName", "Class 8").commit();
        HomeActivity home = JobTests.launchHome().get();
        StoreFragment store = homeTab(home, 1);
        assertTrue("the Store shows the Class 8 plans", JobTests.waitFor(() -> texts(store.binding.rvBuyTogether).contains("Class 8 Infinity")));

        // Home's drawer, "Change your class", add a class: the picker's search finds "Olympiad Exams".
        JobTests.dropStarted(home);
        Screens.tap(home.binding.includedToolbar.ivMenu);
        Screens.frames(home);
        Screens.tap(home.binding.navigationMenu.changeExamText);
        ChangeAddRemoveClassActivity menu = Screens.next(home, ChangeAddRemoveClassActivity.class);
        Screens.tap(menu.binding.firstCardView);
        JoinNewCourseActivity picker = Screens.next(menu, JoinNewCourseActivity.class);
        Screens.tap(picker.getSupportFragmentManager().findFragmentById(ViewIds.frame_container).requireView().findViewById(ViewIds.ivSearch));
        Intent searchIntent = awaitStart(ExamSearchActivity.class);
        ExamSearchActivity search = Robolectric.buildActivity(ExamSearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(ViewIds.etSearch)).setText("Olympiad Exams");
        RecyclerView results = search.findViewById(ViewIds.rvExamSearch);
        assertTrue("the search finds the exam", JobTests.waitFor(() -> Screens.findText(results, "Olympiad Exams") != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.tap((View) Screens.findText(results, "Olympiad Exams").getParent());
        shadowOf(picker).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        JoinNewCourseActivity2 confirm = Robolectric.buildActivity(JoinNewCourseActivity2.class, awaitStart(JoinNewCourseActivity2.class)).setup().get();
        Screens.tap(confirm.findViewById(ViewIds.cvProceed));

        // She lands on Home; its Store shows the Olympiad plan, not the Class 8 ones.
        HomeActivity after = Robolectric.buildActivity(HomeActivity.class, awaitStart(HomeActivity.class)).setup().get();
        StoreFragment newStore = homeTab(after, 1);
        assertTrue("the Store shows the Olympiad plan", JobTests.waitFor(() -> texts(newStore.binding.rvBuyTogether).contains("Olympiad Three Months")));
        assertFalse(texts(newStore.binding.rvBuyTogether).contains("Class 8"));
    }
}
