package com.valmerix;

import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.valmerix.activity.ScheduleCallBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rules for a call-back request: it is not sent without a purpose, nor with a message of
 * fewer than 15 characters: each time the screen says why and sends nothing; once both are right,
 * the request is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CallBackRulesTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aCallBackNeedsAPurposeAndAMessageOfFifteenCharacters() throws Exception {
        JobTests.signIn("asha@example.com", "asha-pass");
        ScheduleCallBackActivity call = Robolectric.buildActivity(ScheduleCallBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleCallBackActivity.class)).setup().get();
        assertTrue("the purposes arrive", JobTests.waitFor(() -> call.binding.purposeList.getCount() == 3));

        call.binding.etMessage.setText("Please call me back about my plan");
        Screens.tap(call.binding.btnCallBack);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText(), dialogText().contains(call.getString(R.string.error_purpose_enter)));
        okay();

        Screens.tapRow(call.binding.purposeList, 0);
        call.binding.etMessage.setText("Call me");
        Screens.tap(call.binding.btnCallBack);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText(), dialogText().contains(call.getString(R.string.your_message_atleast_15_char)));
        okay();

        // Only the request that keeps the rules reaches the web service.
        call.binding.etMessage.setText("Please call me back about my plan");
        Screens.tap(call.binding.btnCallBack);
        assertTrue(JobTests.waitFor(() -> requests() > 0));
        assertEquals(1, requests());
    }

    /** Taps the message's "Okay", which closes it. */
    private static void okay() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.TextView okay = dialog.findViewById(ViewIds.tvYes);
        assertEquals("Okay", okay.getText().toString());
        // The window is transparent: the message shows on its own card, and Okay as a button.
        assertTrue(((android.view.View) okay.getParent()).getBackground() != null && okay.getBackground() != null);
        Screens.tap(okay);
        assertTrue("the message closes", !dialog.isShowing());
    }

    private static long requests() {
        return service.events().stream().filter(e -> e.get("api").getAsString().equals("ScheduleCall_confirm")).count();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder("\n");
        if (dialog != null && dialog.isShowing()) {
            out.append(texts(dialog.getWindow().getDecorView()));
        }
        return out.toString();
    }
}
