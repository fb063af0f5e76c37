/*
 * Runs the logged-in step of a sign-up flow. On run it passes the host's sign-up activity and the
 * captured profile's new-user flag to CommonUtil's logged-in handler.
 */
package com.valmerix.activity;

import com.valmerix.util.CommonUtil;

public final class CommonUtilRunnable implements Runnable {

    public final GoogleSignUpObserver host;
    public final com.valmerix.datamodels.UserProfile2 capturedModel;

    public CommonUtilRunnable(GoogleSignUpObserver host, com.valmerix.datamodels.UserProfile2 capturedModel) {
        this.host = host;
        this.capturedModel = capturedModel;
    }

    @Override
    public final void run() {
        // Both values are read when run executes, not when the runnable is built.
        CommonUtil.Companion.onUserLoggedIn(host.signUpActivity, capturedModel.isNewUser());
    }
}
