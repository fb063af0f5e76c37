package com.valmerix;

import static com.valmerix.JobTests.showsSoon;
import static com.valmerix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.ContactChatActivity;
import com.valmerix.datamodels.BlockUserResult;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The personal chat rule: a chat opens only once its request is accepted. Ravi asked Asha for
 * a chat; his chat notification opens it for her with an Accept button and no message box; she
 * accepts, writes to him, and the service stores the message, which both now see.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalChatRequestTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aChatRequestIsAcceptedBeforeMessagesFlow() throws Exception {
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        // She has opened eight documents, which chat asks of a user; Ravi asked her for a chat.
        for (int i = 0; i < 8; i++) {
            new OkHttpClient().newCall(new Request.Builder().url(service.baseUrl() + "Content_Details")
                    .post(new FormBody.Builder().add("token", asha.getToken()).add("contentId", "1001").build()).build()).execute().close();
        }
        UserProfile2 ravi = JobTests.signInElsewhere("ravi@example.com", "ravi-pass");
        RestClient.getNewApiInterface().chatRequest(JobTests.form("token", ravi.getToken(), "RecieverId", String.valueOf(asha.getUserId()))).execute();

        // His chat notification opens the chat with him.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactChatActivity.class)
                .putExtra("chat_user_id", String.valueOf(ravi.getUserId())).putExtra("chat_user_name", "Ravi Nair");
        ContactChatActivity chat = Robolectric.buildActivity(ContactChatActivity.class, open).setup().get();
        assertTrue("she is asked to accept", showsSoon(() -> chat.acceptRequestButton.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, chat.sendMessageLayout.getVisibility());

        Screens.tap(chat.acceptRequestButton);
        assertTrue("the chat opens", showsSoon(() -> chat.sendMessageLayout.getVisibility() == View.VISIBLE));
        chat.messageInput.setText("Hi Ravi, shall we revise pressure together?");
        Screens.tap(chat.sendButton);
        assertTrue("her message is shown", showsSoon(() -> chat.recyclerView.getChildCount() == 1
                && texts(chat.recyclerView).contains("Hi Ravi, shall we revise pressure together?")));
        assertTrue("her message shows in its bubble", texts(chat.recyclerView.getChildAt(0).findViewById(ViewIds.cvChat)).contains("Hi Ravi"));

        BlockUserResult his = RestClient.getNewApiInterface().getChatHistory(
                JobTests.form("token", ravi.getToken(), "RecieverId", String.valueOf(asha.getUserId()), "pageNumber", "1")).execute().body();
        assertEquals(1, his.getMessages().size());
        assertEquals("Hi Ravi, shall we revise pressure together?", his.getMessages().get(0).getMessage());
        assertEquals(String.valueOf(asha.getUserId()), his.getMessages().get(0).getSenderId());
    }
}
