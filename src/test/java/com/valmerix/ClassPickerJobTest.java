/*
 * A new user's first sign-in runs end to end on Robolectric against the test web service, from the
 * slides through OTP and the class picker to Home. Each screen is built from the intent its
 * predecessor started, which awaitStart waits for, so the screens are set up in the order the app
 * opens them. The search screen's result goes back to the picker by hand, because activities built
 * one by one get no results from each other. The enrolment is then checked three ways: the cleared
 * alarm, the saved preference and the profile the service returns.
 */
package com.valmerix;

import static com.valmerix.JobTests.awaitStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.valmerix.activity.ExamSearchActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.activity.JoinNewCourseActivity2;
import com.valmerix.activity.LoginOtpActivity;
import com.valmerix.activity.OTPInputActivity;
import com.valmerix.activity.SliderActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.AutoEnrollReceiver;
import com.valmerix.util.UserCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

/**
 * A new phone number signs in by OTP from the slides; having no class, the user lands in the
 * class picker, searches for "Class 8", picks it, proceeds, is enrolled by the service in the
 * class and its courses, and reaches Home.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassPickerJobTest extends JobTests.WithServiceOnDalvik {
    /**
     * The same number is typed on the phone screen and used to read back the OTP that the service
     * issued, so both steps must use this constant.
     */
    private static final String PHONE = "9000000055";

    @Test
    public void aNewUserPicksClass8AndIsEnrolled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FacebookSdk.sdkInitialize(app);
        SliderActivity slider = JobTests.launchSlides();
        // Continue starts the phone screen, whose intent the next line waits for before building
        // it.
        Screens.tap(slider.findViewById(ViewIds.btnContinue));
        LoginOtpActivity phoneScreen = Robolectric.buildActivity(LoginOtpActivity.class, awaitStart(LoginOtpActivity.class)).setup().get();
        ((EditText) phoneScreen.contentBinding.editText).setText(PHONE);
        // The number is submitted by tapping subtitleText, which leads on to the OTP screen.
        Screens.tap(phoneScreen.contentBinding.subtitleText);
        OTPInputActivity otpScreen = Robolectric.buildActivity(OTPInputActivity.class, awaitStart(OTPInputActivity.class)).setup().get();
        ((EditText) otpScreen.findViewById(ViewIds.et1)).setText(service.lastOtp(PHONE));
        Screens.tap(otpScreen.findViewById(ViewIds.tvContinue));

        // A new user has no class: the picker opens; its search finds the class.
        JoinNewCourseActivity picker = Robolectric.buildActivity(JoinNewCourseActivity.class, awaitStart(JoinNewCourseActivity.class)).setup().get();
        // The class list lives in the fragment placed in frame_container; requireView throws if
        // that fragment has no view yet.
        android.view.View explore = picker.getSupportFragmentManager().findFragmentById(ViewIds.frame_container).requireView();
        TextView classCard = explore.findViewById(ViewIds.tvCategory2);
        // The card fills in only once the service's classes arrive, so the test waits for "Class
        // 8" before going on to search.
        assertTrue(JobTests.waitFor(() -> "Class 8".contentEquals(classCard.getText())));
        Screens.print(picker);
        Screens.tap(explore.findViewById(ViewIds.ivSearch));
        Intent searchIntent = awaitStart(ExamSearchActivity.class);
        ExamSearchActivity search = Robolectric.buildActivity(ExamSearchActivity.class, searchIntent).setup().get();
        EditText query = search.findViewById(ViewIds.etSearch);
        query.setText("Class 8");
        RecyclerView results = search.findViewById(ViewIds.rvExamSearch);
        assertTrue("no search results", JobTests.waitFor(() -> results.getAdapter().getItemCount() > 0));
        // The extra idle lets the result rows be laid out, so that getChildAt(0) returns a row and
        // not null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.print(search);
        TextView first = results.getChildAt(0).findViewById(R.id.tvExamTitle);
        assertEquals("Class 8", first.getText().toString());
        // The tap goes to the title's parent, the row that takes the click, and picking the row
        // finishes the search screen.
        Screens.tap((android.view.View) first.getParent());
        assertTrue(search.isFinishing());
        // Hands the search screen's result intent to the picker as its result for searchIntent, as
        // Android would on return; the picker then starts the confirm screen.
        shadowOf(picker).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        JoinNewCourseActivity2 confirm = Robolectric.buildActivity(JoinNewCourseActivity2.class, awaitStart(JoinNewCourseActivity2.class)).setup().get();
        Screens.print(confirm);
        assertEquals("Class 8", ((TextView) confirm.findViewById(ViewIds.tvCategory)).getText().toString());
        // Before enrolling, the screen arms the auto-enrol alarm as a fallback; success disarms it.
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The alarm is already set when the confirm screen has been set up, before Proceed is
        // tapped.
        assertTrue(autoEnrolAlarmFor("8", alarms));
        Screens.tap(confirm.findViewById(ViewIds.cvProceed));
        awaitStart(HomeActivity.class);
        assertTrue(confirm.isFinishing());
        // The alarm for class 8 is gone once Home has started, after a successful enrolment.
        assertFalse(autoEnrolAlarmFor("8", alarms));
        // The joined class is kept as the user's class, which Home's Docs/Videos tabs filter by.
        assertEquals("8", androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("catId", ""));

        // The service enrolled the new account in Class 8.
        String token = new UserCacheManager(app).getToken();
        // Signs in again with the cached token, so the categories come from the service and not
        // from the app's own state.
        UserProfile2 profile = RestClient.getNewApiInterface().tokenLogin(JobTests.form("token", token)).execute().body();
        assertNotNull(profile);
        assertFalse(profile.getCategories().isEmpty());
        assertEquals("8", profile.getCategories().get(0).getCategoryIds());
    }

    /**
     * Looks through every scheduled alarm, reads the intent saved in its PendingIntent, and
     * returns true for the first one aimed at AutoEnrollReceiver whose catId extra equals catId.
     * It returns false when no alarm matches or none are scheduled.
     */
    private static boolean autoEnrolAlarmFor(String catId, ShadowAlarmManager alarms) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (AutoEnrollReceiver.class.getName().equals(intent.getComponent().getClassName()) && catId.equals(intent.getStringExtra("catId"))) {
                return true;
            }
        }
        return false;
    }
}
