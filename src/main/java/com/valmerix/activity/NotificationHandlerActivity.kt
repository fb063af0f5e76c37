/*
 * Opens the right screen when a push notification or one of its buttons is tapped, and logs the
 * notification being dismissed. onCreate does all the work in order: it shows a spinner, loads the
 * user token from a stored JSON profile or from a cache, cancels notifications, then parses the
 * JSON string in the "notification_string" extra into a string map. The intent action picks the
 * path: button clicks turn link extras into an intent, content clicks choose a screen from the
 * numeric NotificationTypeValue, and delete events only log analytics. Clicks are recorded by
 * coroutines on the IO dispatcher, and the stored notification string in default preferences is
 * cleared once it has been handled.
 */
package com.valmerix.activity

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.Course.CourseActivity
import com.valmerix.Course.SubCourseActivity
import com.valmerix.datamodels.UserProfile2
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * An activity whose layout only shows placeholder text and a spinning wheel while onCreate decides
 * which screen to start next.
 */
class NotificationHandlerActivity : AppCompatActivity() {

    /**
     * Parsed from the payload's NotificationTypeValue. A payload without that key yields "0",
     * which matches no numbered branch of the when and so goes to the URL-based else branch.
     */
    var notificationType = 0
    /**
     * Assigned in onCreate from the saved profile, falling back to UserCacheManager. As a
     * lateinit, reading it before that assignment throws.
     */
    lateinit var token: String
    /**
     * One-character type code cut from the end of ContentLink. For example, a link ending in "v"
     * gives "v". It stays empty when the link is missing or empty.
     */
    var contentType = ""
    var notificationManager: NotificationManager? = null
    lateinit var defaultPreferences: SharedPreferences
    /**
     * Set to this at the start of onCreate and passed as the context for intents and CommonUtil
     * calls.
     */
    var activity: NotificationHandlerActivity? = null
    /**
     * String map parsed from the "notification_string" extra. It stays null when that extra is
     * missing or empty.
     */
    var notificationData: Map<String, String>? = null
    /**
     * Runs setup first (UI, Firebase, token, notification manager), then handles the timer extra,
     * and only then routes on the intent action. Later steps rely on token, notificationManager
     * and defaultPreferences being assigned here before use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must provide the tvPlaceholder and progress_wheel views that are looked up
        // below.
        setContentView(LayoutRes.notificatio_handle)
        activity = this
        val tvPlaceholder = findViewById<TextView>(ViewIds.tvPlaceholder)
        tvPlaceholder.setText(CommonUtil.getPlaceholderText(activity))
        val wheel = findViewById<ProgressWheel>(ViewIds.progress_wheel)
        wheel.spin()
        // The saved user profile is stored as JSON under "prefs_user_data" in this private
        // preferences file, not in the default preferences.
        val preferences = activity?.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE)
        // Firebase is initialised here so that FirebaseAnalytics.getInstance further down finds an
        // initialised app.
        if (activity != null) FirebaseApp.initializeApp((activity)!!)
        val gson = GsonBuilder().setLenient().create()
        // A missing key gives "", so isEmpty skips parsing and userProfile stays null.
        val strUser = preferences?.getString("prefs_user_data", "")
        var userProfile: UserProfile2? = null
        if (!TextUtils.isEmpty(strUser)) {
            userProfile = gson.fromJson<UserProfile2>(strUser, object : TypeToken<UserProfile2>() {}.type)
        }
        // The saved profile wins. UserCacheManager is asked only when there is no profile or its
        // token is null.
        token = userProfile?.getToken() ?: UserCacheManager(this).getToken()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Notification 6432 is cancelled on both branches, so it is cancelled whenever the intent
        // carries any extras.
        if(intent!=null &&intent.getExtras()!=null) {
            // A non-empty "TIMER_NOT" extra selects the timer path. Its value is only tested for
            // emptiness and never read otherwise.
            if (!TextUtils.isEmpty(intent.getExtras()!!.getString("TIMER_NOT",""))) {
                applicationContext.stopService(intent)
                // IS_RUNNING is written to the default preferences, not to the profile file read
                // above.
                defaultPreferences.edit().putInt("IS_RUNNING", 1).apply()
                val notification_action_content =intent.getExtras()!!.getString("notification_action_content")
                val notification_button_link_1=intent.getExtras()!!.getString("notification_button_link_1")
                notificationManager!!.cancel(6432)

            }else{
                Log.d("TAG", "onCreate: ---------else--cancel")
                notificationManager!!.cancel(6432)
            }

        }
        if(intent!=null ){
            // Obtain the FirebaseAnalytics instance.
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            // Routing needs both an action and extras. Without them, nothing after this point runs
            // in onCreate.
            if (intent!=null && !TextUtils.isEmpty(intent.getAction()) && intent.getExtras() != null) {
                // Each button link defaults to "", which counts as absent in the isEmpty checks
                // below.
                val appLink_1 = intent.extras?.getString("notification_button_link_1", "")
                val appLink_2 = intent.extras?.getString("notification_button_link_2", "")
                val appLink_3 = intent.extras?.getString("notification_button_link_3", "")
                Log.d("sssss", "toBe1calledOnNotificationsClick: ///" + (appLink_1))
                val notificationString = intent.getExtras()
                    ?.getString("notification_string", "")
                Log.d("sssss", "toBe1calledO_notificationString=" + (notificationString))
                // A non-empty payload is handled here. The else branch at the end of this block
                // opens HomeActivity instead.
                if(!TextUtils.isEmpty(notificationString)){

                // The Gson parse keeps every value as a String. Text that is not a JSON object
                // makes Gson throw.
                notificationData =
                    Gson().fromJson<Map<String, String>>(
                        notificationString,
                        object : TypeToken<Map<String, String>>() {}.type
                    )
                val data = notificationData
                val bundle = Bundle()
                // This bundle carries the payload's NotificationName and is reused for every
                // analytics event logged below.
                bundle.putString("Notification_Name", data?.get("NotificationName"))

                var intentToBePerformed: Intent? = null
                // For a button action, links 1, 2 and 3 are tried in that order. Each non-empty
                // link that resolves overwrites intentToBePerformed, so the last one that resolves
                // is the one started.
                if (intent.action.equals("notification_action_button",ignoreCase = true)){
                    var shouldReturn = false
                    if (!TextUtils.isEmpty(appLink_1)) {
                        // Each click event is logged before its link is resolved, so it is
                        // recorded even when resolution fails.
                        firebaseAnalytics.logEvent("Notif_fb1_btn_click", bundle)
                        Log.d("TAG", "toBe1calledOnNotificationsClick: ----")
                        intentToBePerformed = CommonUtil.getIntentForUri(activity, Uri.parse(appLink_1))
                        // A link that CommonUtil cannot turn into an intent stops all later links
                        // and ends onCreate at the return below.
                        if (intentToBePerformed == null)
                            shouldReturn = true
                    }
                    if (!TextUtils.isEmpty(appLink_2) && !shouldReturn) {
                        firebaseAnalytics.logEvent("Notif_fb2_btn_click", bundle)
                        intentToBePerformed = CommonUtil.getIntentForUri(
                            activity, Uri.parse(appLink_2))

                        if (intentToBePerformed == null)
                            shouldReturn = true
                    }

                    if (!TextUtils.isEmpty(appLink_3) && !shouldReturn) {
                        firebaseAnalytics.logEvent("Notif_fb4_btn_click", bundle)
                        intentToBePerformed = CommonUtil.getIntentForUri(
                            activity, Uri.parse(appLink_3))

                        if (intentToBePerformed == null)
                            shouldReturn = true
                    }
                    // Returning here skips the click recording, the notification cancel and the
                    // clearing of the stored string further down.
                    if(shouldReturn)return

                    // Navigate to the terminal app intent
                    intentToBePerformed?.let {
                        // finish does not stop onCreate. After this, execution still cancels the
                        // notification and goes through the shared block below.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(it)
                        finish()
                    }
                    // A missing "notification_id" gives 0, so cancel(0) is called in that case.
                    val id = intent.extras!!.getInt("notification_id", 0)
                    (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
                }
                else
                    Log.d("TAG", "toBe1calledOnNotificationsClick: ........else--noti")

                // The content and button actions both reach this block. The delete action reaches
                // it too, through the else-if at its end.
                if (notificationData != null) {
                    val ContentGuid = data!!["ContentGuid"]
                    val notificationTypeName = data["NotificationTypeName"]
                    // Defaulting to "0" keeps toInt from seeing null when the key is absent. A key
                    // that is present with non-numeric text makes toInt throw.
                    val NotificationTypevalue =
                        if (data.containsKey("NotificationTypeValue")) data["NotificationTypeValue"] else "0"
                    val ContentLink = data["ContentLink"]
                    val userId = data["UserId"]
                    if (NotificationTypevalue != null) notificationType = NotificationTypevalue.toInt()
                    var targetIntent: Intent? = null
                    val intents = ArrayList<Intent>()
                    val targetExtras = Bundle()
                    // For example, ContentLink "abc/v" gives contentType "v". This code then
                    // decides between ContentDisplayActivity and DocViewerActivity below.
                    if (!TextUtils.isEmpty(ContentLink) && ContentLink != null) contentType =
                        ContentLink.substring(ContentLink.length - 1)
                    if (intent.action.equals(
                            "notification_action_content",
                            ignoreCase = true
                        ) || intent.action.equals("notification_action_button", ignoreCase = true)
                    ) {
                        // Only the content and button actions record a notification click. The
                        // delete action does not.
                        lifecycleScope.launch(Dispatchers.IO) {
                            SaveNotificationClickCoroutine(this@NotificationHandlerActivity)
                        }
                    }
                    // Clears the stored payload in the default preferences, so it is not handled
                    // again.
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .edit().putString("notification_string", "").apply()
                    // This cancel runs again for the button action, which already cancelled the
                    // same id above.
                    val id = intent.extras!!.getInt("notification_id", 0)
                    (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
                    if (intent.action.equals(
                            "notification_action_content", ignoreCase = true
                        )
                    ) {
                        // Stays empty unless a branch assigns it. Only a non-empty value triggers
                        // SaveAppLinkCoroutine below.
                        var clickSource = ""
                        Log.d("TAG", "toBe1calledOnNotificationsClick: ")
                        when (notificationType) {
                            1 -> {
                                // DocViewerActivity is the default screen. Content type "v" or "c"
                                // (either case) switches to ContentDisplayActivity.
                                targetIntent = Intent(activity, DocViewerActivity::class.java)
                                if ((contentType.equals("v", ignoreCase = true) || contentType.equals(
                                        "c", ignoreCase = true))) {
                                    targetIntent = Intent(activity, ContentDisplayActivity::class.java)
                                }
                                clickSource = "Rated Content Notification"
                                // For example, ContentGuid "55" with contentType "v" gives "55_v".
                                // A missing guid gives "null_v", because string concatenation
                                // prints null.
                                targetExtras.putString("guidWithType", ContentGuid + "_" + contentType)
                                targetExtras.putString("contentType", contentType)
                                targetExtras.putString("click_src", "Rating Push Notification")
                                targetIntent.putExtras(targetExtras)
                            }
                            18 -> {
                                // Types 18, 20, 22 and 23 all open QuestionActivity. Only the
                                // click source, the tracking label and the guid differ between
                                // them.
                                targetIntent = Intent(activity, QuestionActivity::class.java)
                                clickSource = "CreatedQuestion Notification"
                                if (!TextUtils.isEmpty(ContentGuid) && ContentGuid != "0")
                                    // forum_id is left out when the guid is empty or "0", so
                                    // QuestionActivity receives no forum id then.
                                    targetExtras.putString("forum_id", ContentGuid)
                                targetIntent.putExtras(targetExtras)
                                if (ContextCompat.checkSelfPermission(
                                        this, Manifest.permission.REORDER_TASKS
                                    ) == PackageManager.PERMISSION_GRANTED
                                )
                                    // setFlags replaces every flag on the intent. NEW_TASK is
                                    // added later, so both flags are set when this branch runs.
                                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                CommonUtil.trackPushNotification(this, "Created Question Push Notification")
                            }
                            4 -> {
                                // The payload's UserId goes to NewCompProfileActivity as
                                // "user_id". A missing UserId puts a null string in the extras.
                                targetIntent = Intent(activity, NewCompProfileActivity::class.java)
                                clickSource = "Followed Notification"
                                targetExtras.putString("user_id", userId)
                                targetIntent.putExtras(targetExtras)
                                if (ContextCompat.checkSelfPermission(
                                        this, Manifest.permission.REORDER_TASKS
                                    ) == PackageManager.PERMISSION_GRANTED
                                )
                                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                CommonUtil.trackFollowedPush(this, "Followed Push Notification")
                            }
                            20 -> {
                                targetIntent = Intent(activity, QuestionActivity::class.java)
                                clickSource = "ForumAnswer Notification"
                                if (!TextUtils.isEmpty(ContentGuid) && ContentGuid != "0")
                                    targetExtras.putString("forum_id", ContentGuid)
                                targetIntent.putExtras(targetExtras)
                                if (ContextCompat.checkSelfPermission(
                                        this, Manifest.permission.REORDER_TASKS
                                    ) == PackageManager.PERMISSION_GRANTED
                                )
                                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                CommonUtil.trackPushNotification(this, "Forum Answer Push Notification")
                            }

                            21 -> {
                                // Unlike types 18, 20, 22 and 23, types 21 and 43 never add the
                                // reorder-to-front flag.
                                targetIntent = Intent(activity, QuestionActivity::class.java)
                                clickSource = "ForumAnswerReply Notification"
                                if (!TextUtils.isEmpty(ContentGuid) && ContentGuid != "0")
                                    targetExtras.putString("forum_id", ContentGuid)
                                targetIntent.putExtras(targetExtras)
                                CommonUtil.trackPushNotification(this, "Forum Reply Push Notification")
                            }
                            22 -> {
                                targetIntent = Intent(activity, QuestionActivity::class.java)
                                clickSource = "ForumAnswerUpvote Notification"
                                if (!TextUtils.isEmpty(ContentGuid) && ContentGuid != "0")
                                    targetExtras.putString("forum_id", ContentGuid)
                                targetIntent.putExtras(targetExtras)
                                if (ContextCompat.checkSelfPermission(
                                        this, Manifest.permission.REORDER_TASKS
                                    ) == PackageManager.PERMISSION_GRANTED
                                )
                                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                CommonUtil.trackPushNotification(this, "Forum Upvote Push Notification")
                            }
                            23 -> {
                                targetIntent = Intent(activity, QuestionActivity::class.java)
                                clickSource = "ForumAnswerDownvote Notification"
                                if (!TextUtils.isEmpty(ContentGuid) && ContentGuid != "0")
                                    targetExtras.putString("forum_id", ContentGuid)
                                targetIntent.putExtras(targetExtras)
                                if (ContextCompat.checkSelfPermission(
                                        this, Manifest.permission.REORDER_TASKS
                                    ) == PackageManager.PERMISSION_GRANTED
                                )
                                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                CommonUtil.trackPushNotification(this, "Forum Downvote Push Notification")
                            }
                            43 -> {
                                targetIntent = Intent(activity, QuestionActivity::class.java)
                                clickSource = "TrendingQuestion Notification"
                                if (!TextUtils.isEmpty(ContentGuid) && ContentGuid != "0")
                                    targetExtras.putString("forum_id", ContentGuid)
                                targetIntent.putExtras(targetExtras)
                                CommonUtil.trackPushNotification(this, "Trending Question Push Notification")
                            }
                            // All seven enrolled-course types open CourseActivity with ContentGuid
                            // as "courseId". No tracking call is made for them.
                            15, 16, 8, 9, 10, 11, 7 ->  {
                                clickSource = "EnrolledCourseNotification Notification"
                                targetExtras.putString("courseId", ContentGuid)
                                targetIntent = Intent(activity, CourseActivity::class.java)
                                targetIntent.putExtras(targetExtras)
                            }
                            44 -> {
                                clickSource = "RecommendedTest Notification"
                                // The course id comes from the payload's own "courseId" key, while
                                // ContentGuid becomes "quizGuid". Both are put directly on the
                                // intent, not through targetExtras.
                                val courseId = data["courseId"]
                                targetIntent = Intent(activity, TestInstructionsActivity::class.java)
                                targetIntent.putExtra("courseId", courseId)
                                targetIntent.putExtra("quizGuid",ContentGuid)
                                CommonUtil.trackRecommendedTestPush(this, "Recommended Test Push Notification")
                            }
                            // Type 46 builds the same intent as the enrolled-course types but uses
                            // its own click source.
                            46 -> {
                                clickSource = "NewCourse Notification"
                                targetExtras.putString("courseId", ContentGuid)
                                targetIntent = Intent(activity, CourseActivity::class.java)
                                targetIntent.putExtras(targetExtras)
                            }
                            45 -> {
                                // conId stays 0 when the guid is empty. A non-numeric guid makes
                                // parseLong throw.
                                var conId: Long = 0
                                if (!TextUtils.isEmpty(ContentGuid))
                                    conId = java.lang.Long.parseLong(ContentGuid)
                                targetExtras.putLong("conId", conId)
                                targetExtras.putString("contentType", contentType)
                                targetExtras.putString("click_src", "Recommended Content Push Notification")
                                targetExtras.putString("click_src_name", "Recommended Content Push Notification")
                                targetIntent = Intent(activity, DocViewerActivity::class.java)
                                if ((contentType.equals("v", ignoreCase = true) || contentType.equals(
                                        "c", ignoreCase = true))) {
                                    targetIntent = Intent(activity, ContentDisplayActivity::class.java)
                                }
                                targetIntent.putExtras(targetExtras)
                                // contentType is passed to the tracking call as well, alongside
                                // the label.
                                CommonUtil.trackRecommendedContentPush(this, "Recommended Content Push Notification", contentType)
                            }
                            else -> {
                                // Any type not listed above, including 0, lands here and routes by
                                // the payload's "url" and NotificationTypeName.
                                var url = data["url"]
                                clickSource = "NotificationWithUrl: $url"
                                // The exact, case-sensitive type name "NowInfinityMember" opens
                                // MyPurchasesActivityK and ignores the URL.
                                if ("NowInfinityMember" == notificationTypeName) {
                                    targetIntent = Intent(activity, MyPurchasesActivityK::class.java)
                                } else if (token != null) {
                                    var flag = false
                                    // The URL is lowercased before every parse, so the course
                                    // segment and the chapter value reach SubCourseActivity in
                                    // lowercase.
                                    if (url != null && url.lowercase(Locale.getDefault()).contains("chapter")) {
                                        // Only URLs whose first path segment is "courses" take the
                                        // sub-course path. Other URLs that contain "chapter" fall
                                        // through to getIntentForUri.
                                        if (Uri.parse(url.lowercase(Locale.getDefault())).pathSegments[0].equals("courses", ignoreCase = true)) {
                                        val courseName = Uri.parse(url.lowercase(Locale.getDefault())).lastPathSegment
                                        if (!TextUtils.isEmpty(courseName)) {
                                            var subCourseId = data["courseId"]
                                            // The sub-course id is everything before the first
                                            // underscore in the last path segment. For example,
                                            // "/courses/123_algebra?chapter=45" gives "123". A
                                            // segment with no underscore keeps the payload
                                            // "courseId".
                                            if (courseName!!.indexOf("_") >= 0) subCourseId = courseName.substring(
                                                0, courseName.indexOf("_")
                                            )
                                            // For example, "/courses/123_algebra?chapter=45" gives
                                            // courseId "45" and baseCourseId "123".
                                            if (!TextUtils.isEmpty(
                                                    Uri.parse(url.lowercase(Locale.getDefault()))
                                                        .getQueryParameter("chapter")
                                                )
                                            ) {
                                                val bundle = Bundle()
                                                bundle.putString(
                                                    "courseId", Uri.parse(url.lowercase(Locale.getDefault()))
                                                        .getQueryParameter("chapter")
                                                )
                                                bundle.putString(
                                                    "baseCourseId", subCourseId
                                                )
                                                targetIntent = Intent(
                                                    activity,
                                                    SubCourseActivity::class.java
                                                )
                                                targetIntent.putExtras(bundle)
                                                // The same intent is also held in targetIntent,
                                                // which the single-start path below launches.
                                                intents.add(targetIntent)
                                            } else {
                                                // Without a chapter value, the sub-course id fills
                                                // both "courseId" and "baseCourseId", and isSubTopic
                                                // is set. For example,
                                                // "/courses/123_algebra/chapter" gives "123" for
                                                // both.
                                                val bundle = Bundle()
                                                bundle.putString(
                                                    "courseId", subCourseId
                                                )
                                                bundle.putString(
                                                    "baseCourseId",
                                                    subCourseId
                                                )
                                                bundle.putBoolean(
                                                    "isSubTopic", true
                                                )
                                                targetIntent =
                                                    Intent(
                                                        activity,
                                                        SubCourseActivity::class.java
                                                    )
                                                targetIntent.putExtras(
                                                    bundle
                                                )
                                                intents.add(targetIntent)
                                            }
                                        }
                                        // Set for every course URL containing "chapter", even when no
                                        // intent was built. Such URLs therefore never fall back to
                                        // getIntentForUri.
                                        flag = true
                                        }
                                    }
                                    if (!flag) {
                                        // A null url, or a URL that CommonUtil cannot resolve,
                                        // returns from onCreate without starting a screen or
                                        // calling finish.
                                        val uriIntent = url?.let { CommonUtil.getIntentForUri(activity, Uri.parse(it)) }
                                            ?: return

                                        targetIntent = uriIntent
                                    }
                                }
                            }
                        }
                        // Runs only when a branch assigned a click source.
                        if (!TextUtils.isEmpty(clickSource)) {
                            // Launched on the IO dispatcher with the click source chosen above.
                            lifecycleScope.launch(Dispatchers.IO) {
                                SaveAppLinkCoroutine(
                                    this@NotificationHandlerActivity, clickSource ?: ""
                                )
                            }
                        }
                        if (intents.size == 2) {
                            startActivities(intents.toTypedArray())
                            finish()
                        } else {

                            // When offline, HomeActivity starts in a fresh, cleared task. There is
                            // no return here, so a non-null targetIntent is still started afterwards.
                            if (!CommonUtil.isConnected(this)) {
                                val homeIntent = Intent(activity, HomeActivity::class.java)
                                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(homeIntent)
                                finish()
                            }
                            // This return also skips the Push_Notification_Opened event logged
                            // below.
                            if (targetIntent == null) return
                            // Navigate to the terminal app intent
                            targetIntent.let {
                                // NEW_TASK is added on top of any reorder-to-front flag that a
                                // branch set.
                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(it)
                                finish()
                            }

                        }
                        // Reached only after a screen has been started, because every path without
                        // a target returns earlier.
                        firebaseAnalytics.logEvent("Push_Notification_Opened", bundle)
                    } else if (intent.action.equals(
                            "notification_action_delete",
                            ignoreCase = true
                        )
                    ) {
                        // The delete action clears the stored payload, logs the dismissal and
                        // closes without opening any screen.
                        PreferenceManager.getDefaultSharedPreferences(this)
                            .edit().putString("notification_string", "").apply()
                        firebaseAnalytics.logEvent("Push_Notification_Dismissed", bundle)
                        finish()
                    }
                }

            }else{
                // An intent with an action and extras but no payload string opens HomeActivity in
                // the current task.
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
            }

        }


    }
}
