package com.valmerix;

import static com.valmerix.JobTests.awaitStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valmerix.activity.LoginActivity;
import com.valmerix.activity.NewSignUpActivity;
import com.valmerix.activity.SliderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user signs up with an e-mail that already has an account (seed: Asha's); the service
 * answers 402 and the app asks her to log in instead: Cancel only closes the dialog, Okay opens login
 * with her e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTakenEmailTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aTakenEmailOffersLoginWithIt() throws InterruptedException {
        SliderActivity slider = JobTests.launchSlides();
        Screens.tap(slider.findViewById(ViewIds.tvLoginWithEmail));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, awaitStart(LoginActivity.class)).setup().get();
        Screens.tap(login.findViewById(ViewIds.tvSignUp));
        NewSignUpActivity form = Robolectric.buildActivity(NewSignUpActivity.class, awaitStart(NewSignUpActivity.class)).setup().get();
        ((EditText) form.findViewById(ViewIds.etFirstName)).setText("Asha Rao");
        ((EditText) form.findViewById(ViewIds.etEmail)).setText("asha@example.com");
        ((EditText) form.findViewById(ViewIds.etPassword)).setText("another-pass");
        ((CheckBox) form.findViewById(ViewIds.cbTerms)).setChecked(true);

        // Cancel only closes the dialog: she stays on the form.
        Dialog taken = signUp(form);
        Screens.tap(taken.findViewById(ViewIds.tvNo));
        assertFalse(taken.isShowing());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());

        // Okay opens login with her e-mail.
        Screens.tap(signUp(form).findViewById(ViewIds.tvYes));
        Intent next = Screens.started(form, LoginActivity.class);
        assertEquals("asha@example.com", next.getStringExtra("email"));
        assertTrue(form.isFinishing());
    }

    /** Taps Sign up and waits for the dialog that says the account exists. */
    private static Dialog signUp(NewSignUpActivity form) throws InterruptedException {
        Screens.tap(form.findViewById(ViewIds.btnSignUp));
        assertTrue("the service says the account exists", JobTests.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(ViewIds.tvYes) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Okay", ((TextView) dialog.findViewById(ViewIds.tvYes)).getText().toString());
        return dialog;
    }
}
