/*
 * When a chapter reaches 100 percent for the first time, this records its id in a JSON list kept
 * in the view model's default preferences. It then schedules an alarm broadcast to
 * MyNotificationPublisher for the current time, carrying a congratulation title, a text and a
 * HomeActivity intent. The class is itself an (Int?) -> Unit function, so it can be passed
 * wherever such a progress callback is expected. It reads and replaces completedChapters on the
 * activity, which must be non-null before the first call.
 */
package com.valmerix.Course

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.valmerix.activity.HomeActivity
import com.valmerix.service.MyNotificationPublisher
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Random

class ChapterCompleteNotifier(
    private val activity: SubCourseActivity,
    private val courseObjectType: Type
) : (Int?) -> Unit {
    override fun invoke(percent: Int?) {
        // Any percent other than exactly 100, including null, does nothing, and completedChapters
        // must already be set because the !! throws otherwise.
        if ((percent == 100) && !activity.completedChapters!!.contains(activity.viewModel.courseId)) {

            val parseGson = Gson()
            val courseString: String? =
                activity.viewModel.defaultPreferences.getString("uniqueCompleteChapters", null)
            // The stored list replaces the in-memory one so that ids saved in earlier sessions are
            // kept when the list is written back; when nothing is stored, the in-memory list is
            // extended as it is.
            if (courseString != null) {
                activity.completedChapters =
                    parseGson.fromJson(courseString, courseObjectType)
            }
            activity.completedChapters!!.add(activity.viewModel.courseId.toString())
            val jsonCourseObject: String = Gson().toJson(activity.completedChapters)
            activity.viewModel.defaultPreferences.edit().putString(
                "uniqueCompleteChapters",
                jsonCourseObject
            ).apply()

            val title: String = "Kudos on completing a full chapter!" + '\uD83D' + '\uDC4F'
            val text: String =
                activity.viewModel.courseTitle + " done and dusted, tap to study the next one!"
            // A random request code from 1 to 10000 keeps this PendingIntent apart from others for
            // the same component, since FLAG_UPDATE_CURRENT would otherwise overwrite the extras
            // of a matching one.
            val requestCode: Int = Random().nextInt(10000) + 1
            val notificationId = 487
            val bundle = Bundle()
            val notificationIntent: Intent = Intent(activity, HomeActivity::class.java)
            notificationIntent.putExtras(bundle)
            val sIntent: Intent = Intent(activity, MyNotificationPublisher::class.java)
            sIntent.putExtra("intent", notificationIntent)
            sIntent.putExtra("title", title)
            sIntent.putExtra("text", text)
            sIntent.putExtra("notification_id", notificationId)
            sIntent.putExtra("offlineNotificationTypeID", "10098")
            sIntent.putExtra("offlineNotificationName", "Notif_1Chapter_Complete")

            val flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                activity, requestCode, sIntent, flags
            )
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(System.currentTimeMillis() + 0)
            val manager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // From Android 12, exact alarms need the user's permission; without it the code
            // cancels any alarm on the same PendingIntent and falls back to an inexact set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (manager.canScheduleExactAlarms()) {
                    manager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                        pendingIntent
                    )
                } else {
                    manager.cancel(pendingIntent)
                    manager.set(
                        AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                        pendingIntent
                    )
                }
            } else {
                manager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    pendingIntent
                )
            }
        }
    }
}
