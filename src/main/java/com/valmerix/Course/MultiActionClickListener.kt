/*
 * Dispatches clicks for sharing, closing dialogs and screens, disabling the daily study reminder,
 * toggling a document filter, opening payment and resetting a search view. It does this through
 * one View.OnClickListener built from a target object and an integer actionType. onClick casts
 * target to the type the chosen branch expects and acts on it. Each actionType must come with a
 * target of its matching type, since a wrong type throws ClassCastException and a null target
 * throws at !!.
 */
package com.valmerix.Course

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.activity.ErrorActivity
import com.valmerix.activity.HeaderSingleViewActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.databinding.LearnFragmentNewBinding
import com.valmerix.databinding.ReminderDeleteBinding
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.DocumentFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.service.DailyStudyReminder
import com.valmerix.ui.activities.CongratulationScreenActivity
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.CommonUtil
import com.valmerix.adapterk.FlashCardSlidesAdapter
import com.valmerix.base.BaseBindingFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.search.SearchView
import com.payu.custombrowser.Bank
import kotlin.jvm.internal.Ref

class MultiActionClickListener(private val target: Any?, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            // Same share flow as DialogClickListener's actionType 0, but with log code 1 and first
            // argument 0. It closes the dialog and logs the share. It then calls shareCourse when
            // shareUrl is null or empty, or takeAndShareScreenshot with that URL otherwise.
            0 -> {
                val courseActivity = (target as CourseActivity?)
                courseActivity!!.dialog!!.dismiss()
                CommonUtil.logShareEvent(courseActivity, "Course Screen Normal Share")
                courseActivity.logShareEvent(1)
                if (TextUtils.isEmpty(courseActivity.shareUrl)) courseActivity.shareCourse(
                    0,
                    16,
                    true
                ) else courseActivity.takeAndShareScreenshot(
                    0,
                    courseActivity.shareUrl
                )
            }

            // Here target is a Ref.ObjectRef holder, not the dialog itself. Its element is read
            // only when the click happens, so whichever dialog the holder points to at that moment
            // is dismissed. The element must be set by then, or the cast fails.
            1 -> ((target as Ref.ObjectRef<*>).element as BottomSheetDialog).dismiss()

            2 -> ErrorActivity.handleClick(target as ErrorActivity?, v)
            3 -> {
                val headerActivity = (target as HeaderSingleViewActivity?)
                headerActivity!!.finish()
            }

            4 -> {
                // Disables the daily study reminder. It logs the click, cancels the scheduled
                // alarm, resets the stored flag and time, shows a custom toast and closes the
                // reminder dialog.
                val reminderHandler = target as HomeActivity.ReminderHandler?
                reminderHandler!!.activity.firebaseAnalytics.logEvent("App_reminder_disable_btn", null)
                val alarmManager = reminderHandler.activity
                    .getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                val notificationIntent =
                    Intent(reminderHandler.activity, DailyStudyReminder::class.java)
                // Request code 89764, the DailyStudyReminder intent and these flags match the ones
                // used when the reminder was scheduled, so cancel() removes that alarm.
                val pendingIntent = PendingIntent.getBroadcast(
                    reminderHandler.activity,
                    89764, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // The alarm is cancelled, the preferences reset and the toast shown only when an
                // AlarmManager is available. The dialog below is dismissed either way.
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent)
                    // Each edit is committed synchronously on its own; afterwards the reminder
                    // reads as not set, with a stored time of 0.
                    reminderHandler.activity.prefs.edit().putBoolean("study_reminder_alarm_set", false).commit()
                    reminderHandler.activity.prefs.edit().putInt("study_reminder_alarm_time", 0).commit()
                    val toasterBinding =
                        ReminderDeleteBinding.inflate(reminderHandler.activity.layoutInflater)
                    val toast = Toast(reminderHandler.activity)
                    // The toast spans the screen width at the top, 100 pixels down. Its view is
                    // the inflated ReminderDeleteBinding layout, given a light background tint and
                    // an edit-hand icon.
                    toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 100)
                    toast.duration = Toast.LENGTH_LONG
                    toast.view = toasterBinding.getLinearRoot()
                    (toasterBinding.container as ConstraintLayout)
                        .setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFDF6")))
                    (toasterBinding.primary as ImageView)
                        .setImageDrawable(reminderHandler.activity.getDrawable(DrawableResources.ic_edit_hand))
                    val msg = reminderHandler.activity.getString(StringResources.course_practice_deleted)
                    toasterBinding.label.text = msg
                    toast.show()
                }
                reminderHandler.activity.alertDialog.dismiss()
            }

            5 -> {
                val slidesAdapter = (target as FlashCardSlidesAdapter?)
                slidesAdapter!!.analytics.logEvent("FlashCard_question_view", null)
            }

            6 -> {
                val optionListener = target as CourseSubFragment.OptionCheckedChangeListener?
                optionListener!!.owner.onFirstOptionClick()
            }

            7 -> {
                val documentFragment = (target as DocumentFragment?)
                // errorText's selected state serves as the on/off flag for the document filter.
                // Turning it on deselects emptyText, selects errorText, filters the adapter with
                // the key "0" and logs the click. Turning it off deselects both, gives the adapter
                // the full contentList back, shows the list and hides contentInclude.
                if (!documentFragment!!.binding.errorText.isSelected) {
                    documentFragment.binding.emptyText.isSelected = false
                    documentFragment.binding.errorText.isSelected = true
                    com.valmerix.adapter.ContentFilter(documentFragment.adapter).filter("0")
                    documentFragment.analytics.logEvent("SubCourse_doc_fltr_notViewed_click", null)
                } else {

                    documentFragment.binding.emptyText.isSelected = false
                    documentFragment.binding.errorText.isSelected = false
                    documentFragment.adapter.setItems(documentFragment.contentList)
                    documentFragment.binding.recyclerView.visibility = View.VISIBLE
                    documentFragment.binding.contentInclude.root.visibility = View.GONE
                }
            }

            8 -> {
                val learnFragment = target as LearnFragmentNew?
                if (!BaseBindingFragment.isNetworkConnected(learnFragment!!.requireActivity())){
                    Toast.makeText(learnFragment.requireActivity(), StringResources.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    val bundle = Bundle()
                    bundle.putString("catId", learnFragment.catId)
                    bundle.putString("catName", learnFragment.categoryName)
                    bundle.putString("courseId", "0")
                    bundle.putString("source", "ValmeRix Pricing Learn Tab")
                    val intent = Intent(learnFragment.activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    learnFragment.startActivity(intent)
                    learnFragment.trackBannerClick(learnFragment.binding.filterDialog.title.text.toString())
                    learnFragment.firebaseAnalytics!!.logEvent("Learn_PerMonthPricing_click", null)
                }
            }

            9 -> {
                val congratulationActivity = (target as CongratulationScreenActivity?)
                congratulationActivity!!.finish()
            }

            10 -> {
                val bottomSheet = target as BottomSheetDialog?
                bottomSheet!!.dismiss()
            }

            11 -> {
                val searchView = target as SearchView?
                searchView!!.clearText()
                searchView.requestFocusAndShowKeyboard()

            }

            else -> {
                // Any other actionType does nothing.
            }
        }
    }
}
