/*
 * Runs a foreground countdown, publishes its progress through LiveData and keeps a status
 * notification in step with it. onStartCommand copies the title, sub-text, link, payload and end
 * timestamp from the intent extras into fields, then acts on the intent action. A start or resume
 * calls startCountdown. On the first start only, it also creates the channel, enters the
 * foreground with notification id 1 and attaches a TimerObserver to remainingSeconds. The observer
 * registered in onCreate rebuilds notification 1 whenever serviceRunning changes. A stop, or the
 * timer finishing, sets timerFinished, zeroes the values and stops the service.
 */
package com.valmerix.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.valmerix.activity.NotificationRecieverActivity
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Random
import javax.inject.Inject

@AndroidEntryPoint
class NotificationService : Hilt_NotificationService() {

    companion object {
        /**
         * These values live in the companion object, so every instance shares them and other
         * classes can read them without a service reference. remainingMillis carries the remaining
         * time from each tick and is reset to 0 on create, stop and finish.
         */
        val remainingMillis = MutableLiveData<Long>()
        /**
         * True while counting. Each change redraws the notification and decides whether its Cancel
         * action sends stop or start/resume.
         */
        val serviceRunning = MutableLiveData<Boolean>()

        /** Formats a countdown as HH:MM:SS, e.g. 5400000 ms gives "01:30:00". */
        @JvmStatic
        fun formatCountdown(millis: Long): String {
            // Integer division drops leftover milliseconds: 3725999 ms gives 3725 s, which is 1 h,
            // 2 min and 5 s, so the result is "01:02:05". seconds / 60 % 60 keeps only the minutes
            // within the current hour.
            val seconds = millis / 1000
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
    }

    /**
     * onCreate assigns this same object to curNotificationBuilder. The observer's reflective
     * reset, addAction and setters therefore all change this injected builder, and the changes
     * carry over from one redraw to the next.
     */
    @Inject
    lateinit var baseNotificationBuilder: NotificationCompat.Builder
    private lateinit var curNotificationBuilder: NotificationCompat.Builder
    /**
     * Only one timer is held at a time, because startCountdown cancels it before starting a
     * replacement.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * It is set true by both the stop action and onFinish, and nothing in this class sets it back
     * to false. While it is true, the observer no longer posts the notification.
     */
    @JvmField
    var timerFinished=false
    /**
     * This is per instance, unlike remainingMillis. It gets whole seconds from each tick, and the
     * TimerObserver attached on first start watches it.
     */
    val remainingSeconds = MutableLiveData<Long>()
    /**
     * Guards the one-time setup in the start action: channel, foreground and observer.
     */
    private var firstStart = true
    /**
     * It keeps its old value when startCountdown gets a null timestamp, so a repeat start without
     * TIME_STAMP reuses the previous duration.
     */
    private var durationMillis: Long? = null
    private var timeStamp: String? = null
    private var title: String? = null
    private var subText: String? = null
    private var hashMapData: String? = null
    private var notificationUrl: String? = null

    init {
        Log.d("NotificationService", ":---start...service ")
    }

    /**
     * The timestamp is parsed as "yyyy-MM-dd HH:mm:ss" in the default locale and time zone, and
     * parse throws ParseException on text that does not match. Example: an end time 90 minutes
     * ahead gives about 5400000 ms, counted down in 1000 ms ticks.
     */
    private fun startCountdown(value: String?) {
        serviceRunning.postValue(true)
        val currentTime = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        if(value!=null){
            val date = dateFormat.parse(value)
            val currentDate = Date()
            // An end time equal to or before now takes the fallback branch.
            if (checkNotNull(date?.time) > currentDate.time) {
                durationMillis = date!!.time - currentDate.time
            } else {
                // Fallback: 30 * 60000 = 1800000 ms, so a past or present end time still counts
                // down for 30 minutes.
                durationMillis = 30 * (60 * 1000L)
            }
        }
        // Rounding to whole seconds drops the sub-second part: 5400750 ms becomes 5400 s and then
        // 5400000 ms. checkNotNull below throws IllegalStateException if no duration was ever set.
        val seconds: Int? = durationMillis?.div(1000)?.toInt()
        Log.d("NotificationService", "showNotification: --diff:-$durationMillis----seconds--$seconds")
        // seconds is widened to Long before multiplying, so seconds * 1000 stays in Long
        // arithmetic.
        val countdownMillis = (seconds?.toLong()?.times(1000))
        // Any timer held here is cancelled before a new one is started, so only the latest runs.
        countDownTimer?.cancel()
        countDownTimer =
            object : CountDownTimer(checkNotNull(countdownMillis), 1000) {
                override fun onTick(millis: Long) {
                    // millis / 1000 truncates, so 59999 ms posts 59 seconds.
                    remainingMillis.postValue(millis)
                    remainingSeconds.postValue(millis / 1000)
                }

                // Same shutdown as ACTION_STOP_SERVICE. timerFinished is set before false is
                // posted, so when the observer sees that value it skips posting the notification.
                override fun onFinish() {
                    countDownTimer?.cancel()
                    timerFinished=true
                    serviceRunning.postValue(false)
                    serviceRunning.postValue(false)
                    remainingSeconds.postValue(0L)
                    remainingMillis.postValue(0L)
                    stopForeground(true)
                    stopSelf()
                }
            }.start()
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("NotificationService", "onCreate: -------")
        // Both names now refer to one builder object.
        curNotificationBuilder = baseNotificationBuilder
        serviceRunning.postValue(false)
        remainingSeconds.postValue(0L)
        remainingMillis.postValue(0L)
        // Runs on the main thread for each delivered value, including the initial false posted
        // just above, and is tied to the service's lifecycle.
        serviceRunning.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                val isTracking = value
                val random = Random()
                // A fresh id from 1 to 10000 on each redraw. It only goes into the extras, because
                // the notification itself is always posted under id 1.
                val notificationId: Int = random.nextInt(10000) + 1
                val extras = Bundle()
                Log.d("NotificationService", "updateNotificationTrackingState: ----$notificationUrl")
                val clickBundle = Bundle()
                clickBundle.putString("notification_button_link_1", notificationUrl)
                clickBundle.putInt("notification_id", notificationId)
                clickBundle.putString("ACTION_STOP_SERVICE", "ACTION_STOP_SERVICE")
                // hashMapData is already a String, so Gson writes it as a quoted, escaped JSON
                // string literal.
                extras.putString("notification_string", Gson().toJson(hashMapData))
                extras.putInt("notification_id", notificationId)
                val deletePendingIntent: PendingIntent
                val deletionIntent = Intent(this@NotificationService, NotificationRecieverActivity::class.java)
                deletionIntent.action = "notification_action_delete"
                deletionIntent.putExtras(extras)
                // FLAG_IMMUTABLE is only added from API 23 (M) onwards. Random request codes keep
                // these PendingIntents apart from earlier ones, unless two draws collide.
                deletePendingIntent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(this@NotificationService, random.nextInt(10000) + 1, deletionIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
                } else {
                    PendingIntent.getActivity(this@NotificationService, random.nextInt(10000) + 1, deletionIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }
                val contentClickedIntent: PendingIntent
                val contentIntent = Intent(this@NotificationService, NotificationRecieverActivity::class.java)
                contentIntent.action = "notification_action_button"
                contentIntent.putExtras(clickBundle)

                contentClickedIntent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(this@NotificationService, random.nextInt(10000) + 1, contentIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
                } else {
                    PendingIntent.getActivity(this@NotificationService, random.nextInt(10000) + 1, contentIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }


                // The fixed request codes 1 and 2 keep the stop and start/resume PendingIntents
                // separate, so each keeps its own action.
                val toggleServiceIntent = if (isTracking) {
                    Intent(this@NotificationService, NotificationService::class.java).apply {
                        action = "ACTION_STOP_SERVICE"
                    }
                } else {
                    Intent(this@NotificationService, NotificationService::class.java).apply {
                        action = "ACTION_START_OR_RESUME_SERVICE"
                    }
                }
                val togglePendingIntent = if (isTracking) {
                    PendingIntent.getService(
                        this@NotificationService,
                        1,
                        toggleServiceIntent,
                        PendingIntent.FLAG_MUTABLE
                    )
                } else {
                    PendingIntent.getService(
                        this@NotificationService,
                        2,
                        toggleServiceIntent,
                        PendingIntent.FLAG_MUTABLE
                    )
                }
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                curNotificationBuilder = getCurNotificationBuilder()
                // clear the builder's previously added actions before adding "Cancel" again
                val field = NotificationCompat.Builder::class.java.getDeclaredField("b")
                field.isAccessible = true
                field[curNotificationBuilder] = ArrayList<Any>()

                // Once timerFinished is set, nothing is posted, so a late serviceRunning value
                // cannot bring the notification back.
                if (!timerFinished) {
                    curNotificationBuilder = baseNotificationBuilder
                        .addAction(0, "Cancel", togglePendingIntent)
                    checkNotNull(durationMillis)
                    if (title != null) {
                        curNotificationBuilder.setContentTitle(title)
                    }
                    if (subText != null) {
                        curNotificationBuilder.setSubText(subText)
                    }
                    curNotificationBuilder.setContentIntent(contentClickedIntent)
                    curNotificationBuilder.setDeleteIntent(deletePendingIntent)
                    // Uses the same id 1 as startForeground, so it replaces the foreground
                    // notification instead of adding a second one.
                    manager.notify(1, curNotificationBuilder.build())

                }
            }
        })
    }

