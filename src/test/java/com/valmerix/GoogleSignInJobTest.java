package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.activity.LoginActivity;
import com.valmerix.activity.SliderActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.UserCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Constructor;
import java.util.Collections;

/**
 * Google sign-in: the login screen's Google card starts Google's sign-in; the account it
 * hands back signs the user in through the service (which makes a new account from its e-mail) and
 * the class picker opens; a cancelled sign-in leaves nobody signed in. The slides' Google One Tap signs her in too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GoogleSignInJobTest.PlayServicesInstalled.class)
public class GoogleSignInJobTest extends JobTests.WithService {
    /** Google Play services as a phone has them; the host has none. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesInstalled {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    public void aGoogleAccountSignsInAndACancelLeavesNobodySignedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FacebookSdk.sdkInitialize(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity.IntentForResult google = tapGoogle(login);
        // Google's sign-in screen hands back no account: the user backed out of it.
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        assertFalse(login.isFinishing());
        assertTrue(new UserCacheManager(app).getToken() == null || new UserCacheManager(app).getToken().isEmpty());

        google = tapGoogle(login);
        // The account and status as Google's sign-in screen hands them back.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-4711", null, "meera@example.com", "Meera Iyer",
                "Meera", "Iyer", null, 0L, "g-4711", Collections.emptySet());
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        assertTrue(JobTests.settle(login::isFinishing));
        assertEquals("Meera", Screens.started(login, JoinNewCourseActivity.class).getStringExtra("first_name"));
        UserProfile2 user = new UserCacheManager(app).getUserData();
        assertEquals("Meera Iyer", user.getFullName());
        assertTrue(user.getUserId() > 0 && !user.getToken().isEmpty());

        // The slides' "Continue with Google" (sign-out flow) takes Google One Tap's credential, which carries her Google ID token.
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class, new Intent(app, SliderActivity.class).putExtra("logout", true)).setup().get();
        Constructor<?> credential = SignInCredential.class.getDeclaredConstructors()[0];
        credential.setAccessible(true);
        Intent oneTap = new Intent();
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, oneTap, "status");
        SafeParcelableSerializer.serializeToIntentExtra((SignInCredential) credential.newInstance("meera@example.com", "Meera Iyer", "Meera", "Iyer",
                null, null, "google-id-token", null, null), oneTap, "sign_in_credential");
        slider.onActivityResult(3338, Activity.RESULT_OK, oneTap);
        assertTrue(JobTests.settle(slider::isFinishing));
        assertEquals("Meera", Screens.started(slider, JoinNewCourseActivity.class).getStringExtra("first_name"));
    }

    /** Taps the Google card; Google's sign-in screen is started for its result. */
    private static ShadowActivity.IntentForResult tapGoogle(LoginActivity login) {
        View card = login.findViewById(ViewIds.cvGoogleButton);
        Screens.tap(card);
        ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("Google's sign-in was not started", google);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", google.intent.getAction());
        return google;
    }
}
