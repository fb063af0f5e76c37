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

/**
 * Dispatches clicks by actionType in the same way as MultiActionClickListener. target must be the
 * type the chosen branch casts to.
 */
class DialogClickListener(private val target: Any?, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            // WhatsApp share: record share type 3 and use share mode 1. The course link is built
            // first if no share URL exists yet.
            0 -> {
                val instance = (target as CourseActivity?)
                instance!!.dialog!!.dismiss()
                CommonUtil.logShareEvent(instance, "Course Screen WhatsApp Share")
                instance.logShareEvent(3)
                if (TextUtils.isEmpty(instance.shareUrl)) instance.shareCourse(
                    1,
                    16,
                    true
                ) else instance.takeAndShareScreenshot(
                    1,
                    instance.shareUrl
                )
            }

            1 -> {
                val instance2 = (target as BottomSheetDialog?)
                // cancel() is used rather than dismiss(), so the sheet's cancel listener also
                // runs.
                instance2!!.cancel()
            }

            2 -> {
                val instance3 = (target as HeaderSingleViewActivity?)
                instance3!!.showPopupWindow(instance3.binding.footerText)
            }

            3 -> {
                val instance4 = (target as Dialog?)
                instance4!!.dismiss()
            }

            4 -> {
                val instance5 = (target as CourseSubFragment.OptionCheckedChangeListener?)
                instance5!!.owner.onSecondOptionClick()
            }

            5 -> {
                val instance6 = (target as LearnFragment?)
                instance6!!.firebaseAnalytics.logEvent("LearnScr_SwitchER_click", null)
                // The activity must still be attached, or the !! throws before anything is logged
                // beyond the event.
                val packageManager = instance6.activity!!.packageManager
                if (packageManager != null) {
                    try {
                        // A null launch intent, meaning the package is not installed, makes
                        // startActivity throw. That sends the flow to the catch branch.
                        instance6.startActivity(packageManager.getLaunchIntentForPackage("com.valmerix"))
                    } catch (e: Exception) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The fallback opens appLink if set, else the store listing. It shows an
                        // error toast when no app can handle the view intent.
                        if (!TextUtils.isEmpty(instance6.appLink)) intent.setData(
                            Uri.parse(
                                instance6.appLink
                            )
                        ) else intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix"))

                        if (intent.resolveActivity(packageManager) != null) {
                            instance6.startActivity(intent)
                        } else {
                            Toast.makeText(instance6.activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }

            6 -> {
                val instance7 = (target as QuizScoreFragment?)
                instance7!!.bottomSheetDialog!!.dismiss()
                val bundle7 = Bundle()
                bundle7.putString("quizId", instance7.quizId)
                bundle7.putString("courseId", instance7.courseId)
                bundle7.putString("subCourseId", instance7.subCourseId)
                bundle7.putBoolean("isIncorrect", true)
                // The test reopens in incorrect-only practice mode. The current screen is then
                // finished, so going back skips the old result.
                val intent7 = Intent(instance7.activity, TestActivity::class.java)
                intent7.putExtras(bundle7)
                instance7.startActivity(intent7)
                instance7.activity?.finish()
                instance7.analytics!!.logEvent("TestResultScr_practice_incorrect", null)
            }

            7 -> {
                val instance8 = (target as InviteLinkActivity?)
                instance8!!.onBackPressed()
            }

            8 -> {
                val instance9 = (target as EditProfileActivityKot?)
                instance9!!.confirmDialog?.dismiss()
            }

            9 -> {
                val instance10 = (target as AppUpdateManager?)
                instance10!!.completeUpdate()
            }

            10 -> {
                val instance11 = (target as DeviceAuthDialog?)
                DeviceAuthDialog::class.java.getDeclaredMethod("onCancel").apply { isAccessible = true }.invoke(instance11!!)
            }

            else -> {
                // Any other actionType does nothing: the payment browser wires its own views.
            }
        }
    }
}
