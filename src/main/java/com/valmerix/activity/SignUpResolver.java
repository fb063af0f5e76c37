/*
 * Handles the sign-up reply for NewSignUpActivity. success first re-enables the button and
 * increments the accounts_created count, then checks the profile: a positive id with a user code
 * saves the code and proceeds after login on the UI thread, logs analytics, vibrates, caches the
 * user, starts Clarity when a cached user id exists, and opens either the course-joining screen or
 * home in a fresh task before finishing. Any other profile gets a warning dialog. onApiError shows
 * the server message, offering a route to login on code 402, and re-enables the button.
 */
package com.valmerix.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

public final class SignUpResolver extends ResponseResolver<UserProfile2> {
  public final NewSignUpActivity activity;
  public final String firstName;
  public final String email;

  public SignUpResolver(
      NewSignUpActivity activity,
      Activity context,
      String categoryId,
      String firstName,
      String email) {
    super(context, true, false, "Signup", categoryId);
    this.activity = activity;
    this.firstName = firstName;
    this.email = email;
  }

  @Override
  public void success(UserProfile2 userProfile2) {
    androidx.activity.n.putString(activity.prefs, "home_method", "signup");

    activity.binding.btnSignUp.setEnabled(true);

    Calendar calendar = Calendar.getInstance();
    // Pattern MM/dd/yyyy zero-pads month and day; with no Locale argument the device's default
    // locale is used.
    String preferenceString = new SimpleDateFormat("MM/dd/yyyy").format(calendar.getTime());

    androidx.activity.n.putString(
        activity.prefs, "accountRegisteredTime", preferenceString);

    // Read-then-write with a default of 0: the first sign-up on a device stores 1, the next stores
    // 2.
    int accountsCreatedCount = activity.prefs.getInt("accounts_created", 0);

    activity
        .prefs
        .edit()
        .putInt("accounts_created", accountsCreatedCount + 1)
        .apply();

    // A null profile, an id of 0 or less, or an empty user code all reach the warning dialog,
    // after the count above has already been raised.
    if (userProfile2 != null && userProfile2.getUserId() > 0 && !TextUtils.isEmpty(userProfile2.getUserCode())) {

      // runOnUiThread runs this at once when called on the UI thread and queues it otherwise, so
      // its order against the steps below depends on the calling thread.
      activity.runOnUiThread(
              () -> {
                CommonUtil.Companion.saveUserCode(activity, userProfile2.getUserCode());
                String usercode = userProfile2.getUserCode();
                CommonUtil.Companion.proceedAfterLogin(activity, usercode, userProfile2, false);
              });

      activity.analytics.logEvent("SignUp_signup_successful", null);

      if (activity.checkCallingOrSelfPermission(Manifest.permission.VIBRATE)
          == PackageManager.PERMISSION_GRANTED) {
        int milliseconds = 50;
        activity.vibrator.vibrate(milliseconds);
      }

      androidx.activity.n.putString(activity.prefs, "infinity_device_limit", "");

      CommonUtil.Companion.onUserSignedIn(activity);

      // The id below is read back through the activity's userCacheManager, not through this new
      // instance that saved the user.
      UserCacheManager cacheManager = new UserCacheManager(activity);
      cacheManager.saveUser(userProfile2);

      if (!TextUtils.isEmpty(activity.userCacheManager.getUserId())) {
        String userId = activity.userCacheManager.getUserId();

        LogLevel logLevel = LogLevel.Info;
        ApplicationFramework framework = ApplicationFramework.Native;
        ClarityConfig config =
            new ClarityConfig(
                "YOUR_CLARITY_PROJECT_ID",
                userId,
                logLevel,
                true,
                true,
                Collections.singletonList("*"),
                framework,
                Collections.emptyList(),
                Collections.emptyList(),
                false,
                512L);

        Clarity.initialize(activity.getApplicationContext(), config);
      }

      // Both branches set is_signup and SignUpForStreak to true; they differ only in the screen
      // opened and the pending-link handling.
      if (!userProfile2.hasJoinedCourse()) {
        activity.prefs.edit().putBoolean("is_signup", true).apply();

        activity.prefs.edit().putBoolean("SignUpForStreak", true).apply();

        Intent intent = new Intent(activity, JoinNewCourseActivity.class);
        intent.putExtra("first_name", firstName);
        intent.putExtra("is_first_time", true);
        intent.putExtra("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true);

        // CLEAR_TASK together with NEW_TASK makes the new activity the root of a fresh task, so
        // Back does not return to sign-up.
        int flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        intent.setFlags(flags);
        activity.startActivity(intent);

      } else {
        activity.prefs.edit().putBoolean("is_signup", true).apply();

        activity.prefs.edit().putBoolean("SignUpForStreak", true).apply();

        Intent intent2 = new Intent(activity, HomeActivity.class);
        intent2.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent2);

        // A link opened before sign-up is handled once the home screen is started.
        if (!TextUtils.isEmpty(activity.clickedLink)) {
          Uri uri = Uri.parse(activity.clickedLink);

          CommonUtil.Companion.logDeepLinkOpen(
              activity, activity.clickedLink, userProfile2.getUserCode());

          CommonUtil.Companion.handleDeepLink(uri, activity, "");

          androidx.activity.n.removeKey(activity.prefs, "clicked_link");
        }
      }

      // Every successful path finishes sign-up here, after the next screen has been started.
      activity.finish();
    } else {
      new MessageDialog(activity)
          .showTitledMessageDialog(
              activity.getString(StringResources.warning),
              activity.getString(StringResources.error_credentials),
              activity.getString(StringResources.ok),
              false,
              new SignUpWarningDialogCallback());
    }
  }

  @Override
  public void onApiError(APIError response) {
    // Code 402 gets a two-button dialog whose negative button opens LoginActivity with the email
    // entered here and finishes sign-up; its positive button does nothing.
    if (response.getCode() == 402) {
      new TwoButtonDialog(activity)
          .showTwoButtonDialog(
              activity.getString(StringResources.error),
              response.getErrorMessage(),
              activity.getString(StringResources.okay),
              activity.getString(StringResources.cancel),
              false,
              new TwoButtonDialog.TwoButtonCallback() {
                @Override
                public void onPositive() {}

                @Override
                public void onNegative() {
                  activity.startActivity(
                      new Intent(activity, LoginActivity.class)
                          .putExtra("email", email));
                  activity.finish();
                }
              });
    } else {
      new MessageDialog(activity)
          .showTitledMessageDialog(
              activity.getString(StringResources.error),
              response.getErrorMessage(),
              activity.getString(StringResources.okay),
              false,
              new SignUpErrorDialogCallback());
    }

    // Runs after whichever dialog was shown, so the button is usable again on every error.
    activity.binding.btnSignUp.setEnabled(true);
  }
}
