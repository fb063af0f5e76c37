/*
 * One click listener serves many screens. The action number fixed at construction picks a branch
 * in onClick, and each branch casts actionOwner to the type it expects and calls into it. Most
 * branches only dismiss, finish, reload or forward the click. The larger ones toggle the plans
 * list between view-all and view-less, return the FAQ dialog to its search view, start phone
 * verification on the profile editor, retry a failed payment and share the app on WhatsApp.
 * Nothing checks that the action and owner type match: a mismatch or a null owner fails the cast
 * when the view is clicked.
 */
package com.valmerix.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.StringResources
import com.valmerix.DrawableResources
import com.valmerix.databinding.DialogInfinityFaqBinding
import com.valmerix.fragment.CoursesForTestFragment
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.fragment.RecommendedCourseFragment
import com.valmerix.leaderboardgroupchat.AttachContentActivity
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil
import com.valmerix.util.AppPopups
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Click listener shared by several screens: [action] picks the handler and
 * [actionOwner] is the screen, dialog or binding it works on.
 */
class MultiActionClickListener(
    private val actionOwner: Any?,
    private val action:Int

) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {

            // The owner here is a Kotlin Ref.ObjectRef, and its element must be the
            // BottomSheetDialog; element is read at click time, so the dialog it holds then is
            // dismissed.
            0 -> ((actionOwner as kotlin.jvm.internal.Ref.ObjectRef<*>)
                .element as BottomSheetDialog).dismiss()

            1 -> (actionOwner as JoinNewCourseActivity2)
                .enrollCourses(
                    "Setting up your courses..."
                )

            2 -> (actionOwner as NotificationActivity)
                .loadNotifications()

            3 -> {

                // This standalone cast smart-casts actionOwner to PlansPurchaseFragment for the
                // rest of the branch; the same pattern is used in branches 5, 13 and 14.
                actionOwner as PlansPurchaseFragment

                // The label text decides the state: if it reads view_less (ignoring case), the
                // list is expanded and this click collapses it; otherwise it expands.
                if (actionOwner.binding
                        .detailText.text.toString()
                        .equals(
                            actionOwner.resources
                                .getString(StringResources.view_less),ignoreCase = true
                        )
                ) {

                    actionOwner.binding.detailText.apply {
                        text = actionOwner.resources
                            .getString(StringResources.view_all)

                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            DrawableResources.ic_arrow_down_blue,
                            0
                        )
                    }

                    // Collapsed, the adapter shows 7 items, e.g. 7 of a 20-item bundle.
                    actionOwner.courseAdapter2?.count = 7

                } else {

                    actionOwner.binding.detailText
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            DrawableResources.ic_arrow_up_blue,
                            0
                        )

                    // Expanded, the count equals bundleItems size, e.g. all 20; bundleItems must
                    // be non-null here, or !! throws.
                    actionOwner.courseAdapter2?.count =
                        actionOwner.bundleItems!!.size

                    actionOwner.binding.detailText.text =
                        actionOwner.resources
                            .getString(StringResources.view_less)
                }

                // Called after either branch so the list redraws with the new count.
                actionOwner.courseAdapter2?.notifyDataSetChanged()
            }

            4 -> (actionOwner as StudyActivity).finish()

            5 -> {

                // Returns the FAQ dialog from its ask-a-different-question layout to the search
                // view with the question list.
                actionOwner as DialogInfinityFaqBinding

                actionOwner.etSearch.visibility = View.VISIBLE
                actionOwner.elvFrequentQuestions.visibility = View.VISIBLE
                actionOwner.tvAskDifferent.visibility = View.VISIBLE
                actionOwner.llDifferentQuestion.visibility = View.GONE
            }

            6 -> (actionOwner as CoursesForTestFragment).callAllCourses()

            7 -> (actionOwner as LearnFragment).goToNextActivity()

            8 -> (actionOwner as AlertDialog)
                .dismiss()

            9 -> (actionOwner as QuizScoreFragment)
                .openNextActivity()

            // The click view is passed on unchanged to the fragment's own onClick.
            10 -> (actionOwner as RecommendedCourseFragment)
                .onClick(v)

            11 -> (actionOwner as AttachContentActivity).finish()

            12 -> AnalysisFragNewKot
                .callInitViews(actionOwner as AnalysisFragNewKot, v)

            13 -> {

                actionOwner as EditProfileActivityKot

                // The verify dialog is closed and phoneVerifyRequested is set before either
                // verification path starts.
                actionOwner.verifyPhoneDialog?.dismiss()
                actionOwner.phoneVerifyRequested = true

                val userData = actionOwner.userCacheManager!!.userData
                // Truecaller is tried only when there is no user data or the phone is unverified,
                // the number_already_verified preference is false, and the SDK is usable. For
                // example, a verified phone skips it and opens PhoneInputActivity with request
                // code 8751, which the activity's result handling must match.
                if ((userData == null || !userData.isPhoneVerified)
                    && !actionOwner.defaultPreferences!!.getBoolean("number_already_verified", false)
                    && actionOwner.truecallerSdk.isUsable
                ) {
                    actionOwner.firebaseAnalytics?.logEvent("Phone_truecaller_view", null)
                    actionOwner.truecallerSdk.getUserProfile(actionOwner)
                } else {
                    actionOwner.startActivityForResult(
                        Intent(actionOwner, PhoneInputActivity::class.java),
                        8751
                    )
                }
            }

            14-> {

                actionOwner as MyPurchasesActivityK

                // When offline, only a no-internet toast is shown and no payment screen opens.
                if (!CommonUtil.isNetworkAvailable(actionOwner)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(actionOwner)
                } else {
                    actionOwner.analytics.logEvent("MyPurchase_retry_payment_failure", null)
                    val bundle = Bundle()
                    // If catId, catName or courseId is null, toString() puts the text "null" in
                    // the bundle.
                    bundle.putString("catId", actionOwner.catId.toString())
                    bundle.putString("catName", actionOwner.catName.toString())
                    // The bundle id is added only when present, converted to Int.
                    actionOwner.bundleId?.let { bundle.putInt("bundleId", it.toInt()) }
                    bundle.putString("courseId", actionOwner.courseId.toString())
                    val intent = Intent(actionOwner, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    actionOwner.startActivity(intent)
                }
            }

            else -> {

                // Every action number not listed above lands here and needs a BottomSheetDialog
                // owner. The event is logged and the sheet dismissed before the share starts, and
                // both use AppPopups.appContext rather than the dialog's context.
                actionOwner as BottomSheetDialog

                FirebaseAnalytics.getInstance(AppPopups.appContext)
                    .logEvent("Share_popup1_whatsapp", null)
                actionOwner.dismiss()
                CommonUtil.shareAppOnWhatsApp(AppPopups.appContext)
            }

        }
    }
}
