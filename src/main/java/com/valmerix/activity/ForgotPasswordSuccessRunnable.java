/*
 * Runs in ForgotPasswordActivity, reached through the GoogleSignUpObserver holder, once the user
 * profile is available. It shows a success message and then routes the user. A user who has not
 * joined a course goes to JoinNewCourseActivity with a first name extra. Any other user goes to
 * HomeActivity, and a stored non-empty deep link is then opened. Both routes start the new screen
 * in a cleared task and then finish the calling activity.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valmerix.StringResources;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;

public final class ForgotPasswordSuccessRunnable implements Runnable {

  public final GoogleSignUpObserver holder;
  public final UserProfile2 user;

  public ForgotPasswordSuccessRunnable(GoogleSignUpObserver holder, UserProfile2 user) {
      this.holder = holder;
      this.user = user;
  }

  @Override
  public final void run() {
      ForgotPasswordActivity signUpActivity = this.holder.signUpActivity;
      signUpActivity.showMessage(holder.signUpActivity.getString(StringResources.success_));
      UserProfile2 user = this.user;
      if (!user.isCourseJoined()) {
          Intent intent = new Intent(signUpActivity, JoinNewCourseActivity.class);
          int len = user.getName().split(" ").length;
          // The first name is the text before the first space. For the name "A B" the split gives
          // two parts, so "A" is used. A name with no space is kept whole.
          signUpActivity.firstName = (len > 1) ? user.getName().split(" ")[0] : user.getName();
          intent.putExtra("first_name", signUpActivity.firstName);
          // These flags start the activity in a new, cleared task, so the back button cannot
          // return to the screens that led here.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          signUpActivity.startActivity(intent);
      } else {
          Intent i = new Intent(signUpActivity, HomeActivity.class);
          i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          signUpActivity.startActivity(i);
          // The deep link is parsed and opened only when it is non-empty, and only after
          // HomeActivity has been started.
          if (!TextUtils.isEmpty(signUpActivity.deepLink)) {
              Uri deeplink = Uri.parse(signUpActivity.deepLink);
              CommonUtil.Companion.openDeepLink(deeplink, signUpActivity, "");
              androidx.activity.n.removeKey(signUpActivity.preferences, "clicked_link");
          }
      }
      // finish runs on both paths, so this screen closes whichever activity was started.
      signUpActivity.finish();
  }
}
