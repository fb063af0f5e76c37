/*
 * Signs up a new account through the REST client and caches its user and token, so Home opens
 * signed in. Home is then handed a cancelled result for request code 101, which leads to the phone
 * verification screen. The test types a new number, reads the OTP that the test service recorded
 * for it, enters it on the OTP screen and passes that screen's result back to the verification
 * screen by hand with receiveResult. Finally a fresh sign-in checks that the server now holds the
 * new number as verified.
 */
package com.valmerix;

import static com.valmerix.JobTests.awaitStart;
import static com.valmerix.JobTests.form;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.OTPInputActivity;
import com.valmerix.activity.PhoneVerifyActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user whose number is not verified backs out of a payment; Home asks Truecaller
 * (the stand-in: app not installed, so unusable), opens the app's own phone verification; the user
 * types a new number, the service sends the OTP to it, and with that OTP it is saved and verified.
 */
@RunWith(RobolectricTestRunner.class)
public class TruecallerVerifyJobTest extends JobTests.WithService {
    /**
     * Differs from the number given at sign-up, so the last assertion shows that the verified
     * number replaced the old one.
     */
    private static final String PHONE = "9000000007";

    @Test
    public void aFailedPaymentLeadsToPhoneVerificationWithoutTruecaller() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UserProfile2 user = RestClient.getNewApiInterface().signUp(form("FullName", "Meera Rao", "Email", "meera@example.com",
                "Password", "meera-pass", "PhoneNumber", "9000000077", "ER_CountryCode", "91")).execute().body();
        // Saving the user and storing the token puts the account in place as if it had signed in,
        // without going through the sign-in screens.
        new UserCacheManager(app).saveUser(user);
        CommonUtil.Companion.storeToken(app, user.getToken());

        FirebaseApp.initializeApp(app);
        FacebookSdk.sdkInitialize(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Request code 101 with RESULT_CANCELED and no data plays the payment that was backed out
        // of. awaitStart then picks up the verification intent that Home starts in response.
        home.onActivityResult(101, Activity.RESULT_CANCELED, null);

        PhoneVerifyActivity verify = Robolectric.buildActivity(PhoneVerifyActivity.class, awaitStart(PhoneVerifyActivity.class)).setup().get();
        Screens.print(verify);
        ((EditText) verify.findViewById(ViewIds.etPhone)).setText(PHONE);
        Screens.tap(verify.findViewById(ViewIds.tvContinue));

        Intent otpIntent = awaitStart(OTPInputActivity.class);
        // Reads the OTP that the service holds for this number; null means no OTP was sent, and
        // the assertion names the number.
        String otp = service.lastOtp(PHONE);
        assertNotNull("the service sent no OTP to " + PHONE, otp);
        OTPInputActivity otpScreen = Robolectric.buildActivity(OTPInputActivity.class, otpIntent).setup().get();
        ((EditText) otpScreen.findViewById(ViewIds.et1)).setText(otp);
        Screens.tap(otpScreen.findViewById(ViewIds.tvContinue));
        // The OTP screen's result code and intent are read only after it has finished.
        assertTrue("the OTP is accepted", JobTests.waitFor(otpScreen::isFinishing));
        // The two activities were built separately, so the OTP screen's result reaches the
        // verification screen only through this call.
        shadowOf(verify).receiveResult(otpIntent, shadowOf(otpScreen).getResultCode(), shadowOf(otpScreen).getResultIntent());

        assertTrue("the number is saved", JobTests.waitFor(verify::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // Signs in again for a fresh profile from the server, so the checks do not rest on the
        // locally cached user.
        UserProfile2 onServer = JobTests.signInElsewhere("meera@example.com", "meera-pass");
        assertTrue(onServer.isPhoneVerified());
        assertEquals(PHONE, onServer.getPhoneNumber());
    }
}
