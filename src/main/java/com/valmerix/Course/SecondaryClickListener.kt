/*
 * Turns a second set of view clicks into one of thirteen actions, picked by the integer type.
 * Context and payload are cast per branch just as in ClickActionListener. Any type outside 0 to 12
 * does nothing because the when has no else. Several branches repeat ClickActionListener's share
 * and list-click steps with other arguments, such as share mode 1 and code 50. Types 2 and 10
 * receive Kotlin Ref holders, so they read or flip a captured variable's current value each time
 * the view is clicked.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.StringResources
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.activity.SubCourseActivity__
import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.adapter.CourseListAdapter4
import com.valmerix.adapter.SearchCourseAdapter
import com.valmerix.callback.LifecycleCallback
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.DialogRelatedQuestionBinding
import com.valmerix.databinding.FeedbackDialogBinding
import com.valmerix.datamodels.CourseSearchItem
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.activities.ShowAllUploadsCoroutine
import com.valmerix.ui.activities.ShowTopUploadsCoroutine
import com.valmerix.util.AppPopups
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener whose action is picked by [type]; [context] and [payload] hold the values that action works on.
 */
class SecondaryClickListener(
    @JvmField val type: Int,
    @JvmField val context: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (context as CourseActivity).let {
                    it.viewModel.firebaseAnalytics.logEvent("Share_popup1_whatsapp", null)
                    (payload as BottomSheetDialog).dismiss()
                    // As in the primary listener, a missing shareUrl makes shareCourse build one,
                    // but here with mode 1 and code 50.
                    if (TextUtils.isEmpty(it.shareUrl)) it.shareCourse(1, 50, true) else it.takeAndShareScreenshot(
                        1,
                        it.shareUrl
                    )
                }
            }
            // The deep link request uses mode 1 and code 50, where the primary listener's content
            // share uses 0 and 49.
            1 -> (context as ContentDisplayActivity).let {
                it.mContVModel.firebaseAnalytics.logEvent("Share_popup1_whatsapp", null)
                (payload as BottomSheetDialog).dismiss()
                it.apiCallForDeepLink(1, 50, 1)
            }
            // The context is a Ref.ObjectRef, the box Kotlin makes for a captured var. The sheet
            // cancelled is whatever that variable holds at click time, and the overlay is hidden
            // after it.
            2 -> {
                ((context as Ref.ObjectRef<*>).element as BottomSheetDialog).cancel()
                (payload as DialogRelatedQuestionBinding).transOverlay.visibility = View.GONE
            }
            3 -> {
                val activity = context as DocViewerActivity
                val bottomSheetDialog = payload as BottomSheetDialog
                FirebaseAnalytics.getInstance(activity).logEvent("Share_popup1_share", null)
                bottomSheetDialog.dismiss()
                // The sheet is dismissed before generateShareLink(0, 49) builds the link to share.
                activity.generateShareLink(0, 49)
            }
            4 -> {
                val activity = context as HomeActivity
                val dialog = payload as Dialog
                dialog.dismiss()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                // Passing 0, 0 right after finish makes the activity close with no exit animation.
                activity.overridePendingTransition(0, 0)
            }
            5 -> {
                val fragment = context as PlansPurchaseFragment
                val link = payload as String
                val analytics: FirebaseAnalytics = fragment.firebaseAnalytics!!
                analytics.logEvent("Sub_halfScr_popup_ask_someone_shareLink", null)
                // The text reads "Payment Link for  <bundle title> for <user name> <link>", with
                // two spaces after the first "for". Both firebaseAnalytics and the cached user
                // data must be non-null.
                val paymentUrl = StringBuilder("Payment Link for  ")
                    .append(fragment.subscriptionViewModel.getSubscriptionPaymentDataValue()?.getBundleTitle())
                    .append(" for ")
                    .append(fragment.userCacheManager!!.getUserData()!!.getName())
                    .append(" ")
                    .append(link)
                    .toString()
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, paymentUrl)
                // The chooser opens first, and then askToPayDialog is dismissed, which requires
                // that dialog to be set.
                fragment.startActivity(Intent.createChooser(sendIntent, "Payment Link"))
                fragment.askToPayDialog!!.dismiss()
            }
            6 -> {
                val shareLink = payload as String
                (context as SubCourseActivity__).let {
                    Intent(Intent.ACTION_SEND).also { ev ->
                        ev.type = "text/plain"
                        ev.putExtra(Intent.EXTRA_TEXT, shareLink)
                        // resolveActivity checks that some app accepts plain-text ACTION_SEND
                        // before the chooser opens. If none does, a long error toast shows
                        // instead.
                        if (ev.resolveActivity(it.packageManager) != null) {
                            it.startActivity(Intent.createChooser(ev, "Share using"))
                        } else Toast.makeText(
                            it,
                            StringResources.something_went_wrong,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            7 -> {
                val shareLink = payload as String
                (context as SubscriptionPaymentBaseClass).let {
                    Intent(Intent.ACTION_SEND).also { ev ->
                        ev.type = "text/plain"
                        ev.putExtra(Intent.EXTRA_TEXT, shareLink)
                        // This matches type 6 for the payment screen, except the error message id
                        // is turned into text with getString before the toast.
                        if (ev.resolveActivity(it.packageManager) != null) {
                            it.startActivity(Intent.createChooser(ev, "Share using"))
                        } else Toast.makeText(
                            it,
                            it.getString(StringResources.something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            8 -> {
                (context as CourseListAdapter4).let {
                    val holder = payload as RecyclerView.ViewHolder
                    // This is the grid version of the primary listener's list click. It uses the
                    // same counter that stops at 2 and the same preference key, but hides
                    // handAnimationView on a GridViewHolder.
                    if (it.clickCount < 2) {
                        it.clickCount++
                    }
                    if (it.clickCount == 2) {
                        val binding = (holder as CourseListAdapter4.GridViewHolder).binding
                        if (binding.handAnimationView.isAnimating) {
                            binding.handAnimationView.cancelAnimation()
                        }
                        binding.handAnimationView.visibility = View.GONE
                    }
                    it.preferences.edit().putInt("my_course_list_click_count", it.clickCount).apply()
                    it.callback.onItemClick(holder.bindingAdapterPosition, view)
                }
            }
            9 -> {
                val item = payload as CourseSearchItem
                val dataBundle = Bundle()
                // The result's sub course id is passed under courseId along with its base course
                // id. The adapter's activity must be non-null to start the screen.
                dataBundle.putString("courseId", item.getSubCourseId())
                dataBundle.putString("baseCourseId", item.getBaseCourseId())
                val intent = Intent(
                    (context as SearchCourseAdapter).activity,
                    SubCourseActivity::class.java
                )
                intent.putExtras(dataBundle)
                context.activity!!.startActivity(intent)
            }
            10 -> {
                val isShowMoreConrentCreated = context as Ref.BooleanRef
                val activity = payload as NewCompProfileActivity
                // The flag flips on every click. When it is true, all uploads load and it becomes
                // false; when it is false, the top uploads load and it becomes true, so clicks
                // alternate between the two lists. Each load shows the progress dialog first and
                // runs in the activity's lifecycleScope, so the load is cancelled if the activity
                // is destroyed.
                if (isShowMoreConrentCreated.element) {
                    isShowMoreConrentCreated.element = false
                    ProgressDialogHelper.showProgressDialog(activity, "Loading...")
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        ShowAllUploadsCoroutine(activity).execute()
                    }
                } else {
                    isShowMoreConrentCreated.element = true
                    ProgressDialogHelper.showProgressDialog(activity, "Loading...")
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        ShowTopUploadsCoroutine(activity).execute()
                    }
                }
            }
            // This passes 5, where the primary listener's fallback passes 4, with the same
            // payload-as-Activity and context-as-binding casts.
            11 -> androidx.compose.foundation.text.o1.updateStarRating(5, payload as Activity, context as FeedbackDialogBinding)
            12 -> {
                (context as LifecycleCallback).let {
                    // onStart runs first. The sheet is dismissed only while AppPopups.appContext
                    // is neither finishing nor destroyed.
                    it.onStart()
                    if (!AppPopups.appContext.isFinishing && !AppPopups.appContext.isDestroyed) {
                        (payload as BottomSheetDialog).dismiss()
                    }
                }
            }
        }
    }

}
