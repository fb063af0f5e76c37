/*
 * Handles the video-upload response for EditorActivity. When the upload is attached to an answer,
 * it broadcasts question_deleted, returns RESULT_OK and closes. Otherwise, a response missing the
 * content id or URL shows an error dialog. A complete response either posts a class message or
 * opens ContentDisplayActivity. API errors are ignored here.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.UploadResponseModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class UploadYouTubeVideoResolver extends ResponseResolver<UploadResponseModel> {
    public final EditorActivity activity;

    @Override
    public void success(UploadResponseModel res) {
        if (activity.attachToAnswer) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("question_deleted"));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (TextUtils.isEmpty(res.getContentId()) || TextUtils.isEmpty(res.getUrl())) {
            // Without a content id or URL, the editor is not finished and stays behind the error
            // dialog.
            new MessageDialog(activity).showTitledMessageDialog("Error",
                    activity.getString(com.valmerix.StringResources.something_went_wrong),
                    "OK", true, new UploadErrorDialogCallback());
        } else {
            // A non-zero classId sends the content id to postClassMessage; zero opens the uploaded
            // video in ContentDisplayActivity instead.
            if (activity.classId != 0)
            {
                EditorActivity.postClassMessage(activity, res.getContentId());
            }
            else
            {
                Bundle bundle = new Bundle();
                // The content id must parse as a long: "1057" gives 1057L, while a non-numeric id
                // throws NumberFormatException here.
                bundle.putLong("conId", Long.parseLong(res.getContentId()));
                bundle.putString("url", res.getUrl());
                bundle.putString("title", activity.etTitle2.getText().toString().trim());
                bundle.putString("contentType", "v");
                bundle.putString("click_src", "Upload Video Screen");
                bundle.putString("click_src_name", "Upload Video");
                activity.startActivity(new Intent(activity, ContentDisplayActivity.class).putExtras(bundle));
            }
            // In both routes of a complete response, the editor finishes and the creation is
            // logged.
            activity.finish();
            CommonUtil.Companion.logContentCreated(activity, "Upload Video", "v");
        }
    }

    @Override
    public final void onApiError(APIError error) {
    }


    /**
     * editorActivity is kept for the screen updates and navigation; activity goes to the base
     * resolver with its fixed tag and the caller's error type.
     */
    public UploadYouTubeVideoResolver(EditorActivity editorActivity, EditorActivity activity, String errorType) {
        super(activity,true,true,"UploadYouTubeVideo", errorType);
        this.activity = editorActivity;
    }
}
