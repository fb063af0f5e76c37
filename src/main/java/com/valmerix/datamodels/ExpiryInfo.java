/*
 * Holds an expiry time difference and two window flags read by Gson; code can also set or override
 * them through the setters.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpiryInfo {

    /**
     * Primitive long, so 0 when the key is absent; the setters let callers fill the object without
     * JSON.
     */
    @Expose
    @SerializedName("timeDiff")
    private long timeDiff;
    @Expose
    @SerializedName("isIn21Days")
    private boolean isIn21Days;
    @Expose
    @SerializedName("isIn60Days")
    private boolean isIn60Days;

    public long getTimeDiff() {
        return timeDiff;
    }

    public boolean isIn21Days() {
        return isIn21Days;
    }

    public boolean isIn60Days() {
        return isIn60Days;
    }

    public void setIn21Days(boolean isIn21Days) {
        this.isIn21Days = isIn21Days;
    }

    public void setIn60Days(boolean isIn60Days) {
        this.isIn60Days = isIn60Days;
    }

    public void setTimeDiff(long timeDiff) {
        this.timeDiff = timeDiff;
    }
}
