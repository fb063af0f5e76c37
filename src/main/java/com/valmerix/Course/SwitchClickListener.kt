/*
 * Sends each click to one of eleven actions chosen by kind, with target and extra carrying the
 * objects that action needs. Each branch casts them to the types it expects, so a mismatch throws
 * ClassCastException at click time. The actions close share and prompt sheets, log analytics,
 * apply a referral code and share text through a messaging app. Others reopen a subscription
 * screen, count course list clicks, and send a search result to payment or to test instructions.
 * Kinds 0 to 9 are matched explicitly, and every other value is handled as a search result click.
 */
package com.valmerix.Course

import kotlin.jvm.internal.Ref
import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.ContentPageActivity_Depricated
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.activity.SubCourseActivity__
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.adapter.CourseListAdapter5
import com.valmerix.adapter.SearchCourseAdapter
import com.valmerix.databinding.DialogAttemptTestBinding
import com.valmerix.databinding.DialogRelatedQuestionBinding
import com.valmerix.datamodels.CourseSearchItem
import com.valmerix.util.AppNavigator
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class SwitchClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        val t = target
        val e = extra
        when (kind) {
            0 -> {
                val that = t as CourseActivity
                val bottomSheetDialog = e as BottomSheetDialog
                that.viewModel.firebaseAnalytics.logEvent("Share_popup1_cancel", null)
                bottomSheetDialog.dismiss()
            }
            1 -> {
                val that = t as ContentDisplayActivity
                val animClick = e as Animation
                ContentDisplayActivity.showAdOverlay(that, animClick, v)
            }
            2 -> {
                // target is a Kotlin Ref.ObjectRef, the holder for a captured var. The sheet is
                // read from element at click time, so it can be assigned after the listener is
                // built.
                val that = t as Ref.ObjectRef<*>
                val binding = e as DialogRelatedQuestionBinding
                ContentDisplayActivity.dismissRelatedQuestionPrompt(that.element as BottomSheetDialog, binding, v)
            }
            3 -> {
                val that = t as ContentPageActivity_Depricated
                val binding = e as DialogAttemptTestBinding
                try {
                    // The event depends on the label shown at click time: exactly Skip logs the
                    // skip event, and any other text logs the continue event.
                    if (binding.skipText.text.toString() == "Skip")
                        that.firebaseAnalytics!!.logEvent("VidScr_practice_skip_click", null)
                    else
                        that.firebaseAnalytics!!.logEvent("VidScr_practice_continue_click", null)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }

                that.bottomSheetDialog?.dismiss()
            }
            4 -> {
                val docViewerActivity = t as DocViewerActivity
                val bottomSheetDialog2 = e as BottomSheetDialog
                docViewerActivity.mContVModel.firebaseAnalytics.logEvent(
                    "Share_popup1_whatsapp", null
                )
                // The sheet is dismissed before the share link is generated.
                bottomSheetDialog2.dismiss()
                docViewerActivity.generateShareLink(1, 50)
            }
            5 -> {
                // The trim drops every char up to a space, so input made only of whitespace
                // becomes empty and the click does nothing.
                val code = (t as EditText).text.toString().trim { it <= ' ' }
                val planFixedKot = e as PlansPurchaseFragment
                Log.e("bbb", "disimiss=$code")
                if (!TextUtils.isEmpty(code)) {
                    // With a non-empty code, the order is: close the dialog, apply the code with 0
                    // as the second argument, then log the event.
                    planFixedKot.activeDialog?.dismiss()
                    planFixedKot.applyReferral2(code, "0")
                    planFixedKot.firebaseAnalytics!!.logEvent("Sub_input_have_a_referral_code_apply", null)
                }
            }
            6 -> {
                val that = t as SubCourseActivity__
                val msg = e as String
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // setPackage limits the share to that one app. If the app is not installed,
                    // startActivity throws ActivityNotFoundException, which is caught here and
                    // turned into a toast.
                    setPackage("com.whatsapp")
                    putExtra(Intent.EXTRA_TEXT, msg)
                }
                try {
                    that.startActivity(intent)
                } catch (e3: ActivityNotFoundException) {
                    Toast.makeText(that, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
                }
            }
            7 -> {
                val that = t as SubscriptionPaymentActivity_Depricated
                val adText = e as String
                CommonUtil.trackEvent(that, "Learn Tab Renew Reminder")
                val bundle = Bundle().apply {
                    putString("catId", that.catId)
                    putString("catName", that.categoryName)
                    putString("courseId", "0")
                    putString("source", "Learn Tab Renew Reminder")
                    putString("ad_text", adText)
                }
                // The activity starts a new copy of its own class, carrying the same category plus
                // a fixed course id of 0 and the given ad text.
                val intent = Intent(that, SubscriptionPaymentActivity_Depricated::class.java).apply {
                    putExtras(bundle)
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of this activity
                    // in the task to the front. It is set only when REORDER_TASKS is granted, and
                    // otherwise no flags are set.
                    if (ContextCompat.checkSelfPermission(that, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }
                }
                that.startActivity(intent)
            }
            8 -> {
                val baseClass = t as SubscriptionPaymentBaseClass
                val materialDialog = e as Dialog?
                if (!baseClass.isFinishing && !baseClass.isDestroyed && materialDialog != null && materialDialog.isShowing()) {
                    materialDialog.dismiss()
                }
            }
            9 -> {
                val that = t as CourseListAdapter5
                val holder2 = e as RecyclerView.ViewHolder
                // clickCount stops at 2: it goes from 0 to 1, from 1 to 2, then stays at 2 on
                // later clicks.
                if (that.clickCount < 2) {
                    that.clickCount = that.clickCount + 1
                }
                // The animation is hidden once the list has been clicked twice
                if (that.clickCount == 2) {
                    // The cast throws if the holder is not a CourseViewHolder.
                    holder2 as CourseListAdapter5.CourseViewHolder

                    val handAnimationView = holder2.binding.handAnimationView
                    // The animation is stopped before the view is hidden, but only while it runs.
                    if (handAnimationView.isAnimating) {
                        handAnimationView.cancelAnimation()
                    }
                    handAnimationView.setVisibility(View.GONE)
                }
                val preferences = that.prefs
                // The count is saved on every click, even after it has reached 2.
                preferences.edit().putInt("my_course_list_click_count", that.clickCount).apply()
                val iClickHandler = that.clickListener
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no
                // longer bound, and that value is passed on unchanged.
                val position = holder2.bindingAdapterPosition
                iClickHandler.onItemClick(position, v)
            }
            else -> {
                val that = t as SearchCourseAdapter
                val searchItem = e as CourseSearchItem
                val activity = that.activity
                // Only an infinity item shown to a user without a subscription goes to payment.
                // Every other item opens its test instructions with the test id and sub-course.
                if (searchItem.isInfinity && !that.isSubscribed) {
                    val pref = that.preferences
                    // Both values default to the string 0 when they are not stored.
                    val catId = pref.getString("catId", "0")
                    val catName = pref.getString("catName", "0")
                    val bundle = Bundle().apply {
                        putString("courseId", searchItem.subCourseId)
                        putString("catId", catId)
                        putString("catName", catName)
                        putString("source", "Paid Test")
                        // The id is the test id with a qid= prefix, so test id 42 gives qid=42.
                        putString("id", "qid=${searchItem.testId}")
                        // bundleId is filled with the adapter's viewType.
                        putInt("bundleId", that.viewType)
                        putBoolean("isInfinity", searchItem.isInfinity)
                    }
                    val intent = Intent(activity, PaymentBaseActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    activity.startActivity(intent)
                } else {
                    AppNavigator.openTestInstructions(activity, searchItem.testId.toString(), "", searchItem.subCourseId, null, -1, 6, "")
                }
            }
        }
    }
}
