/*
 * Retrofit callback for the SaveNotificationClick request that only reports failures and ignores a
 * successful response. Both an HTTP error and a transport failure are sent to reportApiError with
 * the request params as text.
 */
package com.valmerix.activity;

import com.valmerix.retrofit2.ErrorUtils;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SaveNotificationCallback implements Callback<ApiResponse> {
    public final CommonParams params;
    public final NotificationRecieverActivity activity;

    public SaveNotificationCallback(NotificationRecieverActivity notificationRecieverActivity, CommonParams commonParams) {
        this.activity = notificationRecieverActivity;
        this.params = commonParams;
    }

    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (!response.isSuccessful()) {
            String tag = CommonUtil.TAG;
            // Only a non-2xx response reaches this report, with its error parsed from the
            // response.
            CommonUtil.Companion.reportApiError(this.activity, ErrorUtils.parseError(response), "SaveNotificationClick", this.params.toString());
        }
    }

    public final void onFailure(Call<ApiResponse> call, Throwable th) {
        String tag = CommonUtil.TAG;
        // A transport failure has no HTTP response, so it is reported with code 900 and the
        // message ResponseResolver derives from the throwable.
        CommonUtil.Companion.reportApiError(this.activity, new APIError(900, ResponseResolver.getErrorMessage(th)), "SaveNotificationClick", this.params.toString());
    }
}
