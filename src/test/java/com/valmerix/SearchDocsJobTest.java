/*
 * Runs a search as a signed-in user would, end to end on Robolectric: the class is set in
 * preferences, the query is sent, and `next` builds whichever screen the last one started. The
 * user then moves to the results' All tab, opens its combined list and taps the first row.
 * `showsSoon` polls for rows loaded in the background, and `Screens.started` checks the intent of
 * the last opened screen.
 */
package com.valmerix;

import static com.valmerix.JobTests.showsSoon;
import static com.valmerix.Screens.next;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.SearchActivity;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.fragment.SearchAllFragment;
import com.valmerix.fragment.SearchContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user searches "pressure" with the keyboard's search key; on the results' All
 * tab the "View all" of videos and docs lists them, and tapping "Pressure explained" opens it
 * (seed: content 1002).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDocsJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aListedVideoOpensWhenTapped() throws Exception {
        JobTests.signIn("asha@example.com", "asha-pass");
        // Written before any screen is built, so the class is in place when the screens read it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("catId", "8").putString("catName", "Class 8").apply();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.searchEditText.setText("pressure");
        // The search key is simulated through the editor action; `next` fails unless it started
        // `SearchResultActivity`.
        search.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity results = next(search, SearchResultActivity.class);

        Screens.tap(((com.google.android.material.tabs.TabLayout) results.binding.viewThree).getTabAt(1).view);
        // Tapping before the pager finishes sliding would fail, because `tap` asserts the view
        // lies inside the window.
        Screens.settle(SearchResultActivity.viewPager);
        Screens.tap(Screens.fragment(results, SearchAllFragment.class).binding.viewAllDocVid);
        RecyclerView docs = Screens.fragment(results, SearchContentFragment.class).binding.rvSubCourses;
        // The trailing newline is the line end `texts` adds, so the whole row's text must match,
        // not just a prefix.
        assertTrue("the page lists the video", showsSoon(() -> texts(docs).contains("Pressure explained | Class 8 Science\n")));
        Screens.tap(docs.getChildAt(0).findViewById(ViewIds.mCardView));
        // A missing extra reads as the default 0 and fails against 1002.
        assertEquals(1002L, Screens.started(results, ContentDisplayActivity.class).getLongExtra("conId", 0));
    }
}
