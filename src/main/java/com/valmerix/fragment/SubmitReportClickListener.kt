/*
 * Validates and sends a question report from the sheet opened by ReportClickListener. The typed
 * explanation must pass a length check. The checked boxes are joined into a type string, and the
 * sheet is dismissed. Then reportQuestion is enqueued with a ReportResponseCallback that keeps
 * this listener, so a failed report can reopen the sheet.
 */
package com.valmerix.fragment

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import com.valmerix.databinding.ReportQuizQuestionBinding
import com.valmerix.retrofit2.CommonParams
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.retrofit2.RestClient

class SubmitReportClickListener(
    val reportListener: ReportClickListener,
    private val dialogBinding: ReportQuizQuestionBinding,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val text = (dialogBinding.tvShareWithFriend as EditText).text.toString().trim()
        // The trimmed text needs at least 11 characters. For example, "wrong key!" has 10 and is
        // rejected with a toast, which leaves the sheet open.
        if(TextUtils.isEmpty(text) || text.length <= 10) {
            Toast.makeText(reportListener.fragment.requireContext(), "Please give some more explanation", Toast.LENGTH_SHORT).show()
        } else {
            // Each checked box appends its label and a separator, in box order. With only the
            // first and last boxes checked, type becomes " Wrong Question ;  Other issues ; ".
            var type = if ((dialogBinding.tvOkGotIt as CheckBox).isChecked) " Wrong Question ; " else ""
            if ((dialogBinding.cbWrongAns as CheckBox).isChecked) type += " Wrong Answer ; "
            if ((dialogBinding.cbMissingImage as CheckBox).isChecked) type = "${type} Missing image or options ; "
            if ((dialogBinding.cbNoSol as CheckBox).isChecked) type = "${type} No solution / insufficient explanation ; "
            if ((dialogBinding.cbOtherIssues as CheckBox).isChecked) type = "${type} Other issues ; "
            dialog.dismiss()
            val myReportListener = reportListener
            val builder = CommonParams.Builder()
            androidx.activity.i0.addTokenAndParam(myReportListener.fragment.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
            builder.addIfNotNull(myReportListener.question.questionId, "QuestionId")
            // The sent message puts the type labels first, then " : ", then the explanation.
            builder.addIfNotNull("$type : $text", "ErrorMessage")
            val requestParams = CommonParams(builder)
            RestClient.getNewApiInterface().reportQuestion(requestParams.getMap()).enqueue(
                ReportResponseCallback(this, myReportListener.fragment.requireContext() as Activity, "$requestParams")
            )
        }
    }
}
