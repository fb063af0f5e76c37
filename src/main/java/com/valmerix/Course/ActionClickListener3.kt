/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor index picks a
 * branch in onClick, and that branch casts the two untyped arguments to the types it expects. A
 * caller must pair each index with matching objects, or the cast throws ClassCastException.
 * Branches dismiss sheets and dialogs, write preferences, log analytics events, start share or
 * navigation intents, and launch coroutines. Branch 9 keeps its toggle in a BooleanRef that the
 * caller owns, so the state lasts across clicks.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.valmerix.StringResources
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.adapter.CourseCategoryAdapter
import com.valmerix.adapter.CourseListAdapter6
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.FeedbackDialogBinding
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.ui.activities.NewCompProfileActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valmerix.util.AppNavigator
import com.valmerix.util.CommonUtil

class ActionClickListener3(
    private val index: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any index outside 0 to 9 falls to the else branch, which treats first as a
        // FeedbackDialogBinding and second as an Activity.
        when (index) {
            0 -> {
                // SubCourseActivity
                val activity = first as SubCourseActivity
                val dialog = second as BottomSheetDialog
                activity.onCountUpdated(0, "Practice_Attempt")
                // The preference key is the course id followed by TestClickCount, so course id 42
                // stores 1 under 42TestClickCount.
                activity.viewModel.defaultPreferences.edit().putInt(activity.viewModel.courseId + "TestClickCount", 1).apply()
                activity.viewModel.firebaseAnalytics.logEvent("SubCourseScr_test_prct_prct", null)
                dialog.dismiss()
            }
            1 -> {
                // ContentDisplayActivity
                val activity = first as ContentDisplayActivity
                (second as BottomSheetDialog).dismiss()
                activity.showReferralDemoDialog()
            }
            2 -> {
                // DocViewerActivity
                val activity = first as DocViewerActivity
                val dialog = second as BottomSheetDialog
                // 2 selects the dark format
                if (activity.backgroundTheme == 2) {
                    dialog.dismiss()
                }
                activity.backgroundTheme = 2
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_frmt_dark", null)
                // The theme is assigned before setupWebView runs, so any read of backgroundTheme
                // inside it sees 2.
                activity.setupWebView()
            }
            3 -> {
                // HomeActivity
                val context: Context = first as HomeActivity
                val shareContent = second as String
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareContent)
                // resolveActivity returns null when no installed app accepts ACTION_SEND with
                // text/plain. In that case a toast is shown instead of starting an intent that
                // would throw ActivityNotFoundException.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(Intent.createChooser(intent, "Share using"))
                } else {
                    Toast.makeText(context, StringResources.something_went_wrong, Toast.LENGTH_LONG).show()
                }
            }
            4 -> {
                // UnAttemptedTestActivity
                val activity = first as UnAttemptedTestActivity
                val dialog = second as Dialog
                dialog.dismiss()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                // Passing 0 for both animations right after finish suppresses the closing
                // transition.
                activity.overridePendingTransition(0, 0)
            }
            5 -> {
                // CourseCategoryAdapter
                val adapter = first as CourseCategoryAdapter
                val holder = second as CourseCategoryAdapter.CategoryViewHolder
                // bindingAdapterPosition is NO_POSITION (-1) while the holder is unbound or its
                // item has been removed, so the guard drops clicks that no longer map to a row.
                val position = holder.bindingAdapterPosition
                if (position > -1){
                    adapter.listener.onItemClick(position,v)
                }
            }
            6 -> {
                // CourseListAdapter6
                val adapter = first as CourseListAdapter6
                val holder = second as CourseListAdapter6.CourseViewHolder
                val position = holder.bindingAdapterPosition
                if (position > -1) {
                    // The position indexes coursesDetails directly, so the list must be non-null
                    // and must still hold the row this holder is bound to.
                    val course = adapter.coursesDetails!![position]
                    AppNavigator.openCourse(adapter.activity, course.id)
                    FirebaseAnalytics.getInstance(adapter.activity).logEvent("PackageScr_courses_click", null)
                }
            }
            7 -> {
                // LearnFragment
                val fragment = first as LearnFragment
                val dialog = second as BottomSheetDialog
                // Two separate editors are applied: first the selected day count, then
                // IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP set to true. Both are saved even if the host
                // activity is finishing.
                fragment.prefs.edit().putInt("SEVEN_DAY_CHALLENGE_SELECTED_TIME", fragment.challengeDaysSelected).apply()
                fragment.prefs.edit().putBoolean("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true).apply()
                // The confirmation toast and the dismissal happen only while the host activity is
                // alive.
                if (dialog != null && !fragment.hostActivity.isFinishing && !fragment.hostActivity.isDestroyed) {
                    Toast.makeText(fragment.requireContext(), "Goal set successfully.", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            }
            8 -> {
                // LearnFragmentNew
                val fragment = first as LearnFragmentNew
                val dialog = second as BottomSheetDialog
                val firebaseAnalytics = fragment.firebaseAnalytics!!
                firebaseAnalytics.logEvent("Share_popup1_whatsapp", null)
                // isAdded is tested first, so the requireActivity calls in the same condition run
                // only once the fragment is attached.
                if (fragment.isAdded && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                    dialog.dismiss()
                }
                val activity: FragmentActivity = fragment.requireActivity()
                // The share runs whether or not the sheet was dismissed above.
                CommonUtil.shareMessage(1, activity, fragment.firebaseAnalytics!!, "")
            }
            9 -> {
                // NewCompProfileActivity
                val isShowMoreEDisTimeLine = first as Ref.BooleanRef
                val activity = second as NewCompProfileActivity
                // The flag flips on every click. When it is true, the click sets it false and runs
                // ShowAllCoursesCoroutine; when it is false, the click sets it true and runs
                // ShowTopCoursesCoroutine. Starting from true, clicks alternate all, top, all.
                if (isShowMoreEDisTimeLine.element) {
                    isShowMoreEDisTimeLine.element = false
                    ProgressDialogHelper.showProgressDialog(activity, "Loading...")
                    // The progress dialog is shown before launching. The coroutine is tied to the
                    // activity's lifecycleScope, so it is cancelled if the activity is destroyed.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        com.valmerix.ui.activities.ShowAllCoursesCoroutine(activity).execute()
                    }
                } else {
                    isShowMoreEDisTimeLine.element = true
                    ProgressDialogHelper.showProgressDialog(activity, "Loading...")
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        com.valmerix.ui.activities.ShowTopCoursesCoroutine(activity).execute()
                    }
                }
            }
            else -> {
                // FeedbackDialog
                val binding = first as FeedbackDialogBinding
                val activity = second as Activity
                androidx.compose.foundation.text.o1.updateStarRating(3, activity, binding)
            }
        }
    }
}
