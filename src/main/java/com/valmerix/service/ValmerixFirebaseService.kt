package com.valmerix.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager

import com.valmerix.MyApplication
import com.valmerix.activity.NotificationHandlerActivity
import com.valmerix.DrawableResources
import com.valmerix.ViewIds
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.util.CommonUtil
import com.facebook.appevents.AppEventsLogger
import com.facebook.FacebookSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fields are public so that NotificationCountDownTimer can read defaultPreferences and timer
 * from the service instance passed to it.
 */
class ValmerixFirebaseService : FirebaseMessagingService() {
    /**
     * Assigned at the start of onMessageReceived. As with the other lateinit fields, reading it in
     * any method before then throws UninitializedPropertyAccessException.
     */
    lateinit var defaultPreferences: SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Holds the running NotificationCountDownTimer so that it can cancel itself through
     * service.timer once IS_RUNNING becomes non-zero. It stays null until the delayed runnable in
     * showTimerNotification starts a timer.
     */
    var timer: CountDownTimer? = null
    /**
     * Created on a background coroutine in onMessageReceived, and only when the Facebook SDK
     * reports that it is initialized. While it is null, triggerPurchaseEvent skips the Facebook
     * purchase log.
     */
    private var facebookLogger: AppEventsLogger? = null

    val logTag = "ValmerixFirebaseService"
    /**
     * Sent as the notification_string extra of content intents. This class's own code never
     * assigns it, and the locals of the same name in onPostExecute shadow it with a value read
     * from preferences.
     */
    var notificationString = ""
    lateinit var mContext: Context
    var notificationManager: NotificationManager? = null
    /**
     * Used as the sound of timer notifications and of two-image notifications.
     */
    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    /**
     * Holds the data map of the message being handled. onMessageReceived edits it in place, and
     * ImageNotificationTask keeps its own reference to it as pushData.
     */
    var messageData: MutableMap<String, String?>? = null
    /**
     * A snapshot of MyApplication.isForeground taken for each message. It is used only as a
     * parameter of the Push_Notification_Received analytics event.
     */
    var isAppInForeground = false

