// Stand-in for the Truecaller SDK's error (see TruecallerSDK).
package com.truecaller.android.sdk;

public final class TrueError {
    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
