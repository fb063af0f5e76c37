/*
 * Holds one country as Gson reads it from JSON. The code, flag image URL and display name are
 * read-only, and the selected flag can also be changed in place through setSelected.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("flagUrl")
    private String flagUrl;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Primitive, so false when the key is absent; setSelected changes it after parsing.
     */
    @Expose
    @SerializedName("isSelected")
    private boolean isSelected;

    public String getCode() {
        return code;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
