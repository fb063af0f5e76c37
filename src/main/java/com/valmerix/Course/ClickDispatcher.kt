/*
 * Runs many unrelated click actions through one View.OnClickListener class. The integer clickKind
 * picks a branch in onClick, and that branch casts firstArg and secondArg to the types it expects,
 * so a wrong pairing of kind and arguments fails with a ClassCastException only when the view is
 * clicked, not when the listener is built. The branches cancel a course's reminder alarms, close
 * share sheets and log analytics events, apply referral codes, count list taps, open content found
 * by search, and submit feedback ratings. The only fields are the three constructor values, and
 * each branch changes state held by the activity, adapter or binding it is given.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Toast
import androidx.compose.foundation.text.o1
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.GroupChatActivity
import com.valmerix.activity.SubCourseActivity__
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.adapter.CourseListAdapter5
import com.valmerix.adapter.SearchCourseAdapter
import com.valmerix.databinding.DialogRelatedQuestionBinding
import com.valmerix.databinding.FeedbackDialogBinding
import com.valmerix.databinding.ReminderDeleteBinding
import com.valmerix.datamodels.CourseSearchItem
import com.valmerix.service.DailyStudyReminder
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil
import com.valmerix.util.SdkInitTask
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

class ClickDispatcher(val clickKind: Int, val firstArg: Any, val secondArg: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Kinds 0 to 9 have their own cases, and any other value, negatives included, falls to the
        // feedback branch at the end.
        when (clickKind) {
            0 -> {
                val activity = firstArg as CourseActivity
                val bottomSheet = secondArg as BottomSheetDialog
                val mAlarmManager = activity.getSystemService(Context.ALARM_SERVICE)
                    as AlarmManager
                val notificationIntent = Intent(activity, DailyStudyReminder::class.java)

                // FLAG_IMMUTABLE is mandatory for apps targeting Android 12 or higher, while
                // PendingIntent matching for cancel uses the intent's component, categories and
                // request code rather than these flags.
                val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

                // The request code is the course id parsed as an Int, so a non-numeric courseId
                // throws NumberFormatException here before any preferences or alarms change.
                val pendingIntent =
                    PendingIntent.getBroadcast(activity,
                        Integer.parseInt(activity.viewModel.courseId), notificationIntent, flags)
                val courseId = Integer.parseInt(activity.viewModel.courseId)
                // The course id is removed from the scheduled-id map and the whole map is written
                // back as JSON under course_scheduled_id; commit() writes synchronously, so
                // storage is updated before the alarms are cancelled.
                val scheduledIdsMap = activity.getScheduledIds()
                scheduledIdsMap.remove(courseId)
                val editor =
                    activity.viewModel.defaultPreferences.edit()
                val scheduledIds = Gson().toJson(scheduledIdsMap)
                editor.putString("course_scheduled_id", scheduledIds).commit()
                val reminderViewBinding2 = ReminderDeleteBinding.inflate(activity.layoutInflater)
                val toast = Toast(activity)
                // The toast uses a custom inflated view, stretched across the screen width at the
                // top with an 80 pixel vertical offset.
                toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 80)
                toast.duration = Toast.LENGTH_LONG
                toast.setView(reminderViewBinding2.root)
                toast.show()
                // Cancels the alarm whose intent has no category; the loop below covers the
                // per-day variants with the same request code.
                mAlarmManager.cancel(pendingIntent)
                // Each day's reminder has its own PendingIntent (category "day_<day>").
                for (day in 1..7) mAlarmManager.cancel(PendingIntent.getBroadcast(activity,
                    courseId, Intent(notificationIntent).addCategory("day_$day"), flags))
                // cancel() rather than dismiss() also runs any cancel listener set on the sheet
                // before closing it.
                bottomSheet.cancel()
            }

            1 -> {
                val activity2 = firstArg as DocViewerActivity
                val bottomSheet2 = secondArg as BottomSheetDialog
                // Kind 1 only logs the cancel event and closes the share sheet, with no sharing.
                activity2.mContVModel.firebaseAnalytics.logEvent(
                    "Share_popup1_cancel",
                    null
                )
                bottomSheet2.dismiss()
            }

            2 -> {
                // The sheet comes wrapped in a Ref.ObjectRef, and its element must be non-null by
                // the time of the click, or the !! below throws.
                val bottomSheetDialogRef = firstArg as Ref.ObjectRef<*>
                val objectBindingRef = secondArg as DialogRelatedQuestionBinding
                (bottomSheetDialogRef.element as BottomSheetDialog?)!!.cancel()
                objectBindingRef.transOverlay.visibility = View.GONE
            }

            3 -> {
                val chatActivity = firstArg as GroupChatActivity
                val bottomSheet = secondArg as BottomSheetDialog
                chatActivity.firebaseAnalytics!!.logEvent(
                    "Share_popup1_share",
                    null
                )
                // The dismiss is skipped when the activity is finishing or destroyed, but
                // shareInvite still runs in both cases.
                if (!chatActivity.isFinishing && !chatActivity.isDestroyed) bottomSheet.dismiss()
                val isReferral = 0
                chatActivity.shareInvite(isReferral)
            }

            4 -> {
                val docViewerActivity = firstArg as SubCourseActivity__
                val dialog = secondArg as Dialog
                // The dialog is closed before finish(), and RESULT_OK is set so that a caller that
                // started this activity for a result receives it.
                dialog.dismiss()
                docViewerActivity.setResult(Activity.RESULT_OK)
                docViewerActivity.finish()
            }

            5 -> {
                val activity = firstArg as SubscriptionPaymentActivity_Depricated
                val etReferralCode = secondArg as EditText
                // Kinds 5 and 6 match on two activity classes: input that is blank after trimming
                // does nothing and leaves the referral dialog open; otherwise the dialog is closed
                // if present, the code applied and the event logged.
                val referralCode = etReferralCode.text.toString().trim()
                if (!TextUtils.isEmpty(referralCode)) {
                    activity.referralDialog?.dismiss()
                    // I just applied a referral Code
                    activity.applyReferral(referralCode, "0")
                    activity.firebaseAnalytics.logEvent("Sub_input_have_a_referral_code_apply", null)
                }
            }

            6 -> {
                val activity = firstArg as SubscriptionPaymentBaseClass
                val etReferralCode = secondArg as EditText
                val referralCode = etReferralCode.text.toString().trim()
                if (!TextUtils.isEmpty(referralCode)) {
                    activity.referralDialog?.dismiss()
                    // I just applied a referral Code
                    activity.applyReferralCode(referralCode)
                    activity.firebaseAnalytics.logEvent("Sub_input_have_a_referral_code_apply", null)
                }
            }

            7 -> {
                val adapter = firstArg as CourseListAdapter5
                val viewHolder = secondArg as RecyclerView.ViewHolder
                // clickCount stops at 2: the first tap takes it from 0 to 1, the second from 1 to
                // 2 and hides the hand animation, and every later tap leaves it at 2 and hides it
                // again.
                if (adapter.clickCount < 2) adapter.clickCount = adapter.clickCount + 1
                if (adapter.clickCount == 2) {
                    val binding = (viewHolder as CourseListAdapter5.CourseViewHolder).binding
                    if (binding.handAnimationView.isAnimating) binding.handAnimationView.cancelAnimation()
                    binding.handAnimationView.visibility = View.GONE
                }
                // The count is saved on every tap, and the click is always forwarded to
                // clickListener whatever the count.
                adapter.prefs.edit().putInt("my_course_list_click_count", adapter.clickCount)
                    .apply()
                // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is
                // not bound, and it is passed on unchanged.
                adapter.clickListener.onItemClick(viewHolder.bindingAdapterPosition, view)
            }

            8 -> {
                val adapter = firstArg as SearchCourseAdapter
                val item = secondArg as CourseSearchItem
                val bundle = Bundle()
                bundle.putLong("conId", item.conId.toInt().toLong())
                bundle.putString("contentType", item.type)
                bundle.putString("click_src", "Search Content")
                bundle.putString("click_src_name", "Search")
                bundle.putInt("bundleId", adapter.viewType)
                // The intent targets DocViewerActivity by default, and types v and c in either
                // letter case switch it to ContentDisplayActivity; for example, type "V" opens
                // ContentDisplayActivity and type "p" stays on DocViewerActivity.
                val i = Intent(adapter.activity, DocViewerActivity::class.java)
                if (item.type.equals("v", ignoreCase = true)
                    || item.type.equals("c", ignoreCase = true)
                ) {
                    i.setClass(adapter.activity, ContentDisplayActivity::class.java)
                }
                i.putExtras(bundle)
                adapter.activity.startActivity(i)
                CommonUtil.logContentOpenEvent(adapter.activity, "Search Content", item.type)
            }

            9 -> {
                val activity = firstArg as MyPurchasesActivityK
                val bottomSheet = secondArg as BottomSheetDialog

                activity.firebaseAnalytics.logEvent(
                    "Share_popup1_share",
                    null
                )
                // As in kind 3, the sheet is only dismissed while the activity is alive, but
                // shareAppInvite runs either way.
                if (!activity.isFinishing && !activity.isDestroyed) bottomSheet.dismiss()
                CommonUtil.shareAppInvite(activity)
            }

            else -> {
                // The keyboard is hidden and the comment area collapsed on every click, even when
                // the comment is empty and nothing is submitted.
                val activity = firstArg as Activity
                val binding = secondArg as FeedbackDialogBinding
                CommonUtil.hideKeyboard(activity, binding.noteText)
                binding.commentLayout.visibility = View.GONE
                val comment = binding.noteText.text.toString().trim()
                if (!TextUtils.isEmpty(comment)) {
                    // The isRate5Count flag is set only when launchCount equals 5.
                    if (o1.launchCount == 5L) o1.getPrefs().edit()
                        .putBoolean("isRate5Count", true).apply()
                    // learn_page_rating is stored as 1.0 whatever the stars show, and the bar's
                    // own value goes to submitAppRating below.
                    o1.getPrefs().edit().putFloat("learn_page_rating", 1.0f)
                        .apply()
                    binding.thankYouText.visibility = View.VISIBLE
                    binding.closeIcon.visibility = View.GONE
                    o1.firebaseAnalytics.logEvent("Feedback_Popup_Submit", null)

                    val token = UserCacheManager(activity).getToken()
                    // The float rating is truncated by toInt(), so 3.5 stars is sent as 3.
                    CommonUtil.submitAppRating((binding.ratingBar as RatingBar).rating.toInt(),
                        activity,
                        token,
                        binding.noteText.text.toString().trim())
                    // A Handler built with no Looper uses the calling thread's looper, the main
                    // thread for onClick, and SdkInitTask(0) runs about 2000 ms later.
                    val handler = Handler()
                    handler.postDelayed(SdkInitTask(0), 2000)
                }
            }
        }

    }
}
