/*
 * Holds an educator's profile fields read by Gson from JSON: description, image URL, name and user
 * id. All are read-only Strings that are null when their keys are absent.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Educator {

    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("userId")
    private String userId;

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }
}
