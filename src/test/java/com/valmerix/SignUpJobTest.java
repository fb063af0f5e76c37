package com.valmerix;

import static com.valmerix.JobTests.awaitStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.facebook.FacebookSdk;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.activity.LoginActivity;
import com.valmerix.activity.NewSignUpActivity;
import com.valmerix.activity.SliderActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.UserCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the onboarding slides a new user chooses e-mail sign-in, then "create an account",
 * fills the sign-up form (full name, e-mail, password, gender, terms) and signs up: the service stores the
 * account (it signs in with that password), the app keeps the new user and, as the user has no
 * class yet, opens the class picker.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aNewUserSignsUpWithTheFormAndGoesOnToTheClassPicker() {
        Application app = RuntimeEnvironment.getApplication();
        FacebookSdk.sdkInitialize(app);
        SliderActivity slider = JobTests.launchSlides();
        Screens.tap(slider.findViewById(ViewIds.tvLoginWithEmail));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, awaitStart(LoginActivity.class)).setup().get();
        Screens.tap(login.findViewById(ViewIds.tvSignUp));

        NewSignUpActivity form = Robolectric.buildActivity(NewSignUpActivity.class, awaitStart(NewSignUpActivity.class)).setup().get();
        ((EditText) form.findViewById(ViewIds.etFirstName)).setText("Meera Iyer");
        ((EditText) form.findViewById(ViewIds.etEmail)).setText("meera@example.com");
        ((EditText) form.findViewById(ViewIds.etPassword)).setText("meera-pass");
        // She taps the eye on her password's line, and her password shows.
        View eye = form.findViewById(ViewIds.ivShow);
        View password = form.findViewById(ViewIds.etPassword);
        Screens.tap(eye);
        int[] at = new int[2];
        int[] line = new int[2];
        eye.getLocationInWindow(at);
        password.getLocationInWindow(line);
        int middle = at[1] + eye.getHeight() / 2;
        assertTrue("the eye sits on the password's line", middle > line[1] && middle < line[1] + password.getHeight());
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) form.findViewById(ViewIds.etPassword)).getInputType());
        Screens.tap(form.findViewById(ViewIds.rbFemale));
        ((CheckBox) form.findViewById(ViewIds.cbTerms)).setChecked(true);
        Screens.print(form);
        Screens.tap(form.findViewById(ViewIds.btnSignUp));

        Intent picker = awaitStart(JoinNewCourseActivity.class);
        assertTrue(picker.getBooleanExtra("is_first_time", false));
        assertEquals("Meera Iyer", picker.getStringExtra("first_name"));
        assertTrue(form.isFinishing());
        UserCacheManager cache = new UserCacheManager(app);
        UserProfile2 kept = cache.getUserData();
        assertEquals("meera@example.com", kept.getEmail());
        assertTrue(kept.getUserId() > 2);
        Screens.print(Robolectric.buildActivity(JoinNewCourseActivity.class, picker).setup().get());

        // The service holds the account: it signs in with the e-mail and password given.
        UserProfile2 stored = JobTests.signIn("meera@example.com", "meera-pass");
        assertEquals(kept.getUserId(), stored.getUserId());
        assertEquals("Meera Iyer", stored.getFullName());
        // She is registered with the gender she picked.
        assertTrue(service.events().stream().anyMatch(e -> e.get("api").getAsString().equals("Signup") && e.getAsJsonObject("params").get("Gender").getAsString().equals("f")));
    }
}
