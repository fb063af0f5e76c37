/*
 * Handles two click actions chosen by kind. Up to three objects come in through target, extra and
 * extra2, and their types depend on the kind. Kind 0 starts a practice test from a sub-course
 * screen, raises a shared open counter and closes the bottom sheet. Every other kind logs a phone
 * popup click, opens phone input and closes the current phone popup.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valmerix.activity.PhoneInputActivity
import com.valmerix.activity.TestActivity
import com.valmerix.util.PhonePopupHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

class PracticeAndPhoneClickListener(
    @JvmField val target: Any?,
    @JvmField val extra: Cloneable?,
    @JvmField val extra2: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val target = target
        val obj = extra
        val intent = extra2
        when (kind) {
            0 -> {
                val that = target as SubCourseActivity
                // extra is an IntArray whose first slot holds the practice open count. Writing
                // into it lets the code that created the listener see the new value: for example,
                // 3 becomes 4, and 4 is also saved to preferences.
                val ints = obj as IntArray
                val bottomSheet = intent as BottomSheetDialog
                val practiceIntent = Intent(that.activity, TestActivity::class.java).apply {
                    putExtra("ChapterIdPracticeTest", that.viewModel.courseId)
                    putExtra("ChapterNamePracticeTest", that.viewModel.courseTitle)
                    putExtra("isFromPracticeTest", true)
                    putExtra("bundleId", that.bundleId)
                    // The subscription state is read from the view model at click time, not when
                    // the listener was built.
                    putExtra("isActiveSubscriptionOfCourseID", that.viewModel.isSubscribed.value)
                }
                ints[0] = ints[0] + 1
                that.viewModel.defaultPreferences.edit().putInt("practiceOpenCount", ints[0]).apply()
                FirebaseAnalytics.getInstance(that.activity)
                    .logEvent("PrctRev_atmpt_instr_okay", null)
                that.startActivity(practiceIntent)
                // The bottom sheet is dismissed only after the practice screen has been started.
                bottomSheet.dismiss()
            }
            else -> {
                val firebaseAnalytics = target as FirebaseAnalytics
                val bundle = obj as Bundle
                val activity = intent as Activity
                firebaseAnalytics.logEvent("Phone_No_Popup_click", bundle)
                activity.startActivity(Intent(activity, PhoneInputActivity::class.java))
                // The popup is closed through PhonePopupHelper's shared currentDialog, not through
                // a reference held here, and the call is skipped when none is set.
                PhonePopupHelper.currentDialog?.dismiss()
            }
        }
    }
}
