/*
 * Holds one feed entry read by Gson: a numeric content id, a content type and two link Strings.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feed {

    /**
     * Primitive long, so 0 when the key is absent.
     */
    @Expose
    @SerializedName("conId")
    private long conId;
    @Expose
    @SerializedName("conType")
    private String conType;
    @Expose
    @SerializedName("iconlink")
    private String iconlink;
    @Expose
    @SerializedName("link")
    private String link;

    public long getConId() {
        return conId;
    }

    public String getConType() {
        return conType;
    }

    public String getIconlink() {
        return iconlink;
    }

    public String getLink() {
        return link;
    }
}
