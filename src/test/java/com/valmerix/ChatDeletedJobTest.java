package com.valmerix;

import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.valmerix.activity.ContactChatActivity;
import com.valmerix.activity.DiscussActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A subscriber deletes a chat from its screen (seed: Asha, who bought the Infinity plan, and Ravi, who asked
 * her for a chat): its options' Delete asks first; No keeps the chat, Yes deletes it and closes it; on Back, My Messages no longer lists him.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDeletedJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aDeletedChatLeavesMyMessages() throws Exception {
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        // She has opened eight documents, which My Messages asks of a user, and bought the plan (the gateway confirmed it).
        for (int i = 0; i < 8; i++) {
            post("Content_Details", "token", asha.getToken(), "contentId", "1001");
        }
        String order = JsonParser.parseString(post("Subscription_RazorPay", "token", asha.getToken(), "bundleId", "501"))
                .getAsJsonObject().get("orderId").getAsString();
        service.gatewayConfirms(order);
        post("Subscription_RazorPay_Complete", "token", asha.getToken(), "orderId", order);
        JobTests.signIn("asha@example.com", "asha-pass");
        String ravi = JobTests.signInElsewhere("ravi@example.com", "ravi-pass").getToken();
        RestClient.getNewApiInterface().chatRequest(JobTests.form("token", ravi, "RecieverId", String.valueOf(asha.getUserId()))).execute();

        DiscussActivity messages = Robolectric.buildActivity(DiscussActivity.class).setup().get();
        ListView contacts = messages.findViewById(ViewIds.lvContacts);
        assertTrue("Ravi is among her contacts", JobTests.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return contacts.getChildCount() > 0 && texts(contacts).contains("Ravi Nair\n");
        }));
        Screens.tapRow(contacts, 0);
        ContactChatActivity chat = Screens.next(messages, ContactChatActivity.class);
        // The first chat she opens explains chats on a sheet, which she closes.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.btnOk));
        Screens.tap(delete(chat).findViewById(ViewIds.tvNo));
        assertFalse("No keeps the chat", chat.isFinishing());
        Screens.tap(delete(chat).findViewById(ViewIds.tvYes));
        assertTrue("the chat is deleted and closes", JobTests.waitFor(chat::isFinishing));

        // Back on My Messages, her contacts no longer list Ravi.
        assertTrue("Ravi leaves her contacts", JobTests.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return !texts(messages.findViewById(ViewIds.llContacts)).contains("Ravi Nair\n");
        }));
    }

    /** The chat's options (the three dots), their Delete: the dialog that asks first. */
    private static android.app.Dialog delete(ContactChatActivity chat) throws InterruptedException {
        Screens.tap(chat.findViewById(ViewIds.ivMore));
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        assertTrue("the options offer Delete", JobTests.showsSoon(() -> Screens.findText(windows.get(windows.size() - 1), "Delete") != null));
        View delete = Screens.findText(windows.get(windows.size() - 1), "Delete");
        while (!(delete.getParent() instanceof android.widget.AdapterView)) {
            delete = (View) delete.getParent();
        }
        Screens.tap(delete);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("Delete chat is asked", dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("Delete chat"));
        return dialog;
    }

    private static String post(String api, String... pairs) throws java.io.IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(service.baseUrl() + api).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }
}
