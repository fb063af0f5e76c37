/*
 * Decides, on the UI thread, what follows when the user accepts the post reply dialog. A user with
 * a verified phone gets the reply editor closed and the answer page for the response id opened.
 * Anyone else, including when no user data is cached, gets the phone verification popup.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhonePopupHelper;

public final class PostReplyCheckRunnable implements Runnable {
    public final PostReplyOkListener okListener;

    public PostReplyCheckRunnable(PostReplyOkListener postReplyOkListener) {
        this.okListener = postReplyOkListener;
    }

    @Override
    public final void run() {
        UserProfile2 user = this.okListener.resolver.activity.userCache.getUserData();
        if (user != null && user.isPhoneVerified()) {
            this.okListener.resolver.activity.cancelButton.performClick();
            CommonUtil.Companion.openAnswerPage(this.okListener.resolver.activity, String.valueOf(this.okListener.response.getId()));
        } else {
            PhonePopupHelper.showPhoneVerification(this.okListener.resolver.activity, "");
        }
    }
}
