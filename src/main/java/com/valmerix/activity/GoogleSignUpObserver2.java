/*
 * Receives the result of a Google sign-up call and updates the sign-up screen with it. Every
 * result first hides the placeholder overlay and cancels the animator passed in. A profile with a
 * positive user id and a non-empty token counts as success and starts login handling, caching and
 * a delayed follow-up. Any other profile restores the Google button and shows a credentials
 * warning. A stream error shows a fixed message about the device account limit.
 */
package com.valmerix.activity;

import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class GoogleSignUpObserver2 implements Observer<UserProfile2> {
    public final NewSignUpActivity activity;
    public final ObjectAnimator animator;

    public GoogleSignUpObserver2(NewSignUpActivity activity, ObjectAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable th) {
        // Any exception from dismissing the progress dialog is printed, so the UI reset below
        // still runs.
        try { ProgressDialogHelper.dismissProgressDialog(); } catch (Exception e) { e.printStackTrace(); }
        activity.binding.rlPlaceholder.setVisibility(View.GONE);
        animator.cancel();
        th.getMessage();
        activity.googleButtonLabel.setAlpha(1.0f);
        activity.setGoogleButtonText(activity.getString(StringResources.sign_up_with_google));
        // Every error, whatever its type, shows the same fixed text and uses a confirm callback
        // that does nothing.
        new MessageDialog(activity).showTitledMessageDialog(
                "Error",
                "Two or more accounts have already been created from this device. Please login using your previously created account.",
                activity.getString(StringResources.okay),
                false,
                new SignUpWarningDialogCallback()
        );
    }

    @Override
    public final void onComplete() {
        try { ProgressDialogHelper.dismissProgressDialog(); } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public final void onNext(UserProfile2 loginModel) {
        UserProfile2 userInfo = loginModel;

        // Throws NullPointerException on a null profile before any UI is changed.
        userInfo.getClass();

        activity.binding.rlPlaceholder.setVisibility(View.GONE);
        animator.cancel();
        // The button text is blanked while the result is handled; only the failure branch sets it
        // back.
        activity.setGoogleButtonText("");

        // Success needs both a user id above 0 and a non-empty token; for example, id 0 with a
        // token still goes to the warning branch.
        if (userInfo.getUserId() > 0 && !TextUtils.isEmpty(userInfo.getToken())) {
            activity.runOnUiThread(new ShowLoginMessageTask(this, userInfo));
            // Only a flag value of 1 logs the sign-up event; other values skip it but still log
            // the user in.
            if (userInfo.getIsNewUser() == 1) {
                activity.analytics.logEvent("Google_signup_successful", null);
            }
            CommonUtil.Companion.onLoginSuccess(activity);
            // Vibration is tried only when the VIBRATE permission is granted, which avoids a
            // SecurityException.
            if (activity.checkCallingOrSelfPermission("android.permission.VIBRATE") == PackageManager.PERMISSION_GRANTED) {
                activity.vibrator.vibrate(50L);
            }
            activity.userCacheManager.setUserInfo(userInfo);
            // Clears the stored device-limit value by writing an empty string.
            activity.prefs.edit().putString("infinity_device_limit", "").apply();
            // The follow-up runs 200 ms later on a Handler bound to the calling thread's looper.
            new Handler().postDelayed(new SignUpSuccessRunnable(this, userInfo), 200);
        } else {
            activity.googleButtonLabel.setAlpha(1.0f);
            activity.setGoogleButtonText(activity.getString(StringResources.sign_up_with_google));
            new MessageDialog(activity).showTitledMessageDialog(
                    activity.getString(StringResources.warning),
                    activity.getString(StringResources.error_credentials),
                    activity.getString(StringResources.ok),
                    false,
                    new NoOpDialogListener3()
            );
        }
    }
}
