/*
 * Turns incoming Firebase Cloud Messaging data payloads into system notifications or chat
 * broadcasts, and passes refreshed device tokens on to the user's session. onMessageReceived reads
 * PushNotificationType: code 2 maps NotificationTypeValue to a header, body and title, writes them
 * back into the payload map, then posts a countdown notification, hands the map to
 * ImageNotificationTask to download images and post later, or posts a plain text notification at
 * once. Code 3 repacks chat fields into a bundle sent as an ordered broadcast to
 * ChatMessageReceiver. The analytics and preferences fields are set by onMessageReceived and read
 * by the inner task, so a task must be built only after they are set. Both posting paths drop a
 * message whose body matches the last one stored under notification_string.
 */
package com.valmerix.service;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.activity.NotificationRecieverActivity;
import com.valmerix.DrawableResources;
import com.valmerix.ViewIds;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * ImageNotificationTask is a non-static inner class, so each task holds a reference to this
 * service instance and reads its analytics, preferences and defaultSoundUri fields until
 * onPostExecute finishes.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    public CountDownTimer timer;
    /**
     * Reassigned at the start of every onMessageReceived call; the ImageNotificationTask
     * constructor and onPostExecute log through it, which is why tasks are created only from
     * within onMessageReceived.
     */
    public FirebaseAnalytics analytics;

    /**
     * Messages dropped by the messaging server before delivery are not recovered or reported; this
     * override returns without doing anything.
     */
    @Override
    public final void onDeletedMessages() {

    }

    /**
     * Acts only when the data payload has entries, and only for PushNotificationType 2 or 3; any
     * other code, or a payload with only a notification part, returns without side effects beyond
     * fetching the analytics instance.
     */
    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        analytics = FirebaseAnalytics.getInstance(MyFirebaseMessagingService.this);
        remoteMessage.getFrom();
        remoteMessage.getData();
        if (remoteMessage.getData().size() > 0) {
            remoteMessage.getData();
            // Assigned here so both branches below, and any ImageNotificationTask started from
            // them, read the same default preferences instance.
            preferences = PreferenceManager.getDefaultSharedPreferences(MyFirebaseMessagingService.this);
            int formattedMessageCode = 0;
            if (remoteMessage.getData().containsKey("PushNotificationType")) {
                String val = remoteMessage.getData().get("PushNotificationType");
                // A missing key, an empty value or a non-numeric value such as "2a" falls back to
                // 0, which is ignored.
                formattedMessageCode = !TextUtils.isEmpty(val) && TextUtils.isDigitsOnly(val) ? Integer.parseInt(val) : 0;
            }

            // Code 2 builds display text. header ends up as the notification name, body as the
            // content text (may contain bold HTML tags) and title1 as the title; a null title
            // later falls back to the app name.
            if (formattedMessageCode == 2) {
                String header = null;
                String body = null;
                // Empty defaults mean a button whose link key is missing still gets an intent,
                // carrying an empty link.
                String btn1LinkUrl = "", btn2LinkUrl = "", btn3LinkUrl = "";
                int notificationTypeValue = 0;
                // Stays null below API 26 unless a later branch fetches the manager again; the
                // timer branch and the plain posting path each fetch it before use.
                NotificationManager notificationManager = null;
                // On API 26 and later a notification only shows if its channel exists, so channel
                // "6432" is created on every message before anything is posted; creating a channel
                // whose id already exists keeps the settings the user has already chosen for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationChannel channel = new NotificationChannel("6432", "Push_Notification", NotificationManager.IMPORTANCE_DEFAULT);
                    channel.setDescription("What about the description ?");
                    channel.enableLights(true);
                    channel.setLightColor(Color.RED);
                    channel.enableVibration(true);
                    channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 600, 700, 800, 900});
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(channel);
                    }

                }

                // Holds the map returned by getData(); the keys added after the switch are put
                // through this reference, while the removals go through getData() directly.
                Map<String, String> dataMap = remoteMessage.getData();
                // Each numbered case below either clears title1 or folds it into body as a quoted
                // suffix; cases 43 to 46 and 60 keep it as the notification title.
                String title1 = remoteMessage.getData().get("ContentHeading");

                String typeValue = "";
                if (remoteMessage.getData().containsKey("NotificationTypeValue")) {
                     typeValue = remoteMessage.getData().get("NotificationTypeValue");
                }

                if (!TextUtils.isEmpty(typeValue) && TextUtils.isDigitsOnly(typeValue)) {
                    // Same parsing rule as PushNotificationType: a missing, empty or non-numeric
                    // NotificationTypeValue leaves 0, which falls to the default branch.
                    notificationTypeValue = Integer.parseInt(typeValue);
                }

                // When ContentLink is absent or empty, contentLinkSubstring below keeps its
                // default "t", which case 1 treats as a document.
                String bottomLink1 = "";
                if (remoteMessage.getData().containsKey("ContentLink")) {
                    bottomLink1 = remoteMessage.getData().get("ContentLink");
                }

                // UserName is a comma-separated list of names that is rewritten into bold HTML
                // before the case texts are built around it.
                String body1 = remoteMessage.getData().get("UserName");
                String bgColor = remoteMessage.getData().get("bg_ColorCode");
                String button1Text = "";
                if (remoteMessage.getData().containsKey("btn1_text")) {
                    button1Text = remoteMessage.getData().get("btn1_text");
                }
                String button2Text = "";
                if (remoteMessage.getData().containsKey("btn2_text")) {
                    button2Text = remoteMessage.getData().get("btn2_text");
                }
                String button3Text = "";
                if (remoteMessage.getData().containsKey("btn3_text")) {
                    button3Text = remoteMessage.getData().get("btn3_text");
                }
                if (remoteMessage.getData().containsKey("btn1_link")) {
                    btn1LinkUrl = remoteMessage.getData().get("btn1_link");
                }
                if (remoteMessage.getData().containsKey("btn2_link")) {
                    btn2LinkUrl = remoteMessage.getData().get("btn2_link");
                }
                if (remoteMessage.getData().containsKey("btn3_link")) {
                    btn3LinkUrl = remoteMessage.getData().get("btn3_link");
                }

                String auctionEndDate = remoteMessage.getData().get("url");

                // Worked examples with formatted names A, B: "a,b" gives "<b>A</b> & <b>B</b>";
                // "a,b,c" has length 3, 3 - 2 = 1, giving "<b>A</b>, <b>B</b> &  1 other";
                // "a,b,c,d,e" gives "& 3 others". String.split drops trailing empty pieces, so
                // "a," splits to one element, matches neither branch and stays "a," unformatted.
                if (!TextUtils.isEmpty(body1)) {
                    if (body1.contains(",")) {
                        String[] userName = body1.split(",");

                        if (userName.length == 2) {
                            body1 = "<b>" + CommonUtil.Companion.formatUserName(this, userName[0]) + "</b> & <b>" + CommonUtil.Companion.formatUserName(this, userName[1]) + "</b>";
                        } else if (userName.length > 2) {
                            if ((userName.length - 2) == 1) {
                                body1 = "<b>" + CommonUtil.Companion.formatUserName(this, userName[0]) + "</b>, <b>" + CommonUtil.Companion.formatUserName(this, userName[1]) + "</b> &  1 other";
                            } else
                                body1 = "<b>" + CommonUtil.Companion.formatUserName(this, userName[0]) + "</b>, <b>" + CommonUtil.Companion.formatUserName(this, userName[1]) + "</b> & " + (userName.length - 2) + " others";
                        }
                    } else {
                        body1 = "<b>" + CommonUtil.Companion.formatUserName(this, body1) + "</b>";
                    }
                }

                // Keeps only the last character of ContentLink, so a link ending in "/v" yields
                // "v"; case 1 uses it to choose between the document and video wording.
                String contentLinkSubstring = "t";
                if (!TextUtils.isEmpty(bottomLink1)) {
                    if (bottomLink1 != null) {
                        contentLinkSubstring = bottomLink1.substring(bottomLink1.length() - 1);
                    }
                }
                // NotificationTypeValue selects the wording; values with no case, including the 0
                // left by a missing or non-numeric value, go to the default branch, which reads
                // title and desc straight from the payload or builds a countdown.
                switch (notificationTypeValue) {
                    // Example: ContentLink ending in "c", UserName "x" formatted to X,
                    // ContentHeading "Intro" gives body `<b>X</b> rated this video: "Intro"`,
                    // header "Content Rating" and a null title, so the app name becomes the title.
                    case 1: {
                        // A ContentLink ending in any other character leaves body null, and the
                        // title is then not appended to it.
                        switch (contentLinkSubstring) {
                            case "t":
                            case "p":
                                body = body1 + " rated this document";
                                break;
                            case "v":
                            case "c":
                                body = body1 + " rated this video";
                                break;
                        }
                        if (body != null && !TextUtils.isEmpty(title1)) {
                            body += ": \"" + title1 + "\"";
                        }
                        header = "Content Rating";
                        title1 = null;
                        break;
                    }
                    // These cases only clear the title and leave header and body null, so the
                    // posting code finds both title and body empty, logs
                    // Blank_Notification_Received and shows nothing; cases 14, 16 and 17 behave
                    // the same way.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                        title1 = null;
                        break;
                    // The follow text goes into the title rather than the body;
                    // fromHtml(...).toString() drops the bold tags, so the title shows plain
                    // names, and the null body makes the content text empty.
                    case 4: {
                        title1 = CommonUtil.Companion.fromHtml(body1 + " started following you").toString();
                        header = "Following";
                        body = null;
                        break;
                    }
                    // header briefly holds the quoted title suffix before it is replaced by the
                    // display name. Example: ContentHeading "Algebra" gives body `<b>X</b>
                    // enrolled in your course: "Algebra"`; an empty heading adds nothing.
                    case 7:
                    case 9:
                    case 10:
                    case 11: {
                        body = body1 + " enrolled in your course";
                        header = (TextUtils.isEmpty(title1)) ? ("") : (": \"" + title1 + "\"");
                        body += header;
                        header = "Enrolled Course";
                        title1 = null;
                        break;
                    }
                    // Same suffix pattern as the enrolled cases: the heading, when present, is
                    // appended in quotes after "attempted this test" and the title is cleared.
                    case 12: {
                        body = body1 + " attempted this test";
                        header = (TextUtils.isEmpty(title1)) ? ("") : (": \"" + title1 + "\"");
                        body += header;
                        header = "Attempted Test";
                        title1 = null;
                        break;
                    }
                    // Example: ContentHeading "Notes" gives `<b>X</b> uploaded: "Notes"`; without
                    // a heading the body ends at "uploaded".
                    case 13: {
                        body = body1 + " uploaded";
                        header = (TextUtils.isEmpty(title1)) ? ("") : (": \"" + title1 + "\"");
                        body += header;
                        header = "Content Uploaded";
                        title1 = null;
                        break;
                    }
                    case 14:
                        title1 = null;
                        break;
                    case 15: {
                        body = body1 + " published new course";
                        header = (TextUtils.isEmpty(title1)) ? ("") : (": \"" + title1 + "\"");
                        body += header;
                        header = "Course Published";
                        title1 = null;
                        break;
                    }
                    case 16:
                    case 17:
                        title1 = null;
                        break;
                    // Cases 18 to 23 repeat the suffix pattern with their own verb and header;
                    // only the verb text and the header differ between them.
                    case 18: {
                        body = body1 + " asked a question";
                        header = (TextUtils.isEmpty(title1)) ? ("") : (": \"" + title1 + "\"");
                        body += header;
                        header = "Forum Question Asked";
                        title1 = null;
                        break;
                    }
                    case 19: {
                        body = body1 + " raised a request for content";
                        header = (TextUtils.isEmpty(title1)) ? ("") : (": \"" + title1 + "\"");
                        body += header;
                        header = "Raised a Demand";
                        title1 = null;
                        break;
                    }
                    case 20: {
                        body = body1 + " answered your question";
                        header = (TextUtils.isEmpty(title1)) ? ("") : (": \"" + title1 + "\"");
                        body += header;
                        header = "Forum Answer";
                        title1 = null;
                        break;
                    }
                    case 21: {
                        body = body1 + " replied to your answer";
                        header = (TextUtils.isEmpty(title1)) ? ("") : (": \"" + title1 + "\"");
                        body += header;
                        header = "Forum Reply";
                        title1 = null;
                        break;
                    }
                    case 22: {
                        body = body1 + " upvoted your answer";
                        header = (TextUtils.isEmpty(title1)) ? ("") : (": \"" + title1 + "\"");
                        body += header;
                        header = "Answer Upvoted";
                        title1 = null;
                        break;
                    }
                    case 23: {
                        body = body1 + " downvoted your answer";
                        header = (TextUtils.isEmpty(title1)) ? ("") : (": \"" + title1 + "\"");
                        body += header;
                        header = "Answer Downvote";
                        title1 = null;
                        break;
                    }
                    // Cases 43 to 46 leave title1 as ContentHeading; their extra value comes from
                    // another payload key, and a missing key is concatenated as the text "null".
                    case 43: {
                        body = "Trending question in " + remoteMessage.getData().get("categoryName") + " study group";
                        header = "Trending Question";
                        break;
                    }
                    // Example: avgscore "12" and maxScore "20" give "Can you beat 12/20(average
                    // score)?", with no space before the parenthesis.
                    case 44: {
                        body = "Can you beat " + remoteMessage.getData().get("avgscore") + "/" + remoteMessage.getData().get("maxScore") + "(average score)?";
                        header = "Recommended Test";
                        break;
                    }
                    case 45: {
                        body = "Trending with " + remoteMessage.getData().get("Views") + " views";
                        header = "Recommended Content";
                        break;
                    }
                    case 46: {
                        body = "Check out " + remoteMessage.getData().get("categoryName") + " course recommended for you";
                        header = "New Course";
                        break;
                    }
                    // Only the header is set; title1 keeps ContentHeading, so the notification
                    // shows the heading with empty content text, or is logged as blank when the
                    // heading is empty too.
                    case 60: {
                        header = "Purchased Notification";
                        body = null;
                        break;
                    }
                    // A non-empty timer_EndDateTime builds a countdown notification; otherwise the
                    // title, desc and NotificationTypeName keys are used as they are, and a
                    // matching type name also triggers the purchase broadcast.
                    default: {
                        if (remoteMessage.getData().containsKey("timer_EndDateTime") && remoteMessage.getData().get("timer_EndDateTime") != null &&
                                !TextUtils.isEmpty(remoteMessage.getData().get("timer_EndDateTime"))) {
                            // Countdown notification running until timer_EndDateTime

                            Log.d("MyFirebaseMsgService", "showNotification: ......1");
                            analytics.logEvent("Notifiation_timer", null);
                            Log.d("MyFirebaseMsgService", "showTimerNotification: ----3");
                            String auctionEndDateString = remoteMessage.getData().get("timer_EndDateTime");
                            String color = remoteMessage.getData().get("bg_ColorCode");

                            String contentLink = " ";
                            String btn1Lbl = "";
                            if (remoteMessage.getData().containsKey("btn1_link")) {
                                contentLink = remoteMessage.getData().get("btn1_link");
                            }

                            String contentTitle = remoteMessage.getData().get("title");
                            String content1Txt = remoteMessage.getData().get("subHeadingTitle");
                            btn1Lbl = remoteMessage.getData().get("btn1_text");

                            // Defaults to 30 * 60 * 1000 = 1,800,000 ms, used when the end time is
                            // unparsable or not in the future. The pattern is read in the device's
                            // default locale and time zone, so an end time 90 seconds ahead gives
                            // 90,000 ms.
                            long timerMillisecond = 30 * 60 * 1000;
                            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            if (auctionEndDateString != null) {
                                try {
                                    Date dater = sd.parse(auctionEndDateString);
                                    Date today = new Date();

                                    // An end time at or before now keeps the 30-minute default
                                    // instead of counting down from zero.
                                    if (dater != null && dater.getTime() > today.getTime()) {
                                        long diff = dater.getTime() - today.getTime();
                                        timerMillisecond = diff;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }

                            // The custom layout carries the title, subtitle and a chronometer;
                            // countdown mode exists only on API 24 and later, so older devices
                            // hide the timer view instead of showing it counting up.
                            RemoteViews smallView = new RemoteViews(this.getPackageName(), LayoutRes.timer_notification_layout);
                            smallView.setTextViewText(ViewIds.tvContentName, contentTitle);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                smallView.setChronometerCountDown(ViewIds.timerTV, true);
                            } else {
                                smallView.setViewVisibility(ViewIds.timerTV, View.GONE);
                            }
                            smallView.setTextViewText(ViewIds.tvSubText, content1Txt);
                            long millisecond = timerMillisecond;
                            // The chronometer base is on the elapsedRealtime clock, so adding the
                            // remaining milliseconds makes the display reach zero at the end time
                            // even though the wall clock is not used.
                            smallView.setChronometer(ViewIds.timerTV, SystemClock.elapsedRealtime() + millisecond, null, true);

                            preferences.edit().putInt("IS_RUNNING", 0).apply();

                            Random rand = new Random();
                            // nextInt(10000) returns 0 to 9999, so ids fall in 1 to 10000. Here
                            // the id only travels in the intent extras, because the countdown
                            // itself is posted under the fixed id 6432.
                            int notificationID = rand.nextInt(10000) + 1;
                            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel channel = new NotificationChannel("6432", "Push_Notification", NotificationManager.IMPORTANCE_DEFAULT);
                                notificationManager.createNotificationChannel(channel);
                            }

                            Log.d("MyFirebaseMsgService", "showTimerNotification: ------");
                            Bundle contentBundle = new Bundle();
                            // The whole payload goes to the receiver activity as JSON, and the
                            // TIMER_NOT marker lets that activity tell countdown taps from
                            // ordinary ones.
                            contentBundle.putString("notification_string", new Gson().toJson(remoteMessage.getData()));
                            contentBundle.putString("TIMER_NOT", "TIMER_NOT");
                            contentBundle.putInt("notification_id", notificationID);
                            Intent contentIntent = new Intent(this, NotificationRecieverActivity.class);
                            contentIntent.setAction("notification_action_content");
                            contentIntent.putExtras(contentBundle);
                            PendingIntent contentPendingIntent = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Each PendingIntent gets a random request code so
                                // FLAG_UPDATE_CURRENT does not overwrite the extras of another
                                // live intent with the same code. FLAG_IMMUTABLE exists from API
                                // 23, which is why older devices get the same flags without it.
                                contentPendingIntent = PendingIntent.getActivity(getApplicationContext(), rand.nextInt(10000) + 1, contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                contentPendingIntent = PendingIntent.getActivity(getApplicationContext(), rand.nextInt(10000) + 1, contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                            // Both the coloured background and the timer view open the same
                            // content intent, since taps on a custom view go only to the views
                            // that have their own click intent.
                            smallView.setOnClickPendingIntent(ViewIds.parentColorNot, contentPendingIntent);
                            smallView.setOnClickPendingIntent(ViewIds.timerTV, contentPendingIntent);

                            Bundle iconButton1Bundle = new Bundle();
                            iconButton1Bundle.putString("notification_button_link_1", contentLink);
                            iconButton1Bundle.putString("TIMER_NOT", "TIMER_NOT");
                            iconButton1Bundle.putString("notification_string", new Gson().toJson(remoteMessage.getData()));
                            iconButton1Bundle.putInt("notification_id", notificationID);

                            Intent iconButton1Intent = new Intent(getApplicationContext(), NotificationRecieverActivity.class);
                            iconButton1Intent.setAction("notification_action_button");
                            iconButton1Intent.putExtras(iconButton1Bundle);
                            PendingIntent iconButton1Pending = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                iconButton1Pending = PendingIntent.getActivity(getApplicationContext(), rand.nextInt(10000) + 1, iconButton1Intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                iconButton1Pending = PendingIntent.getActivity(getApplicationContext(), rand.nextInt(10000) + 1, iconButton1Intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                            // Auto-cancel is off, so a tap leaves the notification in place, and
                            // setOnlyAlertOnce keeps later updates to the same notification from
                            // sounding again.
                            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "6432");
                            mBuilder.setSmallIcon(DrawableResources.ic_valmerix_notification);
                            mBuilder.setAutoCancel(false);
                            mBuilder.setSubText(content1Txt);

                            mBuilder.setOnlyAlertOnce(true);
                            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                            mBuilder.setSound(defaultSoundUri);

                            // DecoratedCustomViewStyle wraps smallView in the system header and
                            // action row, which is where the single button added below appears.
                            mBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

                            // The button label comes straight from btn1_text and its link from
                            // btn1_link, defaulting to a single space when that key is missing.
                            mBuilder.addAction(0, btn1Lbl, iconButton1Pending);
                            mBuilder.setContentIntent(contentPendingIntent);

                            // Only a value starting with "#" takes the custom coloured layout;
                            // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000", and
                            // any other text throws, is caught and leaves the notification
                            // unposted.
                            if (color != null && !TextUtils.isEmpty(color) && color.startsWith("#")) {
                                try {
                                    mBuilder.setOngoing(true);
                                    mBuilder.setAutoCancel(false);
                                    int colorInt = Color.parseColor(color);
                                    smallView.setInt(ViewIds.parentColorNot, "setBackgroundColor", colorInt);
                                    mBuilder.setCustomContentView(smallView);

                                    // Posting under the fixed id 6432 means each new coloured
                                    // countdown replaces the previous one rather than stacking
                                    // beside it.
                                    notificationManager.notify(6432, mBuilder.build());
                                } catch ( Exception e)
                                {

                                }

                                // Posted on the main looper with a delay equal to the remaining
                                // time, so TimerTextUpdater runs once when the countdown reaches
                                // zero, whether or not the notify above succeeded.
                                Handler android_handler = new Handler(Looper.getMainLooper());
                                android_handler.postDelayed(new TimerTextUpdater(smallView, notificationManager), millisecond);

                            } else {
                                // Without a usable colour this branch posts nothing itself: it
                                // prepares a standard ongoing notification with text "00:00:00"
                                // and hands the builder, duration and manager to TimerStarter,
                                // which runs one second later on the main thread.
                                if (TextUtils.isEmpty(contentTitle)) {
                                    mBuilder.setContentTitle(this.getString(StringResources.app_name));
                                } else {
                                    mBuilder.setContentTitle(contentTitle);
                                }
                                mBuilder.setContentText("00:00:00");

                                mBuilder.setOngoing(true);

                                Handler mainHandler = new Handler(Looper.getMainLooper());
                                mainHandler.postDelayed(new TimerStarter(MyFirebaseMessagingService.this, millisecond, mBuilder, notificationManager), 1000);
                            }
                            // Clearing all three makes the shared code after the switch see an
                            // empty title and body, so it logs a blank notification instead of
                            // posting a second one next to the countdown.
                            title1 = null;
                            header = null;
                            body = null;
                            break;
                        } else {
                            String name = "";
                            if (remoteMessage.getData().containsKey("NotificationTypeName")) {
                                name = remoteMessage.getData().get("NotificationTypeName");
                            }

                            // The match ignores case. When the app is in the foreground an
                            // implicit "purchased_broadcast" intent is sent; otherwise the
                            // broadcast goes explicitly to PurchasedThroughCRMLinkReceiver, and
                            // the preference flag is stored in both cases.
                            if (name != null && name.equalsIgnoreCase("NowInfinityMember")) {
                                preferences.edit().putBoolean("offline_subscription__recieved", true).apply();
                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                mFirebaseAnalytics.logEvent("Notification_sentbradcast", null);
                                if (CommonUtil.Companion.isAppInForeground(this)) {
                                    Intent intent1 = new Intent("purchased_broadcast");
                                    sendBroadcast(intent1);
                                } else {
                                    Intent intent = new Intent(this, PurchasedThroughCRMLinkReceiver.class);
                                    sendBroadcast(intent);
                                }

                            }

                            // In this branch the type name becomes the notification name, and
                            // title and desc are shown without any HTML rewriting of the user
                            // names.
                            header = remoteMessage.getData().containsKey("NotificationTypeName") ? remoteMessage.getData().get("NotificationTypeName") : null;
                            title1 = remoteMessage.getData().get("title");
                            body = remoteMessage.getData().get("desc");
                            break;
                        }
                    }
                }
                // The payload is rewritten before it is serialized for the receiver activity: raw
                // title, desc and CreatedDateTime are removed, and the computed title, flattened
                // description, name and receive time are added under new keys.
                remoteMessage.getData().remove("title");
                remoteMessage.getData().remove("desc");
                remoteMessage.getData().remove("CreatedDateTime");
                dataMap.put("NotificationTitle", title1);
                if (!TextUtils.isEmpty(body))
                    dataMap.put("NotificationDesc", CommonUtil.Companion.fromHtml(body).toString());
                else
                    dataMap.put("NotificationDesc", "");
                dataMap.put("NotificationName", header);
                // Month/day/year with a 12-hour clock and AM/PM marker; Locale.US keeps the marker
                // in English whatever the device language.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                dataMap.put("ReceivedDateTime", sdf.format(cal.getTime()));
                String bannerImage;
                if (remoteMessage.getData().containsKey("BannerImage"))
                    bannerImage = remoteMessage.getData().get("BannerImage");
                else
                    bannerImage = "";
                String userImage;
                if (remoteMessage.getData().containsKey("UserImage"))
                    userImage = remoteMessage.getData().get("UserImage");
                else
                    userImage = "";
                // When both images are given, the URLs are not checked with isValidUrl; a single
                // image must pass that check, and a banner takes precedence over a user image. A
                // malformed URL in the first case ends up as a failed download in the task.
                if (!TextUtils.isEmpty(userImage) && !TextUtils.isEmpty(bannerImage)) {
                    ImageNotificationTask task = new ImageNotificationTask(MyFirebaseMessagingService.this, title1, body, header, dataMap, userImage, bannerImage);
                    task.execute();
                } else if (!TextUtils.isEmpty(bannerImage) && URLUtil.isValidUrl(bannerImage)) {
                    ImageNotificationTask task = new ImageNotificationTask(MyFirebaseMessagingService.this, title1, body, header, dataMap, "", bannerImage);
                    task.execute();
                } else if (!TextUtils.isEmpty(userImage) && URLUtil.isValidUrl(userImage)) {
                    ImageNotificationTask task = new ImageNotificationTask(MyFirebaseMessagingService.this, title1, body, header, dataMap, userImage, "");
                    task.execute();
                } else {

                    // Direct path with no images. The type is logged as its decimal text, for
                    // example "13", and the name may be null for cases that set no header.
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("type", notificationTypeValue + "");
                    eventBundle.putString("Notification_Name", header);

                    analytics.logEvent("Push_Notification_Received", eventBundle);

                    // Both empty means nothing is shown; this is how the cases that only clear
                    // title1, and the countdown branch, avoid posting here.
                    if (TextUtils.isEmpty(body) && TextUtils.isEmpty(title1)) {
                        Bundle eventBundle1 = new Bundle();
                        eventBundle1.putString("Notification_Name", header);

                        analytics.logEvent("Blank_Notification_Received", eventBundle1);
                    } else {

                        // The first-notification event is logged once, then blocked by the stored
                        // flag for as long as the preferences are kept.
                        if (!preferences.getBoolean("first_push_notification_received", false)) {
                            analytics.logEvent("Push_First_Notification_Received", null);
                            preferences.edit().putBoolean("first_push_notification_received", true).apply();
                        }

                        Random rand = new Random();
                        int notificationID = rand.nextInt(10000) + 1;
                        Bundle contentBundle = new Bundle();
                        // Serialized after the rewrite above, so the receiver activity sees
                        // NotificationTitle, NotificationDesc, NotificationName and
                        // ReceivedDateTime instead of title and desc.
                        contentBundle.putString("notification_string", new Gson().toJson(remoteMessage.getData()));
                        contentBundle.putInt("notification_id", notificationID);

                        Bundle button1BundleIcon1 = new Bundle();
                        Bundle button2BundleIcon2 = new Bundle();
                        Bundle button3BundleIcon3 = new Bundle();
                        button1BundleIcon1.putString("notification_string", new Gson().toJson(remoteMessage.getData()));
                        // Each button bundle uses its own link key with suffix _1, _2 or _3, so
                        // the receiver activity can tell which button was tapped from the key name
                        // alone.
                        button1BundleIcon1.putString("notification_button_link_1", btn1LinkUrl);
                        button1BundleIcon1.putInt("notification_id", notificationID);

                        button2BundleIcon2.putString("notification_string", new Gson().toJson(remoteMessage.getData()));
                        button2BundleIcon2.putString("notification_button_link_2", btn2LinkUrl);
                        button2BundleIcon2.putInt("notification_id", notificationID);

                        button3BundleIcon3.putString("notification_string", new Gson().toJson(remoteMessage.getData()));
                        button3BundleIcon3.putString("notification_button_link_3", btn3LinkUrl);
                        button3BundleIcon3.putInt("notification_id", notificationID);

                        Intent contentIntent = new Intent(this, NotificationRecieverActivity.class);
                        contentIntent.setAction("notification_action_content");
                        contentIntent.putExtras(contentBundle);
                        PendingIntent contentPendingIntent = null;
                        // If creating the content intent throws, it stays null and the
                        // notification is posted with no tap action.
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                contentPendingIntent = PendingIntent.getActivity(this, rand.nextInt(10000) + 1, contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                contentPendingIntent = PendingIntent.getActivity(this, rand.nextInt(10000) + 1, contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                        } catch (Exception e) {

                        }

                        Intent iconButton1Intent = new Intent(this, NotificationRecieverActivity.class);
                        iconButton1Intent.setAction("notification_action_button");
                        iconButton1Intent.putExtras(button1BundleIcon1);
                        Intent iconButton2Intent = new Intent(this, NotificationRecieverActivity.class);
                        iconButton2Intent.setAction("notification_action_button");
                        iconButton2Intent.putExtras(button2BundleIcon2);
                        Intent iconButton3Intent = new Intent(this, NotificationRecieverActivity.class);
                        iconButton3Intent.setAction("notification_action_button");
                        iconButton3Intent.putExtras(button3BundleIcon3);
                        PendingIntent iconButton1Pending, iconButton2Pending, iconButton3Pending;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            iconButton1Pending = PendingIntent.getActivity(this, rand.nextInt(10000) + 1, iconButton1Intent,
                                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            iconButton2Pending = PendingIntent.getActivity(this, rand.nextInt(10000) + 1, iconButton2Intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            iconButton3Pending = PendingIntent.getActivity(this, rand.nextInt(10000) + 1, iconButton3Intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            iconButton1Pending = PendingIntent.getActivity(this, rand.nextInt(10000) + 1, iconButton1Intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                            iconButton2Pending = PendingIntent.getActivity(this, rand.nextInt(10000) + 1, iconButton2Intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                            iconButton3Pending = PendingIntent.getActivity(this, rand.nextInt(10000) + 1, iconButton3Intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                        }

                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "6432");
                        mBuilder.setSmallIcon(DrawableResources.ic_valmerix_notification);
                        // An empty or null title falls back to the app name, and the expanded
                        // BigTextStyle title below uses the same rule.
                        mBuilder.setContentTitle(TextUtils.isEmpty(title1) ? this.getString(StringResources.app_name) : title1);
                        // fromHtml renders the <b> tags built from the user names as bold text
                        // instead of showing them literally.
                        mBuilder.setContentText(CommonUtil.Companion.fromHtml(body));

                        mBuilder.setAutoCancel(false);
                        mBuilder.setSound(defaultSoundUri);

                        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), DrawableResources.notification_large_new));

                        mBuilder.setContentIntent(contentPendingIntent);
                        // Only labels with text become buttons, so a payload with btn2_text alone
                        // shows a single button that still carries button 2's link.
                        if (!TextUtils.isEmpty(button1Text))
                            mBuilder.addAction(0, button1Text, iconButton1Pending);

                        if (!TextUtils.isEmpty(button2Text))
                            mBuilder.addAction(0, button2Text, iconButton2Pending);

                        if (!TextUtils.isEmpty(button3Text))
                            mBuilder.addAction(0, button3Text, iconButton3Pending);

                        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                        bigText.setBigContentTitle(TextUtils.isEmpty(title1) ? this.getString(StringResources.app_name) : title1);
                        bigText.bigText(CommonUtil.Companion.fromHtml(body));
                        mBuilder.setStyle(bigText);
                        // Fetched again because the earlier assignment only happens on API 26 and
                        // later.
                        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            try {
                                // When timer_EndDateTime is present with a value, nothing is
                                // posted here for any case; only an empty value or a missing key
                                // lets the notification through.
                                if (remoteMessage.getData().containsKey("timer_EndDateTime")) {
                                    if (TextUtils.isEmpty(remoteMessage.getData().get("timer_EndDateTime"))) {
                                        Log.d("MyFirebaseMsgService", "showNotification: ----4");
                                        // Suppresses a repeat of the last shown body, compared
                                        // ignoring case against the raw HTML text. A null body
                                        // never matches, and storing null removes the entry, so
                                        // title-only notifications such as case 4 are always
                                        // shown.
                                        if (!preferences.getString("notification_string", "").equalsIgnoreCase(body)) {
                                            notificationManager.cancel(notificationID);
                                            notificationManager.notify(notificationID, mBuilder.build());
                                            preferences.edit().putString("notification_string", body).apply();
                                            analytics.logEvent("Push_Notification_Displayed", eventBundle);
                                        }

                                    }
                                } else {
                                    Log.d("MyFirebaseMsgService", "showNotification: -----5");
                                    if (!preferences.getString("notification_string", "").equalsIgnoreCase(body)) {
                                        notificationManager.cancel(notificationID);
                                        notificationManager.notify(notificationID, mBuilder.build());
                                        preferences.edit().putString("notification_string", body).apply();
                                        if (body != null) {
                                            // Logs the body length with a leading underscore, so a
                                            // 42-character body is sent as "_42".
                                            eventBundle.putString("descl", "_" + body.length());
                                        }
                                        analytics.logEvent("Push_Notification_Displayed", eventBundle);

                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }

            } else if (formattedMessageCode == 3) {
                // The local names do not match the keys: body holds UserId, bannerImage holds
                // UserImage, userImage holds ActionString and videoLink holds SaveMessage, and
                // each is stored under the chat_ key shown next to it.
                String chatUserName = remoteMessage.getData().get("UserName");
                String body = remoteMessage.getData().get("UserId");
                String bannerImage = remoteMessage.getData().get("UserImage");
                String userImage = remoteMessage.getData().get("ActionString");
                String videoLink = remoteMessage.getData().get("SaveMessage");
                String text = "0";

                Bundle data = new Bundle();
                data.putString("chat_user_id", body);
                data.putString("chat_user_name", chatUserName);
                data.putString("chat_user_image", bannerImage);
                data.putString("chat_user_message", videoLink);
                data.putString("chat_user_action", userImage);
                // chat_block_setting is always "0" for chat messages arriving through this path.
                data.putString("chat_block_setting", text);

                // A missing ActionString adds no placeholder; the broadcast is still sent.
                if (userImage != null && userImage.contains("accepted")) {
                    data.putString("placeholder", userImage);
                }

                try {
                    Intent intent = new Intent(this, ChatMessageReceiver.class);
                    intent.putExtras(data);
                    // An ordered broadcast delivers to one receiver at a time, in priority order,
                    // so a receiver can pass on or stop the chat data.
                    sendOrderedBroadcast(intent, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Set once per service instance; on API 26 and later the channel's sound governs what plays,
     * so setSound mainly affects older devices.
     */
    public final Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    /**
     * Null until onMessageReceived or onNewToken assigns it; the inner task's onPostExecute
     * dereferences it, relying on the assignment that happened before the task was created.
     */
    public SharedPreferences preferences;

    // Downloads the user and banner images off the main thread, then posts the notification with them.
    @SuppressLint("StaticFieldLeak")
    public final class ImageNotificationTask extends AsyncTask<Void, Void, Bitmap[]> {
        /**
         * The rewritten payload map; onPostExecute serializes it for the content tap and reads the
         * button keys and timer_EndDateTime from it.
         */
        public final Map<String, String> data;
        public final Context context;
        public final String userImageUrl;
        public final String bannerImageUrl;
        public final String title;
        public final String description;
        public final String notificationName;

        public ImageNotificationTask(Context context, String title, String description,
                              String header, Map<String, String> dataMap, String userImage, String bannerImage) {
            this.context = context;
            this.data = dataMap;
            this.userImageUrl = userImage;
            this.bannerImageUrl = bannerImage;
            this.title = title;
            this.description = description;
            this.notificationName = header;

            // Logged when the task is created, paired with ShowImageNotification_e at the end of
            // onPostExecute, so a start without an end marks a task that never finished.
            analytics.logEvent("ShowImageNotification_s", null);
        }

        /**
         * Runs on a worker thread. With one URL empty, the other image goes into slot 0 and any
         * IOException returns null; with both URLs, slot 0 is the user image and slot 1 the
         * banner, and a failed download leaves its slot null.
         */
        @Override
        public final Bitmap[] doInBackground(Void... voids) {
            Bitmap[] bitmaps = new Bitmap[2];
            if (TextUtils.isEmpty(userImageUrl) || TextUtils.isEmpty(bannerImageUrl)) {
                try {
                    // No timeout is set, so a stalled server blocks this worker for the default
                    // socket timeout.
                    URL url = new URL(TextUtils.isEmpty(userImageUrl) ? bannerImageUrl : userImageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try {
                        connection.setDoInput(true);
                        connection.connect();
                        try (InputStream inputStream = connection.getInputStream()) {
                            // decodeStream returns null for data that is not a decodable image,
                            // which gives a null slot without an exception.
                            bitmaps[0] = BitmapFactory.decodeStream(inputStream);
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmaps = null;
                }

            } else {
                // Each image is fetched separately, so a failure on the user image still lets the
                // banner download and vice versa.
                for (int i = 0; i < 2; i++) {
                    try {
                        String imageUrl = (i == 0) ? userImageUrl : bannerImageUrl;
                        URL url = new URL(imageUrl);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        try {
                            connection.setDoInput(true);
                            connection.connect();
                            try (InputStream inputStream = connection.getInputStream()) {
                                bitmaps[i] = BitmapFactory.decodeStream(inputStream);
                            }
                        } finally {
                            connection.disconnect();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Reports both URLs and the notification name, then continues with the
                        // next image instead of discarding the array.
                        Bundle firebundle = new Bundle();
                        firebundle.putString("img_url", bannerImageUrl);
                        firebundle.putString("img_link", userImageUrl);
                        firebundle.putString("title", notificationName);

                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                        analytics.logEvent("notif_bckgrnd_firba", firebundle);
                    }
                }
            }

            // Possible shapes: null after a single-image failure, one bitmap in slot 0 with slot 1
            // null, or user and banner bitmaps in slots 0 and 1, either of which may be null.
            return bitmaps;
        }

        /**
         * Runs on the main thread, where building and posting the notification happens after the
         * downloads are done.
         */
        @Override
        public final void onPostExecute(Bitmap[] bitmaps) {
            super.onPostExecute(bitmaps);
            Bundle eventBundle = new Bundle();
            eventBundle.putString("Notification_Name", notificationName);

            analytics.logEvent("Push_Notification_Received", eventBundle);

            // Label defaults are empty, so a missing key adds no button. Keys present with an
            // empty value add no button either.
            String button1Text = "", button2Text = "", button3Text = "";
            // Link defaults here are a single space, unlike the empty strings used on the direct
            // path, so the receiver gets " " for a button whose link key is missing.
            String btn1LinkUrl = " ", btn2LinkUrl = " ", btn3LinkUrl = " ";

            if (data.containsKey("btn1_text"))
                button1Text = data.get("btn1_text");
            if (data.containsKey("btn2_text"))
                button2Text = data.get("btn2_text");
            if (data.containsKey("btn3_text"))
                button3Text = data.get("btn3_text");
            if (data.containsKey("btn1_link"))
                btn1LinkUrl = data.get("btn1_link");
            if (data.containsKey("btn2_link"))
                btn2LinkUrl = data.get("btn2_link");
            if (data.containsKey("btn3_link"))
                btn3LinkUrl = data.get("btn3_link");

            Random rand = new Random();
            int notificationID = rand.nextInt(10000) + 1;

            Bundle button1BundleIcon1 = new Bundle();
            Bundle button2BundleIcon2 = new Bundle();
            Bundle button3BundleIcon3 = new Bundle();
            // Unlike the direct path, these button bundles carry no notification_string, only the
            // link and the id.
            button1BundleIcon1.putString("notification_button_link_1", btn1LinkUrl);
            button1BundleIcon1.putInt("notification_id", notificationID);

            button2BundleIcon2.putString("notification_button_link_2", btn2LinkUrl);
            button2BundleIcon2.putInt("notification_id", notificationID);

            button3BundleIcon3.putString("notification_button_link_3", btn3LinkUrl);
            button3BundleIcon3.putInt("notification_id", notificationID);

            Intent iconButton1Intent = new Intent(context, NotificationRecieverActivity.class);
            iconButton1Intent.setAction("notification_action_button");
            iconButton1Intent.putExtras(button1BundleIcon1);
            Intent iconButton2Intent = new Intent(context, NotificationRecieverActivity.class);
            iconButton2Intent.setAction("notification_action_button");
            iconButton2Intent.putExtras(button2BundleIcon2);
            Intent iconButton3Intent = new Intent(context, NotificationRecieverActivity.class);
            iconButton3Intent.setAction("notification_action_button");
            iconButton3Intent.putExtras(button3BundleIcon3);
            PendingIntent iconButton1Pending, iconButton2Pending, iconButton3Pending;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                iconButton1Pending = PendingIntent.getActivity(context, rand.nextInt(10000) + 1, iconButton1Intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                iconButton2Pending = PendingIntent.getActivity(context, rand.nextInt(10000) + 1, iconButton2Intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                iconButton3Pending = PendingIntent.getActivity(context, rand.nextInt(10000) + 1, iconButton3Intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                iconButton1Pending = PendingIntent.getActivity(context, rand.nextInt(10000) + 1, iconButton1Intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                iconButton2Pending = PendingIntent.getActivity(context, rand.nextInt(10000) + 1, iconButton2Intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                iconButton3Pending = PendingIntent.getActivity(context, rand.nextInt(10000) + 1, iconButton3Intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // The blank check runs after the download, so images fetched for a blank message are
            // discarded and only the blank event is logged.
            if (TextUtils.isEmpty(description) && TextUtils.isEmpty(title)) {
                Bundle eventBundle1 = new Bundle();
                eventBundle1.putString("Notification_Name", notificationName);

                analytics.logEvent("Blank_Notification_Received", eventBundle1);
            } else {
                NotificationCompat.Builder mBuilder;

                Bundle contentBundle = new Bundle();
                contentBundle.putString("notification_string", new Gson().toJson(data));
                contentBundle.putInt("notification_id", notificationID);

                Intent contentIntent = new Intent(context, NotificationRecieverActivity.class);
                contentIntent.setAction("notification_action_content");
                contentIntent.putExtras(contentBundle);

                PendingIntent contentPendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    contentPendingIntent = PendingIntent.getActivity(context, rand.nextInt(10000) + 1, contentIntent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    contentPendingIntent = PendingIntent.getActivity(context, rand.nextInt(10000) + 1, contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                }

                Intent dismissIntent = new Intent(context, NotificationRecieverActivity.class);
                dismissIntent.setAction("notification_action_delete");
                dismissIntent.putExtras(contentBundle);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(context, rand.nextInt(10000) + 1, dismissIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    PendingIntent.getActivity(context, rand.nextInt(10000) + 1, dismissIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Both URLs were given, so bitmaps is never null here; the user image becomes the
                // large icon, falling back to the bundled drawable, and the banner fills the
                // expanded picture.
                if (bitmaps != null && !TextUtils.isEmpty(userImageUrl) && !TextUtils.isEmpty(bannerImageUrl)) {
                    // user image as large icon, banner as big picture
                    mBuilder = new NotificationCompat.Builder(context, "6432");
                    mBuilder.setSmallIcon(DrawableResources.ic_valmerix_notification);
                    mBuilder.setContentTitle(TextUtils.isEmpty(title) ? getString(StringResources.app_name) : title);
                    mBuilder.setContentText(CommonUtil.Companion.fromHtml(description));

                    mBuilder.setAutoCancel(false);
                    mBuilder.setSound(defaultSoundUri);

                    mBuilder.setLargeIcon(bitmaps[0] == null ? BitmapFactory.decodeResource(context.getResources(),
                            DrawableResources.notification_large_new)
                            : bitmaps[0]);
                    mBuilder.setContentIntent(contentPendingIntent);

                    if (!TextUtils.isEmpty(button1Text))
                        mBuilder.addAction(0, button1Text, iconButton1Pending);

                    if (!TextUtils.isEmpty(button2Text))
                        mBuilder.addAction(0, button2Text, iconButton2Pending);

                    if (!TextUtils.isEmpty(button3Text))
                        mBuilder.addAction(0, button3Text, iconButton3Pending);

                    NotificationCompat.BigPictureStyle mBigPictureStyle = new NotificationCompat.BigPictureStyle();
                    String summary = TextUtils.isEmpty(title) ? getString(StringResources.app_name) : title;
                    mBigPictureStyle.setSummaryText(summary);
                    mBigPictureStyle.bigPicture(bitmaps[1]);

                    mBuilder.setStyle(mBigPictureStyle);


                } else if (bitmaps != null && !TextUtils.isEmpty(userImageUrl)) {
                    // user image only: large icon with big text
                    mBuilder = new NotificationCompat.Builder(context, "6432");
                    mBuilder.setSmallIcon(DrawableResources.ic_valmerix_notification);
                    mBuilder.setContentTitle(TextUtils.isEmpty(title) ? getString(StringResources.app_name) : title);
                    mBuilder.setContentText(CommonUtil.Companion.fromHtml(description));

                    mBuilder.setAutoCancel(false);
                    mBuilder.setSound(defaultSoundUri);

                    mBuilder.setLargeIcon(bitmaps[0] == null ? BitmapFactory.decodeResource(context.getResources(),
                            DrawableResources.notification_large_new)
                            : bitmaps[0]);
                    mBuilder.setContentIntent(contentPendingIntent);

                    if (!TextUtils.isEmpty(button1Text))
                        mBuilder.addAction(0, button1Text, iconButton1Pending);

                    if (!TextUtils.isEmpty(button2Text))
                        mBuilder.addAction(0, button2Text, iconButton2Pending);

                    if (!TextUtils.isEmpty(button3Text))
                        mBuilder.addAction(0, button3Text, iconButton3Pending);

                    NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                    String bigContentTitle = TextUtils.isEmpty(title) ? getString(StringResources.app_name) : title;
                    bigText.setBigContentTitle(bigContentTitle);
                    bigText.bigText(CommonUtil.Companion.fromHtml(description));

                    mBuilder.setStyle(bigText);
                } else {
                    // Shadows the field with the same default notification sound.
                    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    mBuilder = new NotificationCompat.Builder(context, "6432");
                    mBuilder.setSmallIcon(DrawableResources.ic_valmerix_notification);
                    mBuilder.setContentTitle(TextUtils.isEmpty(title) ? getString(StringResources.app_name) : title);
                    mBuilder.setContentText(CommonUtil.Companion.fromHtml(description));

                    mBuilder.setAutoCancel(false);
                    mBuilder.setSound(defaultSoundUri);

                    if (bitmaps != null) {
                        mBuilder.setContentIntent(contentPendingIntent);

                        if (!TextUtils.isEmpty(button1Text))
                            mBuilder.addAction(0, button1Text, iconButton1Pending);

                        if (!TextUtils.isEmpty(button2Text))
                            mBuilder.addAction(0, button2Text, iconButton2Pending);

                        if (!TextUtils.isEmpty(button3Text))
                            mBuilder.addAction(0, button3Text, iconButton3Pending);

                        NotificationCompat.BigPictureStyle mBigPictureStyle = new NotificationCompat.BigPictureStyle();
                        String summary = TextUtils.isEmpty(title) ? getString(StringResources.app_name) : title;
                        mBigPictureStyle.setSummaryText(summary);
                        // In single-image mode the banner was stored in slot 0, which is why slot
                        // 0 is used as the big picture here.
                        mBigPictureStyle.bigPicture(bitmaps[0]);
                        mBuilder.setStyle(mBigPictureStyle);
                    } else {
                        mBuilder.setLargeIcon(
                                BitmapFactory.decodeResource(context.getResources(), DrawableResources.notification_large_new));
                        mBuilder.setContentIntent(contentPendingIntent);

                        if (!TextUtils.isEmpty(button1Text))
                            mBuilder.addAction(0, button1Text, iconButton1Pending);

                        if (!TextUtils.isEmpty(button2Text))
                            mBuilder.addAction(0, button2Text, iconButton2Pending);

                        if (!TextUtils.isEmpty(button3Text))
                            mBuilder.addAction(0, button3Text, iconButton3Pending);

                        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                        String bigContentTitle = TextUtils.isEmpty(title) ? getString(StringResources.app_name) : title;
                        bigText.setBigContentTitle(bigContentTitle);
                        bigText.bigText(CommonUtil.Companion.fromHtml(description));

                        mBuilder.setStyle(bigText);
                    }
                }

                // Same timer_EndDateTime gating and duplicate check as the direct path, here
                // comparing the stored string with the description passed to the task.
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    try {
                        if (data.containsKey("timer_EndDateTime")) {
                            Log.d("MyFirebaseMsgService", "onPostExecute:containsKey ");
                            if (TextUtils.isEmpty(data.get("timer_EndDateTime"))) {
                                Log.d("MyFirebaseMsgService", "onPostExecute: isEmpty");
                                if (!preferences.getString("notification_string", "").equalsIgnoreCase(description)) {
                                    notificationManager.cancel(notificationID);
                                    notificationManager.notify(notificationID, mBuilder.build());
                                    preferences.edit().putString("notification_string", description).apply();
                                    analytics.logEvent("Push_Notification_Displayed", eventBundle);
                                }

                            }
                        } else {
                            Log.d("MyFirebaseMsgService", "onPostExecute: ");
                            if (!preferences.getString("notification_string", "").equalsIgnoreCase(description)) {
                                notificationManager.cancel(notificationID);
                                notificationManager.notify(notificationID, mBuilder.build());
                                preferences.edit().putString("notification_string", description).apply();
                                // This extra event is logged only when no timer_EndDateTime key is
                                // present, just before the standard displayed event.
                                analytics.logEvent("Push_Notification_Displayed823", null);

                                analytics.logEvent("Push_Notification_Displayed", eventBundle);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // Logged whether the notification was posted, suppressed as a duplicate or treated as
            // blank.
            analytics.logEvent("ShowImageNotification_e", null);
        }
    }

    /**
     * Removes the update_device_token_hit entry on every new token, then sends the new token with
     * the cached user token only when one is stored; without a user token the new token is not
     * sent from here.
     */
    @Override
    public final void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        try {
            UserCacheManager cacheManager = new UserCacheManager(MyFirebaseMessagingService.this);
            // onNewToken can run before any message has arrived, when the field is still null, so
            // it is assigned here as well.
            if(preferences == null)
            {
                preferences = PreferenceManager.getDefaultSharedPreferences(MyFirebaseMessagingService.this);
            }
            preferences.edit().remove("update_device_token_hit").apply();
            if (!TextUtils.isEmpty(cacheManager.getUserToken())) {
                CommonUtil.Companion.updateDeviceToken(MyFirebaseMessagingService.this, token, cacheManager.getUserToken());
            }
        } catch (Exception e) {
            // Any failure while creating the cache manager or sending the token is only printed,
            // and the token is not retried here.
            e.printStackTrace();
        }
    }
}
