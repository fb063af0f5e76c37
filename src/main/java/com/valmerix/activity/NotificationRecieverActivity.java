/*
 * Handles taps on the app's push notifications and their dismissals. It cancels the notification,
 * reports the click, opens the screen named by the payload and then closes itself. onCreate first
 * clears the timer notification, which has the fixed id 6432, and then always calls
 * toBe1calledOnNotificationsClick. That method reads the intent action and a JSON map from the
 * "notification_string" extra. Button taps go through up to three deep links, content taps are
 * routed by a numeric notification type, and dismissals are logged. Content and button taps are
 * also sent to the server asynchronously through RestClient, and the stored "notification_string"
 * preference is cleared.
 */
package com.valmerix.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.Course.CourseActivity;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.LayoutRes;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.MyPurchasesActivityK;
import com.valmerix.ui.activities.NewCompProfileActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/**
 * Paths that launch a screen call finish right after, so this activity does not stay behind the
 * screen it opened.
 */
public class NotificationRecieverActivity extends AppCompatActivity
{
    /**
     * Assigned in onCreate before the click handler runs, and used to cancel notifications by id.
     * The handler also looks up its own local managers for some cancels.
     */
    public NotificationManager notificationManager;
    /**
     * The default shared preferences, assigned in onCreate. They hold the IS_RUNNING flag and the
     * cleared "notification_string" entry.
     */
    public SharedPreferences sharedPreferences;

