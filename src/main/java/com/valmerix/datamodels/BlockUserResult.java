package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockUserResult {

    @Expose
    @SerializedName("markAccepted")
    private String markAccepted;

    public String markAccepted() {
        return markAccepted;
    }
}
