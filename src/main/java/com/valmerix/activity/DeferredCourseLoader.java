/*
 * Runnable that, when run, passes the sign-in observer's activity and the profile's user id to
 * CommonUtil.Companion.saveUserProfile, so that call can be posted to run later.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;

final public class DeferredCourseLoader implements Runnable {
    public final GoogleSignInObserver host;
    public final UserProfile2 bundleDetails;

    public DeferredCourseLoader(GoogleSignInObserver host, UserProfile2 bundleDetails) {
        this.host = host;
        this.bundleDetails = bundleDetails;
    }

    @Override
    public void run() {
        CommonUtil.Companion.saveUserProfile(host.activity, bundleDetails.getUserId());
    }
}
