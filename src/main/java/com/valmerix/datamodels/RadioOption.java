/*
 * Describes one selectable option read from JSON: its display text plus the guid and name of the
 * test it points to, exposed through read-only getters.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RadioOption {

    @Expose
    @SerializedName("testGuid")
    private String testGuid;
    @Expose
    @SerializedName("testName")
    private String testName;
    @Expose
    @SerializedName("text")
    private String text;

    public String getTestGuid() {
        return testGuid;
    }

    public String getTestName() {
        return testName;
    }

    public String getText() {
        return text;
    }
}
