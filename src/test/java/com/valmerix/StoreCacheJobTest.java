package com.valmerix;

import static com.valmerix.Screens.homeTab;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.valmerix.activity.HomeActivity;
import com.valmerix.fragment.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * When she comes back: the Store that she has seen once keeps its lists; she starts the
 * app again with no network and the Store shows its courses and packages from the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCacheJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void theRelaunchedStoreShowsItsListsFromTheCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signIn("asha@example.com", "asha-pass");
        ActivityController<HomeActivity> first = JobTests.launchHome();
        StoreFragment seen = homeTab(first.get(), 1);
        assertTrue("the store lists the partner courses", JobTests.waitFor(() -> texts(seen.binding.rvTopCourses).contains("Rational Numbers")
                && texts(seen.binding.rvStudyPackages).contains("Class 8 Infinity")));
        first.pause().stop().destroy();

        // She starts the app again with no network: the Store shows its lists from the cache.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<HomeActivity> again = JobTests.launchHome();
        HomeActivity home = again.get();
        StoreFragment store = homeTab(home, 1);
        assertTrue("the store lists its courses and packages", JobTests.waitFor(() -> texts(store.binding.rvTopCourses).contains("Rational Numbers")
                && texts(store.binding.rvBuyTogether).contains("Class 8 Infinity") && texts(store.binding.rvStudyPackages).contains("Class 8 Infinity")));
        int shown = store.binding.rvStudyPackages.getAdapter().getItemCount();
        again.pause().resume();
        assertEquals("a resumed store shows its packages once", shown, store.binding.rvStudyPackages.getAdapter().getItemCount());
        Screens.print(home);
    }
}
