/*
 * Handles the study-streak network response. Only a 200 response with a StreakInfo body whose four
 * fields are all present and numeric is used; anything else changes nothing. From the combined app
 * and web read time, it schedules a 9 AM study-marathon notification once an hour is reached, at
 * most once per todayDate value. It also sets the progress bars and minute labels, and shows the
 * streak-count group when the count is non-zero. It ends by storing today's app read time in the
 * streak preferences and adding only the newly gained time to a running study-duration total, so
 * the stored value is read before it is overwritten.
 */
package com.valmerix.fragment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.datamodels.StreakInfo
import com.valmerix.service.MyNotificationPublisher
import java.util.Calendar
import java.util.Date
import java.util.Random

class StreakUpdateHandler(
    private val learnFragment: LearnFragmentNew,
    private val binding: ContentDataBinding
) : Function1<Any, Unit> {

    /**
     * The raw callback result must be a retrofit Response, or the cast throws. Non-200 codes and
     * null bodies are ignored.
     */
    override fun invoke(response: Any) {
        val data = response as retrofit2.Response<*>
        val statusCode = data.code()
        if (statusCode == 200) {
            val list = data.body() as StreakInfo?
            if (list != null) {
                val currentDate: Date = learnFragment.currentDate
                val currentDateString = AppConstants.DATE_FORMAT_UNDERSCORE.format(currentDate)
                val readTimeN = list.readTime ?: ""
                val readTimeWebN = list.readtimeWeb ?: ""
                val streakcountNI = list.streakcount ?: ""
                val totalLearningNI = list.totallearningdays ?: ""
                // All four values must be non-empty; if any is missing, every view and preference
                // stays unchanged.
                if (!TextUtils.isEmpty(readTimeN) && !TextUtils.isEmpty(readTimeWebN) && !TextUtils.isEmpty(streakcountNI) && !TextUtils.isEmpty(
                        totalLearningNI
                    )
                ) {
                    // The "0" check only skips parsing; a non-numeric value shows and stores
                    // nothing, as a missing one does.
                    val readTime =
                        if (TextUtils.isEmpty(readTimeN) || readTimeN.equals("0", ignoreCase = true)) 0L else readTimeN.toLongOrNull() ?: return
                    val readTimeWeb =
                        if (TextUtils.isEmpty(readTimeWebN) || readTimeWebN.equals("0", ignoreCase = true)) 0L else readTimeWebN.toLongOrNull() ?: return
                    val streakcountN =
                        if (TextUtils.isEmpty(streakcountNI) || streakcountNI.equals("0", ignoreCase = true)) 0 else streakcountNI.toIntOrNull() ?: return
                    val totallearningdaysN =
                        if (TextUtils.isEmpty(totalLearningNI) || totalLearningNI.equals(
                                "0",
                                ignoreCase = true
                            )
                        ) 0 else totalLearningNI.toIntOrNull() ?: return
                    learnFragment.todayDate

                    // Calculate progress and time for below-logic.
                    val day = learnFragment.todayDate

                    // The read times are divided as seconds, so a combined 3600 makes hrs exactly
                    // 1.0. For example, 2400 app plus 1500 web gives 3900, and hrs is about 1.08.
                    val combinedReadTime = readTime + readTimeWeb
                    val combinedReadTimeFloat = combinedReadTime.toFloat()
                    val hrs = combinedReadTimeFloat / 3600

                    /* -------- Check for 1 hour -------- */
                    if (hrs >= 1) {
                        // Check if notification has already been scheduled for today.
                        val lastScheduledDay =
                            learnFragment.preferences!!.getString("dayStoredFor1HourStreak", "")

                        // The comparison is with the day saved at the end of this block, so a
                        // second response with the same todayDate schedules no second alarm.
                        if (lastScheduledDay != day.toString()) {
                            // This block will now only run ONCE per day when the 1-hour streak is achieved.

                            val mContext: Context = learnFragment.requireContext()
                            // The request code is a random number from 1 to 10000, which keeps
                            // this PendingIntent apart from earlier ones. FLAG_UPDATE_CURRENT then
                            // overwrites another alarm's extras only if the codes happen to match.
                            val requestCode = Random().nextInt(10000) + 1

                            val bundle = Bundle()
                            val intent =
                                Intent(mContext, PaymentBaseActivity::class.java).apply {
                                    putExtras(bundle)
                                }
                            val offlineNotificationTypeID = "10096"
                            // The broadcast intent carries everything the publisher needs to build
                            // the notification: the activity intent to open, the title, the text,
                            // fixed notification id 488, and the offline type id and name.
                            val notI =
                                Intent(mContext, MyNotificationPublisher::class.java).apply {
                                    putExtra("intent", intent)
                                    putExtra(
                                        "title",
                                        "Study Marathon by ${learnFragment.userCacheManager!!.userName}! \uD83E\uDD47"
                                    )
                                    putExtra(
                                        "text",
                                        "Over 1 hour of study today. Your dedication is truly impressive!"
                                    )
                                    putExtra("notification_id", 488)
                                    putExtra(
                                        "offlineNotificationTypeID",
                                        offlineNotificationTypeID
                                    )
                                    putExtra(
                                        "offlineNotificationName",
                                        "Notif_Study_1Hour_0900"
                                    )
                                }

                            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and
                            // later. FLAG_UPDATE_CURRENT replaces the extras of a matching
                            // existing PendingIntent.
                            val pendingIntent = PendingIntent.getBroadcast(
                                mContext,
                                requestCode,
                                notI,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )

                            // This variable holds the time for our next alarm.
                            val nextAlarmTime = Calendar.getInstance()

                            val now = Calendar.getInstance()
                            val todayAt9AM = Calendar.getInstance()
                            todayAt9AM[Calendar.HOUR_OF_DAY] = 9
                            todayAt9AM[Calendar.MINUTE] = 0
                            todayAt9AM[Calendar.SECOND] = 0
                            todayAt9AM[Calendar.MILLISECOND] = 0

                            // For example, at 07:30 the alarm is set for today at 09:00. At 09:00
                            // or later, such as 14:00, it is set for tomorrow at 09:00.
                            if (now.before(todayAt9AM)) {
                                // SCENARIO 1: It's before 9 AM. Schedule for today at 9 AM.
                                // We start with today's date and just set the time.
                                nextAlarmTime[Calendar.HOUR_OF_DAY] = 9
                                nextAlarmTime[Calendar.MINUTE] = 0
                            } else {
                                // SCENARIO 2: It's after 9 AM. Schedule for tomorrow at 9 AM.
                                // Set the time to 9 AM and then add 1 day.
                                nextAlarmTime[Calendar.HOUR_OF_DAY] = 9
                                nextAlarmTime[Calendar.MINUTE] = 0
                                nextAlarmTime.add(Calendar.DATE, 1)
                            }

                            val alarmManager =
                                mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                            // From Android 12, exact alarms need the exact-alarm permission.
                            // Without it, an inexact alarm is set instead and may fire after 9 AM;
                            // older versions set the exact alarm directly.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                                if (alarmManager.canScheduleExactAlarms()) {
                                    alarmManager.setExactAndAllowWhileIdle(
                                        AlarmManager.RTC_WAKEUP,
                                        nextAlarmTime.timeInMillis,
                                        pendingIntent
                                    )
                                } else {
                                    // Fallback if exact alarm permission is not available
                                    alarmManager.cancel(pendingIntent)
                                    alarmManager.set(
                                        AlarmManager.RTC_WAKEUP,
                                        nextAlarmTime.timeInMillis,
                                        pendingIntent
                                    )
                                }
                            } else {
                                // For older devices
                                alarmManager.setExactAndAllowWhileIdle(
                                    AlarmManager.RTC_WAKEUP,
                                    nextAlarmTime.timeInMillis,
                                    pendingIntent
                                )
                            }

                            // The day is saved only after scheduling and is keyed to todayDate,
                            // not to the date the alarm fires.
                            learnFragment.preferences!!.edit()
                                .putString("dayStoredFor1HourStreak", day).apply()
                        }
                    }

                    // Progress is a percentage of a 600-second goal, so 300 gives 50. A value of
                    // 600 or more fills the bar and hides the second progress card.
                    val progress: Float = combinedReadTimeFloat / 6
                    if (progress >= 100) {
                        (binding.lottieCard.progressBar as ProgressBar).progress = 100

                        binding.progressCard.cardTwo.visibility = View.GONE
                    } else {
                        (binding.lottieCard.progressBar as ProgressBar).progress = progress.toInt()

                        binding.progressCard.progressBar.progress = progress.toInt()
                        // Minutes are whole and rounded down, so 59 gives 0, 90 gives 1 and 300
                        // gives 5. This count selects the label branch below.
                        val mins =
                            combinedReadTime.toInt() / 60
                        binding.lottieCard.titleText.visibility = View.VISIBLE

                        // 0 uses a different title and shows "0 min", 1 uses the singular "min",
                        // and larger counts use "mins".
                        when (mins) {
                            0 -> {
                                binding.progressCard.titleText.text = "Learnova Streak"
                                binding.progressCard.subtitleText.visibility =
                                    View.VISIBLE
                                binding.lottieCard.titleText.visibility = View.VISIBLE
                                (binding.lottieCard.titleText as TextView).text = "0 min"

                                binding.progressCard.subtitleText.text = "0 min"
                            }

                            1 -> {
                                binding.progressCard.titleText.text = "Study Streak"
                                binding.progressCard.subtitleText.visibility =
                                    View.VISIBLE

                                (binding.lottieCard.titleText as TextView).text = "$mins min"
                                binding.progressCard.subtitleText.text = "$mins min"
                            }

                            else -> {
                                binding.progressCard.titleText.text = "Study Streak"
                                binding.progressCard.subtitleText.visibility =
                                    View.VISIBLE

                                (binding.lottieCard.titleText as TextView).text = "$mins mins"
                                binding.progressCard.subtitleText.text = "$mins mins"
                            }
                        }
                    }
                    // A non-zero streak shows the create-group card using the raw count text, so
                    // "1" gives "1 day" and "4" gives "4 days", and hides the lottie card. Its
                    // footer shows only the app read time in minutes, without the web time.
                    if (streakcountN != 0) {
                        val actualText = if (streakcountNI != "1") {
                            String.format("%s days", streakcountNI)
                        } else {
                            "1 day"
                        }

                        (binding.createGroup.detailView as TextView).text = actualText
                        (binding.createGroup.footerView as TextView).text = String.format(
                            "%s mins",
                            (readTimeN.toInt() / 60)
                        )
                        binding.createGroup.rootGroup.visibility = View.VISIBLE
                        binding.lottieCard.card.visibility = View.GONE
                    }

                    val calendar = Calendar.getInstance()
                    calendar.setTimeInMillis(System.currentTimeMillis())
                    val dayOfYear = calendar[Calendar.DAY_OF_YEAR]
                    val contentValues = ContentValues()
                    // The _id is the day of the year from the current clock, 1 to 366, so rows
                    // built on the same calendar day share an id.
                    contentValues.put("_id", dayOfYear)
                    contentValues.put(
                        "date",
                        currentDateString
                    ) //date
                    contentValues.put("duration", readTime) //duration
                    contentValues.put("duration_web", readTimeWeb) //duration
                    contentValues.put("streak_count", streakcountN) //streak_count
                    contentValues.put("longest_streak", 0) //  longest_streak
                    contentValues.put("total_learning_days", totallearningdaysN) //total learning days
                    // The previous value counts only when the stored date equals today's date
                    // string. For example, 600 stored today and a new readTime of 900 add 300 to
                    // the total. On a new date the previous value is 0 and the whole app read time
                    // is added; web time never enters this total.
                    val previousReadTime =
                        if (learnFragment.streakPreferences!!.getString("streak_date", "") == currentDateString)
                            learnFragment.streakPreferences!!.getLong("streak_duration", 0) else 0L
                    val editor =
                        learnFragment.streakPreferences!!.edit()
                    // This overwrites the date and duration that previousReadTime was just taken
                    // from, so it must stay after that read.
                    editor.putString("streak_date", currentDateString)
                    editor.putLong("streak_duration", readTime)
                    editor.apply()
                    // Adds to a running total on every successful response, counting only the
                    // read time not already stored for the same day; a lower value adds nothing.
                    learnFragment.preferences!!.edit().putLong(
                        "study_duration",
                        learnFragment.preferences!!.getLong("study_duration", 0) + (readTime - previousReadTime).coerceAtLeast(0)
                    ).apply()
                }
            }
        }
    }

}
