/*
 * Gson model of an untyped data array. Gson turns JSON objects in it into maps, not model classes.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BuyTogetherResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<Object> data;

    public ArrayList<Object> getData() {
        return data;
    }
}
