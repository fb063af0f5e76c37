/*
 * Builds and posts a daily study-progress notification when its alarm fires. The message depends
 * on yesterday's study time from study_duration and on study_progress_Case_id. The receiver
 * advances this id so that successive days rotate through achieved, missed-once and busy messages.
 * Once a notification is built, it empties the viewed doc, video and test sets and zeroes
 * study_duration. It then posts the notification with a tap intent to StudyActivity that carries a
 * notification type id and name. All state lives in default shared preferences, and each write is
 * applied separately.
 */
package com.valmerix.callback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.activity.StudyActivity;
import com.valmerix.util.CommonUtil;

import java.util.HashSet;

public class AlarmReciever extends BroadcastReceiver {
    public Context context;
    public SharedPreferences prefs;

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE);
        // Notification channels are needed from Android 8.0; creating a channel whose id already
        // exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("study_progress_channel_id_01", "Alarm Manager", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Learning Alarm");
            ((NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // The alarm flag is cleared on every firing, before any early return below.
        this.prefs.edit().putBoolean("study_progress_alarm_set", false).apply();
        // study_duration holds seconds and becomes whole minutes only above 60: 45 s or 60 s give
        // 0, while 630 s gives 10.
        int caseId = this.prefs.getInt("study_progress_Case_id", 0);
        long studyDuration = 0;
        long durationSeconds = this.prefs.getLong("study_duration", 0);
        if (durationSeconds > 60) {
            studyDuration = durationSeconds / 60;
        }
        String docsText = "";
        String learningTime = this.prefs.getString("learningTime", "");

        // A notification follows when at least 10 minutes were studied or the case id is not 4.
        // With case 4 and under 10 minutes, the receiver returns without resetting any counters.
        if (studyDuration >= 10 || caseId != 4) {
            this.prefs.edit().putBoolean("study_progress_should_show", true).apply();
            String title;
            String message;
            if (studyDuration >= 10) {
                this.prefs.edit().putBoolean("study_progress_have_hit_one_streak", true).apply();
                int testCount = this.prefs.getStringSet("viewed_test_list", new HashSet<>()).size();
                int videoCount = this.prefs.getStringSet("viewed_video_list", new HashSet<>()).size();
                int docCount = this.prefs.getStringSet("viewed_doc_list", new HashSet<>()).size();
                // With 1 doc, 2 videos and 3 tests viewed, the detailed message reads "1 docs & 2
                // videos plus attempting 3 tests."; a zero count drops its part.
                String testsText = testCount > 0 ? ("plus attempting " + testCount + " tests.") : "";
                String videosText = videoCount > 0 ? ("& " + videoCount + " videos ") : "";
                if (docCount > 0) {
                    docsText = docCount + " docs ";
                }
                // Goal days alternate. From case 1 the detailed message is shown and the case
                // resets to 0; from any other case the short message is shown and the case becomes
                // 1.
                if (caseId != 0) {
                    if (caseId == 1) {
                        message = ("You achieved your 10 minutes study goal yesterday while viewing " + docsText + videosText + testsText + " Bet you can do it again today?");
                        this.prefs.edit().putInt("study_progress_Case_id", 0).apply();
                        title = "Learning goal achieved for yesterday! ";
                    } else {
                        this.prefs.edit().putInt("study_progress_Case_id", 1).apply();
                        title = "You did it! \ud83c\udfaf";
                        message = "You achieved your 10 minute learning goal yesterday. Can you do it again today?";
                    }
                } else {
                    this.prefs.edit().putInt("study_progress_Case_id", 1).apply();
                    title = "You did it! \ud83c\udfaf";
                    message = "You achieved your 10 minute learning goal yesterday. Can you do it again today?";
                }
            } else {
                // A missed day shows nothing, and resets nothing, unless some earlier day reached
                // the goal.
                if (!this.prefs.getBoolean("study_progress_have_hit_one_streak", false)) {
                    return;
                }
                // From case 3 the busy message is shown and the case moves to 4, which blocks
                // further missed-day notifications until a 10-minute day. From any other case,
                // including 2, the never-miss message is shown and the case becomes 3.
                if (caseId != 2) {
                    if (caseId != 3) {
                        this.prefs.edit().putInt("study_progress_Case_id", 3).apply();
                        title = this.context.getResources().getString(StringResources.never_miss_a_goal);
                        message = CommonUtil.Companion.getUserName(this.context)
                                + " missing out on a habit once is alright but never miss it twice to build healthy habits. Bet you can complete your 10 minutes goal today?";
                    } else {
                        this.prefs.edit().putInt("study_progress_Case_id", 4).apply();
                        this.prefs.edit().putBoolean("study_progress_should_show", false).apply();
                        title = CommonUtil.Companion.getUserName(this.context) + " were you busy yesterday? ";
                        message = "You missed your 10 minutes goal yesterday. But don't worry, study for "
                                + this.prefs.getString("catName", "")
                                + " exam for 10 minutes today to get back into the learning groove!";
                    }
                } else {
                    this.prefs.edit().putInt("study_progress_Case_id", 3).apply();
                    title = this.context.getResources().getString(StringResources.never_miss_a_goal);
                    message = CommonUtil.Companion.getUserName(this.context)
                            + " missing out on a habit once is alright but never miss it twice to build healthy habits. Bet you can complete your 10 minutes goal today?";
                }
            }
            // Counters are reset only when a notification is built, so the next alarm measures a
            // fresh day.
            this.prefs.edit().putStringSet("viewed_doc_list", new HashSet<>()).apply();
            this.prefs.edit().putStringSet("viewed_video_list", new HashSet<>()).apply();
            this.prefs.edit().putStringSet("viewed_test_list", new HashSet<>()).apply();
            this.prefs.edit().putLong("study_duration", 0L).apply();
            Intent studyIntent = new Intent(this.context, StudyActivity.class);
            // Extras are chosen from caseId as read before this run's update, so they match the
            // message picked above; the streak flag is always true when a missed-day notification
            // gets here.
            if (studyDuration >= 10 && caseId == 1) {
                studyIntent.putExtra("offlineNotificationTypeID", "9428");
                studyIntent.putExtra("offlineNotificationName", "Notif_InApp_lrng_goal_achvd");
            } else if (studyDuration >= 10) {
                studyIntent.putExtra("offlineNotificationTypeID", "9426");
                studyIntent.putExtra("offlineNotificationName", "Notif_InApp_you_did_it");
            } else if (this.prefs.getBoolean("study_progress_have_hit_one_streak", false) && caseId == 2) {
                studyIntent.putExtra("offlineNotificationTypeID", "9430");
                studyIntent.putExtra("offlineNotificationName", "Notif_InApp_never_miss_goal");
            } else if (this.prefs.getBoolean("study_progress_have_hit_one_streak", false) && caseId == 3) {
                studyIntent.putExtra("offlineNotificationTypeID", "9432");
                studyIntent.putExtra("offlineNotificationName", "Notif_InApp_user_busy");
            } else if (this.prefs.getBoolean("study_progress_have_hit_one_streak", false)) {
                studyIntent.putExtra("offlineNotificationTypeID", "9430");
                studyIntent.putExtra("offlineNotificationName", "Notif_InApp_never_miss_goal");
            }
            // Request code 1 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
            // extras; FLAG_IMMUTABLE is required from Android 12.
            PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 1, studyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "study_progress_channel_id_01");
            int ic_valmerix_notification = DrawableResources.ic_valmerix_notification;
            builder.setSmallIcon(ic_valmerix_notification);
            builder.setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), DrawableResources.notification_large_new));
            builder.setContentTitle(title);
            builder.setContentText(message);
            // Tapping the notification dismisses it.
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            Context notifyContext = this.context;
            // Notification id 1 makes each new notification replace any earlier study notification
            // still on screen.
            NotificationManagerCompat.from(notifyContext).notify(1, builder.build());
        }
    }
}
