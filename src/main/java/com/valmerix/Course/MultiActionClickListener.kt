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

/**
 * One click listener serves many screens. actionType picks the branch, and target is cast to the
 * type that branch expects. A mismatched pair throws ClassCastException, and a null target throws
 * on the !!.
 */
class MultiActionClickListener(private val target: Any?, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            // Plain share: record share type 1. With no share URL yet, the course share link is
            // built (mode 0). Otherwise a screenshot is shared with the existing URL.
            0 -> {
                val instance = (target as CourseActivity?)
                instance!!.dialog!!.dismiss()
                CommonUtil.logShareEvent(instance, "Course Screen Normal Share")
                instance.logShareEvent(1)
                if (TextUtils.isEmpty(instance.shareUrl)) instance.shareCourse(
                    0,
                    16,
                    true
                ) else instance.takeAndShareScreenshot(
                    0,
                    instance.shareUrl
                )
            }

            // The dialog is held inside a Ref.ObjectRef, so its element is unwrapped before
            // dismissing.
            1 -> ((target as Ref.ObjectRef<*>).element as BottomSheetDialog).dismiss()

            2 -> ErrorActivity.handleClick(target as ErrorActivity?, v)
            3 -> {
                val instance2 = (target as HeaderSingleViewActivity?)
                instance2!!.finish()
            }

            4 -> {
                val instance3 = target as HomeActivity.ReminderHandler?
                instance3!!.activity.firebaseAnalytics.logEvent("App_reminder_disable_btn", null)
                val alarmManager = instance3.activity
                    .getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                val notificationIntent =
                    Intent(instance3.activity, DailyStudyReminder::class.java)
                // Request code 89764, the DailyStudyReminder intent and these flags match the ones
                // used when the reminder was scheduled, so cancel() removes that alarm.
                val pendingIntent = PendingIntent.getBroadcast(
                    instance3.activity,
                    89764, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // The preferences are reset and the toast shown only when the alarm service is
                // available. The reminder dialog is closed in either case.
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent)
                    // commit() writes synchronously, so the cleared reminder state is on disk
                    // before the toast appears.
                    instance3.activity.prefs.edit().putBoolean("study_reminder_alarm_set", false).commit()
                    instance3.activity.prefs.edit().putInt("study_reminder_alarm_time", 0).commit()
                    val toasterBinding =
                        ReminderDeleteBinding.inflate(instance3.activity.layoutInflater)
                    val toast = Toast(instance3.activity)
                    // The toast spans the full width, 100 px below the top, and uses the custom
                    // reminder-deleted layout.
                    toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 100)
                    toast.duration = Toast.LENGTH_LONG
                    toast.view = toasterBinding.getLinearRoot()
                    (toasterBinding.container as ConstraintLayout)
                        .setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFDF6")))
                    (toasterBinding.primary as ImageView)
                        .setImageDrawable(instance3.activity.getDrawable(DrawableResources.ic_edit_hand))
                    val msg = instance3.activity.getString(StringResources.course_practice_deleted)
                    toasterBinding.label.text = msg
                    toast.show()
                }
                instance3.activity.alertDialog.dismiss()
            }

            5 -> {
                val instance4 = (target as FlashCardSlidesAdapter?)
                instance4!!.analytics.logEvent("FlashCard_question_view", null)
            }

            6 -> {
                val instance5 = target as CourseSubFragment.OptionCheckedChangeListener?
                instance5!!.owner.onFirstOptionClick()
            }

            7 -> {
                val instance6 = (target as DocumentFragment?)
                // Toggles the "not viewed" filter. If it was off, it turns on and clears "viewed";
                // filter "0" is applied and the click is logged.
                if (!instance6!!.binding.errorText.isSelected) {
                    instance6.binding.emptyText.isSelected = false
                    instance6.binding.errorText.isSelected = true
                    com.valmerix.adapter.ContentFilter(instance6.adapter).filter("0")
                    instance6.analytics.logEvent("SubCourse_doc_fltr_notViewed_click", null)
                } else {

                    // If it was already on, both filters clear and the full content list is
                    // restored, with the empty state hidden.
                    instance6.binding.emptyText.isSelected = false
                    instance6.binding.errorText.isSelected = false
                    instance6.adapter.setItems(instance6.contentList)
                    instance6.binding.recyclerView.visibility = View.VISIBLE
                    instance6.binding.contentInclude.root.visibility = View.GONE
                }
            }

            8 -> {
                val instance7 = target as LearnFragmentNew?
                if (!BaseBindingFragment.isNetworkConnected(instance7!!.requireActivity())){
                    Toast.makeText(instance7.requireActivity(), StringResources.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    val bundle7 = Bundle()
                    bundle7.putString("catId", instance7.catId)
                    bundle7.putString("catName", instance7.categoryName)
                    // courseId "0" opens pricing for the whole category rather than one course.
                    bundle7.putString("courseId", "0")
                    bundle7.putString("source", "ValmeRix Pricing Learn Tab")
                    val intent7 = Intent(instance7.activity, PaymentBaseActivity::class.java)
                    intent7.putExtras(bundle7)
                    instance7.startActivity(intent7)
                    // The banner click is tracked with the title text currently shown on the
                    // pricing banner.
                    instance7.trackBannerClick(instance7.binding.filterDialog.title.text.toString())
                    instance7.firebaseAnalytics!!.logEvent("Learn_PerMonthPricing_click", null)
                }
            }

            9 -> {
                val instance8 = (target as CongratulationScreenActivity?)
                instance8!!.finish()
            }

            10 -> {
                val instance9 = target as BottomSheetDialog?
                instance9!!.dismiss()
            }

            11 -> {
                val instance10 = target as SearchView?
                instance10!!.clearText()
                instance10.requestFocusAndShowKeyboard()

            }

            else -> {
                // Any other actionType does nothing.
            }
        }
    }
}
