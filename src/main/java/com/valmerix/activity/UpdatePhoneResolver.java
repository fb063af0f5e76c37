/*
 * Handles the reply to updatePhone's request. On status 200 it starts a currency lookup, logs the
 * verified event, writes the number into the cached profile and finishes the activity with the
 * number as its result. Any other status shows an error dialog whose retry button reruns
 * updatePhone through RetryCancelListener. It reads the activity's shared userCache, userData and
 * analytics fields.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valmerix.StringResources;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class UpdatePhoneResolver extends ResponseResolver<ApiResponse> {

    /**
     * Kept so that a retry can send the same number again.
     */
    public final String phone;
    public final String countryCode;
    public final PhoneVerifyActivity activity;

    /**
     * The activity is passed both as the owner and as the context for the base resolver.
     */
    public UpdatePhoneResolver(PhoneVerifyActivity activity, Activity context, String requestBody, String countryCode, String phone) {
        super(context, true, true, "UpdateUserPhone", requestBody);
        this.activity = activity;
        this.countryCode = countryCode;
        this.phone = phone;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        if (apiResponse.getStatus() == 200) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            CommonParams commonParamsCoin = androidx.activity.m.buildWithToken(activity.userCache, builder, "token", builder);
            // subscribe returns at once, so the profile save and finish below run before the
            // currency reply arrives.
            RestClient.getApiInterfaceWithRxJava().getUserCurrencyTypeAndSymbol(commonParamsCoin.getMap())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EmoneyObserver(activity));
            activity.analytics.logEvent("Phone_Number_screen_verified", null);
            // With no cached profile nothing is saved, but the result is still returned.
            if(activity.userData!=null) {
                activity.userData.setCountryCode(countryCode);
                activity.userData.setPhoneNumber(phone);
                activity.userData.setIsPhoneVerified(true);
                activity.userCache.saveUserData(activity.userData);
            }
            Intent intent = new Intent();
            // Uses the dialling code, e.g. "91-9876543210".
            intent.setData(Uri.parse(countryCode+"-"+phone));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            new TwoButtonDialog(activity).showTwoButtonDialog(activity.getString(StringResources.error),
                    apiResponse.getMessage(), activity.getString(StringResources.retry), activity.getString(StringResources.cancel), false, new RetryCancelListener(this));
        }
    }

    @Override
    public final void onApiError(APIError error) {

    }
}
