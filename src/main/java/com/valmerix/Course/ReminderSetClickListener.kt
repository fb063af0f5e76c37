/*
 * Handles the confirm button of a reminder bottom sheet: it reads the hour, minute and AM/PM
 * wheels, cancels alarms for weekdays not selected, and schedules one alarm per selected weekday
 * that broadcasts to DailyStudyReminder. The chosen days and time are then saved as JSON maps
 * keyed by course id in the view model's default preferences. A success sheet is then shown, and
 * it closes itself after three seconds. The hour, minute, AM/PM and weekday holders are shared
 * references, so values written here can be seen by the code that passed them in.
 */
package com.valmerix.Course

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.StringResources
import com.valmerix.StyleIds
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.SheetAndDialogBinding
import com.valmerix.service.DailyStudyReminder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.util.Calendar
import java.util.HashSet
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * Each entry in selectedDays is a weekday index from 1 (Monday) to 7 (Sunday), as mapped in the
 * loop below.
 */
class ReminderSetClickListener(private val selectedDays: HashSet<Int>,
                               private val activity: CourseActivity,
                               private val hourRef: Ref.ObjectRef<AtomicInteger>,
                               private val sheetBinding: CalendarBottomSheetBinding,
                               private val minuteRef: Ref.ObjectRef<AtomicInteger>,
                               private val amPmRef: Ref.ObjectRef<Array<String?>>,
                               private val sheetDialog: BottomSheetDialog,
                               private val weekRef: Ref.ObjectRef<String>) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.run {
            // With no day selected only a toast is shown; nothing is cancelled, scheduled or
            // saved.
            if (selectedDays.size == 0) {
                Toast.makeText(this, "Please Select Days", Toast.LENGTH_SHORT).show()
            } else {
                // Each wheel's current item is turned into text and parsed, so a non-numeric item
                // throws NumberFormatException.
                hourRef.element.set(sheetBinding.whReminderHours.currentItem.toString().toInt())
                minuteRef.element.set(sheetBinding.whReminderMinute.currentItem.toString().toInt())
                amPmRef.element[0] = sheetBinding.whReminderAMPM.currentItem.toString()
                val hour = sheetBinding.whReminderHours.currentItem.toString()
                val am = sheetBinding.whReminderAMPM.currentItem.toString()
                val min = sheetBinding.whReminderMinute.currentItem.toString()
                // The activity's own dialog is dismissed if it is showing, and the picker sheet is
                // cancelled before scheduling starts.
                dialog?.run { if (isShowing) dialog?.dismiss() }
                sheetDialog.cancel()

                FirebaseAnalytics.getInstance(this
                ).logEvent("course_reminder_set_btn", null)

                // Each day has its own PendingIntent, so the days no longer selected are cancelled.
                for (day in (1..7) - selectedDays) (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(
                        PendingIntent.getBroadcast(this, viewModel.courseId!!.toInt(), Intent(this, DailyStudyReminder::class.java).addCategory("day_$day"),
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                for (day in selectedDays) {
                    // Each day starts from the current date and time; only the weekday, hour,
                    // minute, AM/PM and second are then overwritten.
                    val calendar: Calendar =
                            Calendar.getInstance(TimeZone.getDefault())
                    // Selected day index: 1 = Monday ... 7 = Sunday
                    when (day) {
                        // weekRef is overwritten for every day in turn, so after the loop it names
                        // the last day iterated; it is read only in the single-day message below.
                        // A day outside 1..7 matches no branch and keeps today's weekday.
                        1 -> {
                            calendar[Calendar.DAY_OF_WEEK] =
                                    Calendar.MONDAY
                            weekRef.element = "Monday"
                        }
                        2 -> {
                            calendar[Calendar.DAY_OF_WEEK] =
                                    Calendar.TUESDAY
                            weekRef.element = "Tuesday"
                        }
                        3 -> {
                            calendar[Calendar.DAY_OF_WEEK] =
                                    Calendar.WEDNESDAY
                            weekRef.element = "Wednesday"
                        }
                        4 -> {
                            calendar[Calendar.DAY_OF_WEEK] =
                                    Calendar.THURSDAY
                            weekRef.element = "Thursday"
                        }
                        5 -> {
                            calendar[Calendar.DAY_OF_WEEK] =
                                    Calendar.FRIDAY
                            weekRef.element = "Friday"
                        }
                        6 -> {
                            calendar[Calendar.DAY_OF_WEEK] =
                                    Calendar.SATURDAY
                            weekRef.element = "Saturday"
                        }
                        7 -> {
                            calendar[Calendar.DAY_OF_WEEK] =
                                    Calendar.SUNDAY
                            weekRef.element = "Sunday"
                        }
                    }
                    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

                    val calendarCurrent =
                            Calendar.getInstance(TimeZone.getDefault())

                    // Calendar.HOUR is the 12-hour field (0–11), so the wheel's 12 is set as 0, and
                    // AM_PM selects the half of the day. Any value other than "AM" is treated as PM.
                    calendar[Calendar.HOUR] = hourRef.element.get() % 12
                    calendar[Calendar.MINUTE] = minuteRef.element.get()
                    calendar[Calendar.AM_PM] = if (amPmRef.element[0] == "AM") Calendar.AM
                    else Calendar.PM
                    calendar[Calendar.SECOND] = 0

                    // A time already past on a weekday no later than today's moves one week ahead.
                    // With now at Wednesday 10:00, a Wednesday 9:00 AM reminder moves to next
                    // Wednesday, while Wednesday 11:00 AM stays today.
                    if (calendar.before(Calendar.getInstance(TimeZone.getDefault())) &&
                            calendar[Calendar.DAY_OF_WEEK] <= calendarCurrent[Calendar.DAY_OF_WEEK]
                    ) calendar.add(Calendar.WEEK_OF_YEAR, 1)

                    // The course id travels inside an Intent for CourseActivity, which is nested
                    // as the COURSE_INTENT extra of the broadcast.
                    val bundle = Bundle()
                    bundle.putString("courseId", viewModel.courseId)
                    val intent = Intent(this, CourseActivity::class.java)
                    intent.putExtras(bundle)

                    // The day category must match the one built in the cancel loop above, so that
                    // loop can find this alarm once the day is deselected.
                    val alarmIntent =
                            Intent(this, DailyStudyReminder::class.java)
                                    .putExtra("SCREEN_NAME", "COURSE")
                                    .putExtra("COURSE_INTENT", intent)
                                    .putExtra("COURSE_NAME", viewModel.courseTitle)
                                    .addCategory("day_$day")

                    // The request code is the course id, and the day category gives each selected
                    // day its own PendingIntent for this course. FLAG_IMMUTABLE is
                    // required for targets from Android 12.
                    val pendingIntent =
                            PendingIntent.getBroadcast(
                                    this,
                                    viewModel.courseId!!.toInt(),
                                    alarmIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                    // time is only logged; scheduling reads timeInMillis again.
                    val time = calendar.timeInMillis
                    Log.d("current time", time.toString() + "")
                    // From Android 12 on, an exact alarm that fires while idle is used when the
                    // app may schedule exact alarms, and otherwise an inexact set; both fire once.
                    // Older versions use setRepeating with a one-day interval from the first
                    // trigger.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (alarmManager.canScheduleExactAlarms()) {
                            // Cancelling first removes any alarm already registered for this same
                            // PendingIntent.
                            alarmManager.cancel(pendingIntent)
                            alarmManager.setExactAndAllowWhileIdle(
                                    AlarmManager.RTC_WAKEUP,
                                    calendar.timeInMillis,
                                    pendingIntent
                            )
                        } else {
                            alarmManager.cancel(pendingIntent)
                            // This indexed assignment calls AlarmManager.set with the type,
                            // trigger time and PendingIntent.
                            alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = pendingIntent
                        }
                    } else {
                        alarmManager.cancel(pendingIntent)
                        alarmManager.setRepeating(
                                AlarmManager.RTC_WAKEUP,
                                calendar.timeInMillis,
                                AlarmManager.INTERVAL_DAY,
                                pendingIntent
                        )
                    }
                }

                // This is the same set object as selectedDays, not a copy.
                val scheduledId: HashSet<Int>? = selectedDays

                // courseId must be a non-null numeric string, or this line throws.
                val courseId = viewModel.courseId!!.toInt()
                // Values below 10 get a leading zero, so 7 becomes 07; the hour is stored as read
                // from the wheel, without the % 12 used for the alarm.
                val hourString = if (hourRef.element.get() < 10) "0" + hourRef.element.get()
                else hourRef.element.get().toString()
                val minuteString = if (minuteRef.element.get() < 10) "0" + minuteRef.element.get()
                else minuteRef.element.get().toString()
                val amPmString = amPmRef.element[0]

                // Any earlier entry for this course is removed and replaced, and the whole map is
                // written back as JSON with commit, which writes synchronously.
                val scheduleIdsMap = getScheduledIds()
                val containsIfKey = scheduleIdsMap.keys.any { it == courseId }
                if (containsIfKey)
                    scheduleIdsMap.remove(courseId)
                scheduleIdsMap[courseId] = scheduledId!!
                Log.d("Scheduled id", Gson().toJson(scheduleIdsMap))
                viewModel.defaultPreferences.edit().putString(
                        "course_scheduled_id",
                        Gson().toJson(scheduleIdsMap)
                ).commit()

                val scheduledTimeMap = getScheduledTimes()
                val contains = scheduledTimeMap.keys.any { it == courseId }
                if (contains) scheduledTimeMap.remove(courseId)
                // Stored as hour|minute|AM/PM, so 7:05 PM gives 07|05|PM.
                scheduledTimeMap[courseId] = "$hourString|$minuteString|$amPmString"
                Log.d("Scheduled times", Gson().toJson(scheduledTimeMap))
                viewModel.defaultPreferences.edit().putString(
                        "course_scheduled_times",
                        Gson().toJson(scheduledTimeMap)
                ).commit()

                // The success sheet can be closed with back but not by touching outside it.
                val successSheetDialog = BottomSheetDialog(this, StyleIds.AppBottomSheetDialogTheme2)

                val bindingSuccess =
                        SheetAndDialogBinding.inflateReminderConfirmation(layoutInflater)
                successSheetDialog.setContentView(bindingSuccess.rootView as ConstraintLayout)
                successSheetDialog.setCancelable(true)
                successSheetDialog.setCanceledOnTouchOutside(false)
                val subject = getString(StringResources.course_reminder_set)
                bindingSuccess.tvStartInfinity.text = subject
                // Several days get a generic message; a single day shows the course_daily_study_at
                // text, the weekday and the bold padded time, such as Monday 07:05 PM, rendered
                // from HTML.
                if (selectedDays.size > 1) {
                    bindingSuccess.tvDialogText.text = getString(StringResources.successfully_set_reminder)
                } else {
                    bindingSuccess.tvDialogText.text = Html.fromHtml(
                            getString(StringResources.course_daily_study_at) + " " + weekRef.element + "<br><font><b> " +
                                    (if (hourRef.element.get() < 10) "0" + hourRef.element.get() else hourRef.element.get()) + ":" +
                                    (if (minuteRef.element.get() < 10) "0" + minuteRef.element.get() else minuteRef.element.get()) + " " +
                                    amPmRef.element[0] + "</b></font>"
                    )
                }
                successSheetDialog.show()
                // The sheet closes itself 3000 ms later via the main looper.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ successSheetDialog.cancel() }, 3000)
            }
        }
    }
}
