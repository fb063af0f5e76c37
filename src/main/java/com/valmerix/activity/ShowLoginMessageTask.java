/*
 * Runnable that only saves the signed-up user's token in preferences, using the observer's
 * activity as context.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;

public final class ShowLoginMessageTask implements Runnable {
    public final GoogleSignUpObserver2 parent;
    public final UserProfile2 userDetails;

    public ShowLoginMessageTask(GoogleSignUpObserver2 parent, UserProfile2 userDetails) {
        this.parent = parent;
        this.userDetails = userDetails;
    }

    @Override
    public final void run() {
        //store token in preferences
        CommonUtil.Companion.storeToken(parent.activity, userDetails.getToken());
    }
}
