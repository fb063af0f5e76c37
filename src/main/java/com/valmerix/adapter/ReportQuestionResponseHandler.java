/*
 * Receives the result of the report request sent by ReportSubmitClickListener. A status of 200
 * ends quietly. Any other status opens a titled message dialog whose OK button, through
 * ReportDialogOkCallback, clicks the report view again.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class ReportQuestionResponseHandler extends ResponseResolver<ApiResponse> {
    public final ReportSubmitClickListener parentListener;

    public ReportQuestionResponseHandler(
            @NonNull ReportSubmitClickListener parentListener,
            @NonNull Activity activity,
            @NonNull String dataKey
    ) {
        // The tag and the request's dataKey go to ResponseResolver along with the activity.
        super(activity, false, true, "Test_ReportQuestion", dataKey);
        this.parentListener = parentListener;
    }

    @Override
    public void success(ApiResponse t) {
        t.getStatus();
        // Any other status, e.g. 400 or 500, falls through to the dialog.
        if (t.getStatus() == 200) {
            return;
        }
        final String title;
        // TextUtils.isEmpty covers both null and "", so either falls back to the localized error
        // string as the title.
        if (TextUtils.isEmpty(t.getTitle())) {
            title = parentListener.parent.adapter.activity.getString(StringResources.error);
        } else {
            title = t.getTitle();
        }
        new MessageDialog(parentListener.parent.adapter.activity)
                .showTitledMessageDialog(
                        title,
                        t.getMessage(),
                        parentListener.parent.adapter.activity.getString(StringResources.okay),
                        false,
                        new ReportDialogOkCallback(this)
                );
    }

    @Override
    public void onApiError(APIError apiError) {
    }

}
