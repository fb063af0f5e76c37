/*
 * Holds two separate integer counts from the count and testCount keys; an absent key leaves 0,
 * which cannot be told apart from a real zero.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDynamicTestCountResponse {

    @Expose
    @SerializedName("count")
    private int count;
    @Expose
    @SerializedName("testCount")
    private int testCount;

    public int getCount() {
        return count;
    }

    public int getTestCount() {
        return testCount;
    }
}
