/*
 * Runs after OTP verification succeeds. It stores the token from the returned profile, then
 * requests the user's shared preferences from the server using that token and the API key. The
 * request runs on an IO thread, and its result reaches an OtpObserver for the same activity on the
 * main thread.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class SignupTokenRunnable implements Runnable {

    public final OTPInputActivity.OtpVerificationObserver callback;
    public final UserProfile2 response;

    public SignupTokenRunnable(OTPInputActivity.OtpVerificationObserver verificationObserver, UserProfile2 userProfile2) {
        callback = verificationObserver;
        response = userProfile2;
    }

    @Override
    public final void run() {
        // The token is stored before the request is built, so it is already saved when OtpObserver
        // handles the reply.
        CommonUtil.Companion.storeToken(callback.activity, response.getToken());
        String token = response.getToken();
        OTPInputActivity otpInputActivity = callback.activity;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(token, "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiInterfaceWithRxJava().getSharedPreferences(params.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OtpObserver(otpInputActivity));
    }
}
