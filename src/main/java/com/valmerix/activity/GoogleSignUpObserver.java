/*
 * Observes the Google sign-up call for ForgotPasswordActivity and acts only in onNext and onError,
 * hiding the relativeLayout overlay in both. A profile with a positive user id and a non-empty
 * token counts as signed in and runs the success steps, ending with ForgotPasswordSuccessRunnable
 * 200 ms later. Any other profile restores the Google button label and shows a warning dialog.
 */
package com.valmerix.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class GoogleSignUpObserver implements Observer {

    public final ForgotPasswordActivity signUpActivity;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        ((RelativeLayout) signUpActivity.binding.relativeLayout).setVisibility(View.GONE);
        // The button gets its sign-up label back, and no message is shown for the error itself.
        signUpActivity.setGoogleButtonText(signUpActivity.getString(StringResources.sign_up_with_google));
    }

    @Override
    public final void onNext(Object obj) {
        UserProfile2 userProfile2 = (UserProfile2) obj;

        ((RelativeLayout) signUpActivity.binding.relativeLayout).setVisibility(View.GONE);
        // The label is blanked while the result is handled; the failure path below puts it back.
        signUpActivity.setGoogleButtonText("");
        // A null profile, a user id of 0 or less, or an empty token all take the failure path.
        if (userProfile2 != null && userProfile2.getUserId() > 0L && !TextUtils.isEmpty(userProfile2.getToken())) {
            signUpActivity.runOnUiThread(new CommonUtilRunnable(this, userProfile2));
            // The analytics event fires only when the sign-up status is exactly 1.
            if (userProfile2.getSignUpStatus() == 1) {
                signUpActivity.firebaseAnalytics.logEvent("Google_signup_successful", null);
            }
            String textConstant = CommonUtil.TEXT_CONSTANT;
            CommonUtil.Companion.refreshForActivity(signUpActivity);
            // A result of 0 is PERMISSION_GRANTED, so the 50 ms vibration runs only when the
            // VIBRATE permission is held.
            if (signUpActivity.checkCallingOrSelfPermission("android.permission.VIBRATE") == 0) {
                signUpActivity.vibrator.vibrate(50L);
            }
            // The profile is cached before the delayed runnable is posted, so it is already saved
            // when that runnable runs.
            signUpActivity.userCacheManager.saveUserData(userProfile2);
            // The device-limit preference is reset to an empty string on each successful sign-up.
            signUpActivity.preferences.edit().putString("infinity_device_limit", "").apply();
            new Handler().postDelayed(new ForgotPasswordSuccessRunnable(this, userProfile2), 200L);
            return;
        }

        ForgotPasswordActivity forgotPasswordActivity3 = signUpActivity;
        forgotPasswordActivity3.setGoogleButtonText(forgotPasswordActivity3.getString(StringResources.sign_up_with_google));
        MessageDialog messageDialog = new MessageDialog(signUpActivity);
        String string = signUpActivity.getString(StringResources.warning);
        String string2 = signUpActivity.getString(StringResources.error_credentials);
        String string3 = signUpActivity.getString(StringResources.ok);
        EmptyDialogCallback emptyDialogCallback = new EmptyDialogCallback();
        // The warning uses the credentials-error text with an OK button and a new
        // EmptyDialogCallback as its confirm callback.
        messageDialog.showTitledMessageDialog(string, string2, string3, false, emptyDialogCallback);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    public GoogleSignUpObserver(ForgotPasswordActivity activity) {
        this.signUpActivity = activity;
    }
}
