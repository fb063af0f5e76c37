package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonCounts {

    @Expose
    @SerializedName("otherUserCounts")
    private String otherUserCounts;
    @Expose
    @SerializedName("userCounts")
    private String userCounts;

    public String getOtherUserCounts() {
        return otherUserCounts;
    }

    public String getUserCounts() {
        return userCounts;
    }
}
