/*
 * Follows the Facebook hand-off screen by screen: the login button starts ForgotPasswordActivity
 * with the isFacebookLogin flag, and that activity starts the SDK's FacebookActivity for a result.
 * The test then feeds a cancelled result back and checks that no token was kept.
 */
package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.valmerix.activity.ForgotPasswordActivity;
import com.valmerix.activity.LoginActivity;
import com.valmerix.util.UserCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Facebook sign-in: on the login screen the Facebook button hands the user to Facebook's
 * own login screen (the SDK's FacebookActivity); when the user cancels there, nobody is signed in
 * and the user is back on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInJobTest extends JobTests.WithService {
    @Test
    public void aCancelledFacebookSignInLeavesTheUserOnTheLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        FacebookSdk.sdkInitialize(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.tap(login.findViewById(ViewIds.cvFacebookButton));
        // Screens.started gives the intent the login screen started for ForgotPasswordActivity.
        // The flag checked next is what makes that screen act as the Facebook step.
        Intent next = Screens.started(login, ForgotPasswordActivity.class);
        assertTrue(next.getBooleanExtra("isFacebookLogin", false));

        ForgotPasswordActivity facebook = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        // This pops the next activity started for a result and gives null when there is none,
        // which the assertion reports.
        ShadowActivity.IntentForResult sdk = shadowOf(facebook).getNextStartedActivityForResult();
        assertNotNull("Facebook's login screen was not started", sdk);
        assertEquals(FacebookActivity.class.getName(), sdk.intent.getComponent().getClassName());

        // RESULT_CANCELED with no data is the result the SDK's screen returns when the user backs
        // out.
        shadowOf(facebook).receiveResult(sdk.intent, Activity.RESULT_CANCELED, null);
        assertTrue(facebook.isFinishing());
        // The login screen was only covered, not finished, so the user lands back on it.
        assertFalse(login.isFinishing());
        // Both a null and an empty token count as nobody signed in.
        assertTrue(new UserCacheManager(app).getToken() == null || new UserCacheManager(app).getToken().isEmpty());
    }
}
