/*
 * Runs after OTP login succeeds: it shows a success message, then routes the user. Users with no
 * joined course go to course joining with their first name. Others go to the home screen, and if a
 * link was clicked before login, that deep link is handled and its stored key removed. The login
 * screen finishes at the end on both paths.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valmerix.StringResources;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;

public final class LoginSuccessRunnable2
  implements Runnable
{
  public final LoginOtpObserver loginOtp;
  public final UserProfile2 user;

  public LoginSuccessRunnable2(LoginOtpObserver paramLoginOtpObserver, UserProfile2 paramUserProfile2)
  {
    loginOtp = paramLoginOtpObserver;
    user = paramUserProfile2;
  }

  @Override
  public final void run()
  {
    LoginOtpObserver localObserver = loginOtp;
    LoginOtpActivity localLoginOtpActivity = localObserver.activity;
    String successMessage = localLoginOtpActivity.getString(StringResources.success_);
    int i = LoginOtpActivity.DEFAULT_STATE;
    localLoginOtpActivity.showMessage(successMessage);
    UserProfile2 localUser = user;
    boolean bool = localUser.isCourseJoined();
    if (!bool)
    {
      Intent localIntent = new Intent(localLoginOtpActivity, JoinNewCourseActivity.class);
      // The first name is the text before the first space, e.g. a two-word name yields its first
      // word. A single word is used whole.
      int wordCount = localUser.getName().split(" ").length;
      String localName = localUser.getName();
      localLoginOtpActivity.firstName = wordCount > 1 ? localName.split(" ")[0] : localName;
      localIntent.putExtra("first_name", localLoginOtpActivity.firstName);
      // These flags clear the existing task, so back does not return to the login screen.
      localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      localLoginOtpActivity.startActivity(localIntent);
    }
    else
    {
      Intent localIntent = new Intent(localLoginOtpActivity, HomeActivity.class);
      localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      localLoginOtpActivity.startActivity(localIntent);
      // The saved link is opened only on the home path, not for users sent to course joining.
      if (!TextUtils.isEmpty(localLoginOtpActivity.clickedLink))
      {
        Uri localUri = Uri.parse(localLoginOtpActivity.clickedLink);
        String localTag = CommonUtil.TAG;
        CommonUtil.Companion.handleDeepLink(localUri, localLoginOtpActivity, "");
        androidx.activity.n.removeKey(localLoginOtpActivity.sharedPreferences, "clicked_link");
      }
    }
    localLoginOtpActivity.finish();
  }
}
