/*
 * Retrofit callback for the request reported as "SaveNotificationClick". Any HTTP response logs
 * the "notif_off_click" analytics event. A non-2xx response or a transport failure is also
 * reported through CommonUtil, with that tag and the request's params as text.
 */
package com.valmerix.service;

import android.content.Context;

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

public final class NotificationClickCallback implements Callback<ApiResponse> {

    public final Context context;
    public final CommonParams params;

    public NotificationClickCallback(Context context, CommonParams params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent("notif_off_click", null);
        // Only codes 200–299 count as success. A 500, for example, still logs the event above, and
        // ErrorUtils then turns the response into the APIError that is reported.
        if (!response.isSuccessful()) {
            CommonUtil.Companion.logApiError(context, ErrorUtils.parseError(response), "SaveNotificationClick", params.toString());
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable t) {
        // With no HTTP response there is nothing to parse, so the APIError carries code 900 and
        // the message ResponseResolver takes from the throwable; no analytics event is logged on
        // this path.
        CommonUtil.Companion.logApiError(context, new APIError(900, ResponseResolver.getErrorMessage(t)), "SaveNotificationClick", params.toString());
    }
}
