/*
 * Name-value pair that can be built directly or parsed by Gson. getName, getTitle and getType all
 * return name, while getText and getValue both return value, so callers use whichever label fits.
 */
package com.valmerix.datamodels.userInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAnalysisItem {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private String value;

    public UserAnalysisItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return value;
    }

    public String getTitle() {
        return name;
    }

    public String getType() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
