/*
 * Handles clicks in the document viewer with one listener whose branch is fixed by the type given
 * at construction. Type 0 opens a bottom-sheet time picker preset to the current time. Type 1
 * shows either the referral demo or a share dialog. Any other type hides the reminder banner.
 * Types 0 and 1 check connectivity first and only show a no-internet toast when offline. In the
 * picker, the slot buttons and the set-reminder button share the hour, minute and AM/PM holders,
 * so a value stored by one is what the other reads.
 */
package com.valmerix.activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.valmerix.Course.DialogClickListener
import com.valmerix.R
import com.valmerix.databinding.ShareDialogBinding
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class DocViewerClickListener6(private val activity: DocViewerActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                if (!CommonUtil.isInternetAvailable(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                } else {
                    activity.mContVModel.firebaseAnalytics.logEvent("doc_other_calendar_click", null)
                    try {
                        activity.mContVModel.firebaseAnalytics.logEvent("DocScr_otheroptions_reminder", null)

                        // Each holder is a mutable box passed by reference to every slot listener
                        // and to the set-reminder listener, so all of them see one selected hour,
                        // minute and period.
                        val hour = Ref.ObjectRef<AtomicInteger>()
                        hour.element = AtomicInteger()
                        val minute = Ref.ObjectRef<AtomicInteger>()
                        minute.element = AtomicInteger()
                        val period = Ref.ObjectRef<Array<String>>()
                        period.element = Array(1) { "" }
                        val alertDialogBuilder = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme2)
                        val binding = TimePickerBinding.inflate(activity.layoutInflater)
                        val layout = binding.reminderSuggestion
                        alertDialogBuilder.setContentView(binding.root)
                        alertDialogBuilder.setCancelable(true)
                        alertDialogBuilder.setCanceledOnTouchOutside(true)
                        // Forcing the expanded state shows the whole picker at once instead of
                        // opening at the sheet's peek height.
                        alertDialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        alertDialogBuilder.show()
                        binding.tvWhenWantReminder.text = activity.getString(R.string.when_do_you_want_the_reminder)
                        binding.tvReminderMessage.text = activity.getString(R.string.not_able_to_finish_topic_now)

                        SimpleDateFormat("h:mm a", Locale.getDefault())
                        val dateNow = Date()
                        // Hour uses the 12-hour pattern h (1 to 12) and minutes use two digits. At
                        // 14:05 the values are "2", "05" and the locale's PM marker, and
                        // "05".toInt() stores 5.
                        val simpleDateformat1 = SimpleDateFormat("h", Locale.getDefault()).format(dateNow)
                        val simpleDateformat2 =  SimpleDateFormat("mm", Locale.getDefault()).format(dateNow)
                        val simpleDateformat3 =  SimpleDateFormat("a", Locale.getDefault()).format(dateNow)
                        hour.element!!.set(simpleDateformat1.toInt())
                        minute.element!!.set(simpleDateformat2.toInt())
                        period.element!![0] = simpleDateformat3

                        // hours above 11 are shown as "0" on the hour picker
                        binding.whReminderHours.setCurrentIndex(Arrays.binarySearch((activity.resources.getStringArray(R.array.hours_array)), if (simpleDateformat1.toInt() > 11) 0.toString() else simpleDateformat1))
                        // Arrays.binarySearch expects each resource array to be sorted in string
                        // order and returns a negative index when the text is absent; that index
                        // goes to setCurrentIndex unchanged.
                        binding.whReminderMinute.setCurrentIndex(Arrays.binarySearch((activity.resources.getStringArray(R.array.minute_array)), simpleDateformat2))
                        binding.whReminderAMPM.setCurrentIndex(Arrays.binarySearch((activity.resources.getStringArray(R.array.hours_type)), simpleDateformat3))

                        // Every child of groupTwo gets its own listener, and all of them write
                        // into the same shared holders.
                        for (i in 0 until layout.groupTwo.childCount) {
                            (layout.groupTwo.getChildAt(i)).setOnClickListener(TimeSlotClickListener2(binding, activity, hour, minute, period))
                        }
                        binding.tvQuit.setOnClickListener(DialogClickListener(alertDialogBuilder, 1))
                        // This listener receives the same holders and the binding, so it sees
                        // values the slot listeners stored after the dialog opened.
                        binding.tvSetReminder.setOnClickListener(ReminderTimeClickListener(hour, binding, minute, period, alertDialogBuilder, activity))
                    } catch (e: Exception) {
                    }
                }
            }

            1 -> {
                if (!CommonUtil.isInternetAvailable(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                } else {
                    activity.mContVModel.firebaseAnalytics.logEvent("DocScr_share_click", null)

                    val docVideoViewPref = activity.getSharedPreferences("doc_video_view_pref", Context.MODE_PRIVATE)
                    // The counter defaults to 0 when it has never been written, and only its
                    // parity is used here.
                    val docViewedInt = docVideoViewPref.getInt("doc_video_viewed", 0)

                    // Even counts, including the default 0, show the referral demo; odd counts
                    // such as 3 show the share dialog.
                    if (docViewedInt % 2 == 0) {
                        activity.showReferralDemoDialog()
                    } else {
                        val binding = ShareDialogBinding.inflate(activity.layoutInflater)
                        val shareArray = activity.resources.getStringArray(R.array.course_share_text)
                        // The index is read before it is advanced, so this dialog uses the current
                        // entry and the next share dialog uses the following one.
                        val indexShare = activity.mContVModel.defaultPreferences.getInt("course_share_index", 0)
                        val emoney = activity.mContVModel.defaultPreferences.getString("converted_earn_emoney", "")!!
                        // When an amount is stored, it is inserted at %s in the header; otherwise
                        // the header uses a fixed amount.
                        if (!TextUtils.isEmpty(emoney)) {
                            val msg = shareArray[indexShare] + " and Earn %s\n    Studyfield Money when a friend joins"
                            (binding.tvShareHeader as TextView).text = String.format(msg, emoney)
                        } else
                            (binding.tvShareHeader as TextView).text = shareArray[indexShare] + " and Earn ₹50\nStudyfield Money when a friend joins"

                        // Wraps the rotation: with four share texts, index 3 resets to 0 and any
                        // lower index moves up by one.
                        if (indexShare == (shareArray.size - 1)) {
                            activity.mContVModel.defaultPreferences.edit().putInt("course_share_index", 0).apply()
                        } else {
                            activity.mContVModel.defaultPreferences.edit().putInt("course_share_index", indexShare + 1).apply()
                        }

                        (binding.tvValmeRixShare as View).setOnClickListener(DocViewerClickListener10(activity, 3))
                        binding.tvWhatsAppShare.setOnClickListener(DocViewerClickListener11(activity, 3))
                        binding.ivHideReferral.setOnClickListener(DocViewerClickListener12(activity, 2))
                        val alertDialogBuilder = AlertDialog.Builder(activity)
                            .setView(binding.root)
                            .setCancelable(true)
                        // The created dialog is kept on the activity and replaces any dialog
                        // stored there before.
                        activity.alertDialog = alertDialogBuilder.create()
                        try {
                            // Showing is skipped while the activity is finishing or destroyed,
                            // because a dialog cannot attach to a window that is going away.
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                activity.alertDialog.show()
                                activity.mContVModel.firebaseAnalytics.logEvent("Share_popup2_view", null)
                                val window = activity.alertDialog.window
                                if (window != null) {
                                    val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                                    // A transparent fill inset by 20 pixels on every side leaves a
                                    // see-through margin around the dialog content.
                                    val inset = InsetDrawable(colorDrawable, 20)
                                    window.setBackgroundDrawable(inset)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            else -> {
                // Any type other than 0 or 1 only hides the reminder banner in the other-options
                // panel.
                activity.otherOption.otherOptionsLayout.reminderBanner.root.visibility = View.GONE
            }
        }
    }
}
