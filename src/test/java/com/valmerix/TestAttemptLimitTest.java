package com.valmerix;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.activity.TestModeChooseActivity;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.UserProfile2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rule: a test may be attempted only as often as it allows (seed: "Force and Pressure:
 * quick test", three attempts). Once the user has used them all, the instructions screen shows the
 * test as attempted and offers no start button: a sheet says why and offers Attempt again, which
 * leads a user who has not paid to payment. The mode chooser, which the attempt check opens for
 * a second attempt, shows the same sheet, whose View result opens her result.
 */
@RunWith(RobolectricTestRunner.class)
public class TestAttemptLimitTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aTestWhoseAttemptsAreUsedUpCannotBeStarted() throws Exception {
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        for (int i = 0; i < 3; i++) {
            JobTests.submitTest(asha.getToken(), "{\"3001\":\"B\"}");
        }

        Intent open = new Intent(RuntimeEnvironment.getApplication(), TestInstructionsActivity.class)
                .putExtra("quizId", "201").putExtra("quizGuid", "").putExtra("courseId", "101").putExtra("subCourseId", "101");
        TestInstructionsActivity instructions = Robolectric.buildActivity(TestInstructionsActivity.class, open).setup().get();
        assertTrue("the server's answer shows", JobTests.waitFor(() -> instructions.testNameText.getText().toString().equals("Force and Pressure: quick test")));
        Screens.print(instructions);
        assertTrue(instructions.startQuizLayout.getVisibility() != View.VISIBLE);
        // A sheet says why; its Attempt again takes a user who has not paid to the payment screen.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(sheet.getWindow().getDecorView()).contains("used up your attempts"));
        Screens.tap(sheet.findViewById(ViewIds.tvAttemptAgain));
        Screens.started(instructions, com.valmerix.activity.PaymentBaseActivity.class);

        Intent again = new Intent(RuntimeEnvironment.getApplication(), TestModeChooseActivity.class).putExtra("quizGuid", "")
                .putExtra("quizId", "201").putExtra("courseId", "101").putExtra("subCourseId", "101").putExtra("secondAttempt", true);
        TestModeChooseActivity mode = Robolectric.buildActivity(TestModeChooseActivity.class, again).setup().get();
        assertTrue("the chooser's sheet shows", JobTests.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != sheet
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(ViewIds.cvViewResult));
        Screens.started(mode, TestResultActivity.class);
    }
}
