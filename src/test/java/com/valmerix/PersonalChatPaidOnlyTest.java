package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valmerix.activity.DiscussActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.stubserver.ServiceStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Job 17's rule: personal chat is for subscribers. A user who has not paid (but has read enough to
 * use My Messages) sees the user who asked her for a chat in her contacts; tapping him opens the
 * subscription screen, not the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalChatPaidOnlyTest {
    private static ServiceStub service;

    @BeforeClass
    public static void startService() throws Exception {
        // Retrofit hands its callbacks to the main looper only on Dalvik, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        service = JobTests.startService();
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    @Test
    public void anUnpaidUserTappingAContactIsOfferedASubscription() throws Exception {
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        // She has opened eight documents, which My Messages asks of a user; Ravi asked her for a chat.
        for (int i = 0; i < 8; i++) {
            new OkHttpClient().newCall(new Request.Builder().url(service.baseUrl() + "Content_Details")
                    .post(new FormBody.Builder().add("token", asha.getToken()).add("contentId", "1001").build()).build()).execute().close();
        }
        String ravi = RestClient.getApiInterfaceWithRxJava().signIn(JobTests.form("userName", "ravi@example.com", "Password", "ravi-pass"))
                .blockingFirst().getToken();
        RestClient.getNewApiInterface().chatRequest(JobTests.form("token", ravi, "RecieverId", String.valueOf(asha.getUserId()))).execute();

        DiscussActivity messages = Robolectric.buildActivity(DiscussActivity.class).setup().get();
        ListView contacts = messages.findViewById(ViewIds.lvContacts);
        assertTrue("Ravi is among her contacts", JobTests.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return contacts.getChildCount() > 0 && shown(contacts).contains("Ravi Nair\n");
        }));
        contacts.performItemClick(contacts.getChildAt(0), 0, 0);
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("My Contacts", next.getStringExtra("source"));
    }

    /** The texts that the visible views under a view show, one a line. */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
