/*
 * Routes clicks from many unrelated screens through one listener: kind picks a branch of onClick,
 * and first and second carry that branch's context objects, which the branch casts to the types it
 * expects. Branches update a day selection from a calendar sheet, apply a document viewer theme,
 * open a payment sheet, share text or invite codes, log analytics events, open profiles or
 * courses, dismiss sheets and switch between two item dialogs. The Ref wrappers used by kinds 2
 * and 10 let the caller set or change the held value after building the listener, because the
 * branch reads it only when the click happens.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.adapter.CourseSearchAdapter
import com.valmerix.adapter.RecommendedPeopleAdapter
import com.valmerix.adapter.StudyPackagesAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.FeedbackDialogBinding
import com.valmerix.datamodels.CourseSummary
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.model.MyPurchaseNew
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valmerix.util.AppNavigator
import com.valmerix.util.CommonUtil

/**
 * Nothing is checked when the listener is built, so a first or second of the wrong type for its
 * kind throws ClassCastException only on click.
 */
class ClickDispatcher2(val kind: Int, val first: Any, val second: Any) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val calendarSheetBinding: CalendarBottomSheetBinding = first as CalendarBottomSheetBinding
                val selectedPreviousDays: HashSet<Int> = second as HashSet<Int>

                // If the every-day box is checked when this box is checked, the whole set is
                // cleared and that box is unchecked. Only then is 7 added, so the set ends up
                // holding just this day. Unchecking removes only 7 and leaves any other entries.
                if (calendarSheetBinding.cbEverySun.isChecked()) {
                    if (calendarSheetBinding.cbEveryDay.isChecked()) {
                        selectedPreviousDays.clear()
                        calendarSheetBinding.cbEveryDay.isChecked = false
                    }
                    selectedPreviousDays.add(7)
                } else {
                    selectedPreviousDays.remove(7)
                }

            }

            1 -> {
                val docViewerActivity: DocViewerActivity = first as DocViewerActivity
                val textBottomSheet: BottomSheetDialog = second as BottomSheetDialog
                // The sheet is dismissed only when theme 1 is already active, so the first tap
                // applies the theme and leaves the sheet open, and a second tap on the same option
                // closes it.
                if (docViewerActivity.backgroundTheme == 1) {
                    textBottomSheet.dismiss()
                }
                docViewerActivity.backgroundTheme = 1

                docViewerActivity.mContVModel.firebaseAnalytics.logEvent("DocScr_frmt_light", null)
                docViewerActivity.setupWebView()
            }

            2 -> {
                val purchasePlan = first as Ref.ObjectRef<BottomSheetDialog>
                val plansPurchaseFragment = second as PlansPurchaseFragment
                // The sheet is dismissed before the payment sheet opens, so the two are never
                // shown together.
                purchasePlan.element.dismiss()
                Log.e("ddddd", "2157dismissed")
                plansPurchaseFragment.openPaymentSheet(true)
            }

            3 -> {
                val activity = first as UnAttemptedTestActivity
                val shareText = second as String
                activity.let {
                    val whatsappIntent = Intent(Intent.ACTION_SEND)
                    whatsappIntent.type = "text/plain"
                    // The package restriction means the send fails when that app is missing,
                    // rather than showing a chooser. That failure is caught below and shown as a
                    // toast.
                    whatsappIntent.setPackage("com.whatsapp")
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareText)

                    try {
                        it.startActivity(whatsappIntent)
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(it, "Whatsapp have not been installed.", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            4 -> {
                val adapter = first as StudyPackagesAdapter
                val holder = second as StudyPackagesAdapter.TopEducatorViewHolder

                val firebaseAnalytics =
                    FirebaseAnalytics.getInstance(adapter.context)
                firebaseAnalytics.logEvent("pt_educator_Click", null)
                // The position is read from the holder at click time, so the item matches the
                // row's current binding even after the list has shifted.
                AppNavigator.openProfile(adapter.context, adapter.items[holder.getAdapterPosition()].userId)
            }

            5 -> {
                val adapter = first as CourseSearchAdapter
                val subCourse = second as CourseSummary
                // The course screen opens only for a non-empty baseCourseId. SubCourseActivity is
                // started below in every case, with both ids passed as extras.
                if (!TextUtils.isEmpty(subCourse.baseCourseId)) {
                    AppNavigator.openCourse(adapter.activity, subCourse.baseCourseId)
                }
                val bundle = Bundle()
                bundle.putString(
                    "courseId",
                    subCourse.subCourseId
                )
                bundle.putString(
                    "baseCourseId",
                    subCourse.baseCourseId
                )
                val intent = Intent(adapter.activity, SubCourseActivity::class.java)
                intent.putExtras(bundle)
                adapter.activity.startActivity(intent)
            }

            6 -> {
                val adapter = first as RecommendedPeopleAdapter
                val holder =
                    second as RecommendedPeopleAdapter.RecommendedPeopleViewHolder
                // The clicked view and the holder's current position go to the adapter's callback,
                // which decides what the click does.
                adapter.callback.onItemClick(holder.getAdapterPosition(), v)
            }
            7->{
                val learnFragment = first as LearnFragment
                val textBottomSheet = second as BottomSheetDialog
                // The sheet is dismissed only while the host activity is not finishing. Otherwise
                // the click does nothing.
                if (!learnFragment.mActivity.isFinishing) {
                    textBottomSheet.dismiss()
                }
            }
            8->{
                val learnFragmentNew = first as LearnFragmentNew
                val textBottomSheet = second as BottomSheetDialog
                // The event is logged on every click, before the attachment check, so it is
                // recorded even when the share does not happen.
                learnFragmentNew.firebaseAnalytics!!.logEvent("Popup_LearnEarn_share_click", null)
                // isAdded is checked first because requireActivity throws on a detached fragment;
                // the share call is skipped when no activity is attached.
                if (learnFragmentNew.isAdded &&
                    !learnFragmentNew.requireActivity().isFinishing &&
                    !learnFragmentNew.requireActivity().isDestroyed
                )
                    textBottomSheet.dismiss()

                // The elvis return exits onClick entirely, so nothing after this line runs when
                // the fragment has no activity.
                CommonUtil.shareMessage(1,learnFragmentNew.activity ?: return,learnFragmentNew.firebaseAnalytics!!,"")
            }
            9->{
                val activity=first as MyPurchasesActivityK
                val myPurchase=second as MyPurchaseNew
                // The invite code and link come from the clicked purchase, and the 1 and the fixed
                // label are passed unchanged for every purchase.
                MyPurchasesActivityK.shareOnPlatform(
                    activity,
                    1,
                    myPurchase.inviteCode,
                    myPurchase.inviteCodeLink,
                    "Multiple Courses"
                )
            }
            10->{

                // The flag is shared with the caller, and each click flips it before launching.
                // For example, true becomes false and shows ShowAllAdapterItems; the next click
                // sets it back to true and shows ShowFiveAdapterItems.
                val isExpanded = first as Ref.BooleanRef
                val activity = second as NewCompProfileActivity
                if(isExpanded.element){
                    isExpanded.element = false
                    // The progress dialog is shown at once, and the item dialog is created in a
                    // coroutine on the main dispatcher tied to the activity's lifecycle, so that
                    // coroutine is cancelled if the activity is destroyed first.
                    ProgressDialogHelper.showProgressDialog(activity, "Loading...")
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        com.valmerix.ui.activities.ShowAllAdapterItems(activity).show()
                    }
                }else{
                    isExpanded.element = true
                    ProgressDialogHelper.showProgressDialog(activity, "Loading...")
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        com.valmerix.ui.activities.ShowFiveAdapterItems(activity).show()
                    }
                }
            }

            else -> {
                // Any kind outside 0 to 10 falls here, so it needs a FeedbackDialogBinding and an
                // Activity.
                val feedbackDialogBinding = first as FeedbackDialogBinding
                val activity : Activity= second as Activity
                androidx.compose.foundation.text.o1.updateStarRating(2, activity, feedbackDialogBinding)
            }
        }
    }
}
