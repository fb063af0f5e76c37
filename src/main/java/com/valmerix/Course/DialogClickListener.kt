/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * takes a target object and an integer actionType, and onClick picks a branch by actionType, casts
 * target to the type that branch expects and calls into it. Each actionType must be paired with a
 * target of its matching type: any other type makes the cast throw ClassCastException, and a null
 * target passes the nullable cast but throws at the !! that follows.
 */
package com.valmerix.Course

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.activity.HeaderSingleViewActivity
import com.valmerix.activity.TestActivity
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.leaderboardgroupchat.InviteLinkActivity
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.CommonUtil
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateManager
import com.payu.custombrowser.Bank

class DialogClickListener(private val target: Any?, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            // Closes the share dialog and logs the share twice: a named CommonUtil event, then the
            // activity's own event with code 3. It then calls shareCourse with first argument 1
            // when shareUrl is null or empty. Otherwise it calls takeAndShareScreenshot with that
            // URL.
            0 -> {
                val courseActivity = (target as CourseActivity?)
                courseActivity!!.dialog!!.dismiss()
                CommonUtil.logShareEvent(courseActivity, "Course Screen WhatsApp Share")
                courseActivity.logShareEvent(3)
                if (TextUtils.isEmpty(courseActivity.shareUrl)) courseActivity.shareCourse(
                    1,
                    16,
                    true
                ) else courseActivity.takeAndShareScreenshot(
                    1,
                    courseActivity.shareUrl
                )
            }

            1 -> {
                val bottomSheet = (target as BottomSheetDialog?)
                bottomSheet!!.cancel()
            }

            2 -> {
                val headerActivity = (target as HeaderSingleViewActivity?)
                headerActivity!!.showPopupWindow(headerActivity.binding.footerText)
            }

            3 -> {
                val dialog = (target as Dialog?)
                dialog!!.dismiss()
            }

            4 -> {
                // Forwards to the owning fragment's second-option handler;
                // MultiActionClickListener's actionType 6 calls the first-option handler on the
                // same kind of target.
                val optionListener = (target as CourseSubFragment.OptionCheckedChangeListener?)
                optionListener!!.owner.onSecondOptionClick()
            }

            // The fragment must be attached, because activity!! throws otherwise. After logging
            // the click, the branch tries to open a fixed installed package through its launch
            // intent.
            5 -> {
                val learnFragment = (target as LearnFragment?)
                learnFragment!!.firebaseAnalytics.logEvent("LearnScr_SwitchER_click", null)
                val packageManager = learnFragment.activity!!.packageManager
                if (packageManager != null) {
                    try {
                        learnFragment.startActivity(packageManager.getLaunchIntentForPackage("com.valmerix"))
                    } catch (e: Exception) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        if (!TextUtils.isEmpty(learnFragment.appLink)) intent.setData(
                            Uri.parse(
                                learnFragment.appLink
                            )
                        ) else intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix"))

                        // The fallback is started only if some activity can handle it; otherwise a
                        // long error toast is shown.
                        if (intent.resolveActivity(packageManager) != null) {
                            learnFragment.startActivity(intent)
                        } else {
                            Toast.makeText(learnFragment.activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }

            // Closes the result sheet and opens TestActivity with the quiz, course and sub course
            // ids, plus isIncorrect = true. It then finishes the current activity so back does not
            // return to it, and logs the event last.
            6 -> {
                val quizScoreFragment = (target as QuizScoreFragment?)
                quizScoreFragment!!.bottomSheetDialog!!.dismiss()
                val extras = Bundle()
                extras.putString("quizId", quizScoreFragment.quizId)
                extras.putString("courseId", quizScoreFragment.courseId)
                extras.putString("subCourseId", quizScoreFragment.subCourseId)
                extras.putBoolean("isIncorrect", true)
                val practiceIntent = Intent(quizScoreFragment.activity, TestActivity::class.java)
                practiceIntent.putExtras(extras)
                quizScoreFragment.startActivity(practiceIntent)
                quizScoreFragment.activity?.finish()
                quizScoreFragment.analytics!!.logEvent("TestResultScr_practice_incorrect", null)
            }

            7 -> {
                val inviteLinkActivity = (target as InviteLinkActivity?)
                inviteLinkActivity!!.onBackPressed()
            }

            8 -> {
                val editProfileActivity = (target as EditProfileActivityKot?)
                editProfileActivity!!.confirmDialog?.dismiss()
            }

            9 -> {
                // Play Core's completeUpdate finishes a flexible update that has already been
                // downloaded; the app restarts as part of it.
                val appUpdateManager = (target as AppUpdateManager?)
                appUpdateManager!!.completeUpdate()
            }

            10 -> {
                // Looks up the dialog class's own declared no-argument onCancel by reflection,
                // makes it accessible and invokes it on the given dialog. getDeclaredMethod throws
                // NoSuchMethodException if no such method exists.
                val deviceAuthDialog = (target as DeviceAuthDialog?)
                DeviceAuthDialog::class.java.getDeclaredMethod("onCancel").apply { isAccessible = true }.invoke(deviceAuthDialog!!)
            }

            else -> {
                // Any other actionType does nothing: the payment browser wires its own views.
            }
        }
    }
}
