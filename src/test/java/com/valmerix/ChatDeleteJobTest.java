package com.valmerix;

import static com.valmerix.JobTests.showsSoon;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.valmerix.activity.ContactChatActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Job 17: Asha deletes her chat with Ravi from the chat's menu: "Delete chat" asks first; No keeps
 * the chat, Yes deletes it at the service and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDeleteJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void deleteAsksFirstThenDeletesTheChat() throws Exception {
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        // She has opened eight documents, which chat asks of a user; Ravi's chat with her holds his message.
        for (int i = 0; i < 8; i++) {
            new OkHttpClient().newCall(new Request.Builder().url(service.baseUrl() + "Content_Details")
                    .post(new FormBody.Builder().add("token", asha.getToken()).add("contentId", "1001").build()).build()).execute().close();
        }
        UserProfile2 ravi = JobTests.signInElsewhere("ravi@example.com", "ravi-pass");
        String her = String.valueOf(asha.getUserId());
        RestClient.getNewApiInterface().chatRequest(JobTests.form("token", ravi.getToken(), "RecieverId", her)).execute();
        RestClient.getNewApiInterface().acceptRequest(JobTests.form("token", asha.getToken(), "RecieverId", String.valueOf(ravi.getUserId()))).execute();
        RestClient.getNewApiInterface().saveMessage(JobTests.form("token", ravi.getToken(), "RecieverId", her, "PostMessage", "Shall we revise pressure?")).execute();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactChatActivity.class)
                .putExtra("chat_user_id", String.valueOf(ravi.getUserId())).putExtra("chat_user_name", "Ravi Nair");
        ContactChatActivity chat = Robolectric.buildActivity(ContactChatActivity.class, open).setup().get();
        assertTrue("his message shows", showsSoon(() -> texts(chat.recyclerView).contains("Shall we revise pressure?")));
        // The first chat she opens explains chats on a sheet, which she closes.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.btnOk));

        Screens.tap(delete(chat).findViewById(ViewIds.tvNo));
        assertFalse("No keeps the chat", chat.isFinishing());
        assertEquals(1, messages(ravi, her));

        Screens.tap(delete(chat).findViewById(ViewIds.tvYes));
        assertTrue("Yes deletes the chat and closes it", JobTests.waitFor(chat::isFinishing));
        assertEquals(0, messages(ravi, her));
    }

    /** The chat's menu (the three dots), its Delete: the dialog that asks first. */
    private static Dialog delete(ContactChatActivity chat) {
        Screens.tap(chat.findViewById(ViewIds.ivMore));
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            if (String.valueOf(items.getItemAtPosition(i)).equals("Delete")) {
                Screens.tapRow(items, i);
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("Delete chat is asked", dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("Delete chat"));
        return dialog;
    }

    /** The messages of the chat, as the service keeps them. */
    private static int messages(UserProfile2 ravi, String her) throws java.io.IOException {
        return RestClient.getNewApiInterface().getChatHistory(JobTests.form("token", ravi.getToken(), "RecieverId", her, "pageNumber", "1"))
                .execute().body().getMessages().size();
    }
}
