/*
 * Handles the sign-up response on the course joining screen. A 402 error hides the content and
 * shows a two-button dialog: okay closes the screen, while cancel opens login with the entered
 * email. A 400 error shows the message and closes on confirm. On success it records the date and
 * an account counter in preferences. For a valid user id it then logs the sign-up, stores the
 * token and user, and may sync the device. Users who have already joined a course are moved to
 * home and any pending link is opened.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.valmerix.StringResources;
import com.valmerix.adapter.ResettableStringAdapter;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SignUpResolver2 extends ResponseResolver<UserProfile2> {
    public final JoinNewCourseActivity activity;

    public SignUpResolver2(JoinNewCourseActivity activity, Activity activity1, String str) {
        super(activity1, "Signup", str);
        this.activity = activity;
    }

    @Override
    public final void onApiError(APIError aPIError) {
        int iB = aPIError.getStatusCode();
        JoinNewCourseActivity activity = this.activity;
        if (iB == 402) {
            activity.binding.contentLayout.setVisibility(8);
            // The okay button only closes this screen, while the cancel button opens login
            // prefilled with the entered email and then closes it.
            new TwoButtonDialog(activity).showTwoButtonDialog(activity.getString(StringResources.error), aPIError.getMessage(), activity.getString(StringResources.okay), activity.getString(StringResources.cancel), false, new TwoButtonDialog.TwoButtonCallback() {
                @Override
                public final void onNegative() {
                    SignUpResolver2 signUpResolver2 = SignUpResolver2.this;
                    signUpResolver2.activity.startActivity(new Intent(signUpResolver2.activity, (Class<?>) LoginActivity.class).putExtra("email", signUpResolver2.activity.emailAddress));
                    signUpResolver2.activity.finish();
                }

                @Override
                public final void onPositive() {
                    SignUpResolver2.this.activity.finish();
                }
            });
            return;
        }
        // Any status other than 402 or 400 gets no dialog from this handler.
        if (aPIError.getStatusCode() == 400) {
            new MessageDialog(activity).showTitledMessageDialog(activity.getString(StringResources.error), aPIError.getMessage(), activity.getString(StringResources.okay), false, new MessageDialog.ConfirmCallback() {
                @Override
                public final void onConfirm() {
                    SignUpResolver2.this.activity.finish();
                }
            });
        }
    }

    @Override
    public void success(UserProfile2 userProfile2) {
        // The progress dialog is dismissed before any other step, so every branch below starts
        // without it.
        if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        JoinNewCourseActivity activity = this.activity;
        activity.binding.contentLayout.setVisibility(0);
        // The date uses the month/day/year pattern and the device's default time zone.
        String time = new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());
        androidx.activity.n.putString(activity.preferences, "accountRegisteredTime", time);
        SharedPreferences sharedPreferences = activity.preferences;
        // The counter starts at 0 when absent, so the first sign-up stores 1.
        int i = sharedPreferences.getInt("accounts_created", 0);
        sharedPreferences.edit().putInt("accounts_created", i + 1).apply();
        activity.preferences.edit().putBoolean("new_account", true).apply();
        // The preferences above are written before this check, so a missing user or a non-positive
        // id still counts as an account and sets new_account to true.
        if (userProfile2 == null || userProfile2.getUserId() <= 0) {
            new MessageDialog(activity).showTitledMessageDialog(activity.getString(StringResources.warning), activity.getString(StringResources.error_credentials), activity.getString(StringResources.okay), false, new MessageDialog.ConfirmCallback() {
                @Override
                public final void onConfirm() {
                    SignUpResolver2.this.activity.finish();
                }
            });
            return;
        }
        activity.firebaseAnalytics.logEvent("SignUp_signup_successful", null);
        CommonUtil.Companion.onUserLoggedIn(activity);
        // The token is set on the screen before the user is cached and before any device sync,
        // which receives the same token.
        activity.setUserToken(userProfile2.getToken());
        new UserCacheManager(activity).saveUser(userProfile2);
        if (CommonUtil.Companion.shouldSyncDevice(activity)) {
            CommonUtil.Companion.syncDevice(activity, userProfile2.getToken());
        }
        activity.preferences.edit().putString("infinity_device_limit", "").apply();
        // A user with no joined course stays on this screen; only users who have already joined
        // one are moved on.
        if (userProfile2.hasJoinedCourse()) {
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            ResettableStringAdapter.clearIfZero(0);
            activity.finish();
            Intent intent = new Intent(activity, (Class<?>) HomeActivity.class);
            intent.setFlags(335577088);
            activity.startActivity(intent);
            // With no clicked link the method ends after starting home. Otherwise the link is
            // opened with the "Explore Course" label and its key removed, so it is handled once.
            if (TextUtils.isEmpty(activity.clickedLink)) {
                return;
            }
            CommonUtil.Companion.handleDeepLink(Uri.parse(activity.clickedLink), activity, "Explore Course");
            androidx.activity.n.removeKey(activity.preferences, "clicked_link");
        }
    }
}
