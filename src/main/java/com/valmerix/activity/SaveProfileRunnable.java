/*
 * Saves the user data from a profile received by the login OTP observer. It calls CommonUtil and
 * uses the observer's activity as the context.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;

public final class SaveProfileRunnable implements Runnable {
    public final UserProfile2 profile;
    public final LoginOtpObserver owner;

    public SaveProfileRunnable(LoginOtpObserver owner, UserProfile2 profile) {
        this.owner = owner;
        this.profile = profile;
    }

    public final void run() {
        String tag = CommonUtil.TAG;
        CommonUtil.Companion.saveUserData(this.owner.activity, this.profile.getUserData());
    }
}
