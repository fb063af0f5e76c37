/*
 * Drives a new user's first steps by taps alone: the slides' continue button leads to the phone
 * screen, the typed number and the OTP the service recorded for it lead to the class picker, and
 * tapping the class card and then a sub-category row opens the confirm screen. Each next screen is
 * built from the intent that awaitStart returns for it, so the steps must run in this order.
 */
package com.valmerix;

import static com.valmerix.JobTests.awaitStart;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.activity.JoinNewCourseActivity2;
import com.valmerix.activity.LoginOtpActivity;
import com.valmerix.activity.OTPInputActivity;
import com.valmerix.activity.SliderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * By taps alone: a new phone number lands in the class picker, taps the Class 8 card, then its
 * "Class 8 Science" row, and the confirm screen offers to join Class 8 Science.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerTapJobTest extends JobTests.WithServiceOnDalvik {
    /**
     * The OTP is looked up by this same number, so the two uses must match.
     */
    private static final String PHONE = "9000000066";

    @Test
    public void aNewUserPicksASubClassByTapping() throws Exception {
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        SliderActivity slider = JobTests.launchSlides();
        Screens.tap(slider.findViewById(ViewIds.btnContinue));
        LoginOtpActivity phoneScreen = Robolectric.buildActivity(LoginOtpActivity.class, awaitStart(LoginOtpActivity.class)).setup().get();
        ((EditText) phoneScreen.contentBinding.editText).setText(PHONE);
        Screens.tap(phoneScreen.contentBinding.subtitleText);
        // The code typed here is the one the service last issued for PHONE.
        OTPInputActivity otpScreen = Robolectric.buildActivity(OTPInputActivity.class, awaitStart(OTPInputActivity.class)).setup().get();
        ((EditText) otpScreen.findViewById(ViewIds.et1)).setText(service.lastOtp(PHONE));
        Screens.tap(otpScreen.findViewById(ViewIds.tvContinue));

        JoinNewCourseActivity picker = Robolectric.buildActivity(JoinNewCourseActivity.class, awaitStart(JoinNewCourseActivity.class)).setup().get();
        android.view.View explore = picker.getSupportFragmentManager().findFragmentById(ViewIds.frame_container).requireView();
        TextView classCard = explore.findViewById(ViewIds.tvCategory2);
        // This wait and the settle below are not asserted: if the card or row never shows, a later
        // tap or the final title check fails instead.
        JobTests.waitFor(() -> "Class 8".contentEquals(classCard.getText()));
        // cvContainer2 is the card titled with the class, so tapping it loads that class's
        // sub-categories into rvMainCategories.
        Screens.tap(explore.findViewById(ViewIds.cvContainer2));
        RecyclerView rows = explore.findViewById(ViewIds.rvMainCategories);
        JobTests.settle(() -> Screens.findText(rows, "Class 8 Science") != null);
        Screens.tap(Screens.findText(rows, "Class 8 Science"));

        JoinNewCourseActivity2 confirm = Robolectric.buildActivity(JoinNewCourseActivity2.class, awaitStart(JoinNewCourseActivity2.class)).setup().get();
        assertEquals("Class 8 Science", ((TextView) confirm.findViewById(ViewIds.tvCategory)).getText().toString());
    }
}
