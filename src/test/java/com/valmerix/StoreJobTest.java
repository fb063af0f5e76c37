package com.valmerix;

import static com.valmerix.Screens.texts;
import static com.valmerix.Screens.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.Course.CourseActivity;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.fragment.StoreFragment;
import com.valmerix.stubserver.ServiceStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Job 20: a signed-in user taps Home's Store tab, which lists the partner courses that the server
 * holds, the most joined first; she taps one and the app opens that course.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobTest {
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
    public void theStoreListsThePartnerCoursesAndOpensOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signIn("asha@example.com", "asha-pass");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        splash.proceedToNextScreen();
        JobTests.waitFor(() -> true);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        com.facebook.FacebookSdk.sdkInitialize(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();

        // She taps the Store tab: it lists the partner courses.
        home.binding.homeContent.tabLayout.getTabAt(1).view.performClick();
        ViewPager tabs = home.binding.homeContent.viewPager;
        StoreFragment store = (StoreFragment) ((FragmentTabAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem());
        assertTrue("the store lists the partner courses", JobTests.waitFor(() -> texts(store.binding.rvTopCourses).contains("Rational Numbers")));
        assertTrue("and the plans bought together", JobTests.waitFor(() -> texts(store.binding.rvBuyTogether).contains("Class 8 Infinity")));
        Screens.print(home);
        String courses = texts(store.binding.rvTopCourses);
        assertTrue(courses, courses.contains("Force and Pressure"));

        // She taps "Force and Pressure": its course screen opens.
        View title = findText(store.binding.rvTopCourses, "Force and Pressure");
        View card = store.binding.rvTopCourses.findContainingViewHolder(title).itemView.findViewById(ViewIds.mCardView);
        // (Home asked for the notification permission before.)
        while (shadowOf(home).peekNextStartedActivity() != null) {
            shadowOf(home).getNextStartedActivity();
        }
        card.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("courseId"));
    }
}
