/*
 * Handles the confirm tap on the reminder time picker: it reads the chosen hour, minute and AM/PM
 * from the wheels into the caller's shared refs, closes the picker, and schedules an alarm that
 * sends a broadcast to DailyStudyReminder carrying an intent that reopens DocViewerActivity for
 * the current course. The refs are written first, so every later step and the caller see the
 * chosen values. After scheduling, a confirmation sheet shows the chosen time and closes itself
 * after three seconds.
 */
package com.valmerix.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import com.valmerix.R
import com.valmerix.databinding.SheetAndDialogBinding
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.datamodels.ContentDetail
import com.valmerix.service.DailyStudyReminder
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class ReminderTimeClickListener(val hourRef: Ref.ObjectRef<AtomicInteger>, val bottomSheetBinding: TimePickerBinding, val minuteRef: Ref.ObjectRef<AtomicInteger>, val amPmRef: Ref.ObjectRef<Array<String>>, val bottomSheetDialog: BottomSheetDialog, val activity: DocViewerActivity) :
    View.OnClickListener {
    override fun onClick(it: View) {
            // Wheel items are turned to text and parsed, so an item that is not a plain integer
            // makes toInt throw.
            hourRef.element.set(bottomSheetBinding.whReminderHours.currentItem.toString().toInt())
            minuteRef.element.set(bottomSheetBinding.whReminderMinute.currentItem.toString().toInt())
            amPmRef.element[0] = bottomSheetBinding.whReminderAMPM.currentItem.toString()
            bottomSheetBinding.whReminderHours.currentItem.toString()
            bottomSheetBinding.whReminderAMPM.currentItem.toString()
            bottomSheetBinding.whReminderMinute.currentItem.toString()
            hourRef.element.get()
            minuteRef.element.get()
            amPmRef.element[0]
            bottomSheetDialog.cancel()
            activity.mContVModel.firebaseAnalytics.logEvent(
                "App_reminder_set_btn", null
            )
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())
            val now = Calendar.getInstance(TimeZone.getDefault())
            // selectedTime is today's date with the chosen time; it is used only to decide whether
            // that moment is still ahead.
            val selectedTime = Calendar.getInstance(TimeZone.getDefault())
            // Calendar.HOUR runs 0 to 11, so % 12 maps a picked 12 to 0, which gives noon with PM
            // and midnight with AM, while 7 with PM gives 19:00.
            selectedTime.set(Calendar.HOUR, hourRef.element.toInt() % 12)
            selectedTime.set(Calendar.MINUTE, minuteRef.element.toInt())
            selectedTime.set(Calendar.SECOND, 0)
            selectedTime.set(Calendar.AM_PM, if (amPmRef.element!![0] == "AM") Calendar.AM else Calendar.PM)
            Log.d("compare", "${now.getTime()}...${selectedTime.getTime()}")
            // If the chosen time has passed or is exactly now, the alarm goes to the same time
            // tomorrow: at 21:30 a pick of 8:00 PM is scheduled for 20:00 the next day.
            if (now.before(selectedTime)) {
                calendar.set(Calendar.HOUR, hourRef.element.toInt() % 12)
                calendar.set(Calendar.MINUTE, minuteRef.element.toInt())
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.AM_PM, if (amPmRef.element!![0] == "AM") Calendar.AM else Calendar.PM)
            } else {
                // Set the alarm time to tomorrow
                calendar.add(Calendar.DATE, 1)
                calendar.set(Calendar.HOUR, hourRef.element.toInt() % 12)
                calendar.set(Calendar.MINUTE, minuteRef.element.toInt())
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.AM_PM, if (amPmRef.element!![0] == "AM") Calendar.AM else Calendar.PM)
            }
            val bundle = Bundle()
            // The cast needs the content detail to be loaded; a null value makes it throw.
            bundle.putString("courseId", (activity.mContVModel.getContentDetailLiveData.value as ContentDetail).courseId)
            bundle.putString("subCourseId", activity.mContVModel.courseId)
            val intent = Intent(activity, DocViewerActivity::class.java)
            intent.putExtras(bundle)
            println("Current Time: " + calendar.getTime().toString())

            val reminderIntent = Intent(activity, DailyStudyReminder::class.java)
                .putExtra("SCREEN_NAME", "DOC_VIEW")
                .putExtra("COURSE_NAME", activity.mContVModel.contentTitle)
                .putExtra("COURSE_INTENT", intent)
            // The request code comes from courseId, so each course has one pending intent;
            // FLAG_UPDATE_CURRENT replaces its extras and the cancel calls below drop any alarm
            // already set with it, so a new time replaces the old reminder. A null or non-numeric
            // courseId throws here.
            val pi = PendingIntent.getBroadcast(activity, activity.mContVModel.courseId?.toInt()!!, reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            Log.d("current time", calendar.timeInMillis.toString())


            // schedule the alarm
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                when {
                    alarmManager.canScheduleExactAlarms() -> {
                        alarmManager.cancel(pi)
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            calendar.timeInMillis,
                            pi
                        )
                    }
                    else -> {
                        alarmManager.cancel(pi)
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pi)
                    }
                }
            } else {
                alarmManager.cancel(pi)
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pi)
            }

            val bottomSheetDialog2 = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme2)
            val bottomSheetBinding2 = SheetAndDialogBinding.inflateReminderConfirmation(activity.layoutInflater)
            bottomSheetDialog2.setContentView(bottomSheetBinding2.rootView)
            bottomSheetDialog2.setCancelable(true)
            bottomSheetDialog2.setCanceledOnTouchOutside(false)
            // Values under 10 get a leading zero, so 7 and 5 show as 07:05; the text is HTML so
            // the time is bold on its own line.
            val reminderTimeText = activity.getString(R.string.remind_daily_this_topic) +
                    "<br><font><b> " +
                    (if (hourRef.element.get() < 10) "0" + hourRef.element.get() else hourRef.element.get()) +
                    ":" +
                    (if (minuteRef.element.get() < 10) "0" + minuteRef.element.get() else minuteRef.element.get()) +
                    " " +
                    amPmRef.element?.get(0) +
                    "</b></font>"
            bottomSheetBinding2.tvDialogText.text = Html.fromHtml(reminderTimeText)

            bottomSheetDialog2.show()

            // The sheet closes itself after 3000 ms unless the activity is finishing or destroyed
            // or the sheet was already closed.
            Handler().postDelayed({
                if (!activity.isFinishing && !activity.isDestroyed && bottomSheetDialog2.isShowing) {
                    bottomSheetDialog2.dismiss()
                }
            }, 3000)


    }


}
