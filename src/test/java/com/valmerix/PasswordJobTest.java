package com.valmerix;

import static com.valmerix.JobTests.awaitStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.valmerix.activity.ChangePasswordActivity;
import com.valmerix.activity.ForgotPasswordActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.LoginActivity;
import com.valmerix.activity.OTPInputActivity;
import com.valmerix.activity.SetPasswordActivity;
import com.valmerix.activity.SliderActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Passwords: Ravi has forgotten his password. From the e-mail login screen he takes "forgot
 * password", signs in with the OTP sent to his phone, sets a new password, changes it (the service
 * refuses a wrong old password first), and then signs in on the login screen with the last one.
 * Nothing in the app starts the set and change screens, so the test opens them for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest extends JobTests.WithServiceOnDalvik {
    private static final String PHONE = "9000000002";

    @Test
    public void aUserResetsSetsAndChangesThePasswordThenSignsInWithIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FacebookSdk.sdkInitialize(app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup().get().proceedToNextScreen();
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class, awaitStart(SliderActivity.class)).setup().get();
        Screens.tap(slider.findViewById(ViewIds.tvLoginWithEmail));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, awaitStart(LoginActivity.class)).setup().get();
        Screens.tap(login.findViewById(ViewIds.tvForgotPassword));

        // Forgot password: the phone number, then the OTP the service sent, signs Ravi in.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, awaitStart(ForgotPasswordActivity.class)).setup().get();
        ((EditText) forgot.binding.editText).setText(PHONE);
        Screens.tap(forgot.binding.subtitleText);
        Intent otpIntent = awaitStart(OTPInputActivity.class);
        assertTrue(otpIntent.getBooleanExtra("forgotPassword", false));
        OTPInputActivity otp = Robolectric.buildActivity(OTPInputActivity.class, otpIntent).setup().get();
        ((EditText) otp.findViewById(ViewIds.et1)).setText(service.lastOtp(PHONE));
        Screens.tap(otp.findViewById(ViewIds.tvContinue));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, awaitStart(HomeActivity.class)).setup().get();
        assertEquals("Ravi Nair", new UserCacheManager(app).getUserData().getFullName());

        // Set a password: the two entries must match; the service stores it, and Home marks its synced profile stale.
        home.userData = new Gson().fromJson("{\"isSynced\":true}", UserProfile2.class);
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        ((EditText) set.findViewById(ViewIds.etPassword)).setText("ravi-new-1");
        ((EditText) set.findViewById(ViewIds.etConfirmPassword)).setText("ravi-new-1");
        Screens.print(set);
        Screens.tap(set.findViewById(ViewIds.btnSetPassword));
        assertTrue(JobTests.waitFor(set::isFinishing));
        assertEquals("ravi-new-1", password());
        assertFalse(home.userData.isSynced());

        // Change it: a wrong old password is refused and the screen stays; the right one is taken.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(ViewIds.etOldPassword)).setText("ravi-pass");
        ((EditText) change.findViewById(ViewIds.etPassword)).setText("ravi-new-2");
        ((EditText) change.findViewById(ViewIds.etConfirmPassword)).setText("ravi-new-2");
        Screens.tap(change.findViewById(ViewIds.btnChangePassword));
        assertTrue(JobTests.waitFor(() -> "The old password is not correct".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(change.isFinishing());
        assertEquals("ravi-new-1", password());
        ((EditText) change.findViewById(ViewIds.etOldPassword)).setText("ravi-new-1");
        Screens.tap(change.findViewById(ViewIds.btnChangePassword));
        assertTrue(JobTests.waitFor(change::isFinishing));
        assertEquals("ravi-new-2", password());

        // Sign in on the login screen with the e-mail and the new password.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.etEmail)).setText("ravi@example.com");
        ((EditText) login.findViewById(ViewIds.etPassword)).setText("ravi-new-2");
        Screens.tap(login.findViewById(ViewIds.btnLogin));
        awaitStart(HomeActivity.class);
        assertTrue(login.isFinishing());
    }

    /** Ravi's password as the service holds it: the one of the candidates it signs him in with. */
    private static String password() {
        for (String candidate : new String[]{"ravi-pass", "ravi-new-1", "ravi-new-2"}) {
            if (RestClient.getApiInterfaceWithRxJava().signIn(JobTests.form("userName", "ravi@example.com", "Password", candidate))
                    .blockingFirst().getUserId() > 0) {
                return candidate;
            }
        }
        return null;
    }
}
