/*
 * Runs one of several unrelated screen actions on click, chosen by the integer kind given at
 * construction, with target holding the object that action works on. onClick casts target to the
 * type its kind expects. If the kind is paired with a target of another type, the failure is a
 * ClassCastException at click time, not at construction. Kinds 0 to 12 have their own branches,
 * and every other value falls to the else branch, which treats target as a CourseSuccessBinding.
 * The listener keeps no state beyond its two final fields, so one instance can serve several
 * views.
 */
package com.valmerix.Course

import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.activity.CategoryCourseActivity
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DialogActionListener
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.activity.TestActivity
import com.valmerix.commondialog.MessageDialog
import com.valmerix.databinding.CourseSuccessBinding
import com.valmerix.databinding.FragmentLayputSelectPlanBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.TestResultFragment
import com.valmerix.fragment.TopDoubtsFragment
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.CommonUtil

/**
 * The pairing of kind and target type is an agreement with whoever builds the listener, and the
 * only check on it is the cast inside each branch.
 */
class MultiActionClickListener2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val t: Any? = target
        when (kind) {
            0 -> {
                val that = t as CourseActivity
                // The dialog is read from the activity at click time, so a null dialog makes this
                // click do nothing.
                var dialog: Dialog? = that.dialog
                if (dialog != null)
                    dialog.dismiss()
            }
            1 -> {
                val that = t as CategoryCourseActivity
                val activity = that
                activity.finish()
            }
            2 -> {
                val that = t as ContentDisplayActivity
                // The work is handed to ContentDisplayActivity's static onLimitCancelClicked,
                // which gets both the activity and the clicked view.
                ContentDisplayActivity.onLimitCancelClicked(that, v)
            }
            3 -> {
                val that = t as HomeActivity
                that.appUpdateManager.completeUpdate()
            }
            4 -> {
                val that = t as RecommendedTestActivity
                that.onBackPressed()
            }
            5 -> {
                val that = t as TestActivity
                // The cancel event is logged before any UI change, so it is recorded even if a
                // later step throws.
                that.analytics.logEvent("TestScr_submitScr_cancel_btn_click", null)

                val quizPager = that.quizAdapter
                val submitView = quizPager.submitView
                // The submit label is reset only when that view exists and is visible: with
                // showDifficultyLevel on it reads exit_test, and otherwise submit_test. A null or
                // hidden view is left as it is.
                if (submitView != null && submitView.visibility == View.VISIBLE) {
                    if (quizPager.showDifficultyLevel) {
                        quizPager.submitView.setText(StringResources.exit_test)
                    } else {
                        quizPager.submitView.setText(StringResources.submit_test)
                    }
                }
                // The exit dialog is dismissed on every path, after the label reset.
                that.exitDialog.dismiss()
            }
            6 -> {
                val that = t as LearnFragmentNew
                that.startActivity(
                    Intent(that.activity, JoinNewCourseActivity::class.java).apply {
                        putExtra("show_all_courses", false)
                        putExtra("default_selection", false)
                        putExtra("isFromLeaveActivity", true)
                    }
                )
            }
            7 -> {
                // Here target is the click handler wrapper, and the fragment is reached through
                // its fragment field.
                val handler = t as TestResultFragment.TestResultClickHandler
                val fragment = handler.fragment
                // The result dialog is closed before TestActivity starts.
                fragment.dialog.dismiss()

                val bundle = Bundle().apply {
                    putString("quizId", fragment.quizId)
                    putString("courseId", fragment.courseId)
                    putString("subCourseId", fragment.subCourseId)
                    // The fragment's quiz, course and sub-course ids are forwarded unchanged, with
                    // isIncorrect set to true.
                    putBoolean("isIncorrect", true)
                }
                Intent(fragment.activity, TestActivity::class.java).apply {
                    putExtras(bundle)
                }.let { fragment.startActivity(it) }
                // Finishing the host after startActivity takes the result screen off the back
                // stack. A detached fragment with no activity skips the finish.
                if (fragment.activity != null)
                    fragment.activity!!.finish()
            }
            8 -> {
                val that = t as TopDoubtsFragment
                // If analytics is null, the !! throws a NullPointerException before the tutorial
                // is shown.
                that.analytics!!.logEvent("StudyGrp_tutorial_click", null)
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when clicked.
                CommonUtil.showTutorial(that.requireActivity(), that.fixedKey)
            }
            9 -> {
                val activity = t as EditProfileActivityKot
                // The message is shown with a null title and a single Okay button, and
                // DialogActionListener(1) handles the button press.
                MessageDialog(activity).showTitledMessageDialog(
                    null,
                    "Please verify your email before you change it",
                    "Okay",
                    false,
                    DialogActionListener(1)
                )
            }
            10 -> {
                val that = t as NewCompProfileActivity
                // The default is an empty string, so a missing preference yields no coupon. A
                // stored null is still covered by the elvis operator below.
                val couponCode = that.defaultSharedPref.getString("user_coupon_code", "")
                // The coupon code is appended to the very end of the share message. For example,
                // code AB12 ends the text with AB12, and a null code adds nothing.
                val shareText = (("Hey, I am using the Learnly app for learning videos, tests & discussions. " +
                        "I am sure you would love it too! It will be fun together, just try it out: " +
                        "https://play.google.com/store/apps/details?id=YOUR_APP_ID&referrer=")
                        + (couponCode ?: ""))
                // The cast is a safe cast, so if the service is not a ClipboardManager nothing is
                // copied, yet the Copied toast still shows.
                val clipboard = that.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val clip = ClipData.newPlainText("label", shareText)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(that, "Copied", Toast.LENGTH_SHORT).show()
            }
            11 -> {
                val fragment = t as SelectPlanFragment
                fragment.firebaseAnalytics.logEvent("Popup_gift_select_plan_viewAllPlan_click", null)
                val plansAdapter = fragment.plansAdapter
                // isExpanded becomes true only when the adapter exists and its flipped flag is now
                // true. A null adapter is treated as collapsed, and the label becomes View More.
                var isExpanded = false

                if (plansAdapter != null) {
                    val newExpanded = !plansAdapter.expanded
                    plansAdapter.expanded = newExpanded
                    if (newExpanded) {
                        isExpanded = true
                    }
                }

                if (isExpanded) {
                    // binding!! throws if the fragment's view binding has already been cleared.
                    val binding = fragment.binding!! as FragmentLayputSelectPlanBinding
                    (binding.viewMoreText as TextView).setText("View Less")
                    val drawableUp = DrawableResources.ic_arrow_up_blue
                    (binding.viewMoreText as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableUp, 0)
                } else {
                    val binding = fragment.binding!! as FragmentLayputSelectPlanBinding
                    (binding.viewMoreText as TextView).setText("View More")
                    val drawableDown = DrawableResources.ic_arrow_down_blue
                    (binding.viewMoreText as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableDown, 0)
                }

                // A full refresh lets the adapter redraw its rows under the new expanded flag, and
                // it is skipped when the adapter is null.
                fragment.plansAdapter?.notifyDataSetChanged()
            }
            12 -> {
                // The cast allows null, so a null target makes this click a no-op.
                val that = t as AlertDialog?
                that?.dismiss()
            }
            else -> {
                // Every kind outside 0 to 12 lands here. callOnClick runs btnContinue's own click
                // listener, so this click behaves as a press of that button.
                val that = t as CourseSuccessBinding
                that.btnContinue.callOnClick()
            }
        }
    }
}
