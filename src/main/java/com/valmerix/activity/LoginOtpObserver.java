/*
 * Handles the sign-in result for LoginOtpActivity. An error, or a profile without a positive user
 * id and a non-empty token, hides the loader and restores the button text; a bad profile also
 * shows a credentials warning. A valid profile is saved and reported as a login, and triggers a
 * short vibration when permitted. It is then used to initialise Clarity with the cached user id
 * and handed to a delayed runnable.
 */
package com.valmerix.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;

public final class LoginOtpObserver implements Observer {
    public final LoginOtpActivity activity;

    public LoginOtpObserver(LoginOtpActivity loginOtpActivity) {
        this.activity = loginOtpActivity;
    }

    public final void onSubscribe(Disposable disposable) {
    }

    public final void onError(Throwable th) {
        this.activity.contentBinding.relativeLayout.setVisibility(View.GONE);
        LoginOtpActivity loginOtpActivity = this.activity;
        loginOtpActivity.setLoadingText(loginOtpActivity.getString(StringResources.sign_up_with_google));
    }

    public final void onComplete() {
    }

    public final void onNext(Object obj) {
        UserProfile2 userProfile2 = (UserProfile2) obj;
        this.activity.contentBinding.relativeLayout.setVisibility(View.GONE);
        this.activity.setLoadingText("");
        // All three checks must pass. For example, user id 0 or an empty token counts as a failed
        // login even though the call itself succeeded.
        if (userProfile2 == null || userProfile2.getUserId() <= 0 || TextUtils.isEmpty(userProfile2.getToken())) {
            this.activity.setLoadingText(this.activity.getString(StringResources.sign_up_with_google));
            new MessageDialog(this.activity).showTitledMessageDialog(this.activity.getString(StringResources.warning), this.activity.getString(StringResources.error_credentials), this.activity.getString(StringResources.ok), false, new NoOpDialogListener4());
            return;
        }
        // runOnUiThread runs SaveProfileRunnable at once if this is already the UI thread, and
        // otherwise queues it while the steps below continue.
        this.activity.runOnUiThread(new SaveProfileRunnable(this, userProfile2));
        if (userProfile2.getIsNewUser() == 1) {
            this.activity.firebaseAnalytics.logEvent("Google_signup_successful", (Bundle) null);
        }
        CommonUtil.Companion.handleLoginSuccess(this.activity);
        // A result of 0 is PackageManager.PERMISSION_GRANTED; without that permission the 50 ms
        // vibration is skipped.
        if (this.activity.checkCallingOrSelfPermission("android.permission.VIBRATE") == 0) {
            this.activity.vibrator.vibrate(50);
        }
        this.activity.userCacheManager.saveUserData(userProfile2);
        // Clarity is initialised only after saveUserData has left a non-empty cached user id,
        // which becomes the Clarity user id.
        if (!TextUtils.isEmpty(this.activity.userCacheManager.getUserId())) {
            ClarityConfig clarityConfig = new ClarityConfig("YOUR_CLARITY_PROJECT_ID", this.activity.userCacheManager.getUserId(), LogLevel.Info, true, true, Collections.singletonList("*"), ApplicationFramework.Native, Collections.emptyList(), Collections.emptyList(), false, 512L);
            Clarity.initialize(this.activity.getApplicationContext(), clarityConfig);
        }
        SharedPreferences.Editor edit = this.activity.sharedPreferences.edit();
        // infinity_device_limit is reset to an empty string on every successful login.
        edit.putString("infinity_device_limit", "");
        edit.apply();
        // LoginSuccessRunnable2 runs 200 ms later on the looper of the thread that called onNext.
        new Handler().postDelayed(new LoginSuccessRunnable2(this, userProfile2), 200);
    }
}
