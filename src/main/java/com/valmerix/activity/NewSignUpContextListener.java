package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class NewSignUpContextListener implements OnContextAvailableListener {
    public final SignUpActivityBase activity;

    public NewSignUpContextListener(SignUpActivityBase signUpActivityBase) {
        this.activity = signUpActivityBase;
    }

    /**
     * The injected flag makes component injection run only once, even if context becomes available
     * again.
     */
    public final void onContextAvailable(Context context) {
        SignUpActivityBase signUpActivityBase = this.activity;
        if (!signUpActivityBase.injected) {
            signUpActivityBase.injected = true;
            ((SignUpComponent) ((NewSignUpActivity) signUpActivityBase).generatedComponent()).refresh();
        }
    }
}
