/*
 * Retrofit callback for the request reported as "SaveNotificationSent_Offline". Every HTTP
 * response logs an analytics event that carries the success flag in its name. A non-2xx response
 * or a transport failure is also reported through CommonUtil, with that tag and the params as
 * text.
 */
package com.valmerix.service;

import android.content.Context;
import android.util.Log;

import com.valmerix.retrofit2.ErrorUtils;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OfflineSentNotificationCallback implements Callback<ApiResponse> {
    public final Context context;
    public final CommonParams params;

    public OfflineSentNotificationCallback(Context context, CommonParams params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable t) {
        Log.e("bbbb", "OfflineNotificationPublisher  api failed");
        // No response exists to parse here, so the APIError is built from code 900 and the message
        // ResponseResolver takes from the throwable.
        CommonUtil.Companion.logApiError(this.context, new APIError(900, ResponseResolver.getErrorMessage(t)), "SaveNotificationSent_Offline", this.params.toString());
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // This runs for any HTTP response, error codes included, so the "success" text is written
        // even for a 404.
        Log.e("bbbb", "OfflineNotificationPublisher  api success");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        // The boolean is appended to the name: a 2xx logs "notif_off_senttrue" and any other code
        // logs "notif_off_sentfalse".
        firebaseAnalytics.logEvent("notif_off_sent" + response.isSuccessful(), null);
        if (!response.isSuccessful()) {
            CommonUtil.Companion.logApiError(this.context, ErrorUtils.parseError(response), "SaveNotificationSent_Offline", this.params.toString());
        }
    }
}
