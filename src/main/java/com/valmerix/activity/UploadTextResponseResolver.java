/*
 * Handles the server's answer to a text document upload from the editor. When the text was
 * attached to an answer, success closes the editor with RESULT_OK. Otherwise it posts the new
 * content to a class when classId is set, or opens the uploaded document in the viewer and logs
 * the upload. A response without a content id or URL shows an error instead. API errors show a
 * two-button dialog.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valmerix.commondialog.MessageDialog;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.UploadResponseModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.StringResources;
import com.valmerix.util.CommonUtil;

public final class UploadTextResponseResolver extends ResponseResolver<UploadResponseModel> {
    public final EditorActivity activity;

    public UploadTextResponseResolver(EditorActivity editorActivity, Activity activity, String params) {
        super(activity, true, "UploadTextDocument", params);
        this.activity = editorActivity;
    }

    @Override
    public final void onApiError(APIError aPIError) {
        // Choosing "Retry" calls publishWriteUp again; "Cancel" only closes the dialog.
        new TwoButtonDialog(this.activity).showTwoButtonDialog("Error", aPIError.getErrorMessage(), "Retry", "Cancel", false, new TwoButtonDialog.TwoButtonCallback() {

            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
                // onNegative re-runs publishWriteUp for this editor; onPositive has no action of
                // its own.
                EditorActivity.publishWriteUp(activity);
            }
        });
    }

    @Override
    public void success(final UploadResponseModel response) {
        // Answer attachments skip the content checks below: a local broadcast with action
        // question_deleted is sent and the caller receives RESULT_OK.
        if (activity.attachToAnswer) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("question_deleted"));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }

        // Both the content id and the URL are needed by the steps below; if either is empty, a
        // generic error is shown and the method stops.
        if (TextUtils.isEmpty(response.getContentId()) || TextUtils.isEmpty(response.getUrl())) {
            new MessageDialog(activity).showTitledMessageDialog("Error", this.activity.getString(StringResources.something_went_wrong), "OK", true, new UploadErrorDialogCallback());
            return;
        }

        if (activity.classId != 0) {
            EditorActivity.postClassMessage(activity, response.getContentId());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", response.getUrl());
            bundle.putString("title", activity.etTitle1.getText().toString().trim());
            // parseLong needs a numeric content id; a non-numeric id throws NumberFormatException
            // here.
            bundle.putLong("conId", Long.parseLong(response.getContentId()));
            bundle.putString("contentType", "t");
            bundle.putString("click_src", "Upload Text");
            bundle.putString("click_src_name", "Upload Video");
            activity.startActivity(new Intent(this.activity, DocViewerActivity.class).putExtras(bundle));
            // The editor is finished before the upload event is logged, and the activity is still
            // passed to the logging call.
            activity.finish();
            CommonUtil.Companion.logUploadEvent(activity, "Upload Text", "t");
        }
    }
}
