package com.valmerix;

import static com.valmerix.Screens.findText;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.RecommendedCourseActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.fragment.RecommendedCourseFragment;
import com.valmerix.stubserver.ServiceStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 8, the courses screen: a signed-in user taps the title of her Home screen; the courses
 * screen lists the courses of her class from the web service (seed: Asha, Class 8: "Force and
 * Pressure" and "Rational Numbers", not the Olympiad course), and a tapped course opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendedJobTest {
    private static ServiceStub service;

    @BeforeClass
    public static void start() throws Exception {
        // Retrofit hands its callbacks to the main looper only on Dalvik, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        service = JobTests.startService();
    }

    @AfterClass
    public static void stop() {
        service.stop();
    }

    @Test
    public void theCoursesOfHerClassAreListedAndOneOpens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signIn("asha@example.com", "asha-pass");
        FacebookSdk.sdkInitialize(app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        splash.proceedToNextScreen();
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        while (shadowOf(home).peekNextStartedActivity() != null) {
            shadowOf(home).getNextStartedActivity();
        }
        home.binding.homeScreenLayout.tvTitle.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RecommendedCourseActivity.class.getName(), next.getComponent().getClassName());

        RecommendedCourseActivity courses = Robolectric.buildActivity(RecommendedCourseActivity.class, next).setup().get();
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
        row.performClick();
        Intent open = shadowOf(courses).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("courseId"));
    }
}
