/*
 * Runnable run after login. It saves the user's token in preferences, then asks the server for the
 * shared preferences tied to that token and the api key. The request runs on the I/O scheduler,
 * and its result is delivered on the main thread to a LoginReportObserver bound to the login
 * activity.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class LoginSubmitTask implements Runnable {
    public final LoginActivity.LoginCallbackListener loginListener;
    public final UserProfile2 userDetails;

    public LoginSubmitTask(LoginActivity.LoginCallbackListener loginListener, UserProfile2 userDetails) {
        this.loginListener = loginListener;
        this.userDetails = userDetails;
    }

    @Override
    public final void run() {
        //store token in preferences
        CommonUtil.Companion.storeToken(loginListener.activity, userDetails.getToken());
        LoginActivity activity = loginListener.activity;
        UserProfile2 profile = userDetails;
        CommonParams.Builder params = new CommonParams.Builder();
        params.addIfNotNull(profile.getToken(), "token");
        params.addIfNotNull("YOUR_API_KEY", "apiKey");
        // The builder's collected parameters become the map sent as the request's parameters.
        CommonParams param = new CommonParams(params);
        // subscribeOn keeps the network call off the main thread; observeOn lets the observer
        // update views safely.
        RestClient.getApiInterfaceWithRxJava().getSharedPreferences(param.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginReportObserver(activity));
    }
}