    /**
     * The timer check runs first, and the click handler is then called on every launch, even
     * without extras, because the handler makes its own checks on the action and extras.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_notification_reciever);
        this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both branches cancel id 6432, so any launch that carries extras clears that
        // notification. A launch without extras leaves it in place.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A non-empty "TIMER_NOT" extra selects the timer path, and its default of "" makes a
            // missing extra take the else branch.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("TIMER_NOT", ""))) {
                // Stops the service matched by this activity's own launch intent before the
                // running flag is written.
                getApplicationContext().stopService(getIntent());
                // Writes IS_RUNNING as 1 with apply, so the write happens in the background and
                // does not block onCreate.
                this.sharedPreferences.edit().putInt("IS_RUNNING", 1).apply();
                String title = getIntent().getExtras().getString("notification_action_content", null);
                String link1 = getIntent().getExtras().getString("notification_button_link_1", null);
                this.notificationManager.cancel(6432);
            } else {
                Log.d("TAG", "onCreate: ---------else--cancel");
                this.notificationManager.cancel(6432);
            }

        }
        // Runs after the timer handling whatever that handling did, so a timer intent that also
        // carries an action and a payload is routed as well.
        toBe1calledOnNotificationsClick();
    }
    /**
     * Routing needs three things: a non-empty action, extras, and a non-empty
     * "notification_string" payload. Without any one of them the method does nothing and the
     * activity is left open. The action then picks button handling, content routing or dismissal.
     * The payload map supplies the ids, type and url that each route uses.
     */
    private void toBe1calledOnNotificationsClick()
    {
        if (getIntent() != null) {
            Intent intent = getIntent();
            // One analytics instance is shared by every event logged below. All of those events
            // carry the same bundle.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(NotificationRecieverActivity.this);
            if (intent != null && !TextUtils.isEmpty(intent.getAction()) && intent.getExtras() != null) {
                // Missing links default to "", so the emptiness checks below treat an absent link
                // and an empty link the same way.
                String buttonLink1 = intent.getExtras().getString("notification_button_link_1", "");
                String buttonLink2 = intent.getExtras().getString("notification_button_link_2", "");
                String buttonLink3 = intent.getExtras().getString("notification_button_link_3", "");
                Log.d("TAG", "toBe1calledOnNotificationsClick: ///" + buttonLink1);

                String data = intent.getExtras().getString("notification_string", "");
                if (!TextUtils.isEmpty(data)) {
                    // Gson turns the payload into a string-to-string map. A payload that parses to
                    // JSON null gives a null map, which skips all routing below except the button
                    // handling.
                    Map<String, String> extractedData = (Map) new Gson().fromJson(data, new TypeToken<Map<String, String>>() {
                    }.getType());
                    // The name is null when the key is missing and "" when the map is null. Either
                    // value goes into the bundle attached to every analytics event here.
                    String notificationName = extractedData != null ? extractedData.get("NotificationName") : "";
                    Bundle bundle = new Bundle();
                    bundle.putString("Notification_Name", notificationName);
                    Intent targetIntent;


                    // Links 1, 2 and 3 are tried in that order. Each non-empty link logs its own
                    // event and replaces targetIntent, so the last non-empty link decides the
                    // destination. For example, with links 1 and 3 set, both the fb1 and fb3
                    // events are logged and the screen from link 3 opens.
                    if (intent.getAction().equalsIgnoreCase("notification_action_button")) {
                        if (!TextUtils.isEmpty(buttonLink1)) {
                            firebaseAnalytics.logEvent("Notif_fb1_btn_click", bundle);
                            Log.d("TAG", "toBe1calledOnNotificationsClick: ----");
                            targetIntent = CommonUtil.Companion.getDeepLinkIntent(NotificationRecieverActivity.this, Uri.parse(buttonLink1));
                            // A link the deep-link resolver cannot map ends the whole handler
                            // here. The notification is cancelled and the activity is finished,
                            // but no click is recorded.
                            if (targetIntent == null) {
                                this.notificationManager.cancel(intent.getExtras().getInt("notification_id", 0));
                                finish();
                                return;
                            }
                        } else {
                            // Null here lets the final check tell whether any link produced a
                            // target when link 1 is empty.
                            targetIntent = null;
                        }
                        // Link 2 follows the same rule as link 1: a link that cannot be resolved
                        // cancels the notification, finishes the activity and returns.
                        if (!TextUtils.isEmpty(buttonLink2)) {
                            firebaseAnalytics.logEvent("Notif_fb2_btn_click", bundle);
                            targetIntent = CommonUtil.Companion.getDeepLinkIntent(NotificationRecieverActivity.this, Uri.parse(buttonLink2));
                            if (targetIntent == null) {
                                this.notificationManager.cancel(intent.getExtras().getInt("notification_id", 0));
                                finish();
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(buttonLink3)) {
                            firebaseAnalytics.logEvent("Notif_fb3_btn_click", bundle);
                            targetIntent = CommonUtil.Companion.getDeepLinkIntent(NotificationRecieverActivity.this, Uri.parse(buttonLink3));
                            if (targetIntent == null) {
                                this.notificationManager.cancel(intent.getExtras().getInt("notification_id", 0));
                                finish();
                                return;
                            }
                        }
                        // Launches only if some link resolved. With all three links empty, nothing
                        // is started in this branch.
                        if (targetIntent != null) {
                            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(targetIntent);
                            finish();
                        }
                        // Cancels by the notification's own id, where a missing id gives 0.
                        // Control then continues into the payload handling below, so a button tap
                        // is also reported to the server.
                        int notificationId = intent.getExtras().getInt("notification_id", 0);
                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            notificationManager.cancel(notificationId);
                        }
                    } else {
                        Log.d("TAG", "toBe1calledOnNotificationsClick: ........else--noti");
                        // Every action other than the button action starts with no target. Only
                        // the content action assigns one below.
                        targetIntent = null;
                    }
                    // All remaining steps need the parsed map. A null map ends the handler once
                    // the button handling is done.
                    if (extractedData != null) {
                        String contentGuid = extractedData.get("ContentGuid");
                        String notificationTypeName = extractedData.get("NotificationTypeName");
                        // A missing key gives "0". A key that is present with a null value gives
                        // null, which the conversion below maps to 0.
                        String notificationTypeValue = extractedData.containsKey("NotificationTypeValue") ? extractedData.get("NotificationTypeValue") : "0";
                        String contentLink = extractedData.get("ContentLink");
                        String userId = extractedData.get("UserId");

                        // Integer.parseInt throws NumberFormatException for a value that is not a
                        // number, such as "abc".
                        int notificationType = notificationTypeValue != null ? Integer.parseInt(notificationTypeValue) : 0;
                        ArrayList<Intent> intents = new ArrayList<>();
                        // The last character of the content link is the content type
                        String contentType = !TextUtils.isEmpty(contentLink) && contentLink != null ? contentLink.substring(contentLink.length() - 1) : "";
                        // The token is read once. It goes into the request, and an empty token
                        // skips every logNotificationEvent call below.
                        String token = new UserCacheManager(NotificationRecieverActivity.this).getToken();

                        // Content taps and button taps are both reported. A dismissal is not
                        // reported.
                        if (intent.getAction().equalsIgnoreCase("notification_action_content") || intent.getAction().equalsIgnoreCase("notification_action_button")) {
                            // Missing map entries are sent as "" rather than null.
                            // ReceivedDateTime is the exception and is passed exactly as read.
                            CommonParams.Builder builder = new CommonParams.Builder();
                            builder.addIfNotNull(token, "token");
                            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                            builder.addIfNotNull(extractedData.containsKey("NotificationTitle") ? extractedData.get("NotificationTitle") : "", "title");
                            builder.addIfNotNull(extractedData.containsKey("NotificationDesc") ? extractedData.get("NotificationDesc") : "", "description");
                            builder.addIfNotNull(extractedData.containsKey("url") ? extractedData.get("url") : "", "url");
                            builder.addIfNotNull(extractedData.containsKey("UserImage") ? extractedData.get("UserImage") : "", "imageLink");
                            // The parsed numeric type is sent. The analytics NotificationName is
                            // sent as notificationTypeName in place of the payload's
                            // NotificationTypeName entry.
                            builder.addIfNotNull(notificationType, "notificationType");
                            builder.addIfNotNull(notificationName, "notificationTypeName");
                            builder.addIfNotNull(extractedData.get("ReceivedDateTime"), "receivedDateTime");
                            CommonParams params = new CommonParams(builder);
                            String notificationTitle = extractedData.get("NotificationTitle");
                            // The request is enqueued and runs asynchronously, so routing goes on
                            // without waiting. The callback receives this activity and the same
                            // params.
                            RestClient.getNewApiInterface().saveNotificationClick(params.getMap()).enqueue(new SaveNotificationCallback(NotificationRecieverActivity.this, params));
                        }
                        // Clears the stored payload copy for every action once the map has been
                        // parsed.
                        this.sharedPreferences.edit().putString("notification_string", "").apply();
                        // Cancels the notification for the content and delete actions. For a
                        // button tap it repeats the earlier cancel with the same id.
                        int notificationId = intent.getExtras().getInt("notification_id", 0);
                        NotificationManager contentNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        if (contentNotificationManager != null) {
                            contentNotificationManager.cancel(notificationId);
                        }
                        if (intent.getAction().equalsIgnoreCase("notification_action_content")) {

                            Log.d("TAG", "toBe1calledOnNotificationsClick: ");
                            // Each case builds targetIntent and, when a token exists, logs a named
                            // notification event. The default label sits between cases, but Java
                            // still matches all the listed values first. Default only takes types
                            // that are not listed, such as 0 for a missing type.
                            switch (notificationType) {
                                // Course-related types open CourseActivity, with contentGuid used
                                // as the course id.
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 15:
                                case 16:
                                    Bundle enrolledCourseExtras = new Bundle();
                                    enrolledCourseExtras.putString("courseId", contentGuid);
                                    targetIntent = new Intent(NotificationRecieverActivity.this, CourseActivity.class);
                                    targetIntent.putExtras(enrolledCourseExtras);
                                    if (!TextUtils.isEmpty(token))
                                        CommonUtil.Companion.logNotificationEvent(NotificationRecieverActivity.this, "EnrolledCourseNotification Notification", token);
                                    break;
                                default:
                                    // Unlisted types are routed by the payload's url field, which
                                    // is logged with the event label.
                                    String url = extractedData.get("url");
                                    if (!TextUtils.isEmpty(token))
                                        CommonUtil.Companion.logNotificationEvent(NotificationRecieverActivity.this, "NotificationWithUrl: " + url, token);
                                    // The NowInfinityMember type ignores the url and opens
                                    // MyPurchasesActivityK.
                                    if (notificationTypeName == null || !notificationTypeName.equals("NowInfinityMember")) {
                                        // The url is lowercased before this check, so the match
                                        // ignores case. The Uri is also built from the lowercased
                                        // string, so the chapter id reaches SubCourseActivity in
                                        // lower case. For example, a path of courses/123_physics
                                        // with the query chapter=AB7 gives courseId "ab7" and
                                        // baseCourseId "123".
                                        if (url != null && url.toLowerCase().contains("chapter")) {
                                            Uri uri = Uri.parse(url.toLowerCase());
                                            // Only urls whose first path segment is "courses" are
                                            // routed. For any other url containing "chapter",
                                            // targetIntent stays null and nothing is launched.
                                            if (uri.getPathSegments().get(0).equalsIgnoreCase("courses")) {
                                                String lastPathSegment = uri.getLastPathSegment();
                                                if (!TextUtils.isEmpty(lastPathSegment) && lastPathSegment.contains("_")) {
                                                    // The base course id is the part of the last path
                                                    // segment before the first underscore. For example,
                                                    // "123_physics" gives "123". A segment without an
                                                    // underscore is not routed here.
                                                    String baseCourseId = lastPathSegment.substring(0, lastPathSegment.indexOf("_"));
                                                    // A non-empty chapter query becomes the courseId.
                                                    // Without that query, the base course opens as a
                                                    // sub-topic with isSubTopic set to true.
                                                    if (!TextUtils.isEmpty(uri.getQueryParameter("chapter"))) {
                                                        Bundle chapterExtras = new Bundle();
                                                        chapterExtras.putString("courseId", uri.getQueryParameter("chapter"));
                                                        chapterExtras.putString("baseCourseId", baseCourseId);
                                                        targetIntent = new Intent(NotificationRecieverActivity.this, SubCourseActivity.class);
                                                        targetIntent.putExtras(chapterExtras);
                                                        // The intent is added to the list and also kept as
                                                        // targetIntent. With only one entry in the list, the
                                                        // single-intent launch below opens it.
                                                        intents.add(targetIntent);
                                                    } else {
                                                        Bundle subTopicExtras = new Bundle();
                                                        subTopicExtras.putString("courseId", baseCourseId);
                                                        subTopicExtras.putString("baseCourseId", baseCourseId);
                                                        subTopicExtras.putBoolean("isSubTopic", true);
                                                        targetIntent = new Intent(NotificationRecieverActivity.this, SubCourseActivity.class);
                                                        targetIntent.putExtras(subTopicExtras);
                                                        intents.add(targetIntent);
                                                    }
                                                }
                                            }
                                        } else {
                                            // A null url or an unresolvable link ends the handler
                                            // without launching anything.
                                            targetIntent = url != null ? CommonUtil.Companion.getDeepLinkIntent(NotificationRecieverActivity.this, Uri.parse(url)) : null;
                                            if (targetIntent == null) {
                                                return;
                                            }
                                        }
                                    } else {
                                        // No extras are set for the purchases screen.
                                        targetIntent = new Intent(NotificationRecieverActivity.this, MyPurchasesActivityK.class);
                                    }
                                    break;
                                case 18:
                                    // forum_id is set only when contentGuid is non-empty and not
                                    // "0". In any other case QuestionActivity receives no forum
                                    // id.
                                    Bundle createdQuestionExtras = new Bundle();
                                    if (!TextUtils.isEmpty(contentGuid) && !contentGuid.equals("0"))
                                        createdQuestionExtras.putString("forum_id", contentGuid);
                                    targetIntent = new Intent(NotificationRecieverActivity.this, QuestionActivity.class);
                                    targetIntent.putExtras(createdQuestionExtras);
                                    // REORDER_TO_FRONT is applied only when REORDER_TASKS is
                                    // granted.
                                    // setFlags replaces any earlier flags, and NEW_TASK is added
                                    // later at launch.
                                    if (ContextCompat.checkSelfPermission(NotificationRecieverActivity.this, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED)
                                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                                    if (!TextUtils.isEmpty(token))
                                        CommonUtil.Companion.logNotificationEvent(NotificationRecieverActivity.this, "CreatedQuestion Notification", token);
                                    CommonUtil.Companion.logQuestionOpenSource(NotificationRecieverActivity.this, "Created Question Push Notification");
                                    break;
                                // Follows the same steps as the created-question case, with the
                                // REORDER_TO_FRONT flag set under the same permission check and
                                // its own event labels.
                                case 20:
                                    Bundle forumAnswerExtras = new Bundle();
                                    if (!TextUtils.isEmpty(contentGuid) && !contentGuid.equals("0"))
                                        forumAnswerExtras.putString("forum_id", contentGuid);
                                    targetIntent = new Intent(NotificationRecieverActivity.this, QuestionActivity.class);
                                    targetIntent.putExtras(forumAnswerExtras);
                                    if (ContextCompat.checkSelfPermission(NotificationRecieverActivity.this, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED)
                                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    if (!TextUtils.isEmpty(token))
                                        CommonUtil.Companion.logNotificationEvent(NotificationRecieverActivity.this, "ForumAnswer Notification", token);
                                    CommonUtil.Companion.logQuestionOpenSource(NotificationRecieverActivity.this, "Forum Answer Push Notification");
                                    break;
                                // Unlike the created-question, answer and vote cases, this case
                                // sets no REORDER_TO_FRONT flag.
                                case 21:
                                    Bundle forumReplyExtras = new Bundle();
                                    if (!TextUtils.isEmpty(contentGuid) && !contentGuid.equals("0"))
                                        forumReplyExtras.putString("forum_id", contentGuid);
                                    targetIntent = new Intent(NotificationRecieverActivity.this, QuestionActivity.class);
                                    targetIntent.putExtras(forumReplyExtras);
                                    if (!TextUtils.isEmpty(token))
                                        CommonUtil.Companion.logNotificationEvent(NotificationRecieverActivity.this, "ForumAnswerReply Notification", token);
                                    CommonUtil.Companion.logQuestionOpenSource(NotificationRecieverActivity.this, "Forum Reply Push Notification");
                                    break;
                                // Upvote and downvote are built the same way and differ only in
                                // their event labels.
                                case 22:
                                    Bundle forumUpvoteExtras = new Bundle();
                                    if (!TextUtils.isEmpty(contentGuid) && !contentGuid.equals("0"))
                                        forumUpvoteExtras.putString("forum_id", contentGuid);
                                    targetIntent = new Intent(NotificationRecieverActivity.this, QuestionActivity.class);
                                    targetIntent.putExtras(forumUpvoteExtras);
                                    if (ContextCompat.checkSelfPermission(NotificationRecieverActivity.this, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED)
                                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                                    if (!TextUtils.isEmpty(token))
                                        CommonUtil.Companion.logNotificationEvent(NotificationRecieverActivity.this, "ForumAnswerUpvote Notification", token);
                                    CommonUtil.Companion.logQuestionOpenSource(NotificationRecieverActivity.this, "Forum Upvote Push Notification");
                                    break;
                                case 23:
                                    Bundle forumDownvoteExtras = new Bundle();
                                    if (!TextUtils.isEmpty(contentGuid) && !contentGuid.equals("0"))
                                        forumDownvoteExtras.putString("forum_id", contentGuid);
                                    targetIntent = new Intent(NotificationRecieverActivity.this, QuestionActivity.class);
                                    targetIntent.putExtras(forumDownvoteExtras);
                                    if (ContextCompat.checkSelfPermission(NotificationRecieverActivity.this, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED)
                                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);


                                    if (!TextUtils.isEmpty(token))
                                        CommonUtil.Companion.logNotificationEvent(NotificationRecieverActivity.this, "ForumAnswerDownvote Notification", token);
                                    CommonUtil.Companion.logQuestionOpenSource(NotificationRecieverActivity.this, "Forum Downvote Push Notification");
                                    break;
                                // This case also sets no REORDER_TO_FRONT flag, so the question
                                // screen opens only with the NEW_TASK flag added at launch.
                                case 43:
                                    Bundle trendingQuestionExtras = new Bundle();
                                    if (!TextUtils.isEmpty(contentGuid) && !contentGuid.equals("0"))
                                        trendingQuestionExtras.putString("forum_id", contentGuid);
                                    targetIntent = new Intent(NotificationRecieverActivity.this, QuestionActivity.class);
                                    targetIntent.putExtras(trendingQuestionExtras);

                                    if (!TextUtils.isEmpty(token))
                                        CommonUtil.Companion.logNotificationEvent(NotificationRecieverActivity.this, "TrendingQuestion Notification", token);
                                    CommonUtil.Companion.logQuestionOpenSource(NotificationRecieverActivity.this, "Trending Question Push Notification");
                                    break;
                                case 44:
                                    // The course id comes from the payload's own courseId entry.
                                    // contentGuid is passed as quizGuid instead.
                                    String courseId = extractedData.get("courseId");
                                    targetIntent = new Intent(NotificationRecieverActivity.this, TestInstructionsActivity.class);
                                    targetIntent.putExtra("courseId", courseId);
                                    targetIntent.putExtra("quizGuid", contentGuid);
                                    if (!TextUtils.isEmpty(token))
                                        CommonUtil.Companion.logNotificationEvent(NotificationRecieverActivity.this, "RecommendedTest Notification", token);
                                    CommonUtil.Companion.logTestOpenSource(NotificationRecieverActivity.this, "Recommended Test Push Notification");
                                    break;
                                case 45:
                                    // An empty contentGuid gives id 0. A value that is not numeric
                                    // makes Long.parseLong throw NumberFormatException.
                                    long contentId = !TextUtils.isEmpty(contentGuid) ? Long.parseLong(contentGuid) : 0L;
                                    Bundle recommendedContentExtras = new Bundle();
                                    recommendedContentExtras.putLong("conId", contentId);
                                    recommendedContentExtras.putString("contentType", contentType);
                                    recommendedContentExtras.putString("click_src", "Recommended Content Push Notification");
                                    recommendedContentExtras.putString("click_src_name", "Recommended Content Push Notification");
                                    targetIntent = new Intent(NotificationRecieverActivity.this, DocViewerActivity.class);
                                    // A content type of "v" or "c", in either case, swaps
                                    // DocViewerActivity for ContentDisplayActivity. Any other
                                    // type, including "", keeps the document viewer. For example,
                                    // a content link ending in "v" opens ContentDisplayActivity.
                                    if (contentType.equalsIgnoreCase("v") || contentType.equalsIgnoreCase("c"))
                                        targetIntent = new Intent(NotificationRecieverActivity.this, ContentDisplayActivity.class);
                                    targetIntent.putExtras(recommendedContentExtras);
                                    if (!TextUtils.isEmpty(token))
                                        CommonUtil.Companion.logNotificationEvent(NotificationRecieverActivity.this, "RecommendedContent Notification", token);
                                    CommonUtil.Companion.logContentOpenSource(NotificationRecieverActivity.this, "Recommended Content Push Notification", contentType);
                                    break;
                                case 46:
                                    // New-course notifications open CourseActivity the same way as
                                    // the enrolled-course types, with their own event label.
                                    Bundle newCourseExtras = new Bundle();
                                    newCourseExtras.putString("courseId", contentGuid);
                                    targetIntent = new Intent(NotificationRecieverActivity.this, CourseActivity.class);
                                    targetIntent.putExtras(newCourseExtras);
                                    if (!TextUtils.isEmpty(token))
                                        CommonUtil.Companion.logNotificationEvent(NotificationRecieverActivity.this, "NewCourse Notification", token);
                                    break;
                                case 4:
                                    Bundle profileExtras = new Bundle();
                                    // The profile id comes from the payload's UserId entry, which
                                    // is null when that entry is missing.
                                    profileExtras.putString("user_id", userId);
                                    targetIntent = new Intent(NotificationRecieverActivity.this, NewCompProfileActivity.class);
                                    // The flag is set before the extras are added. setFlags
                                    // changes only the flags and leaves the extras that follow
                                    // untouched.
                                    if (ContextCompat.checkSelfPermission(NotificationRecieverActivity.this, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED)
                                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                                    targetIntent.putExtras(profileExtras);
                                    if (!TextUtils.isEmpty(token))
                                        CommonUtil.Companion.logNotificationEvent(NotificationRecieverActivity.this, "Followed Notification", token);
                                    CommonUtil.Companion.logProfileOpenSource(NotificationRecieverActivity.this, "Followed Push Notification");
                                    break;
                                case 1:
                                    Bundle ratingExtras = new Bundle();
                                    // Joins the id and type with an underscore. For example,
                                    // contentGuid "987" with type "d" gives "987_d", and an empty
                                    // type gives "987_".
                                    ratingExtras.putString("guidWithType", (contentGuid + "_" + contentType));
                                    ratingExtras.putString("contentType", contentType);
                                    ratingExtras.putString("click_src", "Rating Push Notification");
                                    targetIntent = new Intent(NotificationRecieverActivity.this, DocViewerActivity.class);
                                    if (contentType.equalsIgnoreCase("v") || contentType.equalsIgnoreCase("c"))
                                        targetIntent = new Intent(NotificationRecieverActivity.this, ContentDisplayActivity.class);
                                    targetIntent.putExtras(ratingExtras);
                                    if (!TextUtils.isEmpty(token))
                                        CommonUtil.Companion.logNotificationEvent(NotificationRecieverActivity.this, "Rated Content Notification", token);
                                    CommonUtil.Companion.logContentOpenSource(NotificationRecieverActivity.this, "Rating Push Notification", contentType);
                                    break;
                            }

                            // The whole list is opened as one back stack only when it holds
                            // exactly two intents. In every other case the single targetIntent is
                            // launched.
                            if (intents.size() == 2) {
                                startActivities(intents.toArray(new Intent[2]));
                                finish();
                            } else {
                                // When the app is not running, HomeActivity is started before the
                                // target, so the target is launched after the home screen.
                                if (!CommonUtil.Companion.isAppRunning(NotificationRecieverActivity.this)) {
                                    Intent homeIntent = new Intent(this, HomeActivity.class);
                                    // Same NEW_TASK flag as the target intent; CLEAR_TASK
                                    // empties any existing task first.
                                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(homeIntent);
                                    finish();
                                }
                                // A null target stops here, after any home launch, so
                                // Push_Notification_Opened is not logged.
                                if (targetIntent == null) {
                                    return;
                                }
                                targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(targetIntent);
                                finish();
                            }
                            // Logged only after the target has been started, with the same bundle
                            // used by the other events.
                            firebaseAnalytics.logEvent("Push_Notification_Opened", bundle);
                        } else if (intent.getAction().equalsIgnoreCase("notification_action_delete")) {
                            // Clears the stored payload a second time, then logs the dismissal and
                            // closes the activity.
                            this.sharedPreferences.edit().putString("notification_string", "").apply();
                            firebaseAnalytics.logEvent("Push_Notification_Dismissed", bundle);
                            finish();
                        }
                    }
                }
            }
        }
    }
}
