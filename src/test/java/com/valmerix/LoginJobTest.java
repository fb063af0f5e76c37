/*
 * Walks the splash, slides, phone-entry and OTP screens in order, building each one from the
 * intent the previous screen started, as returned by awaitStart, so every step is reached through
 * taps. The OTP is read back from the service object the base class exposes, and the end state is
 * checked in UserCacheManager, where the stored token and profile must agree.
 */
package com.valmerix;

import static com.valmerix.JobTests.awaitStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.LoginOtpActivity;
import com.valmerix.activity.OTPInputActivity;
import com.valmerix.activity.SliderActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.UserCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * On the onboarding slides a user chooses phone sign-in, types the number of an
 * account the service holds (Asha Verma of the seed data, who has a class), types the OTP that the
 * service sent, and is signed in: the token and profile are kept and Home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends JobTests.WithService {
    /**
     * Asha's number in the seed data; it is typed without a country code, so it only matches "+91
     * " + PHONE if the picker defaults to 91.
     */
    private static final String PHONE = "9000000001";

    @Test
    public void aUserSignsInWithPhoneAndOtpFromTheSlides() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // proceedToNextScreen is called directly instead of waiting out the splash delay.
        Robolectric.buildActivity(SplashActivity.class, launcher).setup().get().proceedToNextScreen();
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class, awaitStart(SliderActivity.class)).setup().get();
        Screens.tap(slider.findViewById(ViewIds.btnContinue));

        LoginOtpActivity phoneScreen = Robolectric.buildActivity(LoginOtpActivity.class, awaitStart(LoginOtpActivity.class)).setup().get();
        assertEquals("91", ((CountryCodePicker) phoneScreen.contentBinding.countryCodePicker).getSelectedCountryCode());
        ((EditText) phoneScreen.contentBinding.editText).setText(PHONE);
        Screens.print(phoneScreen);
        // Tapping the subtitle must request the OTP; lastOtp returns null until that request
        // reaches the service.
        Screens.tap(phoneScreen.contentBinding.subtitleText);

        // Awaiting the OTP screen's start first means the request has been made before lastOtp is
        // read.
        Intent otpIntent = awaitStart(OTPInputActivity.class);
        String otp = service.lastOtp(PHONE);
        assertNotNull("the service sent no OTP to " + PHONE, otp);
        OTPInputActivity otpScreen = Robolectric.buildActivity(OTPInputActivity.class, otpIntent).setup().get();
        Screens.print(otpScreen);
        assertTrue(((TextView) otpScreen.findViewById(ViewIds.tvPhoneNumber)).getText().toString().contains("+91 " + PHONE));
        ((EditText) otpScreen.findViewById(ViewIds.et1)).setText(otp);
        Screens.tap(otpScreen.findViewById(ViewIds.tvContinue));

        awaitStart(HomeActivity.class);
        // The OTP screen finishes once Home opens, so Back cannot return to it.
        assertTrue(otpScreen.isFinishing());
        // A new UserCacheManager reads what the sign-in stored, not an instance the activities
        // held.
        UserCacheManager cache = new UserCacheManager(app);
        UserProfile2 user = cache.getUserData();
        assertEquals(1, user.getUserId());
        assertEquals("Asha Verma", user.getFullName());
        assertTrue(user.getToken() != null && !user.getToken().isEmpty());
        // The token is kept both inside the profile and on its own; the two must be equal.
        assertEquals(user.getToken(), cache.getToken());
        // Back on the phone screen offers Google or Cancel; Cancel leaves it.
        phoneScreen.onBackPressed();
        // The latest dialog is the one Back just opened; its tvExit view is the control tapped.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvExit));
        assertTrue(phoneScreen.isFinishing());
    }
}
