package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.valmerix.activity.JoinNewCourseActivity2;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.AutoEnrollReceiver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The auto-enrol receiver: a new user picks Class 8 but leaves the confirm screen without
 * proceeding; the fallback alarm that the screen armed fires, AutoEnrollReceiver enrols the user
 * with the service and refreshes the kept profile, so the user has the class.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoEnrollJobTest extends JobTests.WithService {
    private static final String PHONE = "9000000066";

    @Test
    public void theFallbackAlarmEnrolsAUserWhoLeftBeforeProceeding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FacebookSdk.sdkInitialize(app);
        // A new number signed in by OTP, kept as the app keeps it: no class yet.
        String key = RestClient.getApiInterfaceWithRxJava().generateOTPForLogin(JobTests.form("phoneNumber", PHONE, "countryCode", "91"))
                .blockingFirst().getMessage();
        UserProfile2 user = RestClient.getApiInterfaceWithRxJava()
                .loginWithPhone(JobTests.form("phoneNumber", PHONE, "otp", service.lastOtp(PHONE), "securityKey", key)).blockingFirst();
        UserCacheManager cache = new UserCacheManager(app);
        cache.saveUser(user);
        CommonUtil.Companion.storeToken(app, user.getToken());
        assertFalse(cache.getUserData().hasJoinedCourse());

        // The confirm screen for Class 8, as the picker opens it; the user goes back.
        Intent pick = new Intent(app, JoinNewCourseActivity2.class).putExtra("catId", "8").putExtra("catName", "Class 8").putExtra("mainCatName", "");
        ActivityController<JoinNewCourseActivity2> confirm = Robolectric.buildActivity(JoinNewCourseActivity2.class, pick).setup();
        Screens.tap(confirm.get().findViewById(ViewIds.ivBackButton));
        confirm.pause().stop().destroy();

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm backup = alarms.peekNextScheduledAlarm();
        assertNotNull("no fallback alarm", backup);
        Intent armed = shadowOf(backup.operation).getSavedIntent();
        assertEquals(AutoEnrollReceiver.class.getName(), armed.getComponent().getClassName());
        assertEquals(user.getToken(), armed.getStringExtra("token"));
        alarms.fireAlarm(backup);

        assertTrue("the kept profile has no class", JobTests.waitFor(() -> cache.getUserData().hasJoinedCourse()));
        assertEquals("8", cache.getUserData().getCategories().get(0).getCategoryIds());
        UserProfile2 stored = RestClient.getNewApiInterface().tokenLogin(JobTests.form("token", user.getToken())).execute().body();
        assertEquals(2, stored.getSubscribedCourses().size());
    }
}
