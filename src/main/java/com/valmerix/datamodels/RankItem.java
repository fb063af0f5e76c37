/*
 * Wraps a single integer rank parsed from JSON, which is 0 if the key is missing.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankItem {

    @Expose
    @SerializedName("rank")
    private int rank;

    public int getRank() {
        return rank;
    }
}