    override fun onNewToken(token: String) {
        super.onNewToken(token)


    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onCreate() {
        super.onCreate()


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs once per incoming message. Everything except the Facebook setup and the image task runs
     * on the calling thread.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // mContext is set before the coroutine below is launched, because that coroutine builds
        // the Facebook logger from it.
        mContext = this
        // Facebook SDK initialization runs without being awaited. facebookLogger can therefore
        // still be null while the rest of this message is processed.
        CoroutineScope(Dispatchers.Default).launch {
            if (!com.facebook.FacebookSdk.isInitialized()) {
                FacebookSdk.fullyInitialize()
                FacebookSdk.setAutoInitEnabled(true)
                if (com.facebook.FacebookSdk.isInitialized()) {
                    FacebookSdk.setAutoLogAppEventsEnabled(true)
                }
            }

            if (com.facebook.FacebookSdk.isInitialized()) {
                facebookLogger = AppEventsLogger.newLogger(mContext)
            }
        }
        // These fields are set on every message, before any branch that calls
        // showTimerNotification, sendPurchasedBroadcast or triggerPurchaseEvent, all of which read
        // them.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        isAppInForeground = MyApplication.isForeground
        // A message without data is ignored entirely.
        if (remoteMessage.data.size > 0) {
            remoteMessage.data.toString()
            defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            messageData = remoteMessage.data
            // getOrDefault exists only from API 24, and both branches give "0" when the key is
            // missing. Only "3" and "2", compared ignoring case, lead to any action; any other
            // type does nothing.
            val notificationTypeNumber: String?
            notificationTypeNumber =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    messageData?.getOrDefault("PushNotificationType", "0")
                } else {
                    messageData?.get("PushNotificationType") ?: "0"
                }

            // Type 3 is forwarded rather than shown. The chat fields are copied under chat_* keys
            // and sent as an ordered broadcast to ChatMessageReceiver, with chat_block_setting
            // always set to "0".
            if (notificationTypeNumber != null && notificationTypeNumber.equals(
                    "3",
                    ignoreCase = true
                )
            ) {
                //chat broadcast Event
                val userId = messageData?.get("UserId")
                val userName = messageData?.get("UserName")
                val userImage = messageData?.get("UserImage")
                val userMessage = messageData?.get("SaveMessage")
                val userAction = messageData?.get("ActionString")
                val bundleChat = Bundle()
                bundleChat.putString("chat_user_id", userId)
                bundleChat.putString("chat_user_name", userName)
                bundleChat.putString("chat_user_image", userImage)
                bundleChat.putString("chat_user_message", userMessage)
                bundleChat.putString("chat_user_action", userAction)
                bundleChat.putString("chat_block_setting", "0")
                // The action text is also stored under placeholder, but only when it contains
                // "accepted". A null action skips this.
                if (userAction != null && userAction.contains("accepted")) {
                    bundleChat.putString("placeholder", userAction)
                }
                // A failure to send the broadcast is printed and swallowed.
                try {
                    val intentChat = Intent(this, ChatMessageReceiver::class.java)
                    intentChat.putExtras(bundleChat)
                    sendOrderedBroadcast(intentChat, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (notificationTypeNumber != null && notificationTypeNumber.equals(
                    "2",
                    true
                )
            ) {
                // Notification channels exist from API 26. Creating channel "6432" again on every
                // message leaves an existing channel's importance, lights and vibration unchanged,
                // so these settings only take effect when the channel is first created.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel("6432", "Push_Notification", NotificationManager.IMPORTANCE_DEFAULT)
                    channel.description = "What about the description ?"
                    channel.enableLights(true)
                    channel.lightColor = Color.RED
                    channel.enableVibration(true)
                    channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 600, 700, 800, 900)
                    notificationManager?.createNotificationChannel(channel)
                }
                val contentHeading: String
                val notificationTypeValue: String
                val contentLink: String
                val title: String
                var Name_type: String? = null
                var imgURL = ""
                // A missing ContentHeading or NotificationTypeValue defaults to "0", and a missing
                // ContentLink or UserName defaults to an empty string. UserName also serves as the
                // comma-separated list of names used in descriptions.
                contentHeading = messageData?.get("ContentHeading") ?: "0"
                notificationTypeValue = messageData?.get("NotificationTypeValue") ?: "0"
                contentLink = messageData?.get("ContentLink") ?: ""
                title = messageData?.get("UserName") ?: ""
                val notificationType: Int
                var Title: String? = null
                var Desc: String? = null
                // modifyedUsername becomes HTML with bold names. It stays the raw title when the
                // title is empty, or when a comma-separated title splits into a single name.
                var modifyedUsername = title
                if (!TextUtils.isEmpty(title)) {
                    if (title.contains(",")) {
                        // Trailing empty pieces are dropped, so "a," gives one element, matches
                        // neither branch below, and leaves the unformatted title.
                        val arrMentor = title.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()

                        if (arrMentor.size == 2) {
                            modifyedUsername = "<b>" + CommonUtil.formatUserName(mContext, arrMentor[0]) + "</b> & <b>" + CommonUtil.formatUserName(
                                mContext,
                                arrMentor[1]
                            ) + "</b>"
                        } else if (arrMentor.size > 2) {
                            // Names beyond the first two are counted. For example, "a,b,c,d" has
                            // size 4 and diff 2, giving "<b>A</b>, <b>B</b> & 2 others", where A
                            // and B are the CommonUtil.formatUserName results. Three names give
                            // diff 1 and the singular " &  1 other" text.
                            val diff = arrMentor.size - 2
                            modifyedUsername = if (diff == 1) {
                                ("<b>" + CommonUtil.formatUserName(mContext, arrMentor[0])
                                        + "</b>, <b>" + CommonUtil.formatUserName(
                                    mContext,
                                    arrMentor[1]
                                ) + "</b>" + " &  1 other")
                            } else {
                                ("<b>" + CommonUtil.formatUserName(mContext, arrMentor[0])
                                        + "</b>, <b>" + CommonUtil.formatUserName(
                                    mContext,
                                    arrMentor[1]
                                ) + "</b>" + " & " + diff + " others")
                            }
                        }
                    } else {
                        // A title with no comma becomes a single bold, formatted name.
                        modifyedUsername = "<b>" + CommonUtil.formatUserName(mContext, title) + "</b>"
                    }
                }
                // The last character of ContentLink chooses the wording for type 1. A link ending
                // in "v" or "c" reads "rated this video", and one ending in "p" or "t" reads
                // "rated this document". With no link, "t" is used.
                val contentFor: String = if (!TextUtils.isEmpty(contentLink)) {
                    contentLink.substring(contentLink.length - 1)
                } else {
                    "t"
                }
                // A missing or non-numeric value maps to 0 and lands in the else branch.
                notificationType = if (notificationTypeValue != "0") {
                    notificationTypeValue.toIntOrNull() ?: 0
                } else {
                    0
                }
                val bundle = Bundle()
                // Each case sets some of Name_type, Title and Desc. Any left null become empty
                // strings when passed to ImageNotificationTask, and a task whose title and message
                // are both empty shows nothing.
                when (notificationType) {
                    // Type 48 behaves like the default case, except that a NowInfinityMember
                    // message also replays the stored purchase for its TransactionId.
                    48 -> {
                        var isInterractive = false
                        // A non-empty timer_EndDateTime turns the message into a countdown
                        // notification. Title, Desc and Name_type then stay null, so the later
                        // image task posts nothing for it.
                        if (messageData?.containsKey("timer_EndDateTime") == true && messageData?.get("timer_EndDateTime") != null && !TextUtils.isEmpty(
                                messageData?.get("timer_EndDateTime")
                            )
                        ) {
                            Log.d("EduFirebase", "showNotification: ......1")
                            bundle.putString("showTimerNotification", "true")
                            // showTimerNotification reads "title" from messageData, so it must run
                            // before that key is removed after this when.
                            showTimerNotification()
                            isInterractive = true
                        }
                        if (!isInterractive) {
                            val Name = if (messageData?.containsKey("NotificationTypeName") == true) messageData?.get("NotificationTypeName") else ""
                            // The name comparison ignores case. An absent NotificationTypeName
                            // yields an empty string, and a null value is skipped by the null
                            // check.
                            if (Name != null && Name.equals("NowInfinityMember", true)) {
                                val txnId: String?
                                defaultPreferences.edit().putBoolean("offline_subscription__recieved", true).apply()
                                val transId = messageData?.get("TransactionId")
                                bundle.putString("NowInfinityMember", "true")
                                sendPurchasedBroadcast(mContext)
                                txnId = messageData?.get("TransactionId")
                                //trigger transaction
                                triggerPurchaseEvent(txnId ?: "")
                            }
                            if (messageData?.containsKey("NotificationTypeName") == true) {
                                Name_type = messageData?.get("NotificationTypeName")
                            }
                            // The title and description come straight from the title and desc
                            // keys, which are removed from the map right after the when.
                            Title = messageData?.get("title")
                            Desc = messageData?.get("desc")
                        }
                    }
                    // Type 60 shows ContentHeading as the title, with no description.
                    60 -> {
                        Name_type = "Purchased Notification"
                        Title = contentHeading
                    }
                    // For example, UserName "a" with a link ending in "v" and heading "Intro"
                    // gives "<b>A</b> rated this video: \"Intro\"".
                    1 -> {
                        Name_type = "Content Rating"
                        when (contentFor) {
                            "c" -> Desc = modifyedUsername + " rated this video"
                            "p" -> Desc = modifyedUsername + " rated this document"
                            "t" -> Desc = modifyedUsername + " rated this document"
                            "v" -> Desc = modifyedUsername + " rated this video"
                        }
                        if (!TextUtils.isEmpty(contentHeading)) {
                            Desc = Desc + ": \"" + contentHeading + "\""
                        }
                    }
                    // These types set nothing, so their notification is blank and is never shown.
                    2, 3, 5, 6, 8, 14, 16, 17 -> {
                    }
                    // Type 4 puts its text in Title after converting the HTML to plain text, and
                    // leaves Desc null.
                    4 -> {
                        Name_type = "Following"
                        Title = CommonUtil.fromHtml(modifyedUsername + " started following you").toString()
                    }
                    // This and the following numbered cases share one pattern: a fixed phrase
                    // after the bold names, then ': "heading"' when ContentHeading is non-empty.
                    7, 9, 10, 11 -> {
                        Name_type = "Enrolled Course"
                        Desc = modifyedUsername + " enrolled in your course"
                        if (!TextUtils.isEmpty(contentHeading)) {
                            Desc = Desc + ": \"" + contentHeading + "\""
                        }
                    }
                    12 -> {
                        Name_type = "Attempted Test"
                        Desc = modifyedUsername + " attempted this test"
                        if (!TextUtils.isEmpty(contentHeading)) {
                            Desc = Desc + ": \"" + contentHeading + "\""
                        }
                    }
                    13 -> {
                        Name_type = "Content Uploaded"
                        Desc = modifyedUsername + " uploaded"
                        if (!TextUtils.isEmpty(contentHeading)) {
                            Desc = Desc + ": \"" + contentHeading + "\""
                        }
                    }
                    15 -> {
                        Name_type = "Course Published"
                        Desc = modifyedUsername + " published new course"
                        if (!TextUtils.isEmpty(contentHeading)) {
                            Desc = Desc + ": \"" + contentHeading + "\""
                        }
                    }
                    18 -> {
                        Name_type = "Forum Question Asked"
                        Desc = modifyedUsername + " asked a question"
                        if (!TextUtils.isEmpty(contentHeading)) {
                            Desc = Desc + ": \"" + contentHeading + "\""
                        }
                    }
                    19 -> {
                        Name_type = "Raised a Demand"
                        Desc = modifyedUsername + " raised a request for content"
                        if (!TextUtils.isEmpty(contentHeading)) {
                            Desc = Desc + ": \"" + contentHeading + "\""
                        }
                    }
                    20 -> {
                        Name_type = "Forum Answer"
                        Desc = modifyedUsername + " answered your question"
                        if (!TextUtils.isEmpty(contentHeading)) {
                            Desc = Desc + ": \"" + contentHeading + "\""
                        }
                    }
                    21 -> {
                        Name_type = "Forum Reply"
                        Desc = modifyedUsername + " replied to your answer"
                        if (!TextUtils.isEmpty(contentHeading)) {
                            Desc = Desc + ": \"" + contentHeading + "\""
                        }
                    }
                    22 -> {
                        Name_type = "Answer Upvoted"
                        Desc = modifyedUsername + " upvoted your answer"
                        if (!TextUtils.isEmpty(contentHeading)) {
                            Desc = Desc + ": \"" + contentHeading + "\""
                        }
                    }
                    23 -> {
                        Name_type = "Answer Downvote"
                        Desc = modifyedUsername + " downvoted your answer"
                        if (!TextUtils.isEmpty(contentHeading)) {
                            Desc = Desc + ": \"" + contentHeading + "\""
                        }
                    }
                    // Types 43 to 46 take their title from ContentHeading and build the
                    // description from extra keys in the message.
                    43 -> {
                        Name_type = "Trending Question"
                        val categoryName = messageData?.get("categoryName") ?: ""
                        Title = contentHeading
                        Desc = "Trending question in " + categoryName + " study group"
                    }
                    44 -> {
                        Name_type = "Recommended Test"
                        val avgScore = messageData?.get("avgscore")
                        val maxScore = messageData?.get("maxScore")
                        Title = contentHeading
                        // For example, avgscore 7 and maxScore 10 give "Can you beat 7/10(average
                        // score)?".
                        Desc = "Can you beat " + avgScore + "/" + maxScore + "(average score)?"
                    }
                    45 -> {
                        Name_type = "Recommended Content"
                        Title = contentHeading
                        Desc = "Trending with " + messageData?.get("Views") + " views"
                    }
                    46 -> {
                        Name_type = "New Course"
                        Title = contentHeading
                        Desc = "Check out " + messageData?.get("categoryName") + " course recommended for you"
                    }
                    else -> {
                        var isInterractive = false
                        if (messageData?.containsKey("timer_EndDateTime") == true && messageData?.get("timer_EndDateTime") != null && !TextUtils.isEmpty(
                                messageData?.get("timer_EndDateTime")
                            )
                        ) {
                            Log.d("EduFirebase", "showNotification: ......1")
                            showTimerNotification()
                            isInterractive = true
                        }
                        if (!isInterractive) {
                            Log.d("EduFirebase", "showNotification: ......2")
                            val Name = if (messageData?.containsKey("NotificationTypeName") == true) messageData?.get("NotificationTypeName") else ""
                            if (Name != null && Name.equals("NowInfinityMember", true)) {
                                defaultPreferences.edit().putBoolean("offline_subscription__recieved", true).apply()
                                val transId = messageData?.get("TransactionId")
                                sendPurchasedBroadcast(mContext)
                            }
                            if (messageData?.containsKey("NotificationTypeName") == true) {
                                Name_type = messageData?.get("NotificationTypeName")
                            }
                            Title = messageData?.get("title")
                            Desc = messageData?.get("desc")
                        }
                    }
                }

                // The map is edited in place, and ImageNotificationTask's pushData refers to this
                // same map, so the task sees the rewritten entries rather than the original ones.
                messageData?.remove("title")
                messageData?.remove("desc")
                messageData?.remove("CreatedDateTime")
                messageData?.put("NotificationTitle", Title)
                // Desc may contain bold tags. It is stored here as plain text, while the task
                // below still receives the HTML form and renders it with CommonUtil.fromHtml.
                messageData?.put(
                    "NotificationDesc",
                    if (!TextUtils.isEmpty(Desc)) CommonUtil.fromHtml(Desc)
                        .toString() else ""
                )
                messageData?.put("NotificationName", Name_type)
                // ReceivedDateTime uses a 12-hour clock with an AM/PM marker and the US locale, so
                // the text does not depend on the device language.
                val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                messageData?.put("ReceivedDateTime", simpleDateFormat.format(calendar.time))
                // BannerImage becomes the task's fallbackImageUrl and UserImage becomes its
                // imageUrl. The task downloads whichever of the two are non-empty.
                imgURL = messageData?.get("BannerImage") ?: ""
                val userImg = messageData?.get("UserImage") ?: ""

                val finalImgURL = imgURL
                // The task is constructed here, on the calling thread. Its init therefore logs
                // ShowImageNotification_s, and pushData captures the current messageData before
                // the coroutine starts.
                val imageTask = ImageNotificationTask(
                    mContext,
                    Title ?: "",
                    Desc ?: "",
                    Name_type ?: "",
                    userImg,
                    finalImgURL
                )
                CoroutineScope(Dispatchers.Default).launch {
                    imageTask.execute()
                }
            }
        }
    }

    /**
     * Posts a countdown notification with the fixed id 6432, whose length comes from
     * timer_EndDateTime. It relies on firebaseAnalytics, defaultPreferences and messageData
     * already being set by onMessageReceived. bg_ColorCode chooses between a custom chronometer
     * view that is cancelled after the countdown and a plain notification whose text
     * NotificationCountDownTimer updates every second.
     */
    fun showTimerNotification() {
        firebaseAnalytics.logEvent("showTimerNotification", null)
        Log.e(logTag, "showTimerNotification: ----3")
        val bgColorCode = messageData?.get("bg_ColorCode")
        val act_btn1_link =
            if (messageData?.containsKey("btn1_link") == true) messageData?.get("btn1_link") else ""
        var subHeadingTitle = messageData?.get("subHeadingTitle")
        // The end time is parsed in the device's default time zone. For example, an end time 10
        // minutes ahead gives 600000 ms, while an end time already past gives the 1800000 ms
        // default.
        val serverFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        var milliseconds: Long? = null
        milliseconds = if (messageData?.get("timer_EndDateTime") != null) {
            try {
                val timerEnd = serverFormat.parse(messageData?.get("timer_EndDateTime"))
                val currntDt = Date()
                if (timerEnd != null && timerEnd.time > currntDt.time) {
                    timerEnd.time - currntDt.time
                } else {
                    1800000L //default 30min timer
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                // A parse failure falls back to the default 30min timer.
                1800000L
            }
        } else {
            1800000L //default 30min timer
        }
        // collapsedView is the custom layout that is shown only on the bg_ColorCode path. It holds
        // the message title, subHeadingTitle and a chronometer.
        val collapsedView =
            RemoteViews(packageName, LayoutRes.timer_notification_layout)
        collapsedView.setTextViewText(ViewIds.tvContentName, messageData?.get("title"))
        // Countdown mode for a chronometer exists from API 24. On older versions the chronometer
        // is hidden instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            collapsedView.setChronometerCountDown(ViewIds.timerTV, true)
        } else {
            collapsedView.setViewVisibility(ViewIds.timerTV, View.GONE)
        }
        collapsedView.setTextViewText(ViewIds.tvSubText, subHeadingTitle)
        // The base is in elapsed-realtime time, so a 600000 ms timer shows 10:00 and counts down
        // to zero. milliseconds is never null here, because every branch above assigns it.
        collapsedView.setChronometer(
            ViewIds.timerTV, SystemClock.elapsedRealtime() + milliseconds!!,
            null, true
        )
        // Resetting IS_RUNNING to 0 lets NotificationCountDownTimer keep updating. Any later
        // non-zero value stops it at the next tick.
        defaultPreferences.edit().putInt("IS_RUNNING", 0).apply()
        val random = Random()
        // n is only passed as the notification_id extra. The notification itself is always posted
        // and cancelled under id 6432, so a newer timer notification replaces the one being shown.
        val n = 1 + random.nextInt(10000)
        val mnotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("6432", "Push_Notification", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        Log.d(
            logTag, "showTimerNotification: ------"
        )
        val bundle = Bundle()
        bundle.putString("notification_string", notificationString)
        bundle.putString("TIMER_NOT", "TIMER_NOT")
        bundle.putInt("notification_id", n)
        val intent = Intent(this, NotificationHandlerActivity::class.java)
        intent.action = "notification_action_content"
        intent.putExtras(bundle)
        val pendingIntent: PendingIntent
        // FLAG_IMMUTABLE exists from API 23. Each PendingIntent gets a random request code from 1
        // to 10000, so intents for the same activity and action are usually kept apart instead of
        // one overwriting the other's extras through FLAG_UPDATE_CURRENT.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(applicationContext, random.nextInt(10000) + 1, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(applicationContext, random.nextInt(10000) + 1, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // Tapping either the background or the chronometer opens NotificationHandlerActivity with
        // the content action.
        collapsedView.setOnClickPendingIntent(ViewIds.parentColorNot, pendingIntent)
        collapsedView.setOnClickPendingIntent(ViewIds.timerTV, pendingIntent)
        // The single action button carries btn1_link and opens the same activity with the button
        // action. An absent btn1_link key is sent as an empty string.
        val bundleAction1 = Bundle()
        bundleAction1.putString("notification_button_link_1", act_btn1_link)
        bundleAction1.putString("TIMER_NOT", "TIMER_NOT")
        bundleAction1.putString("notification_string", notificationString)
        bundleAction1.putInt("notification_id", n)
        val actionIntent = Intent(applicationContext, NotificationHandlerActivity::class.java)
        actionIntent.action = "notification_action_button"
        actionIntent.putExtras(bundleAction1)
        val pendingIntent1: PendingIntent
        pendingIntent1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(applicationContext, random.nextInt(10000) + 1, actionIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(applicationContext, random.nextInt(10000) + 1, actionIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // The notification is built on channel "6432". setOnlyAlertOnce stops repeated notify
        // calls with this builder, such as the per-second updates from NotificationCountDownTimer,
        // from alerting again.
        val builder = NotificationCompat.Builder(this, "6432")
        builder.setSmallIcon(DrawableResources.ic_valmerix_notification)
        builder.setAutoCancel(false)
        builder.setSubText(subHeadingTitle)
        builder.setOnlyAlertOnce(true)
        builder.setPriority(Notification.PRIORITY_HIGH)
        builder.setSound(defaultSoundUri)
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.addAction(0, messageData?.get("btn1_text"), pendingIntent1)
        builder.setContentIntent(pendingIntent) // pending intent
        // Only a non-empty bg_ColorCode that starts with "#" takes the custom-view path. For
        // example, "#FF5722" becomes the background of parentColorNot, while "red" or a missing
        // value uses the plain path.
        if (bgColorCode != null && !android.text.TextUtils.isEmpty(bgColorCode) && ((bgColorCode).startsWith(
                "#"
            ))
        ) {
            firebaseAnalytics.logEvent("push_bgColorNelse", null)
            // Color.parseColor throws IllegalArgumentException for text such as "#GG0000". The
            // exception is caught and logged as push_bgColorNexc, and no notification is posted,
            // although the cancel below is still scheduled.
            try {
                builder.setOngoing(true)
                builder.setAutoCancel(false)
                collapsedView.setInt(ViewIds.parentColorNot, "setBackgroundColor", Color.parseColor(bgColorCode))
                builder.setCustomContentView(collapsedView)
                mnotificationManager.notify(6432, builder.build())
            } catch (e: Exception) {
                firebaseAnalytics.logEvent("push_bgColorNexc", null)
            }
            // The main-looper handler removes the notification once the full countdown has passed,
            // for example 600000 ms after this call for a 10-minute timer.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                Log.d(
                    logTag, "cancel: ......"
                )
                mnotificationManager.cancel(6432)
            }, milliseconds!!)
        } else {
            // On the plain path, the title falls back to the app name and the text starts as
            // "00:00:00". Nothing is posted here; NotificationCountDownTimer posts the
            // notification on its first tick.
            firebaseAnalytics.logEvent("push_bgColorNotification", null)
            builder.setContentTitle(
                if (TextUtils.isEmpty(messageData?.get("title"))) getString(StringResources.app_name)
                else messageData?.get("title")
            )
            builder.setContentText("00:00:00")
            builder.setOngoing(true)
            val finalMilliseconds1 = milliseconds!!
            // the countdown starts one second after the notification is prepared
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                // start() returns the timer, which is stored in the timer field that
                // NotificationCountDownTimer reads in order to cancel itself. Because the
                // countdown starts one second late but runs the full length, a 600000 ms timer
                // ends about 601 seconds after this method.
                timer = NotificationCountDownTimer(
                    finalMilliseconds1,
                    mnotificationManager,
                    builder,
                    this@ValmerixFirebaseService
                ).start()
            }, 1000)
        }
    }

    /**
     * Notifies PurchasedThroughCRMLinkReceiver of a purchase. When CommonUtil.isXiaomiOrMiui
     * returns true, the broadcast is implicit and carries only the "purchased_broadcast" action.
     * Otherwise it is explicit, addressed to the receiver class, and has no action.
     */
    fun sendPurchasedBroadcast(context: Context) {
        firebaseAnalytics.logEvent("Notification_sentbradcast", null)
        val isXiaomiORMiUi =
            CommonUtil.isXiaomiOrMiui(context)
        if (isXiaomiORMiUi) {
            context.sendBroadcast(Intent("purchased_broadcast"))
        } else {
            context.sendBroadcast(Intent(context, PurchasedThroughCRMLinkReceiver::class.java))
        }
    }


    /**
     * Downloads up to two bitmaps off the main thread and posts the regular push notification in
     * onPostExecute. When both URLs are set, imageUrl fills slot 0 and fallbackImageUrl fills slot
     * 1. When only one is set, that one fills slot 0.
     */
    inner class ImageNotificationTask(
        private val context: Context?,
        private val title: String,
        private val message: String,
        private val notificationName: String,
        private val imageUrl: String?,
        private val fallbackImageUrl: String?
    ) : AsyncTask<Void, Void, Array<Bitmap?>?>() {

        override fun doInBackground(vararg params: Void): Array<Bitmap?>? {
            var bitmaps: Array<Bitmap?>? = arrayOfNulls(2)
            if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(
                    fallbackImageUrl
                )
            ) {
                // Each download fails on its own. An IOException leaves that slot null, logs
                // notif_bckgrnd_firba with both URLs, and lets the loop continue, so the array is
                // never null in this branch.
                for (i in 0..1) {
                    try {
                        val url = URL(if (i == 0) imageUrl else fallbackImageUrl)
                        val connection =
                            url.openConnection() as HttpURLConnection
                        connection.doInput = true
                        try {
                            connection.connect()
                            val input = connection.inputStream
                            // use closes the stream even if decoding throws. decodeStream returns
                            // null for data it cannot decode, which also leaves the slot null.
                            bitmaps!![i] = input.use { BitmapFactory.decodeStream(it) }
                        } finally {
                            connection.disconnect()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        val bundle = Bundle()
                        bundle.putString("img_url", fallbackImageUrl)
                        bundle.putString("img_link", imageUrl)
                        bundle.putString("title", notificationName)
                        firebaseAnalytics.logEvent("notif_bckgrnd_firba", bundle)
                    }
                }
            } else {
                // With only one URL set, that URL is downloaded into slot 0. A URL that cannot be
                // parsed throws MalformedURLException, which is an IOException, so bitmaps becomes
                // null and onPostExecute uses its no-image layout.
                try {
                    val url: URL
                    url = if (TextUtils.isEmpty(imageUrl)) {
                        URL(fallbackImageUrl)
                    } else {
                        URL(imageUrl)
                    }
                    val connection = url.openConnection() as HttpURLConnection
                    connection.doInput = true
                    try {
                        connection.connect()
                        val input = connection.inputStream
                        bitmaps!![0] = input.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    bitmaps = null
                }
            }
            return bitmaps
        }

        /**
         * Decides whether anything is shown at all. Nothing is posted when the title and message
         * are both empty, when timer_EndDateTime is present and non-empty, or when the message
         * equals, ignoring case, the last one stored under notification_string. Otherwise the
         * notification is posted under a random id from 1 to 10000.
         */
        override fun onPostExecute(bitmaps: Array<Bitmap?>?) {
            super.onPostExecute(bitmaps)

            val bundle = Bundle()
            bundle.putString("isAppForeground", "" + isAppInForeground)
            bundle.putString("showimg", "___")
            bundle.putString("Notification_Name", notificationName)
            firebaseAnalytics.logEvent("Push_Notification_Received", bundle)
            // Button labels and links come from pushData. An empty or missing label adds no
            // button, but all three PendingIntents are built anyway.
            val btn1_text = pushData?.get("btn1_text") ?: ""
            val btn2_text = pushData?.get("btn2_text") ?: ""
            val btn3_text = pushData?.get("btn3_text") ?: ""
            val random = Random()
            // notificationId is both the id of the posted notification and the notification_id
            // extra in every intent, so NotificationHandlerActivity receives the id of the
            // notification it was opened from.
            val notificationId = 1 + random.nextInt(10000)
            val bundle_action_1 = Bundle()
            val act_btn1_link = pushData?.get("btn1_link") ?: ""
            bundle_action_1.putString("notification_button_link_1", act_btn1_link)
            bundle_action_1.putInt("notification_id", notificationId)
            val bundle_action_2 = Bundle()
            val act_btn2_link = pushData?.get("btn2_link") ?: ""
            bundle_action_2.putString("notification_button_link_2", act_btn2_link)
            bundle_action_2.putInt("notification_id", notificationId)
            val bundle_action_3 = Bundle()
            val act_btn3_link = pushData?.get("btn3_link") ?: ""
            bundle_action_3.putString("notification_button_link_3", act_btn3_link)
            bundle_action_3.putInt("notification_id", notificationId)
            val intent_1 = Intent(context, NotificationHandlerActivity::class.java)
            intent_1.action = "notification_action_button"
            intent_1.putExtras(bundle_action_1)
            val intent_2 = Intent(context, NotificationHandlerActivity::class.java)
            intent_2.action = "notification_action_button"
            intent_2.putExtras(bundle_action_2)
            val intent_3 = Intent(context, NotificationHandlerActivity::class.java)
            intent_3.action = "notification_action_button"
            intent_3.putExtras(bundle_action_3)
            val pendingIntent_1: PendingIntent
            val pendingIntent_2: PendingIntent
            val pendingIntent_3: PendingIntent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent_1 = PendingIntent.getActivity(context, random.nextInt(10000) + 1, intent_1, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                pendingIntent_2 = PendingIntent.getActivity(context, random.nextInt(10000) + 1, intent_2, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                pendingIntent_3 = PendingIntent.getActivity(context, random.nextInt(10000) + 1, intent_3, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                pendingIntent_1 = PendingIntent.getActivity(context, random.nextInt(10000) + 1, intent_1, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
                pendingIntent_2 = PendingIntent.getActivity(context, random.nextInt(10000) + 1, intent_2, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
                pendingIntent_3 = PendingIntent.getActivity(context, random.nextInt(10000) + 1, intent_3, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
            }
            // A blank notification is only logged, and the outer notificationString field still
            // goes into the content intent on the other path.
            if (TextUtils.isEmpty(message) && TextUtils.isEmpty(title)) {
                val eventParams = Bundle()
                eventParams.putString("Notification_Name", notificationName)
                firebaseAnalytics.logEvent("Blank_Notification_Received", eventParams)
            } else {
                val bundle_content = Bundle()
                bundle_content.putString("notification_string", notificationString)
                bundle_content.putInt("notification_id", notificationId)
                val intent = Intent(context, NotificationHandlerActivity::class.java)
                intent.action = "notification_action_content"
                intent.putExtras(bundle_content)
                val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(context, random.nextInt(10000) + 1, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                } else {
                    PendingIntent.getActivity(context, random.nextInt(10000) + 1, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
                }
                val builder: NotificationCompat.Builder
                // The layout depends on the images. Both URLs set gives a big picture of
                // bitmaps[1] with bitmaps[0] as the large icon. Only imageUrl gives big text with
                // bitmaps[0] as the large icon. Only fallbackImageUrl gives a big picture of
                // bitmaps[0]. A null array gives big text with the packaged large icon.
                builder = if (bitmaps != null) {
                    if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(
                            fallbackImageUrl
                        )
                    ) {
                        NotificationCompat.Builder(
                            context!!,
                            "6432"
                        )
                            .also {
                                it.setSmallIcon(DrawableResources.ic_valmerix_notification)
                                it.setContentTitle(if (TextUtils.isEmpty(title)) getString(StringResources.app_name) else title)
                                it.setContentText(CommonUtil.fromHtml(message))
                                it.setAutoCancel(false)
                                it.setSound(defaultSoundUri)
                                // If the first download failed, the large icon falls back to the
                                // packaged notification_large_new drawable.
                                it.setLargeIcon(if (bitmaps[0] != null) bitmaps[0] else BitmapFactory.decodeResource(context.resources, DrawableResources.notification_large_new))
                                it.setContentIntent(pendingIntent)
                                if (!TextUtils.isEmpty(btn1_text)) {
                                    it.addAction(0, btn1_text, pendingIntent_1)
                                }
                                if (!TextUtils.isEmpty(btn2_text)) {
                                    it.addAction(0, btn2_text, pendingIntent_2)
                                }
                                if (!TextUtils.isEmpty(btn3_text)) {
                                    it.addAction(0, btn3_text, pendingIntent_3)
                                }
                                val style = NotificationCompat.BigPictureStyle()
                                style.setSummaryText(if (TextUtils.isEmpty(title)) getString(StringResources.app_name) else title)
                                style.bigPicture(bitmaps[1])
                                it.setStyle(style)
                            }
                    } else if (!TextUtils.isEmpty(imageUrl)) { //only image is passed by default l2-logo will be shown
                        // This branch and the ones below fetch the default notification sound
                        // again, which is the same RingtoneManager default that the
                        // defaultSoundUri field holds.
                        val alarmSound =
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        NotificationCompat.Builder(
                            context!!,
                            "6432"
                        )
                            .also {
                                it.setSmallIcon(DrawableResources.ic_valmerix_notification)
                                it.setContentTitle(if (TextUtils.isEmpty(title)) getString(StringResources.app_name) else title)
                                it.setContentText(CommonUtil.fromHtml(message))
                                it.setAutoCancel(false)
                                it.setSound(alarmSound)
                                it.setLargeIcon(if (bitmaps[0] != null) bitmaps[0] else BitmapFactory.decodeResource(context.resources, DrawableResources.notification_large_new))
                                it.setContentIntent(pendingIntent)
                                if (!TextUtils.isEmpty(btn1_text)) {
                                    it.addAction(0, btn1_text, pendingIntent_1)
                                }
                                if (!TextUtils.isEmpty(btn2_text)) {
                                    it.addAction(0, btn2_text, pendingIntent_2)
                                }
                                if (!TextUtils.isEmpty(btn3_text)) {
                                    it.addAction(0, btn3_text, pendingIntent_3)
                                }
                                val style = NotificationCompat.BigTextStyle()
                                style.setBigContentTitle(if (TextUtils.isEmpty(title)) getString(StringResources.app_name) else title)
                                style.bigText(CommonUtil.fromHtml(message))
                                it.setStyle(style)
                            }
                    } else {
                        // Reached when imageUrl is empty. The fallback image, downloaded into slot
                        // 0, becomes the big picture, and no large icon is set.
                        val alarmSound =
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        NotificationCompat.Builder(
                            context!!,
                            "6432"
                        )
                            .also {
                                it.setSmallIcon(DrawableResources.ic_valmerix_notification)
                                it.setContentTitle(if (TextUtils.isEmpty(title)) getString(StringResources.app_name) else title)
                                it.setContentText(CommonUtil.fromHtml(message))
                                it.setAutoCancel(false)
                                it.setSound(alarmSound)
                                it.setContentIntent(pendingIntent)
                                if (!TextUtils.isEmpty(btn1_text)) {
                                    it.addAction(0, btn1_text, pendingIntent_1)
                                }
                                if (!TextUtils.isEmpty(btn2_text)) {
                                    it.addAction(0, btn2_text, pendingIntent_2)
                                }
                                if (!TextUtils.isEmpty(btn3_text)) {
                                    it.addAction(0, btn3_text, pendingIntent_3)
                                }
                                val style = NotificationCompat.BigPictureStyle()
                                style.setSummaryText(if (TextUtils.isEmpty(title)) getString(StringResources.app_name) else title)
                                style.bigPicture(bitmaps[0])
                                bitmaps[0].toString()
                                it.setStyle(style)
                            }
                    }
                } else {
                    // A null array only comes from the single-URL branch; the two-URL branch never
                    // returns null.
                    val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    NotificationCompat.Builder(
                        context!!,
                        "6432"
                    )
                        .also {
                            it.setSmallIcon(DrawableResources.ic_valmerix_notification)
                            it.setContentTitle(if (TextUtils.isEmpty(title)) getString(StringResources.app_name) else title)
                            it.setContentText(CommonUtil.fromHtml(message))
                            it.setAutoCancel(false)
                            it.setSound(alarmSound)
                            it.setLargeIcon(BitmapFactory.decodeResource(context.resources, DrawableResources.notification_large_new))
                            it.setContentIntent(pendingIntent)
                            if (!TextUtils.isEmpty(btn1_text)) {
                                it.addAction(0, btn1_text, pendingIntent_1)
                            }
                            if (!TextUtils.isEmpty(btn2_text)) {
                                it.addAction(0, btn2_text, pendingIntent_2)
                            }
                            if (!TextUtils.isEmpty(btn3_text)) {
                                it.addAction(0, btn3_text, pendingIntent_3)
                            }
                            val style = NotificationCompat.BigTextStyle()
                            style.setBigContentTitle(if (TextUtils.isEmpty(title)) getString(StringResources.app_name) else title)
                            style.bigText(CommonUtil.fromHtml(message))
                            it.setStyle(style)
                        }
                }
                // Exceptions while posting are printed and swallowed. Because notify runs before
                // putString, a notify that throws leaves the stored notification_string unchanged.
                try {
                    if (notificationManager != null) {
                        // When timer_EndDateTime is present, only an empty value reaches the
                        // display code; a non-empty value posts nothing here.
                        if (pushData?.containsKey("timer_EndDateTime") == true) {
                            Log.d("EduFirebase", "onPostExecute:containsKey ")
                            if (TextUtils.isEmpty(pushData?.get("timer_EndDateTime"))) {
                                Log.d("EduFirebase", "onPostExecute: isEmpty")
                                val notificationString =
                                    defaultPreferences.getString("notification_string", "")
                                // Duplicate check: a message equal, ignoring case, to the one
                                // stored after the last display is skipped. For example, two
                                // pushes whose desc both read "New course" show only the first.
                                // The stored value is replaced only after a successful notify.
                                if (!(notificationString.equals(message, ignoreCase = true))) {
                                    notificationManager?.cancel(notificationId)
                                    notificationManager?.notify(notificationId, builder.build())
                                    defaultPreferences
                                        .edit().putString("notification_string", message).apply()
                                    firebaseAnalytics.logEvent(
                                        "Push_Notification_Displayed",
                                        bundle
                                    )
                                }
                            }
                        } else {
                            Log.d("EduFirebase", "onPostExecute: ")
                            val notificationString =
                                defaultPreferences.getString("notification_string", "")
                            if (!(notificationString.equals(message, ignoreCase = true))) {
                                notificationManager?.cancel(notificationId)
                                notificationManager?.notify(notificationId, builder.build())
                                defaultPreferences
                                    .edit().putString("notification_string", message).apply()
                                firebaseAnalytics.logEvent("Push_Notification_Displayed823", null)
                                firebaseAnalytics.logEvent("Push_Notification_Displayed", bundle)
                            }
                        }


                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            firebaseAnalytics.logEvent("ShowImageNotification_e", null)
        }

        /**
         * Captures the messageData reference when the task is constructed, so a later message that
         * assigns a new map to messageData does not change what this task reads.
         */
        private val pushData = messageData

        /**
         * Runs during construction, after pushData is set. The matching ShowImageNotification_e
         * event is logged at the end of onPostExecute.
         */
        init {
            firebaseAnalytics.logEvent("ShowImageNotification_s", null)
        }
    }




    /**
     * Looks up transactionId in the JSON map stored under subscription_last_txns and logs it as a
     * purchase, to Facebook when a logger exists and to Firebase. It then removes the entry and
     * saves the map, so a successful report is not repeated for the same id. The work runs on an
     * IO coroutine without the caller waiting, and an empty preference or an unknown id logs
     * nothing.
     */
    fun triggerPurchaseEvent(transactionId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val eventParamBundle = Bundle()
                val sharedPref = defaultPreferences
                var currData: Bundle? = null
                var receivedData: String? = ""
                var map: LinkedHashMap<String, Bundle> = LinkedHashMap()
                receivedData = sharedPref.getString("subscription_last_txns", "")
                Log.e("logtag", "getTxnDetailsAfterPmntt cahc" + receivedData)
                if (!TextUtils.isEmpty(receivedData)) {
                    val gson = Gson()
                    // The TypeToken keeps the generic types so that Gson builds a LinkedHashMap
                    // from transaction id to Bundle. Malformed JSON throws and lands in the catch
                    // below.
                    val type = object : TypeToken<LinkedHashMap<String, Bundle>>() {}.type
                    map = gson.fromJson(receivedData, type)
                    Log.e("logtag", "getTxnDetailsAfterPmntt cahc2" + map)
                    if (!TextUtils.isEmpty(transactionId)) {
                        currData = map[transactionId]
                    }
                }

                if (currData != null) {

                    eventParamBundle.putString("fb_content", currData.getString("item_name"))
                    // Only Monthly, Biennial and Annual set fb_content_type; any other variant
                    // leaves it out.
                    when (currData.getString("item_variant")) {
                        "Monthly" -> {
                            eventParamBundle.putString("fb_content_type", "Monthly")
                        }
                        "Biennial" -> {
                            eventParamBundle.putString("fb_content_type", "Biennial")
                        }
                        "Annual" -> {
                            eventParamBundle.putString("fb_content_type", "Annual")
                        }
                    }

                    eventParamBundle.putString("CatName", currData.getString("CatName"))


                    Log.e("HelloPAYUU", "4444__txn" + transactionId)
                    // A missing price_ reads as 0.0. The currency is upper-cased, so "inr" becomes
                    // "INR" before Currency.getInstance. A missing currency throws through !!, an
                    // unknown code throws from getInstance, and either exception is caught below
                    // before the entry is removed.
                    val currency = currData.getString("currency")
                    val price = currData.getDouble("price_")
                    if (facebookLogger != null) {
                        facebookLogger!!.logPurchase(
                            BigDecimal.valueOf(price),
                            Currency.getInstance(currency!!.uppercase(Locale.getDefault())),
                            eventParamBundle
                        )
                    }
                    // The whole stored bundle is sent as the parameters of the Firebase purchase
                    // event.
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, currData)
                    Log.e("logtag", "triggger-- PURCHASE_EVENT")
                    // Removing this entry and writing the map back keeps other pending
                    // transactions while dropping the one just reported.
                    map.remove(transactionId)
                    sharedPref.edit().putString(
                        "subscription_last_txns",
                        Gson().toJson(map)
                    ).apply()


                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("logtag", "crashinggg -- PURCHASE_EVENT")

            }
        }


    }

}
