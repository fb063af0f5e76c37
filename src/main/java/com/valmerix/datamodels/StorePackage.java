package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StorePackage {

    @Expose
    @SerializedName("bundleId")
    private String bundleId;

    public String getBundleId() {
        return bundleId;
    }
}
