/*
 * Holds one feed item read by Gson: an attachment, text and a numeric date-time value, all
 * read-only.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedItem {

    @Expose
    @SerializedName("attachment")
    private String attachment;
    /**
     * Primitive long, so 0 when the key is absent.
     */
    @Expose
    @SerializedName("dateTime")
    private long dateTime;
    @Expose
    @SerializedName("text")
    private String text;

    public String getAttachment() {
        return attachment;
    }

    public long getDateTime() {
        return dateTime;
    }

    public String getText() {
        return text;
    }
}
