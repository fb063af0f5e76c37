/*
 * Drives e-mail sign-in through the real screens against the service the base class starts.
 * Robolectric only records the activities a screen starts, so the test builds each next screen
 * itself from the intent that awaitStart hands back.
 */
package com.valmerix;

import static com.valmerix.JobTests.awaitStart;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.LoginActivity;
import com.valmerix.activity.SliderActivity;
import com.valmerix.util.UserCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On the onboarding slides a user chooses e-mail sign-in, types Asha's e-mail and
 * password, taps Login, and is signed in: her profile is kept and Home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginJobTest extends JobTests.WithService {
    @Test
    public void aUserSignsInWithEmailFromTheSlides() {
        Application app = RuntimeEnvironment.getApplication();
        // The login screen this test reaches also offers Facebook sign-in, so the SDK is set up
        // before any screen is built.
        FacebookSdk.sdkInitialize(app);
        SliderActivity slider = JobTests.launchSlides();
        Screens.tap(slider.findViewById(ViewIds.tvLoginWithEmail));

        // The login screen is built from the exact intent the slides started, so any extras the
        // slides passed reach it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, awaitStart(LoginActivity.class)).setup().get();
        login.binding.etEmail.setText("asha@example.com");
        login.binding.etPassword.setText("asha-pass");
        Screens.print(login);
        Screens.tap(login.binding.btnLogin);

        // Only checks that Home was started after Login; its intent is not used.
        awaitStart(HomeActivity.class);
        // The full name comes from the profile the service returned for this e-mail and password,
        // so it shows that the sign-in response was kept.
        assertEquals("Asha Verma", new UserCacheManager(app).getUserData().getFullName());
    }
}
