/*
 * Runs after a successful Google sign-up to update the button and route the user. Existing users
 * go to HomeActivity, and any saved clicked link is opened as a deep link. New users get sign-up
 * flags set and go to JoinNewCourseActivity with their first name. Both routes start the next
 * screen in a cleared task.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;

public final class SignUpSuccessRunnable implements Runnable
{
    public final GoogleSignUpObserver2 parent;
    public final UserProfile2 user;

    public SignUpSuccessRunnable(GoogleSignUpObserver2 parent, UserProfile2 user)
    {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public void run()
    {
        GoogleSignUpObserver2 parent = this.parent;
        parent.activity.googleButtonLabel.setAlpha(1.0f);
        parent.activity.setGoogleButtonText(parent.activity.getString(com.valmerix.StringResources.success_));
        UserProfile2 user = this.user;
        if(user.isExistingUser())
        {
            Intent intent = new Intent(parent.activity, HomeActivity.class);
            // The three flags start HomeActivity in a fresh task, clearing earlier screens from
            // the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("is_show_seven_day", true);
            intent.putExtra("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true);
            parent.activity.startActivity(intent);
            // A link saved in clickedLink is opened as a deep link right after HomeActivity
            // starts, followed by the removeKey call for clicked_link.
            if(!TextUtils.isEmpty(parent.activity.clickedLink))
            {
                Uri parse = Uri.parse(parent.activity.clickedLink);
                CommonUtil.Companion.openDeepLink(parse, parent.activity, "");
                androidx.activity.n.removeKey(parent.activity.prefs, "clicked_link");
            }
        }
        else
        {
            parent.activity.prefs.edit().putBoolean("is_signup", true).apply();
            parent.activity.prefs.edit().putBoolean("SignUpForStreak", true).apply();
            Intent intent = new Intent(parent.activity, JoinNewCourseActivity.class);
            // The first name is the text before the first space: "Asha Rao" splits into two parts
            // and gives "Asha", while a single word is used whole.
            int numPnames = user.getFullName().split(" ").length;
            if(numPnames > 1)
                parent.activity.placeholder = user.getFullName().split(" ")[0];
            else
                parent.activity.placeholder = user.getFullName();
            intent.putExtra("first_name", parent.activity.placeholder);
            intent.putExtra("is_first_time", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true);
            parent.activity.startActivity(intent);
        }
        // finish() runs in both branches, after the next activity has been started.
        parent.activity.finish();
    }
}
