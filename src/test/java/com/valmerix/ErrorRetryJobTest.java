package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valmerix.activity.ContactChatActivity;
import com.valmerix.datamodels.UserProfile2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * An error dialog's Retry: with the service down, Asha opens her chat with Ravi and the chat cannot
 * fetch her level: "Something went wrong!" offers Retry and Cancel. Cancel only closes it; once the
 * service is back, Retry fetches again and the chat shows what her level allows.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorRetryJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void retryFetchesAgainAndCancelOnlyCloses() throws InterruptedException, java.io.IOException {
        JobTests.signIn("asha@example.com", "asha-pass");
        UserProfile2 ravi = JobTests.signInElsewhere("ravi@example.com", "ravi-pass");
        service.stop();

        Dialog error = errorShown(() -> openChat(ravi));
        Screens.tap(error.findViewById(ViewIds.tvNo));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse("Cancel closes the dialog", error.isShowing());
        assertSame("Cancel fetches nothing", error, ShadowDialog.getLatestDialog());

        ContactChatActivity[] chat = new ContactChatActivity[1];
        Dialog again = errorShown(() -> chat[0] = openChat(ravi));
        service = service.startAgain();
        Screens.tap(again.findViewById(ViewIds.tvYes));
        // Fetched: she has opened too few documents to chat, and the chat says so.
        assertTrue("Retry fetches her level", JobTests.showsSoon(() -> chat[0].discussLimitLayout.getVisibility() == View.VISIBLE));
        assertFalse(again.isShowing());
    }

    private static ContactChatActivity openChat(UserProfile2 ravi) {
        return Robolectric.buildActivity(ContactChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContactChatActivity.class)
                .putExtra("chat_user_id", String.valueOf(ravi.getUserId())).putExtra("chat_user_name", "Ravi Nair")).setup().get();
    }

    /** Opens the chat and waits for its error dialog. */
    private static Dialog errorShown(Runnable open) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        open.run();
        assertTrue("the error dialog shows", JobTests.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Retry", ((TextView) dialog.findViewById(ViewIds.tvYes)).getText().toString());
        return dialog;
    }
}