    /**
     * Every field is overwritten on each call, so an intent missing an extra sets that field to
     * null. START_STICKY lets the system restart the service with a null intent, in which case
     * this block is skipped.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.let {
            timeStamp = it.extras?.getString("TIME_STAMP")
            subText = it.extras?.getString("SUB_TEXT")
            title = it.extras?.getString("NOTIFICATION_TITLE")
            val notBtnTxt = it.extras?.getString("NOTIFICATION_BTN_TXT")
            notificationUrl = it.extras?.getString("URL_NOT")
            hashMapData = it.extras?.getString("HASH_MAP")

            Log.d("NotificationService", "onStartCommand: ---timeStamp---$timeStamp..subText....$subText....url..." +
                        "$notificationUrl"
            )

            when (it.action) {
                "ACTION_START_OR_RESUME_SERVICE" -> {
                    Log.d("NotificationService", "onStartCommand: ---ACTION_START_OR_RESUME_SERVICE--")
                    // Later starts only restart the countdown from the new timestamp; the channel,
                    // foreground state and observer are set up just once.
                    if (firstStart) {
                        Log.d("NotificationService", "startForegroundService: ----")
                        startCountdown(timeStamp)
                        serviceRunning.postValue(true)
                        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // IMPORTANCE_LOW channels post without sound. Creating a channel that
                            // already exists does nothing.
                            val channel = NotificationChannel("timer_not_channel", "timer_not_channel", NotificationManager.IMPORTANCE_LOW)
                            manager.createNotificationChannel(channel)
                        }
                        // 72 = location | camera foreground service types
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            this.startForeground(1, baseNotificationBuilder.build(), 72)
                        else
                            this.startForeground(1, baseNotificationBuilder.build())
                        remainingSeconds.observe(this, TimerObserver(this, manager))
                        firstStart = false
                    } else {
                        startCountdown(timeStamp)
                    }
                }
                "ACTION_PAUSE_SERVICE" -> {
                    Log.d("NotificationService", "onStartCommand: --ACTION_PAUSE_SERVICE--")
                    // This only posts false, which redraws the Cancel action to target
                    // start/resume. The CountDownTimer is not cancelled here, so it keeps ticking.
                    serviceRunning.postValue(false)
                }
                "ACTION_STOP_SERVICE" -> {
                    Log.d("NotificationService", "onStartCommand: ------ACTION_STOP_SERVICE---")
                    countDownTimer?.cancel()
                    timerFinished=true
                    serviceRunning.postValue(false)
                    serviceRunning.postValue(false)
                    remainingSeconds.postValue(0L)
                    remainingMillis.postValue(0L)
                    stopForeground(true)
                    stopSelf()
                }
            }
        }
        return START_STICKY
    }

    /**
     * Returns the shared builder that onCreate assigned.
     */
    fun getCurNotificationBuilder() = curNotificationBuilder

}
