/*
 * Carries one flag, isAllowed, read from JSON; it is false when the key is absent.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderData {

    @Expose
    @SerializedName("isAllowed")
    private boolean isAllowed;

    public boolean isAllowed() {
        return isAllowed;
    }
}
