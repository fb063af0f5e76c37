package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valmerix.Course.CourseActivity
import com.valmerix.DrawableResources
import com.valmerix.StringIds
import com.valmerix.StringResources
import com.valmerix.StyleIds
import com.valmerix.databinding.LayoutVariantsBinding
import com.valmerix.databinding.ProblemReportBinding
import com.valmerix.databinding.SheetAndDialogBinding
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.DailyStudyReminder
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import retrofit2.Call

@Keep
@AndroidEntryPoint
class ContentDisplayActivity : AppBaseActivity() {

    private fun showReferralDemoDialog() {
        val binding = LayoutVariantsBinding.inflateReferralInfo(LayoutInflater.from(this))
        val dialog = com.google.android.material.bottomsheet.h(this)
        val amount = getMContVModel().defaultPreferences.getString("converted_earn_emoney", "")
        // When the preference holds no converted amount, the fixed "Rs 50" text is shown.
        if (!TextUtils.isEmpty(amount)) {
            binding.titleText.text = String.format("Invite Friends to Download the App & get %s Brightpath Money", amount)
            binding.startText.text = String.format("Your friends join Brightpath with your code and they get %s off.", amount)
            binding.timerText.text = String.format("Whenever a friend joins with your code, you get %s as Brightpath Money.", amount)
        } else {
            binding.titleText.text = "Invite Friends to Download the App & get Rs 50 Brightpath Money"
            binding.startText.text = "Your friends join Brightpath with your code and they get Rs 50 off."
            binding.timerText.text = "Whenever a friend joins with your code, you get Rs 50 as Brightpath Money."
        }
        dialog.setContentView(binding.rootView as RelativeLayout)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        try {
            FirebaseAnalytics.getInstance(this).logEvent("Share_popup1_view", null)
            // The sheet is only shown while the activity is alive, which avoids showing a window
            // for a finished activity.
            if (!isFinishing && !isDestroyed) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.subText.setOnClickListener {
            FirebaseAnalytics.getInstance(this).logEvent("Share_popup1_share", null)
            dialog.dismiss()
            // The arguments passed to apiCallForDeepLink differ only between the share path and
            // the WhatsApp path.
            apiCallForDeepLink(0, 49, 1)
        }
        (binding.bottomSeparator as TextView).setOnClickListener {
            getMContVModel().firebaseAnalytics.logEvent("Share_popup1_whatsapp", null)
            dialog.dismiss()
            apiCallForDeepLink(1, 50, 1)
        }
        binding.firstImage.setOnClickListener {
            getMContVModel().firebaseAnalytics.logEvent("Share_popup1_cancel", null)
            dialog.dismiss()
        }
    }

    private fun showReminderDialog() {
        val mFirebaseAnalytics = getMContVModel().firebaseAnalytics
        mFirebaseAnalytics.logEvent("VidScr_otheroptions_reminder", null)
        // These holders are changed from inside the click lambdas, so they are kept as mutable
        // containers and are not reassigned.
        var pickedHour = AtomicInteger()
        var pickedMinute = AtomicInteger()
        var pickedAmPm = arrayOfNulls<String>(1)
        val bottomSheetDialog = com.google.android.material.bottomsheet.h(
            StyleIds.AppBottomSheetDialogTheme2, this
        )
        val timeSlotsBinding = TimePickerBinding.inflate(
            layoutInflater
        )
        val contentView = timeSlotsBinding.root
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        // This sets the sheet's behaviour state to 3.
        bottomSheetDialog.f().F(3)
        bottomSheetDialog.show()
        val learnLater = getString(StringResources.learn_later_reminder)
        timeSlotsBinding.studyReminderText.text = learnLater
        val reminderTxt = getString(StringResources.not_able_to_finish_topic_now)
        timeSlotsBinding.reminderMessageText.text = reminderTxt

        //Wheel Picker time
        val simpleDateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        val date = Date()
        val strHour = SimpleDateFormat("h", Locale.getDefault()).format(date)
        val strMinute = SimpleDateFormat("mm", Locale.getDefault()).format(date)
        val strAmPm = SimpleDateFormat("a", Locale.getDefault()).format(date)
        pickedHour.set(Integer.parseInt(strHour))
        pickedMinute.set(Integer.parseInt(strMinute))
        pickedAmPm[0] = strAmPm

        var currentHour = strHour
        // The hour format "h" yields 1 to 12, so only 12 is above 11 and is mapped to "0", which
        // is how the hour wheel stores that hour.
        if (Integer.valueOf(strHour) > 11) {
            currentHour = Integer.valueOf(0).toString()
        }
        // binarySearch needs the resource array to be sorted the same way as these strings; a
        // value it cannot find gives a negative index that goes straight to the wheel.
        var selectedPosHour = Arrays.binarySearch(
            getResources().getStringArray(StringIds.hours_array), currentHour
        )
        timeSlotsBinding.hoursWheel.setCurrentIndex(selectedPosHour)

        var selectedPosMinute = Arrays.binarySearch(getResources().getStringArray(StringIds.minute_array), strMinute)
        timeSlotsBinding.minuteWheel.setCurrentIndex(selectedPosMinute)

        var selectedPosAmPm = Arrays.binarySearch(getResources().getStringArray(StringIds.hours_type), strAmPm)
        timeSlotsBinding.ampmWheel.setCurrentIndex(selectedPosAmPm)

        val groupTwo = timeSlotsBinding.timeSlots.groupTwo as RelativeLayout
        // Every slot in the group gets the same handler; the handler reads the tapped view's index
        // to tell which slot was picked.
        for (i in 0 until groupTwo.getChildCount()) {
            val j = View.OnClickListener { view ->
                reminderHourClick(timeSlotsBinding, this, pickedHour, pickedMinute, pickedAmPm, view)
            }
            groupTwo.getChildAt(i).setOnClickListener(j)
        }
        timeSlotsBinding.quitText.setOnClickListener { view -> reminderCancelClick(bottomSheetDialog, view) }
        val activity = this
        val i = View.OnClickListener { view ->
            val ampmWheel = timeSlotsBinding.ampmWheel
            val min = timeSlotsBinding.minuteWheel
            val hour = timeSlotsBinding.hoursWheel
            try {
                pickedHour.set(Integer.parseInt(hour.getCurrentItem().toString()))
                pickedMinute.set(Integer.parseInt(min.getCurrentItem().toString()))
                pickedAmPm[0] = ampmWheel.getCurrentItem().toString()
                Log.i("wheel_time", "hour " + hour.getCurrentItem())
                Log.i("wheel_time", "ampmWheel " + ampmWheel.getCurrentItem())
                Log.i("wheel_time", "min " + min.getCurrentItem())
                bottomSheetDialog.cancel()
                activity.getMContVModel().firebaseAnalytics.logEvent("App_reminder_set_btn", null)
                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                val calendarNow = Calendar.getInstance(TimeZone.getDefault())
                val calendarHour = Calendar.getInstance(TimeZone.getDefault())
                // Calendar.HOUR is the 12-hour field, so the hour only means something together
                // with AM_PM set below; the AM/PM text is compared to "AM" literally, and any
                // other value counts as PM.
                calendarHour.set(Calendar.HOUR, pickedHour.get())
                calendarHour.set(Calendar.MINUTE, pickedMinute.get())
                calendarHour.set(Calendar.SECOND, 0)
                calendarHour.set(Calendar.AM_PM, if (pickedAmPm[0] == "AM") Calendar.AM else Calendar.PM)
                Log.d("compare", calendarNow.getTime().toString() + "..." + calendarHour.getTime())
                // calendarHour holds today's date with the picked time; if that moment is already
                // past or equal to now, the alarm goes to the same time tomorrow instead. Example:
                // now 9:30 PM and picked 9:15 PM gives tomorrow 9:15 PM.
                if (calendarNow.before(calendarHour)) {
                    calendar.set(Calendar.HOUR, pickedHour.get())
                    calendar.set(Calendar.MINUTE, pickedMinute.get())
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.AM_PM, if (pickedAmPm[0] == "AM") Calendar.AM else Calendar.PM)
                } else {
                    calendar.add(Calendar.DATE, 1)
                    calendar.set(Calendar.HOUR, pickedHour.get())
                    calendar.set(Calendar.MINUTE, pickedMinute.get())
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.AM_PM, if (pickedAmPm[0] == "AM") Calendar.AM else Calendar.PM)
                }
                val bundle = Bundle()
                val contentItem3 = activity.getMContVModel().getContentDetailLiveData.value
                // The content detail must already be loaded; a null value throws here, and the
                // catch stops the reminder before any alarm is scheduled.
                bundle.putString("courseId", contentItem3!!.courseId)
                bundle.putString("subCourseId", activity.getMContVModel().courseId)
                val intent = Intent(activity, CourseActivity::class.java)
                intent.putExtras(bundle)

                @SuppressLint("UnspecifiedImmutableFlag") val pdIntent: PendingIntent = PendingIntent.getBroadcast(
                    activity,
                    activity.getMContVModel().courseId!!.toInt(),
                    Intent(
                        activity, DailyStudyReminder::class.java
                    ).putExtra("SCREEN_NAME", "DOC_VIEW").putExtra(
                        "COURSE_NAME", activity.getMContVModel().contentTitle
                    ).putExtra("COURSE_INTENT", intent),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                Log.d("current time", calendar.getTimeInMillis().toString())
                // From Android S on, exact alarms need permission, so without it the code falls
                // back to an inexact one-shot alarm. Only before S is the alarm set to repeat
                // every day.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        // Cancelling first drops any earlier alarm that uses the same
                        // PendingIntent, so each course keeps at most one pending reminder.
                        alarmManager.cancel(pdIntent)
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pdIntent)
                    } else {
                        alarmManager.cancel(pdIntent)
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pdIntent)
                    }
                } else {
                    alarmManager.cancel(pdIntent)
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.getTimeInMillis(),
                        AlarmManager.INTERVAL_DAY,
                        pdIntent
                    )
                }
                // This confirmation sheet is a separate object; the time picker sheet was
                // cancelled earlier in this handler.
                val bottomSheetDialog =
                    com.google.android.material.bottomsheet.h(
                        StyleIds.AppBottomSheetDialogTheme2, activity
                    )
                val itemRateBinding = SheetAndDialogBinding.inflateReminderConfirmation(
                    activity.getLayoutInflater()
                )
                bottomSheetDialog.setContentView(itemRateBinding.rootView as ConstraintLayout)
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setCanceledOnTouchOutside(false)
                itemRateBinding.primaryText.text =
                    Html.fromHtml(
                        activity.getString(
                            StringResources.remind_daily_this_topic
                        ) + "<br><font><b> " + (if ((pickedHour.get() < 10)) "0" + pickedHour.get() else pickedHour.get()) + ":" + (if ((pickedMinute.get() < 10)) "0" + pickedMinute.get() else pickedMinute.get()) + " " + pickedAmPm[0] + "</b></font>"
                    )
                bottomSheetDialog.show()
                // The confirmation sheet closes itself after 3 seconds unless the user has already
                // closed it.
                Handler().postDelayed({ dismissIfShowing(bottomSheetDialog) }, 3000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        timeSlotsBinding.setReminderText.setOnClickListener(i)
    }

    private fun reminderHourClick(
        timeSlotsBinding: TimePickerBinding,
        activity: ContentDisplayActivity,
        pickedHour: AtomicInteger,
        pickedMinute: AtomicInteger,
        pickedAmPm: Array<String?>,
        view: View
    ) {
        val parent = view.parent as ViewGroup
        val indexOfChild = parent.indexOfChild(view)
        val groupTwo = timeSlotsBinding.timeSlots.groupTwo as RelativeLayout
        for (i in 0 until groupTwo.getChildCount()) {
            // a tapped slot that is not selected yet becomes selected; every other slot is reset
            if (i == indexOfChild &&
                groupTwo.getChildAt(indexOfChild).background.constantState ==
                activity.getDrawable(
                    DrawableResources.grey_outline_rounded
                )!!.constantState
            ) {
                groupTwo.getChildAt(indexOfChild)
                    .setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            DrawableResources.blue_fill_selected_corner
                        )
                    )
                // The tapped child's position in the group is used as the index into the slot
                // list, so the children and the list have to be in the same order.
                val timeSlot = com.payu.custombrowser.util.c.J()[indexOfChild]
                val time = timeSlot!!.time
                try {
                    val simpleDateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
                    // Slot times must be in "h:mm a" text under the default locale; if parsing
                    // fails, the exception is only logged and the wheels stay where they were.
                    val date = simpleDateFormat.parse(time)
                    val strHour = SimpleDateFormat("h", Locale.getDefault()).format(date)
                    val strMinute = SimpleDateFormat("mm", Locale.getDefault()).format(date)
                    val strAmPm = SimpleDateFormat("a", Locale.getDefault()).format(date)
                    pickedHour.set(Integer.parseInt(strHour))
                    pickedMinute.set(Integer.parseInt(strMinute))
                    pickedAmPm[0] = strAmPm
                    var selectedPosHour = Arrays.binarySearch(
                        activity.getResources().getStringArray(StringIds.hours_array), strHour
                    )
                    timeSlotsBinding.hoursWheel.setCurrentIndex(selectedPosHour)
                    selectedPosHour = Arrays.binarySearch(
                        activity.getResources().getStringArray(StringIds.minute_array), strMinute
                    )
                    timeSlotsBinding.minuteWheel.setCurrentIndex(selectedPosHour)
                    selectedPosHour = Arrays.binarySearch(
                        activity.getResources().getStringArray(StringIds.hours_type), strAmPm
                    )
                    timeSlotsBinding.ampmWheel.setCurrentIndex(selectedPosHour)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                groupTwo.getChildAt(i)
                    .setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            DrawableResources.grey_outline_rounded
                        )
                    )
            }
        }
    }

    private fun reminderCancelClick(
        bottomSheetDialog: com.google.android.material.bottomsheet.h,
        view: View?
    ) {
        bottomSheetDialog.cancel()
    }

    private fun dismissIfShowing(bottomSheetConfirmDialog: com.google.android.material.bottomsheet.h) {
        if (bottomSheetConfirmDialog.isShowing) {
            bottomSheetConfirmDialog.dismiss()
        }
    }

    private fun showReportDetailsBottomSheet(isNew: Boolean, subHeading: String) {
        val binding = ProblemReportBinding.inflate(
            layoutInflater
        )
        val container = binding.rootScrollView
        val bottomSheetDialog = com.google.android.material.bottomsheet.h(this)
        val contentView = container
        // The later calls set the same flags again; the last value of each is the one that takes
        // effect.
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        if (!isFinishing && !isDestroyed) {
            bottomSheetDialog.show()
        }
        // The subject "App" gets its own heading text; any other subject is added to the end of
        // the correction prompt.
        val enhanceApp = subHeading == "App"
        if (enhanceApp) {
            binding.helpUsCorrectText.text = getString(StringResources.please_help_us_to_improve_app)
        } else {
            binding.helpUsCorrectText.text = getString(StringResources.please_help_us_correct_this_) + " " + subHeading
        }
        val activity = this
        binding.reportButton.setOnClickListener { v: View? ->
            val editText = binding.problemEdit
            val string = editText.text.toString().trim()
            // Input that is empty or only whitespace is refused with a toast, and nothing is sent.
            val isEmpty = string.trim { it <= ' ' }.isEmpty()
            if (isEmpty) {
                Toast.makeText(activity, "Please share your feedback", Toast.LENGTH_SHORT).show()
            } else {
                // Reports that are not new go through apiCallForRating after the sheet is
                // dismissed; new ones are posted to sendFeedback and the callback takes over the
                // sheet.
                if (!isNew) {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        bottomSheetDialog.dismiss()
                    }
                    apiCallForRating(editText, "Problem Reported: $string", true)
                } else {
                    val paramsBuilder = CommonParams.Builder()
                    paramsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")
                    paramsBuilder.addIfNotNull(getMContVModel().userCacheManager?.getToken(), "token")
                    paramsBuilder.addIfNotNull(
                        "Problem Reported: $string", "message"
                    )
                    // A problem report is sent with rating 0.
                    paramsBuilder.addIfNotNull(0, "rating")
                    val params2 = CommonParams(paramsBuilder)
                    val feedbackResponseCall: Call<ApiResponse?>? =
                        RestClient.getNewApiInterface().sendFeedback(
                            params2.getMap()
                        )
                    val paramString = params2.toString()
                    feedbackResponseCall!!.enqueue(
                        FeedbackCallback(activity, bottomSheetDialog, string, paramString)
                    )
                }
            }
        }
        binding.cancelButton.setOnClickListener(BottomSheetClickListener(bottomSheetDialog, 0))
    }
}
