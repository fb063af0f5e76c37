/*
 * Holds a JSON-bound list of tests together with the id of the bundle they belong to, both
 * read-only.
 */
package com.valmerix.datamodels;

import java.util.List;

public final class BundleTests {
    /**
     * Boxed Integer, so it reads null rather than 0 when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("currentBundleId")
    @com.google.gson.annotations.Expose
    private Integer currentBundleId;

    @com.google.gson.annotations.SerializedName("testlist")
    @com.google.gson.annotations.Expose
    private List<Test> testlist = null;

    public final Integer getCurrentBundleId() {
        return this.currentBundleId;
    }

    public final List<Test> getTestlist() {
        return this.testlist;
    }
}
