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
import com.valmerix.activity.PaymentBaseActivity;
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
 * Job 20's rule: a partner course that is sold in a package stays locked for a user who has not
 * bought it; tapping it in the Store opens the package's purchase screen, not the course.
 */
@RunWith(RobolectricTestRunner.class)
public class StorePaidCourseTest {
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
    public void aPaidPartnerCourseOpensItsPurchaseScreen() throws Exception {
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
        assertTrue("the store lists the partner courses", JobTests.waitFor(() -> texts(store.binding.rvTopCourses).contains("Olympiad Physics Practice")));
        // She taps the Olympiad course, which is sold in package 501 that she has not bought.
        View title = findText(store.binding.rvTopCourses, "Olympiad Physics Practice");
        View card = store.binding.rvTopCourses.findContainingViewHolder(title).itemView.findViewById(ViewIds.mCardView);
        // (Home asked for the notification permission before.)
        while (shadowOf(home).peekNextStartedActivity() != null) {
            shadowOf(home).getNextStartedActivity();
        }
        card.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(501, opened.getIntExtra("bundleId", 0));
    }
}
