package com.valmerix;

import static com.valmerix.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.TestInstructionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Push messages: a push that tells a signed-in user that a course was published reaches
 * the messaging service that the manifest registers; it posts a notification, and a tap on it opens
 * that course's screen (the tap is also reported to the web service). A push that Ravi rated her document
 * opens that document, and one that recommends a test opens its instructions, each with its title and
 * content from the service, though the push names the item only by its guid.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aPushMessageShowsANotificationThatOpensTheCourseItNames() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobTests.signIn("asha@example.com", "asha-pass");

        // The service that Firebase hands messages to: the manifest's first for its action.
        List<ResolveInfo> handlers = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // (Firebase's own base service is listed too, at priority -500; the app's comes first.)
        Class<?> handler = Class.forName(handlers.get(0).serviceInfo.name);
        assertEquals("com.valmerix.service", handler.getPackage().getName());
        FirebaseMessagingService messaging = (FirebaseMessagingService)
                Robolectric.buildService(handler.asSubclass(android.app.Service.class)).create().get();

        Map<String, String> data = new HashMap<>();
        data.put("PushNotificationType", "2");
        data.put("NotificationTypeValue", "15");
        data.put("UserName", "Ravi Kumar");
        data.put("ContentHeading", "Force and Pressure");
        data.put("ContentGuid", "101");
        messaging.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build());
        JobTests.waitFor(() -> !shadowOf(notifications(app)).getAllNotifications().isEmpty());

        List<Notification> shown = shadowOf(notifications(app)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        String text = String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
        System.out.println("== notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + text);
        assertTrue(text, text.contains("published new course") && text.contains("Force and Pressure"));
        assertNotNull("the channel it is posted on exists", notifications(app).getNotificationChannel(n.getChannelId()));

        // The tap: the notification's content intent, then the screen that it opens.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        Class<?> trampoline = Class.forName(tap.getComponent().getClassName());
        android.app.Activity opened = Robolectric.buildActivity(trampoline.asSubclass(android.app.Activity.class), tap).setup().get();
        Intent next = started(opened, CourseActivity.class);
        assertEquals("101", next.getStringExtra("courseId"));
        assertTrue("the tap is reported", JobTests.waitFor(() -> service.events().stream()
                .anyMatch(e -> e.toString().contains("SaveNotificationClick"))));

        DocViewerActivity doc = Screens.next(tapped(app, messaging, Map.of("PushNotificationType", "2", "NotificationTypeValue", "1",
                "UserName", "Ravi Kumar", "ContentHeading", "What is a force?", "ContentGuid", "con-1001", "ContentLink", "https://valmerix.example/con-1001_t")), DocViewerActivity.class);
        ShadowWebView page = shadowOf((android.webkit.WebView) doc.contentScrollable.wvContent);
        assertTrue("the document's page is loaded", JobTests.waitFor(() -> page.getLastLoadDataWithBaseURL() != null));
        assertTrue(page.getLastLoadDataWithBaseURL().data.endsWith("A force is a push or a pull on an object."));
        assertEquals("What is a force?", doc.header.tvTitle.getText().toString());

        TestInstructionsActivity test = Screens.next(tapped(app, messaging, Map.of("PushNotificationType", "2", "NotificationTypeValue", "44",
                "ContentHeading", "Force and Pressure: quick test", "ContentGuid", "201", "courseId", "101", "avgscore", "3", "maxScore", "5")), TestInstructionsActivity.class);
        assertTrue("the test's instructions show", JobTests.waitFor(() -> test.testNameText.getText().toString().equals("Force and Pressure: quick test")));
        Screens.print(test);

        // A push of a type that has no screen of its own, and no link, opens nothing.
        JobTests.dropStarted(test);
        android.app.Activity plain = tapped(app, messaging, Map.of("PushNotificationType", "2", "NotificationTypeValue", "99",
                "NotificationTypeName", "Weekly digest", "title", "New this week", "desc", "Three new tests for Class 8"));
        assertNull("a push with no link opens no screen", shadowOf(plain).getNextStartedActivity());

        // A rating push for an item of another kind reads no "null" before its title.
        notifications(app).cancelAll();
        messaging.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(new HashMap<>(Map.of("PushNotificationType", "2",
                "NotificationTypeValue", "1", "UserName", "Ravi Kumar", "ContentHeading", "What is a force?", "ContentLink", "https://valmerix.example/con-1001_x"))).build());
        assertTrue("no notification reads null", shadowOf(notifications(app)).getAllNotifications().stream()
                .map(shownOne -> shownOne.extras.getCharSequence(Notification.EXTRA_TEXT)).noneMatch(t -> t != null && t.toString().startsWith("null")));

        // A chat push without an action still hands its message to the chat receiver.
        messaging.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(new HashMap<>(Map.of("PushNotificationType", "3",
                "UserId", "7", "UserName", "Ravi Kumar", "SaveMessage", "Hello Asha"))).build());
        assertTrue("the chat message is handed on", shadowOf((android.app.Application) app).getBroadcastIntents().stream()
                .anyMatch(i -> "Hello Asha".equals(i.getStringExtra("chat_user_message"))));

        // The app's other messaging service names the course of a new-course push.
        Robolectric.buildService(com.valmerix.service.ValmerixFirebaseService.class).create().get().onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(new HashMap<>(Map.of("PushNotificationType", "2", "NotificationTypeValue", "46", "ContentHeading", "Light", "categoryName", "Class 8 Science"))).build());
        assertTrue("the new-course push is shown", JobTests.waitFor(() -> shadowOf(notifications(app)).getAllNotifications().stream()
                .anyMatch(shownOne -> String.valueOf(shownOne.extras.getCharSequence(Notification.EXTRA_TEXT)).equals("Check out Class 8 Science course recommended for you"))));
    }

    /** The push delivered, and the screen that a tap on its notification opens first. */
    private static android.app.Activity tapped(Context app, FirebaseMessagingService messaging, Map<String, String> data) throws Exception {
        notifications(app).cancelAll();
        messaging.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(new HashMap<>(data)).build());
        JobTests.waitFor(() -> !shadowOf(notifications(app)).getAllNotifications().isEmpty());
        Intent tap = shadowOf(shadowOf(notifications(app)).getAllNotifications().get(0).contentIntent).getSavedIntent();
        return Robolectric.buildActivity(Class.forName(tap.getComponent().getClassName()).asSubclass(android.app.Activity.class), tap).setup().get();
    }

    private static NotificationManager notifications(Context app) {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
