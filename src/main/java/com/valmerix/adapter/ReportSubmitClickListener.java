/*
 * Validates and sends a question report from the bottom sheet. The trimmed explanation must be
 * longer than ten characters, and the checked issue boxes are joined into a prefix. The dialog is
 * then closed and thanks are shown before the request is queued through RestClient. The response,
 * including any error dialog, is handled by ReportQuestionResponseHandler.
 */
package com.valmerix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.valmerix.databinding.ReportQuizQuestionBinding;
import com.valmerix.retrofit2.CommonParams;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.retrofit2.RestClient;

public final class ReportSubmitClickListener implements View.OnClickListener {
    public final ReportQuizQuestionBinding binding;
    public final ReportClickListener parent;
    public final BottomSheetDialog dialog;

    public ReportSubmitClickListener(
            @NonNull ReportClickListener parent,
            @NonNull ReportQuizQuestionBinding binding,
            @NonNull BottomSheetDialog dialog
    ) {
        this.parent = parent;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String userInputText = ((EditText) binding.tvShareWithFriend).getText().toString().trim();

        // Length is measured after trim: "0123456789" (10 characters) gets the toast and the sheet
        // stays open, while 11 characters pass.
        if (TextUtils.isEmpty(userInputText) || userInputText.length() <= 10) {
            Toast.makeText(
                    parent.adapter.activity,
                    "Please give some more explanation",
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }

        // Fragments are appended in box order, each as " name ; "; e.g. Wrong Answer and Other
        // issues give " Wrong Answer ;  Other issues ; ".
        String issuesStr = "";
        if (((CheckBox) binding.tvOkGotIt).isChecked()) {
            issuesStr += " Wrong Question ; ";
        }
        if (((CheckBox) binding.cbWrongAns).isChecked()) {
            issuesStr += " Wrong Answer ; ";
        }
        if (((CheckBox) binding.cbMissingImage).isChecked()) {
            issuesStr = (issuesStr + " Missing image or options ; ");
        }
        if (((CheckBox) binding.cbNoSol).isChecked()) {
            issuesStr = (issuesStr + " No solution / insufficient explanation ; ");
        }
        if (((CheckBox) binding.cbOtherIssues).isChecked()) {
            issuesStr = (issuesStr + " Other issues ; ");
        }

        // The dialog closes and the thank-you toast shows before the request is even sent, so the
        // user sees thanks whatever the server later returns.
        dialog.dismiss();

        Toast.makeText(
                parent.adapter.activity,
                "Thank you for reporting. \nOur experts will review it.",
                Toast.LENGTH_LONG
        ).show();

        final CommonParams.Builder builder = new CommonParams.Builder();
        // token and apiKey parameters
        androidx.activity.i0.addTokenAndParam(parent.adapter.cacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(parent.adapter.questions.get(parent.position).getQuestionId(), "QuestionId");
        // Concatenation never yields null; with no box checked, the message is just " : " followed
        // by the explanation.
        builder.addIfNotNull(issuesStr + " : " + userInputText, "ErrorMessage");
        final CommonParams params = new CommonParams(builder);
        // enqueue sends the call asynchronously, and params.toString() becomes the handler's
        // dataKey.
        RestClient.getNewApiInterface().reportQuestion(params.getMap())
                .enqueue(new ReportQuestionResponseHandler(
                        this,
                        parent.adapter.activity,
                        params.toString()
                ));
    }

}
