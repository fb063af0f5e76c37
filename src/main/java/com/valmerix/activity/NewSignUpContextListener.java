/*
 * Runs when the activity's context becomes available and performs the component refresh for
 * NewSignUpActivity once. The activity's injected flag makes later callbacks do nothing, and the
 * cast needs the activity to be a NewSignUpActivity.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class NewSignUpContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity5 activity;

    public NewSignUpContextListener(HiltBaseActivity5 signUpActivityBase) {
        this.activity = signUpActivityBase;
    }

    public final void onContextAvailable(Context context) {
        HiltBaseActivity5 signUpActivityBase = this.activity;
        if (!signUpActivityBase.injected) {
            signUpActivityBase.injected = true;
            ((ScreenRefreshCallback) ((NewSignUpActivity) signUpActivityBase).generatedComponent()).refresh();
        }
    }
}
