/*
 * Routes one View.OnClickListener class to many screens: kind picks a branch of onClick, and first
 * and second are cast to the types that branch expects, so a kind paired with values of other
 * types throws ClassCastException only when the view is clicked. Several branches take Kotlin Ref
 * holders, so they read a dialog, course or flag as it is at click time rather than when the
 * listener was built. Branch 12 also writes its flag back, so its state carries from one click to
 * the next. Any kind outside 0 to 13, negative ones included, falls to the final branch.
 */
package com.android.wonderslate.appinapp.views

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Toast
import androidx.compose.foundation.text.o1
import androidx.lifecycle.lifecycleScope
import com.android.wonderslate.appinapp.data.remote.ApiEndpoints
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.adapter.PurchasedCourseAdapter
import com.valmerix.adapter.SubCourseAdapter2
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ContentItemBinding
import com.valmerix.databinding.FeedbackDialogBinding
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.DialogInfinityFaqBinding
import com.valmerix.datamodels.TopCourseListModel
import com.valmerix.datamodels.SubCourseItem
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.StringResources
import com.valmerix.model.MyPurchaseNew
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.PermissionHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valmerix.util.AppNavigator

// Shared click listener; kind selects which action runs with the two captured values.
class DispatchingClickListener(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    /**
     * Every branch performs its casts inside the click, so a wrong pairing is only found when the
     * user taps.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Reaches the outer activity through the handler's this$0 field, then sends its web
            // view to the store page built from ApiEndpoints.baseUrl before closing the dialog.
            0 -> (first as AIAActivity.StoreRedirectHandler).let { handler ->
                val dialog = second as Dialog
                val activity = handler.`this$0`
                Toast.makeText(activity, "Redirecting to Ebooks Store...", Toast.LENGTH_SHORT).show()
                activity.webView.loadUrl(ApiEndpoints.baseUrl + "appinapp/store")
                dialog.dismiss()
            }
            1 -> {
                val binding = first as CalendarBottomSheetBinding
                val set = second as HashSet<Int>
                // Checking Saturday while Every Day is checked first clears the set and unchecks
                // Every Day, so the set then holds only 6; unchecking Saturday removes just 6 and
                // leaves other entries.
                if (binding.cbEverySat.isChecked) {
                    if (binding.cbEveryDay.isChecked) {
                        set.clear()
                        binding.cbEveryDay.isChecked = false
                    }
                    set.add(6)
                } else set.remove(6)
            }
            2 -> (first as DocViewerActivity).let { activity ->
                val binding = second as ContentItemBinding
                // Text size grows in steps of 25 up to 225: from 200 one tap gives 225, and later
                // taps do nothing. The seek bar moves one step per increase so it stays in line
                // with the size.
                if (activity.textSize < 225) {
                    activity.textSize += 25
                    val seekBar = binding.seekBar
                    seekBar.progress = seekBar.progress.plus(1)
                    activity.mContVModel.firebaseAnalytics.logEvent("DocScr_txt_size_inc", null)
                    activity.setupWebView()
                }
            }
            3 -> (first as HomeActivity).let { activity ->
                val bottomSheetDialog = second as BottomSheetDialog?
                activity.prefs.edit().putInt("SEVEN_DAY_CHALLENGE_SELECTED_TIME", activity.selectedChallengeTime).apply()
                activity.prefs.edit().putBoolean("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true).apply()
                // The toast and the dismiss run only when a dialog was passed and the activity is
                // neither finishing nor destroyed.
                bottomSheetDialog?.takeIf { !activity.isFinishing && !activity.isDestroyed }?.run {
                    Toast.makeText(activity, "Goal set successfully.", Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
            // The dialog is read from the Ref when clicked, so it may be assigned after this
            // listener is created, but it must be a BottomSheetDialog by then.
            4 -> (first as Ref.ObjectRef<*>).let { dialogRef ->
                val fragment = second as PlansPurchaseFragment
                (dialogRef.element as BottomSheetDialog).dismiss()
                Log.e("ddddd","2157dismissed")
                fragment.openPaymentSheet(true)
            }
            5 -> (first as RecommendedDocActivity).let { activity ->
                val dialog = second as Dialog
                dialog.dismiss()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                // Passing 0 for both animations finishes the activity with no exit transition.
                activity.overridePendingTransition(0, 0)
            }
            6 -> (first as SubscriptionPaymentActivity_Depricated).let { activity ->
                val binding = second as DialogInfinityFaqBinding
                // The comment is trimmed first, so text of only spaces counts as empty and shows
                // the toast instead of submitting.
                if (!TextUtils.isEmpty((binding.etComment as EditText).text.toString().trim()))
                {
                    // Both dialogs are optional and dismissed only if present; the trimmed text is
                    // then submitted with false as the second argument.
                    activity.supportDialog?.dismiss()
                    activity.facingProblemDialog?.dismiss();
                    activity.submitProblem((binding.etComment as EditText).text.toString().trim(), false);
                }
                else
                {
                    Toast.makeText(activity, "Please explain your problem", Toast.LENGTH_LONG).show();
                }
            }
            7 -> (first as UnAttemptedTestActivity).let { activity ->
                val url = second as String
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, url)
                }
                // resolveActivity returns null when no installed app handles a plain-text send,
                // and the error toast is shown instead of starting the chooser.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(Intent.createChooser(intent, "Share using"))
                } else {
                    Toast.makeText(
                        activity,
                        StringResources.something_went_wrong,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            8 -> (first as SubCourseAdapter2).let { adapter ->
                val courseRef = second as Ref.ObjectRef<*>
                // The course is read from the Ref at click time, and the course is opened with the
                // clicked view's context.
                val courseId = (courseRef.element as SubCourseItem).subCourseId
                AppNavigator.openCourse(v.context, courseId)
            }
            9 -> (first as PurchasedCourseAdapter).let { adapter2 ->
                val holder = second as PurchasedCourseAdapter.PurchasedCourseViewHolder
                // Uses the holder's position at click time rather than at bind time; with no
                // listener set the click does nothing.
                adapter2.listener?.onItemClick(holder.getAdapterPosition(), holder.cardView)
            }
            10 -> (first as LearnFragmentNew).let { learnFragmentNew ->
                val bottomSheetDialogShare = second as BottomSheetDialog
                learnFragmentNew.firebaseAnalytics!!.logEvent("Share_popup1_share", null)

                // The sheet is dismissed only while the fragment is added and its activity is
                // alive, but the share call below runs in either case.
                if (learnFragmentNew.isAdded && !learnFragmentNew.requireActivity().isFinishing && !learnFragmentNew.requireActivity().isDestroyed)
                    bottomSheetDialogShare.dismiss()

                com.valmerix.util.CommonUtil.shareMessage(0, learnFragmentNew.requireActivity(), learnFragmentNew.firebaseAnalytics!!, "")
            }
            11 -> (first as MyPurchasesActivityK).let { activity ->
                val purchase = second as MyPurchaseNew
                // Shares the purchase's invite code and link with 0 as the platform argument.
                MyPurchasesActivityK.shareOnPlatform(activity, 0, purchase.inviteCode, purchase.inviteCodeLink, "Multiple Courses")
            }
            12 -> (first as Ref.BooleanRef).let { isInitialLoad ->
                val profileActivity = second as NewCompProfileActivity
                // The flag alternates on each click: while true a click shows all items and sets
                // it false, the next click shows five items and sets it true again.
                if(isInitialLoad.element){
                    isInitialLoad.element = false
                    // The progress dialog is shown before the launch, so it is already visible
                    // while the list dialog is created on the main thread.
                    ProgressDialogHelper.showProgressDialog(profileActivity, "Loading...")
                    profileActivity.lifecycleScope.launch(Dispatchers.Main) {
                        com.valmerix.ui.activities.ShowAllItems(profileActivity).show()
                    }
                }else {
                    isInitialLoad.element = true
                    ProgressDialogHelper.showProgressDialog(profileActivity, "Loading...")
                    profileActivity.lifecycleScope.launch(Dispatchers.Main) {
                        com.valmerix.ui.activities.ShowFiveItems(profileActivity).show()
                    }
                }
            }
            13 -> (first as FeedbackDialogBinding).let { binding ->
                o1.updateStarRating(1, second as Activity, binding)
            }
            else -> (first as BottomSheetDialog).let { dialog ->
                val helper = second as PermissionHelper
                // The sheet is closed before the permission request starts.
                dialog.dismiss()
                // The helper picks the permission for the SDK level, under request code 1900.
                helper.requestStoragePermission(1900)
            }
        }
    }

}
