package com.valmerix;

import static com.valmerix.Screens.findText;
import static com.valmerix.Screens.homeTab;
import static com.valmerix.Screens.started;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.Course.CourseActivity;
import com.valmerix.fragment.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A signed-in user taps Home's Store tab, which lists the partner courses that the server
 * holds, the most joined first; she taps one and the app opens that course (offline, a toast says so);
 * back from it, the Store still lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void theStoreListsThePartnerCoursesAndOpensOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signIn("asha@example.com", "asha-pass");
        ActivityController<HomeActivity> controller = JobTests.launchHome();
        HomeActivity home = controller.get();

        // She taps the Store tab: it lists the partner courses.
        StoreFragment store = homeTab(home, 1);
        assertTrue("the store lists the partner courses", JobTests.waitFor(() -> texts(store.binding.rvTopCourses).contains("Rational Numbers")));
        assertTrue("and the plans bought together", JobTests.waitFor(() -> texts(store.binding.rvBuyTogether).contains("Class 8 Infinity")));
        Screens.print(home);
        // The offer banner is off (BANNER_VISIBLE_ON_LEARN unset): no blank banner shows.
        assertFalse("no offer banner", store.binding.llBanner.getRoot().isShown());
        String courses = texts(store.binding.rvTopCourses);
        // The package row shows its image beside its title.
        View pack = store.binding.rvStudyPackages.getChildAt(0);
        Rect image = new Rect(), name = new Rect();
        assertTrue("the package's image and title lie apart", pack.findViewById(ViewIds.ivItemImage).getGlobalVisibleRect(image)
                && pack.findViewById(ViewIds.tvTitle).getGlobalVisibleRect(name) && !Rect.intersects(image, name));
        assertTrue(courses, courses.contains("Force and Pressure"));

        // She taps "Force and Pressure": its course screen opens.
        View title = findText(store.binding.rvTopCourses, "Force and Pressure");
        View card = store.binding.rvTopCourses.findContainingViewHolder(title).itemView.findViewById(ViewIds.mCardView);
        // (Home asked for the notification permission before.)
        JobTests.dropStarted(home);
        // Offline, the tap opens nothing and a toast says "No internet".
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Screens.tap(card);
        assertEquals("No internet", texts(ShadowToast.getLatestToast().getView()).trim());
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        Screens.tap(card);
        Intent opened = started(home, CourseActivity.class);
        assertEquals("101", opened.getStringExtra("courseId"));
        // She comes back from the course: the Store still lists its courses and packages.
        controller.pause().stop().restart().resume();
        assertTrue(JobTests.waitFor(() -> texts(store.binding.rvTopCourses).contains("Force and Pressure")
                && texts(store.binding.rvBuyTogether).contains("Class 8 Infinity")));

        // She taps the footer's offer: the payment screen opens.
        Screens.tap(findText(store.binding.getRoot(), store.getString(R.string.off_valmerix_inifinity)));
        started(home, PaymentBaseActivity.class);

        // She taps "View plans" on the package "Class 8 Infinity": its plans screen opens and lists its plan and price.
        View row = store.binding.rvStudyPackages.findContainingViewHolder(findText(store.binding.rvStudyPackages, "Class 8 Infinity")).itemView;
        Screens.tap(row.findViewById(ViewIds.tvViewPlans));
        PaymentBaseActivity plans = Robolectric.buildActivity(PaymentBaseActivity.class, started(home, PaymentBaseActivity.class)).setup().get();
        assertTrue(JobTests.waitFor(() -> texts(plans.findViewById(ViewIds.rvPlans)).contains("Class 8 Infinity\nINR999\n")));
    }
}
