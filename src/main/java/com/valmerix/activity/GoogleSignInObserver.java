/*
 * Receives the profile emitted by a Google sign-in stream and drives LoginActivity from it. onNext
 * first hides the email label and cancels the animator. A positive user id with a non-empty user
 * code counts as success: DeferredCourseLoader is queued on the UI thread, new users get a sign-up
 * event, the device vibrates, the profile is cached, the device-limit preference is blanked, and
 * LoginSuccessRunnable is posted 200 ms later. Any other profile, and any stream error, restore
 * the sign-in status text and show a message dialog.
 */
package com.valmerix.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class GoogleSignInObserver implements Observer<UserProfile2> {
  public final LoginActivity activity;
  public final ObjectAnimator animator;

  public GoogleSignInObserver(LoginActivity activity, ObjectAnimator animator) {
    this.activity = activity;
    this.animator = animator;
  }

  @Override
  public void onSubscribe(Disposable d_) {}

  @Override
  public void onNext(UserProfile2 userProfile2) {
    activity.binding.emailTv.setVisibility(View.GONE);
    animator.cancel();
    activity.setStatusText("");
    // Both checks are needed: an id of 0 or an empty code goes to the warning branch even though
    // the call itself succeeded.
    if (userProfile2.getUserId() > 0 && !TextUtils.isEmpty(userProfile2.getUserCode())) {
      activity.runOnUiThread(
          new DeferredCourseLoader(this, userProfile2));

      if (userProfile2.getNewUserFlag() == 1) {
        activity.analytics.logEvent("Google_signup_successful", null);
      }

      CommonUtil.Companion.onUserSignedIn(activity);

      // A result of 0 is PERMISSION_GRANTED; without VIBRATE held, calling vibrate would throw
      // SecurityException.
      if (activity.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == 0) {
        long millis = 50;
        activity.vibrator.vibrate(millis);
      }

      activity.userCacheManager.saveUser(userProfile2);

      activity.prefs.edit().putString("infinity_device_limit", "").apply();

      // new Handler() binds to the Looper of the thread running onNext, so that thread must have
      // one.
      new Handler()
          .postDelayed(
              new LoginSuccessRunnable(
                  this, userProfile2),
              200);
    } else {
      activity.statusText.setAlpha(1);
      activity.setStatusText(activity.getString(StringResources.sign_in_with_google));

      new MessageDialog(activity)
          .showTitledMessageDialog(
              activity.getString(StringResources.warning),
              activity.getString(StringResources.error_credentials),
              activity.getString(StringResources.ok),
              false,
              new DialogDismissCallback2());
    }
  }

  @Override
  public void onError(Throwable e) {
    ProgressDialogHelper.dismissProgressDialog();
    activity.binding.emailTv.setVisibility(View.GONE);
    animator.cancel();
    activity.statusText.setAlpha(1);
    activity.setStatusText(activity.getString(StringResources.sign_in_with_google));

    new MessageDialog(activity)
        .showTitledMessageDialog(
            "Error",
            "Two or more accounts have already been created from this device. Please login using your previously created account.",
            activity.getString(StringResources.okay),
            false,
            new GoogleSignInDialogCallback());
  }

  @Override
  public void onComplete() {}
}
