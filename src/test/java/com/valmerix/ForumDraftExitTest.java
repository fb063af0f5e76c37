package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.valmerix.activity.ForumActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * On the ask-a-question screen with a draft, Back asks whether to exit without posting:
 * No keeps her on the screen with her draft, Yes leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumDraftExitTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void backWithADraftAsksFirst() throws InterruptedException {
        JobTests.signIn("asha@example.com", "asha-pass");
        ForumActivity1 forum = Robolectric.buildActivity(ForumActivity1.class).setup().get();
        forum.binding.etQuestion.setText("Why is the sky blue?");

        Screens.tap(back(forum).findViewById(ViewIds.tvNo));
        assertFalse("No keeps her on the screen", forum.isFinishing());
        assertEquals("Why is the sky blue?", forum.binding.etQuestion.getText().toString());

        Screens.tap(back(forum).findViewById(ViewIds.tvYes));
        assertTrue("Yes leaves the screen", forum.isFinishing());
    }

    /** Presses Back (again while suggestions are open, which Back closes first) until the exit dialog shows. */
    private static Dialog back(ForumActivity1 forum) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue("the exit dialog shows", JobTests.waitFor(() -> {
            forum.onBackPressed();   // the Back key, as the system hands it to the screen
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing();
        }));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Yes", ((TextView) dialog.findViewById(ViewIds.tvYes)).getText().toString());
        return dialog;
    }
}
