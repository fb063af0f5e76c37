/*
 * Gson model that exposes the data array of BundleCourse as a public field.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BundleDetails {

    @Expose
    @SerializedName("data")
    public ArrayList<BundleCourse> data;
}
