// Stand-in for the Truecaller SDK, which no registry serves here. It answers as the SDK does on a
// device without the Truecaller app: never usable, and a profile request fails with the error type
// that the app answers with its own phone entry.
package com.truecaller.android.sdk;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class TruecallerSDK {
    /** The app is not installed, so no profile can be shared. */
    private static final int ERROR_TYPE_APP_NOT_INSTALLED = 10;

    private static TruecallerSDK instance;

    private final TruecallerSdkScope scope;

    private TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    public static synchronized void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    public static synchronized TruecallerSDK getInstance() {
        if (instance == null) {
            instance = new TruecallerSDK(null);
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    public boolean isUsable() {
        return false;
    }

    public void getUserProfile(FragmentActivity activity) {
        if (scope != null) {
            scope.callback.onFailureProfileShared(new TrueError(ERROR_TYPE_APP_NOT_INSTALLED));
        }
    }

    public boolean onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
