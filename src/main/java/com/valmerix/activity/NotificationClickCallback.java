/*
 * Handles the reply to saving a click on an offline notification. Any HTTP response, good or bad,
 * logs an analytics event. Error responses and network failures are then passed to the API error
 * logger along with the call name and the request parameters.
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

public final class NotificationClickCallback implements Callback<ApiResponse> {
    public final OfflineNotificationReceiverActivity activity;
    public final CommonParams params;

    public NotificationClickCallback(OfflineNotificationReceiverActivity activity, CommonParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        activity.firebaseAnalytics.logEvent("notif_off_click", null);
        // A non-successful response has its error body parsed into an APIError before it is
        // logged.
        if(!response.isSuccessful()){
            CommonUtil.Companion.logApiError(activity, ErrorUtils.parseError(response), "SaveNotificationClick", params.toString());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // A network failure has no HTTP status, so code 900 is used and the message is taken from
        // the throwable.
        CommonUtil.Companion.logApiError(activity, new APIError(900, ResponseResolver.getErrorMessage(t)), "SaveNotificationClick", params.toString());
    }
}
