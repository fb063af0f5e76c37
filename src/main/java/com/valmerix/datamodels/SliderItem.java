/*
 * Describes one slide: an image URL plus main and secondary text, all strings parsed by Gson and
 * returned unchanged by the getters; absent keys give null.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderItem {

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("mainText")
    private String mainText;
    @Expose
    @SerializedName("subText")
    private String subText;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMainText() {
        return mainText;
    }

    public String getSubText() {
        return subText;
    }
}
