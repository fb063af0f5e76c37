/*
 * Gson model of an update check: two links, a version number and a force flag. Implementing
 * Serializable lets an instance travel in a Bundle or Intent extra.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateResponse implements java.io.Serializable {

    @Expose
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @Expose
    @SerializedName("playStoreVersionUrl")
    private String playStoreVersionUrl;
    /**
     * An int, so an absent key reads as 0; isForceUpdate likewise defaults to false.
     */
    @Expose
    @SerializedName("version")
    private int version;
    @Expose
    @SerializedName("isForceUpdate")
    private boolean isForceUpdate;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPlayStoreVersionUrl() {
        return playStoreVersionUrl;
    }

    public int getVersion() {
        return version;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }
}
