/*
 * Receives an alarm broadcast that carries one offline notification's fields. It reports that
 * notification to the server and shows it as a system notification with up to three action
 * buttons. When the image extra contains "http", display moves to ImageNotificationTask, which
 * downloads the picture off the main thread and then builds the same notification with the picture
 * as its large icon. Otherwise onReceive builds the notification at once, with an icon picked from
 * the type. onReceive copies the extras into instance fields first, and the task reads the button
 * fields from its enclosing receiver, so those fields must be set before execute. Afterwards
 * onReceive either arms a one-shot alarm to this same receiver for the next stored notification,
 * or asks the server for a fresh list.
 */
package com.valmerix.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.i0;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.DrawableResources;
import com.valmerix.activity.OfflineNotificationReceiverActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.OfflineNotification;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class OfflineNotificationPublisher extends BroadcastReceiver {
    /**
     * Position of the next stored entry to schedule. It is -1 when the preference was never
     * written, which sends control to the server fetch branch.
     */
    public int nextNotificationIndex;
    public SharedPreferences offlinePrefs;
    public SharedPreferences defaultPrefs;
    /**
     * The button fields stay null when the incoming list has fewer entries. TextUtils.isEmpty
     * treats null as empty, so no action is added for those buttons.
     */
    public String button1Text;
    public String button2Text;
    public String button3Text;
    public String button1Link;
    public String button2Link;
    public String button3Link;
    public String link;
    public String title;
    public String description;
    public String type;
    public String image;
    public String name;
    public String notiTypeId;
    /**
     * Shared by the ReceivedDateTime extra and by the parsing of each stored notification's time.
     * Stored times must match this 12-hour pattern with its AM/PM marker, or parse throws inside
     * the scheduling try and no alarm is set.
     */
    public final SimpleDateFormat dateFormat =  new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);

    public OfflineNotificationPublisher() {
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {

        Log.e("bbbb", "OfflineNotificationPublisher ");

        offlinePrefs = context.getSharedPreferences("offline_notifications", Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Read up front with a default of -1, but only used after the notification has been
        // handled.
        nextNotificationIndex = defaultPrefs.getInt("next_notification_index", -1);

        // Without extras nothing is shown, reported or scheduled, so the alarm chain stops here.
        Bundle data = intent.getExtras();
        if (data == null) {
            return;
        }
        // Notifications below are posted on channel 6432, so the channel is created first when it
        // is missing.
        if(!CommonUtil.Companion.hasNotificationChannel(context, "6432")) {
            CommonUtil.Companion.createNotificationChannel(context);
        }

        try {
            // Each read falls back to "" when the key is absent, so the later contains() and
            // isEmpty() calls get a non-null string in that case.
            link = data.getString("link", "");
            title = data.getString("title", "");
            description = data.getString("desc", "");
            type = data.getString("type", "");
            image = data.getString("image", "");
            name = data.getString("name", "");
            notiTypeId = data.getString("notiTypeId", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is null when the sender put no buttons; the scheduler below only adds this extra
        // for a non-empty list.
        ArrayList<OfflineNotiButtons> buttons = data.getParcelableArrayList("notificationsButtons");

        if (buttons != null) {
            if (buttons.size() != 0) {
                // Index 0 fills button 1, index 1 fills button 2 and index 2 fills button 3;
                // entries past the third are ignored. Empty or null text and links are stored as
                // "".
                button1Text = !TextUtils.isEmpty(buttons.get(0).getText()) ? buttons.get(0).getText() : "";
                button1Link = !TextUtils.isEmpty(buttons.get(0).getLink()) ? buttons.get(0).getLink() : "";
            }

            if (buttons.size() > 1) {
                button2Text = !TextUtils.isEmpty(buttons.get(1).getText()) ? buttons.get(1).getText() : "";
                button2Link = !TextUtils.isEmpty(buttons.get(1).getLink()) ? buttons.get(1).getLink() : "";
            }

            if (buttons.size() > 2) {
                button3Text = !TextUtils.isEmpty(buttons.get(2).getText()) ? buttons.get(2).getText() : "";
                button3Link = !TextUtils.isEmpty(buttons.get(2).getLink()) ? buttons.get(2).getLink() : "";
            }
        }

        //for offline notification server data
        UserCacheManager cacheManager = new UserCacheManager(context);
        CommonParams.Builder builder = new CommonParams.Builder();
        // adds the user token and the API key
        i0.addTokenAndParam(cacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(title, "notifHeading");
        builder.addIfNotNull(description, "notifDesc");

        // adds the notification type and builds the params
        CommonParams commonParams = builder.build(TextUtils.isEmpty(notiTypeId) ? 0 : Integer.parseInt(notiTypeId), "notifType");
        // Queued asynchronously, with its outcome going to OfflineSentNotificationCallback, so
        // display does not wait for it. notifType comes from notiTypeId: an empty id becomes 0,
        // and anything else goes through Integer.parseInt, which throws NumberFormatException for
        // non-numeric text and is not caught here.
        RestClient.getNewApiInterface().saveNotificationSent_Offline(commonParams.getMap())
                .enqueue(new OfflineSentNotificationCallback(context, commonParams));


        if (!TextUtils.isEmpty(image) && (image.contains("https") || image.contains("http"))) {
            new ImageNotificationTask(context, buttons, title, description, link, type, image, name, notiTypeId).execute();
        } else {
            // One random int serves as both the notification id and the PendingIntent request
            // code.
            Random rand = new Random();
            int notificationId = rand.nextInt();

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // This is added to data before notificationIntent copies it, so the content intent
            // carries the receive time.
            data.putString("ReceivedDateTime", dateFormat.format(calendar.getTime()));

            Intent notificationIntent = new Intent(context, OfflineNotificationReceiverActivity.class);
            // putExtras copies the bundle's current entries. The button links and id put into data
            // on the next lines therefore reach the button intents but not this content intent.
            notificationIntent.putExtras(data);
            // The links go in unconditionally; a link is null for any button the list did not
            // supply.
            data.putString("notification_button_link_1", button1Link);
            data.putInt("notification_id", notificationId);
            data.putString("notification_button_link_2", button2Link);
            data.putInt("notification_id", notificationId);
            data.putString("notification_button_link_3", button3Link);
            data.putInt("notification_id", notificationId);

            // This stays null if getActivity throws, and setContentIntent then receives null.
            PendingIntent contentPendingIntent = null;
            try {
                // FLAG_IMMUTABLE exists only from API 23 (M), so older devices get a PendingIntent
                // without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    contentPendingIntent = PendingIntent.getActivity(context, notificationId, notificationIntent
                            , PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    contentPendingIntent = PendingIntent.getActivity(context, notificationId, notificationIntent
                            , PendingIntent.FLAG_UPDATE_CURRENT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // All three button intents carry an action, and the content intent carries none. That
            // keeps button 1 and the content intent as distinct PendingIntents even though both
            // use request code notificationId.
            Intent btn1_intent = new Intent(context, OfflineNotificationReceiverActivity.class);
            btn1_intent.setAction("notification_action_button");
            btn1_intent.putExtras(data);

            Intent btn2_intent = new Intent(context, OfflineNotificationReceiverActivity.class);
            btn2_intent.setAction("notification_action_button");
            btn2_intent.putExtras(data);
            // Each button keeps only its own link and the higher-numbered ones. Button 1 carries
            // all three links, button 2 carries links 2 and 3, and button 3 carries only link 3.
            btn2_intent.removeExtra("notification_button_link_1");

            Intent btn3_intent = new Intent(context, OfflineNotificationReceiverActivity.class);
            btn3_intent.setAction("notification_action_button");
            btn3_intent.putExtras(data);
            btn3_intent.removeExtra("notification_button_link_1");
            btn3_intent.removeExtra("notification_button_link_2");

            PendingIntent button_pending_intent_1, button_pending_intent_2, button_pending_intent_3;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Each button has its own request code, so the system keeps three PendingIntents,
                // each with its own extras.
                button_pending_intent_1 = PendingIntent.getActivity(context, notificationId, btn1_intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // With notificationId 41 the request codes are 41, 42 and 43. At Integer.MAX_VALUE
                // the +1 wraps to Integer.MIN_VALUE, and the codes are still distinct.
                button_pending_intent_2 = PendingIntent.getActivity(context, notificationId + 1, btn2_intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                button_pending_intent_3 = PendingIntent.getActivity(context, notificationId + 2, btn3_intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                // Below M the button intents are FLAG_ONE_SHOT, so each one can be sent only once.
                button_pending_intent_1 = PendingIntent.getActivity(context, notificationId, btn1_intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                button_pending_intent_2 = PendingIntent.getActivity(context, notificationId + 1, btn2_intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                button_pending_intent_3 = PendingIntent.getActivity(context, notificationId + 2, btn3_intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context, "6432");
            notiBuilder.setSmallIcon(DrawableResources.ic_valmerix_notification);
            notiBuilder.setContentTitle(title);
            notiBuilder.setContentText(description);
            // 16: auto-cancel flag
            notiBuilder.setAutoCancel(true);
            notiBuilder.setSound(alarmSound);
            notiBuilder.setContentIntent(contentPendingIntent);

            // Actions are added in list order and only for non-empty text, so a list with one
            // button shows a single action.
            if (!TextUtils.isEmpty(button1Text))
                notiBuilder.addAction(0, button1Text, button_pending_intent_1);

            if (!TextUtils.isEmpty(button2Text))
                notiBuilder.addAction(0, button2Text, button_pending_intent_2);

            if (!TextUtils.isEmpty(button3Text))
                notiBuilder.addAction(0, button3Text, button_pending_intent_3);

            // The large icon depends on type. Any value other than "1" to "6", or an empty type,
            // gets notification_large_new.
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "1": {
                        // For type "1", a link containing "_t" or "_p" anywhere selects
                        // document_noti; any other link selects video_noti.
                        if (!link.contains("_t") && !link.contains("_p")) {
                            notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.video_noti));
                        } else {
                            notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.document_noti));
                        }
                        break;
                    }
                    case "2":
                        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.test_noti));
                        break;
                    case "3":
                        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.search_noti));
                        break;
                    case "4":
                        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.group_noti));
                        break;
                    case "5":
                        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.course_noti));
                        break;
                    case "6":
                        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.question_noti));
                        break;
                    default:
                        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.notification_large_new));
                        break;
                }
            } else {
                notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.notification_large_new));
            }

            // BigTextStyle lets the expanded notification show the full description instead of a
            // single line.
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.setBigContentTitle(title);
            bigText.bigText(description);
            notiBuilder.setStyle(bigText);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                try {
                    // Cancelling the same id first clears any notification already posted under it
                    // before the new one is posted.
                    mNotificationManager.cancel(notificationId);
                    mNotificationManager.notify(notificationId, notiBuilder.build());

                    // The display event is logged only when notify did not throw.
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle bundle = new Bundle();
                    bundle.putString("Notification_Name", name);
                    firebaseAnalytics.logEvent("App_Notification_Displayed", bundle);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The stored list is JSON under offline_data. When that key is absent, the default is an
        // empty list's JSON, so the list parses empty and the server fetch branch runs.
        Gson gson = new Gson();
        String json = offlinePrefs.getString("offline_data", gson.toJson(new ArrayList<OfflineNotification>()));
        Type listType = new TypeToken<ArrayList<OfflineNotification>>(){}.getType();
        ArrayList<OfflineNotification> offlineNotificationData = gson.fromJson(json, listType);

        // The entry at nextNotificationIndex is scheduled only when the index is above 0 and
        // inside the list. With 5 stored entries, index 2 schedules entry 2 and stores 3, while
        // index 5, index 0 or the default -1 falls through to a server fetch.
        if (nextNotificationIndex > 0 && nextNotificationIndex < offlineNotificationData.size()) {
            try {
                OfflineNotification notificationData = offlineNotificationData.get(nextNotificationIndex);
                // The next alarm targets this same receiver, so each delivery shows one
                // notification and arms the following one.
                Intent nextIntent = new Intent(context, OfflineNotificationPublisher.class);

                notificationData.toString();

                nextIntent.putExtra("link", notificationData.getLinks());
                nextIntent.putExtra("desc", notificationData.getDescription());
                nextIntent.putExtra("title", notificationData.getTitle());
                nextIntent.putExtra("image", notificationData.getImg());
                nextIntent.putExtra("type", notificationData.getType());
                nextIntent.putExtra("name", notificationData.getNotificationTypeName());
                nextIntent.putExtra("notiTypeId", notificationData.getNotificationTypeId());
                // Buttons are attached only for a non-empty list, which matches the null check on
                // receipt.
                if (notificationData.getButtons()!=null && notificationData.getButtons().size() != 0) {
                    nextIntent.putExtra("notificationsButtons", notificationData.getButtons());
                }

                // A null stored time leaves notificationTime null. The earlier alarm is still
                // cancelled, but no new one is set.
                Date notificationTime = null;
                if (notificationData.getTime() != null) {
                    notificationTime = dateFormat.parse(notificationData.getTime());
                }

                // The fixed request code 600 and the same target class make every call address the
                // same alarm. Cancel clears any pending one before set, so this code keeps at most
                // one chained alarm pending.
                PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context, 600, nextIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager nextAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                if (nextAlarmManager != null) {
                    nextAlarmManager.cancel(nextPendingIntent);
                    if (notificationTime != null) {
                        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. On newer
                        // platforms, set() is inexact, so delivery can come later than the stored
                        // time.
                        nextAlarmManager.set(AlarmManager.RTC_WAKEUP, notificationTime.getTime(), nextPendingIntent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This sits outside the try, so the index advances even when parsing or scheduling
            // threw, and that entry is not tried again.
            defaultPrefs.edit().putInt("next_notification_index", nextNotificationIndex + 1).apply();

        }else {
            // Reached when the index is out of range or was never set. The fetched list goes to
            // OfflineNotificationCallback, which is handed this receiver instance.
            CommonParams.Builder paramsBuilder = new CommonParams.Builder();
            paramsBuilder.addIfNotNull(new UserCacheManager(context).getToken(), "token");
            paramsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey");
            // adds the category id and builds the params
            CommonParams params = paramsBuilder.build("0", "catId");

            RestClient.getNewApiInterface().getOfflineNotifications(params.getMap()).enqueue(new OfflineNotificationCallback(OfflineNotificationPublisher.this, context, params));
        }

    }

    /**
     * Downloads the notification image on a background thread, then builds and posts the
     * notification on the main thread. As a non-static inner class, it reads the button texts and
     * links from the receiver that created it. Every other value comes in through the constructor.
     */
    public final class ImageNotificationTask extends AsyncTask<Void, Void, Bitmap> {
        public final Context context;
        public final String link;
        public final String title;
        public final String description;
        public final String type;
        public final String imageUrl;
        public final String name;
        public final String notiTypeId;
        public final ArrayList<OfflineNotiButtons> buttons;

        public ImageNotificationTask(Context context, ArrayList<OfflineNotiButtons> buttons, String title, String description, String link, String type, String imageUrl, String name, String notiTypeId) {
            this.context = context;
            this.title = title;
            this.description = description;
            this.link = link;
            this.type = type;
            this.imageUrl = imageUrl;
            this.name = name;
            this.notiTypeId = notiTypeId;
            this.buttons = buttons;
        }

        @Override
        public final Bitmap doInBackground(Void... voids) {
            // This stays null when the download fails or the stream is not a decodable image, and
            // onPostExecute then falls back to the type icons.
            Bitmap bitmap = null;
            try {
                URL url = new URL(imageUrl);
                // The cast relies on the URL using http or https; onReceive only starts this task
                // when the string contains "http".
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    // try-with-resources closes the stream, and the finally block disconnects, on
                    // success or failure.
                    try (InputStream input = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(input);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {

                // An IOException is reported to analytics with the image URL, link and title. The
                // task still returns null rather than failing, so a notification is posted anyway.
                Bundle bundle = new Bundle();

                bundle.putString("img_url", imageUrl);
                bundle.putString("img_link", link);
                bundle.putString("title", title);

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.logEvent("notif_bckgrnd", bundle);
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread after doInBackground. It rebuilds the extras from the
            // constructor values instead of reusing the broadcast bundle.
            super.onPostExecute(bitmap);
            Random rand = new Random();
            int notificationId = rand.nextInt();

            Bundle data = new Bundle();
            data.putString("link", link);
            data.putString("type", type);
            data.putString("title", title);
            data.putString("desc", description);
            data.putString("image", imageUrl);
            data.putString("name", name);
            data.putString("notiTypeId", notiTypeId);
            if (buttons != null && buttons.size() != 0) {
                data.putParcelableArrayList("notificationsButtons", buttons);
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            data.putString("ReceivedDateTime", dateFormat.format(calendar.getTime()));

            // Unlike onReceive, links and the id are added only for buttons that have text. They
            // are added before notificationIntent copies data, so the content intent carries them
            // too.
            if (!TextUtils.isEmpty(button1Text)) {
                data.putString("notification_button_link_1", button1Link);
                data.putInt("notification_id", notificationId);
            }
            if (!TextUtils.isEmpty(button2Text)) {
                data.putString("notification_button_link_2", button2Link);
                data.putInt("notification_id", notificationId);
            }
            if (!TextUtils.isEmpty(button3Text)) {
                data.putString("notification_button_link_3", button3Link);
                data.putInt("notification_id", notificationId);
            }

            Intent notificationIntent = new Intent(context, OfflineNotificationReceiverActivity.class);
            notificationIntent.putExtras(data);

            PendingIntent contentPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                contentPendingIntent = PendingIntent.getActivity(context, notificationId, notificationIntent
                        , PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                contentPendingIntent = PendingIntent.getActivity(context, notificationId, notificationIntent
                        , PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Intent btn1_intent = new Intent(context, OfflineNotificationReceiverActivity.class);
            btn1_intent.setAction("notification_action_button");
            btn1_intent.putExtras(data);

            Intent btn2_intent = new Intent(context, OfflineNotificationReceiverActivity.class);
            btn2_intent.setAction("notification_action_button");
            btn2_intent.putExtras(data);
            // This uses the same per-button link trimming as onReceive: each button intent drops
            // the links numbered below its own.
            btn2_intent.removeExtra("notification_button_link_1");

            Intent btn3_intent = new Intent(context, OfflineNotificationReceiverActivity.class);
            btn3_intent.setAction("notification_action_button");
            btn3_intent.putExtras(data);
            btn3_intent.removeExtra("notification_button_link_1");
            btn3_intent.removeExtra("notification_button_link_2");

            PendingIntent button_pending_intent_1, button_pending_intent_2, button_pending_intent_3;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                button_pending_intent_1 = PendingIntent.getActivity(context, notificationId, btn1_intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                button_pending_intent_2 = PendingIntent.getActivity(context, notificationId + 1, btn2_intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // This third button intent adds FLAG_ONE_SHOT on API 23 and above.
                button_pending_intent_3 = PendingIntent.getActivity(context, notificationId + 2, btn3_intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                // Below M, all three button intents are one-shot, as in onReceive.
                button_pending_intent_1 = PendingIntent.getActivity(context, notificationId, btn1_intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                button_pending_intent_2 = PendingIntent.getActivity(context, notificationId + 1, btn2_intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                button_pending_intent_3 = PendingIntent.getActivity(context, notificationId + 2, btn3_intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context, "6432");
            notiBuilder.setSmallIcon(DrawableResources.ic_valmerix_notification);
            notiBuilder.setContentTitle(title);
            notiBuilder.setContentText(description);
            // 16: auto-cancel flag
            notiBuilder.setAutoCancel(true);
            notiBuilder.setSound(alarmSound);
            notiBuilder.setContentIntent(contentPendingIntent);

            if (!TextUtils.isEmpty(button1Text))
                notiBuilder.addAction(0, button1Text, button_pending_intent_1);

            if (!TextUtils.isEmpty(button2Text))
                notiBuilder.addAction(0, button2Text, button_pending_intent_2);

            if (!TextUtils.isEmpty(button3Text))
                notiBuilder.addAction(0, button3Text, button_pending_intent_3);

            // A downloaded bitmap takes priority. The type-based icon choice applies only when the
            // bitmap is null.
            if (bitmap != null) {
                notiBuilder.setLargeIcon(bitmap);
            } else if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "1": {
                        if (!link.contains("_t") && !link.contains("_p")) {
                            notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.video_noti));
                        } else {
                            notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.document_noti));
                        }
                        break;
                    }
                    case "2":
                        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.test_noti));
                        break;
                    case "3":
                        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.search_noti));
                        break;
                    case "4":
                        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.group_noti));
                        break;
                    case "5":
                        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.course_noti));
                        break;
                    case "6":
                        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.question_noti));
                        break;
                    default:
                        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.notification_large_new));
                        break;
                }
            } else {
                notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.notification_large_new));
            }

            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.setBigContentTitle(title);
            bigText.bigText(description);
            notiBuilder.setStyle(bigText);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                try {
                    // Random ids rarely collide, so separate offline notifications usually stay
                    // side by side instead of replacing each other.
                    mNotificationManager.cancel(notificationId);
                    mNotificationManager.notify(notificationId, notiBuilder.build());

                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle bundle = new Bundle();
                    bundle.putString("Notification_Name", name);
                    firebaseAnalytics.logEvent("App_Notification_Displayed", bundle);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Logged after every onPostExecute, whether or not the picture loaded or the
            // notification was posted.
            Bundle bundle = new Bundle();
            bundle.putString("img_url", imageUrl);
            bundle.putString("img_link", link);
            bundle.putString("title", title);

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent("notif_bckgrnd_displayed", bundle);
        }
    }
}
