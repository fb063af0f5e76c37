package com.valmerix;

import static com.valmerix.Screens.started;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.valmerix.activity.DiscussActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The rule: personal chat is for subscribers. A user who has not paid (but has read enough to
 * use My Messages) sees the user who asked her for a chat in her contacts; tapping him opens the
 * subscription screen, not the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalChatPaidOnlyTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void anUnpaidUserTappingAContactIsOfferedASubscription() throws Exception {
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        // She has opened eight documents, which My Messages asks of a user; Ravi asked her for a chat.
        for (int i = 0; i < 8; i++) {
            new OkHttpClient().newCall(new Request.Builder().url(service.baseUrl() + "Content_Details")
                    .post(new FormBody.Builder().add("token", asha.getToken()).add("contentId", "1001").build()).build()).execute().close();
        }
        String ravi = JobTests.signInElsewhere("ravi@example.com", "ravi-pass").getToken();
        RestClient.getNewApiInterface().chatRequest(JobTests.form("token", ravi, "RecieverId", String.valueOf(asha.getUserId()))).execute();

        DiscussActivity messages = Robolectric.buildActivity(DiscussActivity.class).setup().get();
        ListView contacts = messages.findViewById(ViewIds.lvContacts);
        assertTrue("Ravi is among her contacts", JobTests.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return contacts.getChildCount() > 0 && texts(contacts).contains("Ravi Nair\n");
        }));
        Screens.tapRow(contacts, 0);
        Intent next = started(messages, PaymentBaseActivity.class);
        assertEquals("My Contacts", next.getStringExtra("source"));
    }
}
