/*
 * Three boolean flags about an attempt, read from isAttemptAllowed, isAttempted and
 * isFirstAttempt; a missing key reads as false, so absence cannot be told from an explicit false.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OneTimeAttemptResponse {

    @Expose
    @SerializedName("isAttemptAllowed")
    private boolean isAttemptAllowed;
    @Expose
    @SerializedName("isAttempted")
    private boolean isAttempted;
    @Expose
    @SerializedName("isFirstAttempt")
    private boolean isFirstAttempt;

    public boolean isAttemptAllowed() {
        return isAttemptAllowed;
    }

    public boolean isAttempted() {
        return isAttempted;
    }

    public boolean isFirstAttempt() {
        return isFirstAttempt;
    }
}
