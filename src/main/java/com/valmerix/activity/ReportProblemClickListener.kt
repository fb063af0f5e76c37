/*
 * Acts as a click handler with two modes, fixed by which constructor builds it. Mode 0, from the
 * document viewer, sends a typed problem report, either through the activity's rating call or
 * directly as a feedback request. Mode 1 logs a phone popup tap, opens PhoneInputActivity and
 * closes the phone popup. Each lateinit field is set only by its own mode's constructor, and
 * onClick reads only the current mode's fields, so no uninitialized property is touched.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.databinding.ProblemReportBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.datamodels.ApiResponse
import com.valmerix.util.PhonePopupHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import retrofit2.Call

/**
 * i records which constructor ran: 0 for the report-binding one and 1 for the analytics one.
 */
class ReportProblemClickListener : View.OnClickListener {
    private lateinit var content: ProblemReportBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var bundle: Bundle
    private val activity: Activity
    private val cancelable: Boolean
    private val i: Int

    constructor(
        content: ProblemReportBinding,
        cancelable: Boolean,
        bottomSheetDialog: BottomSheetDialog,
        activity: DocViewerActivity
    ) {
        i = 0
        this.content = content
        this.cancelable = cancelable
        this.bottomSheetDialog = bottomSheetDialog
        this.activity = activity
    }

    constructor(
        firebaseAnalytics: FirebaseAnalytics,
        bundle: Bundle,
        activity: Activity,
        cancelable: Boolean
    ) {
        i = 1
        this.firebaseAnalytics = firebaseAnalytics
        this.bundle = bundle
        this.activity = activity
        this.cancelable = cancelable
    }

    override fun onClick(v: View) {
        when (i) {
            0 -> {
                val activity1 = activity as DocViewerActivity
                val problemEdit = content.problemEdit
                val msg = problemEdit.text.toString().trim()
                // msg is already trimmed, so text made only of whitespace is ignored and the sheet
                // stays open.
                if (msg.trim { it <= ' ' }.length != 0) {
                    // When not cancelable, the sheet is closed first and the prefixed text goes to
                    // apiCallForRating with true.
                    if (!cancelable) {
                        bottomSheetDialog.dismiss()
                        activity1.apiCallForRating(problemEdit, "Problem Reported: $msg", true)
                    } else {
                        // When cancelable, the request is built here with the token, the prefixed
                        // message and a fixed rating of 0. The sheet stays open and is handed to
                        // FeedbackCallback together with msg and the params text.
                        val builder: CommonParams.Builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey")
                        builder.addIfNotNull(
                            activity1.mContVModel.userCacheManager?.getToken(),
                            "token"
                        )
                        builder.addIfNotNull("Problem Reported: $msg", "message")
                        builder.addIfNotNull(0, "rating")
                        val params = CommonParams(builder)
                        val service: Call<ApiResponse> = RestClient.getNewApiInterface()
                            .sendFeedback(params.map)
                        service.enqueue(
                            FeedbackCallback(
                                activity1,
                                bottomSheetDialog,
                                msg,
                                params.toString()
                            )
                        )
                    }
                }
            }

            else -> {
                firebaseAnalytics.logEvent("Phone_No_Popup_click", bundle)
                val intent = Intent(activity, PhoneInputActivity::class.java)
                // The cancelable flag is forwarded to PhoneInputActivity as the "cancelable"
                // extra.
                intent.putExtra("cancelable", cancelable)
                activity.startActivity(intent)

                // PhoneInputActivity is started before this check, so it opens even when the popup
                // is not dismissed; the popup is closed only while this activity is still alive
                // and showing it.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val currentDialog = PhonePopupHelper.currentDialog
                    if (currentDialog != null && currentDialog.isShowing) {
                        PhonePopupHelper.currentDialog!!.dismiss()
                    }
                }
            }
        }
    }
}
