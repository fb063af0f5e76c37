/*
 * Carries one link string from JSON, returned unchanged, or null when the key is absent.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentLinkResponse {

    @Expose
    @SerializedName("link")
    private String link;

    public String getLink() {
        return link;
    }
}
