/*
 * Handles the createWebUrl reply for AttachDocumentClickListener. Either way it dismisses the
 * progress dialog that listener showed. On success it passes the returned URL on and closes the
 * activity that holds the document list.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CreateWebUrlResolver extends ResponseResolver<ApiResponse> {
    public final AttachDocumentClickListener clickListener;

    public CreateWebUrlResolver(AttachDocumentClickListener attachDocumentClickListener, Activity activity, String params) {
        super(activity, false, true, "CreateWebUrl", params);
        this.clickListener = attachDocumentClickListener;
    }

    @Override
    public final void onApiError(APIError e) {
        ProgressDialogHelper.dismissProgressDialog();
    }

    @Override
    public void success(ApiResponse apiResponse) {
        ProgressDialogHelper.dismissProgressDialog();
        String link = apiResponse.getUrl();
        // Receivers registered with LocalBroadcastManager for the "content_attached" action get
        // the URL under the "link" extra; the broadcast goes out before finish(), and on an API
        // error neither step runs, so the activity stays open.
        Intent intent = new Intent("content_attached");
        intent.putExtra("link", link);
        LocalBroadcastManager.getInstance(this.clickListener.adapter.activity).sendBroadcast(intent);
        this.clickListener.adapter.activity.finish();
    }
}
