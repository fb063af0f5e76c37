/*
 * Posts a study-progress notification. The content depends on the minutes stored under
 * streak_duration and on a state counter, study_progress_Case_id. When 10 or more minutes were
 * spent it posts a congratulation, alternating between a short message and one that lists viewed
 * docs, videos and tests. Fewer minutes lead to reminders that move the counter to 3 and then to
 * 4; at 4 nothing is posted until a 10-minute day resets the counter to 1. After each posted
 * notification the three viewed lists are emptied, so each count covers only the time since the
 * last post.
 */
package com.valmerix.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.activity.StudyActivity;
import com.valmerix.util.CommonUtil;

import java.util.HashSet;
import java.util.Set;

public class StudyProgressWorker extends Worker {
    public final Context context;
    /**
     * The default preferences hold the state counter, the goal, the category name and the three
     * viewed lists.
     */
    public final SharedPreferences preferences;
    /**
     * A separate store that holds streak_duration, the minutes compared against 10.
     */
    public final SharedPreferences streakPreferences;

    public StudyProgressWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        streakPreferences = context.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE);
    }

    @Override
    public final ListenableWorker.Result doWork() {

        // Notification channels exist only on API 26 and later; creating a channel whose id
        // already exists only updates its name and description, so repeating this call on each run
        // adds no new channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Alarm Manager";
            String description = "Learning Alarm";
            String CHANNEL_ID = "study_progress_channel_id_01";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }


        // Values read here: 0 or 1 after goal days, used to alternate the message, 3 after one
        // missed day and 4 after two. A first run reads 0.
        int caseIndex = preferences.getInt("study_progress_Case_id", 0);
        int CASE = caseIndex;
        // A missing value reads as 0 minutes, which counts as a missed day.
        long minsSpent = streakPreferences.getLong("streak_duration", 0);

        String viewedDocCount = "";
        String viewedVideoCount = "";
        String viewedTestCount = "";
        // An empty value means no learning goal was chosen; on a missed day this stops the
        // reminder.
        String goalTaken = preferences.getString("learningTime", "");

        String message = "", title = "You did it! \ud83c\udfaf";
        // Nothing happens only when fewer than 10 minutes were spent and the counter is already 4.
        // Starting from 0, misses go 0→3 (reminder), 3→4 (reminder), then nothing.
        if (minsSpent >= 10 || CASE != 4) {
            // This is set to true before branching, so the early return for an empty goal still
            // leaves it true; only the state-3 reminder sets it back to false.
            preferences.edit().putBoolean("study_progress_should_show", true).apply();

            if (minsSpent >= 10) {
                Set<String> docList = preferences.getStringSet("viewed_doc_list", new HashSet<>());
                int docCount = docList.size();
                Set<String> videoList = preferences.getStringSet("viewed_video_list", new HashSet<>());
                int videoCount = videoList.size();

                Set<String> testList = preferences.getStringSet("viewed_test_list", new HashSet<>());
                int testCount = testList.size();

                // Each phrase stays empty when its count is zero, so the sentence below names only
                // the kinds of content that were viewed.
                if (testCount > 0) {
                    viewedTestCount = "plus attempting " + testCount + " tests.";
                }
                if (videoCount > 0) {
                    viewedVideoCount = "& " + videoCount + " videos ";
                }
                if (docCount > 0) {
                    viewedDocCount += docCount + " docs ";
                }


                // From 0 it posts the short message and moves to 1. From 1 it posts the detailed
                // message and returns to 0. Any other value, such as 3 or 4 after misses, posts
                // the short message and moves to 1.
                if (CASE == 0) {
                    preferences.edit().putInt("study_progress_Case_id", 1).apply();
                    message = "You achieved your 10 minute learning goal yesterday. " +
                            "Can you do it again today?";
                } else if (CASE == 1) {
                    // For example, 2 docs, 0 videos and 1 test give "...while viewing 2 docs plus
                    // attempting 1 tests. Bet you can...".
                    message = "You achieved your 10 minutes study goal yesterday while viewing " +
                            viewedDocCount + viewedVideoCount + viewedTestCount + " Bet you can do it again today?";
                    title = "Learning goal achieved for yesterday! ";
                    preferences.edit().putInt("study_progress_Case_id", 0).apply();
                } else {
                    preferences.edit().putInt("study_progress_Case_id", 1).apply();
                    message = "You achieved your 10 minute learning goal yesterday. " +
                            "Can you do it again today?";
                }
            } else {
                // On a missed day with no goal set, it returns without posting, without changing
                // the counter and without emptying the viewed lists.
                if (TextUtils.isEmpty(goalTaken)) {
                    return ListenableWorker.Result.success();
                }
                if (CASE == 2) {
                    preferences.edit().putInt("study_progress_Case_id", 3).apply();
                    title = context.getResources().getString(StringResources.never_miss_a_goal);
                    message = CommonUtil.Companion.getGreetingName(context) + " missing out on a habit once is alright but" +
                            " never miss it twice to build healthy habits. Bet you can complete your 10 minutes goal today?";


                } else if (CASE == 3) {
                    // This is the second reminder in a row; moving to 4 stops further reminders
                    // until a 10-minute day.
                    preferences.edit().putInt("study_progress_Case_id", 4).apply();
                    preferences.edit().putBoolean("study_progress_should_show", false).apply();

                    title = CommonUtil.Companion.getGreetingName(context) + " were you busy yesterday? ";
                    message = "You missed your 10 minutes goal yesterday. But don't worry, study for " + preferences.getString("catName", "") + " exam for 10 minutes today to get back into the learning groove!";

                } else {
                    // Values 0, 1 and any other value besides 2 and 3 give the first-miss reminder
                    // and move the counter to 3; 4 cannot reach this branch because of the outer
                    // condition.
                    preferences.edit().putInt("study_progress_Case_id", 3).apply();
                    title = context.getResources().getString(StringResources.never_miss_a_goal);
                    message = CommonUtil.Companion.getGreetingName(context) + "" +
                            " missing out on a habit once is alright but never miss it twice to" +
                            " build healthy habits. Bet you can complete your 10 minutes goal today?";
                }
            }
            // The lists are emptied after every posted notification, so the next count starts from
            // zero.
            preferences.edit().putStringSet("viewed_doc_list", new HashSet<>()).apply();
            preferences.edit().putStringSet("viewed_video_list", new HashSet<>()).apply();
            preferences.edit().putStringSet("viewed_test_list", new HashSet<>()).apply();

            Intent intent = new Intent(context, StudyActivity.class);
            intent.putExtra("offlineNotificationTypeID", "9426");
            intent.putExtra("offlineNotificationName", "Notif_InApp_you_did_it");

            // Request code 1 with FLAG_UPDATE_CURRENT makes every run reuse one pending-intent
            // slot.
            PendingIntent launchIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "study_progress_channel_id_01");
            notificationBuilder.setSmallIcon(DrawableResources.ic_valmerix_notification);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.notification_large_new));
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);
            notificationBuilder.setAutoCancel(true);
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(message);
            notificationBuilder.setStyle(bigText);
            notificationBuilder.setContentIntent(launchIntent);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // The fixed id 1 makes each new notification replace the previous one if it is still
            // shown.
            notificationManager.notify(1, notificationBuilder.build());
        }

        // Every path returns success, so WorkManager does not retry this work.
        return ListenableWorker.Result.success();
    }
}
